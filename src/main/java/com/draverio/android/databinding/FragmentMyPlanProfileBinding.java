/*
 * Holds direct references to the three views of the fragment_my_plan_profile layout, a
 * RecyclerView and two TextViews, as final fields, so callers never search the hierarchy by id.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads wrap a view that is already inflated. Both paths yield the
 * FragmentMyPlanProfileBindingImpl subclass, which maps the views and fills these fields through
 * the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() in its place.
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

public abstract class FragmentMyPlanProfileBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPlanDescription;

    /**
     * Views arrive in the order recyclerView, tvName, tvPlanDescription. The subclass passes them
     * from its mapped array in that same order, so reordering these parameters means changing that
     * call too.
     */
    protected FragmentMyPlanProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView tvName
        , TextView tvPlanDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvName = tvName;
        this.tvPlanDescription = tvPlanDescription;
    }
    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters and the caller adds the view later.
     */
    @NonNull
    public static FragmentMyPlanProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyPlanProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyPlanProfileBinding>inflateInternal(inflater, R.layout.fragment_my_plan_profile, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the result is detached and its root
     * element gets no parent layout parameters until the caller places it.
     */
    @NonNull
    public static FragmentMyPlanProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMyPlanProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMyPlanProfileBinding>inflateInternal(inflater, R.layout.fragment_my_plan_profile, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_my_plan_profile instead of inflating a new one.
     */
    public static FragmentMyPlanProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMyPlanProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMyPlanProfileBinding)bind(component, view, R.layout.fragment_my_plan_profile);
    }
}
