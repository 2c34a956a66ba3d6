/*
 * Abstract binding for layout_toolbar. It exposes the root Toolbar along with three ImageViews, a
 * SimpleDraweeView and three TextViews as public final fields. The static inflate overloads create
 * a new tree through ViewDataBinding.inflateInternal with R.layout.layout_toolbar. The bind
 * overloads wrap a tree that already exists. Overloads lacking a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass resolves every view and assigns it
 * through the protected constructor, so the fields never change after construction.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView hospitalImage;
    @NonNull
    public final ImageView ivEndIcon;
    @NonNull
    public final ImageView ivStartIcon;
    @NonNull
    public final ImageView ivTitleIcon;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEndText;
    @NonNull
    public final TextView tvStartText;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order is alphabetical by field name and must match the order in which the subclass
     * casts its array slots.
     */
    protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView hospitalImage
        , ImageView ivEndIcon
        , ImageView ivStartIcon
        , ImageView ivTitleIcon
        , Toolbar toolbar
        , TextView tvEndText
        , TextView tvStartText
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hospitalImage = hospitalImage;
        this.ivEndIcon = ivEndIcon;
        this.ivStartIcon = ivStartIcon;
        this.ivTitleIcon = ivTitleIcon;
        this.toolbar = toolbar;
        this.tvEndText = tvEndText;
        this.tvStartText = tvStartText;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent, using the default component.
     */
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument deprecated form with root null and attachToRoot false.
        return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
    }
    public static LayoutToolbarBinding bind(@NonNull View view) {
        // Resolves the binding for a tree already inflated from layout_toolbar, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds when view is the root of a layout_toolbar tree.
        return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
    }
}
