/*
 * Holds the referral flow's state as LiveData and runs its three server steps: verifying the code,
 * loading the doctor list and assigning a doctor. A successful verify stores the hospital name
 * from the response message and chains into getDoctorsList, which moves the state to SUCCESS_CODE
 * and publishes the list. Assignment sends either the doctor chosen through setSelectedDoctor or
 * an id of 0, and success in either case sets DONE. Network failures only stop the loading
 * indicator, while unsuccessful responses either set the observed error or call showMessage.
 */
package com.draverio.android.features.referral;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.referral.model.Doctor;
import com.draverio.android.features.referral.model.RequestDoctorModel;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferralViewModel extends BaseViewModel {

    public enum State {
        HAVE_CODE, ENTER_CODE, SUCCESS_CODE, HOSPITAL_LIST, DONE;
    }

    private Doctor selectedDoctor = null;
    /**
     * Starts with no value, so state observers stay silent until setState is first called.
     */
    private final MutableLiveData<State> mState = new MutableLiveData<>();
    private final MutableLiveData<String> mError = new MutableLiveData<>();
    private final MutableLiveData<String> hospitalName = new MutableLiveData<>();
    private final MutableLiveData<List<Doctor>> doctors = new MutableLiveData<>();

    public void verify(String code) {
        startLoading();

        Network.getAuthServices()
                .verifyReferralCode(code)
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                        ApiSuccessResponse res = response.body();

                        // Retrofit gives a body only for a successful HTTP status, so a rejected
                        // code or server error falls to the else branch, where NetworkHelper
                        // extracts the message.
                        if (res != null && res.getSuccess()) {
                            setHospitalName(res.getMessage());
                            // Loading is not stopped on this path because getDoctorsList starts
                            // its own loading and stops it when the list arrives.
                            getDoctorsList();

                            // Clearing the error after a success hides any label left by an
                            // earlier failed attempt.
                            setError(null);
                        } else {
                            stopLoading();

                            String error = NetworkHelper.getError(response);
                            setError(error);
                        }


                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                        // A transport failure sets no error, so the error label keeps its previous
                        // state.
                        stopLoading();
                    }
                });
    }

    public void getDoctorsList() {
        startLoading();

        Network.getPatientServices()
                .getDoctors()
                .enqueue(new Callback<List<Doctor>>() {
                    @Override
                    public void onResponse(Call<List<Doctor>> call, Response<List<Doctor>> response) {
                        stopLoading();

                        List<Doctor> res = response.body();

                        if (res != null) {
                            // The state is set before the list is published; the SUCCESS_CODE
                            // screen does not read the list, and HOSPITAL_LIST checks it only when
                            // the user moves on.
                            setState(ReferralViewModel.State.SUCCESS_CODE);
                            setDoctors(res);

                        } else {
                            String error = NetworkHelper.getError(response);
                            // Failures here and in both assignment calls go through showMessage
                            // rather than the observed error field.
                            showMessage(error);
                        }

                    }

                    @Override
                    public void onFailure(Call<List<Doctor>> call, Throwable t) {
                        stopLoading();
                    }
                });
    }

    public void assignDoctor() {
        // Returns quietly when no doctor has been chosen, so no loading indicator appears.
        if (selectedDoctor == null) return;

        startLoading();

        Network.getPatientServices()
                .assignDoctor(new RequestDoctorModel(selectedDoctor.getId()))
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                        stopLoading();

                        ApiSuccessResponse res = response.body();
                        if (res != null && res.getSuccess()) {
                            setState(ReferralViewModel.State.DONE);
                        } else {
                            String error = NetworkHelper.getError(response);
                            showMessage(error);
                        }

                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                        stopLoading();
                    }
                });
    }

    public void askHCPToAssignDoctor() {

        startLoading();

        Network.getPatientServices()
                .assignDoctor(new RequestDoctorModel(0))
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                        stopLoading();

                        ApiSuccessResponse res = response.body();
                        if (res != null && res.getSuccess()) {
                            setState(ReferralViewModel.State.DONE);
                        } else {
                            String error = NetworkHelper.getError(response);
                            showMessage(error);
                        }

                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                        stopLoading();
                    }
                });
    }

    public void setState(State state) {
        // setValue must run on the main thread; Retrofit delivers enqueue callbacks there on
        // Android, which is why the callbacks above can call it directly.
        this.mState.setValue(state);
    }

    public void setError(String error) {
        this.mError.setValue(error);
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName.setValue(hospitalName);
    }

    public void setDoctors(List<Doctor> doctors) {
        this.doctors.setValue(doctors);
    }

    public MutableLiveData<List<Doctor>> getDoctors() {
        return doctors;
    }

    public MutableLiveData<String> getError() {
        return mError;
    }

    public MutableLiveData<String> getHospitalName() {
        return hospitalName;
    }

    public MutableLiveData<State> getState() {
        return mState;
    }

    public void setSelectedDoctor(Doctor doctor) {
        this.selectedDoctor = doctor;
    }
}
