/*
 * Holds the five views of the item_order layout (an image view plus product name, date, status and
 * price texts) and provides static inflate and bind methods for it. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.item_order, and binding goes through
 * ViewDataBinding.bind. The base library then builds the concrete subclass, which passes the found
 * views into the protected constructor. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemOrderBinding extends ViewDataBinding {
  /**
   * Image slot of the row, a Fresco SimpleDraweeView rather than a plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStatus;

  protected ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView iv, TextView tvDate, TextView tvPrice, TextView tvProductName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root; root alone only supplies
    // layout parameters.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached row with no parent layout parameters.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_order.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
