/*
 * Runs the eligibility flow against the server and publishes its progress as a State through
 * mState, which EligibilityActivity observes. getEligibility fetches and stores eligibility, then
 * for an eligible user submits a goal plan via sendSelectedPlan. On success, sendSelectedPlan
 * refreshes user info through updateUserInfo. subscribeToFreePlan registers a free purchase and
 * then makes the same plan choice, and handlePlan covers a plan the user picks by hand. Only
 * getEligibility calls startLoading, while each network callback calls stopLoading, so one chain
 * can stop loading several times.
 */
package com.draverio.android.features.eligibility;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.eligibility.eligible.model.LTGSummary;
import com.draverio.android.features.eligibility.eligible.model.PlanRequestModel;
import com.draverio.android.features.subscription.model.ReceiptRequestModel;
import com.draverio.android.model.Eligibility;
import com.draverio.android.model.UserInfo;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EligibilityViewModel extends BaseViewModel {
    private final MutableLiveData<State> mState = new MutableLiveData<>();

    public MutableLiveData<State> getState() {
        return mState;
    }

    public void setState(State state) {
        // setValue must run on the main thread. The Retrofit callbacks below are delivered there
        // on Android, so they can call it directly.
        mState.setValue(state);
    }

    public EligibilityViewModel() {
    }

    public void getEligibility() {
        startLoading();
        Network.getAuthServices().getEligibility().enqueue(new Callback<Eligibility>() {
            @Override
            public void onResponse(Call<Eligibility> call, Response<Eligibility> response) {
                stopLoading();
                Eligibility body = response.body();
                if (body != null) {
                    AppState.saveEligibility(body);
                    AppState.getUserInfo();
                    // An eligible user gets a plan submitted at once. A stored weight above zero
                    // plus a LOOSE_WEIGHT option (for example, weight 5) sends LOOSE_WEIGHT with
                    // 5; anything else sends EAT_HEALTHY with no weight.
                    if (body.getEligible()) {
                        int selectedWeight = Preferences.getInt("SELECTED_WEIGHT");
                        if (selectedWeight > 0 && hasWeightLossGoal(body)) {
                            sendSelectedPlan("LOOSE_WEIGHT", selectedWeight);
                        } else {
                            sendSelectedPlan("EAT_HEALTHY", null);
                        }
                    }
                    // This state is set right away, before the plan request answers, so the
                    // observer sees ELIGIBLE first and PLAN_SELECTED or PLAN_SELECTION_FAILED
                    // later.
                    setState(body.getEligible() ? State.ELIGIBLE : State.INELIGIBLE);
                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<Eligibility> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public void sendSelectedPlan(String type, Integer weight) {
        PlanRequestModel requestModel = new PlanRequestModel(type, weight);
        Network.getAuthServices().submitLTGPlan(requestModel).enqueue(new Callback<LTGSummary>() {
            @Override
            public void onResponse(Call<LTGSummary> call, Response<LTGSummary> response) {
                stopLoading();
                LTGSummary body = response.body();
                // On success the summary is saved, the state moves on and user info is reloaded. A
                // missing body and a failed call both end in PLAN_SELECTION_FAILED, with an error
                // message only for the missing body.
                if (body != null) {
                    AppState.saveLTGSummary(body);
                    setState(State.PLAN_SELECTED);
                    updateUserInfo();
                    AnalyticsUtils.logEvent("ltg_selected");
                } else {
                    showMessage(NetworkHelper.getError(response));
                    setState(State.PLAN_SELECTION_FAILED);
                }
            }

            @Override
            public void onFailure(Call<LTGSummary> call, Throwable t) {
                stopLoading();
                setState(State.PLAN_SELECTION_FAILED);
            }
        });
    }

    public void handlePlan(Eligibility.Plan selectedPlan) {
        // A weight-loss type, matched without regard to case, is not submitted here;
        // WEIGHT_SELECTED makes the activity show the weight-loss screen. Any other type is sent
        // straight away with no weight.
        if (selectedPlan.getType().equalsIgnoreCase("LOOSE_WEIGHT")) {
            setState(State.WEIGHT_SELECTED);
        } else {
            sendSelectedPlan(selectedPlan.getType(), null);
        }
    }

    public void subscribeToFreePlan(Eligibility mEligibility) {
        // Registers a FREE purchase receipt. Only when the server returns a body does it refresh
        // user info and pick the plan with the same weight rule as getEligibility, checked against
        // the eligibility passed in.
        ReceiptRequestModel requestModel = new ReceiptRequestModel("FREE", null, null);
        Network.getAuthServices().sendPurchaseReceipt(requestModel).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                if (jsonObject != null) {
                    AnalyticsUtils.logEvent("auto_plan_selected");
                    updateUserInfo();
                    int selectedWeight = Preferences.getInt("SELECTED_WEIGHT");
                    if (selectedWeight > 0 && hasWeightLossGoal(mEligibility)) {
                        sendSelectedPlan("LOOSE_WEIGHT", selectedWeight);
                    } else {
                        sendSelectedPlan("EAT_HEALTHY", null);
                    }
                } else {
                    stopLoading();
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public boolean hasWeightLossGoal(Eligibility eligibility) {
        // A null eligibility, null goal options or null plan list each yield false. Otherwise the
        // result is true as soon as a plan type equals LOOSE_WEIGHT, ignoring case.
        if (eligibility != null && eligibility.getGoalOptions() != null && eligibility.getGoalOptions().getPlans() != null) {
            for (int i = 0; i < eligibility.getGoalOptions().getPlans().size(); i++) {
                if ("LOOSE_WEIGHT".equalsIgnoreCase(eligibility.getGoalOptions().getPlans().get(i).getType()))
                    return true;
            }
        }
        return false;
    }

    public void updateUserInfo() {
        Network.getAuthServices().getUserInfo().enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                stopLoading();
                UserInfo info = response.body();
                if (info != null) {
                    AppState.updateUserInfo(info);

                    // Remote Config setup runs only after user info is saved, and any exception it
                    // throws is swallowed, so it cannot undo or block that update.
                    try {
                        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                                .build();
                        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
                        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_configs_defaults);
                        mFirebaseRemoteConfig.fetchAndActivate()
                                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Boolean> task) {
                                        if (task.isSuccessful()) {
                                            boolean updated = task.getResult();
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        //silent fail
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * The activity switches screens on ELIGIBLE, WEIGHT_SELECTED, INELIGIBLE and SUBSCRIBE. This
     * class itself posts every value except SUBSCRIBE and NONE.
     */
    public enum State {
        NONE,
        ELIGIBLE,
        INELIGIBLE,
        WEIGHT_SELECTED,
        PLAN_SELECTED,
        SUBSCRIBE,
        PLAN_SELECTION_FAILED
    }
}
