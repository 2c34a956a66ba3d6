/*
 * Holds final references to the five views of the promotion layout and offers static factories
 * that create the concrete binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_promotion, and both bind overloads pass
 * that same layout id to the base bind call. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor and never
 * reassigned.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ActivityPromotionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubscribe;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvSale;
    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses must pass the views in exactly this parameter order; _localFieldCount tells the
     * base class how many observed fields to track.
     */
    protected ActivityPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubscribe
        , ImageView ivClose
        , TextView tvDescription
        , TextView tvSale
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubscribe = btnSubscribe;
        this.ivClose = ivClose;
        this.tvDescription = tvDescription;
        this.tvSale = tvSale;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result's declared type comes from the type argument, and the layout id decides which
        // concrete binding is created.
        return ViewDataBinding.<ActivityPromotionBinding>inflateInternal(inflater, R.layout.activity_promotion, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the root view receives no layout
        // parameters from a parent at inflation.
        return ViewDataBinding.<ActivityPromotionBinding>inflateInternal(inflater, R.layout.activity_promotion, null, false, component);
    }
    /**
     * Binds a view that is already inflated, without inflating again; the view must come from the
     * promotion layout.
     */
    public static ActivityPromotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPromotionBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call is typed as ViewDataBinding, so the result is cast to this type.
        return (ActivityPromotionBinding)bind(component, view, R.layout.activity_promotion);
    }
}
