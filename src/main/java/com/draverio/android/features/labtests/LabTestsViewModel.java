/*
 * Holds the state behind the lab test screens and runs their Retrofit calls, publishing results
 * through LiveData that the fragments observe. Most requests start or stop the shared loading
 * state from BaseViewModel, and most turn a response without a body into a message built from that
 * response. Lab tests are fetched for the stored patient id and fetched again after each add,
 * delete or file upload. A new test with an image is posted first, and its file is then uploaded
 * against the id the server returns. A week number and a selected day also drive a weekly readings
 * request, whose results are published in reverse order.
 */
package com.draverio.android.features.labtests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.labtests.model.LabTest;
import com.draverio.android.features.labtests.model.LabTestResponse;
import com.draverio.android.features.labtests.model.NewLabTest;
import com.draverio.android.features.labtests.model.ResponseLabTestPost;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Reading;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LabTestsViewModel extends BaseViewModel {

	/**
	 * getCurrentTags returns this same list, so entries a caller adds are the ones getSelectedTag
	 * scans.
	 */
	private final List<LoggableReading> currentTags = new ArrayList<>();
	/**
	 * Backing list for chartReadings; setChartReadings refills it in place and getReadings hands
	 * out the same object.
	 */
	private final List<Reading> readings = new ArrayList<>();
	private final MutableLiveData<List<Reading>> chartReadings = new MutableLiveData<>();
	private final MutableLiveData<Profile> mProfile = new MutableLiveData<>();
	private final MutableLiveData<List<LabTest>> LabTestsList = new MutableLiveData<>();
	/**
	 * After updateSelectedDay this is the chosen day carrying the current hour and minute.
	 */
	public Calendar timeOfDay = Calendar.getInstance();
	/**
	 * Null means no week has been chosen, and getWeekNo then falls back to the current plan's
	 * week.
	 */
	private Integer weekNo = null;
	private Calendar selectedDay = Calendar.getInstance();
	private MutableLiveData<Calendar> mutableSelectedDay = new MutableLiveData<>();
	private MutableLiveData<Boolean> readingLogged = new MutableLiveData<>();

	/**
	 * timeOfDay, selectedDay and the posted value all end up as the same Calendar object that was
	 * passed in, so setting the hour and minute also changes the caller's Calendar.
	 */
	public void updateSelectedDay(Calendar day) {
		timeOfDay = day;

		Calendar now = Calendar.getInstance();
		// For example, picking a day at 14:05 stamps that day with 14:05; seconds and milliseconds
		// keep the values they had.
		timeOfDay.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
		timeOfDay.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
		selectedDay = day;
		mutableSelectedDay.setValue(day);
		// The request sends only the patient id, so the whole list reloads whichever day is
		// picked.
		getLabTests();
	}


	/**
	 * Stores the active plan in AppState when the response has a body; a failure or an empty body
	 * only ends loading.
	 */
	public void getActivePlanFromAPI() {
		PatientServices service = Network.getPatientServices();
		startLoading();
		service.getActivePlan().enqueue(new Callback<ActivePlan>() {
			@Override
			public void onResponse(Call<ActivePlan> call, Response<ActivePlan> response) {
				stopLoading();
				ActivePlan activePlan = response.body();
				if (activePlan != null) {
					AppState.saveActivePlan(activePlan);
				}
			}

			@Override
			public void onFailure(Call<ActivePlan> call, Throwable t) {
				stopLoading();
			}
		});
	}

	/**
	 * Returns the first selected tag in list order, or null when no tag is selected or the list is
	 * empty.
	 */
	public LoggableReading getSelectedTag() {
		for (int i = 0; i < currentTags.size(); i++) {
			if (currentTags.get(i).isSelected()) {
				return currentTags.get(i);
			}
		}
		return null;
	}

	void removeReading(Integer id) {
		startLoading();
		PatientServices service = Network.getPatientServices();
		service.deleteReading(id).enqueue(new Callback<ApiSuccessResponse>() {
			@Override
			public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
				// On success, loading is left running; the getWeeklyReadings callback ends it.
				ApiSuccessResponse success = response.body();
				if (success != null) {
					getWeeklyReadings();
					AnalyticsUtils.logEvent("bp_removed");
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
	 * A profile in the body is both saved to AppState and posted to mProfile for observers.
	 */
	public void getProfileFromApi() {
		PatientServices service = Network.getPatientServices();
		service.getProfile().enqueue(new Callback<Profile>() {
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

	public void getWeeklyReadings() {
		readings.clear();
		PatientServices service = Network.getPatientServices();
		// A saved profile is needed here because its plan start date is read directly.
		long startDate = AppState.getProfile().getPlanStartDate();
		Calendar cal = Calendar.getInstance();
		// 364 days before the plan start
		cal.setTimeInMillis(startDate - 31449600000L);
		startDate = DateTimeUtils.getStartOfDay(cal).getTime();
		// Week 1 starts at the computed start of day, and week 3 starts 14 days later.
		startDate += ((getWeekNo() - 1) * (7 * 24 * 60 * 60 * 1000L));

		// from 5 hours into the week's first day to 7 days after its start
		service.getTimeSpanReadingsWithTypeId(4, startDate + 18000000L,
				startDate + 604800000L, 34).enqueue(new Callback<List<Reading>>() {
			@Override
			public void onResponse(Call<List<Reading>> call, Response<List<Reading>> response) {
				stopLoading();
				List<Reading> chartReadings = response.body();
				if (chartReadings != null) {
					setChartReadings(chartReadings);
				}
			}

			@Override
			public void onFailure(Call<List<Reading>> call, Throwable t) {
				stopLoading();
			}
		});
	}

	/**
	 * The list passed in is reversed in place, so the caller's list changes order as well;
	 * observers receive the readings list itself and not a copy.
	 */
	public void setChartReadings(List<Reading> chartReadings) {
		Collections.reverse(chartReadings);
		this.readings.clear();
		this.readings.addAll(chartReadings);
		this.chartReadings.setValue(this.readings);
	}

	public int getWeekNo() {
		CurrentPatientPlan currentPlan = AppState.getCurrentPlan();
		// An explicitly set week wins; otherwise the plan's week with offset 52 is used.
		return weekNo == null ? currentPlan.getWeekNumberWithOffset(52) : weekNo;
	}

	public void setWeekNo(int no) {
		CurrentPatientPlan currentPlan = AppState.getCurrentPlan();
		// Weeks above the plan's offset week are ignored. For example, if that week is 60, then
		// setWeekNo(61) neither stores the week nor loads readings.
		if (no <= currentPlan.getWeekNumberWithOffset(52)) {
			this.weekNo = no;
			getWeeklyReadings();
		}
	}


	public void getLabTests() {
		startLoading();
		Call<LabTestResponse> call = Network.getPatientServices().getLabTests(AppState.getPatientId());
		call.enqueue(new Callback<LabTestResponse>() {
			@Override
			public void onResponse(Call<LabTestResponse> call,
								   Response<LabTestResponse> response) {
				stopLoading();
				LabTestResponse responseList = response.body();
				// The body and its list must both be present; an empty list still replaces the
				// current one and shows the empty state.
				if (responseList != null && responseList.getList() != null) {
					LabTestsList.setValue(responseList.getList());
				} else {
					showMessage(NetworkHelper.getError(response));
				}
			}

			@Override
			public void onFailure(Call<LabTestResponse> call, Throwable t) {
				stopLoading();
			}
		});
	}


	public void addLabTest(LabTest medication) {
		startLoading();
		// Posted with the lab test's own type, date and description.
		NewLabTest log = new NewLabTest(medication.getFileType(), medication.getFileDate(), medication.getDescription());
		Network.getPatientServices().addLabTest(log).enqueue(new Callback<ResponseLabTestPost>() {
			@Override
			public void onResponse(Call<ResponseLabTestPost> call, Response<ResponseLabTestPost> response) {
				stopLoading();
				ResponseLabTestPost success = response.body();
				// Success needs a body, the created lab test.
				if (success != null) {
					// Reloading the full list makes the new entry appear with its server-assigned
					// data.
					getLabTests();
				} else {
					showMessage(NetworkHelper.getError(response));
				}
			}

			@Override
			public void onFailure(Call<ResponseLabTestPost> call, Throwable t) {
				stopLoading();
			}
		});
	}


	/**
	 * Deletes by the test's id; only a body whose success flag is true triggers a reload, and
	 * anything else shows the error message.
	 */
	public void removeLabTest(LabTest medication) {
		startLoading();
		Network.getPatientServices().deleteLabTest(medication.getId()).enqueue(new Callback<ApiSuccessResponse>() {
			@Override
			public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
				stopLoading();
				ApiSuccessResponse success = response.body();
				if (success != null && success.getSuccess()) {
					getLabTests();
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


	public MutableLiveData<List<Reading>> getChartReadings() {
		return this.chartReadings;
	}

	public Calendar getCurrentDay() {
		return selectedDay;
	}

	public List<LoggableReading> getCurrentTags() {
		return currentTags;
	}

	public MutableLiveData<List<LabTest>> getLabTestsList() {
		return this.LabTestsList;
	}

	public MutableLiveData<Profile> getProfile() {
		return mProfile;
	}

	public List<Reading> getReadings() {
		return readings;
	}

	public MutableLiveData<Calendar> getSelectedDay() {
		return this.mutableSelectedDay;
	}

	/**
	 * Posts the title, the optional date and the result text first; the image is uploaded only
	 * after the server returns the new test's id.
	 */
	public void submitLabTest(
			@NonNull Context context,
			@NonNull String title,
			@Nullable Long date,
			@NonNull Uri imageUri, String labResult
	) {
		startLoading();
		Network.getPatientServices().addLabTest(new NewLabTest(title, date,labResult)).enqueue(new Callback<ResponseLabTestPost>() {
			@Override
			public void onResponse(Call<ResponseLabTestPost> call, Response<ResponseLabTestPost> response) {
				ResponseLabTestPost post = response.body();
				// Loading is left on here so that a single indicator covers both the post and the
				// upload that follows.
				if (post != null) {
					uploadLabTestFile(context, post.getId(), imageUri);
				} else {
					stopLoading();
					showMessage(NetworkHelper.getError(response));
				}
			}

			@Override
			public void onFailure(Call<ResponseLabTestPost> call, Throwable t) {
				stopLoading();
			}
		});

	}

	private void uploadLabTestFile(Context context, int id, Uri imageUri) {
		PatientServices patientServices = Network.getPatientServices();
		File file = ImageUtil.toFile(context, imageUri);
		patientServices.uploadLabTestFile(id, MultipartBody.Part.createFormData("file", file.getName(), RequestBody
				.create(MediaType.
						parse("image/*"), file))).enqueue(new Callback<ApiSuccessResponse>() {
			@Override
			public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
				stopLoading();
				ApiSuccessResponse success = response.body();
				if (success != null) {
					showMessage("Lab Test Uploaded");
					getLabTests();
					// The context must be a FragmentActivity, because it is cast to one to pop the
					// top fragment after the list is reloaded.
					FragmentHandler.pop(((FragmentActivity) context));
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


}
