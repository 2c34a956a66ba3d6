/*
 * Shows the food and activity part of the user's plan, driven by a view model shared with the host
 * activity. The fragment inflates a data-binding layout, then in onActivityCreated subscribes to
 * four live streams: portions, active plan, profile and plan state. Portion updates rebuild the
 * portion-target list. Active-plan updates fill the steps card and pick the adult or underage
 * layout. Both active-plan and profile updates call updateCalories, which reads the plan from
 * AppState rather than from the observed value. The state picks the three food texts, and an
 * intent extra can swap the title for survey-step wording.
 */
package com.draverio.android.features.myplan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentMyPlanFoodActivityBinding;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPlanFoodActivityFragment extends BaseFragment {

    MyPlanViewModel sharedViewModel;
    FragmentMyPlanFoodActivityBinding binding;
    /**
     * Read from the host activity's "SURVEY_FLOW" intent extra, defaulting to false; when true the
     * title and description show the survey step texts.
     */
    boolean surveyFlow = false;

    public static MyPlanFoodActivityFragment newInstance() {
        MyPlanFoodActivityFragment fragment = new MyPlanFoodActivityFragment();
        return fragment;
    }

    List<String> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_plan_food_activity, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoping to the activity gives every fragment of that activity, including the profile
        // fragment, the same view model instance.
        sharedViewModel = ViewModelProviders.of(getActivity())
                .get(MyPlanViewModel.class);

        surveyFlow = getActivity().getIntent().getBooleanExtra("SURVEY_FLOW", false);

        sharedViewModel.getPortions()
                .observe(this, new Observer<List<LoggableReading>>() {
                    @Override
                    public void onChanged(List<LoggableReading> loggableReadings) {
                        // A null emission is ignored; otherwise the adapter is built from the view
                        // model's current list, not from the emitted value.
                        if(null != loggableReadings) {
                            try {
                                // A fresh layout manager and adapter are set on every emission, so
                                // each update replaces the previous list.
                                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                binding.recyclerView.setAdapter(new PortionTargetsAdapter(sharedViewModel.getCurrentLoggableReadingList()));
                            } catch (Exception e) { }
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });

        sharedViewModel.getActivePlan()
                .observe(this, new Observer<ActivePlan>() {
                    @Override
                    public void onChanged(ActivePlan activePlan) {
                        // A null plan leaves the screen untouched; a plan without an activity
                        // section hides the activity card.
                        if(null != activePlan) {
                            if(null != activePlan.getBEING_ACTIVE()) {
                                //Set the Steps Target
                                int stepsTarget = activePlan.getBEING_ACTIVE().getStepsTarget();
                                // The same formatted target goes into both the adult and underage
                                // layouts, so whichever is visible shows it.
                                binding.tvStepsTarget.setText(NumberUtil.format(stepsTarget));
                                binding.tvStepsTargetUnderage.setText(NumberUtil.format(stepsTarget));

                                try {
                                    // Age 18 or over shows the adult layout and under 18 the
                                    // underage one; if reading the age throws, the adult layout is
                                    // used.
                                    if(AppState.getProfile().getAgeYears() >= 18) {
                                        show(binding.lytStepsNormal);
                                        hide(binding.lytStepsUnderage);
                                    } else {
                                        show(binding.lytStepsUnderage);
                                        hide(binding.lytStepsNormal);
                                    }
                                } catch ( Exception e) {
                                    show(binding.lytStepsNormal);
                                    hide(binding.lytStepsUnderage);
                                }

                                // Defaults to sedentary wording when the level is null or matches
                                // no case; an unmatched level also leaves the current-steps text
                                // unchanged.
                                String activityLevel = getString(R.string.activity_sedentary);
                                if(null != activePlan.getBEING_ACTIVE().getActivityLevel()) {
                                    switch (activePlan.getBEING_ACTIVE().getActivityLevel()) {
                                        case "SEDENTARY":
                                            activityLevel = getString(R.string.activity_sedentary);
                                            // Each level shows a fixed current-steps figure: 1000
                                            // for sedentary, 1800 for moderately and 3500 for
                                            // active.
                                            binding.tvStepsNow.setText(NumberUtil.format(1000));
                                            break;
                                        case "MODERATELY":
                                            activityLevel = getString(R.string.activity_moderate);
                                            binding.tvStepsNow.setText(NumberUtil.format(1800));
                                            break;
                                        case "ACTIVE":
                                            activityLevel = getString(R.string.activity_active);
                                            binding.tvStepsNow.setText(NumberUtil.format(3500));
                                            break;
                                    }
                                    binding.cvActivity.setVisibility(View.VISIBLE);
                                }

                                // This overrides the visibility set above, so only the steps
                                // target decides: a target of 0 hides the card even when a level
                                // is set.
                                binding.cvActivity.setVisibility(stepsTarget > 0?View.VISIBLE:View.GONE);
                                // The chosen level wording is passed as the format argument of the
                                // activity sentence.
                                binding.tvActivity1.setText(getString(R.string.mp_activity_1, activityLevel));
                            } else {
                                binding.cvActivity.setVisibility(View.GONE);
                            }
                            // Calories are refreshed after every non-null plan, whether or not it
                            // has an activity section.
                            updateCalories();
                        }
                    }
                });

        sharedViewModel.getProfile()
                .observe(this, profile -> {
                    // The emitted profile itself is not used; the update only triggers a calories
                    // refresh.
                    updateCalories();
                });

        sharedViewModel.getState()
                .observe(this, state -> {
                    // Each plan state selects its own set of three food strings; a state with no
                    // case keeps the previous texts.
                    switch (state) {
                        case DIABETIC_WEIGHT_LOSS:
                            binding.tvFood1.setText(R.string.mp_food_d_w_1);
                            binding.tvFood2.setText(R.string.mp_food_d_w_2);
                            binding.tvFood3.setText(R.string.mp_food_d_w_3);
                            break;
                        case DIABETIC_NO_WEIGHT_LOSS:
                            binding.tvFood1.setText(R.string.mp_food_d_n_w_1);
                            binding.tvFood2.setText(R.string.mp_food_d_n_w_2);
                            binding.tvFood3.setText(R.string.mp_food_d_n_w_3);
                            break;
                        case NON_DIABETIC_WEIGHT_LOSS:
                            binding.tvFood1.setText(R.string.mp_food_n_d_w_1);
                            binding.tvFood2.setText(R.string.mp_food_n_d_w_2);
                            binding.tvFood3.setText(R.string.mp_food_n_d_w_3);
                            break;
                        case NON_DIABETIC_NO_WEIGHT_LOSS:
                            binding.tvFood1.setText(R.string.mp_food_n_d_n_w_1);
                            binding.tvFood2.setText(R.string.mp_food_n_d_n_w_2);
                            binding.tvFood3.setText(R.string.mp_food_n_d_n_w_3);
                            break;
                    }
                });

        // Applied once after the observers are registered, so the survey texts replace the
        // layout's defaults.
        if(surveyFlow) {
            binding.tvTitle.setText(R.string.step_3_health_plan);
            binding.tvDescription.setText(R.string.step_3_d_1);
        }
    }

    /**
     * Takes the calorie target from AppState's active plan; a positive value is stored as the
     * recommended calories and shown as a per-day line with the first food text, otherwise both
     * are hidden. The portion list is then rebuilt. An exception anywhere in the block stops the
     * remaining steps without effect on the screen.
     */
    public void updateCalories() {
        try {
            ActivePlan activePlan = AppState.getActivePlan();
            AppState.getProfile();

            // For example, 1500 calories records 1500 as recommended and shows that number
            // formatted in the per-day string; 0 hides the line.
            if(activePlan.getHealthPlan().getCalories() > 0) {
                AppState.updateRecommendedCalories(activePlan.getHealthPlan().getCalories());
                binding.tvCaloriesPerDay.setText(getString(R.string.x_calories_p_day,
                        NumberUtil.format(activePlan.getHealthPlan().getCalories())));
                show(binding.tvCaloriesPerDay, binding.tvFood1);
            } else {
                hide(binding.tvCaloriesPerDay, binding.tvFood1);
            }

            // Rebuilt here as well so the list reflects the view model's current readings after
            // each calories update.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setAdapter(new PortionTargetsAdapter(
                    sharedViewModel.getCurrentLoggableReadingList()
            ));

            binding.recyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception e) { }
    }

}
