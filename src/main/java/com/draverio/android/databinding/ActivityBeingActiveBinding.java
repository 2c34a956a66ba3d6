/*
 * Exposes the views of the being-active screen: a custom BlockView, a FrameLayout for fragments, a
 * full-size ThanksView, and the included toolbar as its own binding. The overloads without a
 * component fetch the default component, and all factories resolve against
 * R.layout.activity_being_active.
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
import com.draverio.android.views.ThanksView;

public abstract class ActivityBeingActiveBinding extends ViewDataBinding {
  @NonNull
  public final BlockView blockView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ThanksView thanksViewFull;

  /**
   * Child binding for the included toolbar. The implementation forwards invalidation and the
   * lifecycle owner to it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * The parameters run blockView, fragmentContainer, thanksViewFull, toolbar, and a subclass must
   * keep that order.
   */
  protected ActivityBeingActiveBinding(Object _bindingComponent, View _root, int _localFieldCount, BlockView blockView, FrameLayout fragmentContainer, ThanksView thanksViewFull, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.fragmentContainer = fragmentContainer;
    this.thanksViewFull = thanksViewFull;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBeingActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then uses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeingActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the layout parameters.
    return ViewDataBinding.<ActivityBeingActiveBinding>inflateInternal(inflater, R.layout.activity_being_active, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeingActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeingActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<ActivityBeingActiveBinding>inflateInternal(inflater, R.layout.activity_being_active, null, false, component);
  }

  public static ActivityBeingActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeingActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the being-active layout.
    return (ActivityBeingActiveBinding)bind(component, view, R.layout.activity_being_active);
  }
}
