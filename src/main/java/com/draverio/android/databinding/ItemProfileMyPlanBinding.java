/*
 * Gives typed access to the single text view tv in the item_profile_my_plan layout, plus the usual
 * static ways to inflate that layout or bind a view already inflated from it. All overloads meet
 * at two base calls, inflateInternal and bind, each given R.layout.item_profile_my_plan. The
 * overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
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

public abstract class ItemProfileMyPlanBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv;

    /**
     * The subclass passes in the view it found in the layout; the field is final once this
     * constructor assigns it.
     */
    protected ItemProfileMyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tv = tv;
    }
    @NonNull
    public static ItemProfileMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProfileMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemProfileMyPlanBinding>inflateInternal(inflater, R.layout.item_profile_my_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ItemProfileMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemProfileMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemProfileMyPlanBinding>inflateInternal(inflater, R.layout.item_profile_my_plan, null, false, component);
    }
    public static ItemProfileMyPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemProfileMyPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind call which binding to produce.
        return (ItemProfileMyPlanBinding)bind(component, view, R.layout.item_profile_my_plan);
    }
}
