/*
 * Declares the typed handle for the product detail layout: an order button, two drawee image views
 * and eight text views, exposed as public final fields with no bindable variables. Static
 * factories inflate fragment_product_detail or bind an existing root; the short forms delegate to
 * the deprecated overloads using the default component from DataBindingUtil, and those pass the
 * layout id to the library's inflateInternal or bind and cast the result.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentProductDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnPlaceOrder;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iv;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView iv2;
    @NonNull
    public final android.widget.TextView lblPrice;
    @NonNull
    public final android.widget.TextView tvBenefits;
    @NonNull
    public final android.widget.TextView tvBenefitsLabel;
    @NonNull
    public final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvProductCode;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvVendor;

    /**
     * Views arrive already resolved by a subclass and are stored once; since the fields are final,
     * an instance always refers to the same views.
     */
    protected FragmentProductDetailBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btnPlaceOrder
        , com.facebook.drawee.view.SimpleDraweeView iv
        , com.facebook.drawee.view.SimpleDraweeView iv2
        , android.widget.TextView lblPrice
        , android.widget.TextView tvBenefits
        , android.widget.TextView tvBenefitsLabel
        , android.widget.TextView tvDescription
        , android.widget.TextView tvPrice
        , android.widget.TextView tvProductCode
        , android.widget.TextView tvProductName
        , android.widget.TextView tvVendor
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnPlaceOrder = btnPlaceOrder;
        this.iv = iv;
        this.iv2 = iv2;
        this.lblPrice = lblPrice;
        this.tvBenefits = tvBenefits;
        this.tvBenefitsLabel = tvBenefitsLabel;
        this.tvDescription = tvDescription;
        this.tvPrice = tvPrice;
        this.tvProductCode = tvProductCode;
        this.tvProductName = tvProductName;
        this.tvVendor = tvVendor;
    }

    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentProductDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentProductDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_detail, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentProductDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProductDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentProductDetailBinding)bind(bindingComponent, view, R.layout.fragment_product_detail);
    }
}
