/*
 * Gives typed access to a layout with a back image, a LinearLayout named lytNoEmail, an email
 * field, and upgrade and go-home buttons. Subclasses pass the views to the constructor in
 * alphabetical field order. The inflate overloads add the default component or a null parent and
 * end in inflateInternal with R.layout.fragment_subscription_completed. bind works on a view
 * already inflated from that layout.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentSubscriptionCompletedBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGoHome;
    @NonNull
    public final Button btnUpgrade;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout lytNoEmail;

    /**
     * Both Button parameters share a type, so passing them swapped would compile but make
     * btnGoHome refer to the upgrade button.
     */
    protected FragmentSubscriptionCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGoHome
        , Button btnUpgrade
        , EditText etEmail
        , ImageView ivBack
        , LinearLayout lytNoEmail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoHome = btnGoHome;
        this.btnUpgrade = btnUpgrade;
        this.etEmail = etEmail;
        this.ivBack = ivBack;
        this.lytNoEmail = lytNoEmail;
    }
    @NonNull
    public static FragmentSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; with attachToRoot false the caller must add the returned
        // root to a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches this call with the same layout id.
        return ViewDataBinding.<FragmentSubscriptionCompletedBinding>inflateInternal(inflater, R.layout.fragment_subscription_completed, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parent-less overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is detached and gets no container layout
        // parameters.
        return ViewDataBinding.<FragmentSubscriptionCompletedBinding>inflateInternal(inflater, R.layout.fragment_subscription_completed, null, false, component);
    }
    public static FragmentSubscriptionCompletedBinding bind(@NonNull View view) {
        // Fills in the default component and defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSubscriptionCompletedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for view is of another type.
        return (FragmentSubscriptionCompletedBinding)bind(component, view, R.layout.fragment_subscription_completed);
    }
}
