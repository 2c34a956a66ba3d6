/*
 * Gathers per-field validation errors for a sign-up form as ten int error codes and one isValid
 * flag. Each error setter stores its code and then calls setValid(false). A form that reports
 * valid has therefore had no error recorded since it was created, or since it was last reset with
 * setValid(true). Fields that were never set stay 0, so a reader can treat 0 as no error for that
 * field.
 */
package com.draverio.android.features.auth.model;

public class SignUpFormModel {

    private int confirmPasswordError;
    private int countryCodeError;
    private int emailError;
    private int inviteCodeError;
    private int languageError;
    private int mobileError;
    private int nameError;
    private int passwordError;
    private int phoneError;
    private int termsError;
    /**
     * Defaults to true so that a freshly made form with no recorded errors counts as valid.
     */
    private boolean isValid = true;

    /**
     * Clears validity through setValid rather than writing the field directly, so all ten setters
     * share one path.
     */
    public void setInviteCodeError(int inviteCodeError) {
        this.inviteCodeError = inviteCodeError;
        setValid(false);
    }

    public void setLanguageError(int languageError) {
        this.languageError = languageError;
        setValid(false);
    }

    public void setConfirmPasswordError(int confirmPasswordError) {
        this.confirmPasswordError = confirmPasswordError;
        setValid(false);
    }

    public void setPasswordError(int passwordError) {
        this.passwordError = passwordError;
        setValid(false);
    }

    public void setPhoneError(int phoneError) {
        this.phoneError = phoneError;
        setValid(false);
    }

    public void setEmailError(int emailError) {
        this.emailError = emailError;
        setValid(false);
    }

    public void setNameError(int nameError) {
        this.nameError = nameError;
        setValid(false);
    }

    public void setCountryCodeError(int countryCodeError) {
        this.countryCodeError = countryCodeError;
        setValid(false);
    }

    public void setMobileError(int mobileError) {
        this.mobileError = mobileError;
        setValid(false);
    }

    public void setTermsError(int termsError) {
        this.termsError = termsError;
        setValid(false);
    }

    /**
     * Each getter returns 0 for a field whose setter was never called.
     */
    public int getConfirmPasswordError() {
        return confirmPasswordError;
    }

    public int getCountryCodeError() {
        return countryCodeError;
    }

    public int getEmailError() {
        return emailError;
    }

    public int getInviteCodeError() {
        return inviteCodeError;
    }

    public int getLanguageError() {
        return languageError;
    }

    public int getMobileError() {
        return mobileError;
    }

    public int getNameError() {
        return nameError;
    }

    public int getPasswordError() {
        return passwordError;
    }

    public int getPhoneError() {
        return phoneError;
    }

    public int getTermsError() {
        return termsError;
    }

    public boolean isValid() {
        return isValid;
    }

    /**
     * The only way back to valid. It does not clear the stored error codes, so they keep their
     * last values.
     */
    public void setValid(boolean valid) {
        isValid = valid;
    }
}
