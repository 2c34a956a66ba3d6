/*
 * Loads a patient's active plan, the readings of one selected day and a week of chart readings
 * from the patient service, and publishes each result through LiveData for the screen.
 * getActivePlanFromAPI saves the plan to AppState and triggers getReadingsFromAPI, whose callback
 * sorts the day's readings into three shared lists in updateReadingsLists and then calls
 * getWeeklyReadings, so one plan request refreshes all three. Logging, updating or deleting a
 * reading re-enters this chain at the day-readings step. The selectedDay and timeOfDay Calendars
 * are mutated in place and can be the same object. The loading indicator is usually started by the
 * first request of a chain and stopped by whichever callback ends it.
 */
package com.draverio.android.features.bgl;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.features.bgl.model.BGLRangeBundle;
import com.draverio.android.features.bgl.model.BGLResponse;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Anchor;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.OTRDetails;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BGLViewModel extends BaseViewModel {
    /**
     * Null means the chart follows the current plan week computed in getWeekNo; setWeekNo pins a
     * specific earlier week.
     */
    private Integer weekNo = null;
    /**
     * Day whose readings are loaded and logged. logReading changes its hour and minute in place,
     * and updateSelectedDay may make it the same object as timeOfDay.
     */
    private Calendar selectedDay = Calendar.getInstance();
    /**
     * Entries of the selected day that already hold a value. getReadingsFromAPI clears it before
     * updateReadingsLists appends the new entries.
     */
    private final List<LoggableReading> currentLoggableReadingList = new ArrayList<>();
    /**
     * Entries with no value and a frequency of zero, offered for adding through addReading.
     */
    private final List<LoggableReading> currentNotRequiredList = new ArrayList<>();
    /**
     * Entries with no value but a non-zero frequency, plus a placeholder with tempId -1 while
     * currentNotRequiredList has entries. It has no LiveData of its own, so views read it through
     * getCurrentTags.
     */
    private final List<LoggableReading> currentTags = new ArrayList<>();
    private MutableLiveData<Calendar> selectedDayMLD = new MutableLiveData<>();
    private MutableLiveData<PatientReadings> readings = new MutableLiveData<>();
    private MutableLiveData<ActivePlan> activePlan = new MutableLiveData<>();
    private MutableLiveData<List<LoggableReading>> readingsList = new MutableLiveData<>();
    private MutableLiveData<List<LoggableReading>> notRequiredReadingList = new MutableLiveData<>();
    private MutableLiveData<Integer> readingIndex = new MutableLiveData<>();
    private MutableLiveData<Boolean> newPlanAvailable = new MutableLiveData<>();
    private final MutableLiveData<List<BGLRangeBundle>> mBGLPlan = new MutableLiveData<>();
    private final MutableLiveData<List<Reading>> chartReadings = new MutableLiveData<>();
    private MutableLiveData<Boolean> readingLogged = new MutableLiveData<>();
    private final MutableLiveData<Profile> mProfile = new MutableLiveData<>();

    /**
     * Starts the load chain at once. timeOfDay is assigned after the request is queued, which
     * matters little because the chain reads only selectedDay.
     */
    public BGLViewModel() {
        getActivePlanFromAPI();
        timeOfDay = Calendar.getInstance();
    }

    /**
     * Hour and minute used when a reading is logged; logReading copies them onto selectedDay
     * before taking the timestamp.
     */
    public Calendar timeOfDay;

    public void updateSelectedDay(Calendar date) {

        // The date becomes both timeOfDay and selectedDay as one shared Calendar. Setting the hour
        // and minute below therefore also moves selectedDay to the current clock time on the
        // chosen date, while the day query still starts at that date's midnight.
        timeOfDay = date;
        Calendar now = Calendar.getInstance();
        timeOfDay.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
        timeOfDay.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
        selectedDay = date;
        selectedDayMLD.setValue(date);
        // Reloads from the active plan, so the plan, the day's readings and the weekly chart are
        // all refreshed for the new date.
        getActivePlanFromAPI();
    }

    private void getReadingsFromAPI() {
        // The lists are emptied and published empty before the request, so the screen shows no
        // stale entries while loading. updateReadingsLists only appends, so it also relies on this
        // clearing.
        currentLoggableReadingList.clear();
        currentTags.clear();
        readingsList.setValue(currentLoggableReadingList);
        currentNotRequiredList.clear();
        notRequiredReadingList.setValue(currentNotRequiredList);

        PatientServices patientServices = Network.getPatientServices();
        // The range runs from the start of selectedDay up to the end of that day.
        patientServices.getPatientReadings(3, DateTimeUtils.getStartOfDay(selectedDay).getTime(), DateTimeUtils.getEndOfDay(selectedDay).getTime(), 1, 500).enqueue(new Callback<PatientReadings>() {
            @Override
            public void onResponse(Call<PatientReadings> call, Response<PatientReadings> response) {
                // Ends the loading that getActivePlanFromAPI started; this method never starts
                // loading itself.
                stopLoading();
                PatientReadings apiResponse = response.body();
                if (apiResponse != null) {
                    setReadings(apiResponse);
                    // The weekly chart is refetched after every successful day load, so any change
                    // to the day also refreshes the chart.
                    getWeeklyReadings();
                }
            }

            @Override
            public void onFailure(Call<PatientReadings> call, Throwable t) {
                stopLoading();
            }
        });
    }

    private void setReadings(PatientReadings patientReadings) {
        readings.setValue(patientReadings);
        updateReadingsLists(patientReadings);
        readingsList.setValue(currentLoggableReadingList);
        notRequiredReadingList.setValue(currentNotRequiredList);
    }

    private void setReadingsList(List<LoggableReading> readingsList) {
        this.readingsList.setValue(readingsList);
    }


    /**
     * Static, so the value is shared by every instance of this view model.
     */
    public static String currentAccuCheckDevice;
    /**
     * Maps a device serial to the last anchor recorded by logOtherReading. Being static, it is
     * shared across instances and outlives any one view model.
     */
    public static Map<String, Integer> anchors = new HashMap<>();


    public void getActivePlanFromAPI() {
        PatientServices patientServices = Network.getPatientServices();
        startLoading();
        patientServices.getActivePlan().enqueue(new Callback<ActivePlan>() {
            @Override
            public void onResponse(Call<ActivePlan> call, Response<ActivePlan> response) {
                ActivePlan apiResponse = response.body();
                if (apiResponse != null) {
                    // Saved before publishing because updateReadingsLists reads the plan from
                    // AppState, not from the LiveData.
                    AppState.saveActivePlan(apiResponse);
                    setActivePlan(apiResponse);
                } else {
                    // On a null body loading ends here. On success it stays on until the readings
                    // callback stops it.
                    stopLoading();
                }
            }

            @Override
            public void onFailure(Call<ActivePlan> call, Throwable t) {
                stopLoading();
            }
        });
    }

    private void setActivePlan(ActivePlan plan) {
        activePlan.setValue(plan);
        getReadingsFromAPI();
    }

    /**
     * Requires AppState to hold the user info and the active plan. It appends to the shared lists,
     * so they must already be cleared, as getReadingsFromAPI does.
     */
    public void updateReadingsLists(PatientReadings patientReadings) {
        int patientId = AppState.getUserInfo().getPatient().getId();
        final ActivePlan plan = AppState.getActivePlan();

        List<LoggableReading> loggableReadings = new ArrayList<>();
        List<LoggableReading> tempList = new ArrayList<>();
        List<LoggableReading> tagsList = new ArrayList<>();

        // Every entry is stamped with the mg/dL unit id, whatever unit the reading was taken in.
        int finalUnitId = UnitHelper.getId(Unit.mgdl);

        // One placeholder entry per plan reading time, with tempId equal to its position, so three
        // reading times give tempIds 0, 1 and 2.
        for (int i = 0; i < plan.getBGL_MONITORING().getReadingTimes().size(); i++) {
            loggableReadings.add(new LoggableReading(i, 3, plan.getBGL_MONITORING().getReadingTimes().get(i)));
        }

        // Each returned reading of the listed types becomes its own entry with tempId i + 10, so a
        // matching reading at data index 4 gets tempId 14.
        for (int i = 0; i < patientReadings.getData().size(); i++) {
            if (patientReadings.getData().get(i).getTypeId() == 5000) {
                loggableReadings.add(new LoggableReading(i + 10, 3, patientReadings.getData().get(i).getTarget(), patientReadings.getData().get(i).getMaxTarget(), patientReadings.getData().get(i).getTypeId(), patientReadings.getData().get(i).getValue(), patientReadings.getData().get(i).getReadingTimestamp(), patientReadings.getData().get(i).getId()));
            }
            if (patientReadings.getData().get(i).getTypeId() == 5701 || patientReadings.getData().get(i).getTypeId() == 5698) {
                loggableReadings.add(new LoggableReading(i + 10, 3, patientReadings.getData().get(i).getTarget(), patientReadings.getData().get(i).getMaxTarget(), patientReadings.getData().get(i).getTypeId(), patientReadings.getData().get(i).getValue(), patientReadings.getData().get(i).getReadingTimestamp(), patientReadings.getData().get(i).getId()));   // adding 10 to avoid id overlapping with those of READING_TIMES
            }
            if (patientReadings.getData().get(i).getTypeId() == 5702 || patientReadings.getData().get(i).getTypeId() == 5699) {
                loggableReadings.add(new LoggableReading(i + 10, 3, patientReadings.getData().get(i).getTarget(), patientReadings.getData().get(i).getMaxTarget(), patientReadings.getData().get(i).getTypeId(), patientReadings.getData().get(i).getValue(), patientReadings.getData().get(i).getReadingTimestamp(), patientReadings.getData().get(i).getId()));   // adding 10 to avoid id overlapping with those of READING_TIMES
            }
        }

        for (int i = 0; i < loggableReadings.size(); i++) {
            LoggableReading loggableReading = loggableReadings.get(i);
            // Fills a placeholder from a stored reading of the same type, when one exists.
            Reading dataReading = getExistingReadingFor(patientReadings, loggableReading);

            if (dataReading != null) {
                loggableReading.setId(dataReading.getId());
                loggableReading.setValue(dataReading.getValue());
                loggableReading.setReadingTimestamp(dataReading.getReadingTimestamp());
            }

            loggableReading.setCategoryId(3);
            loggableReading.setPatientId(patientId);
            loggableReading.setUnitId(finalUnitId);
            loggableReading.setSelectedDay(selectedDay);

            // Empty entries leave the main list: those with frequency zero go to the not-required
            // list, and those with any other frequency go to the tags.
            if ((loggableReading.getValue() == null || loggableReading.getValue() == 0) && loggableReading.getFrequency() == 0) {
                tempList.add(loggableReading);
                // Stepping i back after remove keeps the element that shifted into position i from
                // being skipped. For example, removing index 2 of [a, b, c, d] leaves d at index
                // 3, and c, now at index 2, is visited next.
                loggableReadings.remove(i);                            // Remove them from their original position in loggable readings
                i--;
            } else if (loggableReading.getValue() == null || loggableReading.getValue() == 0) {
                tagsList.add(loggableReading);
                loggableReadings.remove(i);                            // Remove them from their original position in loggable readings
                i--;
            }

        }
        currentTags.addAll(tagsList);
        if (!tempList.isEmpty()) {
            // The placeholder uses tempId -1 so addReading can find and drop it by its negative
            // tempId once nothing is left to add. It borrows the first plan reading time.
            currentTags.add(new LoggableReading(-1, 3, plan.getBGL_MONITORING().getReadingTimes().get(0)));    // add a dummy entry for the Add Tag
        }
        currentLoggableReadingList.addAll(loggableReadings);
        currentNotRequiredList.addAll(tempList);
    }

    private Reading getExistingReadingFor(PatientReadings patientReadings, LoggableReading defaultReading) {
        if (patientReadings != null)
            for (Reading reading : patientReadings.getData()) {
                // For a type outside the listed ones, the first reading of the same type is
                // returned. Several readings of such a type therefore all fill the same
                // placeholder with the first one.
                if (defaultReading.getTypeId() != reading.getTypeId()) continue;

                if (reading.getTypeId() == 5000 || reading.getTypeId() == 5701 || reading.getTypeId() == 5702 || reading.getTypeId() == 5698 || reading.getTypeId() == 5699) {
                    // For the listed types, the ids must also match. Placeholders without an id
                    // never match, so each per-reading entry pairs only with its own reading.
                    if (defaultReading.getId()==null|| !defaultReading.getId().equals(reading.getId())) continue;
                }

                return reading;
            }
        return null;
    }

    /**
     * Returns the first tag marked selected, or null. addReading keeps at most one tag selected.
     */
    public LoggableReading getSelectedTag() {
        for (int i = 0; i < currentTags.size(); i++) {
            if (currentTags.get(i).isSelected()) {
                return currentTags.get(i);
            }
        }
        return null;
    }

    public void logReading(LoggableReading loggableReading) {
        logReading(loggableReading, null);
    }

    public void logReading(LoggableReading loggableReading, OTRDetails otrReading) {
        // An OTR reading is attached and forces the type id to 5000 before sending.
        if (otrReading != null) {
            loggableReading.setOtrReading(otrReading);
            loggableReading.setTypeId(5000);
        }
        Calendar currentDate = Calendar.getInstance();
        // The hour and minute are copied onto selectedDay in place, so the stored timestamp is the
        // chosen day at timeOfDay. If updateSelectedDay made the two the same object, the day
        // already carries that time.
        selectedDay.set(Calendar.HOUR_OF_DAY, timeOfDay.get(Calendar.HOUR_OF_DAY));
        selectedDay.set(Calendar.MINUTE, timeOfDay.get(Calendar.MINUTE));
        loggableReading.setReadingTimestamp(selectedDay.getTimeInMillis());

        PatientServices patientServices = Network.getPatientServices();
        Call<JSONObject> callToMa;

        // An entry without an id is created; one that already has an id is updated.
        if (loggableReading.getId() == null) {
            callToMa = patientServices.logReading(new ReadingRequestModel(loggableReading));
        } else {
            callToMa = patientServices.updateReading(loggableReading);
        }

        startLoading();
        callToMa.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                // A response without a body is treated as a server error, and its message is
                // shown.
                if (response.body() == null) {
                    showMessage(NetworkHelper.getError(response));
                    return;
                }

                Calendar callbackDate = Calendar.getInstance();
                // Moves selectedDay back to the current time before reloading the selected
                // day.
                selectedDay.set(Calendar.HOUR_OF_DAY, callbackDate.get(Calendar.HOUR_OF_DAY));
                selectedDay.set(Calendar.MINUTE, callbackDate.get(Calendar.MINUTE));
                getReadingsFromAPI();
                AnalyticsUtils.logEvent("bgl_logged");
                AnalyticsUtils.logEvent("active_engagement");
                // readingLogged is only ever set true here; resetting it is left to
                // setReadingLogged.
                setReadingLogged(true);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
                showMessage(R.string.something_went_wrong_404);
            }
        });

    }

    /**
     * Package-private. On success the loading indicator stays on until the reload started by
     * getReadingsFromAPI stops it.
     */
    void removeReading(Integer id) {
        PatientServices patientServices = Network.getPatientServices();
        Call<ApiSuccessResponse> activePlanCall = patientServices.deleteReading(id);
        startLoading();
        activePlanCall.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse apiResponse = response.body();
                if (apiResponse != null) {
                    getReadingsFromAPI();
                    AnalyticsUtils.logEvent("bgl_removed");
                } else {
                    stopLoading();
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                // A network failure stops loading without showing any message.
                stopLoading();
            }
        });
    }

    /**
     * Moves an entry from the not-required list into the tags as the only selected tag. An unknown
     * tempId changes nothing and publishes nothing.
     */
    public void addReading(int tempId) {
        LoggableReading selected = null;
        // Every entry with the tempId is removed, and the last match becomes the selected one.
        for (int i = 0; i < currentNotRequiredList.size(); i++) {
            if (currentNotRequiredList.get(i).getTempId() == tempId) {
                selected = currentNotRequiredList.get(i);
                currentNotRequiredList.remove(i);
                i--;
            }
        }
        if (selected != null) {
            for (int i = 0; i < currentTags.size(); i++) {
                currentTags.get(i).setSelected(false);
            }
            selected.setSelected(true);
            currentTags.add(selected);
            // Once nothing is left to add, the first negative-tempId placeholder is dropped from
            // the tags.
            if (currentNotRequiredList.isEmpty()) {
                for (int i = 0; i < currentTags.size(); i++)
                    if (currentTags.get(i).getTempId() < 0) {      // Remove the Add Tag
                        currentTags.remove(i);
                        break;
                    }
            }
            // The tags have no LiveData, so republishing these two lists is what tells observers
            // to redraw.
            readingsList.setValue(currentLoggableReadingList);
            notRequiredReadingList.setValue(currentNotRequiredList);
        }
    }

    /**
     * Needs getOtrReading() to be set on the reading, because the success path reads its device
     * serial and anchor. No loading is started here, but the callbacks stop it.
     */
    public void logOtherReading(LoggableReading reading) {
        PatientServices patientServices = Network.getPatientServices();
        Call<JSONObject> activePlanCall;
        if (reading.getId() == null)
            activePlanCall = patientServices.logReading(new ReadingRequestModel(reading));
        else
            activePlanCall = patientServices.updateReading(reading);
        activePlanCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(@NonNull Call<JSONObject> call, @NonNull Response<JSONObject> response) {
                stopLoading();
                if (response.body() != null) {
                    // The anchor request's result is ignored either way.
                    Network.getPatientServices().setAnchor(new Anchor(reading.getOtrReading().getDeviceSerial(), reading.getOtrReading().getDeviceAnchor())).enqueue(new Callback<ApiSuccessResponse>() {
                        @Override
                        public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                        }

                        @Override
                        public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                        }
                    });
                    // The anchor is recorded locally as soon as the request is queued, whether or
                    // not the server accepts it.
                    anchors.put(reading.getOtrReading().getDeviceSerial(), reading.getOtrReading().getDeviceAnchor());

                    // Today is judged against the current date, not selectedDay, so logging for
                    // today while another day is shown reloads that other day.
                    if (DateTimeUtils.isToday(reading.getReadingTimestamp())) {
                        getReadingsFromAPI();
                    }
                    // The chart is refetched for any timestamp within the last seven days of the
                    // current time, whichever week the chart shows.
                    if (reading.getReadingTimestamp() > System.currentTimeMillis() - DateUtils.WEEK_IN_MILLIS) {
                        getWeeklyReadings();
                    }
                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JSONObject> call, @NonNull Throwable t) {
                stopLoading();
                showMessage(R.string.something_went_wrong_404);
            }
        });
    }

    /**
     * Sends all the readings in one request and does not reload the day or the chart afterwards.
     */
    public void logOtherReadingList(final List<LoggableReading> loggableReadings) {
        PatientServices patientServices = Network.getPatientServices();
        Call<JSONObject> activePlanCall = patientServices.logReading(new ReadingRequestModel(loggableReadings));
        activePlanCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(@NonNull Call<JSONObject> call, @NonNull Response<JSONObject> response) {
                stopLoading();
                if (response.body() != null) {
                    PatientServices patientServices = Network.getPatientServices();
                    // Only the last reading's device serial and anchor are sent. An empty list
                    // sends no anchor.
                    if (!loggableReadings.isEmpty()) {
                        patientServices.setAnchor(new Anchor(loggableReadings.get(loggableReadings.size() - 1).getOtrReading().getDeviceSerial(), loggableReadings.get(loggableReadings.size() - 1).getOtrReading().getDeviceAnchor())).enqueue(new Callback<ApiSuccessResponse>() {
                            @Override
                            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                            }

                            @Override
                            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                            }
                        });
                    }
                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(@NonNull Call<JSONObject> call, @NonNull Throwable t) {
                stopLoading();
                showMessage(R.string.something_went_wrong_404);
            }
        });
    }

    /**
     * A body marks a new plan as available and flags the plan change in AppState. A null body sets
     * false, and a failure leaves the value unchanged.
     */
    public void getNewPlan(PartialPlanRequestModel partialPlanRequest) {
        PatientServices patientServices = Network.getPatientServices();
        Call<JSONObject> activePlanCall = patientServices.getNewPlan(partialPlanRequest);
        activePlanCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject apiResponse = response.body();
                if (apiResponse != null) {
                    setNewPlanAvailable(true);
                    AppState.setIsPlanChanged(true);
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

    public void setNewPlanAvailable(boolean bool) {
        newPlanAvailable.setValue(bool);
    }

    /**
     * Publishes the plan's ranges grouped by frequency. A null body shows the error message
     * instead.
     */
    public void getBGLPlanFromAPI() {
        PatientServices patientServices = Network.getPatientServices();
        Call<BGLResponse> responseCall = patientServices.getBGLPlan();
        responseCall.enqueue(new Callback<BGLResponse>() {
            @Override
            public void onResponse(Call<BGLResponse> call, Response<BGLResponse> response) {
                stopLoading();
                BGLResponse bglResponse = response.body();
                try {
                    if (bglResponse != null) {
                        List<BGLRangeBundle> plans = new ArrayList<>();
                        // group the ranges of the first plan into bundles by frequency
                        if (bglResponse.getPlan() != null && bglResponse.getPlan().size() > 0) {
                            // Only the ranges of the first plan in the response are grouped.
                            for (int i = 0; bglResponse.getPlan().size() > 0 && i < bglResponse.getPlan().get(0).getBglRanges().size(); i++) {
                                boolean isFreqFound = false;
                                for (int j = 0; j < plans.size(); j++) {
                                    if (plans.get(j).getFrequency().equals(bglResponse.getPlan().get(0).getBglRanges().get(i).getFrequency())) {
                                        plans.get(j).add(bglResponse.getPlan().get(0).getBglRanges().get(i));
                                        isFreqFound = true;
                                        break;
                                    }
                                }
                                if (!isFreqFound) {
                                    // A new bundle is opened only for a non-null, non-zero
                                    // frequency, so other ranges are dropped. Frequencies 7, 7, 3
                                    // and 0 give a bundle of two ranges for 7 and a bundle of one
                                    // range for 3.
                                    if (bglResponse.getPlan().get(0).getBglRanges().get(i).getFrequency() != null && bglResponse.getPlan().get(0).getBglRanges().get(i).getFrequency() != 0) {
                                        plans.add(new BGLRangeBundle(bglResponse.getPlan().get(0).getBglRanges().get(i).getFrequency()).add(bglResponse.getPlan().get(0).getBglRanges().get(i)));
                                    }
                                }
                            }
                        }
                        // Publishes an empty list when the response has no plans.
                        setPlan(plans);
                    } else {
                        showMessage(NetworkHelper.getError(response));
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onFailure(Call<BGLResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Multiplies each bundle's frequency by its range count, sums the products and divides by
     * seven. Bundles {7: 2 ranges, 3: 1 range} give 17, and 17 / 7.0 ≈ 2.43 is passed to
     * NumberUtil.getInt.
     */
    public int perDayFrequency(List<BGLRangeBundle> bglPlan) {
        int value = 0;
        for (int i = 0; i < bglPlan.size(); i++) {
            value += bglPlan.get(i).getFrequency() * bglPlan.get(i).getBundle().size();
        }
        return NumberUtil.getInt((double) value / 7.0);
    }

    /**
     * Builds one bullet line per range, in bundle order, each line ending in a newline. An empty
     * plan gives an empty string.
     */
    public String bglTimings(List<BGLRangeBundle> bglPlan) {
        String timings = "";
        for (int i = 0; i < bglPlan.size(); i++) {
            for (int j = 0; j < bglPlan.get(i).getBundle().size(); j++) {
                timings += "•  " + bglPlan.get(i).getBundle().get(j).getTitle().localize() + "\n";
            }
        }
        return timings;
    }

    /**
     * Gives the same localized titles as bglTimings, as separate strings without bullets.
     */
    public List<String> getBglTimingList(List<BGLRangeBundle> bglPlan) {
        List<String> timingsArray = new ArrayList<>();
        for (int i = 0; i < bglPlan.size(); i++) {
            for (int j = 0; j < bglPlan.get(i).getBundle().size(); j++) {
                timingsArray.add(bglPlan.get(i).getBundle().get(j).getTitle().localize());
            }
        }
        return timingsArray;
    }

    private void setPlan(List<BGLRangeBundle> plan) {
        mBGLPlan.setValue(plan);
    }

    /**
     * Stores the profile in AppState, which getWeeklyReadings reads its plan start date from, and
     * then publishes it.
     */
    public void getProfileFromApi() {
        PatientServices patientServices = Network.getPatientServices();
        patientServices.getProfile().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                stopLoading();
                Profile apiResponse = response.body();
                if (apiResponse != null) {
                    AppState.saveProfile(apiResponse);
                    mProfile.setValue(apiResponse);
                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Requires AppState to hold a profile. Week 1 starts at midnight 364 days before the plan
     * start date.
     */
    public void getWeeklyReadings() {
        PatientServices patientServices = Network.getPatientServices();
        long startDate = AppState.getProfile().getPlanStartDate() - DateUtils.DAY_IN_MILLIS * 364;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDate);
        // start of the selected week, counted from 364 days before the plan start
        startDate = DateTimeUtils.getStartOfDay(calendar).getTime() + (getWeekNo() - 1) * 604800 * 1000L;
        // The end is seven days after the unshifted start, and only the start is then moved 5 hours
        // later. Example: for week 53 the range runs from 05:00 on the plan start day to midnight
        // seven days later.
        long endDate = startDate + DateUtils.DAY_IN_MILLIS * 7;
        startDate = startDate + 5 * 60 * 60 * 1000;
        patientServices.getTimeSpanReadings(3, startDate, endDate).enqueue(new Callback<List<Reading>>() {
            @Override
            public void onResponse(Call<List<Reading>> call, Response<List<Reading>> response) {
                stopLoading();
                List<Reading> readings = response.body();
                if (readings != null) {
                    setChartReadings(readings);
                }
            }

            @Override
            public void onFailure(Call<List<Reading>> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void setChartReadings(List<Reading> readings) {
        chartReadings.setValue(readings);
    }

    /**
     * The 52-week offset matches the 364 days that getWeeklyReadings subtracts from the plan
     * start.
     */
    public int getWeekNo() {
        CurrentPatientPlan currentPatientPlan = AppState.getCurrentPlan();
        return weekNo == null ? currentPatientPlan.getWeekNumberWithOffset(52) : weekNo;
    }

    public void setWeekNo(int weekNo) {
        // Weeks after the current offset week are ignored and trigger no load. Earlier weeks are
        // stored and the chart is refetched.
        if (weekNo <= AppState.getCurrentPlan().getWeekNumberWithOffset(52)) {
            this.weekNo = weekNo;
            getWeeklyReadings();
        }
    }

    public MutableLiveData<ActivePlan> getActivePlan() {
        return activePlan;
    }

    public MutableLiveData<List<BGLRangeBundle>> getBGLPlan() {
        return mBGLPlan;
    }

    public MutableLiveData<List<Reading>> getChartReadings() {
        return chartReadings;
    }

    /**
     * Returns the live Calendar itself, so changing it changes the day used for later loads and
     * logs.
     */
    public Calendar getCurrentDay() {
        return selectedDay;
    }

    /**
     * This and the next two getters return the live lists that updateReadingsLists and addReading
     * modify.
     */
    public List<LoggableReading> getCurrentLoggableReadingList() {
        return currentLoggableReadingList;
    }

    public List<LoggableReading> getCurrentNotRequiredList() {
        return currentNotRequiredList;
    }

    public List<LoggableReading> getCurrentTags() {
        return currentTags;
    }

    public MutableLiveData<List<LoggableReading>> getLoggableReadings() {
        return readingsList;
    }

    public MutableLiveData<Boolean> getNewPlanAvailable() {
        return newPlanAvailable;
    }

    public MutableLiveData<List<LoggableReading>> getNotRequiredReadingList() {
        return notRequiredReadingList;
    }

    public MutableLiveData<Profile> getProfile() {
        return mProfile;
    }

    public MutableLiveData<Integer> getReadingIndex() {
        return readingIndex;
    }

    public MutableLiveData<Boolean> getReadingLogged() {
        return readingLogged;
    }

    public void setReadingLogged(Boolean readingLogged) {
        this.readingLogged.setValue(readingLogged);
    }

    public MutableLiveData<PatientReadings> getReadingsForDay() {
        return readings;
    }

    /**
     * Emits the Calendar passed to updateSelectedDay, which is the same object as selectedDay.
     */
    public MutableLiveData<Calendar> getSelectedDay() {
        return selectedDayMLD;
    }
}
