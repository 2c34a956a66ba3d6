/*
 * Declares the typed holder for item_activity. The EditText etBGL, the ImageButton ibRemove and
 * the SwipeRevealLayout row container are exposed as final fields, and a LoggableReading is the
 * bindable variable whose setter the implementing class supplies. Static inflate and bind helpers
 * tie views to the item_activity layout, using the default binding component unless one is passed.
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

public abstract class ItemActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBGL;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  /**
   * Holds the last reading set through setLoggableReading; the implementing class reads it on each
   * binding pass, and it is null until set.
   */
  @Bindable
  protected LoggableReading mLoggableReading;

  /**
   * The three views arrive already resolved from the inflated layout; the constructor only stores
   * them.
   */
  protected ItemActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etBGL, ImageButton ibRemove, SwipeRevealLayout swipeRevealLayout) {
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
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ItemActivityBinding>inflateInternal(inflater, R.layout.item_activity, null, false, component);
  }

  public static ItemActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_activity layout for the cast to this type to hold.
    return (ItemActivityBinding)bind(component, view, R.layout.item_activity);
  }
}
