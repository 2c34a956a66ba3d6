/*
 * Collects reset-password validation results as two int error codes, each 0 until set, plus a
 * validity flag. Setting either error also marks the form invalid. Only an explicit setValid(true)
 * restores validity; it leaves the stored codes as they were.
 */
package com.draverio.android.features.auth.model;

public class ResetPasswordFormModel {

    private int confirmPasswordError;
    private int passwordError;
    private boolean isValid = true;

    public void setConfirmPasswordError(int confirmPasswordError) {
        this.confirmPasswordError = confirmPasswordError;
        setValid(false);
    }

    public void setPasswordError(int passwordError) {
        this.passwordError = passwordError;
        setValid(false);
    }

    public int getConfirmPasswordError() {
        return confirmPasswordError;
    }

    public int getPasswordError() {
        return passwordError;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

}
