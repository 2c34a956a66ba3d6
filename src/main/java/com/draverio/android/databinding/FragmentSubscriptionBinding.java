/*
 * Gives typed access to the subscription layout's subscribe button, its RecyclerView and a restore
 * text, and builds bindings for that layout. The constructor stores the three views the subclass
 * passes, in the order btnSubscribe, recyclerView, tvRestore. The inflate overloads differ only in
 * whether a parent and a component are given; all reach inflateInternal with
 * R.layout.fragment_subscription. bind casts the binding found for an existing view.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubscribe;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvRestore;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the views arrive already cast by the
     * subclass.
     */
    protected FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubscribe
        , RecyclerView recyclerView
        , TextView tvRestore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubscribe = btnSubscribe;
        this.recyclerView = recyclerView;
        this.tvRestore = tvRestore;
    }
    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; root gives layout parameters and receives the view only
        // if attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parent-less overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the view is created detached and without container layout
        // parameters.
        return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, null, false, component);
    }
    public static FragmentSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for view is of another type.
        return (FragmentSubscriptionBinding)bind(component, view, R.layout.fragment_subscription);
    }
}
