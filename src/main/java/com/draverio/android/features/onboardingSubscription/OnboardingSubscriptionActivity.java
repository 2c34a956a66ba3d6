/*
 * A subscription onboarding screen: a pager of info pages, bottom tabs that route to other
 * screens, and buttons to start a free trial, subscribe or enter a referral code. The view model
 * drives it through LiveData: the page list builds the adapter, the default page positions the
 * pager, and free-trial availability and results switch the layouts or navigate. Page changes flow
 * back to the view model through onPageSelected. A BillingClient is built in onCreate and must
 * exist before getSubscriptionPackageDetails runs, because that method connects it and queries the
 * introductory subscription price. Most buttons finish this activity after launching the next one.
 */
package com.draverio.android.features.onboardingSubscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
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
import com.draverio.android.databinding.ActivityOnboardingSubscriptionBinding;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.features.referral.ReferralActivity;
import com.draverio.android.features.subscription.UpdateSubscriptionActivity;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.views.BottomTabs;

import java.util.ArrayList;
import java.util.List;

public class OnboardingSubscriptionActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, BottomTabs.OnInteraction, PurchasesUpdatedListener{

    ActivityOnboardingSubscriptionBinding binding;

    OnboardingSubscriptionViewModel viewModel;

    OnboardingSubscriptionAdapter onboardingSubscriptionAdapter;

    /**
     * Defaults to 2 when the screen is started without an index, and onCreate reads the intent
     * extra with the same fallback of 2.
     */
    int selectedIndex = 2;

    private BillingClient billingClient;

    public static void start(Context context){
        context.startActivity(new Intent(context, OnboardingSubscriptionActivity.class));
    }
    public static void start(Context context, int selectedIndex){
        Intent intent = new Intent(context, OnboardingSubscriptionActivity.class);
        intent.putExtra("SELECTED_INDEX", selectedIndex);
        context.startActivity(intent);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The double cast through the raw Class type lets the concrete view-model class satisfy
        // the generic return type T.
        return (Class<T>) (Class) OnboardingSubscriptionViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding_subscription);
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        // Only values above 1 are later passed to the bottom tabs. With the default of 2, the tabs
        // are set to index 2; with start(context, 1), the tabs keep their own default.
        selectedIndex = getIntent().getIntExtra("SELECTED_INDEX", 2);
        binding.btnSubscribe.setOnClickListener(this);
        binding.enterCode.setOnClickListener(this);
        binding.btnStartTrial.setOnClickListener(this);

        // The activity is its own purchase listener; pending purchases are enabled on the client
        // before it is built.
        billingClient = BillingClient.newBuilder(OnboardingSubscriptionActivity.this)
                .setListener(this).enablePendingPurchases().build();

        // Each emitted list builds a fresh adapter. The offscreen limit equals the list size, so
        // every page stays inflated once created. The indicator is bound to the pager after the
        // adapter is set on it.
        viewModel.getOnBoardingList().observe(this, new Observer<List<OnboardingModel>>() {
            @Override
            public void onChanged(List<OnboardingModel> onboardingModels) {

                onboardingSubscriptionAdapter = new OnboardingSubscriptionAdapter(OnboardingSubscriptionActivity.this, onboardingModels);
                binding.viewPager.setAdapter(onboardingSubscriptionAdapter);
                binding.viewPager.addOnPageChangeListener(OnboardingSubscriptionActivity.this);
                binding.viewPager.setOffscreenPageLimit(onboardingModels.size());
                binding.indicator.setViewPager(binding.viewPager);
            }
        });

