/*
 * Runs the forgot-password screen. It wires click and text listeners onto the inflated layout,
 * checks either the email field or the country code plus phone number, and passes the chosen
 * identifier to AuthViewModel.forgotPassword. Both view models come from the host activity. This
 * lets the country observed from AuthViewModel and the auth-type switches be shared with the
 * activity's other screens. onCreateView must create the binding before onActivityCreated attaches
 * listeners and observers to it.
 */
package com.draverio.android.features.auth.forgotPassword;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.GenericTextWatcher;
import com.draverio.android.databinding.FragmentForgotPasswordBinding;
import com.draverio.android.features.auth.AuthViewModel;
import com.draverio.android.features.auth.model.AuthType;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.features.countryCodeSelection.CountryActivity;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;

import java.io.IOException;
import java.io.InputStream;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener {

    private AuthViewModel authViewModel;
    private ForgotPasswordViewModel forgotPasswordViewModel;
    /**
     * Set in onCreateView. Every listener and observer below reads views through it, so none of
     * them may run before the view is inflated.
     */
    private FragmentForgotPasswordBinding binding;

    public static ForgotPasswordFragment newInstance() {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to the activity, not the fragment. They outlive this
        // fragment and are the same instances other fragments of the activity receive.
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        forgotPasswordViewModel = ViewModelProviders.of(getActivity()).get(ForgotPasswordViewModel.class);
        binding.btnForgotPassword.setOnClickListener(this);
        binding.btnSignIn.setOnClickListener(this);
        binding.btnSignUp.setOnClickListener(this);
        binding.etCountryCode.setOnClickListener(this);
        binding.lytFlag.setOnClickListener(this);
        binding.flag.setOnClickListener(this);
        binding.etEmailPhone.addTextChangedListener(new GenericTextWatcher(binding.tilEmailPhone));
        // Error values are string resource ids, with 0 meaning valid. Each posted 0 sends one
        // forgot-password request with the raw email field text.
        forgotPasswordViewModel.isValidEmailPhone().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer emailError) {
                binding.tilEmailPhone.setErrorEnabled(emailError != 0);
                binding.tilEmailPhone.setError(fetch(emailError));
                if (emailError == 0) {
                    authViewModel.forgotPassword(fetch(binding.etEmailPhone));
                }
            }
        });
        authViewModel.getCountry().observe(this, new Observer<Country>() {
            @Override
            public void onChanged(@Nullable Country country) {
                if (country != null) {
                    binding.etCountryCode.setText(country.getCountryCode());
                    try {
                        // The flag asset is named after the lowercased country initials, so
                        // initials "KW" open flags/kw.png. A missing asset throws IOException,
                        // which is ignored, so the previous flag stays.
                        final InputStream inputStream = getActivity().getAssets().open("flags/" + country.getCountryInitials().toLowerCase() + ".png");
                        Drawable drawable = Drawable.createFromStream(inputStream, null);
                        binding.flag.setImageDrawable(drawable);
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }

                // This runs on every emission, including a null country.
                requestFocusWithoutKeyboard(binding.etCountryCode);
            }
        });
        // The not-registered footer is hidden while the soft keyboard is open and shown again when
        // it closes.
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
        AnalyticsUtils.logScreen(getActivity(), "forgot_password");
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled, including clicks that open the
        // country picker.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.btnSignIn:
                // The fragment is popped first and then the shared auth type is set. btnSignUp
                // only sets the type and leaves this fragment on the stack.
                FragmentHandler.pop(this);
                authViewModel.setAuthType(AuthType.SIGN_IN);
                break;
            case R.id.btnSignUp:
                authViewModel.setAuthType(AuthType.SIGN_UP);
                break;
            case R.id.btnForgotPassword:
                if (isValid()) {
                    // If the combined code and number pass phone validation, they are sent.
                    // Otherwise the email field text is sent, even when the phone field also holds
                    // text.
                    authViewModel.forgotPassword(Validation.isValidPhoneNumber(getPhoneNumber()) ? getPhoneNumber() : fetch(binding.etEmailPhone));
                }
                break;
            case R.id.lytFlag:
            case R.id.flag:
            case R.id.etCountryCode:
                // The flag image, its layout and the code field all open the same country picker
                // with a slide-in from the bottom.
                CountryActivity.start(getActivity());
                setTransition(R.anim.slide_in_from_bottom);
                break;
        }
    }

    /**
     * Clears both field errors, then checks four cases. Both fields empty fails, with the
     * empty-mobile error on the phone field. Both filled fails only when neither the phone nor the
     * email is valid, and then marks both. Only the phone filled requires a valid phone, and only
     * the email filled requires a valid email. Any case that does not fail returns true.
     */
    public boolean isValid() {
        binding.etPhoneNumber.setError(null);
        binding.etEmailPhone.setError(null);
        if (StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString())
                && StringUtil.isNullOrEmpty(binding.etEmailPhone.getText().toString())) {
            binding.etPhoneNumber.setError(getString(R.string.empty_mobile));
            return false;
        } else if (!StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString())
                && !StringUtil.isNullOrEmpty(binding.etEmailPhone.getText().toString())) {
            // With both fields filled, one valid value is enough, and the invalid one gets no
            // error.
            if (!Validation.isValidPhoneNumber(getPhoneNumber()) && !Validation.isValidEmail(binding.etEmailPhone.getText().toString())) {
                binding.etPhoneNumber.setError(getString(R.string.phone_inavlid));
                binding.etEmailPhone.setError(getString(R.string.email_invalid));
                return false;
            }
        } else if (!StringUtil.isNullOrEmpty(binding.etPhoneNumber.getText().toString())) {
            if (!Validation.isValidPhoneNumber(getPhoneNumber())) {
                binding.etPhoneNumber.setError(getString(R.string.phone_inavlid));
                return false;
            }
        } else {
            if (!Validation.isValidEmail(binding.etEmailPhone.getText().toString())) {
                binding.etEmailPhone.setError(getString(R.string.email_invalid));
                return false;
            }
        }

        return true;
    }

    public String getPhoneNumber() {
        // The parts are joined with no separator, so "44" and "7700900123" become "447700900123".
        // The number is validated and sent in this combined form.
        return binding.etCountryCode.getText().toString() + binding.etPhoneNumber.getText().toString();
    }

}
