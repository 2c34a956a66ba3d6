/*
 * Shows the plans page with three cards that open the meal plans, weekly plan and health plan
 * screens. onCreateView inflates the binding, and onActivityCreated then wires the clicks and
 * decides whether the weekly card is shown, so it relies on the binding already existing. Each
 * page visit and card tap is logged as an analytics event.
 */
package com.draverio.android.features.homeboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentPlansBinding;
import com.draverio.android.features.consultation.BookConsultation;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.features.home.WeeklyPlanActivity;
import com.draverio.android.features.mealplans.MealPlansActivity;
import com.draverio.android.features.myplan.MyPlanActivity;
import com.draverio.android.utils.AnalyticsUtils;

public class PlansFragment extends BaseFragment implements View.OnClickListener {

    FragmentPlansBinding binding;

    HomeViewModel sharedViewModel;
    BookConsultation bookConsultation;



    public static PlansFragment newInstance() {
        return new PlansFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plans, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the host activity, so it is the same HomeViewModel instance that other
        // fragments of that activity get from ViewModelProviders.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        binding.cvMealPlans.setOnClickListener(this);
        binding.cvHealthPlans.setOnClickListener(this);
        binding.cvWeeklyPlans.setOnClickListener(this);

        // The weekly card is passed to show only while a current plan exists and its week is 16 or
        // lower; week 16 shows it, week 17 does not.
        if (AppState.getCurrentPlan()!=null && AppState.getCurrentPlan().getWeekNumber() <= 16)
            show(binding.cvWeeklyPlans);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs page_plans each time the fragment is reported visible, not once per creation.
        if (isVisibleToUser){
            AnalyticsUtils.logEvent("page_plans");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        // Each case logs its event, starts the screen, then calls setTransition with
        // slide_in_right.
        switch (v.getId()){
            case R.id.cvMealPlans: {
                AnalyticsUtils.logEvent("clicked_meal_plans");
                MealPlansActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
                break;
            }
            case R.id.cvWeeklyPlans:{
                AnalyticsUtils.logEvent("clicked_weekly_targets");
                WeeklyPlanActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
                break;
            }
            case R.id.cvHealthPlans:{
                AnalyticsUtils.logEvent("clicked_health_plans");
                MyPlanActivity.start(getActivity(), false);
                setTransition(R.anim.slide_in_right);
                break;
            }

        }
    }

}
