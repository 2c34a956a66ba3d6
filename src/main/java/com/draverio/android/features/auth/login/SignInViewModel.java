/*
 * Validates a sign-in form held in a SignInModel and publishes the result as a SignInFormModel
 * through LiveData. Two Boolean flags pick the mode (trial ID, phone or email), and the trial flag
 * is tested first. Each validate call builds a fresh form, records an R.string id for each failing
 * field, and posts it once at the end, so observers get one result per call. Both flags must be
 * set before validate runs.
 */
package com.draverio.android.features.auth.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.features.auth.model.SignInFormModel;
import com.draverio.android.features.auth.model.SignInModel;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;

public class SignInViewModel extends ViewModel {
    /**
     * The input under validation. Each validate call reads its email/phone and password values at
     * that moment, and setSignInModel swaps in another instance.
     */
    private SignInModel signInModel = new SignInModel();
    private MutableLiveData<SignInModel> signInModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<SignInFormModel> signInFormModelMutableLiveData = new MutableLiveData<>();
    /**
     * Mode flags kept as LiveData. validate unboxes their values, so both must have been set
     * before it is called.
     */
    private final MutableLiveData<Boolean> signInWithPhone = new MutableLiveData<>();
    private final MutableLiveData<Boolean> signInWithTrialID = new MutableLiveData<>();

    public void setSignInWithPhone(boolean flag) {
        signInWithPhone.setValue(flag);
    }

    public void setSignInWithTrialID(boolean flag) {
        signInWithTrialID.setValue(flag);
    }

    /**
     * Runs the mode-specific checks first, then format-based checks on the same input. Every
     * setter call marks the form invalid, and a later call on the same field replaces the earlier
     * code.
     */
    public void validate() {
        SignInFormModel signInFormModel = new SignInFormModel();
        // Trial mode takes priority, so when both flags are true the phone flag is ignored at this
        // step.
        if (signInWithTrialID.getValue()) { // Sign in with trial ID
            if (StringUtil.isNullOrEmpty(signInModel.getEmailPhone()) || !Validation.isValidTrialID(signInModel.getEmailPhone())) {
                signInFormModel.setTrialError(R.string.please_enter_correct_trial_id);
            }
        } else {
            if (!signInWithPhone.getValue()) { // Sign in with email
                if (StringUtil.isNullOrEmpty(signInModel.getEmailPhone())) {
                    signInFormModel.setEmailError(R.string.empty_email);
                }
            } else { // Sign in with phone number
                if (StringUtil.isNullOrEmpty(signInModel.getEmailPhone())) {
                    signInFormModel.setPhoneError(R.string.empty_email);
                }
            }
        }

        // Password rules apply whenever the input is a valid trial ID, whatever the mode. The two
        // cases never both fire: "" gives empty_password, "abc12" (5 chars) gives
        // password_invalid, and "abc123" passes.
        if (!StringUtil.isNullOrEmpty(signInModel.getEmailPhone()) && Validation.isValidTrialID(signInModel.getEmailPhone())) {
            if (StringUtil.isNullOrEmpty(signInModel.getPassword())) {
                signInFormModel.setPasswordError(R.string.empty_password);
            }
            if (!StringUtil.isNullOrEmpty(signInModel.getPassword()) && signInModel.getPassword().length() < 6) {
                signInFormModel.setPasswordError(R.string.password_invalid);
            }
        }

        // The input is classified by format. A valid email, or a numeric string that is also a
        // valid phone number, goes on to the same password rules.
        if (!StringUtil.isNullOrEmpty(signInModel.getEmailPhone()) && Validation.isValidEmail(signInModel.getEmailPhone())) {
            if (StringUtil.isNullOrEmpty(signInModel.getPassword())) {
                signInFormModel.setPasswordError(R.string.empty_password);
            }
            if (!StringUtil.isNullOrEmpty(signInModel.getPassword()) && signInModel.getPassword().length() < 6) {
                signInFormModel.setPasswordError(R.string.password_invalid);
            }
        } else if (!StringUtil.isNullOrEmpty(signInModel.getEmailPhone()) && Validation.isNumeric(signInModel.getEmailPhone())) {
            if (Validation.isValidPhoneNumber(signInModel.getEmailPhone())) {
                if (StringUtil.isNullOrEmpty(signInModel.getPassword())) {
                    signInFormModel.setPasswordError(R.string.empty_password);
                }
                if (!StringUtil.isNullOrEmpty(signInModel.getPassword()) && signInModel.getPassword().length() < 6) {
                    signInFormModel.setPasswordError(R.string.password_invalid);
                }
            } else {
                // The input is numeric but not a valid phone number, so the error goes to the
                // field of the current mode.
                if (signInWithPhone.getValue()) {
                    signInFormModel.setPhoneError(R.string.phone_inavlid);
                } else {
                    signInFormModel.setEmailError(R.string.email_invalid);
                }
            }
        } else {
            // The input is neither email nor numeric. Phone mode flags the phone field and email
            // mode flags the email field; trial mode adds nothing here, because the first step
            // already checked the trial ID.
            if (signInWithPhone.getValue()) {
                signInFormModel.setPhoneError(R.string.phone_inavlid);
            } else if (!signInWithTrialID.getValue()) {
                signInFormModel.setEmailError(R.string.email_invalid);
            }
        }

        // LiveData setValue must run on the main thread. Observers read isValid and the error
        // codes from this form.
        signInFormModelMutableLiveData.setValue(signInFormModel);
    }

    public void clearModel() {
        // Observers receive null here, so they must handle a null form as well as a filled one.
        signInFormModelMutableLiveData.setValue(null);
    }

    public MutableLiveData<Boolean> getSignInByPhone() {
        return signInWithPhone;
    }

    public MutableLiveData<Boolean> getSignInByTrialID() {
        return signInWithTrialID;
    }

    public MutableLiveData<SignInFormModel> getSignInFormModel() {
        return signInFormModelMutableLiveData;
    }

    /**
     * Returns the held instance itself. Changes made through it are what the next validate call
     * sees.
     */
    public SignInModel getSignInModel() {
        return signInModel;
    }

    public void setSignInModel(SignInModel signInModel) {
        this.signInModel = signInModel;
    }
}
