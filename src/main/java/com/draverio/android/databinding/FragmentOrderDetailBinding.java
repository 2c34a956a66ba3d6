/*
 * Gathers the ten views of the fragment_order_detail layout as final fields: two SimpleDraweeViews
 * (iv and iv2) and eight TextViews. Callers set these views directly. All inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view that is
 * already inflated. Both produce FragmentOrderDetailBindingImpl, which maps the hierarchy and
 * fills these fields through the protected constructor. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final SimpleDraweeView iv2;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvDeliverTo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVendor;

  /**
   * Parameters follow field-name order, not layout order. The subclass must therefore pick each
   * one from the matching slot; tvBenefits, for example, comes third here but is read from
   * bindings[9].
   */
  protected FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView iv, SimpleDraweeView iv2, TextView tvBenefits, TextView tvDeliverTo, TextView tvDescription, TextView tvPrice, TextView tvProductCode, TextView tvProductName, TextView tvStatus, TextView tvVendor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.iv2 = iv2;
    this.tvBenefits = tvBenefits;
    this.tvDeliverTo = tvDeliverTo;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
    this.tvStatus = tvStatus;
    this.tvVendor = tvVendor;
  }

  /**
   * When attachToRoot is true the view is added to root. Otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false. The caller must add the returned
   * root to a container.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_order_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_order_detail instead of inflating a new one.
   */
  public static FragmentOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderDetailBinding)bind(component, view, R.layout.fragment_order_detail);
  }
}
