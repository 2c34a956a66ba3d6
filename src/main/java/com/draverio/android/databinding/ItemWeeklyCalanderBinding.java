/*
 * Abstract binding for the weekly calendar item, exposing its single WeekView. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_weekly_calander. Overloads without a component argument pass DataBindingUtil's
 * default component, while the deprecated ones take it explicitly.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.views.WeekView;

/**
 * Base type callers hold; the instance behind it comes from the library calls below.
 */
public abstract class ItemWeeklyCalanderBinding extends ViewDataBinding {
    @NonNull
    public final WeekView wv;

    /**
     * The concrete subclass supplies the mapped WeekView; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ItemWeeklyCalanderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WeekView wv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wv = wv;
    }

    @NonNull
    public static ItemWeeklyCalanderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null unless one was
        // installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWeeklyCalanderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.item_weekly_calander, attaching to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemWeeklyCalanderBinding>inflateInternal(inflater,
                R.layout.item_weekly_calander, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWeeklyCalanderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemWeeklyCalanderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root with false means no parent layout params and no attaching.
        return ViewDataBinding.<ItemWeeklyCalanderBinding>inflateInternal(inflater,
                R.layout.item_weekly_calander, null, false, bindingComponent);
    }

    public static ItemWeeklyCalanderBinding bind(@NonNull View view) {
        // The view must be the root of item_weekly_calander for the returned binding to match.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWeeklyCalanderBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Uses ViewDataBinding's static bind with the layout id and casts the result to this type.
        return (ItemWeeklyCalanderBinding) bind(bindingComponent, view, R.layout.item_weekly_calander);
    }
}
