/*
 * View model for the HbA1c screen that calls the patient services API through Retrofit. Its
 * constructor starts the first fetch. Each fetch drops empty readings, publishes the rest, and
 * resets the add-panel flag to null. logReading posts a reading stamped with the current time and,
 * on success, fetches again, so the list only changes through getHba1cReadings. startLoading and
 * stopLoading wrap each request; after a successful post, the next fetch's callback stops the
 * loading.
 */
package com.draverio.android.features.hba1c;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.api.PatientServices;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;

import java.util.Calendar;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Hba1cViewModel extends BaseViewModel {

    private final MutableLiveData<PatientReadings> mHba1cLogs;
    private final MutableLiveData<Boolean> mNewHba1cLog;
    private Reading newHba1c;


    public Hba1cViewModel() {
        mHba1cLogs = new MutableLiveData<>();
        mNewHba1cLog = new MutableLiveData<>();
        getHba1cReadings();
    }

    private void getHba1cReadings() {
        startLoading();

        // The 4 and 32 here are the same values passed to LoggableReading in logReading.
        Network.getPatientServices().getPatientReadings(4, 32,
                1, 15).enqueue(new Callback<PatientReadings>() {
            @Override
            public void onResponse(Call<PatientReadings> call, Response<PatientReadings> response) {
                stopLoading();

                // Retrofit gives a null body for unsuccessful responses, which sends control to
                // the error message branch.
                PatientReadings res = response.body();


                if (res != null) {


                    // Drop readings without a usable value
                    if (res.getData() != null) {
                        // Removing shifts later items down, so i-- checks the same index again.
                        // For values [5.6, 0, null, 7.1]: index 1 is removed, null moves to index
                        // 1 and is removed, leaving [5.6, 7.1].
                        for (int i = 0; i < res.getData().size(); i++) {
                            if (res.getData().get(i).getValue() == null || res.getData().get(i).getValue() == 0) {
                                res.getData().remove(i);
                                i--;
                            }
                        }
                    }
                    setHba1cLogs(res);
                    // null makes the activity hide the panel without animation.
                    setNewHba1c(null);
                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<PatientReadings> call, Throwable t) {
                // A network failure only ends loading and shows no message.
                stopLoading();
            }
        });
    }

    private void setHba1cLogs(PatientReadings logs) {
        mHba1cLogs.setValue(logs);
    }

    /**
     * Three states drive the activity: null means reset after a load, true means close the panel
     * with a fade, and false means open it.
     */
    public void setNewHba1c(Boolean status) {
        mNewHba1cLog.setValue(status);
    }


    void addNewHba1c() {
        setNewHba1c(false);
    }

    public void logReading(Double value) {

        LoggableReading hba1c =
                new LoggableReading(value, 4, 32, Unit.PERCENTAGE);


        hba1c.setReadingTimestamp(Calendar.getInstance().getTimeInMillis());

        PatientServices patientServices = Network.getPatientServices();

        startLoading();
        // Picks the create call when the reading has no id and the update call otherwise.
        Call<JSONObject> call = hba1c.getId() == null ? patientServices.logReading(new ReadingRequestModel(hba1c)) : patientServices.updateReading(hba1c);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                // On error, loading is stopped here. On success it stays on, and the follow-up
                // fetch stops it in its own callback.
                if (jsonObject == null) {
                    showMessage(NetworkHelper.getError(response));
                    stopLoading();
                } else {
                    getHba1cReadings();
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }


    MutableLiveData<PatientReadings> getHba1cLogs() {
        return mHba1cLogs;
    }

    MutableLiveData<Boolean> getNewHba1cAdded() {
        return mNewHba1cLog;
    }

    Reading getTempHba1c() {
        return newHba1c;
    }


}
