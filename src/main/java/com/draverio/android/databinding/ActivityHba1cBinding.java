/*
 * Holds typed references to the HbA1c screen's views and one bindable PatientReadings value: a
 * list, an entry card with an edit field, a blur overlay view, an add label and the nested toolbar
 * binding. Storing the value is left to the concrete subclass through setData, while getData
 * simply returns the stored field. The static factories fill in the default component and forward
 * to overloads that inflate or bind R.layout.activity_hba1c.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.model.PatientReadings;

public abstract class ActivityHba1cBinding extends ViewDataBinding {
  @NonNull
  public final View blurEffect;

  @NonNull
  public final CardView cvAddNewHba1c;

  @NonNull
  public final EditText etHba1c;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddHba1c;

  @Bindable
  protected PatientReadings mData;

  /**
   * Parameters are in alphabetical order, not layout order, so the subclass must pass each mapped
   * slot to the matching position.
   */
  protected ActivityHba1cBinding(Object _bindingComponent, View _root, int _localFieldCount, View blurEffect, CardView cvAddNewHba1c, EditText etHba1c, RecyclerView recyclerView, LayoutToolbarBinding toolbar, TextView tvAddHba1c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurEffect = blurEffect;
    this.cvAddNewHba1c = cvAddNewHba1c;
    this.etHba1c = etHba1c;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddHba1c = tvAddHba1c;
  }

  /**
   * Declared abstract so that the subclass decides what storing a new value involves.
   */
  public abstract void setData(@Nullable PatientReadings data);

  @Nullable
  public PatientReadings getData() {
    // Returns null until setData has been called with a non-null value.
    return mData;
  }

  @NonNull
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, in which case no component is used for binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ActivityHba1cBinding>inflateInternal(inflater, R.layout.activity_hba1c, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHba1cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached.
    return ViewDataBinding.<ActivityHba1cBinding>inflateInternal(inflater, R.layout.activity_hba1c, null, false, component);
  }

  public static ActivityHba1cBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHba1cBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the activity_hba1c layout id, so view must be that layout's root.
    return (ActivityHba1cBinding)bind(component, view, R.layout.activity_hba1c);
  }
}
