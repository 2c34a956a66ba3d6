/*
 * Base type for the plan screen's binding. It combines a header image, a greeting TextView, two
 * RelativeLayouts, and five nested bindings for included sub-layouts. Each nested binding is a
 * full binding object, so callers reach an included section's views through it, for example lyt1's
 * own fields. The static factories all target R.layout.fragment_plan, and the shorter overloads
 * only add the default binding component.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentPlanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeader;
    /**
     * lyt0 through lyt4 hold bindings, not views. Each has its own type tied to its included
     * layout, so changing an include's layout also changes the type expected here.
     */
    @NonNull
    public final LayoutPlan0Binding lyt0;
    @NonNull
    public final LayoutPlan1WeightBinding lyt1;
    @NonNull
    public final LayoutPlan2FoodBinding lyt2;
    @NonNull
    public final LayoutPlan3ActivityBinding lyt3;
    @NonNull
    public final LayoutPlan4BglBinding lyt4;
    /**
     * lytHeader and lytPadder are both RelativeLayouts and differ only by id.
     */
    @NonNull
    public final RelativeLayout lytHeader;
    @NonNull
    public final RelativeLayout lytPadder;
    @NonNull
    public final TextView tvHi;

    /**
     * Only a subclass calls this. The five included bindings are passed in already built, between
     * the header image and the two layouts, matching field order.
     */
    protected FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHeader
        , LayoutPlan0Binding lyt0
        , LayoutPlan1WeightBinding lyt1
        , LayoutPlan2FoodBinding lyt2
        , LayoutPlan3ActivityBinding lyt3
        , LayoutPlan4BglBinding lyt4
        , RelativeLayout lytHeader
        , RelativeLayout lytPadder
        , TextView tvHi
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.lyt0 = lyt0;
        this.lyt1 = lyt1;
        this.lyt2 = lyt2;
        this.lyt3 = lyt3;
        this.lyt4 = lyt4;
        this.lytHeader = lytHeader;
        this.lytPadder = lytPadder;
        this.tvHi = tvHi;
    }
    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding registered for fragment_plan, including its nested
        // ones.
        return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the tree is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attachToRoot give the detached result.
        return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, null, false, component);
    }
    public static FragmentPlanBinding bind(@NonNull View view) {
        // Wraps an existing tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id mapping to this type.
        return (FragmentPlanBinding)bind(component, view, R.layout.fragment_plan);
    }
}
