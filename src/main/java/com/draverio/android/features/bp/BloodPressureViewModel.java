/*
 * Holds the state of a weekly blood-pressure screen: a selected day, an optional chosen week and
 * that week's readings, which reach observers through LiveData. On construction it requests the
 * active plan, which is saved into AppState, and loads the current week's readings. Logging,
 * editing and deleting a reading each send one request and, on a non-null response body, call
 * getWeeklyReadings again, so the chart refreshes after every change. The week window comes from
 * the profile and current plan held in AppState, so both must be present before any fetch.
 */
package com.draverio.android.features.bp;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BloodPressureViewModel extends BaseViewModel {

    /**
     * Null means "follow the plan's current week" (getWeekNumberWithOffset(52)); it only becomes
     * non-null through setWeekNo.
     */
    private Integer weekNo = null;

    /**
     * logReading changes the hour and minute of this object in place, and updateSelectedDay also
     * hands this same reference to mutableSelectedDay.
     */
    private Calendar selectedDay = Calendar.getInstance();
    private final List<LoggableReading> currentTags = new ArrayList<>();

    /**
     * This exact list is the value published by chartReadings, so clearing it in getWeeklyReadings
     * also empties what observers last received until the next response arrives.
     */
    private final List<Reading> readings = new ArrayList<>();

    private MutableLiveData<Calendar> mutableSelectedDay = new MutableLiveData<>();
    private final MutableLiveData<List<Reading>> chartReadings = new MutableLiveData<>();
    private MutableLiveData<Boolean> readingLogged = new MutableLiveData<>();
    private final MutableLiveData<Profile> mProfile = new MutableLiveData<>();


    public BloodPressureViewModel() {
        // Both requests run concurrently; the reading fetch reads AppState directly and does not
        // wait for the plan response to be saved.
        getActivePlanFromAPI();
        getWeeklyReadings();
    }

    public void updateSelectedDay(Calendar day) {
        selectedDay = day;
        mutableSelectedDay.setValue(day);
        // The refetched window depends only on the week number, not on the day just selected.
        getWeeklyReadings();
    }

    public void getActivePlanFromAPI(){
        PatientServices patientServices = Network.getPatientServices();
        startLoading();
        Call<ActivePlan> call = patientServices.getActivePlan();
        call.enqueue(new Callback<ActivePlan>() {
            @Override
            public void onResponse(Call<ActivePlan> call, Response<ActivePlan> response) {
                ActivePlan plan = response.body();
                if(plan != null){
                    AppState.saveActivePlan(plan);
                }
            }

            @Override
            public void onFailure(Call<ActivePlan> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public LoggableReading getSelectedTag(){
        // Returns the first selected tag, or null when the list is empty or none is selected.
        // Nothing in this class adds tags; the list returned by getCurrentTags is the live list
        // this loop searches.
        for (int i = 0; i < currentTags.size(); i++) {
            if(currentTags.get(i).isSelected()){
                return currentTags.get(i);
            }
        }
        return null;
    }

    void removeReading(Integer readingId) {
        startLoading();
        Network.getPatientServices().deleteReading(readingId).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse body = response.body();
                if(body != null){
                    // On success stopLoading is left to the getWeeklyReadings callback, so the
                    // loading state stays on until the refreshed list arrives.
                    getWeeklyReadings();
                    AnalyticsUtils.logEvent("bp_removed");
                } else {
                    // Only the failed-body path stops loading here, because no refetch follows it.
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

    public void getProfileFromApi() {
        PatientServices patientServices = Network.getPatientServices();
        Call<Profile> call = patientServices.getProfile();
        call.enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                // This method never calls startLoading, but it still stops the shared loading
                // state from its callbacks.
                stopLoading();
                Profile profile = response.body();
                if(profile != null){
                    // Saving to AppState matters beyond this screen's LiveData, because
                    // getWeeklyReadings reads the plan start date from the stored profile.
                    AppState.saveProfile(profile);
                    mProfile.setValue(profile);
                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void getWeeklyReadings() {
        readings.clear();

        PatientServices patientServices = Network.getPatientServices();
        // Week numbering starts 364 days before the plan start date
        long startOfPlan = AppState.getProfile().getPlanStartDate() - (364 * 24) * 3600 * 1000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfPlan);
        // The week offset is computed in seconds as an int before the *1000L. Example: week 1
        // starts at midnight of the day 364 days before the plan start; week 53 adds 52 * 604,800
        // s = 364 days, landing back on the plan start day.
        long currentMillisOfWeek = DateTimeUtils.getStartOfDay(calendar).getTime()+((getWeekNo()-1)*(7 * 24 * 3600))*1000L;

        // The window runs from 05:00 on the week's first day (+18,000,000 ms) to the end of its
        // seventh day (+604,800,000 ms). Both offsets fit in an int. The ids 4 and 34 are the same
        // pair passed to LoggableReading when logging and editing.
        Call<List<Reading>> call = patientServices.getTimeSpanReadingsWithTypeId(4,
                currentMillisOfWeek + ((5*60*60) * 1000),
                currentMillisOfWeek + ((7 * 24 * 3600) * 1000),
                34);

        call.enqueue(new Callback<List<Reading>>() {
            @Override
            public void onResponse(Call<List<Reading>> call, Response<List<Reading>> response) {
                stopLoading();
                List<Reading> readings = response.body();
                if(readings != null) {
                    // setChartReadings also runs stopLoading-free, so the readings are reversed
                    // and published after loading already stopped.
                    setChartReadings(readings);
                }
            }

            @Override
            public void onFailure(Call<List<Reading>> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void setChartReadings(List<Reading> chartReadings) {
        // Reverses the caller's list in place before copying, so the response body itself ends up
        // in reversed order.
        Collections.reverse(chartReadings);
        readings.clear();
        readings.addAll(chartReadings);
        this.chartReadings.setValue(readings);
    }

    public int getWeekNo() {
        CurrentPatientPlan plan = AppState.getCurrentPlan();
        // Requires AppState to hold a current plan; with no chosen week the plan's week number at
        // offset 52 is used.
        return weekNo == null ? plan.getWeekNumberWithOffset(52) : weekNo;
    }

    public void setWeekNo(int weekNo) {
        // Weeks above the plan's current week are ignored silently, which stops navigation past
        // the current week; lower and equal values trigger a refetch.
        if (weekNo <= AppState.getCurrentPlan().getWeekNumberWithOffset(52)) {
            this.weekNo = weekNo;
            getWeeklyReadings();
        }
    }

    public void setReadingLogged(Boolean readingLogged) {
        this.readingLogged.setValue(readingLogged);
    }

    public void logReading(double diastolic, double systolic) {
        Calendar calendar = Calendar.getInstance();
        // Takes the date from the selected day and the hour and minute from now; seconds and
        // milliseconds stay as they were on selectedDay.
        selectedDay.set(Calendar.HOUR_OF_DAY,calendar.get(Calendar.HOUR_OF_DAY));
        selectedDay.set(Calendar.MINUTE,calendar.get(Calendar.MINUTE));
        // Diastolic is passed first and systolic second; editReadingReading passes getValue and
        // getValueTwo in those same positions.
        LoggableReading loggableReading = new LoggableReading(Double.valueOf(diastolic), Double.valueOf(systolic), Unit.mmHg, 34, 4);
        loggableReading.setReadingTimestamp(selectedDay.getTimeInMillis());

        PatientServices patientServices = Network.getPatientServices();
        startLoading();
        Call<JSONObject> call = patientServices.logReading(new ReadingRequestModel(loggableReading));
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject body = response.body();
                if(body == null){
                    showMessage(NetworkHelper.getError(response));
                } else {
                    getWeeklyReadings();
                    AnalyticsUtils.logEvent("bp_logged");
                    AnalyticsUtils.logEvent("active_engagement");
                    // Setting readingLogged to true notifies observers after the refetch has only
                    // been started, not finished.
                    setReadingLogged(true);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void editReadingReading(Reading selectedReading) {
        // Keeps the stored id and timestamp so the update targets the existing reading at its
        // original time; unlike logReading, the model is sent without a ReadingRequestModel
        // wrapper.
        LoggableReading loggableReading = new LoggableReading(selectedReading.getValue(), selectedReading.getValueTwo(), Unit.mmHg, 34, 4);
        loggableReading.setId(selectedReading.getId());
        loggableReading.setReadingTimestamp(selectedReading.getReadingTimestamp());

        PatientServices patientServices = Network.getPatientServices();
        startLoading();
        Call<JSONObject> call = patientServices.updateReading(loggableReading);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject body = response.body();
                if(body == null){
                    showMessage(NetworkHelper.getError(response));
                } else {
                    getWeeklyReadings();
                    AnalyticsUtils.logEvent("bp_updated");
                    setReadingLogged(true);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Exposed as MutableLiveData, so callers can also set values on it directly.
     */
    public MutableLiveData<List<Reading>> getChartReadings() {
        return chartReadings;
    }

    public Calendar getCurrentDay() {
        // Returns the live object, not a copy; changes made by the caller affect the timestamp
        // later used by logReading.
        return selectedDay;
    }

    public List<LoggableReading> getCurrentTags() {
        return currentTags;
    }

    public MutableLiveData<Profile> getProfile() {
        return mProfile;
    }

    public MutableLiveData<Boolean> getReadingLogged() {
        return readingLogged;
    }

    public List<Reading> getReadings() {
        return readings;
    }

    public MutableLiveData<Calendar> getSelectedDay() {
        return mutableSelectedDay;
    }
}
