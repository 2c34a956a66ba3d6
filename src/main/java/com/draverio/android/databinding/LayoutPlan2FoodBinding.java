/*
 * Abstract binding for layout_plan_2_food that exposes four of its views as public final fields.
 * Every static inflate overload ends in ViewDataBinding.inflateInternal with this layout's id. The
 * bind overloads wrap a view that is already inflated. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The generated subclass passes the resolved views
 * through the protected constructor, so each field is assigned exactly once.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class LayoutPlan2FoodBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue2;
    @NonNull
    public final LinearLayout lyt2;
    @NonNull
    public final LinearLayout lytBars;
    @NonNull
    public final TextView tvDesc2;

    /**
     * Views arrive already found and cast by the subclass. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its tracking of observable fields.
     */
    protected LayoutPlan2FoodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue2
        , LinearLayout lyt2
        , LinearLayout lytBars
        , TextView tvDesc2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue2 = btnContinue2;
        this.lyt2 = lyt2;
        this.lytBars = lytBars;
        this.tvDesc2 = tvDesc2;
    }
    @NonNull
    public static LayoutPlan2FoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlan2FoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutPlan2FoodBinding>inflateInternal(inflater, R.layout.layout_plan_2_food, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutPlan2FoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlan2FoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutPlan2FoodBinding>inflateInternal(inflater, R.layout.layout_plan_2_food, null, false, component);
    }
    public static LayoutPlan2FoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPlan2FoodBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a layout_plan_2_food tree, because the
        // lookup is keyed on that layout id.
        return (LayoutPlan2FoodBinding)bind(component, view, R.layout.layout_plan_2_food);
    }
}
