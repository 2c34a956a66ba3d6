/*
 * Hosts the eligibility flow and swaps fragments according to the state published by its
 * EligibilityViewModel. onCreate subscribes to that state and then asks the model for eligibility.
 * An eligible user gets the action list and an ineligible user gets the ineligibility screen.
 * Choosing a weight-loss plan opens the weight-loss screen, and the subscribe state shows plan
 * selection and launches the subscription screen. Plan choices come back through onSelect, and the
 * subscription screen's result either relaunches that screen or moves the flow to the eligible
 * state.
 */
package com.draverio.android.features.eligibility;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.features.eligibility.actionList.ActionListFragment;
import com.draverio.android.features.eligibility.eligible.PlanSelectionFragment;
import com.draverio.android.features.eligibility.eligible.WeightLossFragment;
import com.draverio.android.features.eligibility.ineligible.IneligibilityFragment;
import com.draverio.android.features.subscription.SubscriptionActivity;
import com.draverio.android.model.Eligibility;
import com.draverio.android.utils.FragmentHandler;

public class EligibilityActivity extends BaseActivity implements PlanSelectionFragment.OnPlanInteractionListener {
    EligibilityViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, EligibilityActivity.class);
        // CLEAR_TOP drops whatever was stacked above an existing instance of this screen, so
        // launching it again does not pile copies on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void start(Context context, int selectedWeight) {
        Intent intent = new Intent(context, EligibilityActivity.class);
        // The weight travels under the SELECTED_WEIGHT extra key. The view model reads its weight
        // from Preferences under the same key name, not from this extra.
        intent.putExtra("SELECTED_WEIGHT", selectedWeight);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility);

        viewModel = ViewModelProviders.of(this).get(getViewModel());
        viewModel.getState().observe(this, new Observer<EligibilityViewModel.State>() {
            @Override
            public void onChanged(EligibilityViewModel.State state) {
                // States not listed here, such as PLAN_SELECTED or PLAN_SELECTION_FAILED, leave
                // the current screen in place.
                if (state != null) {
                    switch (state) {
                        case ELIGIBLE:
                            FragmentHandler.addBaseFragment((BaseActivity) EligibilityActivity.this, ActionListFragment.newInstance());
                            break;

                        case WEIGHT_SELECTED:
                            FragmentHandler.addFragment(EligibilityActivity.this, WeightLossFragment.newInstance());
                            break;

                        case INELIGIBLE:
                            FragmentHandler.addBaseFragment((BaseActivity) EligibilityActivity.this, IneligibilityFragment.newInstance());
                            break;

                        case SUBSCRIBE:
                            FragmentHandler.addBaseFragment((BaseActivity) EligibilityActivity.this, PlanSelectionFragment.newInstance());
                            SubscriptionActivity.start(EligibilityActivity.this);
                            break;
                    }
                }
            }
        });

        viewModel.getEligibility();
    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry left, back closes the activity instead of popping that entry.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
            finish();
        else
            super.onBackPressed();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) EligibilityViewModel.class;
    }

    @Override
    public void onSelect(Eligibility.Plan plan) {
        viewModel.handlePlan(plan);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the subscription screen counts. If the app state still
        // requires a subscription, that screen opens again; otherwise setting ELIGIBLE shows the
        // action list through the observer.
        if (resultCode == RESULT_OK && requestCode == SubscriptionActivity.RESULT) {
            if (AppState.needToSubscribe()) {
                SubscriptionActivity.start(this);
            } else {
                viewModel.setState(EligibilityViewModel.State.ELIGIBLE);
            }
        }
    }
}
