/*
 * Backs the being-active screen. It loads the patient's active plan, then the selected day's
 * category-2 readings, then device steps from the preferred source, and writes those steps back to
 * the server before reloading. selectedDay scopes every request. The shown total in currentSteps
 * comes from getStepsSum: tempCurrentSteps (device steps) plus manualSteps (manual readings
 * converted to steps). Step values travel in hundreds of steps, so 4,250 steps are sent as 42.5
 * and multiplied by 100 on load. The hardware sensor path keeps its baseline and counts in
 * Preferences, and getWeeklyReadings separately feeds a weekly chart chosen by plan week.
 */
package com.draverio.android.features.beingActive;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.draverio.android.api.BaselessServices;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.App;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Excercise;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.picker.PickerItem;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.DailySteps;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.ResponseListSS;
import com.draverio.android.model.ResponseSS;
import com.draverio.android.model.Unit;
import com.draverio.android.model.fitbit.FitbitDailyActivity;
import com.draverio.android.model.huawei.HuaweiAuth;
import com.draverio.android.model.huawei.HuaweiStepsResponse;
import com.draverio.android.model.huawei.RequestSteps;
import com.draverio.android.model.withinngs.WithingsDailyActivity;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.receivers.MidnightTasks;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the hardware step counter listener: getStepsFromTracker registers it and
 * unregisterStepsListener removes it.
 */
public class BeingActiveViewModel extends BaseViewModel implements SensorEventListener {

    /**
     * Chart week chosen through setWeekNo; while null, getWeekNo falls back to the current plan
     * week.
     */
    private Integer weekNo = null;

    /**
     * Day that every request is scoped to; updateSelectedDay replaces it and logReading changes
     * its time of day in place.
     */
    private Calendar selectedDay = Calendar.getInstance();
    /**
     * Cache of the last loaded non-step readings; getLoggableReading searches it to decide between
     * creating and updating a reading.
     */
    private final List<LoggableReading> currentLoggableReadingList = new ArrayList<>();

    /**
     * Device steps for the selected day, set from the server's step reading, the sensor or a
     * tracker API; getStepsSum adds manualSteps to it.
     */
    private int tempCurrentSteps = 0;
    /**
     * Manual readings in whole steps (stored value times 100), rebuilt by getReadingsList and
     * reset when the day changes.
     */
    int manualSteps = 0;
    int backendSteps = 0;

    private MutableLiveData<Calendar> mutableSelectedDay = new MutableLiveData<>();
    private MutableLiveData<PatientReadings> readings = new MutableLiveData<>();
    private MutableLiveData<ActivePlan> activePlan = new MutableLiveData<>();
    private MutableLiveData<List<LoggableReading>> readingsList = new MutableLiveData<>();
    private MutableLiveData<Integer> readingIndex = new MutableLiveData<>();
    /**
     * Fallback used by getCurrentTarget when AppState holds 0; getReadingsList replaces it with
     * the plan's target.
     */
    private int stepsTarget = 5000;
    private MutableLiveData<Integer> mStepsTarget = new MutableLiveData<>();

    private MutableLiveData<Integer> currentSteps = new MutableLiveData<>();
    private MutableLiveData<FitbitDailyActivity> fitbitDailyActivityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<WithingsDailyActivity> withingsDailyActivityMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<PickerItem> pickerItemMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> sayThankyou = new MutableLiveData<>();
    private MutableLiveData<Boolean> newPlanAvailable = new MutableLiveData<>();
    private final MutableLiveData<List<Reading>> chartReadings = new MutableLiveData<>();
    private final MutableLiveData<ResponseListSS> myRequests = new MutableLiveData<>();

    /**
     * True until the first backend token fetch has retried the Huawei request; that retry passes
     * the flag before it is cleared.
     */
    boolean initialFromBE = true;

    /**
     * Set only by getStepsFromTracker; unregisterStepsListener does nothing while it is null.
     */
    SensorManager sensorManager = null;
    /**
     * Last raw cumulative count reported by the step counter sensor.
     */
    long totalSteps = 0;
    /**
     * Read access to step deltas and their aggregate; isStepCounterActive checks the signed-in
     * account against these options.
     */
    public FitnessOptions fitnessOptions;

    /**
     * Starts the plan load and the weekly chart load at once. The plan chain ends in getSteps, so
     * creating the view model already fetches device steps. The Huawei access check runs only when
     * AppState marks Huawei as connected.
     */
    public BeingActiveViewModel() {

        tempCurrentSteps = 0;

        fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .build();
        getActivePlanFromAPI();
        getWeeklyReadings();

        if (AppState.isHuaweiConnected()) {
            checkHuaweiHealthKitConnection();
        }
    }

    /**
     * Clearing manualSteps first stops the old day's manual steps from inflating the sum until the
     * new readings arrive; tempCurrentSteps keeps its old value until then.
     */
    public void updateSelectedDay(Calendar newSelectedDay) {
        manualSteps = 0;
        selectedDay = newSelectedDay;
        mutableSelectedDay.setValue(newSelectedDay);
        // the readings are reloaded once the active plan arrives
        getActivePlanFromAPI();
    }

    /**
     * AppState's target wins unless it is 0. For example, AppState 0 with a plan target of 8000
     * gives 8000, and before any plan loads the fallback is 5000.
     */
    public int getCurrentTarget() {
        int curTarget = AppState.getStepsTarget();
        return curTarget == 0 ? stepsTarget : curTarget;
    }

