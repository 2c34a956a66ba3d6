/*
 * Shows the subscription intro screen and reacts to the eligibility value held by a view model
 * shared at activity scope. When that value says the user is eligible, it connects to Play
 * Billing, queries subscription details for the multi-unit packages and fills the coach
 * description with a per-unit price or a sale text. Otherwise it closes the screen and opens the
 * eligibility flow. onCreateView must set the binding, and onActivityCreated must build the
 * billing client before the eligibility observer can run, because the click handlers and the price
 * query use both.
 */
package com.draverio.android.features.subscription;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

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
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentSubscriptionIntroBinding;
import com.draverio.android.features.eligibility.EligibilityActivity;
import com.draverio.android.features.subscription.model.ReceiptRequestModel;
import com.draverio.android.features.subscription.model.SubscriptionPackage;
import com.draverio.android.model.Eligibility;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the billing client's purchase listener and as the click
 * listener for all three buttons.
 */
public class SubscriptionIntroFragment extends BaseFragment implements PurchasesUpdatedListener,
        View.OnClickListener {

    /**
     * Obtained from the activity, so other fragments of the same activity share this instance and
     * its eligibility data.
     */
    SubscriptionViewModel viewModel;
    private BillingClient billingClient;
    FragmentSubscriptionIntroBinding binding;

    public static SubscriptionIntroFragment newInstance() {
        return new SubscriptionIntroFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_intro, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(SubscriptionViewModel.class);

        //Set button listeners
        binding.tvRestore.setOnClickListener(this);
        binding.btnNextPremium.setOnClickListener(this);
        binding.btnNextFree.setOnClickListener(this);

        // Built before the observer below is registered, because that observer may call
        // getSubscriptionPackageDetails, which uses this client.
        billingClient = BillingClient.newBuilder(getActivity()).setListener(this).enablePendingPurchases().build();

        // Null values are ignored; each non-null value either starts a price query or leaves the
        // screen.
        viewModel.getEligibilityData().observe(this, new Observer<Eligibility>() {
            @Override
            public void onChanged(Eligibility eligibility) {
                if (eligibility != null) {
                    if (eligibility.getEligible()) {
                        getSubscriptionPackageDetails();
                    } else {
                        // The eligibility activity is started after finish; finish only marks this
                        // activity to be closed, so getActivity still returns it here.
                        getActivity().finish();
                        EligibilityActivity.start(getActivity());
                    }
                }
            }
        });

        AnalyticsUtils.logScreen(getActivity(), "package_select");
    }

    /**
     * Connects asynchronously, queries subscription SKU details, then copies the first returned
     * detail into the package whose SKU matches it, ignoring case.
     */
    private void getSubscriptionPackageDetails() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    List<String> skuList = new ArrayList<>();

                    // Only packages longer than one unit are queried; for durations 1, 3 and 12,
                    // the SKUs of the 3 and 12 packages are sent.
                    for (SubscriptionPackage subscriptionPackage : AppState.getPackagesSku(AppState.getEligibility())) {
                        if (subscriptionPackage.getDuration() > 1)
                            skuList.add(subscriptionPackage.getSku());

                    }
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
                    billingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(
                                        BillingResult billingResult,
                                        List<SkuDetails> skuDetailsList) {
                                    // Only the first element of the result list is matched and
                                    // displayed.
                                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                        for (SubscriptionPackage subscriptionPackage : AppState.getPackagesSku(AppState.getEligibility())) {
                                            if (subscriptionPackage.getSku().equalsIgnoreCase(skuDetailsList.get(0).getSku())) {
                                                subscriptionPackage.setSkuDetails(skuDetailsList.get(0));

                                                //Show the price per duration unit; if the sku has an intro price, show the sale description instead

                                                Object[] obj = {skuDetailsList.get(0).getPriceCurrencyCode() + " " + String.valueOf(NumberUtil.roundAsDouble(subscriptionPackage.getDoublePriceValue() / subscriptionPackage.getDuration()))};
                                                // The price is divided by the package duration; for
                                                // example, a price value of 60.0 over 12 gives 5.0
                                                // before rounding, shown after the currency code and
                                                // a space.
                                                binding.tvDescriptionCoach.setText(getString(R.string.coach_starting_from, obj));

                                                // If an intro price exists, the starting-from text
                                                // is replaced. An exception anywhere in this block
                                                // leaves the text already set.
                                                try {
                                                    if (subscriptionPackage.hasIntroPrice()) {
                                                        // Runs before getSale so the sale text reads the
                                                        // percent computed here.
                                                        subscriptionPackage.updateSalePercent();
                                                        binding.tvDescriptionCoach.setText(getString(R.string.premium_pkg_description_sale, subscriptionPackage.getSale()));
                                                        binding.tvDescriptionCoach.setTextColor(ContextCompat.getColor(getContext(), R.color.saleRed));
                                                        // Keeps the current typeface family and only makes
                                                        // it bold.
                                                        binding.tvDescriptionCoach.setTypeface(binding.tvDescriptionCoach.getTypeface(), Typeface.BOLD);
                                                    }
                                                } catch (Exception e) {

                                                }
                                            }
                                        }
                                    }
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRestore:
                restorePurchase();
                break;
            case R.id.btnNextFree:
                //For FREE users
                ReceiptRequestModel receiptRequestModel = new ReceiptRequestModel("FREE", null, null);
                viewModel.sendReceipt(receiptRequestModel);
                break;

            case R.id.btnNextPremium:
                // The cast requires this fragment to be hosted by SubscriptionActivity; any other
                // host throws ClassCastException.
                FragmentHandler.addFragmentWithSlide(((SubscriptionActivity) getActivity()), SubscriptionFragment.newInstance());
                break;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

    }

    public void restorePurchase() {

        // Uses the same client as the price query, opening a new connection on each tap.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Builds a GOOGLE_PLAY receipt from the purchase token and its first SKU. A purchase with no
     * SKUs shows an error toast instead of sending.
     */
    private void sendReceipt(Purchase purchase) {
        if (purchase.getSkus().size() > 0) {
            ReceiptRequestModel receiptRequestModel = new ReceiptRequestModel("GOOGLE_PLAY", purchase.getPurchaseToken(), purchase.getSkus().get(0));
            viewModel.sendReceipt(receiptRequestModel);
        } else {
            showToast(getString(R.string.something_went_wrong_404));
        }
    }

    /**
     * RESULT_OK with an empty intent lets a caller that started this activity for a result see
     * success before the activity closes.
     */
    public void finishSuccessful() {
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }
}
