/*
 * Typed view holder for the activity_my_plan layout. It exposes ten views as final fields: a top
 * bar with a back image, a ViewPager, and a bottom area holding back and next labels, a
 * DotsIndicator and a next button. The layout declares no includes or variables, so the binding
 * only replaces view lookups with typed fields. Static inflate overloads create the tree from
 * R.layout.activity_my_plan, and bind attaches to a view that already shows it. The public
 * variants supply the default binding component and delegate to deprecated overloads that call the
 * data binding runtime.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityMyPlanBinding extends ViewDataBinding {
    @NonNull
    public final Button btnNext;
    /**
     * A DotsIndicator from the dots-indicator library rather than a platform widget.
     */
    @NonNull
    public final DotsIndicator indicator;
    @NonNull
    public final ImageView ivBack;
    /**
     * A container view exposed so its whole group of children can be reached at once.
     */
    @NonNull
    public final FrameLayout lytBottom;
    @NonNull
    public final LinearLayout lytButton;
    @NonNull
    public final LinearLayout lytIndicators;
    @NonNull
    public final RelativeLayout lytTop;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvNext;
    /**
     * An androidx ViewPager; the binding only references it, and paging is set up elsewhere.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters are in alphabetical field order, which differs from the order of the views in the
     * layout; the concrete subclass maps each slot index to the matching parameter.
     */
    protected ActivityMyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnNext
        , DotsIndicator indicator
        , ImageView ivBack
        , FrameLayout lytBottom
        , LinearLayout lytButton
        , LinearLayout lytIndicators
        , RelativeLayout lytTop
        , TextView tvBack
        , TextView tvNext
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.indicator = indicator;
        this.ivBack = ivBack;
        this.lytBottom = lytBottom;
        this.lytButton = lytButton;
        this.lytIndicators = lytIndicators;
        this.lytTop = lytTop;
        this.tvBack = tvBack;
        this.tvNext = tvNext;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; with attachToRoot true the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyPlanBinding>inflateInternal(inflater, R.layout.activity_my_plan, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, so the caller must add the returned root to a
        // container.
        return ViewDataBinding.<ActivityMyPlanBinding>inflateInternal(inflater, R.layout.activity_my_plan, null, false, component);
    }
    public static ActivityMyPlanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyPlanBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_my_plan layout; the cast narrows the runtime's
        // ViewDataBinding result.
        return (ActivityMyPlanBinding)bind(component, view, R.layout.activity_my_plan);
    }
}
