/*
 * Typed view holder for the activity_medication layout. Two labels, two RecyclerViews and the
 * included toolbar binding are exposed as final fields, plus one bindable variable that holds a
 * MedicationResponse. The concrete subclass fills in the fields and implements the variable's
 * setter. Callers obtain an instance through the inflate overloads or bind. Each of these routes
 * through the data binding runtime with R.layout.activity_medication, using the default component
 * unless one is given. setMeds is left abstract so the subclass decides how storing the value
 * affects rebinding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.features.medication.model.MedicationResponse;

public abstract class ActivityMedicationBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblCurrent;

  @NonNull
  public final TextView lblPrevious;

  @NonNull
  public final RecyclerView rvCurrent;

  @NonNull
  public final RecyclerView rvPrevious;

  /**
   * This is the nested binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @Bindable
  protected MedicationResponse mMeds;

  protected ActivityMedicationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lblCurrent, TextView lblPrevious, RecyclerView rvCurrent, RecyclerView rvPrevious, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblCurrent = lblCurrent;
    this.lblPrevious = lblPrevious;
    this.rvCurrent = rvCurrent;
    this.rvPrevious = rvPrevious;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which also reaches it from setVariable when the matching variable
   * id arrives.
   */
  public abstract void setMeds(@Nullable MedicationResponse meds);

  @Nullable
  public MedicationResponse getMeds() {
    // Returns the last stored reference as is, and null if none has been set.
    return mMeds;
  }

  @NonNull
  public static ActivityMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload, which picks the
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicationBinding>inflateInternal(inflater, R.layout.activity_medication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ActivityMedicationBinding>inflateInternal(inflater, R.layout.activity_medication, null, false, component);
  }

  public static ActivityMedicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_medication layout; the cast narrows the runtime's
    // ViewDataBinding result.
    return (ActivityMedicationBinding)bind(component, view, R.layout.activity_medication);
  }
}
