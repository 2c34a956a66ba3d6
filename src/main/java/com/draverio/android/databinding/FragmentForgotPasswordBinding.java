/*
 * Gives fragments typed access to ten views of fragment_forgot_password: three TextView buttons,
 * two plain EditTexts, a TextInputLayout, a TextInputEditText, an ImageView and two
 * RelativeLayouts, each in a final field set once. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_forgot_password, and the bind overloads
 * wrap a view already inflated from it. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnForgotPassword;
    @NonNull
    public final TextView btnSignIn;
    @NonNull
    public final TextView btnSignUp;
    @NonNull
    public final EditText etCountryCode;
    @NonNull
    public final TextInputEditText etEmailPhone;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final ImageView flag;
    @NonNull
    public final RelativeLayout lytFlag;
    @NonNull
    public final RelativeLayout lytNotRegistered;
    @NonNull
    public final TextInputLayout tilEmailPhone;

    /**
     * Parameter order must match the casts in FragmentForgotPasswordBindingImpl, which passes
     * bindings[7], [8], [10], [5], [2], [6], [4], [3], [9], [1]. The three TextViews, the two
     * EditTexts and the two RelativeLayouts each share a type, so swapping any pair compiles yet
     * points the field at the wrong view.
     */
    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnForgotPassword
        , TextView btnSignIn
        , TextView btnSignUp
        , EditText etCountryCode
        , TextInputEditText etEmailPhone
        , EditText etPhoneNumber
        , ImageView flag
        , RelativeLayout lytFlag
        , RelativeLayout lytNotRegistered
        , TextInputLayout tilEmailPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgotPassword = btnForgotPassword;
        this.btnSignIn = btnSignIn;
        this.btnSignUp = btnSignUp;
        this.etCountryCode = etCountryCode;
        this.etEmailPhone = etEmailPhone;
        this.etPhoneNumber = etPhoneNumber;
        this.flag = flag;
        this.lytFlag = lytFlag;
        this.lytNotRegistered = lytNotRegistered;
        this.tilEmailPhone = tilEmailPhone;
    }
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root gives a detached view; attachToRoot is honoured only when a parent is
        // supplied.
        return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the returned
        // root to a container.
        return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
    }
    public static FragmentForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the component first selects ViewDataBinding's static three-argument bind rather
        // than re-entering this overload.
        return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
    }
}
