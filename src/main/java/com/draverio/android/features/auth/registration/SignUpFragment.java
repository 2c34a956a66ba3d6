/*
 * Runs the sign-up screen. It inflates the layout with data binding, chooses which form sections
 * to show from a stored "QDPP" flag or the "KW" country code in AppState, wires click and text
 * listeners, and observes AuthViewModel and SignUpViewModel LiveData to fill, lock and validate
 * fields. On a normal submit it builds a SignUpModel and asks SignUpViewModel to validate it. The
 * form-model observer then either checks whether the user exists, which leads to phone
 * verification, or signs up directly when no OTP is needed. The QDPP path validates trial ID and
 * passwords locally. saveState, updateState and canGoBack cover field persistence and back
 * navigation between the login-method choice and the form.
 */
package com.draverio.android.features.auth.registration;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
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
import com.draverio.android.databinding.FragmentSignUpBinding;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.auth.AuthViewModel;
import com.draverio.android.features.auth.model.AuthType;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.features.auth.model.SignUpFormModel;
import com.draverio.android.features.auth.model.SignUpModel;
import com.draverio.android.features.auth.model.SignUpQDPP;
import com.draverio.android.features.auth.verification.VerificationFragment;
import com.draverio.android.features.common.InAppBrowserActivity;
import com.draverio.android.features.countryCodeSelection.CountryActivity;
import com.draverio.android.model.Patient;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.Reader;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;

import java.io.IOException;
import java.io.InputStream;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * The fragment is its own click listener, and onClick dispatches on the clicked view's id, so
 * every id registered in onActivityCreated needs a matching case there.
 */
