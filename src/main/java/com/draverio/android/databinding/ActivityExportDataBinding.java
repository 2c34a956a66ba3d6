/*
 * Exposes the views of the activity_export_data layout as public final fields and creates or
 * attaches the binding through static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, either with no parent or with the caller's
 * parent and attach choice, while bind wraps a view already inflated from that layout. A subclass
 * that maps the view tree fills the fields once in the constructor, so they hold the same view
 * objects for the binding's lifetime.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityExportDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelEndDate;

  @NonNull
  public final TextView labelExportFormat;

  @NonNull
  public final TextView labelGlucoseUnit;

  @NonNull
  public final TextView labelStartDate;

  @NonNull
  public final LinearLayout lytFilter;

  @NonNull
  public final TabItem tabExcel;

  @NonNull
  public final TabLayout tabExportFormat;

  @NonNull
  public final TabLayout tabGlucoseUnit;

  @NonNull
  public final TabItem tabMgDl;

  @NonNull
  public final TabItem tabMmol;

  @NonNull
  public final TabItem tabPdf;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView titleExportData;

  /**
   * Arguments arrive in alphabetical field order, not layout order, and a subclass must pass each
   * view cast to its declared type. _localFieldCount tells the superclass how many observable
   * fields it tracks, which is zero in this layout's implementation.
   */
  protected ActivityExportDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, TextInputEditText etEmail, ImageButton ivClose, TextView labelEmail,
      TextView labelEndDate, TextView labelExportFormat, TextView labelGlucoseUnit,
      TextView labelStartDate, LinearLayout lytFilter, TabItem tabExcel,
      TabLayout tabExportFormat, TabLayout tabGlucoseUnit, TabItem tabMgDl, TabItem tabMmol,
      TabItem tabPdf, TextView textEndDate, TextView textStartDate, TextInputLayout tilEmail,
      TextView titleExportData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.labelEmail = labelEmail;
    this.labelEndDate = labelEndDate;
    this.labelExportFormat = labelExportFormat;
    this.labelGlucoseUnit = labelGlucoseUnit;
    this.labelStartDate = labelStartDate;
    this.lytFilter = lytFilter;
    this.tabExcel = tabExcel;
    this.tabExportFormat = tabExportFormat;
    this.tabGlucoseUnit = tabGlucoseUnit;
    this.tabMgDl = tabMgDl;
    this.tabMmol = tabMmol;
    this.tabPdf = tabPdf;
    this.textEndDate = textEndDate;
    this.textStartDate = textStartDate;
    this.tilEmail = tilEmail;
    this.titleExportData = titleExportData;
  }

  @NonNull
  public static ActivityExportDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component. Because no parent is given, the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller must attach the returned root itself,
    // for instance through setContentView.
    return ViewDataBinding.<ActivityExportDataBinding>inflateInternal(inflater, R.layout.activity_export_data, null, false, component);
  }

  @NonNull
  public static ActivityExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new root is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExportDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExportDataBinding>inflateInternal(inflater, R.layout.activity_export_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExportDataBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_export_data and reuses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExportDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExportDataBinding)bind(component, view, R.layout.activity_export_data);
  }
}
