/*
 * Holds the outcome of one sign-in validation as four int error codes, each 0 until set, plus an
 * isValid flag. SignInViewModel.validate fills one form per call with R.string ids. Any error
 * setter clears isValid, so observers can check it first and then read the nonzero codes.
 */
package com.draverio.android.features.auth.model;

public class SignInFormModel {

    private int emailError;
    private int phoneError;
    private int trialError;
    private int passwordError;
    /**
     * Starts true. The error setters only ever set it to false, so it returns to true only through
     * setValid.
     */
    private boolean isValid = true;

    public int getEmailError() {
        return emailError;
    }

    public int getPasswordError() {
        return passwordError;
    }

    public int getPhoneError() {
        return phoneError;
    }

    public int getTrialError() {
        return trialError;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setEmailError(int emailError) {
        this.emailError = emailError;
        isValid = false;
    }

    public void setPasswordError(int passwordError) {
        this.passwordError = passwordError;
        isValid = false;
    }

    public void setPhoneError(int phoneError) {
        this.phoneError = phoneError;
        isValid = false;
    }

    public void setTrialError(int trialError) {
        this.trialError = trialError;
        isValid = false;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }
}
