/*
 * Shows the user's current Play Store subscription, filling in its joined date, package type and
 * renewal date, using a BillingClient and the activity-wide SubscriptionViewModel.
 * onActivityCreated registers the observers first. When eligibility data arrives,
 * getSubscriptionPackageDetails connects to billing and queries owned subscriptions. It stores the
 * first purchase in the view model and then stores that purchase's SKU details, and the observers
 * render both. If no subscription is found, the package selection fragment is opened instead. The
 * purchase must be stored before the SKU details, because the details observer reads the stored
 * purchase.
 */
package com.draverio.android.features.subscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentSubscriptionDetailsBinding;
import com.draverio.android.features.subscription.model.SubscriptionPackage;
import com.draverio.android.model.SubscriptionInfo;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.FragmentHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SubscriptionDetailsFragment extends BaseFragment implements PurchasesUpdatedListener, View.OnClickListener {

    FragmentSubscriptionDetailsBinding binding;
    SubscriptionViewModel viewModel;
    SubscriptionInfo subscriptionInfo;
    private BillingClient billingClient;
    /**
     * Set only through newInstance; it is a plain field, not a fragment argument, so a fragment
     * built through the no-argument constructor sees false.
     */
    boolean justSubscribed = false;

    public static SubscriptionDetailsFragment newInstance() {
        return newInstance(false);
    }

    public static SubscriptionDetailsFragment newInstance(boolean justSubscribed) {
        SubscriptionDetailsFragment fragment =  new SubscriptionDetailsFragment();
        fragment.justSubscribed = justSubscribed;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_details, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this fragment shares the same packages, purchase and SKU
        // LiveData with the other fragments of SubscriptionActivity.
        viewModel = ViewModelProviders.of(getActivity()).get(SubscriptionViewModel.class);
        binding.btnUpgrade.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.btnGoHome.setOnClickListener(this);

        subscriptionInfo = AppState.getSubscriptionDetails();

        viewModel.getPackages().observe(this, new Observer<List<SubscriptionPackage>>() {
            @Override
            public void onChanged(List<SubscriptionPackage> subscriptionPackages) {

            }
        });

        // Purchase updates are routed to this fragment's onPurchasesUpdated; the client connects
        // only when getSubscriptionPackageDetails runs.
        billingClient = BillingClient.newBuilder(getActivity()).setListener(this).enablePendingPurchases().build();

        // Every non-null eligibility emission starts a new billing connection and query.
        viewModel.getEligibilityData().observe(this, eligibility -> {
            if (eligibility != null) {
                getSubscriptionPackageDetails();
            }
        });

        // A null purchase means there is no subscription to show, so the selection screen is added
        // on top of this fragment.
        viewModel.getPurchasedSubscription().observe(this, purchase -> {
            if (purchase != null) {
                binding.tvJoined.setText(DateTimeUtils.formatDateWithLocale(purchase.getPurchaseTime()));
            } else {
                FragmentHandler.addBaseFragment((SubscriptionActivity) getActivity(), SubscriptionFragment.newInstance());
            }
        });

        viewModel.getCurrentPlayStorePackageDetails().observe(this, skuDetails -> {
            if (skuDetails != null) {
                binding.tvType.setText(getType(skuDetails));

                // Renewal date is the purchase date plus the package's length in months
                long purchaseTime = viewModel.getPurchasedSubscription().getValue().getPurchaseTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(purchaseTime);
                calendar.add(Calendar.MONTH, getNumberOfMonths(skuDetails));

                binding.tvRenewal.setText(DateTimeUtils.formatDateWithLocale(calendar.getTimeInMillis()));
                // The loader is hidden only here, so if billing setup or either query fails, the
                // loader stays visible and the data layout stays hidden.
                binding.loader.setVisibility(View.GONE);
                binding.lytData.setVisibility(View.VISIBLE);
            }
        });

        // After a fresh purchase, the Go Home button replaces Upgrade so the user is not offered
        // another purchase.
        binding.btnUpgrade.setVisibility(justSubscribed ? View.GONE : View.VISIBLE);
        binding.btnGoHome.setVisibility(justSubscribed ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnUpgrade:
                FragmentHandler.addBaseFragment((SubscriptionActivity) getActivity(), SubscriptionFragment.newInstance(false, true));
                break;
            case R.id.btnGoHome:
            case R.id.ivBack:
                // Back and Go Home both defer to the activity's own back handling.
                getActivity().onBackPressed();
                break;



        }

    }

    /**
     * Chains three asynchronous steps: connect, query owned SUBS purchases, then query details for
     * the purchased SKU. Each callback continues the chain only on success and non-empty results.
     */
    private void getSubscriptionPackageDetails() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Any response code other than OK ends the chain silently.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                            // Billing callbacks can arrive off the main thread, so the view model
                            // update and the fragment transaction are posted to the UI thread.
                            getActivity().runOnUiThread(() -> {
                                if (list != null && list.size() > 0) {
                                    // Only the first owned subscription and its first SKU are
                                    // used; any others are ignored.
                                    Purchase purchase = list.get(0);
                                    viewModel.setCurrentSubscriptionPackage(purchase);

                                    List<String> skuList = new ArrayList<>();
                                    skuList.add(purchase.getSkus().get(0));
                                    SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                                    builder.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                                    billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                                        @Override
                                        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
                                            getActivity().runOnUiThread(() -> {
                                                // An empty or null details list leaves the purchase
                                                // stored without details, so the renewal observer
                                                // never fires.
                                                if (list != null && list.size() > 0) {
                                                    viewModel.setCurrentSubscriptionPackageDetails(list.get(0));
                                                }
                                            });
                                        }
                                    });

                                } else {
                                    // No active subscription: show the package selection screen
                                    FragmentHandler.addBaseFragment((SubscriptionActivity) getActivity(), SubscriptionFragment.newInstance(true, false));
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

    /**
     * Returns RESULT_OK with an empty intent to the caller of the hosting activity and closes it.
     */
    public void finishSuccessful() {
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }

    @Override
    public void saveState() {
        super.saveState();
        // Records the SUB_PACKAGE_DETAIL extra as "YES" alongside the base fragment's saved state.
        save(Constants.EXTRAS.SUB_PACKAGE_DETAIL, "YES");
    }

    /**
     * Matches the SKU case-insensitively: "monthly_subscription_pack" yields "1 " followed by the
     * month string, and "annual_subscription_pack" yields "12 " followed by the months string. Any
     * other SKU returns the store title unchanged, and a null argument returns an empty string.
     */
    public String getType(SkuDetails skuDetails) {
        if (skuDetails != null) {
            String sku = skuDetails.getSku();
            int num = 0;
            if (sku.equalsIgnoreCase("monthly_subscription_pack")) {
                num = 1;
            } else if (sku.equalsIgnoreCase("annual_subscription_pack")) {
                num = 12;
            } else {
                return skuDetails.getTitle();
            }

            if (num > 0) {
                return num + " " + getString(num == 1 ? R.string.month: R.string.months) + (sku.contains("trial") ? " + " + getString(R.string._1_week_free_trial) : "");
            }
        }
        return "";
    }

    /**
     * Uses the same SKU matching as getType, returning 1 for monthly, 12 for annual, and 0 for any
     * other SKU or for null. The renewal date relies on this value.
     */
    public int getNumberOfMonths(SkuDetails skuDetails) {
        if (skuDetails != null) {
            String sku = skuDetails.getSku();
            int num = 0;
            if (sku.equalsIgnoreCase("monthly_subscription_pack")) {
                num = 1;
            } else if (sku.equalsIgnoreCase("annual_subscription_pack")) {
                num = 12;
            } else {
                return num;
            }

            if (num > 0) {
                return num;
            }
        }
        return 0;
    }

}
