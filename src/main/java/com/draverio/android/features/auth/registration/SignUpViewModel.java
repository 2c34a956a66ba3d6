/*
 * Checks the sign-up form held in a SignUpModel and publishes the outcome as a SignUpFormModel of
 * string-resource error ids through LiveData. Callers fill the model through getSignUpModel or
 * setSignUpModel before calling validate. A second later the published value is reset to null, so
 * observers must accept a null form model. validate uses a Handler bound to the calling thread, so
 * it has to run on a thread with a Looper, normally the main thread.
 */
package com.draverio.android.features.auth.registration;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.features.auth.model.SignUpFormModel;
import com.draverio.android.features.auth.model.SignUpModel;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;

public class SignUpViewModel extends ViewModel {

    private SignUpModel signUpModel = new SignUpModel();
    private MutableLiveData<SignUpModel> signUpModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<SignUpFormModel> signUpFormModelMutableLiveData = new MutableLiveData<>();

    public SignUpViewModel() {
    }

    /**
     * Each field is checked for the empty case first, and for a format rule only when it is not
     * empty, so a field gets at most one error. For example, the name "Al" is not empty but
     * shorter than 3, so it gets invalid_name.
     */
    public void validate() {
        SignUpFormModel signUpFormModel = new SignUpFormModel();

        if (StringUtil.isNullOrEmpty(signUpModel.getName())) {
            signUpFormModel.setNameError(R.string.empty_name);
        }
        if (!StringUtil.isNullOrEmpty(signUpModel.getName()) && signUpModel.getName().length() < 3) {
            signUpFormModel.setNameError(R.string.invalid_name);
        }
        if (StringUtil.isNullOrEmpty(signUpModel.getMobile())) {
            signUpFormModel.setPhoneError(R.string.empty_mobile);
        }
        if (StringUtil.isNullOrEmpty(signUpModel.getCountryCode())) {
            signUpFormModel.setCountryCodeError(R.string.empty_code);
        }
        // The phone number is validated on the model's getPhone() value, and only when both the
        // country code and the mobile are present. Otherwise the empty-field errors above stand
        // alone.
        if (!StringUtil.isNullOrEmpty(signUpModel.getCountryCode()) && !StringUtil.isNullOrEmpty(signUpModel.getMobile()) && !Validation.isValidPhoneNumber(signUpModel.getPhone())) {
            signUpFormModel.setPhoneError(R.string.phone_inavlid);
        }

        if (StringUtil.isNullOrEmpty(signUpModel.getPassword())) {
            signUpFormModel.setPasswordError(R.string.empty_password);
        }
        if (!StringUtil.isNullOrEmpty(signUpModel.getPassword()) && signUpModel.getPassword().length() < 6) {
            signUpFormModel.setPasswordError(R.string.password_invalid_sign_up);
        }
        if (StringUtil.isNullOrEmpty(signUpModel.getConfirmPassword())) {
            signUpFormModel.setConfirmPasswordError(R.string.empty_confirm_password_error);
        }
        // A mismatch is reported only when both passwords are non-empty. So "abc" typed twice gets
        // only the length error on the password field, with no confirm error.
        if (!StringUtil.isNullOrEmpty(signUpModel.getPassword()) && !StringUtil.isNullOrEmpty(signUpModel.getConfirmPassword()) && !signUpModel.getPassword().equals(signUpModel.getConfirmPassword())) {
            signUpFormModel.setConfirmPasswordError(R.string.confirm_password_error);
        }
        if (!signUpModel.isTermsChecked()) {
            signUpFormModel.setTermsError(R.string.error_terms);
        }
        // setValue delivers the result synchronously to active observers, before the delayed reset
        // below.
        signUpFormModelMutableLiveData.setValue(signUpFormModel);
        // After 1000 ms the value is cleared to null. A later observer, such as one attached after
        // the screen is recreated, then receives null instead of replaying old errors.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                signUpFormModelMutableLiveData.postValue(null);
            }
        }, 1000);

    }

    public MutableLiveData<SignUpFormModel> getSignUpFormModel() {
        return signUpFormModelMutableLiveData;
    }

    public SignUpModel getSignUpModel() {
        return signUpModel;
    }

    public void setSignUpModel(SignUpModel signUpModel) {
        this.signUpModel = signUpModel;
    }
}
