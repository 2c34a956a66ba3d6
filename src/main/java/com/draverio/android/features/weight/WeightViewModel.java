/*
 * Keeps the weight screen's state as LiveData that Retrofit callbacks fill, so observers see only
 * results that arrived. Three fields pick the chart range: weekly chooses week or month mode,
 * weekNo (null meaning the plan's current week) chooses the week, and currentMonth, always
 * midnight on the first of a month, chooses the month. getWeeklyReadings turns them into a
 * millisecond span. Saving or deleting a weight reloads both the log and the chart, and profile,
 * plan and the plan-changed flag are shared with the app through AppState.
 */
package com.draverio.android.features.weight;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.weight.model.WeightLoggingResponse;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.PostReadingResponse;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.model.ReadingModel;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drives the weight screen: the weight log, the chart of one week (counted from the plan start,
 * as the screen draws it) or one month, and logging, editing and removing weights. Also serves the
 * weight survey: profile, active plan, portions and the new plan request.
 */
public class WeightViewModel extends BaseViewModel {
    /**
     * One week in milliseconds, 604,800,000. The long literal makes the last multiplication, and
     * (week − 1) × WEEK in getWeekStart, long arithmetic, so distant weeks do not overflow int.
     */
    private static final long WEEK = 7 * 24 * 3600 * 1000L;
    /**
     * Null means follow the plan's current week; getNextStats or getPreviousStats turns it into a
     * fixed number.
     */
    private Integer weekNo = null;
    /**
     * True for week mode; changed only through setWeekly, which does not reload the chart.
     */
    private boolean weekly = true;
    /**
     * Normalized to midnight on day 1 in the constructor, and adding months keeps day 1, so it
     * always marks the first of a month.
     */
    private final Calendar currentMonth = Calendar.getInstance();
    /**
     * The last reading sent by either saveWeight, set before the request so it is there when the
     * callback reports the result.
     */
    private Reading tempWeight;
    /**
     * Filled in place by setPortions and also returned by getCurrentLoggableReadingList, so every
     * holder sees one shared list.
     */
    private final List<LoggableReading> currentLoggableReadingList = new ArrayList<>();
    private final MutableLiveData<ActivePlan> activePlan = new MutableLiveData<>();
    private final MutableLiveData<List<Reading>> chartReadings = new MutableLiveData<>();
    private final MutableLiveData<WeightLoggingResponse> weightLogs = new MutableLiveData<>();
    private final MutableLiveData<Boolean> newWeightAdded = new MutableLiveData<>();
    private final MutableLiveData<Boolean> sayThankyou = new MutableLiveData<>();
    private final MutableLiveData<Boolean> newPlanAvailable = new MutableLiveData<>();
    private final MutableLiveData<List<LoggableReading>> portions = new MutableLiveData<>();
    private final MutableLiveData<Profile> mProfile = new MutableLiveData<>();

    /**
     * Loads the plan at once; the screen asks for the weight log when the plan arrives.
     */
    public WeightViewModel() {
        // Truncates to midnight, then moves to day 1; for example, 15 March 14:30 becomes 1 March
        // 00:00.
        currentMonth.setTime(DateTimeUtils.getStartOfDay(currentMonth));
        currentMonth.set(Calendar.DAY_OF_MONTH, 1);
        getActivePlanFromAPI();
        // Starts in week mode, since weekly is true, and with weekNo null this loads the plan's
        // current week.
        getWeeklyReadings();
    }

