/*
 * Drives the devices and step-challenge screens by sending asynchronous Retrofit requests and
 * publishing the results through MutableLiveData fields, which views read through the getters at
 * the end. Every request has the same shape: get a service from Network, enqueue a Call, then in
 * the callback save the result in AppState, push it to a LiveData, or start the next request.
 * Retrofit on Android runs these callbacks on the main thread, which is why setValue can be used
 * directly. The team-scoped requests read the shared teamId, and getMyTeamStats is what sets it
 * here, so it has to finish first. Logging out of the Huawei account runs through
 * huaweiLogoutRetried, which allows one token refresh and retry before falling back to the backend
 * logout.
 */
package com.draverio.android.features.devices;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.api.DS360Services;
import com.draverio.android.api.HuaweiServices;
import com.draverio.android.api.PatientServices;
import com.draverio.android.api.WithingsServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.auth.model.UpdatedUser;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.devices.model.DS360Device;
import com.draverio.android.features.devices.model.ResponseDS360DeviceList;
import com.draverio.android.features.devices.model.ResponseDeviceConnectionURL;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.ChallengeId;
import com.draverio.android.model.ChallengerRanks;
import com.draverio.android.model.DetailsIP;
import com.draverio.android.model.LibreLinkAccounts;
import com.draverio.android.model.MyTeamStats;
import com.draverio.android.model.huawei.HuaweiAuth;
import com.draverio.android.model.huawei.HuaweiAuthRequest;
import com.draverio.android.model.huawei.HuaweiRefreshRequest;
import com.draverio.android.model.huawei.HuaweiStepsResponse;
import com.draverio.android.model.huawei.RequestSteps;
import com.draverio.android.model.withinngs.WithingsAuth;
import com.draverio.android.model.withinngs.WithingsAuthRequest;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;

