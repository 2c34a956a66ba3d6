/*
 * Declares the typed view holder for the fragment_lab_tests_add layout: four TextInputLayout
 * containers, each paired with a TextInputEditText, a submit button, and two nullable Boolean
 * variables, more and sync. The views are fixed at construction. The variables are written through
 * abstract setters that the concrete subclass implements and are read back through plain getters
 * over the protected fields. Instances come only from the static inflate and bind factories, which
 * pass the layout id to ViewDataBinding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLabTestsAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etLabTest;

  @NonNull
  public final TextInputEditText etLabTestDate;

  @NonNull
  public final TextInputEditText etLabTestDescription;

  @NonNull
  public final TextInputEditText etUploadFile;

  @NonNull
  public final TextInputLayout tilLabTest;

  @NonNull
  public final TextInputLayout tilLabTestDate;

  @NonNull
  public final TextInputLayout tilLabTestDescription;

  @NonNull
  public final TextInputLayout tilUploadfile;

  /**
   * Holds the more variable; it stays null until a setter or setVariable assigns it, and getMore
   * returns that null as is.
   */
  @Bindable
  protected Boolean mMore;

  /**
   * Holds the sync variable under the same rules as mMore, including being null until it is
   * assigned.
   */
  @Bindable
  protected Boolean mSync;

  /**
   * Edit-text parameters come before the layout parameters, both in name order, so a subclass must
   * pass each TextInputEditText and TextInputLayout in exactly this order; a swapped pair of the
   * same type would compile.
   */
  protected FragmentLabTestsAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, TextInputEditText etLabTest, TextInputEditText etLabTestDate,
      TextInputEditText etLabTestDescription, TextInputEditText etUploadFile,
      TextInputLayout tilLabTest, TextInputLayout tilLabTestDate,
      TextInputLayout tilLabTestDescription, TextInputLayout tilUploadfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etLabTest = etLabTest;
    this.etLabTestDate = etLabTestDate;
    this.etLabTestDescription = etLabTestDescription;
    this.etUploadFile = etUploadFile;
    this.tilLabTest = tilLabTest;
    this.tilLabTestDate = tilLabTestDate;
    this.tilLabTestDescription = tilLabTestDescription;
    this.tilUploadfile = tilUploadfile;
  }

  /**
   * The concrete subclass writes mMore here, and getMore reads that field back directly.
   */
  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  /**
   * Implemented by the subclass, which writes mSync for getSync to return.
   */
  public abstract void setSync(@Nullable Boolean sync);

  @Nullable
  public Boolean getSync() {
    return mSync;
  }

  @NonNull
  public static FragmentLabTestsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then takes the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabTestsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added under root.
    return ViewDataBinding.<FragmentLabTestsAddBinding>inflateInternal(inflater, R.layout.fragment_lab_tests_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLabTestsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLabTestsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller must place the returned view itself.
    return ViewDataBinding.<FragmentLabTestsAddBinding>inflateInternal(inflater, R.layout.fragment_lab_tests_add, null, false, component);
  }

  public static FragmentLabTestsAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLabTestsAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_lab_tests_add hierarchy.
    return (FragmentLabTestsAddBinding)bind(component, view, R.layout.fragment_lab_tests_add);
  }
}
