/*
 * Loads the active plan and the selected day's category 3 readings, and publishes the reading
 * times still to log through LiveData. The constructor fetches the plan. Its response is saved to
 * AppState and triggers the readings fetch, whose response runs updateReadingsLists and publishes
 * both lists. logReading creates or updates a reading, records failure in logFailed, and on
 * success may set the device anchor. addReading, removeReadingTime and removeReading edit the two
 * lists and republish them.
 */
package com.draverio.android.features.bgl;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Anchor;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.OTRDetails;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncViewModel extends BaseViewModel {
    /**
     * The day whose readings are loaded. It is cloned before its time fields are zeroed, so the
     * caller's Calendar is not changed.
     */
    private Calendar selectedDay = Calendar.getInstance();
    /**
     * On by default. The activity clears it when it was started without a device serial.
     */
    private boolean logAnchor = true;
    /**
     * Set once a reading fails to log, so the screen does not finish with a success result.
     */
    private boolean logFailed;

    /**
     * The same list objects are cleared, refilled and republished rather than replaced, so an
     * observer holding the reference sees the changes in place.
     */
    private final List<LoggableReading> currentLoggableReadingList = new ArrayList<>();
    private final List<LoggableReading> currentNotRequiredList = new ArrayList<>();

    private MutableLiveData<Calendar> mutableSelectedDay = new MutableLiveData<>();
    private MutableLiveData<PatientReadings> readings = new MutableLiveData<>();
    private MutableLiveData<ActivePlan> activePlan = new MutableLiveData<>();
    private MutableLiveData<List<LoggableReading>> readingsList = new MutableLiveData<>();
    private MutableLiveData<List<LoggableReading>> notRequiredReadingList = new MutableLiveData<>();
    private MutableLiveData<Integer> readingIndex = new MutableLiveData<>();

    /**
     * Starts loading at creation. Readings follow only after the plan arrives, because
     * setActivePlan triggers the fetch.
     */
    public SyncViewModel() {
        getActivePlanFromAPI();
    }

    /**
     * Publishes the new day and reloads the plan and then that day's readings.
     */
    public void updateSelectedDay(Calendar selectedDay) {
        this.selectedDay = selectedDay;
        mutableSelectedDay.setValue(selectedDay);
        getActivePlanFromAPI();
    }

    private void getReadingsFromAPI() {
        // Both lists are cleared and published empty before the request, so observers drop the old
        // day's rows while it loads.
        currentLoggableReadingList.clear();
        readingsList.setValue(currentLoggableReadingList);
        currentNotRequiredList.clear();
        notRequiredReadingList.setValue(currentNotRequiredList);

        // Category 3 covers the start of selectedDay up to DateTimeUtils.getEndOfDay.
        Calendar startOfDay = (Calendar) selectedDay.clone();
        startOfDay.set(Calendar.HOUR_OF_DAY, 0);
        startOfDay.set(Calendar.MINUTE, 0);
        startOfDay.set(Calendar.SECOND, 0);
        startOfDay.set(Calendar.MILLISECOND, 0);
        // The start is given in milliseconds and getEndOfDay's Date is turned into milliseconds
        // with getTime.
        Call<PatientReadings> call = Network.getPatientServices().getPatientReadings(3, startOfDay.getTimeInMillis(), DateTimeUtils.getEndOfDay(selectedDay).getTime());
        call.enqueue(new Callback<PatientReadings>() {
            @Override
            public void onResponse(Call<PatientReadings> call, Response<PatientReadings> response) {
                stopLoading();
                PatientReadings patientReadings = response.body();
                if (patientReadings != null) {
                    // An empty body leaves both lists at the empty state published above.
                    setReadings(patientReadings);
                }
            }

            @Override
            public void onFailure(Call<PatientReadings> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * updateReadingsLists appends to the lists, so it relies on getReadingsFromAPI having cleared
     * them.
     */
    private void setReadings(PatientReadings readings) {
        this.readings.setValue(readings);
        updateReadingsLists(readings);
        readingsList.setValue(currentLoggableReadingList);
        notRequiredReadingList.setValue(currentNotRequiredList);
    }

    private void setReadingsList(List<LoggableReading> readingList) {
        readingsList.setValue(readingList);
    }

    private void getActivePlanFromAPI() {
        Call<ActivePlan> call = Network.getPatientServices().getActivePlan();
        call.enqueue(new Callback<ActivePlan>() {
            @Override
            public void onResponse(Call<ActivePlan> call, Response<ActivePlan> response) {
                ActivePlan activePlan = response.body();
                if (activePlan != null) {
                    // Saved before setActivePlan because updateReadingsLists reads the plan from
                    // AppState, not from the LiveData.
                    AppState.saveActivePlan(activePlan);
                    setActivePlan(activePlan);
                }
            }

            @Override
            public void onFailure(Call<ActivePlan> call, Throwable t) {
                stopLoading();
            }
        });
    }

    private void setActivePlan(ActivePlan activePlan) {
        this.activePlan.setValue(activePlan);
        getReadingsFromAPI();
    }

    /**
     * Builds one entry per plan reading time and attaches any existing reading of the same type.
     * Entries with no value and frequency 0 go to the not-required list, and entries that already
     * have a positive value are dropped. For times A with frequency 1 and no reading, B with
     * frequency 0 and no reading, and C with frequency 1 and value 120, the current list is [A]
     * and not-required is [B].
     */
    public void updateReadingsLists(PatientReadings patientReadings) {
        int patientId = AppState.getUserInfo().getPatient().getId();
        ActivePlan activePlan = AppState.getActivePlan();
        List<LoggableReading> loggableReadings = new ArrayList<>();
        List<LoggableReading> notRequiredList = new ArrayList<>();
        int unitId = UnitHelper.getId(Unit.mgdl);

        for (int i = 0; i < activePlan.getBGL_MONITORING().getReadingTimes().size(); i++) {
            // The loop index becomes each entry's temp id, which addReading later looks up.
            loggableReadings.add(new LoggableReading(i, 3, activePlan.getBGL_MONITORING().getReadingTimes().get(i)));
        }
        for (int i = 0; i < loggableReadings.size(); i++) {
            LoggableReading loggableReading = loggableReadings.get(i);
            Reading reading = getExistingReadingFor(patientReadings, loggableReading);
            if (reading != null) {
                loggableReading.setId(reading.getId());
                loggableReading.setValue(reading.getValue());
                loggableReading.setReadingTimestamp(reading.getReadingTimestamp());
            }
            loggableReading.setCategoryId(3);
            loggableReading.setPatientId(patientId);
            loggableReading.setUnitId(unitId);
            loggableReading.setSelectedDay(selectedDay);

            // No value yet and no required frequency -> not required
            if ((loggableReading.getValue() == null || loggableReading.getValue().doubleValue() == 0) && loggableReading.getFrequency() == 0) {
                notRequiredList.add(loggableReading);
                // Stepping i back after remove keeps the next element from being skipped.
                loggableReadings.remove(i);
                i--;
            }
        }
        // Appended without clearing, so a second call without getReadingsFromAPI would duplicate
        // entries.
        currentLoggableReadingList.addAll(loggableReadings);
        for (int i = 0; i < currentLoggableReadingList.size(); i++) {
            // Times already logged today are removed, leaving only those still to log.
            if (currentLoggableReadingList.get(i).getValue() != null && currentLoggableReadingList.get(i).getValue() > 0) {
                currentLoggableReadingList.remove(i);
                i--;
            }
        }
        currentNotRequiredList.addAll(notRequiredList);
    }

    /**
     * Returns the first reading whose type id matches, or null when there are no readings or no
     * match.
     */
    private Reading getExistingReadingFor(PatientReadings patientReadings, LoggableReading loggableReading) {
        if (patientReadings != null) {
            for (Reading reading : patientReadings.getData()) {
                if (loggableReading.getTypeId() == reading.getTypeId()) {
                    return reading;
                }
            }
        }
        return null;
    }


    public void logReading(LoggableReading loggableReading) {
        logReading(loggableReading, null);
    }

    public void logReading(LoggableReading loggableReading, OTRDetails otrDetails) {
        if (otrDetails != null) {
            // Only with otrDetails is the OTR's device serial overwritten. The one-argument
            // overload passes null, so the serial on the OTR stays as it is.
            loggableReading.getOtrReading().setDeviceSerial(otrDetails.getDeviceSerial());
        }
        PatientServices patientServices = Network.getPatientServices();
        // An entry with no id is created through logReading, and one with an id is updated.
        Call<JSONObject> call = (loggableReading.getId() == null) ? patientServices.logReading(new ReadingRequestModel(loggableReading)) : patientServices.updateReading(loggableReading);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject response1 = response.body();
                if (response1 == null) {
                    // A null body counts as failure, so the activity finishes with RESULT_CANCELED
                    // if this is seen before its delay ends.
                    logFailed = true;
                    showMessage(NetworkHelper.getError(response));
                } else {
                    if (logAnchor) {
                        // Sets the anchor from the OTR's device serial and anchor only after a
                        // successful log. Its result is ignored either way.
                        Network.getPatientServices().setAnchor(new Anchor(loggableReading.getOtrReading().getDeviceSerial(), loggableReading.getOtrReading().getDeviceAnchor()))
                                .enqueue(new Callback<ApiSuccessResponse>() {
                                    @Override
                                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {

                                    }

                                    @Override
                                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
                logFailed = true;
                showMessage(R.string.something_went_wrong_404);
            }
        });
    }

    void removeReading(Integer readingId) {
        // Loading is stopped by the reload's callbacks on success, and here on error or failure.
        startLoading();
        Call<ApiSuccessResponse> call = Network.getPatientServices().deleteReading(readingId);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse success = response.body();
                if (success != null) {
                    // Reloads the day, so the deleted time can reappear among the readings still
                    // to log.
                    getReadingsFromAPI();
                    AnalyticsUtils.logEvent("bgl_removed");
                } else {
                    stopLoading();
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Moves the not-required entry with this temp id to the current list. If several match, all
     * are removed from not-required but only the last is added. Nothing is published when none
     * match.
     */
    public void addReading(int tempId) {
        LoggableReading loggableReading = null;
        for (int i = 0; i < currentNotRequiredList.size(); i++) {
            if (currentNotRequiredList.get(i).getTempId() == tempId) {
                loggableReading = currentNotRequiredList.get(i);
                currentNotRequiredList.remove(i);
                i--;
            }
        }
        if (loggableReading != null) {
            currentLoggableReadingList.add(loggableReading);
            readingsList.setValue(currentLoggableReadingList);
            notRequiredReadingList.setValue(currentNotRequiredList);
        }
    }

    /**
     * Removes the first entry with this type id. It publishes even when nothing matched.
     */
    public void removeReadingTime(int id) {
        for (int i = 0; i < currentLoggableReadingList.size(); i++) {
            if (currentLoggableReadingList.get(i).getTypeId() == id) {
                currentLoggableReadingList.remove(i);
                break;
            }
        }
        readingsList.setValue(currentLoggableReadingList);
    }

    public MutableLiveData<ActivePlan> getActivePlan() {
        return activePlan;
    }

    public Calendar getCurrentDay() {
        return selectedDay;
    }

    /**
     * Returns the live list itself, so callers see later clears and refills.
     */
    public List<LoggableReading> getCurrentLoggableReadingList() {
        return currentLoggableReadingList;
    }

    public List<LoggableReading> getCurrentNotRequiredList() {
        return currentNotRequiredList;
    }

    public MutableLiveData<List<LoggableReading>> getLoggableReadings() {
        return readingsList;
    }

    public MutableLiveData<List<LoggableReading>> getNotRequiredReadingList() {
        return notRequiredReadingList;
    }

    public MutableLiveData<Integer> getReadingIndex() {
        return readingIndex;
    }

    public MutableLiveData<Calendar> getSelectedDay() {
        return mutableSelectedDay;
    }

    public boolean isLogAnchor() {
        return logAnchor;
    }

    public void setLogAnchor(boolean logAnchor) {
        this.logAnchor = logAnchor;
    }

    /**
     * Reads the flag set by logReading's callbacks. The activity reads it after its fixed delay,
     * so a response still pending does not count.
     */
    public boolean isLogFailed() {
        return logFailed;
    }
}
