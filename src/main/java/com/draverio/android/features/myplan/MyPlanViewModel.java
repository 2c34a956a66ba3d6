/*
 * Fetches the patient's profile, active plan, the day's readings and the blood-glucose testing
 * plan over Retrofit, and publishes each one as LiveData for the plan screen. The constructor
 * first publishes the cached profile from AppState and then sends the requests. The profile and
 * plan callbacks save their results to AppState before calling updateState, which reads both back
 * from AppState to pick one of four State values. A non-null plan response starts the readings
 * request, whose callback builds macronutrient portion rows from the plan stored in AppState.
 * Ranges from the first BGL plan are grouped into per-frequency bundles, and helper methods turn
 * those bundles into counts and timing labels.
 */
package com.draverio.android.features.myplan;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.bgl.model.BGLRangeBundle;
import com.draverio.android.features.bgl.model.BGLResponse;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Profile;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPlanViewModel extends BaseViewModel {

    private final MutableLiveData<Profile> mProfile = new MutableLiveData<>();
    /**
     * Plain-list copy of the rows most recently built by getPortionsList; it is cleared and
     * refilled in place, so callers holding this instance see each rebuild.
     */
    private final List<LoggableReading> currentLoggableReadingList = new ArrayList<>();
    private MutableLiveData<ActivePlan> activePlan = new MutableLiveData<>();
    private MutableLiveData<List<LoggableReading>> portionList = new MutableLiveData<>();
    private final MutableLiveData<List<BGLRangeBundle>> mBGLPlan = new MutableLiveData<>();
    private final MutableLiveData<State> mState = new MutableLiveData<>();

    public MyPlanViewModel() {
        // Gives observers a value at once, before any network answer arrives.
        setProfile(AppState.getProfile());
        getActivePlanFromAPI();
        getProfileFromRepo();
        getActivePlanFromAPI();
        getBGLPlanFromAPI();
    }

    public void getProfileFromRepo() {
        Network.getPatientServices().getProfile().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                stopLoading();
                Profile profile = response.body();
                if (profile != null) {
                    // A save, publish and state recompute happen only when the fetched profile
                    // differs by equals from the cached one; an equal profile leaves everything
                    // untouched.
                    if (!profile.equals(AppState.getProfile())) {
                        AppState.saveProfile(profile);
                        setProfile(profile);
                        updateState();
                    }
                } else
                    showMessage(NetworkHelper.getError(response));
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                stopLoading();
            }
        });
    }

    private void setProfile(Profile profile) {
        mProfile.setValue(profile);
    }

    private void getReadingsFromAPI() {
        Network.getPatientServices().getPatientReadings(1,
                Calendar.getInstance().getTimeInMillis(),
                DateTimeUtils.getEndOfDay(Calendar.getInstance()).getTime()).enqueue(new Callback<PatientReadings>() {
            @Override
            public void onResponse(Call<PatientReadings> call, Response<PatientReadings> response) {
                stopLoading();
                PatientReadings readings = response.body();
                // A null body, as on an error response, leaves portionList unchanged; setReadings
                // builds its rows from the active plan in AppState.
                if (readings != null)
                    setReadings(readings);
            }

            @Override
            public void onFailure(Call<PatientReadings> call, Throwable t) {
                stopLoading();
            }
        });
    }

    private void setReadings(PatientReadings readings) {
        portionList.setValue(getPortionsList(readings));
    }

    private void setPortionList(List<LoggableReading> list) {
        portionList.setValue(list);
    }

    private void getActivePlanFromAPI() {
        Network.getPatientServices().getActivePlan().enqueue(new Callback<ActivePlan>() {
            @Override
            public void onResponse(Call<ActivePlan> call, Response<ActivePlan> response) {
                ActivePlan ActivePlan = response.body();
                if (ActivePlan != null) {
                    // The plan must be saved here before setActivePlan and updateState run,
                    // because getPortionsList and updateState read it from AppState rather than
                    // from this response.
                    AppState.saveActivePlan(ActivePlan);
                    setActivePlan(ActivePlan);
                    updateState();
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
        // Each published plan starts a readings request, so portionList is rebuilt after every
        // plan load.
        getReadingsFromAPI();
    }

    /**
     * Returns one row each for protein (3002), carbs (3003) and fat (3001), carrying the plan's
     * target, a localized label and an icon; with no health plan the list is empty. AppState must
     * already hold an active plan.
     */
    public List<LoggableReading> getPortionsList(PatientReadings readings) {
        ActivePlan ap = AppState.getActivePlan();
        List<LoggableReading> loggabePortions = new ArrayList<>();
        if (ap.getHealthPlan() != null) {

            loggabePortions.add(new LoggableReading(3002, ap.getHealthPlan().getProtein(), getString(R.string.proteins), R.drawable.ic_proteins));
            loggabePortions.add(new LoggableReading(3003, ap.getHealthPlan().getCarbs(), getString(R.string.carbs), R.drawable.ic_grains));
            loggabePortions.add(new LoggableReading(3001, ap.getHealthPlan().getFat(), getString(R.string.fats), R.drawable.ic_fats));
        }
        currentLoggableReadingList.clear();
        currentLoggableReadingList.addAll(loggabePortions);

        return loggabePortions;
    }

    public void getBGLPlanFromAPI() {
        // The other requests only call stopLoading; the loading indicator is started here.
        startLoading();
        Network.getPatientServices().getBGLPlan().enqueue(new Callback<BGLResponse>() {
            @Override
            public void onResponse(Call<BGLResponse> call, Response<BGLResponse> response) {
                stopLoading();
                BGLResponse plans = response.body();
                if (plans == null) {
                    // An empty list is still published so observers get a value when the body is
                    // null.
                    setPlan(new ArrayList<>());
                    return;
                }

                try {
                    // group the first plan's ranges into bundles by frequency, skipping ranges without one
                    List<BGLRangeBundle> bundles = new ArrayList<>();
                    if (plans.getPlan() != null) {
                        // Only the first plan is read; the size check in the loop condition means
                        // an empty plan list produces no bundles.
                        for (int i = 0; plans.getPlan().size() > 0 && i < plans.getPlan().get(0).getBglRanges().size(); i++) {
                            boolean found = false;
                            for (int j = 0; j < bundles.size(); j++) {
                                // A range joins the first existing bundle with an equal frequency;
                                // a range with a null frequency matches none and falls through to
                                // the check below.
                                if (bundles.get(j).getFrequency().equals(plans.getPlan().get(0).getBglRanges().get(i).getFrequency())) {
                                    found = true;
                                    bundles.get(j).add(plans.getPlan().get(0).getBglRanges().get(i));
                                    break;
                                }
                            }
                            // A new bundle starts only for a non-null, non-zero frequency. For
                            // example, ranges with frequencies 7, 7, 3 and 0 give a bundle for 7
                            // holding two ranges and a bundle for 3 holding one; the 0 range is
                            // dropped.
                            if (!found && plans.getPlan().get(0).getBglRanges().get(i).getFrequency() != null && plans.getPlan().get(0).getBglRanges().get(i).getFrequency() != 0) {
                                bundles.add(new BGLRangeBundle(plans.getPlan().get(0).getBglRanges().get(i).getFrequency()).add(plans.getPlan().get(0).getBglRanges().get(i)));
                            }
                        }
                    }
                    setPlan(bundles);
                } catch (Exception ignore) {
                    // Any exception while grouping publishes an empty list instead of a partial
                    // one.
                    setPlan(new ArrayList<>());
                }

            }

            @Override
            public void onFailure(Call<BGLResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Sums frequency times range count over all bundles and divides by 7 before NumberUtil.getInt.
     * For example, bundle 7 with two ranges and bundle 3 with one range give 14 + 3 = 17, and 17 /
     * 7 is about 2.43.
     */
    public int perDayFrequency(List<BGLRangeBundle> plans) {
        int freq = 0;
        for (int i = 0; i < plans.size(); i++)
            freq = freq + plans.get(i).getFrequency() * plans.get(i).getBundle().size();

        return NumberUtil.getInt((double) freq / (double) 7);
    }

    /**
     * Builds one bullet line per range title, localized, in bundle order and then range order,
     * with each line ending in a newline; an empty list gives "".
     */
    public String bglTimings(List<BGLRangeBundle> plans) {
        String timings = "";
        for (int i = 0; i < plans.size(); i++)
            for (int j = 0; j < plans.get(i).getBundle().size(); j++)
                timings += ("•  " + plans.get(i).getBundle().get(j).getTitle().localize() + "\n");
        return timings;
    }

    /**
     * Gives the same titles and order as bglTimings, without bullets or newlines.
     */
    public List<String> getBglTimingList(List<BGLRangeBundle> plans) {
        List<String> timings = new ArrayList<>();
        for (int i = 0; i < plans.size(); i++)
            for (int j = 0; j < plans.get(i).getBundle().size(); j++)
                timings.add(plans.get(i).getBundle().get(j).getTitle().localize());
        return timings;
    }

    private void setPlan(List<BGLRangeBundle> plans) {
        mBGLPlan.setValue(plans);
    }

    public void setState(State state) {
        mState.setValue(state);
    }

    /**
     * Does nothing until AppState holds both a profile and a plan, so the state is first set by
     * whichever of those two requests finishes last.
     */
    public void updateState() {
        ActivePlan plan = AppState.getActivePlan();
        Profile profile = AppState.getProfile();

        if (profile == null || plan == null) {
            return;
        }

        // The match is case-insensitive against three type strings; any other value counts as
        // non-diabetic.
        boolean isDiabetic = profile.getTypeOfDiabetes().equalsIgnoreCase("TYPE_1") || profile.getTypeOfDiabetes().equalsIgnoreCase("TYPE_2") || profile.getTypeOfDiabetes().equalsIgnoreCase("GESTATIONAL");
        // A weight-loss goal requires a health plan and a non-null, non-zero target.
        boolean weightToLose = (plan.getHealthPlan() != null) && (plan.getHealthPlan().getTargetWeightLoss() != null) && (plan.getHealthPlan().getTargetWeightLoss() != 0);

        // Each of the four combinations of the two flags maps to exactly one State.
        if (isDiabetic && weightToLose) {
            setState(State.DIABETIC_WEIGHT_LOSS);
        } else if (isDiabetic && !weightToLose) {
            setState(State.DIABETIC_NO_WEIGHT_LOSS);
        } else if (!isDiabetic && weightToLose) {
            setState(State.NON_DIABETIC_WEIGHT_LOSS);
        } else if (!isDiabetic && !weightToLose) {
            setState(State.NON_DIABETIC_NO_WEIGHT_LOSS);
        }

    }

    public MutableLiveData<ActivePlan> getActivePlan() {
        return activePlan;
    }

    public MutableLiveData<List<BGLRangeBundle>> getBGLPlan() {
        return mBGLPlan;
    }

    public List<LoggableReading> getCurrentLoggableReadingList() {
        return currentLoggableReadingList;
    }

    public MutableLiveData<List<LoggableReading>> getPortions() {
        return portionList;
    }

    public MutableLiveData<Profile> getProfile() {
        return mProfile;
    }

    public MutableLiveData<State> getState() {
        return mState;
    }

    /**
     * These are the four values chosen by updateState from the diabetes type and the weight-loss
     * target.
     */
    public enum State {
        DIABETIC_WEIGHT_LOSS,
        DIABETIC_NO_WEIGHT_LOSS,
        NON_DIABETIC_WEIGHT_LOSS,
        NON_DIABETIC_NO_WEIGHT_LOSS
    }

}
