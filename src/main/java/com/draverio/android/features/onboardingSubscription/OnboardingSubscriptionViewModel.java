/*
 * Backs a subscription onboarding screen and the flows that grant access through pooled referral
 * codes. Page state sits in currentPage and is mirrored to LiveData, and the navigation methods
 * publish ACTIVE or FINISHED. The constructor also starts a Firestore check for free-trial
 * availability and fetches subscription details. A free trial or B2B access picks a random unused
 * code from Firestore and verifies it with the auth service; on success it assigns a doctor, marks
 * the code used and refreshes user info, which posts freeTrialStarted. referralCodesList is shared
 * state: each query replaces it, and the index-based verify and mark methods read whatever the
 * latest query stored.
 */
package com.draverio.android.features.onboardingSubscription;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.ecommerce.ResponseProduct;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.features.referral.model.RequestDoctorModel;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.ReferralCode;
import com.draverio.android.model.SubscriptionDetails;
import com.draverio.android.model.UserInfo;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.LocaleManager;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * startLoading, stopLoading and showMessage are not defined here and come from BaseViewModel;
 * every network or Firestore callback below ends by calling stopLoading on its own path.
 */
public class OnboardingSubscriptionViewModel extends BaseViewModel {

    /**
     * Holds a single page, so it sets the page bounds used by getListSize, setCurrentPage and
     * goForward.
     */
    private ArrayList<OnboardingModel> onboardingList = new ArrayList<>();
    /**
     * setOnboardingList stores the onboardingList instance itself here, so observers get that same
     * ArrayList object and not a copy.
     */
    private MutableLiveData<List<OnboardingModel>> mOnboardingList = new MutableLiveData<>();
    /**
     * Filled from a separate three-page list, which has no effect on paging, since paging bounds
     * come only from onboardingList.
     */
    private MutableLiveData<List<OnboardingModel>> mNewOnboardingList = new MutableLiveData<>();
    /**
     * The only page value the navigation logic reads; setCurrentPage is the single place that
     * changes it, and it updates mCurrentPage in the same step.
     */
    private int currentPage = 0;
    private MutableLiveData<Integer> mCurrentPage = new MutableLiveData<>();
    /**
     * Published once from the constructor and left unchanged by navigation.
     */
    private MutableLiveData<Integer> mDefaultPage = new MutableLiveData<>();
    private MutableLiveData<Boolean> freeTrialStarted = new MutableLiveData<>();
    /**
     * Written only with postValue from Firestore listeners, and starts with no value until the
     * first query completes.
     */
    private MutableLiveData<Boolean> isFreeTrialAvailable = new MutableLiveData<>();
    private MutableLiveData<SubscriptionDetails> subscriptionDetailsMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AvailableChallenges> availableChallengesMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the message text returned by a successful code verification; it stays empty until
     * then.
     */
    String hospitalName = "";
    private final MutableLiveData<State> mState = new MutableLiveData<>();
    /**
     * Replaced by a new list on every successful query, so an index is only meaningful against the
     * query that produced it.
     */
    List<ReferralCode> referralCodesList = new ArrayList<>();
    /**
     * Records the random index chosen in startFreeTrial and startB2BLink.
     */
    int selectedCodeIndex = 0;
    private final MutableLiveData<ResponseProduct> mProducts = new MutableLiveData<>();

    /**
     * The lists must be built before setDefaultPage, because setCurrentPage checks the page
     * against onboardingList's size. With currentPage at 0, setDefaultPage(0) changes nothing in
     * setCurrentPage, so refreshPage is needed to put 0 into mCurrentPage.
     */
    public OnboardingSubscriptionViewModel() {
        setOnboardingList();
        setNewOnboardingList();
        setDefaultPage(currentPage);
        refreshPage();
        isFreeTrialAvailable();
        getSubscriptionDetails();
    }


    /**
     * Counts only onboardingList and ignores the three-page list built by setNewOnboardingList.
     */
    public int getListSize() {
        return onboardingList.size();
    }

