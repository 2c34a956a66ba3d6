/*
 * Runs a one-question activity survey inside the host activity and then shows the plan that
 * results from it. Clicks move the screen from the intro to the survey. The answer is stored in a
 * plan request, which goes to an activity-scoped BeingActiveViewModel. The view model's new-plan
 * flag then decides whether the plan layout or the ineligible layout appears. A timer-driven
 * circular progress animation runs while the plan is being prepared, and either its end or the
 * view model's reply can reveal the plan.
 */
package com.draverio.android.features.survey.partial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentActivitySurveyBinding;
import com.draverio.android.factory.PartialViewsFactory;
import com.draverio.android.features.beingActive.BeingActiveFragment;
import com.draverio.android.features.beingActive.BeingActiveViewModel;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.features.survey.views.partial.BasePartialSurveyView;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Profile;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.draverio.android.views.weeklyCalendar.Weekday;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The host receives start, skip and complete events through OnPartialSurveyInteraction. Plan and
 * day data come from the shared view model.
 */
public class ActivitySurveyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only when the attached context implements the interface, and cleared in onDetach.
     */
    OnPartialSurveyInteraction mListener;
    FragmentActivitySurveyBinding binding;
    /**
     * Kept index-aligned with questions, so surveyHeadings.get(currentQuestion) is the heading for
     * the question on screen.
     */
    List<String> surveyHeadings = new ArrayList<>();
    List<Q> questions = new ArrayList<>();
    /**
     * Zero-based index into questions. It advances only in showNextQuestion and stops at the last
     * index.
     */
    int currentQuestion = 0;
    /**
     * Collects the survey answers and is passed to getNewPlan when the survey completes.
     */
    PartialPlanRequestModel plan = new PartialPlanRequestModel(2);
    /**
     * Obtained with the activity as scope, so other fragments of the same activity see the same
     * selected day, active plan and new-plan flag.
     */
    BeingActiveViewModel sharedViewModel;

    //region LIFECYCLE
    public ActivitySurveyFragment() {
    }

    public static ActivitySurveyFragment newInstance() {
        return new ActivitySurveyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_survey, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the listeners and observers below, because they all dereference
        // sharedViewModel.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(BeingActiveViewModel.class);

        // Selecting a day writes it to the view model, and the observer below writes the view
        // model's day back to the calendar. This keeps the calendar in step with the shared
        // selection.
        binding.weekView.setOnInteractionListener(new WeekCalendar.OnWeekCalendarListener() {
            @Override
            public void onWeekChange(int weekNumber) {

            }

            @Override
            public void onSelect(Weekday selectedDate) {
                sharedViewModel.updateSelectedDay(selectedDate.getDateTime());
            }
        });

        sharedViewModel.getSelectedDay().observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar calendar) {
                binding.weekView.setSelectedDate(calendar);
            }
        });

        binding.btnStartSurvey.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.btnNextQuestion.setOnClickListener(this);
        binding.btnGotIneligible.setOnClickListener(this);
        binding.btnGotIt.setOnClickListener(this);

        // When there is no profile, both texts keep whatever the layout defines.
        Profile profile = AppState.getProfile();
        if (profile != null) {
            profile.getSex();
            profile.getTypeOfDiabetes();

            binding.tvPersonalizingYourPlan.setText(getString(R.string.thanks_x_one_moment, profile.getFullName()));
            binding.tvPlanTitle.setText(getString(R.string.plan_title_activity, profile.getFullName()));
        }
        //q.1
        Q activityQuestion = new Q(113, "", getList(R.array.survey_a_physical), Constants.SurveyOptions.PHYSICAL, "RADIO");
        questions.add(activityQuestion);
        // One heading for the one question, matching the indexes in questions.
        surveyHeadings = Arrays.asList(getString(R.string.survey_q_physical));



        // Fills the steps target from the active plan whenever one with a being-active part
        // arrives. A plan without that part leaves the text unchanged.
        sharedViewModel.getActivePlan().observe(this, new Observer<ActivePlan>() {
            @Override
            public void onChanged(ActivePlan activePlan) {
                try {
                if (activePlan != null && activePlan.getBEING_ACTIVE() != null) {
                    int plannedSteps = activePlan.getBEING_ACTIVE().getStepsTarget();
                    binding.tvStepsTarget.setText(NumberUtil.format(plannedSteps));
                    String level = getString(R.string.activity_sedentary);
                    if (activePlan.getBEING_ACTIVE().getActivityLevel() != null) {
                        String activityLevel = activePlan.getBEING_ACTIVE().getActivityLevel();
                        switch (activityLevel) {
                            case "SEDENTARY":
                            {level=getString(R.string.activity_sedentary);break;}
                            case "MODERATELY":
                            {level=getString(R.string.activity_moderate);break;}
                            case "ACTIVE":
                            {level=getString(R.string.activity_active);break;}
                        }
                    }
                }
                } catch (Exception e){

                }
            }
        });
        // The survey, ineligible and plan layouts start hidden, and clicks reveal them later.
        hide(binding.survey, binding.lytInEligible, binding.lytPlan);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnPartialSurveyInteraction) mListener = (OnPartialSurveyInteraction) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops pending animation ticks. The field is created at declaration, so it is never null
        // here even if runAnimation never ran.
        timer.cancel();
        mListener = null;
    }
    //endregion

    //region ONCLICK
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStartSurvey: {
                AnalyticsUtils.logEvent("partial_survey_started");
                mListener.onSurveyStart();
                hide(binding.intro);
                AnimUtil.showWithAnimation(getActivity(), binding.survey);
                // The first question's view becomes child 0 of lytQuestions, which is where
                // showNextQuestion later reads the first answer.
                BasePartialSurveyView view = PartialViewsFactory.get(getActivity(), questions.get(0));
                binding.lytQuestions.addView(view);
                binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
                // Pages are shown one-based, so with one question this reads page 1 of 1.
                binding.currentPage.setText(getXofY(currentQuestion + 1, questions.size()));
                break;
            }
            case R.id.btnSkip: {
                AnalyticsUtils.logEvent("partial_survey_skipped");
                mListener.onSurveySkip();
                break;
            }

            case R.id.btnNextQuestion: {
                showNextQuestion();
                break;
            }
            case R.id.btnGotIneligible: {
                HomeActivity.start(getActivity(), "COACH");
                break;
            }
            case R.id.btnGotIt: {
                hide(binding.lytInEligible);
                hide(binding.lytPlan);
                // Hides both result layouts and opens BeingActiveFragment as a base fragment.
                FragmentHandler.addBaseFragment(getActivity(), BeingActiveFragment.newInstance());
                break;
            }

        }
    }
    //endregion

    public BasePartialSurveyView getPartialViewForQuestionNo(int pos) {
        // The child index matches the question position only for the views currently in
        // lytQuestions. After an advance the layout holds one view at index 0.
        return (BasePartialSurveyView) binding.lytQuestions.getChildAt(pos);
    }

    public void showNextQuestion() {
        hideKeyboard();
        // Only the first answer is copied into the plan, as its activity type.
        if (currentQuestion == 0) {
            plan.setActivityType(getPartialViewForQuestionNo(0).getAnswer().getAnswer());
        }
        // With one question, 0 + 1 < 1 is false, so the plan is requested straight away.
        if ((currentQuestion + 1) < questions.size()) {
            currentQuestion = currentQuestion + 1;
            binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
            binding.lytQuestions.removeAllViews();
            binding.lytQuestions.addView(PartialViewsFactory.get(getActivity(), questions.get(currentQuestion)));
            binding.progress.setMax(questions.size());
            binding.progress.setProgress(currentQuestion);
            binding.currentPage.setText(getXofY(currentQuestion + 1, questions.size()));
        } else {
            hideKeyboard();
            mListener.onSurveyComplete();
            // The observer is registered before getNewPlan is called so the reply is caught. On a
            // true reply the plan layout is shown now only if the animation has already ended;
            // otherwise runAnimation shows it when it finishes. A false reply stops the animation
            // and shows the ineligible layout. A null value is ignored.
            sharedViewModel.getNewPlanAvailable().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean newPlanAvailable) {
                    if (newPlanAvailable != null) {
                        if (newPlanAvailable) {
                            if (animationEnded) show(binding.lytPlan);
                            sharedViewModel.getActivePlanFromAPI();
                            AnalyticsUtils.logEvent("partial_survey_eligible");
                        } else {
                            timer.cancel();
                            hide(binding.lytPersonalizingPlan);
                            show(binding.lytInEligible);
                            AnalyticsUtils.logEvent("partial_survey_ineligible");
                        }
                    }
                }
            });
            sharedViewModel.getNewPlan(plan);
            // Swaps the survey for the personalizing screen while the request is in flight.
            hide(binding.survey, binding.lytInEligible, binding.lytPlan);
            show(binding.lytPersonalizingPlan);
            runAnimation();
        }
    }

    /**
     * Replaced by a fresh Timer on each runAnimation call.
     */
    Timer timer = new Timer();
    /**
     * Shared between the animation task and the new-plan observer. Whichever of the two finishes
     * last reveals the plan.
     */
    private boolean animationEnded = false;

    private void runAnimation() {
        animationEnded = false;
        // Progress runs on a scale of 0 to 10000.
        binding.circularProgress.setMaxProgress(10000);
        binding.circularProgress.setAnimationEnabled(true);
        timer = new Timer();

        // The first tick fires after 500 ms and later ticks follow every 1200 ms. Each tick adds
        // 1200 to i, giving 50, 1250, 2450, 3650, 4850, 6050, 7250.
        timer.scheduleAtFixedRate(new TimerTask() {
            int i = 50;

            @Override
            public void run() {
                // After detach the tick is skipped; onDetach cancels the timer.
                if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The UI runnable reads i when it runs. Values up to 50 draw nothing,
                            // values from 51 to 4999 draw as they are, and any value at or above
                            // 5000 is drawn as 7500. For example, 2450 draws 2450 and 6050 draws
                            // 7500.
                            if (i > 50) binding.circularProgress.setCurrentProgress(i >= 5000 ? 7500 : i);
                            // Once i passes 7000, at 7250, the timer stops and the flag is set
                            // before the view model's current value is checked.
                            if (i > 7000) {
                                timer.cancel();
                                animationEnded = true;
                                hide(binding.lytPersonalizingPlan);
                                // The plan layout appears here if the view model already reports
                                // true when the animation ends.
                                if (sharedViewModel.getNewPlanAvailable().getValue() != null && sharedViewModel.getNewPlanAvailable().getValue())
                                    show(binding.lytPlan);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                i += 1200;
            }

        }, 500, 1200);
    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }

    @Override
    public boolean canGoBack() {
        // Back is allowed only when the survey layout is gone. While the survey is showing,
        // areYouSure is called and false is returned.
        boolean can = binding.survey.getVisibility() == View.GONE;
        if (!can) {
            areYouSure();
        }
        return can;
    }



    /**
     * Implemented by the host activity to react to the survey being started, skipped or completed.
     */
    public interface OnPartialSurveyInteraction {
        void onSurveySkip();
        void onSurveyStart();
        void onSurveyComplete();
    }
}
