/*
 * Loads a patient's reminders from the patient service and publishes them through LiveData for a
 * screen to observe. getMedicationReminders and getAppointments make the same asynchronous call
 * with different type strings, and both write into mPlan, so whichever list arrives last replaces
 * the other. Each request is bracketed by startLoading and stopLoading, on success and on failure
 * alike. A separate inactivePlan holds BGLRange items that callers set and prune.
 */
package com.draverio.android.features.reminders;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.bgl.model.BGLRange;
import com.draverio.android.features.reminders.model.MedAppointmentReminders;
import com.draverio.android.features.reminders.model.MedAppointmentReminders.Content;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedAppRemindersViewModel extends BaseViewModel {
    MutableLiveData<List<Content>> mPlan = new MutableLiveData<>();
    MutableLiveData<List<BGLRange>> inactivePlan = new MutableLiveData<>();

    public MedAppRemindersViewModel() {
    }

    public void getMedicationReminders() {
        startLoading();
        // A null body, or a body without a reminder list, is treated as an error and reported
        // through showMessage; an empty list still goes to setPlan. A network failure only stops
        // the loading state and shows nothing.
        Network.getPatientServices().getReminders(AppState.getPatientId(), "REMINDER_MEDICATION").enqueue(new Callback<MedAppointmentReminders>() {
            @Override
            public void onResponse(Call<MedAppointmentReminders> call, Response<MedAppointmentReminders> response) {
                stopLoading();
                MedAppointmentReminders data = response.body();
                if (data == null || data.getReminders() == null) {
                    showMessage(NetworkHelper.getError(response));
                } else {
                    setPlan(data.getReminders());
                }
            }

            @Override
            public void onFailure(Call<MedAppointmentReminders> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void getAppointments() {
        startLoading();
        // Same flow as getMedicationReminders with the appointment type, writing into the same
        // mPlan.
        Network.getPatientServices().getReminders(AppState.getPatientId(), "REMINDER_APPOINTMENT").enqueue(new Callback<MedAppointmentReminders>() {
            @Override
            public void onResponse(Call<MedAppointmentReminders> call, Response<MedAppointmentReminders> response) {
                stopLoading();
                MedAppointmentReminders data = response.body();
                if (data == null || data.getReminders() == null) {
                    showMessage(NetworkHelper.getError(response));
                } else {
                    setPlan(data.getReminders());
                }
            }

            @Override
            public void onFailure(Call<MedAppointmentReminders> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * setValue must run on the main thread and notifies active observers immediately.
     */
    public void setPlan(List<Content> gson) {
        mPlan.setValue(gson);
    }

    public void setInactivePlan(List<BGLRange> gson) {
        inactivePlan.setValue(gson);
    }

    /**
     * Edits the list currently held by inactivePlan in place, dropping entries whose id equals the
     * argument. It then sets that same list again so observers hear of the change. A value must
     * have been set beforehand.
     */
    public void removeInactiveRange(int id) {
        List<BGLRange> list = getInactivePlan().getValue();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                list.remove(i);

            }
        }
        setInactivePlan(list);
    }

    public MutableLiveData<List<BGLRange>> getInactivePlan() {
        return inactivePlan;
    }

    /**
     * Returned as MutableLiveData, so callers can also write to it directly.
     */
    public MutableLiveData<List<Content>> getRemindersPlan() {
        return mPlan;
    }
}
