/*
 * Gives typed access to the views of the activity_how_to_use_droobi layout: five CardView fields
 * and the binding of an included toolbar layout. The static inflate overloads build a new view
 * tree from that layout, and the bind overloads wrap a tree that already exists; both end in
 * ViewDataBinding helpers keyed by the layout id. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() and call the deprecated overloads that take one.
 * The fields are final and the concrete subclass fills them once through the protected
 * constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ActivityHowToUseDroobiBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvHowToActivity;
    @NonNull
    public final CardView cvHowToBGL;
    @NonNull
    public final CardView cvHowToFood;
    @NonNull
    public final CardView cvHowToUseDroobi;
    @NonNull
    public final CardView cvHowToWeight;
    /**
     * This holds a binding object rather than a View, so the toolbar's own views are reached
     * through it.
     */
    @NonNull
    public final LayoutToolbarBinding layoutToolbar;

    /**
     * The subclass passes the number of observed fields as _localFieldCount, which here is 1, for
     * the toolbar binding. Each view arrives as a separate argument and is stored once, so these
     * references cannot be replaced later.
     */
    protected ActivityHowToUseDroobiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cvHowToActivity
        , CardView cvHowToBGL
        , CardView cvHowToFood
        , CardView cvHowToUseDroobi
        , CardView cvHowToWeight
        , LayoutToolbarBinding layoutToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvHowToActivity = cvHowToActivity;
        this.cvHowToBGL = cvHowToBGL;
        this.cvHowToFood = cvHowToFood;
        this.cvHowToUseDroobi = cvHowToUseDroobi;
        this.cvHowToWeight = cvHowToWeight;
        this.layoutToolbar = layoutToolbar;
    }
    @NonNull
    public static ActivityHowToUseDroobiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new tree is added to root, and the returned binding still
        // refers to the layout's own views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHowToUseDroobiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding is built, so the cast result always matches this
        // type.
        return ViewDataBinding.<ActivityHowToUseDroobiBinding>inflateInternal(inflater, R.layout.activity_how_to_use_droobi, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHowToUseDroobiBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so LayoutInflater ignores the root element's layout params until the
        // caller attaches the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHowToUseDroobiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHowToUseDroobiBinding>inflateInternal(inflater, R.layout.activity_how_to_use_droobi, null, false, component);
    }
    public static ActivityHowToUseDroobiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHowToUseDroobiBinding bind(@NonNull View view, @Nullable Object component) {
        // This looks up the binding for this layout id on the given view and casts the result to
        // this type, so the view must come from this layout.
        return (ActivityHowToUseDroobiBinding)bind(component, view, R.layout.activity_how_to_use_droobi);
    }
}
