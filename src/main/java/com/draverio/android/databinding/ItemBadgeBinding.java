/*
 * Declares the typed holder for item_badge. It exposes a SimpleDraweeView and two TextViews for
 * the badge name and count as final fields, with no bindable variable, so callers fill the views
 * directly. Static inflate and bind helpers resolve the item_badge layout and pass
 * DataBindingUtil's default component unless a component is supplied.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemBadgeBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView iv;
    @NonNull
    public final TextView tvBadgeCount;
    @NonNull
    public final TextView tvBadgeName;

    /**
     * The three views come already resolved; note the argument order is image, count, then name.
     */
    protected ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView iv
        , TextView tvBadgeCount
        , TextView tvBadgeName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvBadgeCount = tvBadgeCount;
        this.tvBadgeName = tvBadgeName;
    }
    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBadgeBinding>inflateInternal(inflater, R.layout.item_badge, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the root to its container.
        return ViewDataBinding.<ItemBadgeBinding>inflateInternal(inflater, R.layout.item_badge, null, false, component);
    }
    public static ItemBadgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBadgeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for item_badge, so view must be that layout's root.
        return (ItemBadgeBinding)bind(component, view, R.layout.item_badge);
    }
}
