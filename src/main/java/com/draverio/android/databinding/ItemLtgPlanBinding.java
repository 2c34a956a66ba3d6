/*
 * Declares the view references and the bindable Eligibility.Plan for the item_ltg_plan layout,
 * with static factories that inflate or bind that layout. The concrete ItemLtgPlanBindingImpl
 * fills the final view fields and implements setPlan. Each factory without a component passes
 * DataBindingUtil's default component to its deprecated overload, which calls ViewDataBinding with
 * R.layout.item_ltg_plan.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.model.Eligibility;

public abstract class ItemLtgPlanBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout parent;
    @NonNull
    public final TextView tvPlanDescription;
    @NonNull
    public final TextView tvPlanTitle;
    /**
     * Written only through the subclass's setPlan; getPlan returns the last value, which may be
     * null.
     */
    @Bindable
    protected Eligibility.Plan mPlan;

    protected ItemLtgPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout parent
        , TextView tvPlanDescription
        , TextView tvPlanTitle
    ) {
        // ItemLtgPlanBindingImpl passes 0 local fields, so nothing observable is watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
        this.tvPlanDescription = tvPlanDescription;
        this.tvPlanTitle = tvPlanTitle;
    }
    public abstract void setPlan(@Nullable Eligibility.Plan Plan);
    @Nullable
    public Eligibility.Plan getPlan() {
        return mPlan;
    }
    @NonNull
    public static ItemLtgPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLtgPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource here decides the binding class that comes back, which is why the
        // result can be typed as ItemLtgPlanBinding.
        return ViewDataBinding.<ItemLtgPlanBinding>inflateInternal(inflater, R.layout.item_ltg_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLtgPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLtgPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLtgPlanBinding>inflateInternal(inflater, R.layout.item_ltg_plan, null, false, component);
    }
    /**
     * view must be the root of an inflated item_ltg_plan layout, or the cast to this type can
     * fail.
     */
    public static ItemLtgPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLtgPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLtgPlanBinding)bind(component, view, R.layout.item_ltg_plan);
    }
}
