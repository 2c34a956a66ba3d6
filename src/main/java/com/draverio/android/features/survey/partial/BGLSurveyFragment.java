/*
 * Runs a three-question survey on sex, pregnancy and diabetes type, fills a
 * PartialPlanRequestModel from the answers, asks the activity-scoped BGLViewModel for a new plan,
 * and shows a timed loader until the answer arrives. Questions appear one at a time: each answer
 * is read from the single view in lytQuestions before that view is replaced, and a "MALE" answer
 * skips the pregnancy question. When the view model reports a plan is available, the active plan
 * is fetched, and its observer then fetches the BGL plan that fills the timing list. When no plan
 * is available, the user goes to BGLFragment or to the ineligible screen, depending on diabetes
 * type. The host activity hears of start, skip and completion through OnPartialSurveyInteraction.
 */
package com.draverio.android.features.survey.partial;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentBglSurveyBinding;
import com.draverio.android.factory.PartialViewsFactory;
import com.draverio.android.features.bgl.BGLFragment;
import com.draverio.android.features.bgl.BGLViewModel;
import com.draverio.android.features.bgl.model.BGLRangeBundle;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.features.survey.views.partial.BasePartialSurveyView;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Profile;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.draverio.android.views.weeklyCalendar.Weekday;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BGLSurveyFragment extends BaseFragment implements View.OnClickListener {


    FragmentBglSurveyBinding binding;

    OnPartialSurveyInteraction mListener;

    /**
     * Scoped to the host activity, so other fragments that get BGLViewModel from the same activity
     * share its selected day, plan requests and results.
     */
    BGLViewModel sharedViewModel;

    List<String> surveyHeadings = new ArrayList<>();

    /**
     * Kept in the same order as surveyHeadings and as the case numbers in showNextQuestion.
     */
    List<Q> questions = new ArrayList<>();
    /**
     * Index into questions and surveyHeadings; it jumps from 0 to 2 when the pregnancy question is
     * skipped.
     */
    int currentQuestion = 0;

    /**
     * Filled field by field as each question is left, and sent to the view model once the last
     * question is answered.
     */
    PartialPlanRequestModel plan = new PartialPlanRequestModel(3);

    /**
     * runAnimation replaces this timer. It is cancelled in onDetach or when the view model reports
     * no plan is available, so its ticks stop posting UI work.
     */
    Timer timer = new Timer();


    public static BGLSurveyFragment newInstance() {
        BGLSurveyFragment fragment = new BGLSurveyFragment();

        return fragment;
    }

    public BGLSurveyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bgl_survey, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(BGLViewModel.class);


        // Day taps are only sent to the view model. The observer below pushes the view model's
        // selected day back into the calendar, so the calendar always shows the shared value.
        binding.weekView.setOnInteractionListener(new WeekCalendar.OnWeekCalendarListener() {
            @Override
            public void onSelect(Weekday calendar) {
                sharedViewModel.updateSelectedDay(calendar.getDateTime());
            }

            @Override
            public void onWeekChange(int week_offset) {

            }
        });


        sharedViewModel.getSelectedDay().observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(@Nullable Calendar calendar) {
                binding.weekView.setSelectedDate(calendar);
            }
        });


        binding.btnStartSurvey.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.btnNextQuestion.setOnClickListener(this);
        binding.btnGotIneligible.setOnClickListener(this);
        binding.btnGotIt.setOnClickListener(this);

        // Prefill answers from the profile
        Profile profile = AppState.getProfile();
        // Defaults used when no profile is stored. They become the preselected answers of the
        // question views built below.
        String sex = "MALE";
        String preg = "No";
        String dbType = "NO_DIABETIC";
        if (profile != null) {
            sex = profile.getSex();
            dbType = profile.getTypeOfDiabetes();
            binding.tvPersonalizingYourPlan.setText(getString(R.string.thanks_x_one_moment, profile.getFullName()));
            binding.tvPlanTitle.setText(getString(R.string.plan_title_bgl, profile.getFullName()));
            preg = "NO";
        }


        // The order of these three entries must match surveyHeadings and the cases in
        // showNextQuestion, because both are indexed by currentQuestion.
        Q q1 = new Q(100, "", getList(R.array.survey_a_gender), Constants.SurveyOptions.GENDER, "TOGGLE", sex);
        Q q2 = new Q(101, "", getList(R.array.survey_a_yes_no), Constants.SurveyOptions.YES_NO, "TOGGLE", preg);
        Q q3 = new Q(102, "", getList(R.array.survey_a_diabetes), Constants.SurveyOptions.DIABETES, "RADIO", dbType);
        questions.add(q1);
        questions.add(q2);
        questions.add(q3);

        surveyHeadings = Arrays.asList(getString(R.string.survey_q_gender),
                getString(R.string.survey_q_pregnant),
                getString(R.string.survey_q_diabetes)
        );


        // Every change of the active plan refreshes the profile. If the plan includes BGL
        // monitoring, the BGL plan is also fetched one second later, and that is how a successful
        // survey reaches the timing list.
        sharedViewModel.getActivePlan().observe(this, new Observer<ActivePlan>() {
            @Override
            public void onChanged(@Nullable ActivePlan activePlan) {
                if (activePlan != null && activePlan.getBGL_MONITORING() != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sharedViewModel.getBGLPlanFromAPI();
                        }
                    }, 1000);
                }
                sharedViewModel.getProfileFromApi();
            }
        });

        // Bound to the view lifecycle. Each delivery first clears lytTimings and then inflates one
        // row per timing string, so repeated deliveries never stack up duplicate rows.
        sharedViewModel.getBGLPlan().observe(getViewLifecycleOwner(), new Observer<List<BGLRangeBundle>>() {
            @Override
            public void onChanged(@Nullable List<BGLRangeBundle> planBgl) {
                if (planBgl != null) {
                    try {
                        sharedViewModel.perDayFrequency(planBgl);
                        List<String> bglTimingList = sharedViewModel.getBglTimingList(planBgl);

                        binding.lytTimings.removeAllViews();
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        for (int i = 0; i < bglTimingList.size(); i++) {
                            RelativeLayout o = (RelativeLayout) inflater.inflate(R.layout.item_bgl_timing, null, false);
                            ((TextView) o.findViewById(R.id.tv)).setText(bglTimingList.get(i));
                            binding.lytTimings.addView(o);
                        }

                    } catch (Exception e) {

                    }
                }
            }
        });

        // The plan and ineligible layouts start hidden, and the survey begins at once without
        // waiting for btnStartSurvey.
        hide(binding.lytInEligible, binding.lytPlan);
        startSurvey();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null.
        if (context instanceof OnPartialSurveyInteraction) {
            mListener = (OnPartialSurveyInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stopping the timer keeps later ticks from touching the binding once the fragment has
        // left its activity.
        timer.cancel();
        mListener = null;
    }


    /**
     * Adds only the first question's view; showNextQuestion swaps in the later ones. The heading
     * and the page label read currentQuestion, so it is expected to be 0 here, matching
     * questions.get(0).
     */
    public void startSurvey() {
        AnalyticsUtils.logEvent("partial_survey_started");
        mListener.onSurveyStart();
        hide(binding.intro);
        AnimUtil.showWithAnimation(getActivity(), binding.survey);

        binding.lytQuestions.addView(PartialViewsFactory.get(getActivity(), questions.get(0)));
        binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
        binding.currentPage.setText(getXofY(currentQuestion + 1, questions.size()));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStartSurvey:
                startSurvey();

                break;
            case R.id.btnSkip:
                AnalyticsUtils.logEvent("partial_survey_skipped");
                mListener.onSurveySkip();
                break;
            case R.id.btnNextQuestion:
                showNextQuestion();
                break;
            // Both result layouts are hidden before BGLFragment is added on top.
            case R.id.btnGotIt:
                hide(binding.lytInEligible);
                hide(binding.lytPlan);
                FragmentHandler.addBaseFragment(getActivity(), BGLFragment.newInstance());
                break;
            case R.id.btnGotIneligible:
                HomeActivity.start(getActivity(), "COACH");
                break;
        }

    }

    /**
     * lytQuestions only ever holds the current question's view, so every caller passes 0.
     */
    public BasePartialSurveyView getPartialViewForQuestionNo(int no) {
        return (BasePartialSurveyView) binding.lytQuestions.getChildAt(no);
    }

    public void showNextQuestion() {
        hideKeyboard();

        // A "MALE" answer bumps currentQuestion here and again below, so 0 goes straight to 2
        // (diabetes type). Any other answer moves 0 to 1 (pregnancy). After case 2, 2 + 1 is not
        // below 3, so the else branch sends the request.
        switch (currentQuestion) {
            case 0: // YOUR GENDER
                String gender = getPartialViewForQuestionNo(0).getAnswer().getAnswer();
                plan.setGender(gender);
                if (gender.equals("MALE")) {
                    currentQuestion++;
                }
                break;
            case 1: // ARE YOU PREGNANT
                // Any answer other than exactly "YES" is stored as not pregnant.
                plan.setIsPregnant(getPartialViewForQuestionNo(0).getAnswer().getAnswer().equals("YES"));
                break;
            case 2: // YOUR DIABETES TYPE
                plan.setDiabetesType(getPartialViewForQuestionNo(0).getAnswer().getAnswer());
                break;
        }
        if ((currentQuestion + 1) < questions.size()) {
            currentQuestion++;
            binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
            // The old view is removed only after its answer was read above. This keeps a single
            // child, so index 0 is always the current question.
            binding.lytQuestions.removeAllViews();
            binding.lytQuestions.addView(PartialViewsFactory.get(getActivity(), questions.get(currentQuestion)));
            binding.progress.setMax(questions.size());
            // With three questions the bar reads 1 of 3 on the pregnancy question and 2 of 3 on
            // the diabetes question.
            binding.progress.setProgress(currentQuestion);
            binding.currentPage.setText(getXofY(currentQuestion + 1, questions.size()));
        } else {

            mListener.onSurveyComplete();
            // A false answer cancels the timer and replaces the loader at once. A true answer
            // leaves the loader running, and runAnimation shows lytPlan after its counter passes
            // 7000.
            sharedViewModel.getNewPlanAvailable().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean available) {
                    if (available != null) {
                        if (available) {
                            sharedViewModel.getActivePlanFromAPI();
                            AnalyticsUtils.logEvent("partial_survey_eligible");
                        } else {
                            timer.cancel();
                            // Pre-diabetic and non-diabetic users are sent to BGLFragment, and
                            // every other type sees the ineligible screen.
                            if (plan.getDiabetesType().equals("PRE_DIABETIC") || plan.getDiabetesType().equals("NO_DIABETIC")) {
                                FragmentHandler.addBaseFragment(getActivity(), BGLFragment.newInstance());
                            } else {
                                hide(binding.lytPersonalizingPlan);
                                show(binding.lytInEligible);
                            }


                            AnalyticsUtils.logEvent("partial_survey_ineligible");
                        }
                    }
                }
            });

            sharedViewModel.getNewPlan(plan);
            // The survey and both result layouts are hidden, leaving only the personalizing loader
            // visible while the request runs.
            hide(binding.survey, binding.lytInEligible, binding.lytPlan);
            show(binding.lytPersonalizingPlan);
            runAnimation();
        }
    }

    /**
     * Drives the loader bar from a timer that first ticks after 500 ms and then every 1200 ms.
     * Each tick posts its UI work to the main thread, and only while the fragment still has an
     * activity.
     */
    private void runAnimation() {

        binding.circularProgress.setMaxProgress(10000);
        binding.circularProgress.setAnimationEnabled(true);
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            // The counter rises by 1200 per tick: 50, 1250, 2450, 3650, 4850, 6050, 7250.
            int i = 50;

            @Override
            public void run() {


                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The bar stays at its start while the counter is 50. Any value of
                                // 5000 or more is drawn as 7500, so the bar waits short of full.
                                if (i > 50) {
                                    binding.circularProgress.setCurrentProgress(i >= 5000 ? 7500 : i);
                                }


                                // The first counter value past 7000 is 7250. From then on, each
                                // tick checks whether the plan answer has arrived.
                                if (i > 7000) {
                                    // Keep the loader up until the plan request has answered.
                                    if (sharedViewModel.getNewPlanAvailable().getValue() == null) {
                                        return;
                                    }
                                    // Only a true answer shows the plan layout here, because a
                                    // false one was already handled by the newPlanAvailable
                                    // observer.
                                    timer.cancel();
                                    hide(binding.lytPersonalizingPlan);
                                    if (sharedViewModel.getNewPlanAvailable().getValue() != null && sharedViewModel.getNewPlanAvailable().getValue()) {
                                        show(binding.lytPlan);
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    });

                }

                i = i + 1200;
            }
        }, 500, 1200);
    }


    @Override
    public boolean canGoBack() {
        // Back is allowed only once the survey layout is GONE. While it is visible, areYouSure is
        // called and back is refused.
        boolean b = binding.survey.getVisibility() == View.GONE;
        if (!b) {
            areYouSure();
        }
        return b;
    }


    /**
     * Implemented by the host activity. onSurveyStart fires when the first question appears,
     * onSurveySkip comes from btnSkip, and onSurveyComplete fires when the last answer is
     * submitted.
     */
    public interface OnPartialSurveyInteraction {
        void onSurveySkip();

        void onSurveyComplete();

        void onSurveyStart();
    }
}
