/*
 * Declares the typed view holder for item_action_list. It exposes the ImageView ivAction and a
 * bindable Action, and leaves setAction to the implementing class. Static inflate and bind helpers
 * resolve the item_action_list layout and fall back to DataBindingUtil's default component when
 * none is passed.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.eligibility.actionList.Action;

public abstract class ItemActionListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAction;
    /**
     * Holds the last Action passed to setAction; getAction returns it and gives null before any
     * set.
     */
    @Bindable
    protected Action mAction;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its
     * observed-field tracking.
     */
    protected ItemActionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAction = ivAction;
    }
    public abstract void setAction(@Nullable Action Action);
    @Nullable
    public Action getAction() {
        return mAction;
    }
    @NonNull
    public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemActionListBinding>inflateInternal(inflater, R.layout.item_action_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // to its container itself.
        return ViewDataBinding.<ItemActionListBinding>inflateInternal(inflater, R.layout.item_action_list, null, false, component);
    }
    public static ItemActionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemActionListBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view must be the root of an item_action_list layout.
        return (ItemActionListBinding)bind(component, view, R.layout.item_action_list);
    }
}
