/*
 * Declares the binding type for item_glucometer. It exposes four named views for the caller to
 * wire up: ivGluco, lytUnpair, swipeRevealLayout and tvConnect. It holds one device object in
 * mGlucometer, which the concrete subclass assigns through setGlucometer. Every inflate and bind
 * helper passes this layout id to the library, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.draverio.android.R;
import com.fenvevik.devicesync.model.OneTouchDevice;

public abstract class ItemGlucometerBinding extends ViewDataBinding {
  /**
   * None of the four public views receive data from the binding; they are exposed so the owning
   * adapter can set their state and listeners.
   */
  @NonNull
  public final ImageView ivGluco;

  @NonNull
  public final LinearLayout lytUnpair;

  /**
   * The SwipeRevealLayout is exposed so that callers can open or close the row themselves.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvConnect;

  /**
   * Null until the subclass's setGlucometer runs; getGlucometer returns it unchanged.
   */
  @Bindable
  protected OneTouchDevice mGlucometer;

  protected ItemGlucometerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGluco, LinearLayout lytUnpair, SwipeRevealLayout swipeRevealLayout, TextView tvConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGluco = ivGluco;
    this.lytUnpair = lytUnpair;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvConnect = tvConnect;
  }

  /**
   * The implementation stores the device and schedules a rebind; the name and model texts change
   * only when that pass runs.
   */
  public abstract void setGlucometer(@Nullable OneTouchDevice glucometer);

  @Nullable
  public OneTouchDevice getGlucometer() {
    return mGlucometer;
  }

  @NonNull
  public static ItemGlucometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGlucometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root, and false only borrows root's layout params.
    return ViewDataBinding.<ItemGlucometerBinding>inflateInternal(inflater, R.layout.item_glucometer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGlucometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGlucometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the view.
    return ViewDataBinding.<ItemGlucometerBinding>inflateInternal(inflater, R.layout.item_glucometer, null, false, component);
  }

  public static ItemGlucometerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGlucometerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGlucometerBinding)bind(component, view, R.layout.item_glucometer);
  }
}
