/*
 * A multi-step plan-setup screen built on one inflated layout whose panels lyt0 to lyt4 are shown
 * and hidden in turn. currentStep records which panel is visible: onClick moves it forward and
 * onBackPressed moves it back. Eligibility data arriving through LiveData decides whether the
 * target-weight panel appears and fills its spinner with candidate weights. Button handlers send
 * the chosen goal and activity level to HomeViewModel, and finishing starts HomeActivity. Header
 * image and status bar styling, chosen by home type and hour of day, is applied again in
 * onActivityCreated, onResume and setUserVisibleHint.
 */
package com.draverio.android.features.plan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.databinding.FragmentPlanBinding;
import com.draverio.android.features.bgl.model.BGLRangeBundle;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.model.Eligibility;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AndroidUtils;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PlanFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Assigned in onCreateView and read by every other method, so it is null until the view
     * exists.
     */
    private FragmentPlanBinding binding;
    private HomeViewModel sharedViewModel;

    /**
     * Null until the eligibility observer first fires, and the build-plan click does nothing while
     * it is null. In the multi-plan case the observer swaps it for the copy held by AppState.
     */
    Eligibility eligibility;
    /**
     * Parallel to the spinner's string list, index for index, so onItemSelected can turn a
     * position back into a number.
     */
    List<Integer> weightIntegerList;
    /**
     * The last weight picked in the spinner, which is sent with the LOOSE_WEIGHT plan. It stays 0
     * until the spinner reports a selection.
     */
    int selectedWeight;

    /**
     * Cap on the suggested and allowed loss, in the patient's own weight unit. It is 8 by default
     * and set to 17 when the unit is pounds, before initSpinner runs, so both the recommendation
     * and the alert threshold use the right unit.
     */
    int ELIGIBLE_LOSS = 8;
    /**
     * Index of the visible panel, from 0 to 4. onBackPressed can push it to -1, which means the
     * fragment has no earlier panel.
     */
    int currentStep = 0;

    public static PlanFragment newInstance() {
        return new PlanFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks plan selection as in progress; the flag is cleared only when the flow finishes in
        // onClick.
        AppState.setSelectingPlan(true);
        sharedViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // Only starts the request; the result comes back through the eligibility LiveData observed
        // below.
        sharedViewModel.getEligibility();

        binding.lyt0.btnBuildMyPlan.setOnClickListener(this);

        binding.lyt1.btnContinue1.setOnClickListener(this);
        binding.lyt1.btnSkip1.setOnClickListener(this);

        binding.lyt2.btnContinue2.setOnClickListener(this);

        binding.lyt3.btnContinue3.setOnClickListener(this);

        binding.lyt4.btnDone4.setOnClickListener(this);

        // Any exception here, such as a missing activity, is swallowed so the rest of setup still
        // runs.
        try {
            // WHITE home hides the header image, turns the greeting black and sets the light
            // status bar flag so system icons are drawn dark on the light background.
            if (AppState.getHomeType() == AppState.HomeType.WHITE) {
                binding.ivHeader.setVisibility(View.GONE);
                binding.tvHi.setTextColor(Color.BLACK);
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.bg));
                int flags = binding.getRoot().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                binding.getRoot().setSystemUiVisibility(flags);
            } else {
                Calendar calendar = Calendar.getInstance();
                // Hours 5 to 18 count as day; for example 18:59 shows the day image and 19:00 the
                // night one. Here only the night branch recolours the status bar.
                if (calendar.get(Calendar.HOUR_OF_DAY) >= 5 && calendar.get(Calendar.HOUR_OF_DAY) < 19) {
                    binding.ivHeader.setImageResource(R.drawable.bg_home_day);
                } else {
                    binding.ivHeader.setImageResource(R.drawable.bg_home_night);
                    binding.ivHeader.getMaxHeight();
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.dark_status_bar));
                }
            }

            // Measured height is only known after layout. The listener removes itself on the first
            // call so the padding is applied once.
            binding.ivHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    binding.ivHeader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    binding.ivHeader.getMeasuredWidth();
                    int viewHeight = binding.ivHeader.getMeasuredHeight();
                    int padding;
                    if (AppState.getHomeType() == AppState.HomeType.WHITE) {
                        padding = AndroidUtils.dpToPx(getActivity(), 50.0F);
                    } else {
                        // For example a 400 px header gives 200 px of top padding, so the content
                        // starts halfway down the header.
                        padding = viewHeight / 2;
                    }

                    binding.lytPadder.setPadding(0, padding, 0, 0);
                }

            });
        } catch (Exception e) {

        }


        // Stays up until the eligibility observer runs and hides it.
        showWaitDialog();
        // The observer is tied to this fragment's view lifecycle.
        sharedViewModel.getEligibilityMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Eligibility>() {
            @Override
            public void onChanged(Eligibility obj) {
                eligibility = obj;
                // The weight step is offered only with more than one plan, no pregnancy and a
                // diabetes type other than GESTATIONAL. Otherwise EAT_HEALTHY is sent at once.
                // onClick and onBackPressed test the same condition and must stay in step with
                // this one.
                if (eligibility.getGoalOptions().getPlans().size() > 1 && !eligibility.getPatientDetail().getIsPregnant() &&
                        !eligibility.getPatientDetail().getDiabetesType().equals("GESTATIONAL")) {
                    eligibility = AppState.getEligibility();
                    try {
                        // If the unit cannot be resolved, the exception leaves the cap at 8.
                        if (UnitHelper.get(eligibility.getPatientDetail().getWeightUnit().toLowerCase()).equals(UnitHelper.getId(Unit.POUNDS))) {
                            ELIGIBLE_LOSS = 17;
                        }
                    } catch (Exception e) {
                    }
                    initSpinner(eligibility);
                } else {
                    sharedViewModel.sendSelectedPlan("EAT_HEALTHY", null);
                }

                // Texts are set again here because the pregnancy check needs the eligibility that
                // has just arrived.
                if (AppState.isNonPreDiabetic()) {
                    //Not Pre-Diabetic
                    binding.lyt0.tvHeading.setText(R.string.personalize_non_diabetic);
                    binding.lyt0.tvDesc0.setText(R.string.non_diabetic_desc);
                    binding.lyt1.tvDesc1.setText(R.string.non_diabetic_weight_desc);
                    binding.lyt2.tvDesc2.setText(R.string.non_diabetic_gest_desc);
                    binding.lyt3.tvDesc3.setText(R.string.non_diabetic_activity);
                } else if (AppState.isGestational() || (eligibility != null && eligibility.getPatientDetail().getIsPregnant())) {
                    binding.lyt0.tvHeading.setText(R.string.personlize_gest);
                    binding.lyt0.tvDesc0.setText(getString(R.string.gest_desc));
                    binding.lyt2.tvDesc2.setText(R.string.non_diabetic_gest_desc);
                    binding.lyt3.tvDesc3.setText(R.string.gest_activity_desc);
                }

                hideWaitDialog();
            }
        });

        // Runs before the observer has delivered anything. On a fresh start eligibility is still
        // null, so only the AppState flags decide the texts at this point.
        try {
            if (AppState.isNonPreDiabetic()) {
                //Not Pre-Diabetic
                binding.lyt0.tvHeading.setText(R.string.personalize_non_diabetic);
                binding.lyt0.tvDesc0.setText(R.string.non_diabetic_desc);
                binding.lyt1.tvDesc1.setText(R.string.non_diabetic_weight_desc);
                binding.lyt2.tvDesc2.setText(R.string.non_diabetic_gest_desc);
                binding.lyt3.tvDesc3.setText(R.string.non_diabetic_activity);
            } else if (AppState.isGestational() || (eligibility != null && eligibility.getPatientDetail().getIsPregnant())) {
                binding.lyt0.tvHeading.setText(R.string.personlize_gest);
                binding.lyt0.tvDesc0.setText(getString(R.string.gest_desc));
                binding.lyt2.tvDesc2.setText(R.string.non_diabetic_gest_desc);
                binding.lyt3.tvDesc3.setText(R.string.gest_activity_desc);
            }
        } catch (Exception e) {

        }

        sharedViewModel.getBGLPlan().observe(getViewLifecycleOwner(), new Observer<List<BGLRangeBundle>>() {
            @Override
            public void onChanged(List<BGLRangeBundle> bglRangeBundles) {
                if (bglRangeBundles != null) {
                    // The resulting text is the "daily x times" line, a blank line, then the
                    // timing text.
                    int frequency = sharedViewModel.perDayFrequency(bglRangeBundles);
                    String timingText = sharedViewModel.bglTimings(bglRangeBundles);
                    binding.lyt4.tvReadingTimings.setText(new StringBuilder().append(getString(R.string.daily_x_times, frequency)).append("\n\n").append(timingText).toString());
                }
            }
        });

        try {
            // A missing user or patient record leaves the greeting unchanged.
            binding.tvHi.setText(getString(R.string.hi) + " " + AppState.getUserInfo().getPatient().getFirstName());
        } catch (Exception e) {

        }

    }

    /**
     * Lists every whole weight from half the current weight up to the current weight, ascending,
     * and tags the recommended one. For example, current 80 gives entries 40 to 80 (41 items) with
     * 76 recommended. The selection index is 41 - 1 - 4 = 36, which is the item 76.
     */
    private void initSpinner(Eligibility eligibility) {
        int currentWeight = NumberUtil.getInt(eligibility.getPatientDetail().getWeight());
        int minimumWeight = currentWeight / 2;
        int recommendedWeight = getRecommendedWeight(currentWeight);

        List<String> weightList = new ArrayList<>();
        weightIntegerList = new ArrayList<>();
        for (int i = minimumWeight; i <= currentWeight; i++) {
            if (i == recommendedWeight) {
                weightList.add(String.valueOf(i) + getString(R.string.droobi_recommends));
            } else {
                weightList.add(String.valueOf(i));
            }
            weightIntegerList.add(i);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, weightList);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.lyt1.spinner.setAdapter(dataAdapter);
        // The recommended entry sits (current - recommended) places before the last index.
        binding.lyt1.spinner.setSelection(weightList.size() - 1 - (currentWeight - recommendedWeight));
        binding.lyt1.spinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes subscription, food post and active plan data every time the fragment resumes.
        sharedViewModel.getSubscriptionDetails();
        sharedViewModel.getFoodPostsFromAPI();
        sharedViewModel.getActivePlanFromAPI();

        try {
            if (AppState.getHomeType() == AppState.HomeType.WHITE) {
                binding.ivHeader.setVisibility(View.GONE);
                binding.tvHi.setTextColor(Color.BLACK);
                Window window = getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.bg));
                int flags = binding.getRoot().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                binding.getRoot().setSystemUiVisibility(flags);
            } else {
                // Unlike onActivityCreated, the day branch here also sets the status bar to
                // colorPrimary.
                Calendar calendar = Calendar.getInstance();
                if (calendar.get(Calendar.HOUR_OF_DAY) >= 5 && calendar.get(Calendar.HOUR_OF_DAY) < 19) {
                    binding.ivHeader.setImageResource(R.drawable.bg_home_day);
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                } else {
                    binding.ivHeader.setImageResource(R.drawable.bg_home_night);
                    binding.ivHeader.getMaxHeight();
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.dark_status_bar));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reapplies the header styling whenever the fragment becomes the visible page and logs it as
     * the "home" screen. Inside the try, a binding that is still null before view creation is
     * absorbed by the catch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (AppState.getHomeType() == AppState.HomeType.WHITE) {
                    binding.ivHeader.setVisibility(View.GONE);
                    binding.tvHi.setTextColor(Color.BLACK);
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.bg));
                    int flags = binding.getRoot().getSystemUiVisibility();
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    binding.getRoot().setSystemUiVisibility(flags);
                } else {
                    Calendar calendar = Calendar.getInstance();
                    if (calendar.get(Calendar.HOUR_OF_DAY) >= 5 && calendar.get(Calendar.HOUR_OF_DAY) < 19) {
                        binding.ivHeader.setImageResource(R.drawable.bg_home_day);
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    } else {
                        binding.ivHeader.setImageResource(R.drawable.bg_home_night);
                        Window window = getActivity().getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.dark_status_bar));
                    }
                }
            } catch (Exception e) {

            }

            AnalyticsUtils.logScreen(getActivity(), "home");
        }
    }

    @Override
    public void onClick(View view) {
        // Each button hides the current panel, shows the next one and records the new step.
        switch (view.getId()) {
            case R.id.btnBuildMyPlan:
                if (eligibility != null) {
                    hideWithAnimation(binding.lyt0.lyt0);
                    // Same skip rule as the observer: a single plan, a pregnancy or GESTATIONAL
                    // goes straight to panel 2.
                    if (eligibility.getGoalOptions().getPlans().size() == 1 || eligibility.getPatientDetail().getIsPregnant() ||
                            eligibility.getPatientDetail().getDiabetesType().equals("GESTATIONAL")) {
                        showWithAnimation(binding.lyt2.lyt2);
                        currentStep = 2;
                    } else {
                        showWithAnimation(binding.lyt1.lyt1);
                        currentStep = 1;
                    }
                }
                break;

            case R.id.btnContinue1:
                sharedViewModel.sendSelectedPlan("LOOSE_WEIGHT", selectedWeight);
                hideWithAnimation(binding.lyt1.lyt1);
                showWithAnimation(binding.lyt2.lyt2);
                currentStep = 2;
                break;

            case R.id.btnContinue2:
                hideWithAnimation(binding.lyt2.lyt2);
                showWithAnimation(binding.lyt3.lyt3);
                currentStep = 3;

                //IF USER IS NON-DIABETIC
                if (AppState.isNonPreDiabetic()) {
                    binding.lyt3.btnContinue3.setText(R.string.start_my_plan);
                    //Only three steps remain, so drop the fourth bar
                    updateBars();
                }

                // Checks the first option by default, so getActivityType yields SEDENTARY unless
                // the user picks another.
                RadioButton childState = (RadioButton) binding.lyt3.rgActivity.getChildAt(0);
                childState.setChecked(true);
                break;

            case R.id.btnContinue3:
                // The chosen activity level is sent before the panel changes, for every user type.
                sharedViewModel.setLTGPlan(new LTGPlanModel("BEING_ACTIVE", getActivityType()));
                hideWithAnimation(binding.lyt3.lyt3);

                //Non-diabetic users skip the readings step and go straight to home
                if (!AppState.isNonPreDiabetic()) {
                    showWithAnimation(binding.lyt4.lyt4);
                    currentStep = 4;
                    break;
                }
            // Non-diabetic users reach this case by falling through from btnContinue3, because
            // that case's break sits inside the if.
            case R.id.btnDone4:
                HomeActivity.start(getActivity(), true);
                setTransition(R.anim.fade_in);
                AppState.setSelectingPlan(false);
                break;

            case R.id.btnSkip1:
                sharedViewModel.sendSelectedPlan("EAT_HEALTHY", null);
                hideWithAnimation(binding.lyt1.lyt1);
                showWithAnimation(binding.lyt2.lyt2);
                currentStep = 2;
                break;
        }

        // Logged after every click. Done and skip clicks log whatever step is current at that
        // moment.
        AnalyticsUtils.logEvent("plan_step_" + currentStep);
    }

    /**
     * Maps the position of the checked child to a level, which relies on the group's children
     * being the three RadioButtons in that order. With none checked it returns SEDENTARY.
     */
    public String getActivityType() {
        String[] activityLevel = new String[]{"SEDENTARY", "MODERATELY", "ACTIVE"};
        RadioGroup radioGroup = binding.lyt3.rgActivity;

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (((RadioButton) radioGroup.getChildAt(i)).isChecked()) {
                return activityLevel[i];
            }
        }
        return "SEDENTARY";
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        // Shows an alert when the chosen loss exceeds the cap. For example, 100 kg with 90 picked
        // is a 10 kg loss, above 8, so the alert appears. The recommended weight never triggers
        // it, because it is capped at the same limit.
        selectedWeight = weightIntegerList.get(pos);
        if (eligibility.getPatientDetail().getWeight() - selectedWeight > ELIGIBLE_LOSS) {
            showAlert(getString(R.string.for_now_8_kgs, ELIGIBLE_LOSS + " " + Mapper.localize(eligibility.getPatientDetail().getWeightUnit().toLowerCase())) +
                    "\n\n" + getString(R.string.weight_loss_target));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Removes the fourth progress bar from the panels for steps 1 to 3 and sets each weight sum to
     * 3 so the remaining bars fill the row. The child count check turns a repeat call into a
     * no-op.
     */
    public void updateBars() {
        if (binding.lyt1.lytBars.getChildCount() > 3) {
            binding.lyt1.lytBars.removeViewAt(3);
            binding.lyt1.lytBars.setWeightSum(3);
            binding.lyt2.lytBars.removeViewAt(3);
            binding.lyt2.lytBars.setWeightSum(3);
            binding.lyt3.lytBars.removeViewAt(3);
            binding.lyt3.lytBars.setWeightSum(3);
        }
    }

    /**
     * Returns true only when the step drops below 0, that is when back is pressed on panel 0, so
     * the caller can handle it normally. Otherwise it returns false after moving back one panel.
     */
    public boolean onBackPressed() {
        boolean transit = true;
        switch (currentStep) {
            case 1:
                hideWithAnimation(binding.lyt1.lyt1);
                showWithAnimation(binding.lyt0.lyt0);
                break;
            case 2:
                hideWithAnimation(binding.lyt2.lyt2);
                if (eligibility.getGoalOptions().getPlans().size() == 1 || eligibility.getPatientDetail().getIsPregnant() ||
                        eligibility.getPatientDetail().getDiabetesType().equals("GESTATIONAL")) {
                    showWithAnimation(binding.lyt0.lyt0);
                    // This extra decrement, together with the one after the switch, takes a
                    // skipped-weight flow from 2 straight to 0.
                    currentStep--;
                } else {
                    showWithAnimation(binding.lyt1.lyt1);
                }
                break;

            case 3:
                hideWithAnimation(binding.lyt3.lyt3);
                showWithAnimation(binding.lyt2.lyt2);
                break;

            case 4:
                hideWithAnimation(binding.lyt4.lyt4);
                showWithAnimation(binding.lyt3.lyt3);
                break;
        }

        currentStep--;

        if (currentStep < 0) {
            transit = true;
        } else {
            transit = false;
        }
        return transit;
    }

    /**
     * Takes 5% of the current weight, truncated toward zero, capped at ELIGIBLE_LOSS, and
     * subtracts it. For example 79 gives 3 (from 3.95), so 76. In pounds, 400 gives 20, capped to
     * 17, so 383.
     */
    private int getRecommendedWeight(int currentWeight) {
        int weight = (int) (currentWeight * 0.05);
        if (weight > ELIGIBLE_LOSS) {
            weight = ELIGIBLE_LOSS;
        }
        return currentWeight - weight;
    }
}
