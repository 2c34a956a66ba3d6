/*
 * Confirms a subscription and offers the next steps: upgrading, returning home, or adding an email
 * when the profile has none. It shares the hosting activity's SubscriptionViewModel, so an email
 * typed here goes through the same view model the activity uses. A Play Billing client is built
 * with this fragment as its purchases listener once the activity exists. getType and
 * getNumberOfMonths turn a SkuDetails product id into a plan label or month count, and saveState
 * records a package-detail marker in the base fragment's saved state.
 */
package com.draverio.android.features.subscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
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
import com.draverio.android.databinding.FragmentSubscriptionCompletedBinding;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.model.SubscriptionInfo;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.StringUtil;
import com.draverio.android.utils.Validation;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionCompletedFragment extends BaseFragment implements PurchasesUpdatedListener, View.OnClickListener {

    FragmentSubscriptionCompletedBinding binding;
    SubscriptionViewModel viewModel;
    private BillingClient billingClient;
    /**
     * Set only through newInstance(boolean); the no-argument factory leaves it false.
     */
    boolean justSubscribed = false;
    SubscriptionInfo subscriptionInfo;

    public SubscriptionCompletedFragment() {
    }

    public static SubscriptionCompletedFragment newInstance() {
        return newInstance(false);
    }

    public static SubscriptionCompletedFragment newInstance(boolean justSubscribed) {
        SubscriptionCompletedFragment fragment = new SubscriptionCompletedFragment();
        fragment.justSubscribed = justSubscribed;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_completed, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity rather than the fragment, so this is the same instance
        // SubscriptionActivity created in onCreate.
        viewModel = ViewModelProviders.of(getActivity()).get(SubscriptionViewModel.class);
        binding.btnUpgrade.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.btnGoHome.setOnClickListener(this);
        // Snapshot of the current subscription details from app state, taken when the activity is
        // created.
        subscriptionInfo = AppState.getSubscriptionDetails();
        // The billing library requires pending purchases to be enabled for build to succeed;
        // purchase updates are delivered to onPurchasesUpdated on this fragment.
        billingClient = BillingClient.newBuilder(getActivity()).setListener(this).enablePendingPurchases().build();

        // The email entry block appears only when the stored profile email is null or empty.
        binding.lytNoEmail.setVisibility(StringUtil.isNullOrEmpty(AppState.getProfile().getEmail()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnUpgrade:
                // Stacks a SubscriptionFragment over this screen in the hosting activity; the cast
                // assumes the host is a SubscriptionActivity.
                FragmentHandler.addBaseFragment((SubscriptionActivity) getActivity(), SubscriptionFragment.newInstance(false, true));
                break;
            case R.id.btnGoHome:
                // The email is only considered when the profile lacks one and the field is not
                // empty; an empty field goes straight to home.
                if (StringUtil.isNullOrEmpty(AppState.getProfile().getEmail()) && !StringUtil.isNullOrEmpty(binding.etEmail.getText().toString())) {
                    // An invalid address shows a toast and returns, leaving the user on this
                    // screen to correct it; a valid one is passed to the view model before
                    // navigating.
                    if (!Validation.isValidEmail(binding.etEmail.getText().toString())) {
                        showToast(getString(R.string.email_invalid));
                        return;
                    }
                    viewModel.updateEmail(binding.etEmail.getText().toString());
                }
                HomeActivity.start(getActivity());
                setTransition(R.anim.slide_in_left);
                break;
            case R.id.ivBack:
                // Back leaves for home without reading the email field.
                HomeActivity.start(getActivity());
                setTransition(R.anim.slide_in_left);
                break;
        }
    }

    private void getSubscriptionPackageDetails() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                            new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(
                                        BillingResult billingResult, List<Purchase> purchases) {
                                    getActivity().runOnUiThread(() -> {
                                        if (purchases != null && purchases.size() > 0) {
                                            Purchase purchase = purchases.get(0);
                                            viewModel.setCurrentSubscriptionPackage(purchase);
                                            List<String> skuList = new ArrayList<>();
                                            skuList.add(purchase.getSkus().get(0));
                                            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                                            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                                            billingClient.querySkuDetailsAsync(params.build(),
                                                    new SkuDetailsResponseListener() {
                                                        @Override
                                                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                                            getActivity().runOnUiThread(() -> {
                                                                if (skuDetailsList.size() > 0) {
                                                                    viewModel.setCurrentSubscriptionPackageDetails(skuDetailsList.get(0));
                                                                }
                                                            });
                                                        }
                                                    });
                                        } else {
                                            FragmentHandler.addBaseFragment((SubscriptionActivity) getActivity(), SubscriptionFragment.newInstance(true, false));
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

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

    }

    /**
     * Mirrors SubscriptionActivity.finishSuccessful, handing RESULT_OK to whoever started the host
     * for a result.
     */
    public void finishSuccessful() {
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }

    @Override
    public void saveState() {
        super.saveState();
        save(Constants.EXTRAS.SUB_PACKAGE_DETAIL, "YES");
    }

    /**
     * Builds a readable plan label, matching product ids without regard to case:
     * "annual_subscription_pack" gives 12, a space and the plural months string, and
     * "monthly_subscription_pack" gives 1 and the singular month string. Any other id returns the
     * SkuDetails title unchanged, and a null argument returns an empty string.
     */
    public String getType(SkuDetails skuDetails) {
        int numberOfMonths = 0;
        if (skuDetails != null) {
            String planCode = skuDetails.getSku();
            if (planCode.equalsIgnoreCase("monthly_subscription_pack")) {
                numberOfMonths = 1;
            } else if (planCode.equalsIgnoreCase("annual_subscription_pack")) {
                numberOfMonths = 12;
            } else {
                return skuDetails.getTitle();
            }
            if (numberOfMonths > 0) {
                boolean hasFreeTrial = planCode.contains("trial");
                return numberOfMonths + " " + getString((numberOfMonths == 1) ? R.string.month : R.string.months) + ((hasFreeTrial) ? " + " + getString(R.string._1_week_free_trial) : "");
            }
        }
        return "";
    }

    /**
     * Uses the same id matching as getType but returns only the count: 1 for the monthly pack, 12
     * for the annual pack, and 0 for null or any other id.
     */
    public int getNumberOfMonths(SkuDetails skuDetails) {
        if (skuDetails != null) {
            String planCode = skuDetails.getSku();
            if (planCode.equalsIgnoreCase("monthly_subscription_pack")) {
                return 1;
            } else if (planCode.equalsIgnoreCase("annual_subscription_pack")) {
                return 12;
            }
        }
        return 0;
    }
}
