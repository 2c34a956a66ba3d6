/*
 * Runs the sign-in screen, which switches between phone, email and trial-ID entry. A click builds
 * a SignInModel from the visible fields and stores it in the activity-scoped SignInViewModel. The
 * validate result then arrives through the SignInFormModel observer, which either calls
 * AuthViewModel.signIn or opens VerificationFragment. Typing a valid phone number asks
 * AuthViewModel whether a password is needed, and its showPasswordField LiveData shows or hides
 * the password layout. The QDPP preference, read in onActivityCreated, switches the form to trial
 * ID plus password. saveState and updateState carry the typed values and the phone/email mode
 * across state changes.
 */
package com.draverio.android.features.auth.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.GenericTextWatcher;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.FragmentSignInBinding;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.auth.AuthViewModel;
import com.draverio.android.features.auth.model.AuthType;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.features.auth.model.SignInFormModel;
import com.draverio.android.features.auth.model.SignInModel;
import com.draverio.android.features.auth.verification.VerificationFragment;
import com.draverio.android.features.countryCodeSelection.CountryActivity;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;
import com.facebook.CallbackManager;

import java.io.IOException;
import java.io.InputStream;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class SignInFragment extends BaseFragment implements View.OnClickListener {


    private AuthViewModel authViewModel;
    private SignInViewModel signInViewModel;
    private FragmentSignInBinding binding;
    private CallbackManager callbackManager;
    /**
     * Stays false until onActivityCreated reads the QDPP preference. After that, observers,
     * clicks, onResume and the restore logic all consult it.
     */
    boolean isQDPP = false;


    public static SignInFragment newInstance() {
        SignInFragment fragment = new SignInFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        signInViewModel = ViewModelProviders.of(getActivity()).get(SignInViewModel.class);
        // This is reset first because the view model is shared with the activity, so a trial-ID
        // flag left by an earlier instance would otherwise carry over. Only the QDPP branch sets
        // it back to true.
        signInViewModel.setSignInWithTrialID(false);

        // An exception from the preference read or the IP details lookup is swallowed. The layout
        // then keeps its inflated visibility, and isQDPP keeps whatever was last assigned.
        try {
            isQDPP = Preferences.getBoolean("QDPP");
            if (isQDPP) {
                hide(binding.phoneLayout);
                hide(binding.lytSocials, binding.tilEmailPhone);
                show(binding.tilTrialID, binding.tilPassword, binding.lytPassword);
                AnimUtil.showWithAnimation(getActivity(), binding.btnSignUp);
                signInViewModel.setSignInWithPhone(false);
                signInViewModel.setSignInWithTrialID(true);
            } else if (AppState.getDetailsIP().getCountryCode().equalsIgnoreCase("KW")) {
                hide(binding.lytSocials);
            } else {
                show(binding.lytSocials);
            }
        } catch (Exception e) {
        }


        binding.btnSignUp.setOnClickListener(this);
        binding.btnSignIn.setOnClickListener(this);
        binding.btnForgotPassword.setOnClickListener(this);
        binding.btnByPhone.setOnClickListener(this);
        binding.btnByEmail.setOnClickListener(this);
        binding.etCountryCode.setOnClickListener(this);
        binding.lytFlag.setOnClickListener(this);
        binding.flag.setOnClickListener(this);
        // The switch stores the inverse: checked means DISABLED_BIO is false. The listener is
        // attached before setChecked, so restoring the saved value writes it back to preferences
        // whenever that changes the checked state.
        binding.swBioLogin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Preferences.update("DISABLED_BIO", !isChecked);
            }
        });
        binding.swBioLogin.setChecked(!Preferences.getBoolean("DISABLED_BIO"));
        binding.ivFingerprint.setOnClickListener(this);
        binding.tvEnaleBio.setOnClickListener(this);
        binding.etEmailPhone.addTextChangedListener(new GenericTextWatcher(binding.tilEmailPhone));
        binding.etPassword.addTextChangedListener(new GenericTextWatcher(binding.tilPassword));
        binding.etPhoneNumber.addTextChangedListener(new GenericTextWatcher(binding.tilPhoneNumber));

        // Phone mode is the default except in QDPP mode, where this repeats the false already set
        // above.
        signInViewModel.setSignInWithPhone(!isQDPP);

        // Receives the result of signInViewModel.validate(). A phone or email error id of 0
        // disables that error. The password error is set only when its text is non-empty. A valid
        // form goes on to pick a sign-in path.
        signInViewModel.getSignInFormModel().observe(this, new Observer<SignInFormModel>() {
            @Override
            public void onChanged(@Nullable SignInFormModel signInFormModel) {
                if (signInFormModel != null) {
                    binding.tilPhoneNumber.setErrorEnabled(signInFormModel.getPhoneError() != 0);
                    binding.tilPhoneNumber.setError(fetch(signInFormModel.getPhoneError()));
                    binding.tilEmailPhone.setErrorEnabled(signInFormModel.getEmailError() != 0);
                    binding.tilEmailPhone.setError(fetch(signInFormModel.getEmailError()));
                    if (!StringUtil.isNullOrEmpty(fetch(signInFormModel.getPasswordError())))
                        binding.etPassword.setError(fetch(signInFormModel.getPasswordError()));
                    if (signInFormModel.isValid()) {
                        // QDPP mode signs in at once. Otherwise, suppose the password layout is
                        // not on screen and showPasswordField is missing, empty or false. Then a
                        // valid phone opens VerificationFragment, or calls signIn directly when
                        // isTesting is true, and an invalid phone does nothing. Every other case
                        // calls signIn with the stored model.
                        if (isQDPP)
                            authViewModel.signIn(signInViewModel.getSignInModel());
                        else if (!binding.lytPassword.isShown() && (authViewModel.showPasswordField() == null || authViewModel.showPasswordField().getValue() == null || !authViewModel.showPasswordField().getValue())) {
                            if (Validation.isValidPhoneNumber(getPhone())) {
                                if (!authViewModel.isTesting())
                                    FragmentHandler.addFragment(getActivity(), VerificationFragment.newInstance(getPhone()));
                                else
                                    authViewModel.signIn(signInViewModel.getSignInModel());
                            }
                        } else {
                            authViewModel.signIn(signInViewModel.getSignInModel());
                        }
                        // The model is cleared after every valid form, whichever path was taken.
                        signInViewModel.clearModel();
                    }
                }
            }
        });

        // Styles the phone and email tabs and swaps the phone layout with the email field. In QDPP
        // mode the email field stays hidden even in email mode, because the trial-ID field is used
        // instead.
        signInViewModel.getSignInByPhone().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean signInWithPhone) {
                if (signInWithPhone) {
                    binding.btnByPhone.setBackgroundResource(R.drawable.bg_tab_selected);
                    binding.btnByEmail.setBackgroundResource(R.drawable.bg_tab_unselected);
                    binding.btnByPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    binding.btnByEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.strike_through));
                    binding.phoneLayout.setVisibility(View.VISIBLE);
                    binding.tilEmailPhone.setVisibility(View.GONE);
                } else {
                    binding.btnByPhone.setBackgroundResource(R.drawable.bg_tab_unselected);
                    binding.btnByEmail.setBackgroundResource(R.drawable.bg_tab_selected);
                    binding.btnByPhone.setTextColor(ContextCompat.getColor(getActivity(), R.color.strike_through));
                    binding.btnByEmail.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    binding.phoneLayout.setVisibility(View.GONE);
                    if(!isQDPP)
                    binding.tilEmailPhone.setVisibility(View.VISIBLE);
                }
            }
        });

        authViewModel.getCountry().observe(this, new Observer<Country>() {
            @Override
            public void onChanged(@Nullable Country country) {
                if (country != null) {
                    binding.etCountryCode.setText(country.getCountryCode());
                    try {
                        // The flag is loaded from assets named by the lowercased initials. A
                        // missing file is ignored and the previous flag stays.
                        final InputStream inputStream = getActivity().getAssets().open("flags/" + country.getCountryInitials().toLowerCase() + ".png");
                        Drawable drawable = Drawable.createFromStream(inputStream, null);
                        binding.flag.setImageDrawable(drawable);
                        inputStream.close();
                    } catch (IOException ignored) {
                    }

                    // This is called only for a non-null country.
                    requestFocusWithoutKeyboard(binding.etCountryCode);
                }
            }
        });

        // The not-registered footer is hidden while the keyboard is open and shown again when it
        // closes.
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {


                if (isOpen) {
                    try {
                        binding.lytNotRegistered.setVisibility(View.GONE);
                    } catch (Exception e) {

                    }
                } else {
                    binding.lytNotRegistered.setVisibility(View.VISIBLE);

                }

            }
        });

        // Show the biometric login option only when the device can authenticate
        BiometricManager biometricManager = BiometricManager.from(getActivity());
        // Only the three listed error codes hide the biometric row. Any other result code leaves
        // the row as inflated.
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                binding.lytBioLogin.setVisibility(View.VISIBLE);
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                binding.lytBioLogin.setVisibility(View.GONE);
                break;
        }
        binding.etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each text change that yields a valid combined phone number asks AuthViewModel to
                // check whether a password is needed. An invalid number hides the password layout
                // at once.
                if (Validation.isValidPhoneNumber(getPhone())) {
                    authViewModel.checkToShowPasswordField(getPhone());
                } else
                    hide(binding.lytPassword);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths below 7 hide the layout here. The observer below shows it only above 7,
                // so at exactly 7 characters the current visibility is kept.
                if (s.toString().length() < 7) {
                    if (binding.lytPassword.isShown())
                        hide(binding.lytPassword);
                }
            }
        });
        authViewModel.showPasswordField().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // true shows the password layout only when more than 7 characters are typed. false
                // hides it, and null shows it unconditionally.
                if (aBoolean != null)
                    if (aBoolean) {
                        if (binding.etPhoneNumber.getText().toString().length() > 7)
                            show(binding.lytPassword);
                    } else {
                        hide(binding.lytPassword);
                    }
                else
                    show(binding.lytPassword);
            }
        });
        authViewModel.getDisableSignInButton().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean s) {
                // A null value leaves the button's enabled state unchanged.
                if (s != null) {
                    binding.btnSignIn.setEnabled(!s);
                }
            }
        });

        setupFacebook();
        AnalyticsUtils.logScreen(getActivity(), "sign_in");
    }

    @Override
    public void onClick(View v) {
        hideKeyboard();
        SignInModel signInModel;
        switch (v.getId()) {
            case R.id.ivFingerprint:
            case R.id.tvEnaleBio:
                ((AuthActivity) getActivity()).showBioAuth();
                break;
            case R.id.btnSignUp:
                authViewModel.setAuthType(AuthType.SIGN_UP);
                break;
            case R.id.btnForgotPassword:
                authViewModel.setAuthType(AuthType.FORGOT_PASSWORD);
                break;
            case R.id.btnByPhone:
                signInViewModel.setSignInWithPhone(true);
                break;
            case R.id.btnByEmail:
                signInViewModel.setSignInWithPhone(false);
                break;
            case R.id.btnSignIn:
                // In phone mode the identifier is the country code plus the number. A fixed
                // password constant replaces the typed one unless showPasswordField is true.
                // Outside phone mode, QDPP sends the trial ID, other cases send the email field,
                // and both send the typed password.
                if (signInViewModel.getSignInByPhone().getValue()) {
                    if (authViewModel.showPasswordField() == null || authViewModel.showPasswordField().getValue() == null || (!authViewModel.showPasswordField().getValue().booleanValue())) {

                        signInModel = new SignInModel(fetch(binding.etCountryCode) + fetch(binding.etPhoneNumber), "<UNIVERSAL_PASSWORD>");
                    } else
                        signInModel = new SignInModel(fetch(binding.etCountryCode) + fetch(binding.etPhoneNumber), fetch(binding.etPassword));
                } else {
                    if (isQDPP)
                        signInModel = new SignInModel(fetch(binding.etTrialID), fetch(binding.etPassword));
                    else
                        signInModel = new SignInModel(fetch(binding.etEmailPhone), fetch(binding.etPassword));
                }
                // The model must be stored before validate runs. Its result reaches the
                // SignInFormModel observer above, which is where sign-in actually starts.
                signInViewModel.setSignInModel(signInModel);
                signInViewModel.validate();
                break;
            case R.id.lytFlag:
            case R.id.flag:
            case R.id.etCountryCode:
                CountryActivity.start(getActivity());
                setTransition(R.anim.slide_in_from_bottom);
                break;
        }
    }

    public void setupFacebook() {
    }

    public String getPhone() {
        // This concatenation feeds phone validation, the password check and VerificationFragment.
        return fetch(binding.etCountryCode) + fetch(binding.etPhoneNumber);
    }

    /**
     * Stores the email and password text and stores the mode as the strings "YES" or "NO". The
     * username always comes from tilEmailPhone, even in phone mode.
     */
    @Override
    public void saveState() {
        super.saveState();
        save(Constants.EXTRAS.USERNAME, binding.tilEmailPhone.getEditText().getText().toString());
        save(Constants.EXTRAS.PASSWORD, binding.tilPassword.getEditText().getText().toString());
        if (!signInViewModel.getSignInByPhone().getValue()) {
            save(Constants.EXTRAS.SIGN_IN_WITH_PHONE, "NO");
        } else {
            save(Constants.EXTRAS.SIGN_IN_WITH_PHONE, "YES");
        }
    }

    @Override
    public void updateState() {
        super.saveState();
        // Refills the email and password fields right away.
        binding.etEmailPhone.setText(get(Constants.EXTRAS.USERNAME));
        binding.etPassword.setText(get(Constants.EXTRAS.PASSWORD));
        // The mode is re-applied only when the activity intent carries the phone-mode extra, after
        // a 100 ms delay on a Handler for the current thread. "NO" selects email mode. Any other
        // value selects phone mode, unless QDPP is on.
        if (getActivity().getIntent().hasExtra(Constants.EXTRAS.SIGN_IN_WITH_PHONE)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (signInViewModel != null)
                        if (get(Constants.EXTRAS.SIGN_IN_WITH_PHONE).equals("NO")) {
                            signInViewModel.setSignInWithPhone(false);
                        } else {
                            signInViewModel.setSignInWithPhone(!isQDPP);
                        }

                }
            }, 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment resets the shared auth type to sign in.
        authViewModel.setAuthType(AuthType.SIGN_IN);
        // Outside QDPP mode, a visible password layout is hidden when fewer than 7 characters are
        // typed, matching the text watcher's rule.
        if (binding.etPhoneNumber.length() < 7) {
            if (binding.lytPassword.isShown()&&!isQDPP)
                hide(binding.lytPassword);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
