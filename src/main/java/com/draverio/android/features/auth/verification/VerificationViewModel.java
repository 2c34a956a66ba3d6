/*
 * Exposes the signed-up user and patient as LiveData, seeded from AppState on construction and
 * reloaded by updateUserDetails. The setters push new values to observers.
 */
package com.draverio.android.features.auth.verification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.draverio.android.app.AppState;
import com.draverio.android.features.auth.model.SignedUpUser;
import com.draverio.android.model.Patient;

public class VerificationViewModel extends ViewModel {

    /**
     * A plain copy of the user kept next to the LiveData; setSignedUpUser and updateUserDetails
     * both update it.
     */
    SignedUpUser signedUpUser = null;

    MutableLiveData<SignedUpUser> mSignedUpUser = new MutableLiveData();
    MutableLiveData<Patient> mPatient = new MutableLiveData();
    /**
     * Seeding in the constructor gives observers values as soon as they subscribe; setValue must
     * run on the main thread.
     */
    public VerificationViewModel() {
        updateUserDetails();
    }

    public void setSignedUpUser(SignedUpUser signedUpUser) {
        this.signedUpUser = signedUpUser ;
        mSignedUpUser .setValue(signedUpUser);
    }

    public void setPatient(Patient patient ) {
        this.mPatient .setValue(patient);
    }

    public void updateUserDetails() {
        signedUpUser = AppState.getSignedUpUser() ;
        mPatient .setValue(AppState.getPatient());
        mSignedUpUser .setValue(signedUpUser);
    }

    public LiveData<Patient> getPatient () {
        return this.mPatient ;
    }

    /**
     * Returns the mutable type, so callers can also set the user directly.
     */
    public MutableLiveData<SignedUpUser> getSignedUpUser () {
        return this.mSignedUpUser ;
    }

}