public class SignUpFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Both view models are fetched from the host activity's provider, so their LiveData and stored
     * models outlive this fragment's view and are shared with anything else that asks the same
     * activity for them.
     */
    private AuthViewModel authViewModel;
    private SignUpViewModel signUpViewModel;
    FragmentSignUpBinding binding;
    /**
     * Read once in onActivityCreated and stays false if reading the preference throws; it decides
     * which branch the sign-up button takes.
     */
    boolean isQDPP = false;
    /**
     * Set just before a normal submit's validation and cleared when a valid form model arrives, so
     * only a submit from this screen moves on to the user check or sign-up.
     */
    private boolean submitPending;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view models are created here rather than in onCreateView because they need the
        // activity, and every observer registered below depends on them.
        authViewModel = ViewModelProviders.of(getActivity()).get(AuthViewModel.class);
        signUpViewModel = ViewModelProviders.of(getActivity()).get(SignUpViewModel.class);


        try {
            // QDPP mode hides the social buttons, the code/no-code choice and the name, phone and
            // email fields, and shows only trial ID plus the two password fields.
            isQDPP = Preferences.getBoolean("QDPP");
            if (isQDPP) {
                hide(binding.andSeparator);
                hide(binding.socialFB);
                hide(binding.socialG);

                // The phone/trial label is reused to show the trial-ID text in this mode.
                binding.tvPhoneTrial.setText(R.string.trial_id);
                hide(binding.codeNoCode, binding.lytCode, binding.btnSaveCode, binding.lytLoginMethod, binding.tilName,
                        binding.phoneLayout, binding.tilEmail);

                show(binding.tilTrialID, binding.tilPassword, binding.tilConfirmPassword);
                AnimUtil.showWithAnimation(getActivity(), binding.form, R.anim.slide_in_right);
                AnimUtil.showWithAnimation(getActivity(), binding.btnSignUp);
            } else if (AppState.getDetailsIP().getCountryCode().equalsIgnoreCase("KW")) {
                hide(binding.andSeparator);
                hide(binding.socialFB);
                hide(binding.socialG);
                hide(binding.codeNoCode, binding.lytCode, binding.btnSaveCode, binding.lytLoginMethod);
                AnimUtil.showWithAnimation(getActivity(), binding.form, R.anim.slide_in_right);
                AnimUtil.showWithAnimation(getActivity(), binding.btnSignUp);
            } else {
                // Otherwise the social buttons stay visible and the form appears only after the
                // user picks a login method.
                show(binding.andSeparator);
                show(binding.socialFB);
                show(binding.socialG);
            }
        } catch (Exception e) {

        }

        // Set On Click Listeners
        binding.btnSignIn.setOnClickListener(this);
        binding.btnSignUp.setOnClickListener(this);
        binding.btnHaveInviteCode.setOnClickListener(this);
        binding.etCountryCode.setOnClickListener(this);
        binding.lytFlag.setOnClickListener(this);
        binding.flag.setOnClickListener(this);
        binding.tvTerms.setOnClickListener(this);

        binding.btnWithCode.setOnClickListener(this);
        binding.btnWithoutCode.setOnClickListener(this);
        binding.btnSaveCode.setOnClickListener(this);
        binding.signUpWithPhone.setOnClickListener(this);

        // Highlight the terms part of the terms text
        Spannable spannableString = new SpannableString(binding.tvTerms.getText().toString());
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary)),
                binding.tvTerms.getText().toString().indexOf(getString(R.string.terms_highlighted)),
                binding.tvTerms.getText().toString().indexOf(getString(R.string.terms_highlighted)) + getString(R.string.terms_highlighted).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTerms.setText(spannableString);


        binding.etName.addTextChangedListener(new GenericTextWatcher(binding.tilName));
        binding.etEmail.addTextChangedListener(new GenericTextWatcher(binding.tilEmail));
        binding.etCountryCode.addTextChangedListener(new GenericTextWatcher(binding.tilCountryCode));
        binding.etPhoneNumber.addTextChangedListener(new GenericTextWatcher(binding.tilPhoneNumber));
        // The password field gets both a GenericTextWatcher and the anonymous watcher below, which
        // also clears its layout error.
        binding.etPassword.addTextChangedListener(new GenericTextWatcher(binding.tilPassword));


        // Remove the password error while typing
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Disabling the error on every edit removes a password error set by the form-model
                // observer as soon as the user types again.
                binding.tilPassword.setErrorEnabled(false);
            }
        });


        binding.etConfirmPassword.addTextChangedListener(new GenericTextWatcher(binding.tilConfirmPassword));



        /**
         * Listening to invitation code text change
         * Validate the code once it has four characters
         */
        binding.etInvitationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation fires only when the length becomes exactly 4. Typing a fifth
                // character does not re-trigger it, but deleting back to four characters does.
                if (s.length() == 4) {
                    authViewModel.validateInvitationCode(s.toString());
                    hideKeyboard();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * Listening to referral text change
         * Validate the referral code once it is complete
         */
        binding.etReferral.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Add hyphen if not present
                if (s.length() == 4 && !s.toString().contains("-")) {
                    // Inserts a hyphen after the third character. For example, "ABCD" becomes
                    // "ABC-D". The nested onTextChanged caused by setText sees the hyphen and does
                    // not loop.
                    binding.etReferral.setText(s.subSequence(0, 3) + "-" + s.charAt(3));
                    // Puts the cursor after the inserted character: the old length 4 plus 1 gives
                    // position 5, the end of "ABC-D".
                    binding.etReferral.setSelection(s.length() + 1);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count of 10 includes the auto-inserted hyphen, and the code is checked once
                // the field reaches that length after each edit.
                if (getReferralCode().length() == 10) {
                    hideKeyboard();
                    authViewModel.validateReferralCode(getReferralCode());
                }
            }
        });

        // A non-empty code from AuthViewModel is written into the field. When it has four
        // characters, the invitation watcher above validates it.
        authViewModel.getCode().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (!StringUtil.isNullOrEmpty(s)) {
                    binding.etInvitationCode.setText(s);
                }
            }
        });

        // A known patient locks the invitation code and pre-fills and disables each of name, email
        // and phone that has a value. Empty values leave their fields editable.
        authViewModel.getPatient().observe(this, new Observer<Patient>() {
            @Override
            public void onChanged(@Nullable Patient patient) {
                if (patient != null) {
                    binding.etInvitationCode.setEnabled(false);
                    if (!StringUtil.isNullOrEmpty(patient.getName())) {
                        binding.etName.setText(patient.getName());
                        binding.etName.setEnabled(false);
                    }

                    if (!StringUtil.isNullOrEmpty(patient.getEmail())) {
                        binding.etEmail.setText(patient.getEmail());
                        binding.etEmail.setEnabled(false);
                    }
                    if (!StringUtil.isNullOrEmpty(patient.getPhone())) {
                        String phoneNumber = patient.getPhone();
                        Country country = Reader.getCountry(getActivity(), phoneNumber);
                        // Strips the detected country code from the stored number. For example,
                        // code "+1" and phone "+15551234" leave "5551234" in the phone field,
                        // while the code goes into its own field.
                        phoneNumber = phoneNumber.replace(country.getCountryCode(), "");
                        binding.etPhoneNumber.setText(phoneNumber);
                        binding.etPhoneNumber.setEnabled(false);
                        binding.etCountryCode.setText(country.getCountryCode());
                        binding.etCountryCode.setEnabled(false);
                        authViewModel.setCountry(country);
                    }

                }
            }
        });

        // A refresh empties and re-enables the phone field and resets the country code field to
        // "+974".
        authViewModel.getRefreshSignUp().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean clear) {
                if (clear) {
                    binding.etPhoneNumber.setText("");
                    binding.etPhoneNumber.setEnabled(true);
                    binding.etCountryCode.setText("+974");
                    binding.etCountryCode.setEnabled(true);
                }
            }
        });

        // Validate Fields
        signUpViewModel.getSignUpFormModel().observe(getViewLifecycleOwner(), new Observer<SignUpFormModel>() {
            @Override
            public void onChanged(@Nullable SignUpFormModel formModel) {
                // Name and phone errors are written only when present, so this observer never
                // clears an existing error on those two fields.
                if (formModel != null) {
                    if (!StringUtil.isNullOrEmpty(fetch(formModel.getNameError())))
                        binding.etName.setError(fetch(formModel.getNameError()));

                    if (!StringUtil.isNullOrEmpty(fetch(formModel.getPhoneError())))
                        binding.etPhoneNumber.setError(fetch(formModel.getPhoneError()));


                    // Error values are resource ids where 0 means no error. Enabling errors only
                    // when non-zero keeps the password layouts free of empty error space.
                    binding.tilPassword.setErrorEnabled(formModel.getPasswordError() != 0);
                    binding.tilPassword.setError(fetch(formModel.getPasswordError()));

                    binding.tilConfirmPassword.setErrorEnabled(formModel.getConfirmPasswordError() != 0);
                    binding.tilConfirmPassword.setError(fetch(formModel.getConfirmPasswordError()));

                    binding.tvTermsError.setText(fetch(formModel.getTermsError()));
                    // The terms error line is shown only for a positive id and collapsed
                    // otherwise.
                    binding.tvTermsError.setVisibility(formModel.getTermsError() > 0 ? View.VISIBLE : View.GONE);



                    // Only a form submitted from this screen starts the check or the sign-up.
                    if (formModel.isValid() && submitPending) {
                        // The flag is cleared before dispatching, so a later delivery of the same
                        // valid model, such as when observing restarts, does not submit twice.
                        submitPending = false;
                        // With OTP required, the phone is checked first and the answer comes back
                        // through sendOtpForSignUp. Without OTP, the validated model is sent
                        // straight to signUp.
                        if (!authViewModel.isNoOTP())
                            authViewModel.checkIfUserExists(signUpViewModel.getSignUpModel().getPhone());
                        else
                            authViewModel.signUp(signUpViewModel.getSignUpModel());
                    }
                }
            }
        });

        authViewModel.sendOtpForSignUp().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isValid) {
                if (isValid != null) {
                    // True moves on to phone verification, and false means the phone already
                    // belongs to an account.
                    if (isValid) {
                        verifyPhone();
                    } else {
                        showLongToast(getString(R.string.user_already_exists));
                    }

                    // Resetting to null after handling keeps a re-observed LiveData from
                    // re-opening verification or repeating the toast. The null check above ignores
                    // that reset value.
                    authViewModel.setSendOtpForSignUp(null);
                }
            }
        });


        authViewModel.getCountry().observe(this, new Observer<Country>() {
            @Override
            public void onChanged(@Nullable Country country) {
                if (country != null) {
                    // The selected country updates the code field and loads its flag image from
                    // the app assets.
                    binding.etCountryCode.setText(country.getCountryCode());

                    try {
                        // The asset name is the lowercased country initials. For example, initials
                        // "AB" load "flags/ab.png". A missing file ends in the IOException branch
                        // and leaves the previous flag in place.
                        InputStream ims = getActivity().getAssets().open("flags/" + country.getCountryInitials().toLowerCase() + ".png");
                        Drawable d = Drawable.createFromStream(ims, null);
                        binding.flag.setImageDrawable(d);
                        ims.close();
                    } catch (IOException ex) {

                    }
                }

                // Focus moves to the country code field on every emission, including null, without
                // opening the keyboard.
                requestFocusWithoutKeyboard(binding.etCountryCode);
            }
        });

        authViewModel.getReferralError().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String error) {
                // The referral error label is hidden for a null or empty message. This empty state
                // is also what lets the save-code and sign-up clicks proceed.
                if (StringUtil.isNullOrEmpty(error)) {
                    hide(binding.tvErrorReferral);
                } else {
                    show(binding.tvErrorReferral);
                    binding.tvErrorReferral.setText(error);
                }
            }
        });

        // Check for incoming Extras
        // for default data
        if (getActivity().getIntent().hasExtra(Constants.EXTRAS.PATIENT)) {
            // Default data from the launching intent goes into AuthViewModel, whose patient and
            // code observers above then pre-fill and lock fields. The two extras are deleted
            // afterwards.
            Patient patient = (Patient) getActivity().getIntent().getSerializableExtra(Constants.EXTRAS.PATIENT);
            String code = getActivity().getIntent().getStringExtra(Constants.EXTRAS.PRE_INVITATION_CODE);
            authViewModel.setPatient(patient);
            authViewModel.setCode(code);
            delete(Constants.EXTRAS.PATIENT);
            delete(Constants.EXTRAS.PRE_INVITATION_CODE);
        }


        // Hide the already-registered layout while the keyboard is open
        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // The already-registered section is hidden while the keyboard is open and shown
                // again when it closes.
                if (isOpen){
                    try {
                        binding.alreadyRegisteredLayout.setVisibility(View.GONE);
                    }catch (Exception e){}
                }
                else{
                    binding.alreadyRegisteredLayout.setVisibility(View.VISIBLE);
                }
            }
        });




        // On click listener to accept terms
        binding.tvTermsCh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the terms label toggles the checkbox as if the box itself were tapped.
                binding.chTerms.performClick();
            }
        });

        AnalyticsUtils.logScreen(getActivity(), "sign_up");
    }

    /**
     * Returns the raw referral text, including the inserted hyphen.
     */
    public String getReferralCode() {
        return binding.etReferral.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any click is handled, whichever view was tapped.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.btnSignIn:
                // Switches the shared auth type to sign-in before the activity shows its bio-auth
                // flow.
                authViewModel.setAuthType(AuthType.SIGN_IN);
                ((AuthActivity) getActivity()).showBioAuth();
                break;
            case R.id.signUpWithPhone:
                // Same transition as the "KW" branch: the choice sections go away and the form and
                // sign-up button slide in.
                hide(binding.codeNoCode, binding.lytCode, binding.btnSaveCode, binding.lytLoginMethod);
                AnimUtil.showWithAnimation(getActivity(), binding.form, R.anim.slide_in_right);
                AnimUtil.showWithAnimation(getActivity(), binding.btnSignUp);
                break;
            case R.id.btnSignUp:
                if (isQDPP) {
                    // Each QDPP field is checked independently, so all errors show at once instead
                    // of stopping at the first failure.
                    String trialIDStr = fetch(binding.etTrialID);
                    String passwordStr = fetch(binding.etPassword);
                    String confirmPasswordStr = fetch(binding.etConfirmPassword);
                    boolean isValid = true;
                    if (!Validation.isValidTrialID(trialIDStr)) {
                        binding.tilTrialID.setError(getString(R.string.please_enter_correct_trial_id));
                        isValid = false;
                    } else {
                        binding.tilTrialID.setErrorEnabled(false);
                    }

                    if (StringUtil.isNullOrEmpty(passwordStr)) {
                        binding.tilPassword.setError(getString(R.string.empty_password));
                        isValid = false;
                    } else if (!StringUtil.isNullOrEmpty(passwordStr) && passwordStr.length() < 6) {
                        binding.tilPassword.setError(getString(R.string.password_invalid_sign_up));
                        isValid = false;
                    } else {
                        binding.tilPassword.setErrorEnabled(false);
                    }

                    if (StringUtil.isNullOrEmpty(confirmPasswordStr)) {
                        binding.tilConfirmPassword.setError(getString(R.string.empty_confirm_password_error));
                        isValid = false;
                    } else if (!StringUtil.isNullOrEmpty(passwordStr) && !StringUtil.isNullOrEmpty(confirmPasswordStr) && !passwordStr.equals(confirmPasswordStr)) {
                        binding.tilConfirmPassword.setError(getString(R.string.confirm_password_error));
                        isValid = false;
                    } else {
                        binding.tilConfirmPassword.setErrorEnabled(false);
                    }

                    // An unchecked terms box sets the terms message and blocks submission. The
                    // visibility line below shows or hides that message from the checkbox state.
                    if (!binding.chTerms.isChecked()) {
                        binding.tvTermsError.setText(R.string.error_terms);
                        isValid = false;
                    }

                    binding.tvTermsError.setVisibility(binding.chTerms.isChecked() ?
                            View.GONE : View.VISIBLE);

                    // A SignUpQDPP with trial ID and password is sent only when every check above
                    // passed.
                    if (binding.chTerms.isChecked() && isValid) {
                        SignUpQDPP qdppSignUpModel = new SignUpQDPP(trialIDStr, passwordStr);
                        authViewModel.signUp(qdppSignUpModel);
                    }
                } else {

                    // A normal submit is ignored while a referral error is showing.
                    if (StringUtil.isNullOrEmpty(authViewModel.getReferralError().getValue())) {
                        // Fixed password for sign up without a password
                        binding.etPassword.setText("PLACEHOLDER_PASSWORD");
                        binding.etConfirmPassword.setText("PLACEHOLDER_PASSWORD");

                        // The country code and phone are trimmed before being stored in the model,
                        // and the referral code is passed with its hyphen.
                        SignUpModel signUpModel = new SignUpModel(fetch(binding.etName), fetch(binding.etEmail),
                                fetch(binding.etPassword), fetch(binding.etConfirmPassword), fetch(binding.etInvitationCode),
                                fetch(binding.etCountryCode).trim(), fetch(binding.etPhoneNumber).trim(), binding.chTerms.isChecked(), getReferralCode());




                        // Set it to our view model
                        signUpViewModel.setSignUpModel(signUpModel);
                        // Validate values before signup
                        submitPending = true;
                        // The validation result arrives through the form-model observer, which
                        // acts on it only because submitPending was set first.
                        signUpViewModel.validate();
                    }
                }
                break;
            case R.id.etCountryCode:
            case R.id.flag:
            case R.id.lytFlag:
                // The country code field, the flag and its container all open the country picker
                // with a slide-from-bottom transition.
                CountryActivity.start(getActivity());
                setTransition(R.anim.slide_in_from_bottom);
                break;
            case R.id.tvTerms:
                // Opens the terms page in the in-app browser using the URL from Constants.
                InAppBrowserActivity.start(getActivity(), getString(R.string.terms_of_service), Constants.URL.get(Constants.URL.TERMS_AND_CONDITIONS));
                break;
            case R.id.btnWithCode:
                // Choosing "with code" swaps the code/no-code choice for the code box and its save
                // button.
                hide(binding.codeNoCode);
                AnimUtil.showWithAnimation(getActivity(), binding.lytCode);
                AnimUtil.showWithAnimation(getActivity(), binding.btnSaveCode);
                break;
            case R.id.btnWithoutCode:
                // Choosing "without code" skips the code box and goes straight to the login-method
                // choice.
                hide(binding.codeNoCode, binding.lytCode, binding.btnSaveCode);
                AnimUtil.showWithAnimation(getActivity(), binding.lytLoginMethod, R.anim.slide_in_right);
                break;
            case R.id.btnSaveCode:
                // The referral code is stored in AuthViewModel and the screen advances only when
                // no referral error is showing. Otherwise the click does nothing.
                if (StringUtil.isNullOrEmpty(authViewModel.getReferralError().getValue())) {
                    // Hide code box
                    hide(binding.codeNoCode, binding.lytCode, binding.btnSaveCode);
                    // Show login methods
                    AnimUtil.showWithAnimation(getActivity(), binding.lytLoginMethod, R.anim.slide_in_right);
                    authViewModel.setReferralCode(getReferralCode());
                }

                break;
        }
    }

    /**
     * Adds the verification fragment through FragmentHandler. It is called from the
     * sendOtpForSignUp observer once the phone check comes back true.
     */
    public void verifyPhone() {
        FragmentHandler.addFragment(getActivity(), VerificationFragment.newInstance());
    }

    @Override
    public void saveState() {
        // Copies each field's current text into the BaseFragment store under its Constants.EXTRAS
        // key. updateState reads these back.
        super.saveState();

        save(Constants.EXTRAS.FULL_NAME, binding.etName.getText().toString());
        save(Constants.EXTRAS.EMAIL, binding.etEmail.getText().toString());
        save(Constants.EXTRAS.PHONE, binding.etPhoneNumber.getText().toString());
        save(Constants.EXTRAS.COUNTRY_CODE, binding.etCountryCode.getText().toString());
        save(Constants.EXTRAS.SIGN_UP_PASSWORD, binding.etPassword.getText().toString());
        save(Constants.EXTRAS.CONFIRM_PASSWORD, binding.etConfirmPassword.getText().toString());
        save(Constants.EXTRAS.INVITATION_CODE, binding.etInvitationCode.getText().toString());
    }

    @Override
    public void updateState() {
        super.saveState();

        // Name and email are restored directly from the store.
        binding.etName.setText(get(Constants.EXTRAS.FULL_NAME));
        binding.etEmail.setText(get(Constants.EXTRAS.EMAIL));

        // The country is restored only when a code was stored, and it is set on AuthViewModel
        // after 500 ms. The country observer then refills the code field and flag.
        if (!StringUtil.isNullOrEmpty(get(Constants.EXTRAS.COUNTRY_CODE))) {
            Country country = Reader.getCountry(getActivity(), get(Constants.EXTRAS.COUNTRY_CODE));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (authViewModel != null)
                        authViewModel.setCountry(country);
                }
            }, 500);

        }
        // The stored phone is restored when it has no "+" or starts with "00". For example,
        // "55512345" and "0015551234" come back, while "+15551234" does not.
        if (!get(Constants.EXTRAS.PHONE).contains("+") || get(Constants.EXTRAS.PHONE).startsWith("00"))
            binding.etPhoneNumber.setText(get(Constants.EXTRAS.PHONE));

        binding.etInvitationCode.setText(get(Constants.EXTRAS.INVITATION_CODE));
        // A stored four-character invitation code is revalidated after 1000 ms through the
        // two-argument overload with false.
        if (get(Constants.EXTRAS.INVITATION_CODE) != null && get(Constants.EXTRAS.INVITATION_CODE).length() == 4) {
            final String invitationCode = get(Constants.EXTRAS.INVITATION_CODE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The null check covers a run before onActivityCreated has assigned the view
                    // model.
                    if (authViewModel != null)
                        authViewModel.validateInvitationCode(invitationCode, false);
                }
            }, 1000);

        }

    }


    @Override
    public boolean canGoBack() {
        // Returning true lets back proceed when the login-method choice is already visible.
        if (binding.lytLoginMethod.getVisibility() == View.VISIBLE)
            return true;

        // Otherwise back is consumed: the auth error is cleared, the form sections are hidden, and
        // the login-method choice slides in from the left.
        authViewModel.setError(null);
        hide(binding.form, binding.btnSignUp, binding.tvTermsError, binding.lytCode, binding.btnSaveCode);
        AnimUtil.showWithAnimation(getActivity(), binding.lytLoginMethod, R.anim.slide_in_left);
        return false;
    }
}