    public void setOnboardingList() {


        // Clearing first keeps repeated calls from stacking duplicate pages onto the shared list.
        onboardingList.clear();
        onboardingList.add(new OnboardingModel(LocaleManager.getString(R.string.onboarding_subscripion_t_1), LocaleManager.getString(R.string.onboarding_subscription_d_1), R.drawable.onboarding_new_chat));


        mOnboardingList.setValue(onboardingList);

    }

    public void setNewOnboardingList() {

        // A fresh list on each call, so a later call swaps the LiveData value rather than changing
        // a list an observer already holds.
        List<OnboardingModel> list = new ArrayList<>();
        list.add(new OnboardingModel(LocaleManager.getString(R.string.onboarding_subscripion_t_1_new), LocaleManager.getString(R.string.onboarding_subscription_d_1_new), R.drawable.sub_onboarding_1));
        // Only this page uses the four-argument OnboardingModel constructor with true.
        list.add(new OnboardingModel(LocaleManager.getString(R.string.onboarding_subscripion_t_2_new), LocaleManager.getString(R.string.onboarding_subscription_d_2_new), R.drawable.sub_onboarding_2, true));
        list.add(new OnboardingModel(LocaleManager.getString(R.string.onboarding_subscripion_t_3_new), LocaleManager.getString(R.string.onboarding_subscription_d_3_new), R.drawable.sub_onboarding_3));

        mNewOnboardingList.setValue(list);

    }


    /**
     * mDefaultPage always receives the page, but mCurrentPage changes only if setCurrentPage
     * accepts it.
     */
    void setDefaultPage(int page) {
        mDefaultPage.setValue(page);
        setCurrentPage(page);

    }

    /**
     * Republishes the current page even when it has not changed, unlike setCurrentPage, which
     * skips an unchanged value.
     */
    void refreshPage() {
        mCurrentPage.setValue(currentPage);
    }

    /**
     * Ignores a page equal to the current one or above the list size. The upper bound includes the
     * size: with one page, page 1 is accepted and page 2 is ignored.
     */
    void setCurrentPage(int page) {
        if (currentPage != page && page <= onboardingList.size()) {
            currentPage = page;
            mCurrentPage.setValue(page);
        }
    }

    /**
     * Moves forward while a next page exists; otherwise it publishes FINISHED, because the else
     * branch is reached only when currentPage + 1 is at least the size. With one page at 0: 1 < 1
     * is false, so the state becomes FINISHED, the page stays 0, and 0 is returned.
     */
    int goForward() {
        if (currentPage + 1 < onboardingList.size()) {
            setCurrentPage(currentPage + 1);
        } else {
            // Reached only when currentPage + 1 >= size, so this always evaluates to FINISHED.
            mState.setValue((currentPage + 1) >= onboardingList.size() ? State.FINISHED : State.ACTIVE);
        }
        return currentPage;
    }

    int goBack() {
        // The state is published before the page changes. With currentPage no greater than the
        // list size, currentPage - 1 is below the size, so this is ACTIVE.
        mState.setValue((currentPage - 1) >= onboardingList.size() ? State.FINISHED : State.ACTIVE);
        setCurrentPage(currentPage - 1);
        return currentPage;
    }

    /**
     * Finishes without touching the page and records the analytics event.
     */
    void skip() {
        mState.setValue(State.FINISHED);
        AnalyticsUtils.logEvent("walkthroughs_skipped");
    }

