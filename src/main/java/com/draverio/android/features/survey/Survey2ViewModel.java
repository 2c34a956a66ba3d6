/*
 * Loads the user's profile and requests a new plan from the patient services, keeping app-wide
 * state in sync after each reply. Retrofit enqueues each call and delivers the callback on the
 * main thread, where setValue may be used. A non-null plan response sets newPlanAvailable true and
 * refreshes user info, the profile and weekly stats; a null body sets it false and refreshes only
 * user info. Network failures only stop the loading state, so observers get no value.
 */
package com.draverio.android.features.survey;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.model.Profile;
import com.draverio.android.model.UserInfo;
import com.draverio.android.model.WeeklyStats;
import com.draverio.android.network.Network;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Survey2ViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> newPlanAvailable = new MutableLiveData<>();
    private final MutableLiveData<Profile> mProfile = new MutableLiveData<>();

    /**
     * Starts a profile fetch on creation and publishes the result.
     */
    public Survey2ViewModel() {
        getProfileFromApi(true);
    }

    /**
     * Any non-null body is saved to AppState, and only when updateValue is true is it also pushed
     * to observers of getProfile. Error responses have no body, so nothing is saved.
     */
    public void getProfileFromApi(final boolean updateValue) {
        Network.getPatientServices().getProfile().enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                stopLoading();
                Profile profile = response.body();
                if (profile != null) {
                    AppState.saveProfile(profile);
                    if (updateValue) {
                        mProfile.setValue(profile);
                    }
                }
            }

            @Override
            public void onFailure(Call<Profile> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void getNewPlan(final PartialPlanRequestModel model) {
        Network.getPatientServices().getFullPlan(model).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                stopLoading();
                JSONObject object = response.body();
                if (object != null) {
                    setNewPlanAvailable(true);
                    AppState.setIsPlanChanged(true);
                    updateUserInfo();
                    // Passing false refreshes the profile in AppState without notifying observers.
                    getProfileFromApi(false);
                    getWeeklyStatsFromAPI();
                } else {
                    setNewPlanAvailable(false);
                    updateUserInfo();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void setNewPlanAvailable(boolean b) {
        newPlanAvailable.setValue(b);
    }

    /**
     * Silent on failure or an empty body; the stored user info stays as it was.
     */
    public void updateUserInfo() {
        Network.getAuthServices().getUserInfo().enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                UserInfo info = response.body();
                if (info != null) {
                    AppState.updateUserInfo(info);
                }

            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
            }
        });
    }

    /**
     * Same pattern for weekly stats: they are saved only when a body arrives.
     */
    public void getWeeklyStatsFromAPI() {
        Network.getPatientServices().getWeeklyStats().enqueue(new Callback<WeeklyStats>() {
            @Override
            public void onResponse(Call<WeeklyStats> call, Response<WeeklyStats> response) {
                WeeklyStats stats = response.body();
                if (stats != null) {
                    AppState.saveWeeklyStats(stats);
                }
            }

            @Override
            public void onFailure(Call<WeeklyStats> call, Throwable t) {
            }
        });
    }

    /**
     * Returned as MutableLiveData, so callers can also set values.
     */
    public MutableLiveData<Boolean> getNewPlanAvailable() {
        return newPlanAvailable;
    }

    public MutableLiveData<Profile> getProfile() {
        return mProfile;
    }
}
