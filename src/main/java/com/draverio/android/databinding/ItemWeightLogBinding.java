/*
 * Declares the data-binding contract for the item_weight_log layout: three views reached by id
 * plus one bindable Reading variable held in mLog. Instances come from the inflate and bind
 * factories, which delegate to ViewDataBinding with this layout's resource id and the default
 * binding component unless one is passed in. setLog is abstract, so the concrete subclass decides
 * how a new Reading updates the views; getLog only returns the last value stored.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.draverio.android.R;
import com.draverio.android.model.Reading;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ItemWeightLogBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etWeight;

  @NonNull
  public final LinearLayout ibRemove;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  /**
   * The Reading currently bound to the row; it stays null until setLog is called, and getLog reads
   * it back.
   */
  @Bindable
  protected Reading mLog;

  protected ItemWeightLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etWeight, LinearLayout ibRemove, SwipeRevealLayout swipeRevealLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWeight = etWeight;
    this.ibRemove = ibRemove;
    this.swipeRevealLayout = swipeRevealLayout;
  }

  public abstract void setLog(@Nullable Reading log);

  @Nullable
  public Reading getLog() {
    return mLog;
  }

  @NonNull
  public static ItemWeightLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeightLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWeightLogBinding>inflateInternal(inflater, R.layout.item_weight_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeightLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeightLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is detached and gets no container layout params.
    return ViewDataBinding.<ItemWeightLogBinding>inflateInternal(inflater, R.layout.item_weight_log, null, false, component);
  }

  public static ItemWeightLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeightLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id, then narrows the returned binding
    // to this type.
    return (ItemWeightLogBinding)bind(component, view, R.layout.item_weight_log);
  }
}
