/*
 * Runs a step-by-step survey on gender, birth date, pregnancy, weight, height, activity and the
 * wish to lose weight, fills a PartialPlanRequestModel from the answers, and submits it through
 * the activity-scoped FoodViewModel. The index currentQuestion ties together the questions list,
 * surveyHeadings and the case numbers in showNextQuestion, so all three must keep the same order.
 * Answers also set an eligibility flag that can skip questions. While the server decides, a Timer
 * animates a progress circle. The reply then shows either an ineligible page or a plan page with a
 * weight chart and a daily calorie estimate built from the stored profile and active plan.
 */
package com.draverio.android.features.survey.partial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentFoodSurveyBinding;
import com.draverio.android.factory.PartialViewsFactory;
import com.draverio.android.features.food.FoodFragment;
import com.draverio.android.features.food.FoodGuideActivity;
import com.draverio.android.features.food.FoodViewModel;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.myplan.PortionTargetsAdapter;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.features.survey.views.partial.BasePartialSurveyView;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

public class FoodSurveyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    FragmentFoodSurveyBinding binding;
    FoodViewModel sharedViewModel;
    OnPartialSurveyInteraction mListener;
    /**
     * Set true at the birth-date step and cleared by an age under 11, a pregnancy, or an under-15
     * body mass index below 25; while false, the weight-loss question is skipped.
     */
    boolean canLoseWeight;
    /**
     * Whether the target-weight page follows the weight-loss question; it also adds one step to
     * getTotalQ.
     */
    boolean looseWeight;
    boolean wishedWeightLoss;
    /**
     * Largest allowed gap between the current weight and the chosen target. It starts at 8,
     * becomes 17 once the answered weight unit is pounds, and stays 17 afterwards.
     */
    int ELIGIBLE_LOSS = 8;

    List<String> surveyHeadings = new ArrayList<>();
    List<Q> questions = new ArrayList<>();
    /**
     * Index shared by questions and surveyHeadings; the value 7 exists only in surveyHeadings and
     * marks the target-weight page.
     */
    int currentQuestion = 0;
    PartialPlanRequestModel plan = new PartialPlanRequestModel(1);
    /**
     * Runs parallel to the spinner entries, so a spinner position maps straight back to its weight
     * without parsing a label that carries the recommendation suffix.
     */
    List<Integer> weightIntegerList;
    int   selectedWeight;
    /**
     * runAnimation replaces this with a new instance each time it runs; onDetach cancels whichever
     * instance is current.
     */
    Timer timer = new Timer();

    public static FoodSurveyFragment newInstance() {
        return new FoodSurveyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_survey, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity, so profile, plan and portion data are shared with that
        // activity's other fragments.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(FoodViewModel.class);

        binding.btnStartSurvey.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.btnNextQuestion.setOnClickListener(this);
        binding.btnGotIneligible.setOnClickListener(this);
        binding.btnGotIt.setOnClickListener(this);
        binding.tvFood3.setOnClickListener(this);

        { // the defaults, replaced once the profile is known
        Q gender = new Q(110, "", getList(R.array.survey_a_gender), Constants.SurveyOptions.GENDER, "TOGGLE");
        Q pregnant = new Q(101, "", getList(R.array.survey_a_yes_no), Constants.SurveyOptions.YES_NO, "TOGGLE","NO");
        Q physicalActivity = new Q(113, "", getList(R.array.survey_a_physical), Constants.SurveyOptions.PHYSICAL, "RADIO");
        Q loseWeight = new Q(103, "", getList(R.array.survey_a_loose_maintain_weight), Constants.SurveyOptions.YES_NO, "TOGGLE","YES");

        Q dob = new Q(112, "", null, null, "DATE");
        Q height = new Q(114, "", null, null, "UNIT_VALUE", Unit.CM);
        Q currentWeight = new Q(115, "", null, null, "UNIT_VALUE", Unit.KG);

        // This order matches surveyHeadings and the case numbers in showNextQuestion.
        questions.add(gender);
        questions.add(dob);
        questions.add(pregnant);
        questions.add(currentWeight);
        questions.add(height);
        questions.add(physicalActivity);
        questions.add(loseWeight);
        }


        // The eighth heading has no matching entry in questions; it titles the target-weight page
        // reached as step 7.
        surveyHeadings = Arrays.asList(
                getString(R.string.survey_q_gender),
                getString(R.string.survey_q_dob),
                getString(R.string.survey_q_pregnant),
                getString(R.string.survey_q_weight),
                getString(R.string.survey_q_height),
                getString(R.string.survey_q_physical),
                getString(R.string.survey_q_loose_maintain_weight),
                getString(R.string.choose_your_target_weight)
        );

        // Each profile update rebuilds questions with the profile's stored values as preset
        // answers, in the same order as the defaults, then refreshes the plan page and the calorie
        // text.
        sharedViewModel.getProfile().observe(this, profile -> {
            if (profile == null) return;

            ActivePlan activePlan = AppState.getActivePlan();
            // Null when there is no active plan or no BEING_ACTIVE section, which leaves the
            // activity question without a preset.
            String activityLevel = (activePlan == null || activePlan.getBEING_ACTIVE() == null) ? null : activePlan.getBEING_ACTIVE().getActivityLevel();
            binding.tvPersonalizingYourPlan.setText(getString(R.string.thanks_x_one_moment,profile.getFullName()));
            binding.tvPlanTitleWeight.setText(getString(R.string.plan_title_weight,profile.getFullName()));
            binding.tvPlanTitleFood.setText(getString(R.string.plan_title_food,profile.getFullName()));

            Q gender = new Q(110, "", getList(R.array.survey_a_gender),
                    Constants.SurveyOptions.GENDER, "TOGGLE"
                    , profile.getSex()
            );
            Q pregnant = new Q(101, "", getList(R.array.survey_a_yes_no),
                    Constants.SurveyOptions.YES_NO, "TOGGLE","NO"
            );
            Q loseWeight = new Q(101, "", getList(R.array.survey_a_loose_maintain_weight),
                    Constants.SurveyOptions.YES_NO, "TOGGLE","YES"
            );

            Q dob = new Q(112, "", null, null, "DATE",String.valueOf(profile.getDobTimeStamp()));
            Q physicalActivity = new Q(113, "", getList(R.array.survey_a_physical),
                    Constants.SurveyOptions.PHYSICAL, "RADIO", activityLevel
            );

            Q height = new Q(114, "", null, null, "UNIT_VALUE", Unit.CM, String.valueOf(NumberUtil.getInt(profile.getHeightInCM())));

            Q currentWeight = new Q(115, "", null, null, "UNIT_VALUE", Unit.KG, String.valueOf(NumberUtil.getInt(profile.getWeightInKG())));

            // Cleared first so the defaults are replaced rather than appended to.
            questions.clear();
            questions.add(gender);
            questions.add(dob);
            questions.add(pregnant);
            questions.add(currentWeight);
            questions.add(height);
            questions.add(physicalActivity);
            questions.add(loseWeight);

            // The weight section is built only once a positive weight is known, because
            // setupPlanPage reads that weight from the stored profile.
            if (NumberUtil.getInt(profile.getWeight()) > 0) setupPlanPage();
            updateCalories();
        });

        // Any active-plan change triggers a profile reload, which fires the profile observer above
        // and redraws the plan page.
        sharedViewModel.getActivePlan().observe(this, ap -> sharedViewModel.getProfileFromApi(getActivity()));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(new PortionTargetsAdapter(sharedViewModel.getCurrentLoggableReadingList()));
        sharedViewModel.getPortions().observe(this, list -> {
            if (list == null) return;
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        });
        // All three result areas start hidden until the start button or the server reply reveals
        // them.
        hide(binding.survey, binding.lytInEligible, binding.lytPlan);
    }

    /**
     * Fills the weight section of the plan page from AppState's active plan and profile. Without a
     * positive target weight loss the whole section is hidden; when the goal is not below the
     * current weight, only the graph is hidden.
     */
    public void setupPlanPage() {
        ActivePlan activePlan = AppState.getActivePlan();

        if (activePlan != null) {

            if (activePlan.getHealthPlan() != null && activePlan.getHealthPlan().getTargetWeightLoss() != null && activePlan.getHealthPlan().getTargetWeightLoss() > 0) {
                show(binding.lytPlanWeight);

                int weight = NumberUtil.getInt(AppState.getProfile().getWeight());
                // The goal is read in kilograms and is replaced by the raw target value when the
                // profile's weight unit is pounds.
                int goal = NumberUtil.getInt(activePlan.getHealthPlan().getTargetWeightLossInKG());
                if (AppState.getProfile() != null && AppState.getProfile().getWeightUnit().equalsIgnoreCase(UnitHelper.get(Unit.POUNDS))) {
                    goal = NumberUtil.getInt(activePlan.getHealthPlan().getTargetWeightLoss());
                }

                String unit = AppState.getProfile() != null ? AppState.getProfile().getWeightUnit() : Mapper.localize("KG");
                binding.tvWeightGoal.setText(getString(R.string.goal_after_16_weeks,String.valueOf(goal), unit));
                if (weight > goal) {

                    // The curve eases from weight to goal. For weight 90 and goal 80 the points
                    // are (1, 90), (5, 88.5), (11, 81.5) and (16, 80), with each inner point 15
                    // percent of the gap away from its end.
                    List<PointValue> points = new ArrayList<>();
                    points.add(new PointValue(1, weight));
                    points.add(new PointValue(5, weight - (weight - goal) * 0.15f));
                    points.add(new PointValue(11, goal + (weight - goal) * 0.15f));
                    points.add(new PointValue(16, goal));

                    // Two transparent single-point lines sit half a unit above the start and half
                    // a unit below the goal, adding invisible values beyond the curve's range.
                    List<PointValue> upperPoints = new ArrayList<>();
                    upperPoints.add(new PointValue(1, weight + 0.5f));
                    List<PointValue> lowerWeight = new ArrayList<>();
                    lowerWeight.add(new PointValue(16, goal - 0.5f));


                    Line line = new Line(points).setColor(ContextCompat.getColor(getActivity(), R.color.line_chart)).setCubic(true).setHasPoints(false);
                    List<Line> lineList = new ArrayList<>();
                    Line upperLine = new Line(upperPoints).setColor(ContextCompat.getColor(getActivity(), R.color.transparent)).setCubic(true).setHasPoints(false);
                    Line lowerline = new Line(lowerWeight).setColor(ContextCompat.getColor(getActivity(), R.color.transparent)).setCubic(true).setHasPoints(false);

                    lineList.add(line);
                    lineList.add(upperLine);
                    lineList.add(lowerline);
                    LineChartData lineChartData = new LineChartData();
                    lineChartData.setLines(lineList);
                    lineChartData.setAxisXBottom(Axis.generateAxisFromRange(0, 17, 1));
                    // The left axis spans one unit past each end, which is 79 to 91 in the example
                    // above.
                    lineChartData.setAxisYLeft(Axis.generateAxisFromRange(goal - 1, weight + 1, 1));
                    binding.chart.setLineChartData(lineChartData);
                    binding.chart.setInteractive(false);

                } else {
                    hide(binding.lytGraph);
                }

            } else {
                hide(binding.lytPlanWeight);
            }

        }
    }

    /**
     * Swaps the question area for the target-weight page and builds its spinner. The limit must be
     * set before initSpinner, because the recommendation it computes reads ELIGIBLE_LOSS.
     */
    public void showWeightLossQuestions() {
        AnimUtil.hideWithAnimation(getContext(), binding.lytQuestions, R.anim.slide_out_left);
        AnimUtil.showWithAnimation(getContext(), binding.lytWeight.main, R.anim.slide_in_right);
        try {
            // Any failure here, such as a missing unit, is swallowed and leaves the limit
            // unchanged.
            if (UnitHelper.get(plan.getWeightUnit().toLowerCase()).equals(UnitHelper.getId(Unit.POUNDS))) {
                ELIGIBLE_LOSS = 17;
            }
        } catch (Exception e) {
        }
        initSpinner();
    }

    public void hideWeightLossQuestions() {
        AnimUtil.hideWithAnimation(getContext(), binding.lytWeight.main, R.anim.slide_out_left);
        AnimUtil.showWithAnimation(getContext(), binding.lytQuestions, R.anim.slide_in_right);
    }

    /**
     * Lists every whole weight from half the current weight up to the current weight, labels the
     * recommended one, and preselects it.
     */
    private void initSpinner() {
        int totalWeightList = plan.getWeight();
        // For a weight of 90 this lists 45 to 90, which is 46 entries; integer halving of an odd
        // weight such as 91 also starts at 45.
        int initialWeight = totalWeightList / 2;
        final List<String> weight = new ArrayList<>();
        final int smart = getRecommendedWeight(totalWeightList);
        selectedWeight=smart;

        weightIntegerList = new ArrayList<>();

        for (int i = initialWeight; i <= totalWeightList; i++) {
            if (i == smart) {
                weight.add(String.valueOf(i) + getString(R.string.droobi_recommends));
            } else weight.add(String.valueOf(i));
            weightIntegerList.add(i);

        }


        ArrayAdapter dataAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, weight);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.lytWeight.spinner.setAdapter(dataAdapter);

        // Counts the recommended weight's position back from the last entry. With 46 entries and
        // smart 86, 46 - 1 - 4 = 41, and entry 41 is 45 + 41 = 86.
        binding.lytWeight.spinner.setSelection(weight.size() - 1 - (totalWeightList - smart));
        binding.lytWeight.spinner.setOnItemSelectedListener(this);

        // The target-weight input is shown only while the yes option is checked.
        binding.lytWeight.rgAddWeightTarget.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbTargetYes:
                        AnimUtil.showWithAnimation(getContext(), binding.lytWeight.lytTargetWeight);
                        break;
                    default:
                        AnimUtil.hideWithAnimation(getContext(), binding.lytWeight.lytTargetWeight);
                }

            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Maps the position back through weightIntegerList. For a weight of 90 and a choice of 80,
        // the gap of 10 exceeds 8, so the error is shown with the limit and its unit.
        selectedWeight = weightIntegerList.get(i);
        if (plan.getWeight() - selectedWeight > ELIGIBLE_LOSS) {
            binding.lytWeight.tvWeightLossError.setVisibility(View.VISIBLE);
            binding.lytWeight.tvWeightLossError.setText(getString(R.string.for_now_8_kgs,ELIGIBLE_LOSS + " " + Mapper.localize(plan.getWeightUnit().toLowerCase())));
            binding.lytWeight.tvWeightLossErrorDescription.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the messages' space, so the layout does not shift.
            binding.lytWeight.tvWeightLossError.setVisibility(View.INVISIBLE);
            binding.lytWeight.tvWeightLossErrorDescription.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements the callback interface; otherwise it
        // stays null.
        if (context instanceof OnPartialSurveyInteraction)
            mListener = (OnPartialSurveyInteraction) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the progress animation, so no further ticks run after the fragment leaves its
        // activity.
        timer.cancel();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSkip:
                AnalyticsUtils.logEvent("partial_survey_skipped");
                mListener.onSurveySkip();
                break;
            case R.id.btnStartSurvey:
                AnalyticsUtils.logEvent("partial_survey_started");
                mListener.onSurveyStart();
                hide(binding.intro);
                AnimUtil.showWithAnimation(getActivity(), binding.survey);
                // The first question's view becomes the only child of lytQuestions, which
                // getPartialViewForQuestionNo(0) later reads.
                binding.lytQuestions.addView(PartialViewsFactory.get(getActivity(), questions.get(0)));
                binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
                binding.currentPage.setText(getXofY(currentQuestion+1,getTotalQ()));
                break;
            case R.id.btnNextQuestion:
                showNextQuestion();
                break;
            case R.id.btnGotIneligible:
                HomeActivity.start(getActivity(), "COACH");
                break;
            case R.id.btnGotIt:
                hide(binding.lytInEligible);
                hide(binding.lytPlan);
                // Puts the food screen in place before telling the host the survey is complete.
                FragmentHandler.addBaseFragment(getActivity(), FoodFragment.newInstance());
                mListener.onSurveyComplete();
                break;
            case R.id.tvFood3:
                FoodGuideActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
                break;
        }
    }

    /**
     * Only index 0 is ever used, because showNextQuestion removes the previous view before adding
     * the next, which leaves a single child.
     */
    public BasePartialSurveyView getPartialViewForQuestionNo(int no) {
        return ((BasePartialSurveyView) binding.lytQuestions.getChildAt(no));
    }

    /**
     * Stores the shown answer in plan according to currentQuestion and may advance once more to
     * skip a question. It then moves on: while another question remains it swaps in that
     * question's view; after the last one it opens the target-weight page as step 7 if weight loss
     * was chosen, and otherwise submits the plan.
     */
    public void showNextQuestion() {
        hideKeyboard();
        switch (currentQuestion) {
            case 0:
                String gender = getPartialViewForQuestionNo(0).getAnswer().getAnswer();
                plan.setGender(gender);
                break;
            case 1:
                A dobD = getPartialViewForQuestionNo(0).getAnswer();
                // An unanswered date keeps the user on this question; weight and height below
                // behave the same way.
                if (dobD == null) return;
                plan.setDob(Long.valueOf(dobD.getAnswer()));
                canLoseWeight = true;
                // Age in whole 365-day years, ignoring leap days. A birth date 10.9 such years ago
                // gives 10, which rules out weight loss.
                int age = (int) ((System.currentTimeMillis() - plan.getDob()) / (1000l * 60 * 60 * 24 * 365));
                if (age < 11) canLoseWeight = false;
                // the pregnancy question is skipped for minors and males
                if (age < 18 || plan.getGender().equalsIgnoreCase("MALE")) {
                    // This extra step, plus the common advance below, moves from step 1 straight
                    // to step 3.
                    currentQuestion++;
                }
                break;
            case 2:
                boolean pregnantD = getPartialViewForQuestionNo(0).getAnswer().getAnswer().equals("YES");
                plan.setIsPregnant(pregnantD);
                if (pregnantD) canLoseWeight = false;

                break;
            case 3:
                A answeredW = getPartialViewForQuestionNo(0).getAnswer();
                if (answeredW == null) return;
                plan.setWeight(NumberUtil.getInt(answeredW.getAnswer()));
                plan.setWeightUnit(answeredW.getUnit());
                break;
            case 4:
                A heightD = getPartialViewForQuestionNo(0).getAnswer();
                if (heightD == null) return;
                plan.setHeight(NumberUtil.getDouble(heightD.getAnswer()));
                plan.setHeightUnit(heightD.getUnit());
                // Under 15, a body mass index below 25 rules out weight loss; for example, 40 kg
                // at 150 cm gives 40 / 1.5² ≈ 17.8.
                int ageI = (int) ((System.currentTimeMillis() - plan.getDob()) / (1000l * 60 * 60 * 24 * 365));
                if (ageI < 15) {
                    double weight = plan.getWeight();
                    // Pounds are converted to kilograms, and any height unit other than CM is
                    // taken as feet and converted to metres.
                    if (plan.getWeightUnit().equalsIgnoreCase("LBS")) {
                        weight = weight * 0.45359237;
                    }

                    double height = plan.getHeight();
                    if (plan.getHeightUnit().equalsIgnoreCase("CM")) {
                        height = height / 100;
                    } else {
                        height = height * 0.3048;
                    }
                    if (weight / (height * height) < 25) {
                        canLoseWeight = false;
                    }
                }
                break;
            case 5:
                plan.setActivityType(getPartialViewForQuestionNo(0).getAnswer().getAnswer());
                // When weight loss is ruled out, the extra step lands on 6. The advance below then
                // finds no further question and, with looseWeight false, submits without asking
                // about weight loss.
                if (!canLoseWeight) {
                    looseWeight = false;
                    currentQuestion++;
                }
                break;
            case 6:
                wishedWeightLoss = looseWeight = getPartialViewForQuestionNo(0).getAnswer().getAnswer().equals("YES");

                break;
        }

        // Normal advance; from step 5, for example, this moves to 6 and shows the weight-loss
        // question.
        if (currentQuestion + 1 < questions.size()) {
            currentQuestion = currentQuestion + 1;
            binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
            binding.lytQuestions.removeAllViews();
            binding.lytQuestions.addView(PartialViewsFactory.get(getActivity(), questions.get(currentQuestion)));
            binding.progress.setMax(questions.size());
            binding.progress.setProgress(currentQuestion);
            binding.currentPage.setText(getXofY(currentQuestion+1,getTotalQ()));

        } else if (currentQuestion + 1 <= questions.size() && looseWeight) {
            currentQuestion = currentQuestion + 1;
            binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
            showWeightLossQuestions();
            binding.progress.setMax(questions.size());
            binding.progress.setProgress(currentQuestion + 1);
            binding.currentPage.setText(getXofY(currentQuestion+1,getTotalQ()));

        } else {

            // From step 7 neither branch above holds, so the next press lands here and sends
            // selectedWeight as the target.
            if (looseWeight)
                plan.setTargetWeightLoss(selectedWeight);

            // A positive reply shows the plan at once only if the personalizing screen has already
            // gone; otherwise the end of the animation shows it. A negative reply stops the
            // animation and shows the ineligible page.
            sharedViewModel.getNewPlanAvailable().observe(this, b -> {

                if (b != null) {
                    if (b) {
                        sharedViewModel.getActivePlanFromAPI();
                        if (binding.lytPersonalizingPlan.getVisibility() != View.VISIBLE) show(binding.lytPlan);
                        AnalyticsUtils.logEvent("partial_survey_eligible");
                    } else {
                        timer.cancel();
                        hide(binding.lytPersonalizingPlan);
                        show(binding.lytInEligible);
                        AnalyticsUtils.logEvent("partial_survey_ineligible");
                    }

                }

            });



            sharedViewModel.getNewPlan(plan);
            hide(binding.survey, binding.lytInEligible, binding.lytPlan,binding.lytWeight.main);
            show(binding.lytPersonalizingPlan);
            runAnimation();
        }

    }

    /**
     * Seven steps, or eight when the target-weight page follows.
     */
    public int getTotalQ(){
        return (looseWeight)?questions.size()+1 : questions.size();
    }

    /**
     * Animates the personalizing circle from a background timer, posting each update to the UI
     * thread.
     */
    private void runAnimation() {
        binding.circularProgress.setMaxProgress(10000);
        binding.circularProgress.setAnimationEnabled(true);

        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            int i = 50;

            @Override
            public void run() {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // i starts at 50 and grows by 1200 per tick. Once i reaches 5000,
                                // the displayed progress is held at 7500 of 10000. Once i passes
                                // 7000, the timer stops, the personalizing screen hides, and the
                                // plan appears only if the server has already said yes.
                                if (i > 50)
                                    binding.circularProgress.setCurrentProgress(i >= 5000 ? 7500 : i);
                                if (i > 7000) {
                                    timer.cancel();
                                    hide(binding.lytPersonalizingPlan);
                                    if (sharedViewModel.getNewPlanAvailable().getValue() != null && sharedViewModel.getNewPlanAvailable().getValue())
                                        show(binding.lytPlan);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                i = i + 1200;
            }
        };
        // The first tick comes after 500 ms, then one every 1200 ms.
        timer.scheduleAtFixedRate(timerTask, 500, 1200);
    }

    /**
     * Estimates daily calories from the stored profile. The resting rate is 10 × kg + 6.25 × cm −
     * 5 × age, plus 5 for males or minus 161 otherwise, scaled by activity and reduced by a
     * deficit for the planned loss. A male of 80 kg, 180 cm and 30 years gets 1780, or 2136 when
     * sedentary.
     */
    public void updateCalories() {
        try {
            ActivePlan plan = AppState.getActivePlan();
            Profile profile = AppState.getProfile();
            if (profile == null) return;

            double  bmr = 0;
            double  kg = profile.getWeightInKG();
            double  cm = profile.getHeightInCM();

            if ("MALE".equalsIgnoreCase(profile.getGenderConstant())) {
                bmr = ((10 * kg) + (6.25 * cm) - (5 * profile.getAgeYears()) + 5);
            } else {
                bmr = ((10 * kg) + (6.25 * cm) - (5 * profile.getAgeYears()) - 161);
            }

            // An unknown activity name leaves the rate unscaled, while a missing level counts as
            // sedentary.
            if(plan!=null && plan.getBEING_ACTIVE()!=null && plan.getBEING_ACTIVE().getActivityLevel()!=null){
                switch (plan.getBEING_ACTIVE().getActivityLevel()){
                    case "SEDENTARY":
                        bmr = bmr * 1.2;
                        break;
                    case "MODERATELY":
                        bmr = bmr * 1.375;
                        break;
                    case "ACTIVE":
                        bmr = bmr * 1.55;
                        break;
                    default:
                        break;
                }
            }else bmr = bmr * 1.2;

            if (plan != null && plan.getHealthPlan() != null && plan.getHealthPlan().getWeightDifference() != null && plan.getHealthPlan().getWeightDifference() > 0) {

                // Spreads the difference over 16 parts. A difference of 16 gives 1, and 1 × 3500 /
                // 0.5 / 7 = 1000 calories taken off per day.
                double difference = plan.getHealthPlan().getWeightDifference() / 16;
                bmr = bmr - ((difference * 3500) / 0.5 / 7);
            }

            // A non-positive result hides the text; any exception thrown above leaves the views as
            // they were.
            if (bmr > 0) {
                binding.tvCaloriesPerDay.setText(getString(R.string.x_calories_p_day,NumberUtil.format(NumberUtil.getInt(bmr))));
                show(binding.tvCaloriesPerDay, binding.tvFood1);
            } else {
                hide(binding.tvCaloriesPerDay, binding.tvFood1);
            }
        } catch (Exception ignore) {
        }

    }


    @Override
    public void showWaitDialog() {
    }

    @Override
    public void hideWaitDialog() {
    }

    /**
     * Picked up from the host in onAttach; survey start, skip and completion are reported through
     * it.
     */
    public interface OnPartialSurveyInteraction {
        void onSurveyStart();

        void onSurveySkip();

        void onSurveyComplete();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public boolean canGoBack() {
        // Back is allowed only while the survey layout is GONE. Otherwise a confirmation is asked
        // and false is returned.
        boolean starting = binding.survey.getVisibility() == View.GONE;
        if (!starting) areYouSure();
        return starting;
    }

    /**
     * Suggests losing 5 percent, truncated and capped at ELIGIBLE_LOSS. A weight of 90 gives 86,
     * while 200 gives 192 because its 10 exceeds the cap of 8.
     */
    private int getRecommendedWeight(int weight) {
        int val = (int) (weight * 0.05);
        return weight - ((val > ELIGIBLE_LOSS) ? ELIGIBLE_LOSS : val);
    }
}