    // A free trial is offered only when this user has no referral code yet and unused codes remain.
    public void isFreeTrialAvailable() {

        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // First query: codes already assigned to this patient id, stored as a string in userid.
        // Any match means this user has already used a code, so false is posted.
        db.collection("referral_codes")
                .whereEqualTo("userid", String.valueOf(AppState.getPatientId()))
                .get()
                .addOnCompleteListener(task -> {
                    // If the task fails, nothing is posted here; the failure or cancel listeners
                    // below post false.
                    if (task.isSuccessful()) {


                        referralCodesList = new ArrayList<>();

                        // A document whose conversion throws is skipped, so the list holds only
                        // the codes that could be read.
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            try {
                                referralCodesList.add(new ReferralCode(document.getId(), String.valueOf(document.get("code"))));
                            } catch (Exception e) {
                            }
                        }

                        if (referralCodesList.isEmpty()) {
                            // Second query: up to 15 codes with used == false. At least one means
                            // a trial can still be handed out.
                            db.collection("referral_codes")
                                    .whereEqualTo("used", false)
                                    .limit(15)
                                    .get()
                                    .addOnCompleteListener(task1 -> {
                                        if (task1.isSuccessful()) {

                                            referralCodesList = new ArrayList<>();

                                            // The same skip-on-exception rule applies here, so the
                                            // result depends only on readable unused codes.
                                            for (QueryDocumentSnapshot document : task1.getResult()) {
                                                try {
                                                    referralCodesList.add(new ReferralCode(document.getId(), String.valueOf(document.get("code"))));
                                                } catch (Exception e) {
                                                }
                                            }

                                            if (referralCodesList.isEmpty()) {
                                                // postValue queues the value for the main thread, so
                                                // it works from whichever thread the Firestore
                                                // listener runs on.
                                                isFreeTrialAvailable.postValue(false);
                                            } else {
                                                isFreeTrialAvailable.postValue(true);
                                            }

                                        } else {
                                            isFreeTrialAvailable.postValue(false);
                                        }
                                    })
                                    .addOnCanceledListener(() -> isFreeTrialAvailable.postValue(false))
                                    .addOnFailureListener(e -> isFreeTrialAvailable.postValue(false));
                        } else {
                            isFreeTrialAvailable.postValue(false);
                        }
                    }
                })
                .addOnCanceledListener(() -> isFreeTrialAvailable.postValue(false))
                .addOnFailureListener(e -> isFreeTrialAvailable.postValue(false));
    }

    /**
     * Loading starts here and stays on until verifyCode or one of its follow-up calls ends it, or
     * until this query finds nothing.
     */
    public void startFreeTrial() {

        FirebaseFirestore db = FirebaseFirestore.getInstance();

        startLoading();

        // Fetches the same pool of up to 15 unused codes as isFreeTrialAvailable, but runs a fresh
        // query instead of reusing that list.
        db.collection("referral_codes")
                .whereEqualTo("used", false)
                .limit(15)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {


                        referralCodesList = new ArrayList<>();

                        for (QueryDocumentSnapshot document : task.getResult()) {
                            try {
                                Log.d("DATA", document.getId() + " => " + document.getData());

                                ReferralCode code = new ReferralCode(document.getId(), String.valueOf(document.get("code")));
                                referralCodesList.add(code);

                            } catch (Exception e) {

                            }
                        }


                        if (!referralCodesList.isEmpty()) {
                            // nextInt(size) gives an index from 0 to size - 1; with 15 codes, any
                            // of 0 to 14. The value is also kept in selectedCodeIndex.
                            int index = selectedCodeIndex = (new Random()).nextInt(referralCodesList.size());
                            verifyCode(index);
                        } else {
                            // No codes were found: loading ends and freeTrialStarted is not
                            // posted, so observers see no result.
                            stopLoading();
                        }

                    } else {
                        Log.d("DATA", "Error getting documents: ", task.getException());
                        stopLoading();
                    }
                });


    }

    /**
     * The index must be valid for the current referralCodesList, so this must run after the query
     * that filled it.
     */
    public void verifyCode(int index) {


        String code = referralCodesList.get(index).getCode();


        Network.getAuthServices()
                .verifyReferralCode(code)
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {


                        ApiSuccessResponse apiResponse = response.body();

                        // Retrofit gives a null body for unsuccessful HTTP responses, so a non-2xx
                        // reply and a reply with success false both take the else branch.
                        if (apiResponse != null && apiResponse.getSuccess()) {
                            hospitalName = apiResponse.getMessage();
                            // The next three calls start without waiting for each other: assigning
                            // a doctor, marking the code and fetching user info run at the same
                            // time, and only updateUserInfo's reply posts freeTrialStarted true.
                            askHCPToAssignDoctor();
                            markCodeAsUsed(index);
                            updateUserInfo();
                            // Set locally on the success path only, and saved together with the
                            // analytics event.
                            Preferences.update("FREE_TRIAL_USED", Boolean.valueOf(true));
                            AnalyticsUtils.logEvent("free_trial_started");
                        } else {
                            stopLoading();
                            // Reports failure to observers, which the success path leaves to
                            // updateUserInfo.
                            setFreeTrialStarted(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

                        stopLoading();
                        setFreeTrialStarted(false);

                    }
                });


    }


    /**
     * Requests a doctor with RequestDoctorModel(0), and ends loading on any reply or failure.
     */
    public void askHCPToAssignDoctor() {

        Network.getPatientServices()
                .assignDoctor(new RequestDoctorModel(0))
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {

                        stopLoading();

                        ApiSuccessResponse result = response.body();

                        if (result != null) {
                            boolean isSuccess = result.getSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

                        stopLoading();
                    }
                });
    }

    /**
     * Setting used to true removes the code from later used == false queries, and writing userid
     * links it to this user. The update is not awaited and its outcome is only logged.
     */
    public void markCodeAsUsed(int index) {

        // Any exception while building the update, such as an index outside referralCodesList, is
        // caught here and the code is left unmarked.
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.collection("referral_codes")
                    .document(referralCodesList.get(index).getId())
                    .update(
                            "used", true,
                            "userid", String.valueOf(AppState.getProfile().getUserId())
                    )
                    .addOnSuccessListener(aVoid -> Log.d("OnboardingSubscriptionViewModel", "DocumentSnapshot successfully updated!"))
                    .addOnFailureListener(e -> Log.w("OnboardingSubscriptionViewModel", "Error updating document", e));
        } catch (Exception e) {

        }
    }

    /**
     * Reloads the user from the auth service after a successful verification, so AppState reflects
     * the new access.
     */
    public void updateUserInfo() {

        Network.getAuthServices()
                .getUserInfo()
                .enqueue(new Callback<UserInfo>() {
                    @Override
                    public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {

                        stopLoading();

                        UserInfo userInfo = response.body();

                        if (userInfo != null) {
                            // AppState is updated only when a body arrives.
                            AppState.updateUserInfo(userInfo);
                        }

                        // Posted true even when the body was null; a network failure leaves it
                        // unposted.
                        setFreeTrialStarted(true);

                    }

                    @Override
                    public void onFailure(Call<UserInfo> call, Throwable t) {
                        stopLoading();
                    }
                });

    }

    /**
     * Uses setValue, so it must be called on the main thread; Retrofit callbacks on Android are
     * delivered there.
     */
    public void setFreeTrialStarted(Boolean started) {

        this.freeTrialStarted.setValue(started);
    }

    /**
     * Started from the constructor without startLoading; its callbacks still call stopLoading.
     */
    public void getSubscriptionDetails() {

        Network.getPatientServices()
                .getSubscriptionDetails()
                .enqueue(new Callback<SubscriptionDetails>() {
                    @Override
                    public void onResponse(Call<SubscriptionDetails> call, Response<SubscriptionDetails> response) {

                        stopLoading();

                        SubscriptionDetails details = response.body();

                        if (details != null) {
                            subscriptionDetailsMutableLiveData.setValue(details);
                        } else {
                            // An empty or failed body is published as null, so observers can tell
                            // the request finished without data. A network failure publishes
                            // nothing.
                            subscriptionDetailsMutableLiveData.setValue(null);
                        }

                    }

                    @Override
                    public void onFailure(Call<SubscriptionDetails> call, Throwable t) {
                        stopLoading();
                    }
                });
    }

    /**
     * link is matched against the client field of referral_codes_b2b. The first query counts this
     * patient's codes for that client, and the second takes an unused code from that client's
     * pool.
     */
    public void startB2BLink(String link) {

        FirebaseFirestore db = FirebaseFirestore.getInstance();

        startLoading();

        db.collection("referral_codes_b2b")
                .whereEqualTo("userid", String.valueOf(AppState.getPatientId()))
                .whereEqualTo("client", link)
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {


                        referralCodesList = new ArrayList<>();

                        for (QueryDocumentSnapshot document : task.getResult()) {
                            try {
                                ReferralCode code = new ReferralCode(document.getId(), String.valueOf(document.get("code")));
                                referralCodesList.add(code);

                            } catch (Exception e) {

                            }
                        }


                        // Blocks access at five or more codes for this user and client: with 4 it
                        // goes on to fetch a new code, with 5 it shows the message and stops.
                        if (!referralCodesList.isEmpty() && referralCodesList.size() >= 5) {
                            stopLoading();
                            showMessage("You have already used the access with the same account too many times. Please contact support to assist.");
                        } else {
                            startLoading();
                            // Fetches up to 30 unused codes, compared with 15 for the free trial,
                            // all restricted to the same client.
                            db.collection("referral_codes_b2b")
                                    .whereEqualTo("used", false)
                                    .whereEqualTo("client", link)
                                    .limit(30)
                                    .get()
                                    .addOnCompleteListener(task1 -> {
                                        if (task1.isSuccessful()) {

                                            referralCodesList = new ArrayList<>();

                                            for (QueryDocumentSnapshot document : task1.getResult()) {
                                                try {
                                                    Log.d("DATA", document.getId() + " => " + document.getData());

                                                    ReferralCode code = new ReferralCode(document.getId(), String.valueOf(document.get("code")));
                                                    referralCodesList.add(code);

                                                } catch (Exception e) {

                                                }
                                            }


                                            if (!referralCodesList.isEmpty()) {
                                                // Picks from 0 to size - 1, as in startFreeTrial,
                                                // and passes the index to the B2B verifier.
                                                int index = selectedCodeIndex = (new Random()).nextInt(referralCodesList.size());
                                                verifyCodeForB2B(index);
                                            } else {
                                                stopLoading();
                                            }

                                        } else {
                                            Log.d("DATA", "Error getting documents: ", task1.getException());
                                            stopLoading();
                                        }
                                    })
                                    .addOnFailureListener(new OnFailureListener() {
                                        @Override
                                        public void onFailure(Exception e) {
                                            stopLoading();
                                        }
                                    })
                                    .addOnCanceledListener(new OnCanceledListener() {
                                        @Override
                                        public void onCanceled() {
                                            stopLoading();
                                        }
                                    });
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        stopLoading();
                    }
                })
                .addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        stopLoading();
                    }
                });


    }

    /**
     * Same flow as verifyCode, except that the code is marked in referral_codes_b2b and no
     * preference or analytics event is written. It calls startLoading again even though
     * startB2BLink already started it.
     */
    public void verifyCodeForB2B(int index) {


        String code = referralCodesList.get(index).getCode();

        startLoading();

        Network.getAuthServices()
                .verifyReferralCode(code)
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {


                        ApiSuccessResponse apiResponse = response.body();

                        // On success, assigning a doctor, marking the code and fetching user info
                        // start together; updateUserInfo posts freeTrialStarted true.
                        if (apiResponse != null && apiResponse.getSuccess()) {
                            hospitalName = apiResponse.getMessage();
                            askHCPToAssignDoctorForB2B();
                            markCodeAsUsedForB2B(index);
                            updateUserInfo();
                        } else {
                            stopLoading();
                            setFreeTrialStarted(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

                        stopLoading();
                        setFreeTrialStarted(false);

                    }
                });


    }

    /**
     * Verifies a code passed in directly instead of one from referralCodesList, so no Firestore
     * document is marked used. Unlike the index version, it shows a message on both rejection and
     * failure.
     */
    public void verifyCodeForB2B(String code) {

        startLoading();

        Network.getAuthServices()
                .verifyReferralCode(code)
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {


                        ApiSuccessResponse apiResponse = response.body();

                        if (apiResponse != null && apiResponse.getSuccess()) {
                            hospitalName = apiResponse.getMessage();
                            askHCPToAssignDoctorForB2B();
                            updateUserInfo();
                        } else {
                            stopLoading();
                            setFreeTrialStarted(false);
                            // The error text comes from NetworkHelper.getError applied to the
                            // rejected response.
                            showMessage(NetworkHelper.getError(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

                        stopLoading();
                        setFreeTrialStarted(false);
                        // A transport failure gets the generic string resource instead of a server
                        // message.
                        showMessage(R.string.something_went_wrong_404);

                    }
                });


    }

    /**
     * Same request and handling as askHCPToAssignDoctor: RequestDoctorModel(0), with loading ended
     * on any outcome.
     */
    public void askHCPToAssignDoctorForB2B() {

        Network.getPatientServices()
                .assignDoctor(new RequestDoctorModel(0))
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {

                        stopLoading();

                        ApiSuccessResponse result = response.body();

                        if (result != null) {
                            boolean isSuccess = result.getSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

                        stopLoading();
                    }
                });
    }

    /**
     * Like markCodeAsUsed, but on the B2B collection, and it also stores the local device time in
     * timestamp. Exceptions are swallowed and the update result is only logged.
     */
    public void markCodeAsUsedForB2B(int index) {

        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            db.collection("referral_codes_b2b")
                    .document(referralCodesList.get(index).getId())
                    .update(
                            "used", true,
                            "userid", String.valueOf(AppState.getProfile().getUserId()),
                            "timestamp", new Date()
                    )
                    .addOnSuccessListener(aVoid -> Log.d("OnboardingSubscriptionViewModel", "DocumentSnapshot successfully updated!"))
                    .addOnFailureListener(e -> Log.w("OnboardingSubscriptionViewModel", "Error updating document", e));
        } catch (Exception e) {

        }
    }

    /**
     * Not started by the constructor and does not call startLoading. A null body or a failure
     * publishes null, so observers always get a value.
     */
    public void getAvailableChallengesFromAPI() {

        Network.getPatientServices()
                .getAvailableChallenges()
                .enqueue(new Callback<AvailableChallenges>() {
                    @Override
                    public void onResponse(Call<AvailableChallenges> call, Response<AvailableChallenges> response) {

                        AvailableChallenges availableChallenges = response.body();

                        if (availableChallenges != null) {

                            availableChallengesMutableLiveData.setValue(availableChallenges);
                        } else {
                            availableChallengesMutableLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<AvailableChallenges> call, Throwable t) {

                        stopLoading();

                        availableChallengesMutableLiveData.setValue(null);
                    }
                });
    }


    /**
     * Products follow the same pattern: a missing body or a failure publishes null through
     * setProductsList.
     */
    public void getProductsFromAPI() {
        Network.getPatientServices()
                .getProducts()
                .enqueue(new Callback<ResponseProduct>() {
                    @Override
                    public void onResponse(Call<ResponseProduct> call, Response<ResponseProduct> response) {

                        ResponseProduct products = response.body();

                        if (products != null) {

                            setProductsList(products);
                        } else {
                            setProductsList(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseProduct> call, Throwable t) {

                        stopLoading();

                        setProductsList(null);
                    }
                });
    }


    /**
     * Uses setValue, so callers must be on the main thread, which holds for the Retrofit callbacks
     * above.
     */
    public void setProductsList(ResponseProduct products) {
        mProducts.setValue(products);
    }

    public MutableLiveData<AvailableChallenges> getAvailableChallenges() {
        return availableChallengesMutableLiveData;
    }

    /**
     * Updated through setCurrentPage and refreshPage, never through goBack's state check.
     */
    MutableLiveData<Integer> getCurrentPage() {
        return mCurrentPage;
    }

    MutableLiveData<Integer> getDefaultPage() {
        return mDefaultPage;
    }

    public MutableLiveData<Boolean> getFreeTrialStarted() {
        return freeTrialStarted;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public MutableLiveData<Boolean> getIsFreeTrialAvailable() {
        return isFreeTrialAvailable;
    }

    MutableLiveData<List<OnboardingModel>> getNewOnBoardingList() {
        return mNewOnboardingList;
    }

    MutableLiveData<List<OnboardingModel>> getOnBoardingList() {
        return mOnboardingList;
    }

    public MutableLiveData<ResponseProduct> getProducts() {
        return mProducts;
    }

    MutableLiveData<State> getState() {
        return mState;
    }

    public MutableLiveData<SubscriptionDetails> getSubscriptionData() {
        return subscriptionDetailsMutableLiveData;
    }

    /**
     * Overwrites the value that the verify methods store from the server message.
     */
    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * ACTIVE is published by goBack, and FINISHED by skip or by goForward at the last page.
     */
    enum State {ACTIVE, FINISHED;}
}
