/*
 * Holds typed references to the five views of the activity_meal_plans layout: the ivBack
 * ImageView, two SimpleDraweeView fields gif and gif2, the btnRequestMealPlan Button and a
 * BlockView. Unlike the toolbar-based layouts, it has no included binding and no variables, so it
 * is only a set of final view handles plus the usual factories. inflate builds the tree from
 * R.layout.activity_meal_plans and returns its binding, and bind attaches a binding to a tree
 * inflated elsewhere. The views come in through the protected constructor after the subclass has
 * located them.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.views.BlockView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityMealPlansBinding extends ViewDataBinding {
    @NonNull
    public final BlockView blockView;
    @NonNull
    public final Button btnRequestMealPlan;
    @NonNull
    public final SimpleDraweeView gif;
    @NonNull
    public final SimpleDraweeView gif2;
    @NonNull
    public final ImageView ivBack;

    /**
     * Parameters follow alphabetical field order, not layout order. The subclass passes array
     * slots 5, 4, 2, 3 and 1 to match.
     */
    protected ActivityMealPlansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BlockView blockView
        , Button btnRequestMealPlan
        , SimpleDraweeView gif
        , SimpleDraweeView gif2
        , ImageView ivBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockView = blockView;
        this.btnRequestMealPlan = btnRequestMealPlan;
        this.gif = gif;
        this.gif2 = gif2;
        this.ivBack = ivBack;
    }
    @NonNull
    public static ActivityMealPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMealPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMealPlansBinding>inflateInternal(inflater, R.layout.activity_meal_plans, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMealPlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMealPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the tree detached.
        return ViewDataBinding.<ActivityMealPlansBinding>inflateInternal(inflater, R.layout.activity_meal_plans, null, false, component);
    }
    public static ActivityMealPlansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMealPlansBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMealPlansBinding)bind(component, view, R.layout.activity_meal_plans);
    }
}
