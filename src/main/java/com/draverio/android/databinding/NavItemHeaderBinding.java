/*
 * Abstract binding type for the nav_item_header layout. Every static factory ends in
 * ViewDataBinding. inflateInternal builds the view tree from R.layout.nav_item_header with its
 * binding, and bind wraps a view already inflated from that layout. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones.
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

public abstract class NavItemHeaderBinding extends ViewDataBinding {

    protected NavItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static NavItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A root given with attachToRoot false lends only its layout parameters to the inflated
        // view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NavItemHeaderBinding>inflateInternal(inflater, R.layout.nav_item_header, root, attachToRoot, component);
    }
    @NonNull
    public static NavItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false inflates a detached view with no container layout parameters,
        // which the caller adds to a parent itself.
        return ViewDataBinding.<NavItemHeaderBinding>inflateInternal(inflater, R.layout.nav_item_header, null, false, component);
    }
    public static NavItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NavItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (NavItemHeaderBinding)bind(component, view, R.layout.nav_item_header);
    }
}
