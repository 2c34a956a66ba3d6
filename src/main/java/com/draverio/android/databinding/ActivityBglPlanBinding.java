/*
 * Holds the views of the activity_bgl_plan screen and two bindable lists of BGLRangeBundle, one
 * for the current ranges and one for the previous ranges. Callers inflate it or bind an existing
 * view through the static factories, all of which resolve R.layout.activity_bgl_plan. They then
 * supply data through setRanges and setPreviousRanges. Those setters are abstract and are
 * implemented by ActivityBglPlanBindingImpl, while the getters here simply return the stored
 * fields.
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
import com.draverio.android.features.bgl.model.BGLRangeBundle;

import java.util.List;

public abstract class ActivityBglPlanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCurrent;

  @NonNull
  public final RecyclerView rvPrevious;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvChangeUnit;

  /**
   * The previous ranges last handed to setPreviousRanges. It may be null, and the layout then
   * treats it as an empty list.
   */
  @Bindable
  protected List<BGLRangeBundle> mPreviousRanges;

  /**
   * The current ranges last handed to setRanges. A null value is read as size 0 when the views are
   * bound.
   */
  @Bindable
  protected List<BGLRangeBundle> mRanges;

  /**
   * Receives the two lists' RecyclerViews, the unit-change text and the included toolbar binding,
   * all located by the subclass.
   */
  protected ActivityBglPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCurrent, RecyclerView rvPrevious, LayoutToolbarBinding toolbar,
      TextView tvChangeUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCurrent = rvCurrent;
    this.rvPrevious = rvPrevious;
    this.toolbar = toolbar;
    this.tvChangeUnit = tvChangeUnit;
  }

  @NonNull
  public static ActivityBglPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent for callers that don't provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBglPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBglPlanBinding>inflateInternal(inflater, R.layout.activity_bgl_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBglPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBglPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ActivityBglPlanBinding>inflateInternal(inflater, R.layout.activity_bgl_plan, null, false, component);
  }

  public static ActivityBglPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBglPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_bgl_plan and casts the shared lookup result to
    // this type.
    return (ActivityBglPlanBinding)bind(component, view, R.layout.activity_bgl_plan);
  }

  /**
   * Implementations store the list and then request a rebind, which recomputes the visibility of
   * the previous-ranges view.
   */
  public abstract void setPreviousRanges(@Nullable List<BGLRangeBundle> previousRanges);

  @Nullable
  public List<BGLRangeBundle> getPreviousRanges() {
    return mPreviousRanges;
  }

  /**
   * Implementations store the list and then schedule a rebind, which recomputes the visibility of
   * the current-ranges view.
   */
  public abstract void setRanges(@Nullable List<BGLRangeBundle> ranges);

  @Nullable
  public List<BGLRangeBundle> getRanges() {
    return mRanges;
  }
}
