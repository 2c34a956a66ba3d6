/*
 * Shows the premium subscription onboarding screen and routes the user on to subscribe, redeem a
 * code, start a free trial, or join a steps challenge. onCreate binds the layout, wires click
 * listeners and observes several view-model LiveData streams, and each update toggles sections of
 * the layout or opens another screen. A remote setting chooses between a swipeable pager and a
 * vertical list for the onboarding cards, and page changes in the pager are reported back to the
 * view model. Intent extras set by the two start methods (selected tab, bottom bar flag, B2B
 * client string) shape the layout and the enter and exit transitions, and the B2B extra is removed
 * once a free-trial result arrives.
 */
package com.draverio.android.features.onboardingSubscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.databinding.ActivityOnboardingSubscriptionNewBinding;
import com.draverio.android.features.devices.StepsChallengeActivity;
import com.draverio.android.features.ecommerce.EcommerceActivity;
import com.draverio.android.features.ecommerce.ResponseProduct;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.features.referral.ReferralActivity;
import com.draverio.android.features.subscription.SubscriptionActivity;
import com.draverio.android.features.subscription.UpdateSubscriptionActivity;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.SubscriptionDetails;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.views.BottomTabs;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for pager page changes, view clicks, bottom-tab selections and
 * billing purchase updates, so all of these callbacks arrive in this activity.
 */
public class NewOnboardingSubscriptionActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, BottomTabs.OnInteraction, PurchasesUpdatedListener {

