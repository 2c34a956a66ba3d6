/*
 * Holds the patient whose password is being reset and validates a new password pair for them.
 * validate copies the patient's phone, or their email when there is no phone, into the model. It
 * stores that model for getResetPasswordModel and publishes a ResetPasswordFormModel of
 * string-resource error ids. A patient must be known through setPatient first; without one,
 * validate returns before publishing anything.
 */
package com.draverio.android.features.auth.resetPassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.features.auth.model.ResetPasswordFormModel;
import com.draverio.android.features.auth.model.ResetPasswordModel;
import com.draverio.android.model.Patient;
import com.draverio.android.utils.StringUtil;

public class ResetPasswordViewModel extends ViewModel {

    private Patient patient = null;

    /**
     * LiveData copy of the patient; setPatient pushes only non-null values, so it keeps the last
     * real patient.
     */
    private MutableLiveData<Patient> mPatient = new MutableLiveData<>();

    private ResetPasswordModel resetPasswordModel = new ResetPasswordModel();
    private MutableLiveData<ResetPasswordModel> resetPasswordModelMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ResetPasswordFormModel> resetPasswordFormModelMutableLiveData = new MutableLiveData<>();

    public void setPatient(Patient patient) {
        this.patient = patient;
        if (patient != null) {
            mPatient.setValue(patient);
        }
    }

    public ResetPasswordViewModel() {
    }

    public void validate(ResetPasswordModel model) {
        // Falls back to the last LiveData patient when the plain field is null.
        if (patient == null && mPatient != null && mPatient.getValue() != null) {
            patient = mPatient.getValue();
        }
        if (patient == null) {
            return;
        }
        // The phone takes priority; otherwise the email is used, even if it is null.
        if (!StringUtil.isNullOrEmpty(patient.getPhone())) {
            model.setPhoneNo(patient.getPhone());
        } else {
            model.setEmail(patient.getEmail());
        }
        // The model is stored before the checks, so it is replaced even when the form is invalid;
        // the fragment sends it only when isValid holds.
        setResetPasswordModel(model);

        ResetPasswordFormModel resetPasswordFormModel = new ResetPasswordFormModel();
        if (StringUtil.isNullOrEmpty(model.getPassword())) {
            resetPasswordFormModel.setPasswordError(R.string.empty_password);
        }
        // For example, "abc12" has 5 characters, below the minimum of 6, so it gets
        // password_invalid.
        if (!StringUtil.isNullOrEmpty(model.getPassword()) && model.getPassword().length() < 6) {
            resetPasswordFormModel.setPasswordError(R.string.password_invalid);
        }
        if (StringUtil.isNullOrEmpty(model.getConfirmPassword())) {
            resetPasswordFormModel.setConfirmPasswordError(R.string.empty_confirm_password_error);
        }
        if (!StringUtil.isNullOrEmpty(model.getPassword()) && !StringUtil.isNullOrEmpty(model.getConfirmPassword()) && !model.getPassword().equals(model.getConfirmPassword())) {
            resetPasswordFormModel.setConfirmPasswordError(R.string.confirm_password_error);
        }
        // setValue requires the main thread and notifies active observers synchronously.
        resetPasswordFormModelMutableLiveData.setValue(resetPasswordFormModel);
    }

    public Patient getPatient() {
        return patient;
    }

    public MutableLiveData<ResetPasswordFormModel> getResetPasswordFormModel() {
        return resetPasswordFormModelMutableLiveData;
    }

    public ResetPasswordModel getResetPasswordModel() {
        return resetPasswordModel;
    }

    public void setResetPasswordModel(ResetPasswordModel resetPasswordModel) {
        this.resetPasswordModel = resetPasswordModel;
    }
}
