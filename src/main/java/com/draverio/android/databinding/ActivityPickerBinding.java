/*
 * Typed access to the activity_picker layout: a FrameLayout, fragmentContainer, and a nested
 * LayoutToolbarBinding for the included toolbar layout. The inflate and bind overloads go through
 * ViewDataBinding with the activity_picker layout id. They pass
 * DataBindingUtil.getDefaultComponent() when no component is given. ActivityPickerBindingImpl
 * supplies both fields.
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

public abstract class ActivityPickerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A binding of its own rather than a view; the toolbar's views are reached through it, for
   * example via toolbar.getRoot().
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  protected ActivityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root only supplies layout params. With true, the tree is added to it.
   */
  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_picker,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root has no container layout params yet.
    return (ActivityPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_picker,
        null, false, component);
  }

  /**
   * The view must come from activity_picker, because that layout id selects the binding.
   */
  public static ActivityPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPickerBinding) bind(component, view, R.layout.activity_picker);
  }
}
