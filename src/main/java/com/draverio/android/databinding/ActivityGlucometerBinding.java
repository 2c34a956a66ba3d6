/*
 * Holds typed references to the glucometer layout's frame container and its nested toolbar
 * binding, with static factories to inflate or bind that layout. The short overloads fill in the
 * default component and forward to the ones that name R.layout.activity_glucometer. A subclass
 * passes the mapped views into the protected constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ActivityGlucometerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This is the included layout's own binding, not a plain view; callers reach the toolbar's views
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Both fields are assigned after super returns, so they are still null while the ViewDataBinding
   * constructor runs.
   */
  protected ActivityGlucometerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGlucometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGlucometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a root with attachToRoot true adds the inflated view to that root.
    return ViewDataBinding.<ActivityGlucometerBinding>inflateInternal(inflater, R.layout.activity_glucometer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGlucometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGlucometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached.
    return ViewDataBinding.<ActivityGlucometerBinding>inflateInternal(inflater, R.layout.activity_glucometer, null, false, component);
  }

  public static ActivityGlucometerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGlucometerBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the activity_glucometer layout id and then cast to this type.
    return (ActivityGlucometerBinding)bind(component, view, R.layout.activity_glucometer);
  }
}
