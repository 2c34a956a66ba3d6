/*
 * Abstract binding for the activity_bp layout that exposes a BlockView, the fragment_container
 * FrameLayout and the included toolbar's own binding as final fields. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_bp. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). Slot mapping and dirty tracking are left
 * to a subclass.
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
import com.draverio.android.views.BlockView;

public abstract class ActivityBpBinding extends ViewDataBinding {
  @NonNull
  public final BlockView blockView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Subclasses pass views they have already located in the tree; _localFieldCount tells the
   * superclass how many observable fields to track.
   */
  protected ActivityBpBinding(Object _bindingComponent, View _root, int _localFieldCount, BlockView blockView, FrameLayout fragmentContainer, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  /**
   * When root is non-null, its layout params shape the inflated root view; attachToRoot also adds
   * the tree under it.
   */
  @NonNull
  public static ActivityBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBpBinding>inflateInternal(inflater, R.layout.activity_bp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy.
   */
  @NonNull
  public static ActivityBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBpBinding>inflateInternal(inflater, R.layout.activity_bp, null, false, component);
  }

  /**
   * Expects a view inflated from activity_bp; the component overload casts whatever binding it
   * finds to this type.
   */
  public static ActivityBpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBpBinding)bind(component, view, R.layout.activity_bp);
  }
}
