/*
 * Loads the current plan and the weekly stats for the weekly plan screen through Retrofit
 * callbacks and exposes them as LiveData. The constructor starts both loads. getNewPlan starts a
 * chain: a successful new-plan request fetches the profile, and a successful profile fetch saves
 * it and reloads plan and stats, so observers get fresh values. getCurrentPatientPlanFromAPI and
 * getNewPlan start loading, and the callbacks that end each chain stop it.
 */
package com.draverio.android.features.home;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.app.AppState;
import com.draverio.android.base.DrawerViewModel;
import com.draverio.android.features.lessons.model.Lesson;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.Profile;
import com.draverio.android.model.WeeklyStats;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeeklyPlanViewModel extends DrawerViewModel {
	private final MutableLiveData<Profile> mProfile = new MutableLiveData<>();
	private final MutableLiveData<CurrentPatientPlan> mCurrentPatientPlan = new MutableLiveData<>();
	private final MutableLiveData<List<Lesson>> lessonsList = new MutableLiveData<>();

	Profile profile;
	CurrentPatientPlan currentPatientPlan;

	public WeeklyPlanViewModel() {
		// Both requests start on construction; LiveData keeps the last value, so an observer added
		// later still receives it.
		getCurrentPatientPlanFromAPI();
		getWeeklyStatsFromAPI();
	}

	public void getCurrentPatientPlanFromAPI() {
		startLoading();
		Network.getPatientServices().getCurrentPlan().enqueue(new Callback<CurrentPatientPlan>() {
			@Override
			public void onResponse(Call<CurrentPatientPlan> call, Response<CurrentPatientPlan> response) {
				// Loading stops on any response; a null body, as from an error status, leaves the
				// previous plan unchanged.
				stopLoading();
				CurrentPatientPlan body = response.body();
				if (body != null) {
					// Saved to AppState as well as posted, so code that reads AppState sees the
					// same plan as the observers.
					AppState.saveCurrentPlan(body);
					setPlan(body);
				}
			}

			@Override
			public void onFailure(Call<CurrentPatientPlan> call, Throwable t) {
				stopLoading();
			}
		});
	}

	private void setPlan(CurrentPatientPlan currentPatientPlan) {
		this.currentPatientPlan = currentPatientPlan;
		// setValue must run on the main thread; Retrofit on Android delivers these callbacks
		// there.
		mCurrentPatientPlan.setValue(currentPatientPlan);
	}

	private MutableLiveData<WeeklyStats> weeklyStats = new MutableLiveData<>();

	public void getWeeklyStatsFromAPI() {
		// Unlike the plan request, this one does not call startLoading, though its failure path
		// calls stopLoading.
		Network.getPatientServices().getWeeklyStats().enqueue(new Callback<WeeklyStats>() {
			@Override
			public void onResponse(Call<WeeklyStats> call, Response<WeeklyStats> response) {

				WeeklyStats body = response.body();
				if (body != null) {
					setWeeklyStats(body);
				} else {
					// Null is posted on an empty body or a failure; the activity's observer
					// ignores null, so any earlier stats stay on screen.
					setWeeklyStats(null);
				}
			}

			@Override
			public void onFailure(Call<WeeklyStats> call, Throwable t) {
				stopLoading();
				setWeeklyStats(null);
			}
		});
	}

	public void setWeeklyStats(WeeklyStats stats) {
		weeklyStats.setValue(stats);
	}

	public MutableLiveData<CurrentPatientPlan> getPlan() {
		return mCurrentPatientPlan;
	}

	enum State {

	}

	public MutableLiveData<WeeklyStats> getWeeklyStats() {
		return weeklyStats;
	}

	public void getNewPlan(PartialPlanRequestModel requestModel) {
		startLoading();
		Network.getPatientServices().getNewPlan(requestModel).enqueue(new Callback<JSONObject>() {
			@Override
			public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
				JSONObject body = response.body();
				if (body != null) {
					// The new plan is not read from this response; loading stays on while the
					// profile and then the plan are fetched, and the plan callback ends it.
					getProfileFromApi();
				} else {
					stopLoading();
					// Shows the error that NetworkHelper.getError extracts from the response.
					showMessage(NetworkHelper.getError(response));
				}
			}

			@Override
			public void onFailure(Call<JSONObject> call, Throwable t) {
				stopLoading();
			}
		});
	}

	public void getProfileFromApi() {
		Network.getPatientServices().getProfile().enqueue(new Callback<Profile>() {
			@Override
			public void onResponse(Call<Profile> call, Response<Profile> response) {
				Profile body = response.body();
				if (body != null) {
					AppState.saveProfile(body);
					// The profile is saved before the plan reloads, so the activity's plan
					// observer reads the new diabetes type when it chooses which view to show.
					getCurrentPatientPlanFromAPI();
					getWeeklyStatsFromAPI();
				} else {
					stopLoading();
				}
			}

			@Override
			public void onFailure(Call<Profile> call, Throwable t) {
				stopLoading();
			}
		});
	}
}
