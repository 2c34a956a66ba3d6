/*
 * Holds the views of the set-new-password layout: a reset Button, a Material TextInputEditText
 * wrapped in a TextInputLayout, and the binding of an included toolbar layout. The static inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.activity_set_new_password, and the
 * bind overloads pass the same id to the base bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivitySetNewPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnResetPassword;
    /**
     * The text field itself, which the caller reads or edits.
     */
    @NonNull
    public final TextInputEditText etPassword;
    /**
     * The Material container around etPassword; hints and error text are shown on this layout
     * rather than on the field.
     */
    @NonNull
    public final TextInputLayout tilPassword;
    /**
     * A nested binding for the included toolbar layout, not a view; the toolbar's views are
     * reached through it.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * A subclass must pass the four values in this parameter order; the toolbar argument is the
     * binding already created for the include.
     */
    protected ActivitySetNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnResetPassword
        , TextInputEditText etPassword
        , TextInputLayout tilPassword
        , LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetPassword = btnResetPassword;
        this.etPassword = etPassword;
        this.tilPassword = tilPassword;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses the concrete binding class; attachToRoot decides whether the view
        // is added to root.
        return ViewDataBinding.<ActivitySetNewPasswordBinding>inflateInternal(inflater, R.layout.activity_set_new_password, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySetNewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent and returned detached, for the caller to attach.
        return ViewDataBinding.<ActivitySetNewPasswordBinding>inflateInternal(inflater, R.layout.activity_set_new_password, null, false, component);
    }
    public static ActivitySetNewPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySetNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the ViewDataBinding returned by the base bind; the view must come from
        // activity_set_new_password.
        return (ActivitySetNewPasswordBinding)bind(component, view, R.layout.activity_set_new_password);
    }
}
