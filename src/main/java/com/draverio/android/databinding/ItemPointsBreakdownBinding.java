/*
 * Holds typed references to the views of the item_points_breakdown layout (a step list, a date
 * text and a points text) and offers static ways to inflate that layout or attach to a view
 * already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_points_breakdown. Every bind overload ends in the base bind call with the same id,
 * so that layout id is what ties this type to the views it wraps.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class ItemPointsBreakdownBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewSteps;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvPoints;

    /**
     * Subclasses pass in the views already looked up from the layout. The base constructor must
     * run first, so the final fields are assigned only after it returns and are never reassigned.
     */
    protected ItemPointsBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerViewSteps
        , TextView tvDate
        , TextView tvPoints
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewSteps = recyclerViewSteps;
        this.tvDate = tvDate;
        this.tvPoints = tvPoints;
    }
    @NonNull
    public static ItemPointsBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() and passes the parent and the attach flag
        // through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPointsBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPointsBreakdownBinding>inflateInternal(inflater, R.layout.item_points_breakdown, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPointsBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the component overload below is called with a null root and
        // attachToRoot false, so the view is not added to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPointsBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPointsBreakdownBinding>inflateInternal(inflater, R.layout.item_points_breakdown, null, false, component);
    }
    public static ItemPointsBreakdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPointsBreakdownBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind call which binding to build for this view.
        return (ItemPointsBreakdownBinding)bind(component, view, R.layout.item_points_breakdown);
    }
}
