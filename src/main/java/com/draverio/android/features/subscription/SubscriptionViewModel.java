/*
 * Builds the subscription screen's package list and carries out purchase, eligibility and B2B
 * referral-code flows. The constructor fires the eligibility and subscription-info requests. Once
 * the Play Store SKU details arrive through setSkuDetailsList, createPackages pairs each package
 * from AppState with its SkuDetails, fills in prices and tags, and publishes the list. A purchase
 * goes sendReceipt → updateUserInfo → purchaseCompleted, and the loading indicator stays on across
 * both calls. startB2BLink queries Firestore for a code, and on success verifyCodeForB2B then asks
 * for a doctor and marks the code used, all by index into referralCodesList.
 */
package com.draverio.android.features.subscription;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.draverio.android.R;
import com.draverio.android.api.AuthServices;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.auth.model.UpdatedUser;
import com.draverio.android.features.referral.model.RequestDoctorModel;
import com.draverio.android.features.subscription.model.ReceiptRequestModel;
import com.draverio.android.features.subscription.model.SubscriptionPackage;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.Eligibility;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.model.ReferralCode;
import com.draverio.android.model.SubscriptionInfo;
import com.draverio.android.model.UserInfo;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionViewModel extends BaseViewModel {
    /**
     * Published by setPackages once createPackages has built the list; observers get the whole
     * rebuilt list each time.
     */
    MutableLiveData<List<SubscriptionPackage>> packages = new MutableLiveData<>();
    /**
     * Starts empty, so createPackages run before SKU details arrive matches nothing and publishes
     * packages without prices.
     */
    private List<SkuDetails> skuDetailsList = new ArrayList<>();
    MutableLiveData<Eligibility> eligibilityMutableLiveData = new MutableLiveData<>();
    /**
     * Set by createPackages from the package flagged selected or the current Google Play
     * subscription; sendReceipt reads its SkuDetails and price for analytics.
     */
    SubscriptionPackage selectedPackage;
    private MutableLiveData<SubscriptionInfo> currentSubscription = new MutableLiveData<>();
    private MutableLiveData<Purchase> currentPlayStorePackage = new MutableLiveData<>();
    private MutableLiveData<SkuDetails> currentPlayStorePackageDetails = new MutableLiveData<>();
    MutableLiveData<Boolean> purchaseCompleted = new MutableLiveData<>();
    String hospitalName = "";
    /**
     * Holds either the codes already assigned to this patient or a random-pick pool of unused
     * ones; verifyCodeForB2B and markCodeAsUsedForB2B index into it.
     */
    List<ReferralCode> referralCodesList = new ArrayList<>();
    int selectedCodeIndex = 0;

    /**
     * Both requests are asynchronous, so their LiveData and AppState values may arrive before or
     * after the SKU details.
     */
    public SubscriptionViewModel() {
        getEligibilityFromAPI();
        getSubscriptionDetails();
    }

    /**
     * Each package gets data only when a SkuDetails entry has the same SKU, ignoring case;
     * packages with no match stay in the list unpopulated. The scan is nested, so the cost is
     * packages times SKU entries.
     */
    public void createPackages(boolean showFreeTrialPackage) {
        List<SubscriptionPackage> dummyPackages = AppState.getPackagesSku(AppState.getEligibility(), showFreeTrialPackage);
        SubscriptionInfo alreadySubscribedPackage = AppState.getSubscriptionDetails();
        for (int pack = 0; pack < dummyPackages.size(); pack++) {
            for (int i = 0; i < skuDetailsList.size(); i++) {
                if (skuDetailsList.get(i).getSku().equalsIgnoreCase(dummyPackages.get(pack).getSku())) {
                    String currency = skuDetailsList.get(i).getPriceCurrencyCode() + " ";
                    dummyPackages.get(pack).setSkuDetails(skuDetailsList.get(i));
                    // Duration is in months; any value above 1 uses the plural "months_x" text
                    // with the number, e.g. duration 12 gives the string formatted with "12".
                    int monthTitle = dummyPackages.get(pack).getDuration() > 1 ? R.string.months : R.string.month;
                    String perDuration = " /\n" + (dummyPackages.get(pack).getDuration() > 1 ?
                            LocaleManager.getString(R.string.months_x, String.valueOf(dummyPackages.get(pack).getDuration())) :
                            LocaleManager.getString(monthTitle));
                    // The title shows the introductory price when one exists, with ".00" dropped
                    // by getCurrentPrice.
                    LocalizedText title = new LocalizedText(getCurrentPrice(skuDetailsList.get(i)), getCurrentPrice(skuDetailsList.get(i)));
                    dummyPackages.get(pack).setTitle(title);

                    // Looks up the SKU named by getSkuIdFor1Month so longer plans can show the
                    // one-month price next to theirs; if several entries match, the last one wins.
                    for (int j = 0; j < skuDetailsList.size(); j++) {
                        if (skuDetailsList.get(j).getSku().equalsIgnoreCase(dummyPackages.get(pack).getSkuIdFor1Month())) {
                            dummyPackages.get(pack).setCost1MonthPackage(skuDetailsList.get(j).getPrice());
                        }

                    }

                    LocalizedText money;
                    LocalizedText type;
                    // Only duration 1 counts as monthly; every other duration gets the per-year
                    // and annual tags. The second text of each pair is the Arabic wording.
                    if (dummyPackages.get(pack).getDuration() == 1) {
                        money = (dummyPackages.get(pack).hasIntroPrice() ?
                                new LocalizedText("for the first month", "للشهر الأول") : new LocalizedText("per month", "كل شهرً"));
                        type = new LocalizedText("Monthly", "شهرياً");
                    } else {
                        money = new LocalizedText("per year", "كل سنه");
                        type = new LocalizedText("Annual", "سنوياً");
                    }
                    dummyPackages.get(pack).setPerMonthYearTag(money);
                    dummyPackages.get(pack).setMonthlyYearlyTag(type);

                    if (dummyPackages.get(pack).getDuration() > 1) {
                        LocalizedText original1Month = new LocalizedText(
                                dummyPackages.get(pack).getCost1MonthPackage() + "/" + LocaleManager.getString(R.string.month),
                                dummyPackages.get(pack).getCost1MonthPackage() + "/" + LocaleManager.getString(R.string.month)
                        );
                        dummyPackages.get(pack).setOriginalPerMonthCost(original1Month);
                    }

                    // The store price is set first as the original cost and may be replaced just
                    // below for multi-month plans.
                    LocalizedText original = new LocalizedText(skuDetailsList.get(i).getPrice(), skuDetailsList.get(i).getPrice());
                    dummyPackages.get(pack).setOriginalCost(original);
                    // For multi-month plans without an intro price, the shown original cost adds
                    // 15% per month of duration. With a value of 100 and duration 12: 100 / 100 *
                    // 15 * 12 = 180, plus 100 gives 280, rounded to 2 places and prefixed with the
                    // currency code and a space.
                    if (dummyPackages.get(pack).getDuration() > 1 && !hasIntroPrice(skuDetailsList.get(i))) {
                        String monthlyPrice = currency + NumberUtil.round(
                                (dummyPackages.get(pack).getDoubleOriginalPriceValue() / 100 * 15 * dummyPackages.get(pack).getDuration()) +
                                        dummyPackages.get(pack).getDoubleOriginalPriceValue()
                                , 2);
                        dummyPackages.get(pack).setOriginalCost(new LocalizedText(monthlyPrice, monthlyPrice));
                        dummyPackages.get(pack).updateSalePercent();
                    }
                    // A 12-month plan without an intro price reaches updateSalePercent both here
                    // and above.
                    if (hasIntroPrice(skuDetailsList.get(i)) || dummyPackages.get(pack).getDuration() == 12) {
                        dummyPackages.get(pack).updateSalePercent();
                    }
                    if (dummyPackages.get(pack).isSelected()) {
                        selectedPackage = dummyPackages.get(pack);
                    }
                    // An active Google Play subscription to this SKU takes over the selection:
                    // every package is cleared first, so only the current one stays selected, and
                    // later packages can no longer take selectedPackage through isSelected.
                    if (alreadySubscribedPackage != null &&
                            dummyPackages.get(pack).getSku().equals(alreadySubscribedPackage.getProduct()) &&
                            alreadySubscribedPackage.getPurchaseStore().equals("GOOGLE_PLAY") &&
                            alreadySubscribedPackage.isSubscribed()) {
                        for (int j = 0; j < dummyPackages.size(); j++) {
                            dummyPackages.get(j).setSelected(false);
                        }
                        dummyPackages.get(pack).setCurrentPackage(true);
                        dummyPackages.get(pack).setSelected(true);
                        selectedPackage = dummyPackages.get(pack);
                    }
                }
            }
        }
        setPackages(dummyPackages);
    }

    /**
     * Falls back to the regular price when the introductory price is null or empty; every ".00" is
     * removed, so "9.00" becomes "9" while "9.99" stays as is.
     */
    public String getCurrentPrice(SkuDetails subscriptionPackage) {
        return (StringUtil.isNullOrEmpty(subscriptionPackage.getIntroductoryPrice()) ? subscriptionPackage.getPrice() : subscriptionPackage.getIntroductoryPrice()).replace(".00", ""); // drop ".00" from the price
    }

    public boolean hasIntroPrice(SkuDetails subscriptionPackage) {
        return !StringUtil.isNullOrEmpty(subscriptionPackage.getIntroductoryPrice());
    }

    public MutableLiveData<List<SubscriptionPackage>> getPackages() {
        return packages;
    }

    private void setPackages(List<SubscriptionPackage> dummyPackages) {
        packages.setValue(dummyPackages);
    }

    /**
     * A null list is stored but skips the rebuild, so the previously published packages stay.
     */
    public void setSkuDetailsList(List<SkuDetails> skuDetailsList, boolean show7DaysFreeTrial) {
        this.skuDetailsList = skuDetailsList;
        if (skuDetailsList != null) {
            createPackages(show7DaysFreeTrial);
        }
    }

    /**
     * A failed call posts nothing.
     */
    public void getEligibilityFromAPI() {
        Call<Eligibility> call = Network.getAuthServices().getEligibility();
        call.enqueue(new Callback<Eligibility>() {
            @Override
            public void onResponse(Call<Eligibility> call, Response<Eligibility> response) {
                Eligibility eligibility = response.body();
                // With no body, observers still get an empty Eligibility if the survey was
                // skipped, so that path can continue; otherwise nothing is posted.
                if (eligibility != null) {
                    AppState.saveEligibility(eligibility);
                    eligibilityMutableLiveData.setValue(eligibility);
                } else if (AppState.hasSkippedSurvey()) {
                    eligibilityMutableLiveData.setValue(new Eligibility());
                }
            }

            @Override
            public void onFailure(Call<Eligibility> call, Throwable t) {
            }
        });
    }

    public MutableLiveData<Eligibility> getEligibilityData() {
        return eligibilityMutableLiveData;
    }

    /**
     * startLoading is paired with stopLoading only on failure paths here; on success the indicator
     * stays until updateUserInfo finishes.
     */
    public void sendReceipt(final ReceiptRequestModel receiptRequestModel) {
        AuthServices authServices = Network.getAuthServices();
        startLoading();
        Call<JSONObject> call = authServices.sendPurchaseReceipt(receiptRequestModel);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.body() != null) {
                    updateUserInfo();
                    // A store name of "FREE" (any case) only logs the free-plan event; every other
                    // store counts as a paid subscription.
                    if (receiptRequestModel.getStoreName().equalsIgnoreCase("FREE")) {
                        AnalyticsUtils.logEvent("free_plan_selected");
                    } else {
                        AnalyticsUtils.logEvent("subscribed");
                        Preferences.update("monthly_subscription_introductory_pack", true);
                        // selectedPackage or its SkuDetails may be null, for example before
                        // createPackages matched any SKU, so the purchase event is wrapped and
                        // skipped on any exception.
                        try {
                            if (receiptRequestModel.getOrderId() != null)
                                AnalyticsUtils.logSubscribeEvent(receiptRequestModel.getOrderId(),
                                        selectedPackage.getSkuDetails().getPriceCurrencyCode(), selectedPackage.getDoublePriceValue());
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // Error responses without a body show the server error and end loading here.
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

    /**
     * Ends the loading started by sendReceipt in every outcome, but purchaseCompleted is set to
     * true only when the refreshed user info has a body.
     */
    public void updateUserInfo() {
        Call<UserInfo> call = Network.getAuthServices().getUserInfo();
        call.enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                stopLoading();
                UserInfo userInfo = response.body();
                if (userInfo != null) {
                    AppState.updateUserInfo(userInfo);
                    purchaseCompleted.setValue(true);
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * A response with a body is both saved in AppState and posted to currentSubscription; an error
     * response shows its message, and a failed call is silent.
     */
    public void getSubscriptionDetails() {
        Call<SubscriptionInfo> call = Network.getPatientServices().getSubscriptionInfo();
        call.enqueue(new Callback<SubscriptionInfo>() {
            @Override
            public void onResponse(Call<SubscriptionInfo> call, Response<SubscriptionInfo> response) {
                SubscriptionInfo subscriptionInfo = response.body();
                if (subscriptionInfo != null) {
                    AppState.saveSubscriptionDetails(subscriptionInfo);
                    currentSubscription.setValue(subscriptionInfo);
                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<SubscriptionInfo> call, Throwable t) {
            }
        });
    }

    public MutableLiveData<SubscriptionInfo> getCurrentSubscription() {
        return currentSubscription;
    }

    /**
     * Store-side purchase and SkuDetails for the current subscription are kept apart from the
     * server's SubscriptionInfo in currentSubscription.
     */
    public void setCurrentSubscriptionPackage(Purchase purchase) {
        this.currentPlayStorePackage.setValue(purchase);
    }

    public void setCurrentSubscriptionPackageDetails(SkuDetails purchase) {
        this.currentPlayStorePackageDetails.setValue(purchase);
    }

    public MutableLiveData<Purchase> getPurchasedSubscription() {
        return currentPlayStorePackage;
    }

    public MutableLiveData<SkuDetails> getCurrentPlayStorePackageDetails() {
        return currentPlayStorePackageDetails;
    }

    public MutableLiveData<Boolean> getPurchaseCompleted() {
        return purchaseCompleted;
    }

    public void updateEmail(String email) {
        PatientServices services = Network.getPatientServices();
        UpdatedUser user = new UpdatedUser();
        user.setEmail(email);
        Call<ApiSuccessResponse> call = services.updateProfile(user);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse error = response.body();
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    public SubscriptionPackage getSelectedPackage() {
        return selectedPackage;
    }

    public void setSelectedPackage(SubscriptionPackage selectedPackage) {
        this.selectedPackage = selectedPackage;
    }

    /**
     * First checks for codes already tied to this patient; only when none exist does it fall back
     * to the client's pool of unused codes.
     */
    public void startB2BLink(String clientName) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        db.collection("referral_codes_b2b")
                .whereEqualTo("userid", String.valueOf(AppState.getPatientId()))
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // The list is replaced, not appended to, so indexes from an earlier run no
                        // longer apply.
                        referralCodesList = new ArrayList<>(); // Codes already assigned to this user
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            try {
                                // Documents that throw while being read are skipped one by one, so
                                // one bad entry does not drop the rest.
                                referralCodesList.add(new ReferralCode(document.getId(), String.valueOf(document.get("code"))));
                            } catch (Exception e) {

                            }
                        }
                        if (referralCodesList.isEmpty()) {
                            // Fetches at most 15 unused codes for the given client and picks one
                            // at random, which spreads concurrent patients over different codes.
                            db.collection("referral_codes_b2b")
                                    .whereEqualTo("used", false)
                                    .whereEqualTo("client", clientName)
                                    .limit(15)
                                    .get()
                                    .addOnCompleteListener(task2 -> {
                                        if (task2.isSuccessful()) {
                                            referralCodesList = new ArrayList<>(); // Code which can be used but not assigned to anyone is populated in this list
                                            for (QueryDocumentSnapshot document : task2.getResult()) {
                                                try {
                                                    Log.d("DATA", document.getId() + " => " + document.getData());
                                                    referralCodesList.add(new ReferralCode(document.getId(), String.valueOf(document.get("code"))));
                                                } catch (Exception e) {

                                                }
                                            }
                                            if (!referralCodesList.isEmpty()) {
                                                // nextInt(size) gives an index from 0 to size − 1,
                                                // e.g. 0 to 14 for a full batch of 15.
                                                selectedCodeIndex = new Random().nextInt(referralCodesList.size());
                                                verifyCodeForB2B(selectedCodeIndex);
                                            }
                                        } else {
                                            Log.d("DATA", "Error getting documents: ", task2.getException());
                                        }
                                    }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {

                                }
                            }).addOnCanceledListener(new OnCanceledListener() {
                                @Override
                                public void onCanceled() {

                                }
                            });
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        }).addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {

            }
        });
    }

    /**
     * position must index the current referralCodesList; the same index is later passed to
     * markCodeAsUsedForB2B, so the list must not be replaced in between.
     */
    public void verifyCodeForB2B(int position) {
        String code = referralCodesList.get(position).getCode();
        Call<ApiSuccessResponse> call = Network.getAuthServices().verifyReferralCode(code);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse error = response.body();
                // Only an explicit success triggers the follow-up calls; the server's message is
                // kept as hospitalName.
                if (error != null && error.getSuccess()) {
                    hospitalName = error.getMessage();
                    // The doctor request and the Firestore update run independently, and neither
                    // waits for the other.
                    askHCPToAssignDoctorForB2B();
                    markCodeAsUsedForB2B(position);
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
            }
        });
    }

    public void askHCPToAssignDoctorForB2B() {
        PatientServices services = Network.getPatientServices();
        // The model is built with 0 and sent as is.
        RequestDoctorModel requestDoctorModel = new RequestDoctorModel(0);
        Call<ApiSuccessResponse> call = services.assignDoctor(requestDoctorModel);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                stopLoading();
                ApiSuccessResponse message = response.body();
                if (message != null) {
                    message.getSuccess();
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * The argument is an index into referralCodesList, not the code text. The update marks the
     * document used, records the profile's user id and the current time, and any exception, such
     * as a bad index, is swallowed.
     */
    public void markCodeAsUsedForB2B(int code) {
        try {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference reference = db.collection("referral_codes_b2b").document(referralCodesList.get(code).getId());

            reference
                    .update("used", true, "userid", String.valueOf(AppState.getProfile().getUserId()), "timestamp", new Date())
                    .addOnSuccessListener(aVoid -> Log.d("OnboardingSubscriptionViewModel", "DocumentSnapshot successfully updated!"))
                    .addOnFailureListener(e -> Log.w("OnboardingSubscriptionViewModel", "Error updating document", e));
        } catch (Exception ignored) {

        }
    }
}