import java.io.EOFException;
import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DevicesViewModel extends BaseViewModel {

    /**
     * Used as a one-shot event: a token is set and then cleared straight away, so only observers
     * active at that moment receive it.
     */
    MutableLiveData<WithingsAuth> withingsAuthMutableLiveData = new MutableLiveData<>();
    MutableLiveData<HuaweiAuth> huaweiAuthMutableLiveData = new MutableLiveData<>();
    /**
     * True only when the server reports success; false for a failed body, an error status or a
     * network failure.
     */
    MutableLiveData<Boolean> joinedChallenge = new MutableLiveData<>();
    /**
     * Shared by getChallengers, getChallengerTeams and getMyTeamChallengers, so whichever response
     * arrives last replaces the others; null means the last load failed.
     */
    MutableLiveData<ChallengerRanks> challengerRanksMutableLiveData = new MutableLiveData<>();
    MutableLiveData<MyTeamStats> myTeamStats = new MutableLiveData<>();
    MutableLiveData<Map<String, Double>> myPointsBreakdown = new MutableLiveData<>();
    MutableLiveData<LibreLinkAccounts> libreLinkAccountsMutableLiveData = new MutableLiveData<>();
    /**
     * True when the device list contains a connected FREESTYLELIBRE entry; false when the list is
     * missing or empty, or the request fails.
     */
    MutableLiveData<Boolean> libreLinked = new MutableLiveData<>();
    /**
     * Set to true only after the backend logout succeeds and AppState has dropped the Huawei
     * connection.
     */
    MutableLiveData<Boolean> updateDevicesState = new MutableLiveData<>();
    /**
     * True means the stored Huawei token is missing or rejected; false means a steps request just
     * succeeded with it.
     */
    MutableLiveData<Boolean> isHuaweiConnectionBroken = new MutableLiveData<>();
    /**
     * Allows a single refresh-and-retry per logout attempt. Both logoutHuaweiFromDroobi and a
     * failed logout request reset it, so the next logout starts clean.
     */
    private boolean huaweiLogoutRetried = false;

    /**
     * Zero until getMyTeamStats or setTeamId assigns it. Requests that read it before then send
     * team 0.
     */
    public int teamId = 0;

    /**
     * Exchanges an authorization code for a token, sending each field of WithingsAuthRequest as a
     * separate parameter.
     */
    public void getWithingsAuthFromAPI(String code) {

        WithingsServices withingsServices = Network.getWithingsServices();
        WithingsAuthRequest withingsAuthRequest = new WithingsAuthRequest(code);
        Call<WithingsAuth> call =
                withingsServices.getAuthToken(withingsAuthRequest.getAction(),
                        withingsAuthRequest.getClient_id(),
                        withingsAuthRequest.getClient_secret(),
                        withingsAuthRequest.getCode(),
                        withingsAuthRequest.getGrant_type(),
                        withingsAuthRequest.getRedirect_uri());

        call.enqueue(new Callback<WithingsAuth>() {
            @Override
            public void onResponse(Call<WithingsAuth> call, Response<WithingsAuth> response) {
                // Retrofit returns a null body for error statuses, so only a parsed token is saved
                // and published.
                WithingsAuth auth = response.body();
                if (auth != null){
                    // Saving to AppState before publishing means observers that react to the event
                    // already find the token stored.
                    AppState.saveWithingsAuth(auth);
                    withingsAuthMutableLiveData.setValue(auth);
                    // Clearing right after publishing means an observer that subscribes later,
                    // such as after a configuration change, sees null and does not handle the same
                    // token again.
                    withingsAuthMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<WithingsAuth> call, Throwable t) {
                stopLoading();
            }
        });
    }
    /**
     * Fetches location details for the device's IP and only caches them in AppState; no LiveData
     * is updated.
     */
    public void getDetailsByIP(){
        Call<DetailsIP> call =  Network.getBaselessServices().getDetailsByIP();
        call.enqueue(new Callback<DetailsIP>() {
            @Override
            public void onResponse(Call<DetailsIP> call, Response<DetailsIP> response) {
                DetailsIP  detailsIP = response.body();
                if (detailsIP != null){
                    AppState.saveDetailsIP(detailsIP);
                }
            }

            @Override
            public void onFailure(Call<DetailsIP> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Exchanges an authorization code for a Huawei token, then saves it locally, sends a copy to
     * the backend and makes Huawei the preferred step counter before publishing a one-shot event.
     */
    public void getHuaweiAuthFromAPI(String code) {

        HuaweiServices services = Network.getHuaweiServices();
        HuaweiAuthRequest authRequest = new HuaweiAuthRequest(code);
        Call<HuaweiAuth> authCall = services.getAuthToken(authRequest.getClient_id(),
                authRequest.getClient_secret(),
                authRequest.getCode(),
                authRequest.getGrant_type(),
                authRequest.getRedirect_uri());

        authCall.enqueue(new Callback<HuaweiAuth>() {
            @Override
            public void onResponse(Call<HuaweiAuth> call, Response<HuaweiAuth> response) {

                HuaweiAuth huaweiAuth = response.body();
                if (huaweiAuth != null){
                    AppState.saveHuaweiAuth(huaweiAuth);
                    // Runs in the background; this callback does not wait for the backend to
                    // confirm.
                    saveHuaweiTokenToBE(huaweiAuth);
                    AppState.setPreferredStepCounter(Devices.HUAWEI);
                    huaweiAuthMutableLiveData.setValue(huaweiAuth);
                    // Same one-shot pattern as the Withings token: active observers get the token,
                    // and later subscribers see null.
                    huaweiAuthMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<HuaweiAuth> call, Throwable t) {
                    stopLoading();
            }
        });
    }

    /**
     * Sends the token to the backend. Neither callback reports the outcome, so callers can't find
     * out whether it was stored.
     */
    public void saveHuaweiTokenToBE(HuaweiAuth huaweiAuth){

        PatientServices patientServices = Network.getPatientServices();
        Call<JSONObject> call = patientServices.saveHuaweiToken(huaweiAuth);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /**
     * Restores a token the backend holds, then checks that it still works with a same-day steps
     * request.
     */
    public void getHuaweiAuthFromBE() {

        PatientServices patientServices = Network.getPatientServices();
        Call<HuaweiAuth> authCall = patientServices.getHuaweiToken();
        authCall.enqueue(new Callback<HuaweiAuth>() {
            @Override
            public void onResponse(Call<HuaweiAuth> call, Response<HuaweiAuth> response) {
                HuaweiAuth huaweiAuth = response.body();
                if (huaweiAuth != null){
                    AppState.saveHuaweiAuth(huaweiAuth);
                    // A token returned by the backend can still be expired, so
                    // isHuaweiConnectionBroken is set only after checkHuaweiConnection gets a
                    // result.
                    checkHuaweiConnection();
                }
                else {
                    // No body, for example an error status from the backend, means there is no
                    // usable token.
                    isHuaweiConnectionBroken.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<HuaweiAuth> call, Throwable t) {

                // Only an EOFException marks the connection broken. Other failures, such as a
                // network error, leave the flag as it was.
                if (t instanceof EOFException){
                    isHuaweiConnectionBroken.setValue(true);
                }
            }
        });
    }

    /**
     * Joins the given challenge, using the id together with the nickname, and publishes true or
     * false in joinedChallenge.
     */
    public void joinStepsChallenge(AvailableChallenges.Challenge challenge){
        PatientServices patientServices = Network.getPatientServices();
        startLoading();
        // The nickname comes from a static field on StepChallengeProfileFragment, read when the
        // request is built, so it has to be set before this call.
        Call<ApiSuccessResponse> call = patientServices.joinChallenge(new ChallengeId(challenge.getId(), StepChallengeProfileFragment.nickName));
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                stopLoading();
                ApiSuccessResponse apiSuccessResponse = response.body();
                // A body that parsed but has getSuccess() false is still reported as a failed
                // join; the analytics event is logged only on success.
                if (apiSuccessResponse != null && apiSuccessResponse.getSuccess()){
                    joinedChallenge.setValue(true);
                    AnalyticsUtils.logEvent("joined_challenge");
                }
                else{
                    joinedChallenge.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();
                joinedChallenge.setValue(false);
            }
        });
    }

    /**
     * Loads the first page, holding up to 100 challengers.
     */
    public void getChallengers(AvailableChallenges.Challenge challenge) {
        getChallengers(challenge, 1, 100);
    }

    /**
     * Loads one page of individual challenger ranks into the shared ranks LiveData, or null on any
     * failure.
     */
    public void getChallengers(AvailableChallenges.Challenge challenge, int page, int pageSize) {
        PatientServices patientServices = Network.getPatientServices();

        startLoading();
        Call<ChallengerRanks> call = patientServices.getChallengers(challenge.getId(), page, pageSize);
        call.enqueue(new Callback<ChallengerRanks>() {
            @Override
            public void onResponse(Call<ChallengerRanks> call, Response<ChallengerRanks> response) {
                stopLoading();
                ChallengerRanks rank = response.body();
                if (rank != null) {
                    challengerRanksMutableLiveData.setValue(rank);
                } else {
                    challengerRanksMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ChallengerRanks> call, Throwable t) {
                stopLoading();
                challengerRanksMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Loads team ranks, fixed to the first page of 150, into the same LiveData that holds
     * individual ranks.
     */
    public void getChallengerTeams(AvailableChallenges.Challenge challenge){

        PatientServices patientServices = Network.getPatientServices();

        startLoading();
        Call<ChallengerRanks> call = patientServices.getChallengerTeams(challenge.getId(), 1, 150);
        call.enqueue(new Callback<ChallengerRanks>() {
            @Override
            public void onResponse(Call<ChallengerRanks> call, Response<ChallengerRanks> response) {
                stopLoading();
                ChallengerRanks rank = response.body();
                if (rank != null) {
                    challengerRanksMutableLiveData.setValue(rank);
                } else {
                    challengerRanksMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ChallengerRanks> call, Throwable t) {
                stopLoading();
                challengerRanksMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Get the challenger ranks within my team by passing teamId to the getMyTeamChallengers api
     */
    public void getMyTeamChallengers(AvailableChallenges.Challenge challenge){

        PatientServices patientServices = Network.getPatientServices();

        startLoading();
        // Uses teamId as it stands now; if getMyTeamStats has not completed yet, the request goes
        // out for team 0.
        Call<ChallengerRanks> call = patientServices.getMyTeamChallengers(challenge.getId(),teamId, 1, 150);
        call.enqueue(new Callback<ChallengerRanks>() {
            @Override
            public void onResponse(Call<ChallengerRanks> call, Response<ChallengerRanks> response) {
                stopLoading();
                ChallengerRanks rank = response.body();
                if (rank != null) {
                    challengerRanksMutableLiveData.setValue(rank);
                } else {
                    challengerRanksMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<ChallengerRanks> call, Throwable t) {
                stopLoading();
                challengerRanksMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Loads the caller's team statistics for the challenge and records their team id for the
     * team-scoped requests.
     */
    public void getMyTeamStats(AvailableChallenges.Challenge challenge){

        PatientServices patientServices = Network.getPatientServices();

        startLoading();
        Call<MyTeamStats> call = patientServices.getMyRankingStats(challenge.getId());
        call.enqueue(new Callback<MyTeamStats>() {
            @Override
            public void onResponse(Call<MyTeamStats> call, Response<MyTeamStats> response) {
                stopLoading();
                MyTeamStats stats = response.body();
                if (stats!=null){
                    // teamId is updated before publishing, so an observer that reacts to the stats
                    // by starting a team-scoped request already uses the new id.
                    setTeamId(stats.getTeamId());
                    myTeamStats.setValue(stats);
                }
                else {
                    myTeamStats.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<MyTeamStats> call, Throwable t) {
                stopLoading();
                myTeamStats.setValue(null);
            }
        });

    }

    /**
     * Asks the backend to recalculate the team's points, then reloads stats and team ranks. No
     * loading indicator is started for the update request itself.
     */
    public void updateTeamPoints(AvailableChallenges.Challenge challenge){
        PatientServices patientServices = Network.getPatientServices();

        Call<JSONObject> call = patientServices.updateTeamPoints(challenge.getId(), teamId);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Runs on any HTTP response, error statuses included. The two reloads run at the
                // same time, and each starts and stops loading on its own.
                getMyTeamStats(challenge);
                getChallengerTeams(challenge);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Reads the ranks currently held; when none are loaded, such as after a failed load, it
     * returns a new default Rank instead of null.
     */
    public ChallengerRanks.Rank getMyRank(){
        if (challengerRanksMutableLiveData.getValue() != null) {
            return challengerRanksMutableLiveData.getValue().getMyRank();
        }
        return new ChallengerRanks.Rank();
    }

    /**
     * Sends the updated profile; no LiveData receives the outcome.
     */
    public void updateProfile(UpdatedUser user){

        PatientServices services = Network.getPatientServices();
        Call<ApiSuccessResponse> call = services.updateProfile(user);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse body = response.body();
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Loads the per-category point totals for the team in teamId. Null is published on failure, so
     * observers see null as "no data".
     */
    public void getPointsBreakdown(AvailableChallenges.Challenge challenge){
        PatientServices patientServices = Network.getPatientServices();

        startLoading();
        Call<Map<String,Double>> call = patientServices.getMyTeamPointsBreakdown(challenge.getId(), teamId);
        call.enqueue(new Callback<Map<String,Double>>() {
            @Override
            public void onResponse(Call<Map<String,Double>> call, Response<Map<String,Double>> response) {
                stopLoading();
                Map<String,Double> points = response.body();
                if (points!= null){
                    myPointsBreakdown.setValue(points);
                }
                else{
                    myPointsBreakdown.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<Map<String,Double>> call, Throwable t) {
                stopLoading();
                myPointsBreakdown.setValue(null);
            }
        });
    }

    /**
     * Submits an email and region to list matching Libre accounts; null is published on an empty
     * body or a failure.
     */
    public void submitLibreEmail(String email, String region){

        PatientServices patientServices = Network.getPatientServices();
        startLoading();
        Call<LibreLinkAccounts> call = patientServices.submitEmailForLibre(email, region);
        call.enqueue(new Callback<LibreLinkAccounts>() {
            @Override
            public void onResponse(Call<LibreLinkAccounts> call, Response<LibreLinkAccounts> response) {
                stopLoading();
                LibreLinkAccounts libreLinkAccounts = response.body();

                if (libreLinkAccounts !=null) {
                    libreLinkAccountsMutableLiveData.setValue(libreLinkAccounts);
                }
                else{
                    libreLinkAccountsMutableLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<LibreLinkAccounts> call, Throwable t) {
                libreLinkAccountsMutableLiveData.setValue(null);
                stopLoading();
            }
        });
    }

    /**
     * Refreshes the DS360 device list into AppState and updates libreLinked. It does nothing when
     * no DS360 user is stored.
     */
    public void getDS360Devices(){

        if (AppState.getDS360User() == null) return;

        DS360Services ds360Services = Network.getDS360Services();
        Call<ResponseDS360DeviceList> call = ds360Services.get360UserDevices(AppState.getDS360User().getId());
        call.enqueue(new Callback<ResponseDS360DeviceList>() {
            @Override
            public void onResponse(Call<ResponseDS360DeviceList> call, Response<ResponseDS360DeviceList> response) {

                ResponseDS360DeviceList responseDS360Device = response.body();

                // Only a non-empty connection list replaces the saved devices, so a null or empty
                // reply leaves the earlier AppState list in place.
                if (responseDS360Device != null && responseDS360Device.getConnections()!=null
                        && !responseDS360Device.getConnections().isEmpty()){
                    AppState.saveDS360Devices(responseDS360Device.getConnections());
                    // A non-empty list without a connected FREESTYLELIBRE entry leaves libreLinked
                    // as it was.
                    if(AppState.isDS360DeviceConnected("FREESTYLELIBRE")){
                        libreLinked.setValue(true);
                    }
                }
                else {
                    libreLinked.setValue(false);
                }
                // Stops loading for every response, which also ends the loading that
                // disconnect360Device starts before it calls this method.
                stopLoading();
            }

            @Override
            public void onFailure(Call<ResponseDS360DeviceList> call, Throwable t) {
                stopLoading();
                libreLinked.setValue(false);
            }
        });
    }

    /**
     * Asks DS360 for a FREESTYLELIBRE connection URL and opens the sign-in screen with it; the
     * Activity is kept until the callback runs.
     */
    public void connectWithFreeStyleLibre(Activity context){


        // There is no DS360 user to attach the device to, so no request is made.
        if (AppState.getDS360User() == null) return;

        DS360Services ds360Services = Network.getDS360Services();
        Call<ResponseDeviceConnectionURL> call = ds360Services.connectWith360Device(AppState.getDS360User().getId(),
                new DS360Device("FREESTYLELIBRE"));
        call.enqueue(new Callback<ResponseDeviceConnectionURL>() {
            @Override
            public void onResponse(Call<ResponseDeviceConnectionURL> call, Response<ResponseDeviceConnectionURL> response) {

                ResponseDeviceConnectionURL deviceConnectionResponse = response.body();
                // error responses have no body
                if (deviceConnectionResponse != null) {
                    // Opens LibreSignInActivity with the returned auth URL; the page on that
                    // screen completes the link.
                    LibreSignInActivity.start(context, "", deviceConnectionResponse.getAuth_url());
                }
            }

            @Override
            public void onFailure(Call<ResponseDeviceConnectionURL> call, Throwable t) {

                stopLoading();
            }
        });
    }

    /**
     * Logs the user out of one DS360 device by name, then reloads the device list so AppState and
     * libreLinked match the server.
     */
    public void disconnect360Device(String deviceName){
        // Unknown or disconnected devices are skipped, and getDS360DeviceId is only called for a
        // connected device.
        if (!AppState.isDS360DeviceConnected(deviceName)) return;//check if device is connected

        DS360Services ds360Services = Network.getDS360Services();
        startLoading();
        Call<JSONObject> call = ds360Services.logout360User(AppState.getDS360User().getId(),
                AppState.getDS360DeviceId(deviceName));
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject object = response.body();
                // Reloads after any HTTP response, error statuses included; getDS360Devices then
                // stops the loading started above.
                getDS360Devices();

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();

            }
        });
    }
    /**
     * Revokes Huawei access, starting the refresh/retry flow described in the callback. Trace:
     * first 401 → flag set, refresh succeeds → logoutHuawei again → second 401 →
     * logoutHuaweiFromDroobi, which clears the flag.
     */
    public void logoutHuawei(){
        Call<Void> call = Network.getBaselessServices().logoutHuawei("YOUR_HUAWEI_APP_ID");
        startLoading();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A 401 goes through a token refresh. A refreshed token sends the flow back into
                // logoutHuawei once; a second 401 moves on to the backend logout. Any other status
                // moves straight to the backend logout.
                if (response.code() == 401 && !huaweiLogoutRetried){
                    // The flag is set before the refresh is enqueued, so the retried logout can't
                    // loop into a second refresh.
                    huaweiLogoutRetried = true;
                    resetHuaweiTokenForLogout();
                }
                else {
                    logoutHuaweiFromDroobi();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

                // A network failure ends the attempt without a backend logout and resets the flag,
                // so the user can retry from the start.
                huaweiLogoutRetried = false;
                stopLoading();
            }
        });
    }

    /**
     * Refreshes the stored Huawei token so logoutHuawei can be retried; any failure goes on to the
     * backend logout instead.
     */
    void resetHuaweiTokenForLogout(){
        try {
            HuaweiServices huaweiServices = Network.getHuaweiServices();
            // If building or enqueuing the request throws, for example when no token is stored,
            // the catch block resets the retry flag and makes no further call.
            HuaweiRefreshRequest request = new HuaweiRefreshRequest(AppState.getHuaweiAuth().getRefresh_token());
            huaweiServices.getRefreshToken(request.getClient_id(), request.getClient_secret(), request.getRefreshToken(),
                    request.getGrant_type())
                    .enqueue(new Callback<HuaweiAuth>() {
                        @Override
                        public void onResponse(Call<HuaweiAuth> call, Response<HuaweiAuth> response) {
                            HuaweiAuth auth = response.body();
                            if (auth != null){
                                AppState.saveHuaweiAuth(auth);
                                // Going back into logoutHuawei with the flag still set means this
                                // retry is the last one.
                                logoutHuawei();
                            }
                            else {
                                // Without a new token the provider logout can't be retried, so
                                // only the backend link is removed.
                                logoutHuaweiFromDroobi();
                            }
                        }

                        @Override
                        public void onFailure(Call<HuaweiAuth> call, Throwable t) {
                            logoutHuaweiFromDroobi();
                        }
                    });
        }
        catch (Exception e){
            //do nothing
            huaweiLogoutRetried = false;
        }
    }

    /**
     * Removes the Huawei link on the backend for the current patient and, on success, clears it
     * from AppState and tells the views.
     */
    public void logoutHuaweiFromDroobi(){
        PatientServices patientServices = Network.getPatientServices();
        // Cleared first, so every route through the logout flow ends with the flag reset, whatever
        // the backend replies.
        huaweiLogoutRetried = false;
        Call<Void> call = patientServices.logoutHuawei(String.valueOf(AppState.getPatientId()));
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Error statuses keep the local connection, so the device still shows as
                // connected.
                if (response.isSuccessful()){
                    //clear app state, send success to views.
                    AppState.disconnectHuawei();
                    updateDevicesState.setValue(true);
                }
                stopLoading();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                stopLoading();
            }
        });
    }
    /**
     * Checks the stored token by asking for today's steps, from the start of the day to the end of
     * the day, as millisecond timestamps.
     */
    void checkHuaweiConnection(){

        //get start of day.
        java.util.Date startCal = DateTimeUtils.getStartOfDay(Calendar.getInstance());
        //get end of day.
        java.util.Date endCal = DateTimeUtils.getEndOfDayForHuawei(Calendar.getInstance());
        Call<HuaweiStepsResponse> call = Network.getBaselessServices().getDailySteps(
                new RequestSteps(startCal.getTime(),
                        endCal.getTime()));
        call.enqueue(new Callback<HuaweiStepsResponse>() {
            @Override
            public void onResponse(Call<HuaweiStepsResponse> call, Response<HuaweiStepsResponse> response) {
                HuaweiStepsResponse responseObject = response.body();
                // Any parsed body counts as a working connection, even if it holds no steps.
                if (responseObject != null){
                    isHuaweiConnectionBroken.setValue(false);
                }
                else if (response.code() == 401) {
                    isHuaweiConnectionBroken.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<HuaweiStepsResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Sends a Health Kit access request and ignores the response; only a failure changes state, by
     * stopping loading.
     */
    void checkHuaweiHealthKitConnection() {
        Call<Void> call = Network.getBaselessServices().huaweiHealthKitAccess();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                //Do nothing.
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * Returns the broken-connection flag, where true means the Huawei token needs to be authorized
     * again.
     */
    public MutableLiveData<Boolean> checkHuaweiAuth() {
        return isHuaweiConnectionBroken;
    }

    public MutableLiveData<HuaweiAuth> getHuaweiAuth() {
        return huaweiAuthMutableLiveData;
    }

    public MutableLiveData<Boolean> getJoinedChallenge() {
        return joinedChallenge;
    }

    public MutableLiveData<LibreLinkAccounts> getLibreLinkAccounts() {
        return libreLinkAccountsMutableLiveData;
    }

    public MutableLiveData<Boolean> getLibreLinked() {
        return libreLinked;
    }

    public MutableLiveData<Map<String, Double>> getMyPointsBreakdown() {
        return myPointsBreakdown;
    }

    public MutableLiveData<MyTeamStats> getMyStats() {
        return myTeamStats;
    }

    public MutableLiveData<ChallengerRanks> getRanks(){
        return challengerRanksMutableLiveData;
    }

    public MutableLiveData<Boolean> getUpdateDevicesState() {
        return updateDevicesState;
    }

    public MutableLiveData<WithingsAuth> getWithingsAuth() {
        return withingsAuthMutableLiveData;
    }

    /**
     * Also called from getMyTeamStats. Changing teamId affects only requests sent afterwards.
     */
    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
