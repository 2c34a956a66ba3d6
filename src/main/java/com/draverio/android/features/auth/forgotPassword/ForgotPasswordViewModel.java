/*
 * Holds the result of checking the forgot-password input as LiveData of a string resource id,
 * where 0 means valid. validate computes the id and posts it with setValue, so it must be called
 * on the main thread.
 */
package com.draverio.android.features.auth.forgotPassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;

public class ForgotPasswordViewModel extends ViewModel {

    private MutableLiveData<Integer> mValidEmailPhone = new MutableLiveData<>();

    /**
     * A valid email gives 0. A non-empty numeric string gives 0 if it is a valid phone number and
     * the phone-invalid id if not. Anything else, including null or empty input, gives the
     * email-invalid id.
     */
    public void validate(String emailPhone) {
        int error = 0;
        if (StringUtil.isNullOrEmpty(emailPhone) || !Validation.isValidEmail(emailPhone)) {

            if(!StringUtil.isNullOrEmpty(emailPhone) && Validation.isNumeric(emailPhone))
            {
                if (!Validation.isValidPhoneNumber(emailPhone)) {
                    error = R.string.phone_inavlid;
                }
            }
            else
            {
                error = R.string.email_invalid;
            }

        }
        mValidEmailPhone.setValue(error);
    }

    public MutableLiveData<Integer> isValidEmailPhone() {
        return mValidEmailPhone;
    }
}
