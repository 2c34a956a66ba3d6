/*
 * Holds typed references to the getting-started layout's start button and two text views, and
 * offers static factories that inflate the layout or bind an existing view. Each short overload
 * fills in the default binding component and forwards to the matching overload that names
 * R.layout.activity_getting_started. Every path therefore ends in inflateInternal or bind for that
 * one layout. A concrete subclass supplies the views through the protected constructor.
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

import com.draverio.android.R;

public abstract class ActivityGettingStartedBinding extends ViewDataBinding {
    @NonNull
    public final Button btnStart;
    @NonNull
    public final TextView notNow;
    @NonNull
    public final TextView tvName;

    /**
     * _localFieldCount is passed up as the number of observed fields; the subclass passes 0
     * because nothing in this layout is observed.
     */
    protected ActivityGettingStartedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnStart
        , TextView notNow
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.notNow = notNow;
        this.tvName = tvName;
    }
    @NonNull
    public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated view is not added to root.
        return ViewDataBinding.<ActivityGettingStartedBinding>inflateInternal(inflater, R.layout.activity_getting_started, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityGettingStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the inflated view is left detached from any container.
        return ViewDataBinding.<ActivityGettingStartedBinding>inflateInternal(inflater, R.layout.activity_getting_started, null, false, component);
    }
    public static ActivityGettingStartedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGettingStartedBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by the layout id, so view must be the root of an
        // activity_getting_started layout for the cast to hold.
        return (ActivityGettingStartedBinding)bind(component, view, R.layout.activity_getting_started);
    }
}
