/*
 * Runs a step-by-step onboarding survey inside a host activity and turns the answers into a
 * PartialPlanRequestModel. Once the shared Survey2ViewModel publishes a profile, a list of twenty
 * questions is built, PartialViewsFactory makes one view per question, and the survey starts at
 * index 0. Each Next press reads the answer from the single view in lytQuestions, stores it in
 * plan, and applies skip rules by bumping currentQuestion before the normal step; going back
 * undoes the same skips. After the last question the plan goes to the view model while a
 * timer-driven progress animation runs. Navigation happens once both the animation and a positive
 * result are in, and a negative result shows the ineligible layout.
 */
package com.draverio.android.features.survey;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentSurvey2Binding;
import com.draverio.android.factory.PartialViewsFactory;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.myplan.MyPlanActivity;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.features.survey.views.partial.BasePartialSurveyView;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens to its own buttons and to the target-weight spinner. The host activity is expected to
 * implement OnPartialSurveyInteraction, since startSurvey and the skip button call mListener
 * without a null check.
 */
public class Survey2Fragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Created in onCreateView; every other method reaches views through it, so they must run after
     * inflation.
     */
    FragmentSurvey2Binding binding;
    /**
     * Set in onAttach only when the host implements the interface, and cleared in onDetach.
     */
    OnPartialSurveyInteraction mListener;
    /**
     * Scoped to the activity, so other fragments of the same activity see the same profile and
     * new-plan data.
     */
    Survey2ViewModel sharedViewModel;
    /**
     * Positions in this list must match the index comments in surveyHeadings and the case numbers
     * in showNextQuestion and showPreviousQuestion, since all three are addressed by
     * currentQuestion.
     */
    List<Q> questions = new ArrayList<>();
    /**
     * Views built from questions at setup; startSurvey and showPreviousQuestion reuse these by
     * index, while showNextQuestion builds fresh ones.
     */
    List<BasePartialSurveyView> questionsViews = new ArrayList<>();
    /**
     * Collects answers as the user moves forward; skip rules and later option lists read earlier
     * answers from it, so question order matters.
     */
    PartialPlanRequestModel plan = new PartialPlanRequestModel();
    /**
     * Headings indexed like questions; an empty entry hides the heading TextView.
     */
    List<String> surveyHeadings = new ArrayList<>();
    /**
     * ELIGIBLE_LOSS is the largest weight loss allowed without the warning: 8 by default, raised
     * to 17 in showWeightLossQuestions when the weight unit maps to pounds. currentQuestion is the
     * shared index into questions, questionsViews and surveyHeadings.
     */
    int selectedWeight, currentQuestion = 0, ELIGIBLE_LOSS = 8;
    /**
     * canLoseWeight is set by the motivation answer and cleared by an age under 11, pregnancy or a
     * BMI below 25 for a child under 15; it decides whether the target question and the last
     * infographic are shown. surveyFlow comes from the SURVEY_FLOW intent extra, defaulting to
     * true, and is passed on to MyPlanActivity.
     */
    boolean wishedWeightLoss, canLoseWeight, looseWeight, surveyFlow = true;
    /**
     * Filled in step with the spinner entries, so a spinner position maps straight to a weight.
     */
    List<Integer> weightIntegerList;
    /**
     * Replaced by runAnimation; onDetach and the ineligible result cancel whichever instance is
     * current.
     */
    Timer timer = new Timer();
    /**
     * Set by the timer when the progress animation ends; the new-plan observer navigates only once
     * this is true.
     */
    boolean animationFinished;

    public static Survey2Fragment newInstance() {
        return new Survey2Fragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey_2, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity must be non-null here; the model belongs to the activity and outlives this
        // fragment's view.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(Survey2ViewModel.class);
        binding.btnStartSurvey.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.btnNextQuestion.setOnClickListener(this);
        binding.btnGotIneligible.setOnClickListener(this);
        surveyFlow = getActivity().getIntent().getBooleanExtra("SURVEY_FLOW", true);

        // A missing profile or first name throws here, and the catch falls back to the plain
        // greeting.
        try {
            binding.tvHiName.setText(LocaleManager.getString(R.string.hello_name, AppState.getProfile().getFirstName()));
        } catch (Exception ex) {
            binding.tvHiName.setText(getString(R.string.hi));
        }

        // updateQuestion reads surveyHeadings.get(currentQuestion), so each entry must sit at the
        // same index as its question in the list built below; adding or removing a question needs
        // a matching entry here. Entries 7, 14 and 19 are empty, which hides the heading for the
        // three INFOGRAPHIC steps.
        surveyHeadings = Arrays.asList(
                getString(R.string.survey_q_motivation), // 0
                getString(R.string.survey_q_gender), // 1
                getString(R.string.survey_q_dob), // 2
                getString(R.string.survey_q_pregnant), // 3
                getString(R.string.survey_q_weight), // 4
                getString(R.string.survey_q_weight_target), // 5
                getString(R.string.survey_q_height), // 6
                "", //7
                getString(R.string.survey_q_diabetes), // 8
                getString(R.string.survey_q_hba1c_new), // 9
                getString(R.string.survey_q_insulin), // 10
                getString(R.string.survey_q_insulin_type), // 11
                getString(R.string.survey_q_complications_new), // 12
                getString(R.string.survey_q_medication), // 13
                "", // 14
                getString(R.string.survey_q_no_workout), // 15
                getString(R.string.survey_q_physical), // 16
                getString(R.string.survey_q_mental_disorder), // 17
                getString(R.string.survey_q_struggle), // 18
                "" // 19
        );

        // Bound to this fragment's view lifecycle. Every non-null profile rebuilds the questions
        // and then starts the survey automatically.
        sharedViewModel.getProfile().observe(getViewLifecycleOwner(), profile -> {
            if (profile != null) {
                // With no active plan, or one without a BEING_ACTIVE part, currentActivityLevel
                // stays null and is passed as the last argument of the physical-activity question.
                ActivePlan activePlan = AppState.getActivePlan();
                String currentActivityLevel = null;

                if (activePlan != null && activePlan.getBEING_ACTIVE() != null) {
                    currentActivityLevel = activePlan.getBEING_ACTIVE().getActivityLevel();
                }

                binding.tvPersonalizingYourPlan.setText(getString(R.string.thanks_x_one_moment, profile.getFullName()));

                // Several questions take a preset from the profile as their last argument: sex,
                // birth timestamp, weight in kilograms, height in centimetres and diabetes type;
                // the physical question takes currentActivityLevel instead.
                Q pq1 = new Q(201,
                        "",
                        getList(R.array.survey_a_motivation), // 0
                        Constants.SurveyOptions.MOTIVATIONS,
                        "MULTI_SELECT",
                        getList(R.array.survey_a_d_motivations));

                Q pq2 = new Q(110,
                        "",
                        getList(R.array.survey_a_gender), // 1
                        Constants.SurveyOptions.GENDER,
                        "TOGGLE",
                        profile.getSex());

                Q pq3 = new Q(112,
                        "",
                        null, // 2
                        null,
                        "DATE",
                        String.valueOf(profile.getDobTimeStamp()));

                Q pq4 = new Q(102,
                        getString(R.string.survey_q_pregnant),
                        getList(R.array.survey_a_yes_no), // 3
                        Constants.SurveyOptions.YES_NO,
                        "TOGGLE",
                        "");

                Q pq5 = new Q(103,
                        "",
                        getList(R.array.survey_a_loose_maintain_weight), // x
                        Constants.SurveyOptions.YES_NO,
                        "TOGGLE",
                        "");

                // Weight and height go through NumberUtil.getInt before being turned into strings,
                // so only whole kilograms and centimetres are preset.
                Q pq6 = new Q(115,
                        "",
                        null, // 4
                        null,
                        "UNIT_VALUE",
                        Unit.KG,
                        String.valueOf(NumberUtil.getInt(profile.getWeightInKG())));

                Q pq7 = new Q(1151,
                        "",
                        null, // 5
                        null,
                        "DROP_DOWN");

                Q pq8 = new Q(114,
                        "",
                        null, // 6
                        null,
                        "UNIT_VALUE",
                        Unit.CM,
                        String.valueOf(NumberUtil.getInt(profile.getHeightInCM())));

                Q pq9 = new Q(901,
                        "",
                        null, // 7
                        null,
                        "INFOGRAPHIC");

                Q pq10 = new Q(1166,
                        "",
                        getList(R.array.survey_a_diabetes), // 8
                        Constants.SurveyOptions.DIABETES,
                        "RADIO",
                        profile.getTypeOfDiabetes());

                Q pq11 = new Q(209,
                        "",
                        null, // 9
                        null,
                        "TEXT");

                Q pq12 = new Q(301,
                        "",
                        getList(R.array.survey_a_yes_no), // 10
                        Constants.SurveyOptions.YES_NO,
                        "TOGGLE");

                Q pq13 = new Q(302,
                        "",
                        getList(R.array.survey_a_insulin_type), // 11
                        Constants.SurveyOptions.INSULIN_TYPE,
                        "MULTI_SELECT",
                        "");

                Q pq14 = new Q(303, "",
                        getList(R.array.survey_a_complications), // 12
                        Constants.SurveyOptions.COMPLICATIONS,
                        "MULTI_SELECT",
                        "");

                Q pq15 = new Q(304,
                        "",
                        getList(R.array.survey_a_yes_no), // 13
                        Constants.SurveyOptions.YES_NO,
                        "TOGGLE");

                Q pq16 = new Q(902,
                        "",
                        null, //14
                        null,
                        "INFOGRAPHIC");

                Q pq17 = new Q(305, "",
                        getList(R.array.survey_a_yes_no), // 15
                        Constants.SurveyOptions.YES_NO,
                        "TOGGLE",
                        "");

                Q pq18 = new Q(113, "",
                        getList(R.array.survey_a_physical), // 16
                        Constants.SurveyOptions.PHYSICAL,
                        "RADIO",
                        currentActivityLevel);

                Q pq19 = new Q(306, "",
                        getList(R.array.survey_a_mental_disorder), // 17
                        Constants.SurveyOptions.MENTAL_DISORDER,
                        "MULTI_SELECT",
                        "");

                Q pq20 = new Q(307, "",
                        getList(R.array.survey_a_struggle), // 18
                        Constants.SurveyOptions.STRUGGLE,
                        "MULTI_SELECT",
                        "");

                Q pq21 = new Q(903,
                        "",
                        null, // 19
                        null,
                        "INFOGRAPHIC");

                // Clearing keeps a repeated profile emission from doubling the list; the order of
                // these adds fixes every index used elsewhere.
                questions.clear();
                questions.add(pq1); // 0
                questions.add(pq2); // 1
                questions.add(pq3); // 2
                questions.add(pq4); // 3
                questions.add(pq6); // 4
                questions.add(pq7); // 5
                questions.add(pq8); // 6
                questions.add(pq9); // 7
                questions.add(pq10); // 8
                questions.add(pq11); // 9
                questions.add(pq12); // 10
                questions.add(pq13); // 11
                questions.add(pq14); // 12
                questions.add(pq15); // 13
                questions.add(pq16); // 14
                questions.add(pq17); // 15
                questions.add(pq18); // 16
                questions.add(pq19); // 17
                questions.add(pq20); // 18
                questions.add(pq21); // 19

                // Views are appended in question order; startSurvey shows element 0 and
                // showPreviousQuestion reuses them by index.
                for (int i = 0; i < questions.size(); i++) {
                    BasePartialSurveyView basePartialSurveyView = PartialViewsFactory.get(getActivity(), questions.get(i));
                    questionsViews.add(basePartialSurveyView);
                }

                // Starts the survey straight away, so the intro screen is left without a press of
                // the start button.
                startSurvey();
            }
        });
        // Runs during onActivityCreated; the observer above is only registered by now, and its
        // body runs once a profile is delivered.
        hide(binding.lytInEligible);
    }

    /**
     * Switches from the question container to the weight-loss layout and prepares its spinner.
     * ELIGIBLE_LOSS must be settled before initSpinner, because the recommended weight is capped
     * by it.
     */
    public void showWeightLossQuestions() {
        AnimUtil.hideWithAnimation(getContext(), binding.lytQuestions, R.anim.slide_out_left);
        // Show weight loss layout
        AnimUtil.showWithAnimation(getContext(), binding.lytWeight.main, R.anim.slide_in_right);
        // Any failure in the unit lookup, such as a null weight unit, is swallowed and leaves the
        // limit as it was.
        try {
            if (UnitHelper.get(this.plan.getWeightUnit().toLowerCase()).equals(UnitHelper.getId(Unit.POUNDS))) {
                ELIGIBLE_LOSS = 17;
            }
        } catch (Exception ex) {
        }
        initSpinner();
    }

    /**
     * Reverse of showWeightLossQuestions; showPreviousQuestion calls it when stepping back from
     * the last index.
     */
    public void hideWeightLossQuestions() {
        AnimUtil.hideWithAnimation(getContext(), binding.lytWeight.main, R.anim.slide_out_left);
        AnimUtil.showWithAnimation(getContext(), binding.lytQuestions, R.anim.slide_in_right);
    }

    /*********Weight loss question*******************/
    private void initSpinner() {

        // Builds one spinner entry per whole weight, from half of plan's weight, truncated, up to
        // the weight itself, in ascending order. It reads plan.getWeight, so the weight must
        // already be answered.
        int currentWeight = this.plan.getWeight();
        int minWeight = currentWeight / 2;
        int recommendedWeight = getRecommendedWeight(currentWeight);
        // Starts from the recommendation so selectedWeight has a value before any onItemSelected
        // call.
        selectedWeight = recommendedWeight;

        List<String> weightSpinnerList = new ArrayList<>();
        weightIntegerList = new ArrayList<>();

        for (int i = minWeight; i <= currentWeight; i++) {
            if (i == recommendedWeight) {
                weightSpinnerList.add(String.valueOf(i) + getString(R.string.droobi_recommends));
            } else {
                weightSpinnerList.add(String.valueOf(i));
            }
            weightIntegerList.add(i);
        }

        ArrayAdapter<String> weightSpinnerArrayAdapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item,
                        weightSpinnerList);
        weightSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.lytWeight.spinner.setAdapter(weightSpinnerArrayAdapter);
        // Entries rise by one, so the recommended weight sits (current minus recommended) places
        // before the last entry. With 90: entries 45 to 90 (46 items), recommended 86, index 46 -
        // 1 - 4 = 41, and entry 41 is 45 + 41 = 86.
        binding.lytWeight.spinner
                .setSelection(weightSpinnerList.size() - 1 - (currentWeight - recommendedWeight));
        binding.lytWeight.spinner.setOnItemSelectedListener(this);
        // Yes reveals the target-weight block; any other choice hides it.
        binding.lytWeight.rgAddWeightTarget.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbTargetYes) {
                AnimUtil.showWithAnimation(getContext(), binding.lytWeight.lytTargetWeight);
            } else {
                AnimUtil.hideWithAnimation(getContext(), binding.lytWeight.lytTargetWeight);
            }
        });

    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes weightIntegerList, filled alongside the adapter. A loss above
        // ELIGIBLE_LOSS shows the warning with the limit and the localized unit: weight 90 with 80
        // chosen gives 10 > 8, so it appears; 83 gives 7 and hides it.
        selectedWeight = weightIntegerList.get(position);
        if (plan.getWeight() - selectedWeight > ELIGIBLE_LOSS) {
            binding.lytWeight.tvWeightLossError.setVisibility(View.VISIBLE);
            binding.lytWeight.tvWeightLossError.setText(getString(R.string.for_now_8_kgs, ELIGIBLE_LOSS + " " + Mapper.localize(plan.getWeightUnit().toLowerCase())));
            binding.lytWeight.tvWeightLossErrorDescription.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space of both texts, so the layout does not
            // shift as the choice changes.
            binding.lytWeight.tvWeightLossError.setVisibility(View.INVISIBLE);
            binding.lytWeight.tvWeightLossErrorDescription.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, and startSurvey
        // would then fail on onSurveyStart.
        if (context instanceof OnPartialSurveyInteraction) {
            mListener = (OnPartialSurveyInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the progress timer so no further ticks are scheduled after detaching; each tick
        // also checks getActivity for null.
        timer.cancel();
        mListener = null;
    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }

    /**
     * Logs the start, tells the host, swaps the intro for the survey layout and shows the first
     * question's view. It is called from the profile observer and from the start button, and
     * questionsViews must hold at least one view by then. The page label shows a 1-based position
     * against getTotalQ.
     */
    public void startSurvey() {
        AnalyticsUtils.logEvent("survey_started");
        mListener.onSurveyStart();
        hide(binding.intro);
        AnimUtil.showWithAnimation(getActivity(), binding.survey);
        binding.lytQuestions.addView(questionsViews.get(0));
        updateQuestion();
        binding.currentPage.setText(getXofY(currentQuestion + 1, getTotalQ()));
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; btnGotIneligible opens HomeActivity with "COACH".
        switch (view.getId()) {
            case R.id.btnStartSurvey:
                startSurvey();
                break;
            case R.id.btnSkip:
                AnalyticsUtils.logEvent("survey_skipped");
                mListener.onSurveySkip();
                break;
            case R.id.btnNextQuestion:
                showNextQuestion();
                break;
            case R.id.btnGotIt:
                MyPlanActivity.show(getActivity());
                break;
            case R.id.btnGotIneligible:
                HomeActivity.start(getActivity(), "COACH");
                break;
        }
    }

    /**
     * Returns the first child of lytQuestions, or null when it is empty. Forward and backward
     * moves remove all children before adding one view, so the first child is the current
     * question's view.
     */
    public BasePartialSurveyView getPartialViewForQuestionNo(int qNumber) {
        for (int i = 0; i < binding.lytQuestions.getChildCount(); i++) {
            return ((BasePartialSurveyView) binding.lytQuestions.getChildAt(i));
        }
        return null;
    }

    /**
     * Reads and checks the answer for currentQuestion, stores it in plan, then moves one step on.
     * A missing or empty answer returns early and leaves the index unchanged. A case that skips
     * the next question increments currentQuestion itself, and the common step below adds one
     * more: a male at question 2 goes 2 + 1 + 1 = 4, passing over pregnancy. Questions 7, 14 and
     * 19 have no case and simply advance.
     */
    public void showNextQuestion() {
        hideKeyboard();
        switch (currentQuestion) {
            case 0:
                // Get values
                try {
                    // A null view or a failing getAnswer throws into the catch, which keeps the
                    // user on this question.
                    List<String> motivationsList = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAllAnswers();
                    if (motivationsList == null || motivationsList.isEmpty()) {
                        return;
                    }
                    plan.setMotivation(motivationsList);
                    // Only ever sets canLoseWeight to true here; later answers may clear it.
                    if (plan.wantToLoseWeight()) {
                        canLoseWeight = true;
                    }
                } catch (Exception ex) {
                    return;
                }
                break;
            case 1:
                String gender = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer();
                if (StringUtil.isNullOrEmpty(gender)) {
                    return;
                }
                plan.setGender(gender);
                // A MALE answer drops the gestational option from the diabetes question at index
                // 8, and other answers restore the full list; question 2 refines this by age.
                try {
                    if (gender.equalsIgnoreCase("MALE")) {
                        questions.get(8).setOptionValues(Constants.SurveyOptions.DIABETES_WITHOUT_GESTATIONAL);
                        questions.get(8).setOptions(getList(R.array.survey_a_diabetes_without_gestational));
                    } else {
                        questions.get(8).setOptionValues(Constants.SurveyOptions.DIABETES);
                        questions.get(8).setOptions(getList(R.array.survey_a_diabetes));
                    }
                } catch (Exception ignored) {
                }
                break;
            case 2:
                A answer = getPartialViewForQuestionNo(currentQuestion).getAnswer();
                if (answer == null) {
                    return;
                }
                // The date view's answer must be a numeric millisecond timestamp, since
                // Long.valueOf throws on anything else.
                String dob = answer.getAnswer();
                plan.setDob(Long.valueOf(dob));
                // Whole years of 365 days: elapsed milliseconds divided by 31,536,000,000 and
                // truncated, so 17 years and 11 months counts as 17. The long cast keeps the
                // divisor from overflowing int.
                int age = (int) ((System.currentTimeMillis() - plan.getDob()) / ((long) 31536000 * 1000L));
                if (age < 11) {
                    canLoseWeight = false;
                }

                // plan.getGender was set by question 1; being under 18 or male skips the pregnancy
                // question at index 3.
                if (age < 18 || plan.getGender().equalsIgnoreCase("MALE")) { //Skip pregnant
                    currentQuestion++;
                }
                // Gestational diabetes is offered only to females aged 18 or more.
                try {
                    if (plan.getGender().equalsIgnoreCase("MALE") ||
                            (plan.getGender().equalsIgnoreCase("FEMALE") && age < 18)) {
                        questions.get(8).setOptionValues(Constants.SurveyOptions.DIABETES_WITHOUT_GESTATIONAL);
                        questions.get(8).setOptions(getList(R.array.survey_a_diabetes_without_gestational));
                    } else {
                        questions.get(8).setOptionValues(Constants.SurveyOptions.DIABETES);
                        questions.get(8).setOptions(getList(R.array.survey_a_diabetes));
                    }
                } catch (Exception ignored) {
                }
                break;
            case 3:
                String pregnent = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer();
                if (StringUtil.isNullOrEmpty(pregnent)) {
                    return;
                }
                // The comparison with "YES" is case-sensitive, so it must match the toggle's
                // option value exactly.
                boolean isPregnant = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer().equals("YES");
                plan.setIsPregnant(isPregnant);
                if (isPregnant) {
                    canLoseWeight = false;
                }
                break;
            case 4:
                answer = getPartialViewForQuestionNo(currentQuestion).getAnswer();
                if (answer == null) {
                    return;
                }
                // Stores weight as an int together with its unit; ELIGIBLE_LOSS and the spinner
                // later read both.
                plan.setWeight(NumberUtil.getInt(answer.getAnswer()));
                plan.setWeightUnit(answer.getUnit());

                // Skip the weight loss target unless weight loss is wanted and allowed
                if (!plan.wantToLoseWeight() || !canLoseWeight) {
                    // With the common step this lands on 6, passing over the target question at 5.
                    currentQuestion++;
                }
                break;
            case 5:
                // Weight Loss target
                answer = getPartialViewForQuestionNo(currentQuestion).getAnswer();
                if (answer == null) {
                    return;
                }
                int targetWeightLoss = NumberUtil.getInt(answer.getAnswer());
                plan.setTargetWeightLoss(targetWeightLoss);
                break;
            case 6:
                // Height unit
                answer = getPartialViewForQuestionNo(currentQuestion).getAnswer();
                if (answer == null) {
                    return;
                }
                // Height keeps its decimal part, unlike weight.
                plan.setHeight(NumberUtil.getDouble(answer.getAnswer()));
                plan.setHeightUnit(answer.getUnit());
                // Recomputed with the same 365-day rule as question 2.
                age = (int) ((System.currentTimeMillis() - plan.getDob()) / ((long) 31536000 * 1000L));
                // Update BMI
                if (age < 15) {
                    // For children under 15, a BMI below 25 closes the weight-loss path. Example:
                    // 40 kg and 150 cm give 40 / (1.5 × 1.5) ≈ 17.8, so canLoseWeight becomes
                    // false. LBS weights are converted at 0.45359237 kg per pound, and heights not
                    // in CM are treated as feet at 0.3048 m each.
                    double weightInKg = plan.getWeight();
                    if (plan.getWeightUnit().equalsIgnoreCase("LBS")) {
                        weightInKg = weightInKg * 0.45359237;
                    }
                    double heightInMetres = plan.getHeight();
                    if (plan.getHeightUnit().equalsIgnoreCase("CM")) {
                        heightInMetres = heightInMetres / 100;
                    } else {
                        heightInMetres = heightInMetres * 0.3048;
                    }
                    double bmi = weightInKg / (heightInMetres * heightInMetres);
                    if (bmi < 25) {
                        canLoseWeight = false;
                    }
                }

                // A plan BMI below 18.5 hides Next for the step that follows; stepping back onto
                // question 6 shows it again.
                if (plan.getBMI() < 18.5) {
                    hide(binding.btnNextQuestion);
                } else {
                    show(binding.btnNextQuestion);
                }
                break;
            case 8:
                // Diabetes
                String diabeteto = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer();
                if (StringUtil.isNullOrEmpty(diabeteto)) {
                    return;
                }
                plan.setDiabetesType(getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer());

                // No diabetes or pre-diabetes adds 3, so with the common step the survey goes from
                // 8 to 12, passing over HbA1c, insulin and insulin type.
                if (plan.getDiabetesType().equalsIgnoreCase("NO_DIABETIC") ||
                        plan.getDiabetesType().equalsIgnoreCase("PRE_DIABETIC")) {
                    currentQuestion += 3;
                }
                break;
            case 9:
                // HbA1c
                double hbac = NumberUtil.getDouble(getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer());
                // Values of zero or below are not stored, and this question never keeps the user
                // from moving on.
                if (hbac > 0) {
                    plan.setHba1c(hbac);
                }
                break;
            case 10:
                // On Insulin
                String insulinstring = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer();
                if (StringUtil.isNullOrEmpty(insulinstring)) {
                    return;
                }
                boolean selectedInsulin = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer().equals("YES");
                plan.setInsulin(selectedInsulin);
                // Without insulin, the insulin-type question at 11 is passed over.
                if (!selectedInsulin) {
                    currentQuestion++;
                }
                break;
            case 11:
                // Insulin type
                List<String> insulinList = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAllAnswers();
                plan.setInsulinTypeList(insulinList);
                break;
            case 12:
                // Complications list
                List<String> complicationsList = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAllAnswers();
                // The list is stored before the empty check, so an empty choice is saved but still
                // keeps the user on this question.
                plan.setComplicationsList(complicationsList);
                if (complicationsList == null || complicationsList.isEmpty()) {
                    return;
                }
                // Without complications, the medication question at 13 is passed over, landing on
                // 14.
                if (!plan.hasComplications()) {
                    currentQuestion++;
                }
                break;
            case 13:
                // Complications medication
                String complicationsMedicationStr = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer();
                if (StringUtil.isNullOrEmpty(complicationsMedicationStr)) {
                    return;
                }
                boolean complicationsMedication = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer().equals("YES");
                plan.setComplicationsMedication(complicationsMedication);
                break;
            case 15:
                // Activity Complication
                String activityComplicationStr = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer();
                if (StringUtil.isNullOrEmpty(activityComplicationStr)) {
                    return;
                }
                boolean activityComplication = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer().equals("YES");
                plan.setActivityComplication(activityComplication);
                // A YES passes over the activity-type question at 16 and records NO_ACTIVITY in
                // its place.
                if (activityComplication) {
                    currentQuestion++;
                    plan.setActivityType("NO_ACTIVITY");
                }
                break;
            case 16:
                // Activity Type
                String activityTypeStr = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer();
                if (StringUtil.isNullOrEmpty(activityTypeStr)) {
                    return;
                }
                String activityType = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAnswer();
                plan.setActivityType(activityType);
                break;
            case 17:
                // Mental Disorder
                List<String> mentalDisorderList = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAllAnswers();
                if (mentalDisorderList == null || mentalDisorderList.isEmpty()) {
                    return;
                }
                plan.setMentalDisorderList(mentalDisorderList);
                break;
            case 18:
                // Struggle
                List<String> struggleList = getPartialViewForQuestionNo(currentQuestion).getAnswer().getAllAnswers();
                if (struggleList == null || struggleList.isEmpty()) {
                    return;
                }
                plan.setStruggleList(struggleList);
                // Without the weight-loss path the index reaches 19 here, so the common step sees
                // the end of the list and submits without showing the last infographic.
                if (!canLoseWeight) {
                    currentQuestion++;
                }
                break;
        }


        // While another question exists, a fresh view is built from the factory with plan and
        // replaces the one in lytQuestions. Progress max is the number of questions, and progress
        // is the new index.
        if (currentQuestion + 1 < questions.size()) {
            currentQuestion++;
            updateQuestion();
            binding.lytQuestions.removeAllViews();
            binding.lytQuestions.addView(PartialViewsFactory.get(getActivity(), questions.get(currentQuestion), plan));
            binding.progress.setMax(questions.size());
            binding.progress.setProgress(currentQuestion);
            binding.currentPage.setText(getXofY(currentQuestion + 1, getTotalQ()));
        } else {
            // Observing with this fragment's lifecycle. The eligible case logs, and navigates
            // here only when the animation has already ended; otherwise runAnimation navigates.
            // The ineligible case stops the timer and shows the ineligible layout instead of the
            // progress screen.
            sharedViewModel.getNewPlanAvailable().observe(this, isNewPlanAvailable -> {
                if (isNewPlanAvailable != null) {
                    if (isNewPlanAvailable) {
                        AnalyticsUtils.logEvent("survey_eligible");
                        if (animationFinished && getActivity() != null) {
                            MyPlanActivity.show(getActivity(), surveyFlow);
                            getActivity().finish();
                        }
                    } else {
                        timer.cancel();
                        hide(binding.lytPersonalizingPlan);
                        show(binding.lytInEligible);
                        AnalyticsUtils.logEvent("survey_ineligible");
                    }
                }
            });
            // Sends the collected plan once the observer is in place, then swaps the survey for
            // the personalizing screen and starts the timer animation that runs alongside the
            // result.
            sharedViewModel.getNewPlan(plan);
            hide(binding.survey, binding.lytInEligible, binding.lytWeight.main);
            show(binding.lytPersonalizingPlan);
            runAnimation();
        }

        try {
            // Question 0 keeps the greeting; once past it, the greeting and description are
            // hidden.
            if (currentQuestion > 0) {
                hide(binding.tvHiName, binding.tvHeadingDescription);
            }

            // The title follows the section: indexes 0, 7 and 19 leave it empty, while 1 to 6, 8
            // to 14 and 15 to 18 use the three section headings. A host that is not a
            // ToolbarActivity throws on the cast, and the catch swallows it.
            ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            String toolbarTitle = "";
            if (currentQuestion == 0) {
                toolbarTitle = "";
            } else if (currentQuestion >= 1 && currentQuestion < 7) {
                toolbarTitle = getString(R.string.survey_heading_1);
            } else if (currentQuestion >= 8 && currentQuestion <= 14) {
                toolbarTitle = getString(R.string.survey_heading_2);
            } else if (currentQuestion >= 15 && currentQuestion <= 18) {
                toolbarTitle = getString(R.string.survey_heading_3);
            }
            toolbarActivity.setTitle(toolbarTitle);
        } catch (Exception ignored) {
        }

    }

    /**
     * Mirrors the forward skip rules. Before the common decrement, each check lowers
     * currentQuestion once more when the question before it was passed over on the way in: a male
     * at 4 ends on 2, and a user without the weight-loss path at 6 ends on 4. At index 0 nothing
     * moves, and only the header and title are refreshed.
     */
    public void showPreviousQuestion() {
        if (currentQuestion - 1 >= 0) {
            if (currentQuestion == getTotalQ() - 1) {
                hideWeightLossQuestions();
            }

            if (currentQuestion == 4) {
                if (plan.getGender().equalsIgnoreCase("MALE") ||
                        ((int) ((System.currentTimeMillis() - plan.getDob()) / ((long) 31536000 * 1000L)) < 18)) {
                    currentQuestion--;
                }
            }

            // An age under 11 also counts here, as in question 2.
            if (currentQuestion == 6) {
                if (!plan.wantToLoseWeight() || !canLoseWeight
                        || ((int) ((System.currentTimeMillis() - plan.getDob()) / ((long) 31536000 * 1000L)) < 11)) {
                    currentQuestion--;
                }
            }

            // Ends on 8 when the diabetes answer was none or pre-diabetes.
            if (currentQuestion == 10) {
                if (plan.getDiabetesType().equalsIgnoreCase("PRE_DIABETIC") ||
                        plan.getDiabetesType().equalsIgnoreCase("NO_DIABETIC")) {
                    currentQuestion--;
                }
            }

            // When plan is not on insulin, 12 drops by 3 and then by the common step, ending on 8.
            if (currentQuestion == 12) {
                if (!plan.isInsulin()) {
                    currentQuestion -= 3;
                }
            }

            // Without complications, 14 ends on 12, passing back over the medication question.
            if (currentQuestion == 14) {
                if (!plan.hasComplications()) {
                    currentQuestion--;
                }
            }
            // After an activity complication, 17 ends on 15, passing back over activity type.
            if (currentQuestion == 17) {
                if (plan.isActivityComplication()) {
                    currentQuestion--;
                }
            }

            currentQuestion--;

            // Question 6 may have hidden Next for a low BMI, so coming back to it shows the button
            // again.
            if (currentQuestion == 6) {
                show(binding.btnNextQuestion);
            }
            updateQuestion();
            // Sets the diabetes options again with the same gender and age rule as questions 1 and
            // 2.
            if (currentQuestion == 8) {
                // Update question options
                if (plan.getGender().equalsIgnoreCase("MALE") ||
                        (plan.getGender().equalsIgnoreCase("FEMALE") && ((int) ((System.currentTimeMillis() - plan.getDob()) / ((long) 31536000 * 1000L)) < 18))) {
                    questions.get(8).setOptionValues(Constants.SurveyOptions.DIABETES_WITHOUT_GESTATIONAL);
                    questions.get(8).setOptions(getList(R.array.survey_a_diabetes_without_gestational));
                } else {
                    questions.get(8).setOptionValues(Constants.SurveyOptions.DIABETES);
                    questions.get(8).setOptions(getList(R.array.survey_a_diabetes));
                }
            }
            binding.lytQuestions.removeAllViews();
            // Reuses the view made at setup for this index and resets it from plan, instead of
            // building a new one as forward moves do.
            questionsViews.get(currentQuestion).setInitialState(plan);
            binding.lytQuestions.addView(questionsViews.get(currentQuestion));
            binding.progress.setMax(questions.size());
            binding.progress.setProgress(currentQuestion);
            binding.currentPage.setText(getXofY(currentQuestion + 1, getTotalQ()));
        }
        try {
            // Back on 0 the greeting and description return; the title follows the same section
            // ranges as in showNextQuestion.
            if (currentQuestion == 0) {
                show(binding.tvHiName, binding.tvHeadingDescription);
            }

            ToolbarActivity toolbarActivity = (ToolbarActivity) getActivity();
            String toolbarTitle = "";
            if (currentQuestion == 0) {
                toolbarTitle = "";
            } else if (currentQuestion >= 1 && currentQuestion < 7) {
                toolbarTitle = getString(R.string.survey_heading_1);
            } else if (currentQuestion >= 8 && currentQuestion <= 14) {
                toolbarTitle = getString(R.string.survey_heading_2);
            } else if (currentQuestion >= 15 && currentQuestion <= 18) {
                toolbarTitle = getString(R.string.survey_heading_3);
            }
            toolbarActivity.setTitle(toolbarTitle);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows surveyHeadings at currentQuestion, with the part from the first "(" through the first
     * ")" drawn at 70% size in text_color_3. For a heading such as "Weight (optional)", the span
     * covers "(optional)", from indexOf("(") to one past indexOf(")"). If ")" comes first, setSpan
     * throws and the catch leaves the plain text. An empty heading hides the view.
     */
    public void updateQuestion() {
        Spannable thirdPartyJson = new SpannableString(surveyHeadings.get(currentQuestion));
        try {
            if (surveyHeadings.get(currentQuestion).contains("(") && surveyHeadings.get(currentQuestion).contains(")")) {
                thirdPartyJson.setSpan(new RelativeSizeSpan(0.7f), surveyHeadings.get(currentQuestion).indexOf("("), surveyHeadings.get(currentQuestion).indexOf(")") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                thirdPartyJson.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_color_3)), surveyHeadings.get(currentQuestion).indexOf("("), surveyHeadings.get(currentQuestion).indexOf(")") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception ignored) {
        }
        binding.currentQuestion.setText(thirdPartyJson);
        binding.currentQuestion.setVisibility(StringUtil.isNullOrEmpty(surveyHeadings.get(currentQuestion)) ? View.GONE : View.VISIBLE);
    }

    public int getTotalQ() {
        // One more than the question count when looseWeight is set, otherwise the count. It feeds
        // the page label and the last-index check when going back.
        return looseWeight ? questions.size() + 1 : questions.size();
    }

    /**
     * Callbacks the host activity implements; onAttach picks them up.
     */
    public interface OnPartialSurveyInteraction {
        void onSurveyComplete();

        void onSurveySkip();

        void onSurveyStart();
    }

    /**
     * Drives circularProgress from a background Timer: the first tick comes after 500 ms and then
     * one every 1200 ms, each posting its work to the UI thread. The counter i starts at 50 and
     * grows by 1200 per tick. It passes 5000 after five increments (6050), where the shown value
     * jumps to 7500, and passes 7000 after six (7250), where the timer stops, the animation is
     * marked finished and the personalizing layout is hidden.
     */
    private void runAnimation() {
        binding.circularProgress.setMaxProgress(10000.0);
        binding.circularProgress.setAnimationEnabled(true);
        // A fresh Timer is needed each time, because a cancelled java.util.Timer cannot schedule
        // again.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            int i = 50;

            @Override
            public void run() {
                // With no activity the fragment is detached, so the tick only advances the
                // counter.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception inside the UI runnable, such as one from a view used
                            // after teardown, is swallowed.
                            try {
                                // The first tick, at 50, leaves the progress untouched.
                                if (i > 50) {
                                    binding.circularProgress.setCurrentProgress(i >= 5000 ? 7500 : i);
                                }

                                if (i > 7000) {
                                    timer.cancel();
                                    animationFinished = true;
                                    hide(binding.lytPersonalizingPlan);
                                    // Navigates only when the new-plan value is true. When it is
                                    // still null or false, the layout is hidden without
                                    // navigating, and the later result is left to the observer.
                                    if (sharedViewModel.getNewPlanAvailable().getValue() != null && sharedViewModel.getNewPlanAvailable().getValue()) {
                                        MyPlanActivity.show(getActivity(), surveyFlow);
                                        getActivity().finish();
                                    }
                                }
                            } catch (Exception ex) {
                            }
                        }
                    });
                }
                i += 1200;
            }
        }, 500, 1200);
    }

    @Override
    public boolean canGoBack() {
        // Back, while the survey is visible and past the first question, steps to the previous
        // question. Both branches return false.
        if (binding.survey.getVisibility() != View.GONE &&
                currentQuestion > 0) {
            showPreviousQuestion();
            return false;
        }
        return false;
    }

    /**
     * Recommends a 5% loss truncated to whole units, capped at ELIGIBLE_LOSS. With 90: 90 - 4 =
     * 86. With 200 and the default limit 8: 200 - 10 = 190 is a loss of 10, so the result becomes
     * 192; with the pounds limit 17 it stays at 190.
     */
    private int getRecommendedWeight(int currentWeight) {
        int recommendedWeight = currentWeight - (int) (currentWeight * 0.05);
        if (currentWeight - recommendedWeight > ELIGIBLE_LOSS) {
            recommendedWeight = currentWeight - ELIGIBLE_LOSS;
        }
        return recommendedWeight;
    }
}
