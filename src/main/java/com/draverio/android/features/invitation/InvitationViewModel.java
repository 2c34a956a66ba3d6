/*
 * Checks an invitation code with the auth service and publishes the outcome through two LiveData
 * holders: the matched Patient on success, or an error message built from the response. The base
 * class's loading state is switched on before the call and off in both callbacks.
 */
package com.draverio.android.features.invitation;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.BaseViewModel;
import com.draverio.android.model.Patient;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvitationViewModel extends BaseViewModel {

    private final MutableLiveData<Patient> mPatient = new MutableLiveData<>();
    private final MutableLiveData<String> mError = new MutableLiveData<>();

    public void verify(String invitationCode) {
        startLoading();
        Call<Patient> call =  Network.getAuthServices().validateInviteCode(invitationCode, "codes");
        call.enqueue(new Callback<Patient>() {
            @Override
            public void onResponse(Call<Patient> call, Response<Patient> response) {
                stopLoading();
                Patient patient = response.body();
                // Retrofit leaves the body null for non-successful replies, so those fall through
                // to the error path, which reads the message from the raw response.
                if (patient != null){
                    setPatient(patient);
                }
                else setError(NetworkHelper.getError(response));

            }

            @Override
            public void onFailure(Call<Patient> call, Throwable t) {
                // A transport failure only ends loading; neither the patient nor the error
                // LiveData changes.
                stopLoading();

            }
        });
    }


    public void setPatient(Patient patient){
        // setValue must run on the main thread, which is where Retrofit on Android delivers
        // enqueue callbacks, so onResponse can call it directly.
        mPatient.setValue(patient);
    }

    public void setError(String error){
        mError.setValue(error);
    }

    public MutableLiveData<String> getError() {
        return mError;
    }

    public MutableLiveData<Patient> getPatient(){
        return mPatient;
    }

}
