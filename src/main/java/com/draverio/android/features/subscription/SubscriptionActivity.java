/*
 * Hosts the subscription flow: it is started for a result, builds a SubscriptionViewModel scoped
 * to itself, and places the first fragment once creation has finished. An optional B2B client code
 * from the launching intent is upper-cased and passed to the view model to start a link. The
 * fragments share that view model, and a true purchase-completed value swaps in the completed
 * screen. finishSuccessful and finishUnsuccessful end the screen with or without an OK result for
 * the caller.
 */
package com.draverio.android.features.subscription;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.databinding.ActivitySubscriptionBinding;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.StringUtil;

public class SubscriptionActivity extends BaseActivity implements View.OnClickListener {

    ActivitySubscriptionBinding binding;
    /**
     * Request code used by both start overloads; the caller matches it in its result callback to
     * read the outcome set by finishSuccessful or finishUnsuccessful.
     */
    public static final int RESULT = 1231;
    private SubscriptionViewModel viewModel;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        activity.startActivityForResult(intent, RESULT);
    }

    /**
     * Same as the plain start, but adds the client code under the B2B_CLIENT extra, which onCreate
     * reads back.
     */
    public static void start(Activity activity, String b2bClient) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.putExtra("B2B_CLIENT", b2bClient);
        activity.startActivityForResult(intent, RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription);
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        binding.ivBack.setOnClickListener(this);

        try {
            String b2bClient = (getIntent().getStringExtra("B2B_CLIENT"));
            // Null or empty codes skip linking; a code such as "acme" reaches the view model as
            // "ACME".
            if (!StringUtil.isNullOrEmpty(b2bClient)) {
                viewModel.startB2BLink(b2bClient.toUpperCase());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        AppState.getSubscriptionDetails();
        // Only the UpdateSubscriptionActivity subclass, launched with FREE_TRIAL_STARTED set to
        // true, opens straight on the completed screen; every other launch begins with
        // SubscriptionFragment.
        if (this instanceof UpdateSubscriptionActivity
                && getIntent().hasExtra("FREE_TRIAL_STARTED")
                && getIntent().getBooleanExtra("FREE_TRIAL_STARTED", false)) {
            FragmentHandler.addBaseFragment(this, SubscriptionCompletedFragment.newInstance(true));
        } else {
            FragmentHandler.addBaseFragment(this, SubscriptionFragment.newInstance());
        }

        // Bound to this activity's lifecycle, so purchase results posted by the view model are
        // handled only while the activity is active.
        viewModel.getPurchaseCompleted().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean purchaseCompleted) {
                if (purchaseCompleted) {
                    FragmentHandler.addBaseFragment(SubscriptionActivity.this, SubscriptionCompletedFragment.newInstance(true));
                }
            }
        });
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The double cast through the raw Class type lets the concrete class satisfy the generic
        // return type that onCreate passes to the ViewModel provider.
        return (Class<T>) (Class) SubscriptionViewModel.class;
    }

    @Override
    public void onBackPressed() {
        // Only the fragment at index 0 is checked; when it is the details screen, back opens home
        // instead of the default behaviour, and the exit animation runs in both branches.
        if (getSupportFragmentManager().getFragments().get(0) instanceof SubscriptionDetailsFragment) {
            HomeActivity.start(this);
        } else {
            super.onBackPressed();
        }
        setTransition(R.anim.fade_in, R.anim.slide_out_right);
    }

    public void finishSuccessful() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    /**
     * No result is set, so the caller sees the platform default, RESULT_CANCELED.
     */
    public void finishUnsuccessful() {
        finish();
    }
}