    private void getReadingsFromAPI() {
        getReadingsFromAPI(false);
    }

    /**
     * Passing calledStepsAlready as true reloads the readings without running getSteps. The
     * step-writing callbacks pass true so that writing device steps does not start another device
     * fetch and loop back here.
     */
    private void getReadingsFromAPI(boolean calledStepsAlready) {
        // Posting the emptied list first clears the previous day's entries while the request runs;
        // a null body leaves the list empty.
        currentLoggableReadingList.clear();
        readingsList.setValue(currentLoggableReadingList);
        // Category 2 and the selected day's start and end bound the query to that one day.
        Call<PatientReadings> call = Network.getPatientServices().getPatientReadings(2, DateTimeUtils.getStartOfDay(selectedDay).getTime(), DateTimeUtils.getEndOfDay(selectedDay).getTime());
        call.enqueue(new Callback<PatientReadings>() {
            @Override
            public void onResponse(Call<PatientReadings> call, Response<PatientReadings> response) {
                // Ends the loading state that getActivePlanFromAPI or logReading started.
                stopLoadingWithDelay();
                PatientReadings body = response.body();
                if (body != null) {
                    setReadings(body, calledStepsAlready);
                }
            }

            @Override
            public void onFailure(Call<PatientReadings> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Stores the raw response and posts the converted list, whose building also updates the step
     * totals. It then starts the device step fetch unless the caller already came from one.
     */
    private void setReadings(PatientReadings readings, boolean calledStepsAlready) {
        this.readings.setValue(readings);
        readingsList.setValue(getReadingsList(readings));
        if (!calledStepsAlready) {
            getSteps();
        }
    }

    private void setReadingsList(List<LoggableReading> readingsList) {
        this.readingsList.setValue(readingsList);
    }

    /**
     * Saving the plan to AppState before setActivePlan matters, because getReadingsList reads the
     * plan from AppState, not from this LiveData. On success loading stays on until the readings
     * request ends; a null body or a failure stops it here.
     */
    public void getActivePlanFromAPI() {
        PatientServices service = Network.getPatientServices();
        startLoading();
        service.getActivePlan().enqueue(new Callback<ActivePlan>() {
            @Override
            public void onResponse(Call<ActivePlan> call, Response<ActivePlan> response) {
                ActivePlan activePlan = response.body();
                if (activePlan != null) {
                    AppState.saveActivePlan(activePlan);
                    setActivePlan(activePlan);
                } else {
                    stopLoading();
                }
            }

            @Override
            public void onFailure(Call<ActivePlan> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * The day's readings are requested only after the plan is posted, so the readings chain always
     * runs with a saved plan.
     */
    private void setActivePlan(ActivePlan activePlan) {
        this.activePlan.setValue(activePlan);
        getReadingsFromAPI();
    }

    /**
     * Expects AppState to hold the user info and an active plan, which getActivePlanFromAPI saves
     * before readings load. Returns only the non-step readings; step readings set tempCurrentSteps
     * instead. As side effects it refreshes the target, manualSteps, the cached list and
     * currentSteps.
     */
    public List<LoggableReading> getReadingsList(PatientReadings response) {
        int patientId = AppState.getUserInfo().getPatient().getId();
        ActivePlan activePlan = AppState.getActivePlan();
        List<LoggableReading> loggableReadings = new ArrayList<>();
        // A plan without a being-active section keeps the current target.
        if (activePlan.getBEING_ACTIVE() != null) {
            int newTarget = activePlan.getBEING_ACTIVE().getStepsTarget();
            if (newTarget != stepsTarget) {
                setTarget(newTarget);
            }
        }
        // Every returned entry gets this unit id further down, whatever unit the server sent for
        // it.
        int result = UnitHelper.getId(Unit.MINUTES);
        boolean hasStepReading = false;
        // With several step readings, the last one with a non-negative value sets
        // tempCurrentSteps. A negative value leaves the earlier figure, which may be the previous
        // day's, because hasStepReading is still set.
        for (int i = 0; i < response.getData().size(); i++) {
            if (response.getData().get(i).getTypeId() != Excercise.STEPS) {
                // The list index becomes the entry's first constructor argument, and 2 is the same
                // category the request used.
                loggableReadings.add(new LoggableReading(i, 2, response.getData().get(i)));
            } else {
                hasStepReading = true;
                // step readings are stored in hundreds of steps
                double value = response.getData().get(i).getValue();
                // Only a reading whose unit id is MINUTES is scaled, for example 42.5 becomes
                // 4,250 steps; a reading in any other unit is taken as a plain step count.
                if (response.getData().get(i).getUnitId().equals(UnitHelper.getId(Unit.MINUTES))) {
                    value = value * 100;
                }
                if (value >= 0) {
                    tempCurrentSteps = NumberUtil.getInt(value);
                }
            }
        }
        // A day without a step reading clears the device steps.
        if (!hasStepReading) {
            tempCurrentSteps = 0;
        }

        manualSteps = 0;
        for (LoggableReading loggableReading : loggableReadings) {
            // Matches the first server reading of the same type, so when a type appears twice,
            // both entries take that first reading's id, value and timestamp.
            Reading currentReading = getExistingReadingFor(response, loggableReading);
            if (currentReading != null) {
                loggableReading.setId(currentReading.getId());
                loggableReading.setValue(currentReading.getValue());
                loggableReading.setReadingTimestamp(currentReading.getReadingTimestamp());
            }
            loggableReading.setCategoryId(2);


            loggableReading.setPatientId(patientId);
            loggableReading.setUnitId(result);
            loggableReading.setSelectedDay(selectedDay);

            // Converts hundreds back to steps. The compound assignment truncates to int, so a
            // value of 1.257 adds 125.
            manualSteps += loggableReading.getValue() * 100;
        }

        // Refilled in place rather than replaced, so anyone holding the list from
        // getCurrentLoggableReadingList sees the new entries.
        currentLoggableReadingList.clear();
        currentLoggableReadingList.addAll(loggableReadings);
        // Publishes device plus manual steps. For example, 3,000 device steps with manual values
        // 10 and 5 give 3,000 + 1,000 + 500 = 4,500.
        setCurrentSteps(getStepsSum());

        return loggableReadings;
    }

    private void setTarget(int newTarget) {
        this.stepsTarget = newTarget;
        this.mStepsTarget.setValue(newTarget);
    }

    /**
     * Matches by type id only and returns the first hit; a null response gives null.
     */
    private Reading getExistingReadingFor(PatientReadings response, LoggableReading loggableReading) {
        if (response != null) {
            for (Reading dailyReading : response.getData()) {
                if (loggableReading.getTypeId() == dailyReading.getTypeId())
                    return dailyReading;
            }
        }
        return null;
    }

    /**
     * Every step reading is stamped 18:30:30 on the selected day, so repeated syncs for a day
     * carry the same timestamp whatever the time of logging.
     */
    public void logSteps(LoggableReading reading) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedDay.getTimeInMillis());
        cal.set(Calendar.HOUR_OF_DAY, 18);
        cal.set(Calendar.MINUTE, 30);
        cal.set(Calendar.SECOND, 30);
        reading.setReadingTimestamp(cal.getTimeInMillis());

        // Past days on DROOBI go through a server check that skips the write when a higher step
        // reading already exists; today, and every other source, write directly.
        if (!DateTimeUtils.isToday(selectedDay) && AppState.getPreferredStepCounter() == Devices.DROOBI) {
            doStepSyncingWithServer(reading);
        } else {
            try {
                Call<JSONObject> call = Network.getPatientServices().updateSteps(reading);
                call.enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        JSONObject myresult = response.body();
                        stopLoading();
                        if (myresult != null) {
                            // Reloads with true because getSteps is what led here; a null body
                            // ends the chain with loading stopped and no reload.
                            getReadingsFromAPI(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        stopLoading();
                    }
                });
            } catch (Exception e) {
                Log.d(BeingActiveViewModel.class.getName(), e.toString());
            }
        }

    }

    /**
     * Creates the reading when no cached entry of its type has an id, otherwise updates that
     * entry. Success reloads the readings (with a fresh device fetch), raises the thank-you flag
     * and logs two analytics events.
     */
    public void logReading(LoggableReading reading) {
        try {
            PatientServices service = Network.getPatientServices();
            Call<JSONObject> call;
            Calendar cal = Calendar.getInstance();

            // Stamps the reading with the current time of day on the selected date. These sets
            // change the shared selectedDay object itself, which is also the value held by
            // mutableSelectedDay.
            selectedDay.set(Calendar.HOUR_OF_DAY, cal.get(Calendar.HOUR_OF_DAY));
            selectedDay.set(Calendar.MINUTE, cal.get(Calendar.MINUTE));
            selectedDay.set(Calendar.SECOND, cal.get(Calendar.SECOND));

            reading.setReadingTimestamp(selectedDay.getTimeInMillis());

            // Only cached entries with a non-null, non-zero id count as existing.
            LoggableReading currentReading = getLoggableReading(reading);
            if (currentReading != null)
                reading.setId(currentReading.getId());
            reading.setValue(reading.getValue());

            startLoading();
            // A reading that arrives with its own id and has no cached match is still sent as an
            // update.
            if (reading.getId() == null) {
                call = service.logReading(new ReadingRequestModel(reading));
            } else {
                call = service.updateReading(reading);
            }
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    stopLoading();
                    JSONObject responseObject = response.body();
                    if (responseObject == null) {
                        // Retrofit gives a null body for non-success codes; NetworkHelper turns
                        // that response into the message shown.
                        showMessage(NetworkHelper.getError(response));
                    } else {
                        getReadingsFromAPI();
                        setSayThankyou(true);
                        AnalyticsUtils.logEvent("activity_logged");
                        AnalyticsUtils.logEvent("active_engagement");
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    stopLoading();
                }
            });
        } catch (Exception e) {
            Log.d(BeingActiveViewModel.class.getName(), e.toString());
        }

    }

    public void setSayThankyou(boolean say) {
        this.sayThankyou.setValue(say);
    }

    /**
     * Linear search of the cache by type id that returns the first persisted match, or null.
     */
    private LoggableReading getLoggableReading(LoggableReading reading) {
        for (int i = 0; i < currentLoggableReadingList.size(); i++) {
            if (currentLoggableReadingList.get(i).getTypeId() == reading.getTypeId()
                    && currentLoggableReadingList.get(i).getId() != null
                    && currentLoggableReadingList.get(i).getId() != 0) {
                return currentLoggableReadingList.get(i);
            }
        }
        return null;
    }

    /**
     * Deletes by server id. On success the reload's callback ends the loading state, so loading
     * stops here only on error.
     */
    void removeReading(Integer id) {
        startLoading();

        PatientServices service = Network.getPatientServices();


        Call<ApiSuccessResponse> call = service.deleteReading(id);

        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {

                ApiSuccessResponse resp = response.body();
                if (resp != null) {
                    getReadingsFromAPI();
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
     * Asks Fitbit for the selected day's activity summary and passes its step count to
     * setAutoLoggedSteps, which writes it to the server when it is positive.
     */
    void getStepsFromFitbit() {
        String date = DateTimeUtils.formatDateForFitbit(selectedDay);
        Call<FitbitDailyActivity> call = Network.getFitbitServices().getSteps(date);
        call.enqueue(new Callback<FitbitDailyActivity>() {
            @Override
            public void onResponse(Call<FitbitDailyActivity> call, Response<FitbitDailyActivity> response) {

                FitbitDailyActivity fitbitDailyActivity = response.body();
                if (fitbitDailyActivity != null) {
                    fitbitDailyActivityMutableLiveData.setValue(fitbitDailyActivity);
                    setAutoLoggedSteps(fitbitDailyActivity.getSummary().getSteps());
                } else {
                    stopLoading();
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<FitbitDailyActivity> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Withings is asked for the same date as both start and end, in the format the Fitbit date
     * helper builds, with the stored token passed as a parameter.
     */
    void getStepsFromWithings() {
        String currentDate = DateTimeUtils.formatDateForFitbit(selectedDay);
        Call<WithingsDailyActivity> call = Network.getWithingsServices().getSteps("getactivity", currentDate, currentDate, "steps", AppState.getWithingsAuthToken());
        call.enqueue(new Callback<WithingsDailyActivity>() {
            @Override
            public void onResponse(Call<WithingsDailyActivity> call, Response<WithingsDailyActivity> response) {

                WithingsDailyActivity withingsDailyActivity = response.body();
                if (withingsDailyActivity != null) {
                    withingsDailyActivityMutableLiveData.setValue(withingsDailyActivity);
                    // Only the first activity is used; an empty or missing list shows zero device
                    // steps without writing anything.
                    if (withingsDailyActivity.getBody() != null
                            && withingsDailyActivity.getBody().getActivities() != null
                            && withingsDailyActivity.getBody().getActivities().size() > 0) {
                        setAutoLoggedSteps(withingsDailyActivity.getBody().getActivities().get(0).getSteps());
                    } else {
                        setTempCurrentSteps(0);
                        setCurrentSteps(getStepsSum());
                    }
                } else {
                    stopLoading();
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<WithingsDailyActivity> call, Throwable t) {
                stopLoading();
            }
        });
    }

    void getStepsFromHuawei() {
        getStepsFromHuawei(true);
    }

    /**
     * initial decides whether a 401 may refresh the token from the backend. That refresh retries
     * with initialFromBE, so one chain refreshes at most twice: the first time in this view model,
     * the retry may refresh once more.
     */
    void getStepsFromHuawei(boolean initial) {
        BaselessServices service = Network.getBaselessServices();
        // The end bound comes from a Huawei-specific end-of-day helper rather than getEndOfDay.
        RequestSteps body = new RequestSteps(DateTimeUtils.getStartOfDay(selectedDay).getTime(), DateTimeUtils.getEndOfDayForHuawei(selectedDay).getTime());
        Call<HuaweiStepsResponse> call = service.getDailySteps(body);
        call.enqueue(new Callback<HuaweiStepsResponse>() {
            @Override
            public void onResponse(Call<HuaweiStepsResponse> call, Response<HuaweiStepsResponse> response) {

                HuaweiStepsResponse huaweiDailyStepsResponse = response.body();
                if (huaweiDailyStepsResponse != null) {
                    try {
                        // Reads the first value of the first sample point of the first sample set
                        // of the first group. A missing level at any depth throws and is treated
                        // as zero steps.
                        int steps = huaweiDailyStepsResponse.getGroup().get(0).getSampleSet().get(0).getSamplePoints().get(0).getValue().get(0).getIntegerValue();
                        setAutoLoggedSteps(steps);
                    } catch (Exception e) {
                        setAutoLoggedSteps(0);
                        setCurrentSteps(getStepsSum());
                    }

                } else {
                    // With a null body, only 401 and 403 are acted on; any other code is ignored
                    // here.
                    if (response.code() == 401) {
                        if (initial)
                            resetHuaweiToken();
                    } else if (response.code() == 403) {
                        // retry against the location given by the server
                        try {
                            String location = response.headers().get("Location");
                            getStepsFromHuawei2(location, body);
                        } catch (Exception ignored) {

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HuaweiStepsResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Sends the same request to the full URL from the Location header. A null or empty URL does
     * nothing, and an error response from this second call is not retried.
     */
    private void getStepsFromHuawei2(String url, RequestSteps body) {
        if (!StringUtil.isNullOrEmpty(url)) {
            BaselessServices service = Network.getBaselessServices();
            Call<HuaweiStepsResponse> call = service.getDailySteps(url, body);
            call.enqueue(new Callback<HuaweiStepsResponse>() {
                @Override
                public void onResponse(Call<HuaweiStepsResponse> call, Response<HuaweiStepsResponse> response) {

                    HuaweiStepsResponse huaweiDailyStepsResponse = response.body();
                    if (huaweiDailyStepsResponse != null) {
                        try {
                            int steps = huaweiDailyStepsResponse.getGroup().get(0).getSampleSet().get(0).getSamplePoints().get(0).getValue().get(0).getIntegerValue();
                            setAutoLoggedSteps(steps);
                        } catch (Exception e) {
                            setAutoLoggedSteps(0);
                            setCurrentSteps(getStepsSum());
                        }
                    }
                }

                @Override
                public void onFailure(Call<HuaweiStepsResponse> call, Throwable t) {
                    stopLoading();
                }
            });
        }

    }

    /**
     * Only delegates to getHuaweiAuthFromBE.
     */
    void resetHuaweiToken() {
        getHuaweiAuthFromBE();
    }

    /**
     * Stores the token from the backend in AppState and retries the step read; a null body or a
     * failure ends the chain silently.
     */
    public void getHuaweiAuthFromBE() {
        PatientServices services = Network.getPatientServices();
        services.getHuaweiToken().enqueue(new Callback<HuaweiAuth>() {
            @Override
            public void onResponse(Call<HuaweiAuth> call, Response<HuaweiAuth> response) {
                HuaweiAuth body = response.body();
                if (body != null) {
                    AppState.saveHuaweiAuth(body);
                    // The retry receives the flag before it is cleared, so only the first refresh
                    // in this view model lets its retry refresh again on a 401.
                    getStepsFromHuawei(initialFromBE);
                    initialFromBE = false;
                }
            }

            @Override
            public void onFailure(Call<HuaweiAuth> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the token to the backend; the response is not used.
     */
    public void saveHuaweiTokenToBE(HuaweiAuth huaweiAuth) {
        PatientServices services = Network.getPatientServices();
        services.saveHuaweiToken(huaweiAuth).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * Calls the Health Kit access endpoint and ignores the response; only a failure stops the
     * loading state.
     */
    void checkHuaweiHealthKitConnection() {
        BaselessServices service = Network.getBaselessServices();
        Call<Void> call = service.huaweiHealthKitAccess();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Public so the screen can republish a total; every call inside this class passes
     * getStepsSum().
     */
    public void setCurrentSteps(int steps) {
        currentSteps.setValue(steps);
    }

    /**
     * A positive count becomes a step reading in hundreds, for example 4,250 steps are sent as
     * 42.5 with unit MINUTES, type 35 and category 2. The total updates once the write reloads the
     * readings. Zero or less only stores the value and republishes the sum, with no write.
     */
    public void setAutoLoggedSteps(int steps) {
        if (steps > 0) {
            tempCurrentSteps = steps;
            LoggableReading reading = new LoggableReading((double) steps / 100, Unit.MINUTES, 35, 2);
            logSteps(reading);
        } else {
            tempCurrentSteps = steps;
            setCurrentSteps(getStepsSum());
        }
    }

    public void setPickedItem(PickerItem item) {
        pickerItemMutableLiveData.setValue(item);
    }

    /**
     * On success it marks the plan as changed in AppState and posts true; a null body posts false,
     * and a failure posts nothing.
     */
    public void getNewPlan(PartialPlanRequestModel requestModel) {
        PatientServices service = Network.getPatientServices();
        Call<JSONObject> call = service.getNewPlan(requestModel);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject responseObject = response.body();
                if (responseObject != null) {
                    AppState.setIsPlanChanged(true);
                    setNewPlanAvailable(true);
                } else {
                    setNewPlanAvailable(false);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void setNewPlanAvailable(boolean newPlanAvailable) {
        this.newPlanAvailable.setValue(newPlanAvailable);
    }

    /**
     * Needs a profile with a plan start date. Weeks count from a reference day 364 days (52 weeks)
     * before the plan start, so week n starts at that day plus n - 1 weeks. Week 53 therefore
     * starts on the plan start day, ignoring clock changes.
     */
    public void getWeeklyReadings() {
        PatientServices service = Network.getPatientServices();
        long planStartDate = AppState.getProfile().getPlanStartDate();
        Calendar calRef = Calendar.getInstance();
        calRef.setTimeInMillis(planStartDate - 364L * 24 * 3600 * 1000);

        // (getWeekNo() - 1) * 7 * 24 * 3600 is computed in int and widened by the trailing 1000L.
        // For example, week 3 adds 1,209,600,000 ms.
        long from = DateTimeUtils.getStartOfDay(calRef).getTime() + (getWeekNo() - 1) * 7 * 24 * 3600 * 1000L;
        // Seven days is 604,800,000 ms, which fits in an int.
        long to = from + 7 * 24 * 3600 * 1000;

        // Moving the start 5 hours later, after the end is fixed, makes the window run from 5
        // hours into the week to exactly seven days after the week start.
        from = from + (5 * 3600 * 1000);

        service.getTimeSpanReadings(2, from, to).enqueue(new Callback<List<Reading>>() {
            @Override
            public void onResponse(Call<List<Reading>> call, Response<List<Reading>> response) {
                stopLoading();
                List<Reading> weeklyReadings = response.body();
                if (weeklyReadings != null) {
                    setChartReadings(weeklyReadings);
                }
            }

            @Override
            public void onFailure(Call<List<Reading>> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void setChartReadings(List<Reading> readings) {
        this.chartReadings.setValue(readings);
    }

    /**
     * While weekNo is null, this returns the current plan week counted with an offset of 52, the
     * same 52 weeks the reference day in getWeeklyReadings steps back.
     */
    public int getWeekNo() {
        CurrentPatientPlan currentPlan = AppState.getCurrentPlan();
        if (weekNo == null) {
            return currentPlan.getWeekNumberWithOffset(52);
        } else {
            return weekNo;
        }
    }

    /**
     * Weeks after the current plan week are ignored; any accepted week, including the current one,
     * reloads the chart.
     */
    public void setWeekNo(int week) {
        if (week <= AppState.getCurrentPlan().getWeekNumberWithOffset(52)) {
            this.weekNo = week;
            getWeeklyReadings();
        }
    }

    /**
     * True if any source is usable: the stored hardware sensor flag, the activity-recognition
     * permission, Google Fit permission for fitnessOptions on the last signed-in account, or
     * stored Fitbit, Withings or Huawei auth.
     */
    public boolean isStepCounterActive(Activity activity) {
        return AppState.hasStepSensor() ||
                (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) ||
                GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), fitnessOptions) ||
                (AppState.getFitbitAuth() != null) || AppState.getWithingsAuth() != null
                || (AppState.getHuaweiAuth() != null)
                ;
    }

    /**
     * Aggregates the day's step deltas into one-day buckets and takes the first point of the first
     * bucket's first data set. A day with no data throws inside the listener and is handled as
     * zero steps. A failure is only logged, so the shown total keeps its old value.
     */
    public void readFromGoogleFit() {
        Calendar calendar = getActiveDay();
        long endTime = DateTimeUtils.getEndOfDay(calendar).getTime();
        long startTime = DateTimeUtils.getStartOfDay(calendar).getTime();

        DataReadRequest readRequest =
                new DataReadRequest.Builder()
                        .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .bucketByTime(1, TimeUnit.DAYS)
                        .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                        .build();

        Fitness
                .getHistoryClient(App.getContext(), GoogleSignIn.getLastSignedInAccount(App.getContext()))
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        try {
                            List<DataSet> dataSets = dataReadResponse.getDataSets();
                            DataSet dataSet = dataReadResponse.getBuckets().get(0).getDataSets().get(0);
                            DataPoint dataPoint = dataSet.getDataPoints().get(0);
                            int steps = dataPoint.getValue(com.google.android.gms.fitness.data.Field.FIELD_STEPS).asInt();
                            setAutoLoggedSteps(steps);
                        } catch (Exception ignored) {
                            setAutoLoggedSteps(0);
                            setCurrentSteps(getStepsSum());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.d("GoogleFitError", e.toString());
                    }
                });

    }

    /**
     * Reads the merged step-delta stream derived by Google Play services instead of the aggregate.
     * It sums every point in the first bucket except those whose original stream is user_input; no
     * failure listener is attached.
     */
    public void readFromGoogleFitNew() {
        Calendar calendar = getActiveDay();
        long endTime = DateTimeUtils.getEndOfDay(calendar).getTime();
        long startTime = DateTimeUtils.getStartOfDay(calendar).getTime();


        // This source is identified by package, data type, derived kind and stream name together.
        DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                .setAppPackageName("com.google.android.gms")
                .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                .setType(DataSource.TYPE_DERIVED)
                .setStreamName("merge_step_deltas")
                .build();

        DataReadRequest readRequest = new DataReadRequest.Builder()
                .read(ESTIMATED_STEP_DELTAS)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .build();

        Fitness
                .getHistoryClient(App.getContext(), GoogleSignIn.getLastSignedInAccount(App.getContext()))
                .readData(readRequest)
                .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                    @Override
                    public void onSuccess(DataReadResponse dataReadResponse) {
                        try {
                            int steps = 0;
                            DataSet dataSet = dataReadResponse.getBuckets().get(0).getDataSets().get(0);
                            List<DataPoint> dataPointList = dataSet.getDataPoints();
                            // manually entered steps are not counted
                            for (int i = 0; i < dataPointList.size(); i++) {
                                dataPointList.get(i).getOriginalDataSource().getStreamName();
                                if (!dataPointList.get(i).getOriginalDataSource().getStreamName().equals("user_input")) {
                                    steps += dataPointList.get(i).getValue(com.google.android.gms.fitness.data.Field.FIELD_STEPS).asInt();
                                }
                            }
                            setAutoLoggedSteps(steps);
                        } catch (Exception ignored) {
                            setAutoLoggedSteps(0);
                            setCurrentSteps(getStepsSum());
                        }
                    }
                });
    }

    /**
     * getSteps calls this only for today. It registers this object on the step counter at the
     * fastest rate, then at once logs the stored tracked steps plus the restart offset. Each call
     * registers again.
     */
    public void getStepsFromTracker() {
        sensorManager = (SensorManager) App.getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (stepSensor != null) {

                sensorManager.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_FASTEST);
                int totalSteps = Preferences.getInt("CURRENT_TRACKED_STEPS")
                        + (DateTimeUtils.isToday(selectedDay) ? Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW") : 0);
                // A negative stored sum is clamped to 0, and setAutoLoggedSteps(0) then only
                // republishes the total.
                if (totalSteps < 0) {
                    totalSteps = 0;
                }
                setAutoLoggedSteps(totalSteps);
            }
        }

    }

    /**
     * Has effect only after getStepsFromTracker has set sensorManager. Posts the final count for
     * DROOBI when it is positive and today is selected, then stops sensor updates.
     */
    public void unregisterStepsListener() {
        if (sensorManager != null) {
            int totalSteps = Preferences.getInt("CURRENT_TRACKED_STEPS")
                        + (DateTimeUtils.isToday(selectedDay) ? Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW") : 0);
            if (totalSteps > 0 && DateTimeUtils.isToday(selectedDay)) {
                if (AppState.getPreferredStepCounter() == Devices.DROOBI) {
                    LoggableReading loggableReading = new LoggableReading((double) totalSteps / 100, Unit.MINUTES, 35, 2);
                    logSteps(loggableReading);
                }
            }
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Dispatches on the preferred source; an unmatched source shows zero device steps alongside
     * the manual ones.
     */
    public void getSteps() {
        Devices deviceName = AppState.getPreferredStepCounter();
        switch (deviceName) {
            case DROOBI:
                if (DateTimeUtils.isToday(selectedDay)) {
                    getStepsFromTracker();
                } else {
                    // For a past day on DROOBI the stored in-app history is used. A positive total
                    // is written; otherwise the readings reload with true so this method is not
                    // entered again.
                    manualSteps = 0;

                    int totalSteps = getInAppStepsFor(selectedDay);
                    if (totalSteps > 0) {
                        setAutoLoggedSteps(totalSteps);
                    } else {
                        getReadingsFromAPI(true);
                    }
                }
                break;
            case GOOGLE_FIT:
                readFromGoogleFit();
                break;
            case FITBIT:
                getStepsFromFitbit();
                break;
            case WITHINGS:
                getStepsFromWithings();
                break;
            case HUAWEI:
                getStepsFromHuawei();
                break;
            default:
                setAutoLoggedSteps(0);
                break;
        }
    }

    /**
     * The step counter reports a cumulative count. PREVIOUS_STEPS holds the baseline and
     * CURRENT_TRACKED_STEPS the steps since it; for example, baseline 10,000 and an event of
     * 12,500 store 2,500.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        long previousSteps = Preferences.getLong("PREVIOUS_STEPS");

        totalSteps = (long) event.values[0];
        // With no stored baseline yet, the first event becomes the baseline and counts 0 new
        // steps.
        if (previousSteps <= 0) {
            previousSteps = totalSteps;
        }

        int newStepsMade = (int) (totalSteps - previousSteps);
        // For example, baseline 10,000 and an event of 300 give -9,700, so the baseline moves to
        // 300 and counting restarts from there; a jump over 200,000 is handled the same way.
        if (newStepsMade < 0 || newStepsMade > 200000) {
            // value returned is odd or wrong
            newStepsMade = 0;
            previousSteps = totalSteps;
        }

        // Both values are written on every event, so getStepsFromTracker and
        // unregisterStepsListener read them back even after this view model is gone.
        Preferences.update("PREVIOUS_STEPS", previousSteps);
        Preferences.update("CURRENT_TRACKED_STEPS", newStepsMade);

        MidnightTasks.keepLocalRecordOfCurrentSteps();

        // While today is selected, the shown device steps are the tracked difference plus the
        // stored restart offset.
        if (DateTimeUtils.isToday(selectedDay)) {
            tempCurrentSteps = newStepsMade + Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW");
            setCurrentSteps(getStepsSum());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Scans LOGGED_STEPS_DATA from the end, so the latest entry for the day wins. Today adds the
     * restart offset; no match or no stored list gives 0.
     */
    public int getInAppStepsFor(Calendar day) {
        List<DailySteps> stepsDataList = (List<DailySteps>) Preferences.getList("LOGGED_STEPS_DATA");
        if (stepsDataList == null) {
            stepsDataList = new ArrayList<>();
        }
        int size = stepsDataList.size();
        if (size > 0) {
            for (int i = stepsDataList.size() - 1; i >= 0; i--) {
                if (stepsDataList.get(i).isDateSame(day)) {
                    return stepsDataList.get(i).getSteps()
                            + (DateTimeUtils.isToday(day) ? Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW") : 0);
                }
            }
        }

        return 0;
    }

    public void setTempCurrentSteps(int steps) {
        this.tempCurrentSteps = steps;
    }

    public void sendManualStepsRequest(FragmentActivity context, File file) {
        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)
                );
        startLoading();
        Network
                .getPatientServices()
                .uploadSSForManualLog(filePart, String.valueOf(selectedDay.getTimeInMillis()))
                .enqueue(new Callback<ResponseSS>() {
                    @Override
                    public void onResponse(Call<ResponseSS> call, Response<ResponseSS> response) {
                        stopLoading();
                        ResponseSS responseSS = response.body();
                        if (responseSS != null) {
                            showMessage("Your request has been submitted successfully. Please allow us 24 hours to update your steps");
                            FragmentHandler.addFragment(context, RequestLogsFragment.newInstance());
                        } else {
                            showMessage(NetworkHelper.getError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseSS> call, Throwable t) {
                        stopLoading();
                        showMessage("Couldn't upload the file. Try again");
                    }
                });
    }

    /**
     * A null body posts null so observers can clear the list; a failure leaves the last value.
     */
    public void getMyRequestsFromAPI() {
        Network
                .getPatientServices()
                .getMyRequests()
                .enqueue(new Callback<ResponseListSS>() {
                    @Override
                    public void onResponse(Call<ResponseListSS> call, Response<ResponseListSS> response) {
                        stopLoading();
                        ResponseListSS responseListSS = response.body();
                        if (responseListSS != null) {
                            myRequests.setValue(responseListSS);
                        } else {
                            myRequests.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseListSS> call, Throwable t) {
                        stopLoading();
                    }
                });
    }

    public MutableLiveData<ResponseListSS> getMyRequests() {
        return myRequests;
    }

    /**
     * Does nothing unless the preferred counter is DROOBI, which logSteps has already checked
     * before calling.
     */
    public void doStepSyncingWithServer(LoggableReading reading) {
        if (AppState.getPreferredStepCounter() == Devices.DROOBI) {
            getPreviousReadingsFromServer(reading);
        }
    }

    /**
     * Fetches the selected day's readings again to compare them with the pending step value, both
     * in hundreds.
     */
    private void getPreviousReadingsFromServer(LoggableReading reading) {
        Network
                .getPatientServices()
                .getPatientReadings(2, DateTimeUtils.getStartOfDay(selectedDay).getTime(),
                        DateTimeUtils.getEndOfDay(selectedDay).getTime())
                .enqueue(new Callback<PatientReadings>() {
                    @Override
                    public void onResponse(Call<PatientReadings> call, Response<PatientReadings> response) {
                        PatientReadings body = response.body();
                        boolean found = false;
                        if (body != null) {
                            // only log if the server has no higher step reading for that day
                            try {
                                // Looks for a step reading whose stored value exceeds the pending
                                // one. For example, a server value of 60.0 against a pending 42.5
                                // keeps the server value and only reloads.
                                for (int i = 0; i < body.getData().size(); i++) {
                                    if (reading.getValue() < body.getData().get(i).getValue()
                                            && body.getData().get(i).getTypeId() == Excercise.STEPS) {
                                        found = true;
                                        try {
                                            value = body.getData().get(i).getValue();
                                        } catch (Exception ignored) {
                                        }
                                        break;
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            if (found) {
                                getReadingsFromAPI(true);
                            } else {
                                logPreviousDaysSteps(reading);
                            }
                        }
                    }

                    double value;

                    @Override
                    public void onFailure(Call<PatientReadings> call, Throwable t) {
                        // When the check itself fails, the steps are written anyway.
                        logPreviousDaysSteps(reading);
                    }
                });
    }

    /**
     * Applies the same fixed 18:30:30 stamp and write as logSteps, without the past-day check;
     * success reloads readings without a new device fetch.
     */
    public void logPreviousDaysSteps(LoggableReading reading) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedDay.getTimeInMillis());
        cal.set(Calendar.HOUR_OF_DAY, 18);
        cal.set(Calendar.MINUTE, 30);
        cal.set(Calendar.SECOND, 30);
        reading.setReadingTimestamp(cal.getTimeInMillis());
        try {
            Call<JSONObject> call = Network.getPatientServices().updateSteps(reading);
            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                    JSONObject myresult = response.body();
                    stopLoading();
                    if (myresult != null) {
                        getReadingsFromAPI(true);
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    stopLoading();
                }
            });
        } catch (Exception e) {
            Log.d(BeingActiveViewModel.class.getName(), e.toString());
        }
    }

    // Getters
    public Calendar getActiveDay() {
        return selectedDay;
    }

    public MutableLiveData<ActivePlan> getActivePlan() {
        return activePlan;
    }

    /**
     * Device steps only, without manual readings.
     */
    public int getAutoSteps() {
        return tempCurrentSteps;
    }

    public MutableLiveData<List<Reading>> getChartReadings() {
        return chartReadings;
    }

    /**
     * Returns the live cache itself, so a caller's changes affect later getLoggableReading
     * lookups.
     */
    public List<LoggableReading> getCurrentLoggableReadingList() {
        return currentLoggableReadingList;
    }

    public MutableLiveData<Integer> getCurrentSteps() {
        return currentSteps;
    }

    public MutableLiveData<FitbitDailyActivity> getFitbitDailyActivity() {
        return fitbitDailyActivityMutableLiveData;
    }

    public MutableLiveData<List<LoggableReading>> getLoggableReadings() {
        return readingsList;
    }

    public MutableLiveData<Boolean> getNewPlanAvailable() {
        return newPlanAvailable;
    }

    public MutableLiveData<PickerItem> getPickedItem() {
        return pickerItemMutableLiveData;
    }

    public MutableLiveData<Integer> getReadingIndex() {
        return readingIndex;
    }

    public MutableLiveData<Boolean> getSayThankyou() {
        return sayThankyou;
    }

    public MutableLiveData<Calendar> getSelectedDay() {
        return mutableSelectedDay;
    }

    /**
     * Both parts are already whole steps; manual hundreds were multiplied by 100 in
     * getReadingsList.
     */
    public int getStepsSum() {
        return tempCurrentSteps + manualSteps;
    }

    public MutableLiveData<Integer> getTarget() {
        return mStepsTarget;
    }

    public MutableLiveData<WithingsDailyActivity> getWithingsDailyActivityMutableLiveData() {
        return withingsDailyActivityMutableLiveData;
    }
}
