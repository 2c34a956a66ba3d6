/*
 * Gives typed access to the fragment_reset_password layout: a reset button and two password
 * inputs, each a TextInputEditText inside its TextInputLayout. The layout wrappers are the
 * Material views that carry hint and error display, while the edit fields hold the typed text.
 * Fields are final and set once by a subclass constructor. Instances come from inflate, which
 * builds a new tree, or bind, which wraps an existing one, and each passes
 * R.layout.fragment_reset_password to the base class.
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

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnResetPassword;
    @NonNull
    public final TextInputEditText etConfirmPassword;
    @NonNull
    public final TextInputEditText etPassword;
    @NonNull
    public final TextInputLayout tilConfirmPassword;
    @NonNull
    public final TextInputLayout tilPassword;

    /**
     * Both pairs share types, so etConfirmPassword and etPassword, and likewise the two layouts,
     * must arrive in this order; swapping them still compiles and binds the password and
     * confirmation fields the wrong way round.
     */
    protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnResetPassword
        , TextInputEditText etConfirmPassword
        , TextInputEditText etPassword
        , TextInputLayout tilConfirmPassword
        , TextInputLayout tilPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetPassword = btnResetPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilPassword = tilPassword;
    }
    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The tree is attached to root only when root is non-null and attachToRoot is true.
        return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the returned root has no parent layout parameters until the caller adds it
        // somewhere.
        return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
    }
    public static FragmentResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
    }
}
