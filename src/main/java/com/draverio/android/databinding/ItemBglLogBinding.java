/*
 * Declares the typed holder for item_bgl_log. The EditText etBGL, the ImageButton ibRemove and the
 * SwipeRevealLayout are final fields, and a LoggableReading is the bindable variable whose setter
 * the implementing class supplies. Static inflate and bind helpers resolve the item_bgl_log
 * layout, using the default binding component unless one is given.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.draverio.android.R;
import com.draverio.android.model.LoggableReading;

public abstract class ItemBglLogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBGL;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  /**
   * Holds the reading last passed to setLoggableReading; it is null until one is set.
   */
  @Bindable
  protected LoggableReading mLoggableReading;

  /**
   * The views arrive resolved from the layout; the constructor only stores them.
   */
  protected ItemBglLogBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etBGL, ImageButton ibRemove, SwipeRevealLayout swipeRevealLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBGL = etBGL;
    this.ibRemove = ibRemove;
    this.swipeRevealLayout = swipeRevealLayout;
  }

  public abstract void setLoggableReading(@Nullable LoggableReading loggableReading);

  @Nullable
  public LoggableReading getLoggableReading() {
    return mLoggableReading;
  }

  @NonNull
  public static ItemBglLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBglLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBglLogBinding>inflateInternal(inflater, R.layout.item_bgl_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBglLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBglLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<ItemBglLogBinding>inflateInternal(inflater, R.layout.item_bgl_log, null, false, component);
  }

  public static ItemBglLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBglLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_bgl_log for the cast to hold.
    return (ItemBglLogBinding)bind(component, view, R.layout.item_bgl_log);
  }
}