    /**
     * A null body or a network failure only stops loading; activePlan and portions keep their last
     * values.
     */
    public void getActivePlanFromAPI() {
        startLoading();
        Network.getPatientServices().getActivePlan().enqueue(new Callback<ActivePlan>() {
            @Override
            public void onResponse(Call<ActivePlan> call, Response<ActivePlan> response) {
                stopLoading();
                ActivePlan plan = response.body();
                if (plan != null) {
                    AppState.saveActivePlan(plan);
                    // Runs before activePlan.setValue, so an observer reacting to the plan already
                    // finds the matching portions.
                    setPortions(plan);
                    activePlan.setValue(plan);
                }
            }

            @Override
            public void onFailure(Call<ActivePlan> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Protein, carbs and fat of the plan, in that order, into the list the survey's adapter shows.
     */
    private void setPortions(ActivePlan plan) {
        // Clearing first keeps the list at three entries however often plans arrive; a plan
        // without a health plan publishes it empty.
        currentLoggableReadingList.clear();
        if (plan.getHealthPlan() != null) {
            currentLoggableReadingList.add(new LoggableReading(3002, plan.getHealthPlan().getProtein(), getString(R.string.proteins), R.drawable.ic_proteins));
            currentLoggableReadingList.add(new LoggableReading(3003, plan.getHealthPlan().getCarbs(), getString(R.string.carbs), R.drawable.ic_grains));
            currentLoggableReadingList.add(new LoggableReading(3001, plan.getHealthPlan().getFat(), getString(R.string.fats), R.drawable.ic_fats));
        }
        // The same list instance is posted every time, so observers get an object whose contents
        // changed rather than a new list.
        portions.setValue(currentLoggableReadingList);
    }

    /**
     * Fetches the whole weight log; a null body or a failure keeps the previous log.
     */
    public void getWeightReadings() {
        Network.getPatientServices().getPatientWeightLogging().enqueue(new Callback<WeightLoggingResponse>() {
            @Override
            public void onResponse(Call<WeightLoggingResponse> call, Response<WeightLoggingResponse> response) {
                if (response.body() != null) {
                    weightLogs.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<WeightLoggingResponse> call, Throwable t) {
            }
        });
    }

    /**
     * The chart's weight readings for the shown week or month.
     */
    public void getWeeklyReadings() {
        long from;
        long to;
        if (weekly) {
            from = getWeekStart();
            // With weekNo 2, from is midnight seven days after the plan start, and to lands
            // 604,799,999 ms later; the minus one stops short of the next week's first
            // millisecond.
            to = from + WEEK - 1;
        } else {
            from = currentMonth.getTimeInMillis();
            Calendar end = (Calendar) currentMonth.clone();
            end.add(Calendar.MONTH, 1);
            // For currentMonth on 1 March, end becomes 1 April, so to is 31 March 23:59:59.999.
            to = end.getTimeInMillis() - 1;
        }
        // A null body or a failure leaves the chart as it was.
        Network.getPatientServices().getTimeSpanReadings(4, from, to).enqueue(new Callback<List<Reading>>() {
            @Override
            public void onResponse(Call<List<Reading>> call, Response<List<Reading>> response) {
                if (response.body() != null) {
                    chartReadings.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Reading>> call, Throwable t) {
            }
        });
    }

    /**
     * Week 1 starts on the plan start day (today without a plan start).
     */
    private long getWeekStart() {
        Profile profile = AppState.getProfile();
        // The profile comes from AppState, which getProfileFromApi refreshes.
        long planStart = profile != null && profile.getPlanStartDate() != null ? profile.getPlanStartDate() : System.currentTimeMillis();
        Calendar start = Calendar.getInstance();
        // Week 3 is planStart + 2 × WEEK, 14 days later; getStartOfDay then moves it to midnight,
        // so the plan start's time of day drops out.
        start.setTimeInMillis(planStart + (getWeekNo() - 1) * WEEK);
        return DateTimeUtils.getStartOfDay(start).getTime();
    }

    private int getCurrentWeek() {
        CurrentPatientPlan plan = AppState.getCurrentPlan();
        // A missing, zero or negative week number falls back to 1, so week navigation always has a
        // valid lower bound.
        return plan != null && plan.getWeekNumber() != null && plan.getWeekNumber() > 0 ? plan.getWeekNumber() : 1;
    }

    public int getWeekNo() {
        // Until navigation fixes weekNo, this follows the plan's current week, so a plan update
        // moves the shown week with it.
        return weekNo == null ? getCurrentWeek() : weekNo;
    }

    public void setWeekly(boolean weekly) {
        // Changes only the mode, so call getWeeklyReadings afterwards to load the matching range.
        // weekNo and currentMonth are kept, so switching back returns to the same period.
        this.weekly = weekly;
    }

    /**
     * The next week or month, up to the current one.
     */
    public void getNextStats() {
        if (weekly) {
            // In week mode, steps stop at the plan's current week; a call at that limit changes
            // nothing and sends no request.
            if (getWeekNo() < getCurrentWeek()) {
                weekNo = getWeekNo() + 1;
                getWeeklyReadings();
            }
        } else if (!isCurrentMonth()) {
            currentMonth.add(Calendar.MONTH, 1);
            getWeeklyReadings();
        }
    }

    public void getPreviousStats() {
        if (weekly) {
            // Weeks stop at 1, while months have no lower limit.
            if (getWeekNo() > 1) {
                weekNo = getWeekNo() - 1;
                getWeeklyReadings();
            }
        } else {
            currentMonth.add(Calendar.MONTH, -1);
            getWeeklyReadings();
        }
    }

    private boolean isCurrentMonth() {
        Calendar now = Calendar.getInstance();
        // Compares the year too, so the same month of another year does not count as current.
        return now.get(Calendar.YEAR) == currentMonth.get(Calendar.YEAR) && now.get(Calendar.MONTH) == currentMonth.get(Calendar.MONTH);
    }

    /**
     * The first day of the shown period: the week's start, or the month's first day.
     */
    public long getCurrentMonthDate() {
        return weekly ? getWeekStart() : currentMonth.getTimeInMillis();
    }

    /**
     * The year of the shown period's first day; a week that crosses New Year reports the year it
     * starts in.
     */
    public int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getCurrentMonthDate());
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Logs a weight typed in the profile's unit. Success hides the entry form and says thank you;
     * failure shows the form again with the typed weight.
     */
    public void saveWeight(String value) {
        double weight = NumberUtil.getDouble(value);
        // The reading kept in tempWeight is stamped with the current time and the KG unit id,
        // while the request carries only a null id and the value.
        tempWeight = new Reading(UnitHelper.getId(Unit.KG), System.currentTimeMillis(), "ROLE_PATIENT");
        tempWeight.setValue(weight);
        postWeight(new ReadingModel(null, weight));
    }

    /**
     * Saves an edited reading under its id and time.
     */
    public void saveWeight(Reading reading) {
        // Keeps the edited reading itself as tempWeight, so a failed save can show its values
        // again.
        tempWeight = reading;
        postWeight(new ReadingModel(reading.getId(), reading.getValue(), reading.getReadingTimestamp()));
    }

    /**
     * Both saves end here. A body means success: it sets both flags and reloads log and chart. No
     * body reports false with the server's error, and a network failure reports false without a
     * message.
     */
    private void postWeight(ReadingModel model) {
        startLoading();
        Network.getPatientServices().updateReading(model).enqueue(new Callback<PostReadingResponse>() {
            @Override
            public void onResponse(Call<PostReadingResponse> call, Response<PostReadingResponse> response) {
                stopLoading();
                if (response.body() != null) {
                    newWeightAdded.setValue(true);
                    sayThankyou.setValue(true);
                    getWeightReadings();
                    getWeeklyReadings();
                    AnalyticsUtils.logEvent("weight_logged");
                    AnalyticsUtils.logEvent("active_engagement");
                } else {
                    newWeightAdded.setValue(false);
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<PostReadingResponse> call, Throwable t) {
                stopLoading();
                newWeightAdded.setValue(false);
            }
        });
    }

    /**
     * Nothing besides the reloaded log and chart is published on success, so observers of those
     * see the reading disappear.
     */
    public void deleteReading(Integer id) {
        PatientServices patientServices = Network.getPatientServices();
        startLoading();
        patientServices.deleteReading(id).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                stopLoading();
                if (response.body() != null) {
                    getWeightReadings();
                    getWeeklyReadings();
                    AnalyticsUtils.logEvent("weight_removed");
                } else {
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
     * Stores the profile in AppState before publishing it, which also updates the plan start date
     * that getWeekStart reads. It calls stopLoading in both callbacks but never starts loading
     * itself.
     */
    public void getProfileFromApi(Activity activity) {
        Network.getPatientServices().getProfile().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                stopLoading();
                Profile profile = response.body();
                if (profile != null) {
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

    /**
     * An empty answer means no new plan could be made for the answers.
     */
    public void getNewPlan(PartialPlanRequestModel requestModel) {
        // A body sets the app-wide plan-changed flag and publishes true, and a null body publishes
        // false. A network failure publishes nothing, leaving the last value.
        Network.getPatientServices().getNewPlan(requestModel).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                if (response.body() != null) {
                    AppState.setIsPlanChanged(true);
                    newPlanAvailable.setValue(true);
                } else {
                    newPlanAvailable.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public Reading getTempWeight() {
        return tempWeight;
    }

    /**
     * Lets the screen clear the flag after showing the thank-you, since LiveData hands its last
     * value to any observer that attaches again.
     */
    public void setSayThankyou(boolean say) {
        sayThankyou.setValue(say);
    }

    public MutableLiveData<Boolean> getSayThankyou() {
        return sayThankyou;
    }

    /**
     * These getters return the MutableLiveData itself, so callers can set values as well as
     * observe them.
     */
    public MutableLiveData<ActivePlan> getActivePlan() {
        return activePlan;
    }

    public MutableLiveData<List<Reading>> getChartReadings() {
        return chartReadings;
    }

    public MutableLiveData<WeightLoggingResponse> getWeightLogs() {
        return weightLogs;
    }

    public MutableLiveData<Boolean> getNewWeightAdded() {
        return newWeightAdded;
    }

    public MutableLiveData<Boolean> getNewPlanAvailable() {
        return newPlanAvailable;
    }

    public MutableLiveData<List<LoggableReading>> getPortions() {
        return portions;
    }

    public MutableLiveData<Profile> getProfile() {
        return mProfile;
    }

    public List<LoggableReading> getCurrentLoggableReadingList() {
        return currentLoggableReadingList;
    }
}
