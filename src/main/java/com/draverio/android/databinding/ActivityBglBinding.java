/*
 * Wraps the views of the activity_bgl layout: a block view, a content container, a drawer layout,
 * a fragment container and an included toolbar binding. Callers get an instance from one of the
 * static inflate or bind methods, and each one passes the same layout id to the ViewDataBinding
 * base class. The public view fields are final and are set once in the constructor. The concrete
 * subclass ActivityBglBindingImpl supplies the view lookup and the rebinding logic.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.views.BlockView;

public abstract class ActivityBglBinding extends ViewDataBinding {
  @NonNull
  public final BlockView blockView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * The subclass locates these views in the inflated hierarchy and passes them in;
   * _localFieldCount tells the base class how many observed fields it must track.
   */
  protected ActivityBglBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlockView blockView, RelativeLayout content, RelativeLayout drawerLayout,
      FrameLayout fragmentContainer, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component, so most callers
    // never supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates R.layout.activity_bgl under the given parent and returns the binding
    // typed as this class.
    return ViewDataBinding.<ActivityBglBinding>inflateInternal(inflater, R.layout.activity_bgl, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so root is null and attachToRoot is false; the caller must attach
    // the returned root view itself.
    return ViewDataBinding.<ActivityBglBinding>inflateInternal(inflater, R.layout.activity_bgl, null, false, component);
  }

  public static ActivityBglBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBglBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from activity_bgl, then
    // casts it to this type.
    return (ActivityBglBinding)bind(component, view, R.layout.activity_bgl);
  }
}
