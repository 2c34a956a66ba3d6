/*
 * Screen that asks for a phone number before verification. The country selected in the
 * activity-scoped AuthViewModel fills the country-code field and loads a flag image from the app
 * assets. Tapping the flag or the code field opens CountryActivity to choose another country. The
 * verify button joins the code and number, validates the result and slides in a
 * VerificationFragment with it, or shows a toast when it is invalid. On setup it also marks the
 * shared SignInViewModel as signing in with a phone.
 */
package com.draverio.android.features.auth.verification;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.GenericTextWatcher;
import com.draverio.android.databinding.FragmentGetPhoneNumberBinding;
import com.draverio.android.features.auth.AuthViewModel;
import com.draverio.android.features.auth.login.SignInViewModel;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.features.countryCodeSelection.CountryActivity;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.Validation;
import com.facebook.CallbackManager;

import java.io.IOException;
import java.io.InputStream;

public class GetPhoneNumberFragment extends BaseFragment implements View.OnClickListener {

    private AuthViewModel authViewModel;
    private SignInViewModel signInViewModel;
    private FragmentGetPhoneNumberBinding binding;

    public static GetPhoneNumberFragment newInstance() {
        return new GetPhoneNumberFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_phone_number, container, false);
        return binding.getRoot();
    }

    private CallbackManager callbackManager;

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        signInViewModel = ViewModelProviders.of(getActivity()).get(SignInViewModel.class);
        binding.btnVerify.setOnClickListener(this);
        binding.etCountryCode.setOnClickListener(this);
        binding.lytFlag.setOnClickListener(this);
        binding.flag.setOnClickListener(this);
        binding.etPhoneNumber.addTextChangedListener(new GenericTextWatcher(binding.tilPhoneNumber));
        // This runs each time the activity is created, so the phone sign-in mode is set again
        // whenever this screen is rebuilt.
        signInViewModel.setSignInWithPhone(true);
        authViewModel.getCountry().observe(this, new Observer<Country>() {
            @Override
            public void onChanged(Country country) {
                // A null country leaves the current code and flag unchanged.
                if (country != null) {
                    binding.etCountryCode.setText(country.getCountryCode());
                    try {
                        // The asset name comes from the lowercased country initials, so initials
                        // "GB" load "flags/gb.png". A missing file raises IOException and leaves
                        // the previous flag shown.
                        InputStream ims = getActivity().getAssets().open("flags/" + country.getCountryInitials().toLowerCase() + ".png");
                        Drawable d = Drawable.createFromStream(ims, null);
                        binding.flag.setImageDrawable(d);
                        ims.close();
                    } catch (IOException ex) {
                        // a missing flag image is ignored
                    }
                    // Focus moves to the code field without opening the keyboard.
                    requestFocusWithoutKeyboard(binding.etCountryCode);
                }
            }
        });
        AnalyticsUtils.logScreen(getActivity(), "get_phone_number");
    }

    @Override
    public void onClick(View v) {
        hideKeyboard();
        switch (v.getId()) {
            case R.id.btnVerify:
                // The same joined string that passed validation is passed to VerificationFragment.
                if (Validation.isValidPhoneNumber(getPhone())) {
                    FragmentHandler.addFragmentWithSlide(getActivity(), VerificationFragment.newInstance(getPhone(), true));
                } else {
                    showLongToast(getString(R.string.phone_inavlid));
                }
                break;

            // All three views fall through to the same case, so each one opens the country picker.
            case R.id.lytFlag:
            case R.id.flag:
            case R.id.etCountryCode:
                CountryActivity.start(getActivity());
                // The slide-in-from-bottom animation is applied to the CountryActivity just
                // started.
                setTransition(R.anim.slide_in_from_bottom);
                break;
        }
    }

    public String getPhone() {
        // The code and the number are joined without a separator, so "+1" and "5550100" give
        // "+15550100".
        return fetch(binding.etCountryCode) + fetch(binding.etPhoneNumber);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
