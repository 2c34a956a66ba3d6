/*
 * Gives typed, non-null access to each view with an id in the fragment_sign_up layout, and
 * supplies the static inflate and bind factories that create that access. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_sign_up. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() along. The view
 * fields are final and are filled once by the protected constructor, which concrete subclasses
 * such as FragmentSignUpBindingImpl call, so callers can keep the references for as long as they
 * keep the binding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because it only declares the views and factories; the dirty-flag cycle and
 * executeBindings are supplied by the subclass.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
    @NonNull
    public final TextView alreadyRegistered;

    @NonNull
    public final RelativeLayout alreadyRegisteredLayout;

    @NonNull
    public final TextView andSeparator;

    /**
     * Typed as TextView, not Button, despite its prefix, so code that casts it to Button would
     * throw.
     */
    @NonNull
    public final TextView btnHaveInviteCode;

    @NonNull
    public final Button btnSaveCode;

    /**
     * Also a TextView rather than a Button.
     */
    @NonNull
    public final TextView btnSignIn;

    @NonNull
    public final Button btnSignUp;

    @NonNull
    public final Button btnWithCode;

    @NonNull
    public final Button btnWithoutCode;

    @NonNull
    public final CheckBox chTerms;

    @NonNull
    public final LinearLayout codeNoCode;

    @NonNull
    public final CardView cvFlag;

    @NonNull
    public final TextInputEditText etConfirmPassword;

    @NonNull
    public final TextInputEditText etCountryCode;

    @NonNull
    public final TextInputEditText etEmail;

    @NonNull
    public final TextInputEditText etInvitationCode;

    @NonNull
    public final TextInputEditText etName;

    @NonNull
    public final TextInputEditText etPassword;

    /**
     * The only view here that the subclass also updates in executeBindings, where its text
     * alignment is set.
     */
    @NonNull
    public final TextInputEditText etPhoneNumber;

    @NonNull
    public final TextInputEditText etReferral;

    @NonNull
    public final TextInputEditText etTrialID;

    @NonNull
    public final ImageView flag;

    @NonNull
    public final LinearLayout form;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout lytBottom;

    @NonNull
    public final LinearLayout lytCode;

    @NonNull
    public final RelativeLayout lytFlag;

    @NonNull
    public final LinearLayout lytLoginMethod;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final CardView signUpWithPhone;

    @NonNull
    public final CardView socialFB;

    @NonNull
    public final CardView socialG;

    @NonNull
    public final RelativeLayout termsLayout;

    @NonNull
    public final TextInputLayout tilConfirmPassword;

    @NonNull
    public final TextInputLayout tilCountryCode;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final TextInputLayout tilInvitationCode;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final TextInputLayout tilPassword;

    @NonNull
    public final TextInputLayout tilPhoneNumber;

    /**
     * A CardView, unlike the other til fields, so TextInputLayout methods such as setError cannot
     * be called on it without a cast that would fail.
     */
    @NonNull
    public final CardView tilReferral;

    @NonNull
    public final TextInputLayout tilTrialID;

    @NonNull
    public final TextView tvErrorReferral;

    @NonNull
    public final TextView tvPhoneTrial;

    @NonNull
    public final TextView tvSignUp;

    @NonNull
    public final TextView tvSignUp2;

    @NonNull
    public final TextView tvTerms;

    @NonNull
    public final TextView tvTermsCh;

    @NonNull
    public final TextView tvTermsError;

    /**
     * Parameters follow the fields in alphabetical order, not layout order. A subclass must pass
     * each view in the matching position, because swapping two arguments of the same type, for
     * example tvTerms and tvTermsCh, still compiles and binds each field to the other view.
     */
    protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView alreadyRegistered, RelativeLayout alreadyRegisteredLayout,
            TextView andSeparator, TextView btnHaveInviteCode, Button btnSaveCode,
            TextView btnSignIn, Button btnSignUp, Button btnWithCode, Button btnWithoutCode,
            CheckBox chTerms, LinearLayout codeNoCode, CardView cvFlag,
            TextInputEditText etConfirmPassword, TextInputEditText etCountryCode,
            TextInputEditText etEmail, TextInputEditText etInvitationCode, TextInputEditText etName,
            TextInputEditText etPassword, TextInputEditText etPhoneNumber,
            TextInputEditText etReferral, TextInputEditText etTrialID, ImageView flag,
            LinearLayout form, ImageView icon, RelativeLayout lytBottom, LinearLayout lytCode,
            RelativeLayout lytFlag, LinearLayout lytLoginMethod, LinearLayout phoneLayout,
            CardView signUpWithPhone, CardView socialFB, CardView socialG,
            RelativeLayout termsLayout, TextInputLayout tilConfirmPassword,
            TextInputLayout tilCountryCode, TextInputLayout tilEmail, TextInputLayout tilInvitationCode,
            TextInputLayout tilName, TextInputLayout tilPassword, TextInputLayout tilPhoneNumber,
            CardView tilReferral, TextInputLayout tilTrialID, TextView tvErrorReferral,
            TextView tvPhoneTrial, TextView tvSignUp, TextView tvSignUp2, TextView tvTerms,
            TextView tvTermsCh, TextView tvTermsError) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.alreadyRegistered = alreadyRegistered;
        this.alreadyRegisteredLayout = alreadyRegisteredLayout;
        this.andSeparator = andSeparator;
        this.btnHaveInviteCode = btnHaveInviteCode;
        this.btnSaveCode = btnSaveCode;
        this.btnSignIn = btnSignIn;
        this.btnSignUp = btnSignUp;
        this.btnWithCode = btnWithCode;
        this.btnWithoutCode = btnWithoutCode;
        this.chTerms = chTerms;
        this.codeNoCode = codeNoCode;
        this.cvFlag = cvFlag;
        this.etConfirmPassword = etConfirmPassword;
        this.etCountryCode = etCountryCode;
        this.etEmail = etEmail;
        this.etInvitationCode = etInvitationCode;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etPhoneNumber = etPhoneNumber;
        this.etReferral = etReferral;
        this.etTrialID = etTrialID;
        this.flag = flag;
        this.form = form;
        this.icon = icon;
        this.lytBottom = lytBottom;
        this.lytCode = lytCode;
        this.lytFlag = lytFlag;
        this.lytLoginMethod = lytLoginMethod;
        this.phoneLayout = phoneLayout;
        this.signUpWithPhone = signUpWithPhone;
        this.socialFB = socialFB;
        this.socialG = socialG;
        this.termsLayout = termsLayout;
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilCountryCode = tilCountryCode;
        this.tilEmail = tilEmail;
        this.tilInvitationCode = tilInvitationCode;
        this.tilName = tilName;
        this.tilPassword = tilPassword;
        this.tilPhoneNumber = tilPhoneNumber;
        this.tilReferral = tilReferral;
        this.tilTrialID = tilTrialID;
        this.tvErrorReferral = tvErrorReferral;
        this.tvPhoneTrial = tvPhoneTrial;
        this.tvSignUp = tvSignUp;
        this.tvSignUp2 = tvSignUp2;
        this.tvTerms = tvTerms;
        this.tvTermsCh = tvTermsCh;
        this.tvTermsError = tvTermsError;
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; root supplies layout params,
        // and the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object and is handed to inflateInternal unchecked.
        return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params until it is added to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated view detached.
        return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
    }

    /**
     * view must be the root of an already inflated fragment_sign_up layout; unlike inflate, the
     * result is not marked NonNull.
     */
    public static FragmentSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever ViewDataBinding.bind returns for this layout id to the binding type.
        return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
    }
}
