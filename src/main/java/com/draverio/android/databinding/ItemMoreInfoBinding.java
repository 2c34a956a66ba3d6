/*
 * Declares the binding type for the more-info row. It exposes a title TextView and a description
 * TextView, plus static factories that inflate the layout or bind an existing view. There is no
 * bindable variable, so callers set the text through the public fields.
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

public abstract class ItemMoreInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass supplies the views in this order, description before title. Swapping them would
     * silently swap their roles.
     */
    protected ItemMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDescription
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ItemMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMoreInfoBinding>inflateInternal(inflater, R.layout.item_more_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated root has no parent and is not attached.
        return ViewDataBinding.<ItemMoreInfoBinding>inflateInternal(inflater, R.layout.item_more_info, null, false, component);
    }
    public static ItemMoreInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding, so the view is expected to be inflated from
        // item_more_info.
        return (ItemMoreInfoBinding)bind(component, view, R.layout.item_more_info);
    }
}