    ActivityOnboardingSubscriptionNewBinding binding;
    OnboardingSubscriptionViewModel viewModel;
    /**
     * Starts at 2, but onCreate replaces it with the SELECTED_INDEX extra, which defaults to 0
     * when absent; both start methods pass 0.
     */
    int selectedIndex = 2;
    /**
     * Built in onCreate with this activity registered as its purchases-updated listener.
     */
    private BillingClient billingClient;
    /**
     * Assigned only when the pager layout is chosen, so it stays null when the scrolling list is
     * used.
     */
    NewOnboardingSubscriptionAdapter onboardingSubscriptionAdapter;

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The double cast through a raw Class lets the fixed view-model class match whatever type
        // parameter the caller expects; the cast is unchecked.
        return (Class<T>) (Class) OnboardingSubscriptionViewModel.class;
    }

    /**
     * The bottom bar flag decides whether bottomTabs is shown and which animation is used: a fade
     * when opened as a tab, or a slide up when presented on its own. onBackPressed reads the same
     * extra to pick the matching exit animation.
     */
    public static void start(Activity activity, boolean showBottomBar) {
        Intent intent = new Intent(activity, NewOnboardingSubscriptionActivity.class);
        intent.putExtra("SELECTED_INDEX", 0);   // 0 is for HOME
        intent.putExtra("BOTTOM_BAR_ENABLED", showBottomBar);
        activity.startActivity(intent);
        if(showBottomBar){
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
        else {
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out);
        }
    }


    /**
     * Passes a B2B client string that onCreate parses, then either verifies it as a code or starts
     * a link with it. The bottom bar is disabled and no transition is overridden here.
     */
    public static void start(Activity activity, String b2bClient) {
        Intent intent = new Intent(activity, NewOnboardingSubscriptionActivity.class);
        intent.putExtra("SELECTED_INDEX", 0);   // 0 is for HOME
        intent.putExtra("BOTTOM_BAR_ENABLED", false);
        intent.putExtra("B2B_CLIENT", b2bClient);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_subscription_new);

        // Users with the enhanced-fitness preference, or whose patient has hospital id 78, are
        // sent to SubscriptionActivity when not subscribed. This activity keeps running its own
        // setup after that call.
        if (Preferences.getBoolean(Constants.Prefs.ENHANCED_FITNESS) ||
                (AppState.getPatient() != null && AppState.getPatient().getHospitalId() == 78)) {
            if(!AppState.isSubscribed()){
                SubscriptionActivity.start(this);
                setTransition(R.anim.slide_in_right);
            }
        }

        viewModel = ViewModelProviders.of(this).get(getViewModel());

        // Overwrites the stored deep link with an empty string each time this screen is created.
        Preferences.update("LINK_TO_DEEPLINK", "");

        selectedIndex = getIntent().getIntExtra("SELECTED_INDEX", 0);

        binding.btnSubscribe.setOnClickListener(this);
        binding.enterCode.setOnClickListener(this);
        binding.enterCode2.setOnClickListener(this);
        binding.btnStartTrial.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivPrevious.setOnClickListener(this);
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        // A null list leaves both layouts unchanged. Otherwise the RemotePrefs value PAGER,
        // matched without regard to case, selects the ViewPager layout, and any other value
        // selects the RecyclerView list.
        viewModel.getNewOnBoardingList().observe(this, new Observer<List<OnboardingModel>>() {
            @Override
            public void onChanged(List<OnboardingModel> onboardingModelList) {
                if(onboardingModelList!=null){
                    if(RemotePrefs.getString("sub_onboarding_version").equalsIgnoreCase("PAGER")){
                        hide(binding.lytScrollingOnboarding);
                        show(binding.lytPagerOnboarding);

                        onboardingSubscriptionAdapter = new NewOnboardingSubscriptionAdapter(NewOnboardingSubscriptionActivity.this,onboardingModelList);
                        binding.viewPager.setAdapter(onboardingSubscriptionAdapter);
                        binding.viewPager.addOnPageChangeListener(NewOnboardingSubscriptionActivity.this);
                        // The offscreen limit equals the page count, so every page stays created;
                        // for example, 4 items keep all 4 pages alive once laid out.
                        binding.viewPager.setOffscreenPageLimit(onboardingModelList.size());
                        binding.indicator.setViewPager(binding.viewPager);
                    }
                    else {
                        show(binding.lytScrollingOnboarding);
                        hide(binding.lytPagerOnboarding);

                        binding.rv.setLayoutManager(new LinearLayoutManager(NewOnboardingSubscriptionActivity.this));
                        binding.rv.setAdapter(new NewOnboardingScrollingAdapter(onboardingModelList,  NewOnboardingSubscriptionActivity.this));
                    }
                }
            }
        });

        viewModel.getCurrentPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

            }
        });

        viewModel.getDefaultPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Moves the pager to the page index the view model publishes as the default.
                binding.viewPager.setCurrentItem(integer);
            }
        });

        // On success the B2B extra is dropped and the available challenges are requested; their
        // result decides the next screen. On failure the toast appears only when no B2B extra is
        // present, and the extra is then removed, so a later failure does show the toast.
        viewModel.getFreeTrialStarted().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if(isSuccess!=null){
                    if(isSuccess){
                        try{
                            // removeExtra changes this activity's own Intent, so later hasExtra
                            // checks in this observer no longer find the B2B client.
                            getIntent().removeExtra("B2B_CLIENT");
                        } catch (Exception ignored) {}
                        viewModel.getAvailableChallengesFromAPI();
                    }
                    else {
                        if(!getIntent().hasExtra("B2B_CLIENT")) {
                            showToast(getString(R.string.sorry_couldnt_give_free_trial));
                        }

                        try{
                            getIntent().removeExtra("B2B_CLIENT");
                        } catch (Exception ignored) {}
                    }
                }
            }
        });
        // A returned challenge opens StepsChallengeActivity and finishes this screen. A null
        // response, or one without a challenge, opens the subscription update screen through
        // showReferralSuccess instead, and this activity stays open.
        viewModel.getAvailableChallenges().observe(this, new Observer<AvailableChallenges>() {
            @Override
            public void onChanged(AvailableChallenges availableChallenges) {
                if(availableChallenges != null){
                    if(availableChallenges.getChallenge() != null){
                        AvailableChallenges.Challenge challenge = availableChallenges.getChallenge();
                        if(challenge != null){
                            StepsChallengeActivity.start(NewOnboardingSubscriptionActivity.this, challenge);
                            setTransition(R.anim.slide_in_right);
                            finish();
                        }
                        else {
                            showReferralSuccess();
                        }
                    }
                    else {
                        showReferralSuccess();
                    }
                }
                else {
                    showReferralSuccess();
                }
            }
        });

        // The value is ignored: any emission, including false or null, hides the free-trial
        // section and shows the subscribe section.
        viewModel.getIsFreeTrialAvailable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showFreeTrialView) {
                hide(binding.lytFreeTrial);
                show(binding.lytSubscribe);
            }
        });

        // Has the same effect as the observer above when a free trial is possible; otherwise both
        // sections keep their layout defaults.
        if (AppState.canHaveFreeTrial()) {
            hide(binding.lytFreeTrial);
            show(binding.lytSubscribe);
        }

        binding.bottomTabs.setOnInteractionListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.btnSubscribeWithinTrial.setOnClickListener(this);

        // Only indices above 1 are passed to the tab bar, so 0 and 1 leave its default selection
        // in place.
        if (selectedIndex > 1) {
            binding.bottomTabs.setSelectedIndex(selectedIndex);
        }
        if (getIntent().getBooleanExtra("BOTTOM_BAR_ENABLED", false)) {
            show(binding.bottomTabs);
        } else {
            hide(binding.bottomTabs);
        }

        // Users who are not subscribed, or are in a grace period, see the subscribe-or-redeem
        // section and the premium title. Everyone else sees the benefits title and the
        // already-subscribed section.
        if (!AppState.isSubscribed() || AppState.isGracePeriodActive()) {
            show(binding.lytSubscribeOrUseCode);
            hide(binding.lytSubscribedOrHaveHospitalAlready);
            show(binding.titlePremium);
            hide(binding.titleBenefits);
        } else {
            hide(binding.lytSubscribeOrUseCode);
            show(binding.lytSubscribedOrHaveHospitalAlready);
            hide(binding.titlePremium);
            show(binding.titleBenefits);
            // Free-trial users get the trial label plus buttons to subscribe early or enter a
            // code. BTC users get the subscribed label with both of those hidden. Other
            // subscribers match neither branch, so these views keep their layout defaults.
            if (AppState.isOnFreeTrial()) {
                binding.tvYouAreSubscribed.setText(R.string.on_free_trial);
                show(binding.tvYouAreSubscribed);
                show(binding.btnSubscribeWithinTrial);
                show(binding.enterCode2);
            } else if (AppState.isBTC()) {
                show(binding.tvYouAreSubscribed);
                hide(binding.enterCode2);
                hide(binding.btnSubscribeWithinTrial);
            }
        }

        // Fills in the subscribed section once details arrive. Free-trial users see the renewal
        // date in red as the trial expiry. BTB users see the sponsor name when present, plus the
        // expiry date. Anyone else, or null details, has both the hospital and expiry texts
        // hidden.
        viewModel.getSubscriptionData().observe(this, new Observer<SubscriptionDetails>() {
            @Override
            public void onChanged(SubscriptionDetails subscriptionDetails) {
                if (subscriptionDetails != null) {
                    if (AppState.isOnFreeTrial()) {
                        binding.tvYouAreSubscribed.setText(getString(R.string.free_trial_expires_on,
                                DateTimeUtils.formatDateWithLocale(subscriptionDetails.getRenewalDate())));
                        binding.tvYouAreSubscribed.setTextColor(ContextCompat.getColor(NewOnboardingSubscriptionActivity.this, R.color.red));
                        show(binding.tvYouAreSubscribed);
                        show(binding.btnSubscribeWithinTrial);
                        show(binding.enterCode2);
                    }
                    else if(!AppState.isOnFreeTrial() && AppState.isBTB()){
                        show(binding.tvHospitalAssociated);
                        show(binding.tvExpiresIn);
                        hide(binding.enterCode2);

                        // If the hospital or its name is missing, the courtesy line is hidden, but
                        // the expiry date below is still set.
                        if(subscriptionDetails.getHospital()!=null && subscriptionDetails.getHospital().getName()!=null){
                            binding.tvHospitalAssociated.setText(getString(R.string.provided_to_you_courtesy_of,
                                    subscriptionDetails.getHospital().getName()));
                        }
                        else {
                            hide(binding.tvHospitalAssociated);
                        }
                        binding.tvExpiresIn.setText(getString(R.string.expires_on,
                                DateTimeUtils.formatDateWithLocale(subscriptionDetails.getRenewalDate())));
                    }
                    else {
                        hide(binding.tvHospitalAssociated);
                        hide(binding.tvExpiresIn);
                    }

                } else {
                    hide(binding.tvHospitalAssociated);
                    hide(binding.tvExpiresIn);
                }
            }
        });

        // Only the part before the first hyphen is tested. If it has exactly three characters and
        // NumberUtil.isNumber accepts it, the whole string with closing braces removed goes to
        // verifyCodeForB2B. Otherwise the uppercased string goes to startB2BLink; for example,
        // acme-x has a four-character prefix and starts a link with ACME-X. Any exception is
        // swallowed, leaving the default layout.
        try {
            String b2bClient = getIntent().getStringExtra("B2B_CLIENT");
            if (!StringUtil.isNullOrEmpty(b2bClient)) {
                String code = b2bClient.split("-")[0];

                if (code.length() == 3 && NumberUtil.isNumber(b2bClient.split("-")[0])) {
                    viewModel.verifyCodeForB2B(b2bClient.replace("}",""));
                } else {
                    viewModel.startB2BLink(b2bClient.toUpperCase());
                }
            }
        } catch (Exception e) {
        }

        // The request is sent before the observer is attached. A LiveData observer receives the
        // current value when it becomes active, so this order still delivers the result.
        viewModel.getProductsFromAPI();
        viewModel.getProducts().observe(this, new Observer<ResponseProduct>() {
            @Override
            public void onChanged(ResponseProduct responseProduct) {
                // The product bundles link appears only for a non-null response whose product list
                // is not empty.
                if(responseProduct!=null && !responseProduct.getProducts().isEmpty()){
                    show(binding.tvProductBundles);
                }
                else {
                    hide(binding.tvProductBundles);
                }
            }
        });
        binding.tvProductBundles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EcommerceActivity.start(NewOnboardingSubscriptionActivity.this);
            }
        });

        // During the Ramadan promotion the features heading uses its Ramadan wording.
        if(AppState.getPromotion().isRamadan()){
            binding.tvYourPremiumFeatures.setText(R.string.your_ramadan_premium_features);
        }
    }

    /**
     * Opens the subscription update screen with its boolean flag set to true, using a slide-in
     * transition; this activity is not finished here.
     */
    public void showReferralSuccess() {
        UpdateSubscriptionActivity.start(this, true);
        setTransition(R.anim.slide_in_right);
    }


    private void getSubscriptionPackageDetails() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add("monthly_subscription_introductory_pack");

                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    // Process the result.
                                    NewOnboardingSubscriptionActivity.this.runOnUiThread(() -> {
                                        if (skuDetailsList != null && skuDetailsList.size() > 0 &&
                                                AppState.hasIntroductoryOfferAvailable("monthly_subscription_introductory_pack")) {
                                            binding.btnSubscribe.setText(getString(R.string.start_from_dollar_1, skuDetailsList.get(0).getIntroductoryPrice().replace(".00", "")));
                                        }
                                    });
                                }
                            }
                    );
                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }


    /**
     * Moves the pager to the tapped index, then opens HomeActivity on the tab mapped to it: 0
     * HOME, 1 NOTI, 3 COACH, 4 PLANS, 5 the lesson extra. Index 2 has no case, so tapping it only
     * moves the pager.
     */
    @Override
    public void onTabSelected(View view, int index, String label) {
        binding.viewPager.setCurrentItem(index, true);
        switch (index) {
            case 0: {
                HomeActivity.start(this, "HOME");
                setTransition(R.anim.fade_in);
                break;
            }
            case 1: {
                HomeActivity.start(this, "NOTI");
                setTransition(R.anim.fade_in);
                break;
            }
            case 3: {
                HomeActivity.start(this, "COACH");
                setTransition(R.anim.fade_in);
                break;
            }
            case 4: {
                HomeActivity.start(this, "PLANS");
                setTransition(R.anim.fade_in);
                break;
            }
            case 5: {
                HomeActivity.start(this, Constants.EXTRAS.LESSON);
                setTransition(R.anim.fade_in);
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs premium_onboarding on every resume, so coming back from another screen is counted
        // again.
        AnalyticsUtils.logEvent("premium_onboarding");
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Keeps the view model's current page in step with the pager and hides the arrow at each end.
     * Invisible keeps the arrow's space, so the layout does not shift. The last-page test uses the
     * pager's child view count, which equals the page count once all pages are created under the
     * offscreen limit set above.
     */
    @Override
    public void onPageSelected(int i) {
        viewModel.setCurrentPage(i);

        if(i==binding.viewPager.getChildCount()-1){
            invisible(binding.ivNext);
        }
        else {
            show(binding.ivNext);
        }

        if(i==0){
            invisible(binding.ivPrevious);
        }
        else {
            show(binding.ivPrevious);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Both code-entry links open ReferralActivity, and both subscribe buttons open
     * UpdateSubscriptionActivity; each finishes this screen. btnStartTrial only asks the view
     * model, and navigation then comes from the free-trial observer.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ivNext:{
                // ViewPager clamps the index to the valid page range, so Next on the last page or
                // Previous on the first stays put.
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                break;
            }
            case R.id.ivPrevious:{
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
                break;
            }
            case R.id.ivBack: {
                onBackPressed();
                break;
            }
            case R.id.enterCode2:
            case R.id.enterCode: {
                ReferralActivity.start(this, true);
                finish();
                break;
            }
            case R.id.btnSubscribeWithinTrial:
            case R.id.btnSubscribe: {
                UpdateSubscriptionActivity.start(this);
                finish();
                break;
            }
            case R.id.btnGoHome: {
                HomeActivity.start(this, "COACH");
                break;
            }
            case R.id.btnStartTrial: {
                viewModel.startFreeTrial();
                break;
            }
        }
    }

    /**
     * Finishes the activity 500 ms later, on the looper of the thread that creates the Handler.
     */
    public void finishLate() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * The transition is set after super.onBackPressed and mirrors the enter animation chosen in
     * start: a fade when opened as a tab, or a slide down otherwise.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getBooleanExtra("BOTTOM_BAR_ENABLED", false)) {
            setTransition(R.anim.fade_in);
        } else {
            setTransition(R.anim.fade_in, R.anim.slide_out_down);
        }
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }


    /**
     * Builds a display title from the SKU id. monthly_subscription_pack gives 1 plus the singular
     * month string, and annual_subscription_pack gives 12 plus the plural months string. Any other
     * SKU returns the store title unchanged, and null skuDetails gives an empty string.
     */
    public String getType(SkuDetails skuDetails) {
        String title = "";
        if (skuDetails != null) {
            String sku = skuDetails.getSku();
            int numberOfMonths = 0;
            if (sku.equalsIgnoreCase("monthly_subscription_pack")) {
                numberOfMonths = 1;
            } else if (sku.equalsIgnoreCase("annual_subscription_pack")) {
                numberOfMonths = 12;
            } else {
                return skuDetails.getTitle();
            }

            if (numberOfMonths > 0) {
                String months = (numberOfMonths == 1 ? getString(R.string.month) : getString(R.string.months));
                title = numberOfMonths + " " + months;
                if (sku.contains("trial")) {
                    title += " + " + getString(R.string._1_week_free_trial);
                }
            }
        }
        return title;
    }

    /**
     * Uses the same SKU mapping as getType but returns a number: 1 for monthly, 12 for annual, and
     * 0 for null or any other SKU, including the introductory pack.
     */
    public int getNumberOfMonths(SkuDetails skuDetails) {
        if (skuDetails != null) {
            String sku = skuDetails.getSku();
            if (sku.equalsIgnoreCase("monthly_subscription_pack")) {
                return 1;
            } else if (sku.equalsIgnoreCase("annual_subscription_pack")) {
                return 12;
            }
        }
        return 0;
    }
}
