/*
 * Holds the profile shown by the medical info screen as LiveData. It is seeded synchronously from
 * AppState's cached profile when constructed, then refreshed by getProfileFromRepo through an
 * asynchronous Retrofit call. A fetched profile is cached and published only when it differs from
 * the cached one, and an empty body shows the server's error message.
 */
package com.draverio.android.features.medicalInfo;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.model.Profile;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MedicalInfoViewModel extends BaseViewModel {

	enum State {

	}

	private final MutableLiveData<State> mState = new MutableLiveData<>();
	private final MutableLiveData<Profile> mProfile = new MutableLiveData<>();

	public MedicalInfoViewModel() {
		setProfile(AppState.getProfile());
	}


	public void getProfileFromRepo() {
		Network.getPatientServices().getProfile().enqueue(new Callback<Profile>() {
			@Override
			public void onResponse(Call<Profile> call, Response<Profile> response) {
				// Loading is stopped on both success and failure.
				stopLoading();
				Profile profile = response.body();
				if (profile != null) {
					// Skipping equal profiles avoids a needless save and keeps observers from
					// rebuilding their lists.
					if (!profile.equals(AppState.getProfile())) {
						AppState.saveProfile(profile);
						setProfile(profile);
					}
				} else {
					showMessage(NetworkHelper.getError(response));
				}
			}

			@Override
			public void onFailure(Call<Profile> call, Throwable t) {
				stopLoading();
			}
		});
	}


	private void setProfile(Profile profile) {
		// setValue requires the main thread; Retrofit on Android delivers enqueue callbacks there
		// by default.
		mProfile.setValue(profile);
	}

	public MutableLiveData<Profile> getProfile() {
		return mProfile;
	}

	MutableLiveData<State> getState() {
		return mState;
	}
}
