/*
 * Handles the purchase side of the subscription screen through Google Play Billing.
 * onActivityCreated binds the activity-scoped SubscriptionViewModel and opens a BillingClient with
 * this fragment as its purchase listener. Once connected, it asks Play for the SKU details of
 * every package, and the view model turns them into the package list that rebuilds the adapter.
 * Taps reach the view model through onSelect, and Subscribe launches the Play flow for that
 * selection. New purchases and Restore both end in sendReceipts. Query callbacks are moved to the
 * UI thread before they touch the view model, and the client connection is closed in onDestroy.
 */
package com.draverio.android.features.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentSubscriptionBinding;
import com.draverio.android.features.subscription.model.ReceiptRequestModel;
import com.draverio.android.features.subscription.model.SubscriptionPackage;
import com.draverio.android.utils.AnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The package list of the subscription flow. Prices come from Google Play; subscribing buys the
 * selected package there, and each purchase's receipt goes to the server through the shared
 * SubscriptionViewModel. Restore sends the receipts of purchases Play already holds.
 */
public class SubscriptionFragment extends BaseFragment implements View.OnClickListener, PurchasesUpdatedListener,
        SubscriptionAdapter.OnPackageSelection {
    /**
     * Argument keys written by newInstance and read back through getArguments.
     */
    private static final String SHOW_FREE_TRIAL = "SHOW_FREE_TRIAL";
    private static final String UPGRADE = "UPGRADE";

    FragmentSubscriptionBinding binding;
    /**
     * Scoped to the activity, so packages, selection and the current purchase are shared with the
     * activity's other screens and outlive this fragment.
     */
    SubscriptionViewModel viewModel;
    /**
     * Created in onActivityCreated and ended in onDestroy; null before then, which onDestroy
     * checks.
     */
    private BillingClient billingClient;

    public SubscriptionFragment() {
        // Required empty public constructor
    }

    /**
     * No free-trial packages and no upgrade.
     */
    public static SubscriptionFragment newInstance() {
        return newInstance(false, false);
    }

    /**
     * showFreeTrial lists the free-trial packages; upgrade replaces the current Play subscription
     * with the one bought.
     */
    public static SubscriptionFragment newInstance(boolean showFreeTrial, boolean upgrade) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_FREE_TRIAL, showFreeTrial);
        args.putBoolean(UPGRADE, upgrade);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Missing arguments count as false.
     */
    private boolean showFreeTrial() {
        return getArguments() != null && getArguments().getBoolean(SHOW_FREE_TRIAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity()).get(SubscriptionViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each new package list replaces the whole adapter; observing with the view's lifecycle
        // drops the observer when the view is destroyed.
        viewModel.getPackages().observe(getViewLifecycleOwner(), packages ->
                binding.recyclerView.setAdapter(new SubscriptionAdapter(packages, this)));
        binding.btnSubscribe.setOnClickListener(this);
        binding.tvRestore.setOnClickListener(this);

        // The Play Billing library needs enablePendingPurchases before build, and setListener
        // routes every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(getActivity()).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                // Prices are asked for only after a successful connection; any other response code
                // leaves the packages unqueried.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryPackages();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        AnalyticsUtils.logScreen(getActivity(), "subscription_packages");
    }

    private void queryPackages() {
        List<String> skuList = new ArrayList<>();
        // Each package adds two SKUs, its main one and its one-month one, so three packages ask
        // Play for six.
        for (SubscriptionPackage subscriptionPackage : AppState.getPackagesSku(AppState.getEligibility(), showFreeTrial())) {
            skuList.add(subscriptionPackage.getSku());
            skuList.add(subscriptionPackage.getSkuIdFor1Month());
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // Skips the result once the fragment is no longer attached; showFreeTrial is read
            // again from the arguments at this point.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> viewModel.setSkuDetailsList(skuDetailsList, showFreeTrial()));
            }
        });
    }

    @Override
    public void onSelect(SubscriptionPackage packageSelection) {
        viewModel.setSelectedPackage(packageSelection);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubscribe:
                subscribe();
                break;
            case R.id.tvRestore:
                // Restore asks Play for the subscriptions it already holds and sends them exactly
                // like a fresh purchase.
                billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchases) -> {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> sendReceipts(purchases));
                    }
                });
                break;
        }
    }

    private void subscribe() {
        SubscriptionPackage selected = viewModel.getSelectedPackage();
        // A missing selection, or a package without Play details, stops before the billing flow
        // starts.
        if (selected == null || selected.getSkuDetails() == null) {
            showToast(getString(R.string.something_went_wrong_404));
            return;
        }
        BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(selected.getSkuDetails());
        Purchase current = viewModel.getPurchasedSubscription().getValue();
        // Replacing the old subscription needs both the UPGRADE argument and a purchase held by
        // the view model; otherwise a separate new subscription is bought.
        if (getArguments() != null && getArguments().getBoolean(UPGRADE) && current != null) {
            params.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(current.getPurchaseToken()).build());
        }
        // The outcome arrives later in onPurchasesUpdated, not as a return value.
        billingClient.launchBillingFlow(getActivity(), params.build());
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Only OK results send receipts; cancelled or failed purchases are dropped here.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            sendReceipts(purchases);
        }
    }

    private void sendReceipts(List<Purchase> purchases) {
        // A null list sends nothing. Each purchase is handled on its own, so with several, each
        // one updates the current package and sends its own receipt.
        for (int i = 0; purchases != null && i < purchases.size(); i++) {
            Purchase purchase = purchases.get(i);
            if (!purchase.getSkus().isEmpty()) {
                viewModel.setCurrentSubscriptionPackage(purchase);
                // The purchase token fills the request's orderId slot, and only the first SKU of
                // the purchase is sent.
                viewModel.sendReceipt(new ReceiptRequestModel("GOOGLE_PLAY", purchase.getPurchaseToken(), purchase.getSkus().get(0)));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Null when the fragment is destroyed before onActivityCreated ran.
        if (billingClient != null) {
            billingClient.endConnection();
        }
        super.onDestroy();
    }
}