        viewModel.getCurrentPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

            }
        });

        // The default page from the view model moves the pager without animation.
        viewModel.getDefaultPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.viewPager.setCurrentItem(integer);
            }
        });

        // A null value is ignored. True means the trial was granted and the user goes to the
        // subscription screen with the flag set to true. False shows an apology toast.
        viewModel.getFreeTrialStarted().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null) {
                    if (aBoolean) {
                        UpdateSubscriptionActivity.start(OnboardingSubscriptionActivity.this, true);
                        setTransition(R.anim.slide_in_right);
                    } else {
                        showToast(getString(R.string.sorry_couldnt_give_free_trial));
                    }
                }
            }
        });

        viewModel.getIsFreeTrialAvailable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The free-trial layout appears only when the view model reports availability and
                // AppState also allows a trial; any other combination, null included, shows the
                // subscribe layout.
                if (aBoolean != null && aBoolean && AppState.canHaveFreeTrial()) {
                    show(binding.lytFreeTrial);
                    hide(binding.lytSubscribe);
                } else {
                    hide(binding.lytFreeTrial);
                    show(binding.lytSubscribe);
                }
            }
        });

        // This sets the layouts from AppState alone before the availability observer reports; that
        // observer may override it later.
        if (AppState.canHaveFreeTrial()) {
            show(binding.lytFreeTrial);
            hide(binding.lytSubscribe);
        }
        binding.bottomTabs.setOnInteractionListener(this);

        if (selectedIndex > 1) {
            binding.bottomTabs.setSelectedIndex(selectedIndex);
        }
    }

    // Shows the introductory price on the subscribe button when the offer is available
    private void getSubscriptionPackageDetails() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The query runs only after a successful connection. Any other response code
                // leaves the button text unchanged.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    List<String> skuList = new ArrayList<> ();
                    skuList.add("monthly_subscription_introductory_pack");
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {

                            // The SKU callback is not guaranteed to run on the main thread, so the
                            // binding is touched inside runOnUiThread.
                            runOnUiThread(() -> {
                                if (skuDetailsList != null && skuDetailsList.size() > 0 && AppState.hasIntroductoryOfferAvailable("monthly_subscription_introductory_pack")) {
                                    SkuDetails skuDetails = skuDetailsList.get(0);
                                    // Uses the first returned SKU and drops a trailing ".00" from
                                    // its introductory price, so a price of "$1.00" is shown as
                                    // "$1".
                                    binding.btnSubscribe.setText(getString(R.string.start_from_dollar_1, skuDetails.getIntroductoryPrice().replace(".00", "")));
                                }
                            });
                        }
                    });
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onTabSelected(View btn, int position, String graphql_key) {
        // The pager is moved to the tab position first, whichever tab was chosen; positions not
        // listed in the switch do only this.
        binding.viewPager.setCurrentItem(position, true);

        // Tabs 0, 1, 4 and 5 open HomeActivity on a named section and leave this activity running.
        switch (position) {
            case 0:
                HomeActivity.start(this, "HOME");
                setTransition(R.anim.fade_in);
                break;
            case 4:
                HomeActivity.start(this, "PLANS");
                setTransition(R.anim.fade_in);
                break;
            case 5:
                HomeActivity.start(this, Constants.EXTRAS.LESSON);
                setTransition(R.anim.fade_in);
                break;
            case 1:
                HomeActivity.start(this, "NOTI");
                setTransition(R.anim.fade_in);
                break;
            case 7:
                NewOnboardingSubscriptionActivity.start(this, true);
                setTransition(R.anim.fade_in);
                // Tab 7 finishes this screen half a second after opening the new onboarding
                // screen, rather than immediately.
                finishLate();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including returns from other screens, not only on first
        // creation.
        AnalyticsUtils.logEvent("subscription_onboarding");
    }

    @Override
    public void onPageSelected(int position) {
        // Forwards the settled page to the view model; the current-page observer registered in
        // onCreate takes no action on it.
        viewModel.setCurrentPage(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnGoHome:
                HomeActivity.start(this, "COACH");
                break;

            case R.id.btnStartTrial:
                // The trial request is asynchronous; its outcome arrives through the
                // free-trial-started observer.
                viewModel.startFreeTrial();
                break;

            case R.id.btnSubscribe:
                UpdateSubscriptionActivity.start(this);
                // Subscribe and enter-code remove this screen from the back stack after launching
                // the next one.
                finish();
                break;

            case R.id.enterCode:
                ReferralActivity.start(this, true);
                finish();
                break;

            default:
                break;
        }
    }

    public void finishLate() {
        // The no-argument Handler posts to the looper of the calling thread, here the UI thread
        // from onTabSelected, so finish runs there after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is applied after super.onBackPressed has started finishing the activity.
        setTransition(R.anim.fade_in);
    }

    /**
     * Required because this activity is the billing client's purchase listener; purchase updates
     * receive no handling here.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

    }
}
