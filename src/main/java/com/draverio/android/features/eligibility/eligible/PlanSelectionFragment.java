/*
 * Offers a choice among the goal plans in the stored eligibility result and reports the chosen
 * plan to the host activity through OnPlanInteractionListener. onAttach captures the host as the
 * listener, and onActivityCreated relies on it. With several plans, the listener goes to
 * PlansAdapter for row taps; with exactly one plan, that plan is selected at once and no list is
 * shown.
 */
package com.draverio.android.features.eligibility.eligible;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentEligibleBinding;
import com.draverio.android.features.eligibility.EligibilityViewModel;
import com.draverio.android.model.Eligibility;
import com.draverio.android.utils.AnalyticsUtils;

public class PlanSelectionFragment extends BaseFragment {

    FragmentEligibleBinding binding;

    Eligibility eligibility;

    private EligibilityViewModel sharedViewModel;

    private OnPlanInteractionListener mListener;

    public static PlanSelectionFragment newInstance() {
        return new PlanSelectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eligible, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment rather than the activity, so this is a different instance from
        // the one ActionListFragment and WeightLossFragment obtain.
        sharedViewModel = ViewModelProviders.of(PlanSelectionFragment.this).get(EligibilityViewModel.class);

        eligibility = AppState.getEligibility();

        // More than one plan shows the list and exactly one is selected directly. An empty plan
        // list reaches get(0), which throws IndexOutOfBoundsException.
        if (eligibility.getGoalOptions().getPlans().size() > 1) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            PlansAdapter plansAdapter = new PlansAdapter(eligibility.getGoalOptions().getPlans(), mListener);
            binding.recyclerView.setAdapter(plansAdapter);
            // An empty constraint matches every plan, so this fills the adapter's filtered list
            // with all plans and refreshes it.
            plansAdapter.getFilter().filter("");
            binding.recyclerView.setNestedScrollingEnabled(false);

            // Non-diabetic and pre-diabetic patients, matched case-insensitively, get the first
            // title and everyone else gets the second; both are formatted with the patient's full
            // name.
            if (eligibility.getPatientDetail().getDiabetesType().equalsIgnoreCase("NO_DIABETIC") ||
                    eligibility.getPatientDetail().getDiabetesType().equalsIgnoreCase("PRE_DIABETIC"))
                binding.tvTitle.setText(getString(R.string.eligiblity_1, eligibility.getPatientDetail().getFullName()));
            else
                binding.tvTitle.setText(getString(R.string.eligibility_2, eligibility.getPatientDetail().getFullName()));
            binding.tvDescription.setText(R.string.eligibility_weight);
        }else{
            mListener.onSelect(eligibility.getGoalOptions().getPlans().get(0));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener. Any other host fails here, before
        // onActivityCreated could call a null listener.
        if (context instanceof OnPlanInteractionListener) {
            mListener = (OnPlanInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPlanInteractionListener");
        }
    }

    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getActivity(), "ltg_plan_selection");
    }

    /**
     * Implemented by the host activity; it receives either the plan of a tapped row or the only
     * plan.
     */
    public interface OnPlanInteractionListener {
        void onSelect(Eligibility.Plan plan);
    }
}
