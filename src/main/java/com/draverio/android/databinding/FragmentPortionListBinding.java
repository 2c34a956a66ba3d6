/*
 * Declares the typed handle for the portion list layout: nine views exposed as public final fields
 * and one bindable Boolean, loading, that the subclass turns into progress and list visibility.
 * Static factories inflate fragment_portion_list or bind an existing root, with the short forms
 * delegating to the deprecated overloads using the default component from DataBindingUtil.
 * setLoading is left to the subclass, which records the value, marks itself dirty and schedules a
 * rebind.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentPortionListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar circularProgressBar;
    @NonNull
    public final androidx.cardview.widget.CardView lytCalendar;
    @NonNull
    public final android.widget.LinearLayout lytHeading;
    @NonNull
    public final android.widget.LinearLayout lytProgress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.draverio.android.views.ThanksView thanksView;
    @NonNull
    public final android.widget.TextView tvHeading;
    @NonNull
    public final android.widget.TextView tvHelp;
    @NonNull
    public final com.draverio.android.views.weeklyCalendar.WeekCalendar weekView;
    // variables
    @Bindable
    protected Boolean mLoading;

    /**
     * Receives views already resolved by the subclass from its bindings array; this parameter
     * order fixes the order in which the subclass must pass them.
     */
    protected FragmentPortionListBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar circularProgressBar
        , androidx.cardview.widget.CardView lytCalendar
        , android.widget.LinearLayout lytHeading
        , android.widget.LinearLayout lytProgress
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.draverio.android.views.ThanksView thanksView
        , android.widget.TextView tvHeading
        , android.widget.TextView tvHelp
        , com.draverio.android.views.weeklyCalendar.WeekCalendar weekView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.circularProgressBar = circularProgressBar;
        this.lytCalendar = lytCalendar;
        this.lytHeading = lytHeading;
        this.lytProgress = lytProgress;
        this.recyclerView = recyclerView;
        this.thanksView = thanksView;
        this.tvHeading = tvHeading;
        this.tvHelp = tvHelp;
        this.weekView = weekView;
    }
    /**
     * Implementations also notify observers of the change so dependent bindings refresh.
     */
    public abstract void setLoading(@Nullable Boolean loading);
    @Nullable
    public Boolean getLoading() {
        return mLoading;
    }

    @NonNull
    public static FragmentPortionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPortionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentPortionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_portion_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPortionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPortionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentPortionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_portion_list, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentPortionListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPortionListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentPortionListBinding)bind(bindingComponent, view, R.layout.fragment_portion_list);
    }
}
