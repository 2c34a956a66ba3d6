/*
 * Declares the typed handle for the plans layout: three card views and a step container exposed as
 * public final fields, plus static factories that inflate the layout or bind an existing view.
 * Each factory without a component argument delegates to its deprecated twin using the default
 * component from DataBindingUtil, and that twin calls the library's inflateInternal or bind for
 * R.layout.fragment_plans and casts the result.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentPlansBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cvHealthPlans;
    @NonNull
    public final androidx.cardview.widget.CardView cvMealPlans;
    @NonNull
    public final androidx.cardview.widget.CardView cvWeeklyPlans;
    @NonNull
    public final android.widget.LinearLayout lytStep1;

    /**
     * Subclasses pass views already resolved from the layout; localFieldCount is the number of
     * observed fields, which the plans implementation gives as zero.
     */
    protected FragmentPlansBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cvHealthPlans
        , androidx.cardview.widget.CardView cvMealPlans
        , androidx.cardview.widget.CardView cvWeeklyPlans
        , android.widget.LinearLayout lytStep1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cvHealthPlans = cvHealthPlans;
        this.cvMealPlans = cvMealPlans;
        this.cvWeeklyPlans = cvWeeklyPlans;
        this.lytStep1 = lytStep1;
    }

    @NonNull
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPlansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plans, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPlansBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plans, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPlansBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPlansBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPlansBinding)bind(bindingComponent, view, R.layout.fragment_plans);
    }
}
