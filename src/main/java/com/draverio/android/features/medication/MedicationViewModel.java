/*
 * Fetches the medication lists from the patient service and exposes them as LiveData for the
 * screen to observe. The request starts in the constructor, runs through Retrofit's asynchronous
 * enqueue, and switches the base class's loading state on before it and off in both callbacks.
 */
package com.draverio.android.features.medication;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.medication.model.MedicationResponse;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicationViewModel extends BaseViewModel {

    private final MutableLiveData<State> mState;
    private final MutableLiveData<MedicationResponse> mMedications;

    enum State {
    }

    public MedicationViewModel() {
        mState = new MutableLiveData<>();
        mMedications = new MutableLiveData<>();

        // Each new instance loads once; calling getMedication again repeats the request.
        getMedication();
    }

    public void getMedication() {
        startLoading();
        // On Android, Retrofit delivers these callbacks on the main thread, which lets
        // setMedication use setValue.
        Network.getPatientServices().getMedication().enqueue(new Callback<MedicationResponse>() {
            @Override
            public void onResponse(Call<MedicationResponse> call, Response<MedicationResponse> response) {
                stopLoading();

                MedicationResponse body = response.body();
                // A null body, as Retrofit gives for unsuccessful responses, shows the
                // NetworkHelper error text and leaves the LiveData value unchanged.
                if (body != null) {
                    // Entries without a medicine id are removed before observers see the response.
                    body.cleanData();
                    setMedication(body);
                } else {
                    showMessage(NetworkHelper.getError(response));
                }

            }

            @Override
            public void onFailure(Call<MedicationResponse> call, Throwable t) {
                // A transport failure only ends loading; no message is shown and no value is
                // emitted.
                stopLoading();
            }
        });

    }

    private void setMedication(MedicationResponse medication) {
        mMedications.setValue(medication);
    }

    public MutableLiveData<MedicationResponse> getMedications() {
        return mMedications;
    }

    MutableLiveData<State> getState() {
        return mState;
    }

}
