/*
 * Static factories that produce the binding for the nav_container_item layout, returned as this
 * abstract type. The plain overloads fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that take a component explicitly. Those overloads pass the layout id to
 * ViewDataBinding: inflateInternal builds a new view tree with its binding, and bind wraps a view
 * that already exists.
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

public abstract class NavContainerItemBinding extends ViewDataBinding {

    protected NavContainerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static NavContainerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters for the inflated
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavContainerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NavContainerItemBinding>inflateInternal(inflater, R.layout.nav_container_item, root, attachToRoot, component);
    }
    @NonNull
    public static NavContainerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavContainerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root is inflated without a container's layout parameters and
        // is never attached.
        return ViewDataBinding.<NavContainerItemBinding>inflateInternal(inflater, R.layout.nav_container_item, null, false, component);
    }
    public static NavContainerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NavContainerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from nav_container_item.
        return (NavContainerItemBinding)bind(component, view, R.layout.nav_container_item);
    }
}
