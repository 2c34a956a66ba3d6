/*
 * Holds typed, non-null references to the five views of the alert layout: a continue button, an
 * exclamation image, a title container and two text views. Its static factories either inflate
 * that layout or attach to a view that is already inflated. The overloads without a component
 * fetch the default binding component and delegate to the deprecated overloads, which all resolve
 * against R.layout.activity_alert.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ActivityAlertBinding extends ViewDataBinding {
    @NonNull
    public final Button btnContinue;
    @NonNull
    public final ImageView ivExclamation;
    @NonNull
    public final LinearLayout lytTitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps the views the subclass located. _localFieldCount goes straight to ViewDataBinding and
     * is the number of observed fields, which is zero for this layout's implementation.
     */
    protected ActivityAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnContinue
        , ImageView ivExclamation
        , LinearLayout lytTitle
        , TextView tvDescription
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.ivExclamation = ivExclamation;
        this.lytTitle = lytTitle;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default component so callers do not need one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only guides the layout parameters and the new view
        // stays unattached.
        return ViewDataBinding.<ActivityAlertBinding>inflateInternal(inflater, R.layout.activity_alert, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated tree is standalone and attached nowhere.
        return ViewDataBinding.<ActivityAlertBinding>inflateInternal(inflater, R.layout.activity_alert, null, false, component);
    }
    public static ActivityAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAlertBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the alert layout.
        return (ActivityAlertBinding)bind(component, view, R.layout.activity_alert);
    }
}
