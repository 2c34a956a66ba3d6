/*
 * Runs a multi-step weight survey inside one fragment. It shows seven questions one at a time in a
 * container and copies each answer into a plan request. Age, pregnancy and, for children, BMI
 * decide whether the target-weight step is offered, and the finished request goes to the
 * activity-scoped view model. While the server answers, a timer drives a circular progress
 * animation; the plan layout appears once both the animation has ended and the view model reports
 * a new plan, otherwise an ineligible screen replaces it. Profile and active-plan observers
 * prefill the questions, draw a projected weight chart and estimate daily calories.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentWeightSurveyBinding;
import com.draverio.android.factory.PartialViewsFactory;
import com.draverio.android.features.food.FoodGuideActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.myplan.PortionTargetsAdapter;
import com.draverio.android.features.survey.model.partial.A;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.features.survey.views.partial.BasePartialSurveyView;
import com.draverio.android.features.weight.WeightViewModel;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.LoggableReading;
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

/**
 * Acts as the click listener for all its buttons and as the item listener for the target-weight
 * spinner, so both callbacks below dispatch on view id or position.
 */
public class WeightSurveyFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Set in onAttach only when the host activity implements the interface, and cleared in
     * onDetach.
     */
    OnPartialSurveyInteraction mListener;
    /**
     * Activity-scoped view model that carries the profile, active plan, portions and the new-plan
     * result between this fragment and the network calls.
     */
    WeightViewModel sharedViewModel;
    FragmentWeightSurveyBinding binding;
    /**
     * Indexed by currentQuestion: entries 0 to 6 match the seven questions, and entry 7 is the
     * heading for the extra target-weight page.
     */
    List<String> surveyHeadings = new ArrayList<>();
    /**
     * Order matters: showNextQuestion's switch cases 0 to 6 assume gender, date of birth,
     * pregnancy, weight, height, activity, then lose-or-maintain.
     */
    List<Q> questions = new ArrayList<>();
    /**
     * Index of the question on screen; it can reach 7 (one past the last question) when the
     * target-weight page is showing.
     */
    int currentQuestion = 0;
    /**
     * Cleared by age under 11, pregnancy or a child BMI under 25; when false, the lose-or-maintain
     * question is skipped.
     */
    boolean canLoseWeight;
    boolean wishedWeightLoss;
    /**
     * Request object that collects every answer and is handed to getNewPlan when the survey ends.
     */
    PartialPlanRequestModel plan = new PartialPlanRequestModel(4);
    /**
     * True only when the user answered YES to the lose-or-maintain question; it adds the
     * target-weight page and changes the total page count.
     */
    boolean looseWeight;
    /**
     * Target weight chosen in the spinner, preset to the recommended value; sent as the target
     * only when looseWeight is true.
     */
    int selectedWeight;
    /**
     * Parallel to the spinner labels, so a spinner position maps straight back to a whole weight.
     */
    List<Integer> weightIntegerList;
    /**
     * Largest allowed loss in the plan's weight unit; showWeightLossQuestions raises it to 17 when
     * that unit is pounds, and it caps both the recommendation and the error threshold.
     */
    int ELIGIBLE_LOSS = 8;
    /**
     * Replaced by a fresh Timer on each runAnimation call, because a cancelled Timer cannot
     * schedule again; onDetach cancels whichever one is current.
     */
    Timer timer = new Timer();

    public WeightSurveyFragment() {
        // Required empty public constructor
    }


    public static WeightSurveyFragment newInstance() {
        WeightSurveyFragment fragment = new WeightSurveyFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because every later method reads its views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weight_survey, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity rather than the fragment gives this fragment the same view model
        // instance as the rest of the host activity.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(WeightViewModel.class);
        binding.btnStartSurvey.setOnClickListener(this);
        binding.btnSkip.setOnClickListener(this);
        binding.btnNextQuestion.setOnClickListener(this);
        binding.btnGotIneligible.setOnClickListener(this);
        binding.btnGotIt.setOnClickListener(this);
        binding.tvFood3.setOnClickListener(this);
        
        // Default questions without stored answers let the survey start before the profile has
        // loaded; the profile observer replaces them with prefilled copies.
        Q q1 = new Q(110, "", getList(R.array.survey_a_gender), Constants.SurveyOptions.GENDER, "TOGGLE");
        Q q6 = new Q(101, "", getList(R.array.survey_a_yes_no), Constants.SurveyOptions.YES_NO, "TOGGLE", "NO");
        Q q7 = new Q(103, "", getList(R.array.survey_a_loose_maintain_weight), Constants.SurveyOptions.YES_NO, "TOGGLE", "YES");

        Q q2 = new Q(112, "", null, null, "DATE");
        Q q5 = new Q(113, "", getList(R.array.survey_a_physical), Constants.SurveyOptions.PHYSICAL, "RADIO");
        Q q4 = new Q(114, "", null, null, "UNIT_VALUE", Unit.CM);
        Q q3 = new Q(115, "", null, null, "UNIT_VALUE", Unit.KG);
        questions.add(q1);
        questions.add(q2);
        questions.add(q6);
        questions.add(q3);
        questions.add(q4);
        questions.add(q5);
        questions.add(q7);

        // Holds eight headings against seven questions; the last one is only used when the
        // target-weight page is reached.
        surveyHeadings = Arrays.asList(getString(R.string.survey_q_gender),
                getString(R.string.survey_q_dob),
                getString(R.string.survey_q_pregnant),
                getString(R.string.survey_q_weight),
                getString(R.string.survey_q_height),
                getString(R.string.survey_q_physical),
                getString(R.string.survey_q_loose_maintain_weight),
                getString(R.string.choose_your_target_weight));

        sharedViewModel.getProfile().observe(this, new Observer<Profile>() {
            @Override
            public void onChanged(Profile profile) {
                // The questions are rebuilt with the profile's sex, birth timestamp, activity
                // level, height and weight as preset answers; clearing first keeps the list at
                // seven items so the indexes in showNextQuestion stay valid.
                if (profile != null) {
                    ActivePlan activePlanBucket = AppState.getActivePlan();
                    // Falls back to null when there is no active plan or no activity entry, so the
                    // activity question then has no preset.
                    String activityLevel = ((activePlanBucket == null || activePlanBucket.getBEING_ACTIVE() == null) ? null : activePlanBucket.getBEING_ACTIVE().getActivityLevel());
                    binding.tvPersonalizingYourPlan.setText(getString(R.string.thanks_x_one_moment, profile.getFullName()));
                    binding.tvPlanTitleWeight.setText(getString(R.string.plan_title_weight, profile.getFullName()));
                    binding.tvPlanTitleFood.setText(getString(R.string.plan_title_food, profile.getFullName()));

                    Q q1 = new Q(110, "", getList(R.array.survey_a_gender), Constants.SurveyOptions.GENDER, "TOGGLE", profile.getSex());
                    Q q6 = new Q(101, "", getList(R.array.survey_a_yes_no), Constants.SurveyOptions.YES_NO, "TOGGLE", "NO");
                    Q q7 = new Q(101, "", getList(R.array.survey_a_loose_maintain_weight), Constants.SurveyOptions.YES_NO, "TOGGLE", "YES");
                    Q q2 = new Q(112, "", null, null, "DATE", String.valueOf(profile.getDobTimeStamp()));
                    Q q5 = new Q(113, "", getList(R.array.survey_a_physical), Constants.SurveyOptions.PHYSICAL, "RADIO", activityLevel);
                    Q q4 = new Q(114, "", null, null, "UNIT_VALUE", Unit.CM, String.valueOf(NumberUtil.getInt(profile.getHeightInCM())));
                    Q q3 = new Q(115, "", null, null, "UNIT_VALUE", Unit.KG, String.valueOf(NumberUtil.getInt(profile.getWeightInKG())));
                    questions.clear();
                    questions.add(q1);
                    questions.add(q2);

                    questions.add(q6);

                    questions.add(q3);
                    questions.add(q4);

                    questions.add(q5);
                    questions.add(q7);
                    // The plan page is drawn only once the profile holds a positive weight, since
                    // the chart compares that weight with the target.
                    if (NumberUtil.getInt(profile.getWeight()) > 0) {
                        setupPlanPage();
                    }
                    // Calories are recomputed on every profile change because they depend on
                    // weight, height, age and sex.
                    updateCalories();
                }
            }
        });
        sharedViewModel.getActivePlan().observe(this, new Observer<ActivePlan>() {
            @Override
            public void onChanged(ActivePlan activePlan) {
                // Each active-plan update triggers a profile fetch, which in turn can feed the
                // profile observer above and redraw the plan page.
                sharedViewModel.getProfileFromApi(getActivity());
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The portions observer below only calls notifyDataSetChanged and never passes a new list,
        // so the rows show whatever the list given here holds.
        binding.recyclerView.setAdapter(new PortionTargetsAdapter(sharedViewModel.getCurrentLoggableReadingList()));
        sharedViewModel.getPortions().observe(this, new Observer<List<LoggableReading>>() {
            @Override
            public void onChanged(List<LoggableReading> loggableReadings) {
                if (loggableReadings != null) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });


        // Only the intro stays visible at first; the start button reveals the survey.
        hide(binding.survey, binding.lytInEligible, binding.lytPlan);
    }

    /**
     * Fills the plan layout from AppState: the goal text plus a four-point projection chart from
     * the current weight to the target over 16 steps. Without an active plan it returns and
     * changes nothing.
     */
    public void setupPlanPage() {

        ActivePlan activePlan = AppState.getActivePlan();

        if (activePlan == null) {
            return;
        }
        // The weight section is shown only for a positive target; a missing or zero target hides
        // it.
        if (activePlan.getHealthPlan() != null &&
                activePlan.getHealthPlan().getTargetWeightLoss() != null &&
                activePlan.getHealthPlan().getTargetWeightLoss() > 0) {
            show(binding.lytPlanWeight);
            // The current weight comes from the profile in its own unit; the target is taken in KG
            // unless the profile uses pounds, so both sides of the comparison below share one
            // unit.
            int currentWeight = NumberUtil.getInt(AppState.getProfile().getWeight());
            int targetWeight = NumberUtil.getInt(activePlan.getHealthPlan().getTargetWeightLossInKG());

            if (AppState.getProfile()!=null && AppState.getProfile().getWeightUnit().equalsIgnoreCase(UnitHelper.get(Unit.POUNDS))) {
                targetWeight = NumberUtil.getInt(activePlan.getHealthPlan().getTargetWeightLoss());
            }

            String weightUnit = (AppState.getProfile()!=null ? AppState.getProfile().getWeightUnit() : Mapper.localize("KG"));
            binding.tvWeightGoal.setText(getString(R.string.goal_after_16_weeks, String.valueOf(targetWeight),weightUnit ));

            // Example: current 80 and target 72 give a difference of 8, and 15% of that is 1.2, so
            // the points are (1,80), (5,78.8), (11,73.2), (16,72). This makes a cubic curve that
            // falls slowly, then steeply, then levels off.
            if (currentWeight > targetWeight) {
                List<PointValue> pointValues = new ArrayList<>();
                pointValues.add(new PointValue(1, currentWeight));
                pointValues.add(new PointValue(5, currentWeight - (currentWeight - targetWeight) * 0.15f));
                pointValues.add(new PointValue(11, targetWeight + (currentWeight - targetWeight) * 0.15f));
                pointValues.add(new PointValue(16, targetWeight));

                // Transparent single-point lines at 80.5 and 71.5 in the example add no visible
                // stroke but put values just above the start and below the end into the chart
                // data.
                List<PointValue> pointValuesUpper = new ArrayList<>();
                pointValuesUpper.add(new PointValue(1, currentWeight + 0.5f));

                List<PointValue> pointValuesLower = new ArrayList<>();
                pointValuesLower.add(new PointValue(16, targetWeight - 0.5f));

                Line line = new Line(pointValues).setColor(ContextCompat.getColor(getActivity(),R.color.line_chart)).setCubic(true).setHasPoints(false);

                List<Line> lines = new ArrayList<Line>();
                Line lineUpper = new Line(pointValuesUpper).setColor(ContextCompat.getColor(getActivity(),R.color.transparent)).setCubic(true).setHasPoints(false);
                Line lineLower = new Line(pointValuesLower).setColor(ContextCompat.getColor(getActivity(),R.color.transparent)).setCubic(true).setHasPoints(false);
                lines.add(line);
                lines.add(lineUpper);
                lines.add(lineLower);
                LineChartData data = new LineChartData();
                data.setLines(lines);

                Axis axisY, axisX;

                // The x axis runs 0 to 17 so the points at 1 and 16 sit inside it; the y axis
                // spans from one below the target to one above the current weight.
                axisX = Axis.generateAxisFromRange(0, 17, 1);
                axisY = Axis.generateAxisFromRange(targetWeight - 1, currentWeight + 1, 1);
                data.setAxisXBottom(axisX);
                data.setAxisYLeft(axisY);
                binding.chart.setLineChartData(data);
                binding.chart.setInteractive(false);
            } else {
                hide(binding.lytGraph);
            }
        } else {
            hide(binding.lytPlanWeight);
        }

    }

    /**
     * Slides the question container out and the target-weight page in, adjusts the loss cap to the
     * plan's unit, then builds the spinner.
     */
    public void showWeightLossQuestions() {
        AnimUtil.hideWithAnimation(getContext(), binding.lytQuestions, R.anim.slide_out_left);
        AnimUtil.showWithAnimation(getContext(), binding.lytWeight.main, R.anim.slide_in_right);

        try {
            // Any exception here, such as a missing weight unit, is swallowed and leaves the cap
            // at its current value.
            if (UnitHelper.get(plan.getWeightUnit().toLowerCase()).equals(UnitHelper.getId(Unit.POUNDS))) {
                ELIGIBLE_LOSS = 17;
            }
        }catch (Exception ignored){

        }
        initSpinner();
    }

    public void hideWeightLossQuestions() {
        AnimUtil.hideWithAnimation(getContext(), binding.lytWeight.main, R.anim.slide_out_left);
        AnimUtil.showWithAnimation(getContext(), binding.lytQuestions, R.anim.slide_in_right);
    }

    /**
     * Builds the spinner choices as every whole weight from half the entered weight up to the
     * entered weight, and marks the recommended one.
     */
    private void initSpinner() {

        int maxWeight = plan.getWeight();
        // Integer halving: a weight of 91 gives a minimum of 45, so there are 47 choices.
        int minWeight = maxWeight / 2;
        int recommendedWeight = getRecommendedWeight(maxWeight);
        selectedWeight = recommendedWeight;

        List<String> labels = new ArrayList<>();
        weightIntegerList = new ArrayList<>();
        for (int i = minWeight; i <= maxWeight; i++) {
            if (i == recommendedWeight) {
                labels.add(String.valueOf(i) + getString(R.string.droobi_recommends));
            } else {
                labels.add(String.valueOf(i));
            }
            weightIntegerList.add(i);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.lytWeight.spinner.setAdapter(adapter);

        // default to recommended weight
        binding.lytWeight.spinner.setSelection(labels.size() - 1 - (maxWeight - recommendedWeight));
        binding.lytWeight.spinner.setOnItemSelectedListener(this);

        // Answering yes reveals the target-weight section and any other answer hides it; this
        // choice does not change selectedWeight.
        binding.lytWeight.rgAddWeightTarget.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbTargetYes) {
                    AnimUtil.showWithAnimation(getContext(), binding.lytWeight.lytTargetWeight);
                } else {
                    AnimUtil.hideWithAnimation(getContext(), binding.lytWeight.lytTargetWeight);
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Example: weight 90 with the KG cap of 8 and a choice of 80 is a loss of 10, which shows
        // the error; a choice of 82 (loss 8) hides it.
        selectedWeight = weightIntegerList.get(position);
        int weightLoss = plan.getWeight() - selectedWeight;
        if (weightLoss > ELIGIBLE_LOSS) {
            binding.lytWeight.tvWeightLossError.setVisibility(View.VISIBLE);
            binding.lytWeight.tvWeightLossError.setText(getString(R.string.for_now_8_kgs, ELIGIBLE_LOSS +" "+Mapper.localize(plan.getWeightUnit().toLowerCase())));
            binding.lytWeight.tvWeightLossErrorDescription.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the error's space, so the layout does not jump as
            // the selection changes.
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
        // A host that does not implement the interface leaves mListener null, yet the start, skip
        // and got-it clicks call it directly.
        if (context instanceof OnPartialSurveyInteraction) {
            mListener = (OnPartialSurveyInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the progress animation so its tasks no longer post to an activity that is going
        // away.
        timer.cancel();
        mListener = null;
    }


    /**
     * Callbacks the host activity receives when the survey is started, skipped or finished.
     */
    public interface OnPartialSurveyInteraction {
        void onSurveyStart();

        void onSurveySkip();

        void onSurveyComplete();
    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts the survey on question 0: it notifies the host, swaps the intro for the
            // survey and adds the first question's view as the container's only child.
            case R.id.btnStartSurvey:
                AnalyticsUtils.logEvent("partial_survey_started");
                mListener.onSurveyStart();
                hide(binding.intro);
                AnimUtil.showWithAnimation(getActivity(), binding.survey);
                binding.lytQuestions.addView(PartialViewsFactory.get(getActivity(), questions.get(0)));
                binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
                // The page label uses getTotalQ, which counts seven pages until the user opts to
                // lose weight.
                binding.currentPage.setText(getXofY(currentQuestion + 1, getTotalQ()));
                break;
            case R.id.btnSkip:
                // Log
                AnalyticsUtils.logEvent("partial_survey_skipped");
                mListener.onSurveySkip();
                break;
            case R.id.btnNextQuestion:
                showNextQuestion();
                break;
            // The ineligible path leaves the survey by opening the home screen with the "COACH"
            // argument.
            case R.id.btnGotIneligible:
                HomeActivity.start(getActivity(),"COACH");
                break;
            // Closes the finished survey: both result layouts are hidden, FragmentHandler.pop is
            // called, and the host is told the survey is complete.
            case R.id.btnGotIt:
                hide(binding.lytInEligible);
                hide(binding.lytPlan);
                FragmentHandler.pop(getActivity(),WeightSurveyFragment.newInstance());
                mListener.onSurveyComplete();
                break;
            case R.id.tvFood3:
                FoodGuideActivity.start(getActivity());
                setTransition(R.anim.slide_in_right);
                break;
        }
    }

    /**
     * The container holds only the current question's view, because showNextQuestion removes all
     * views before adding the next one, so callers always pass 0.
     */
    public BasePartialSurveyView getPartialViewForQuestionNo(int question) {
        return (BasePartialSurveyView) (binding.lytQuestions.getChildAt(question));
    }

    /**
     * Saves the answer on screen into plan, updates eligibility, then either shows the next
     * question, opens the target-weight page or submits the plan. Cases 1, 3 and 4 return early on
     * a null answer and leave the user on the same question.
     */
    public void showNextQuestion() {
        hideKeyboard();
        switch (currentQuestion) {
            case 0:
                // Gender must be stored before case 1, which reads it to decide whether to skip
                // the pregnancy question.
                String gender = getPartialViewForQuestionNo(0).getAnswer().getAnswer();
                plan.setGender(gender);
                break;

            case 1:
                A dob = getPartialViewForQuestionNo(0).getAnswer();
                if (dob == null)
                    return;
                plan.setDob(Long.valueOf(dob.getAnswer()));
                canLoseWeight = true;
                // See if eligible
                int age = (int) ((System.currentTimeMillis() - plan.getDob()) / (1000L * 60 * 60 * 24 * 365));
                // If < 11, not eligible
                if (age < 11) {
                    canLoseWeight = false;
                }
                // The pregnancy question is only asked to adults who are not male
                if (age < 18 || plan.getGender().equalsIgnoreCase("MALE")) {
                    // This extra increment, combined with the one after the switch, jumps from
                    // date of birth straight to the weight question.
                    currentQuestion++;
                }
                break;

            case 2:
                boolean isPregnant = getPartialViewForQuestionNo(0).getAnswer().getAnswer().equals("YES");
                plan.setIsPregnant(isPregnant);
                if (isPregnant) {
                    canLoseWeight = false;
                }
                break;


            case 3:
                A weight = getPartialViewForQuestionNo(0).getAnswer();
                if (weight == null)
                    return;
                // The unit is stored with the weight; showWeightLossQuestions and the BMI check
                // below read it.
                plan.setWeight(NumberUtil.getInt(weight.getAnswer()));
                plan.setWeightUnit(weight.getUnit());
                break;
            case 4:
                A height = getPartialViewForQuestionNo(0).getAnswer();
                if (height == null)
                    return;
                plan.setHeight(NumberUtil.getDouble(height.getAnswer()));
                plan.setHeightUnit(height.getUnit());

                // BMI is checked only for users under 15. Pounds are converted with 0.45359237,
                // and any height unit other than CM is treated as feet (times 0.3048). Example: 50
                // kg and 160 cm give 50 / 2.56, about 19.5, under 25, so weight loss is ruled out.
                int ageToCheckBMI = (int) ((System.currentTimeMillis() - plan.getDob()) / (1000L * 60 * 60 * 24 * 365));
                if (ageToCheckBMI < 15) {
                    double heightInMeter;
                    double weightInKGs;
                    weightInKGs = plan.getWeight();
                    if (plan.getWeightUnit().equalsIgnoreCase("LBS")) {
                        weightInKGs = weightInKGs * 0.4535923700;
                    }
                    heightInMeter = plan.getHeight();
                    if (plan.getHeightUnit().equalsIgnoreCase("CM")) {
                        heightInMeter = heightInMeter / 100;
                    } else {
                        heightInMeter = heightInMeter * 0.3048;
                    }
                    double bmi = weightInKGs / (heightInMeter * heightInMeter);
                    if (bmi < 25) {
                        canLoseWeight = false;
                    }
                }
                break;

            case 5:
                plan.setActivityType(getPartialViewForQuestionNo(0).getAnswer().getAnswer());
                // When weight loss is ruled out, looseWeight is forced false and question 6 is
                // skipped; the check after the switch then finds no further question and submits.
                if (!canLoseWeight) {
                    looseWeight = false;
                    currentQuestion = currentQuestion + 1;
                }
                break;

            case 6:
                // wishedWeightLoss keeps a separate copy of this answer.
                looseWeight = getPartialViewForQuestionNo(0).getAnswer().getAnswer().equals("YES");
                wishedWeightLoss = looseWeight;
                break;
        }

        // With seven questions, this branch covers moving from question 0 up to question 6.
        if (currentQuestion + 1 < questions.size()) {
            currentQuestion++;
            binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
            binding.lytQuestions.removeAllViews();
            binding.lytQuestions.addView(PartialViewsFactory.get(getActivity(), questions.get(currentQuestion)));
            binding.progress.setMax(questions.size());
            binding.progress.setProgress(currentQuestion);
            binding.currentPage.setText(getXofY(currentQuestion + 1, getTotalQ()));
        } else if (currentQuestion + 1 <= questions.size() && looseWeight) {
            currentQuestion++;
            binding.currentQuestion.setText(surveyHeadings.get(currentQuestion));
            showWeightLossQuestions();
            binding.progress.setMax(questions.size());
            // The progress bar's maximum stays seven here, so progress 8 is above the maximum.
            binding.progress.setProgress(currentQuestion + 1);
            binding.currentPage.setText(getXofY(currentQuestion + 1, getTotalQ()));
        } else {
            if (looseWeight)
                plan.setTargetWeightLoss(selectedWeight);
            // The result can arrive before or after the animation. If the animation has already
            // ended, the plan is shown here; otherwise runAnimation shows it when it finishes.
            sharedViewModel.getNewPlanAvailable().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isPlanCreated) {
                    if (isPlanCreated != null) {
                        if (isPlanCreated) {
                            if (animationEnded) show(binding.lytPlan);
                            // Fetching the active plan triggers the profile refresh that redraws
                            // the plan page and calories.
                            sharedViewModel.getActivePlanFromAPI();
                            AnalyticsUtils.logEvent("partial_survey_eligible");
                        } else {
                            // On an ineligible result, the animation is stopped early so it cannot
                            // reveal the plan layout.
                            timer.cancel();
                            hide(binding.lytPersonalizingPlan);
                            show(binding.lytInEligible);
                            AnalyticsUtils.logEvent("partial_survey_ineligible");
                        }
                    }
                }
            });
            sharedViewModel.getNewPlan(plan);
            hide(binding.survey, binding.lytInEligible, binding.lytPlan, binding.lytWeight.main);
            show(binding.lytPersonalizingPlan);
            runAnimation();
        }
    }

    /**
     * Counts seven pages, or eight once the user chose to lose weight and the target-weight page
     * is added.
     */
    public int getTotalQ() {
        return looseWeight ? questions.size() + 1 : questions.size();
    }

    /**
     * Set by the timer when the animation finishes; the new-plan observer reads it to decide
     * whether to show the plan right away.
     */
    private boolean animationEnded = false;

    /**
     * Drives the circular progress with a timer that starts after 500 ms and ticks every 1200 ms,
     * adding 1200 to a counter that starts at 50. Readings of 5000 or more are drawn as 7500,
     * three quarters of the 10000 maximum. The counter passes 7000 (at 7250) on about the sixth or
     * seventh tick, and then the animation ends.
     */
    private void runAnimation() {
        animationEnded = false;
        binding.circularProgress.setMaxProgress(10000);
        binding.circularProgress.setAnimationEnabled(true);
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {

            int progress = 50;

            @Override
            public void run() {

                // The timer thread may outlive the activity, so each tick only posts to the UI
                // thread while an activity is attached.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The runnable reads progress later on the main thread, so the
                                // value it sees may already include the increment made after
                                // posting.
                                if (progress > 50) {
                                    binding.circularProgress.setCurrentProgress(progress >= 5000 ? 7500 : progress);
                                }
                                if (progress > 7000) {
                                    timer.cancel();
                                    animationEnded = true;
                                    hide(binding.lytPersonalizingPlan);
                                    // The plan layout is shown here if the server has already
                                    // reported a new plan. An ineligible result has already
                                    // cancelled this timer.
                                    if (sharedViewModel.getNewPlanAvailable().getValue() != null && sharedViewModel.getNewPlanAvailable().getValue()) {
                                        show(binding.lytPlan);
                                    }
                                }

                            } catch (Exception ignored) {
                            }
                        }
                    });
                }

                progress += 1200;
            }
        }, 500, 1200);
    }

    /**
     * Estimates daily calories from the stored profile: 10 per kg plus 6.25 per cm minus 5 per
     * year of age, then plus 5 for MALE or minus 161 otherwise. Example: male, 80 kg, 180 cm, 30
     * years gives 800 + 1125 - 150 + 5 = 1780.
     */
    public void updateCalories() {
        try{
            ActivePlan activePlan = AppState.getActivePlan();
            Profile profile = AppState.getProfile();
            if (profile != null) {
                double calories;
                if ("MALE".equalsIgnoreCase(profile.getGenderConstant())) {
                    calories = (10 * profile.getWeightInKG()) + (6.25 * profile.getHeightInCM())
                            - (5 * profile.getAgeYears()) + 5;
                } else {
                    calories = (10 * profile.getWeightInKG()) + (6.25 * profile.getHeightInCM())
                            - (5 * profile.getAgeYears()) - 161;
                }
                // Multiply it with factor according to level of activity
                double factor = 1.2;
                // A missing plan or activity level counts as sedentary (1.2), while an
                // unrecognised level uses 1, so the example's 1780 becomes 2136 when sedentary and
                // stays 1780 when the level is unknown.
                if (activePlan == null || activePlan.getBEING_ACTIVE() == null || activePlan.getBEING_ACTIVE().getActivityLevel() == null) {
                   factor = 1.2;
                } else {
                    String activityLevel = activePlan.getBEING_ACTIVE().getActivityLevel();
                    switch (activityLevel) {
                        case "SEDENTARY":
                            factor = 1.2;
                            break;
                        case "MODERATELY":
                            factor = 1.375;
                            break;
                        case "ACTIVE":
                            factor = 1.55;
                            break;
                        default:
                            // unknown activity level leaves the calories unscaled
                            factor = 1;
                            break;
                    }
                }
                calories = calories * factor;

                if (activePlan!=null && activePlan.getHealthPlan() != null && activePlan.getHealthPlan().getWeightDifference() != null && activePlan.getHealthPlan().getWeightDifference() > 0) {
                    // The weight difference is spread over 16 weeks, and each weekly unit costs
                    // 3500 / 0.5 / 7 = 1000 calories a day. A difference of 16 gives a loss of 1
                    // and takes 1000 off, turning 2136 into 1136.
                    double loss = activePlan.getHealthPlan().getWeightDifference() / 16;
                    double calPerDayDecrease = (loss * 3500) / 0.5 / 7;
                    calories -= calPerDayDecrease;
                }

                // A zero or negative result hides the calorie line and its food text instead of
                // showing a meaningless number.
                if (calories > 0) {
                    binding.tvCaloriesPerDay.setText(getString(R.string.x_calories_p_day, NumberUtil.format(NumberUtil.getInt(calories))));
                    show(binding.tvCaloriesPerDay, binding.tvFood1);
                } else {
                    hide(binding.tvCaloriesPerDay, binding.tvFood1);
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * While the survey is visible, back asks for confirmation and returns false; once the survey
     * is gone, it returns true.
     */
    @Override
    public boolean canGoBack() {
        boolean surveyHidden = binding.survey.getVisibility() == View.GONE;
        if (!surveyHidden) {
            areYouSure();
        }
        return surveyHidden;
    }

    /**
     * Recommends losing 5% of the weight, rounded down, capped at ELIGIBLE_LOSS. Example: 90 gives
     * 86; 200 with the KG cap of 8 gives 192, and with the pounds cap of 17 gives 190.
     */
    private int getRecommendedWeight(int currentWeight) {
        int fivePercentWeight = (int) (currentWeight * .05);
        return currentWeight - (fivePercentWeight > ELIGIBLE_LOSS ? ELIGIBLE_LOSS : fivePercentWeight);
    }
}
