/*
 * Gives typed access to the four views of the layout_plan_0 layout: a Button, the LinearLayout
 * root and two TextViews. The constructor fills them once, in alphabetical parameter order, and
 * they are final after that. The static factories inflate the layout or bind a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which give the layout id to ViewDataBinding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class LayoutPlan0Binding extends ViewDataBinding {
    @NonNull
    public final Button btnBuildMyPlan;
    /**
     * The subclass passes slot 0, the root of the mapped tree, for lyt0.
     */
    @NonNull
    public final LinearLayout lyt0;
    @NonNull
    public final TextView tvDesc0;
    @NonNull
    public final TextView tvHeading;

    /**
     * The parameters follow the alphabetical order of the field names. A subclass must pass each
     * mapped view in that order, whatever order the views appear in the layout.
     */
    protected LayoutPlan0Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBuildMyPlan
        , LinearLayout lyt0
        , TextView tvDesc0
        , TextView tvHeading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuildMyPlan = btnBuildMyPlan;
        this.lyt0 = lyt0;
        this.tvDesc0 = tvDesc0;
        this.tvHeading = tvHeading;
    }
    @NonNull
    public static LayoutPlan0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlan0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only resolves layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<LayoutPlan0Binding>inflateInternal(inflater, R.layout.layout_plan_0, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutPlan0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPlan0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the caller must add the returned root to a container itself.
        return ViewDataBinding.<LayoutPlan0Binding>inflateInternal(inflater, R.layout.layout_plan_0, null, false, component);
    }
    public static LayoutPlan0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPlan0Binding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated layout_plan_0 layout. The layout id is what makes
        // the cast valid.
        return (LayoutPlan0Binding)bind(component, view, R.layout.layout_plan_0);
    }
}
