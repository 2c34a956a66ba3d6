package com.draverio.android.features.survey;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentSurveyChatBinding;
import com.draverio.android.factory.ChatSurveyViewsFactory;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.myplan.MyPlanActivity;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.features.survey.views.partial.BaseChatSurveyView;
import com.draverio.android.features.survey.views.partial.BasePartialSurveyView;
import com.draverio.android.features.survey.views.partial.ChatMessageReceivedView;
import com.draverio.android.features.survey.views.partial.ChatMessageView;
import com.draverio.android.model.ActivePlan;
import com.draverio.android.model.Profile;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SurveyChatFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public static SurveyChatFragment newInstance() {
        SurveyChatFragment fragment = new SurveyChatFragment();
        return fragment;
    }

    // Other
    FragmentSurveyChatBinding binding;
    Survey2ViewModel sharedViewModel;

    // Logic
    OnPartialSurveyInteraction mListener;
    Q genderQ, pregnantQ, weightLossQ;
    Q weightQ, heightQ, dobQ, activityQ, diabetesQ;
    List<Q> questions = new ArrayList<>();
    List<BaseChatSurveyView> questionsViews = new ArrayList<>();
    int currentQuestion = 0;
    boolean surveyFlow;

    int ELIGIBLE_LOSS = 8;
    boolean looseWeight;
    List<Integer> weightIntegerList;
    int selectedWeight;

    // Model
    PartialPlanRequestModel plan = new PartialPlanRequestModel();

    // Overrides
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_survey_chat, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(Survey2ViewModel.class);

        genderQ = new Q(100, getString(R.string.survey_q_gender), getList(R.array.survey_a_gender), Constants.SurveyOptions.GENDER, "TOGGLE");
        pregnantQ = new Q(200, getString(R.string.survey_q_pregnant), getList(R.array.survey_a_yes_no), Constants.SurveyOptions.YES_NO, "TOGGLE");
        weightLossQ = new Q(300, getString(R.string.survey_q_loose_maintain_weight), getList(R.array.survey_a_loose_maintain_weight), Constants.SurveyOptions.YES_NO, "TOGGLE");
        weightQ = new Q(400, getString(R.string.please_enter_weight), null, null, "UNIT_VALUE", Unit.KG);
        heightQ = new Q(500, getString(R.string.please_enter_height), null, null, "UNIT_VALUE", Unit.CM);
        dobQ = new Q(600, getString(R.string.survey_q_dob), null, null, "DATE");
        activityQ = new Q(700, getString(R.string.survey_q_physical), getList(R.array.survey_a_physical), Constants.SurveyOptions.PHYSICAL, "RADIO");
        diabetesQ = new Q(800, getString(R.string.survey_q_diabetes), getList(R.array.survey_a_diabetes), Constants.SurveyOptions.DIABETES, "RADIO");

        surveyFlow = getActivity().getIntent().getBooleanExtra("SURVEY_FLOW", true);

        sharedViewModel.getProfile().observe(getViewLifecycleOwner(), new Observer<Profile>() {
            @Override
            public void onChanged(Profile profile) {
                if (profile == null)
                    return;
                ActivePlan plan = AppState.getActivePlan();
                if (plan == null || plan.getBEING_ACTIVE() == null)
                    return;
                plan.getBEING_ACTIVE().getActivityLevel();
            }
        });

        binding.ivBack.setOnClickListener(this);
        binding.btnStartSurvey.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnGoBack.setOnClickListener(this);
        binding.lytWeight.btnDoneWeightTarget.setOnClickListener(this);

        binding.tvTime.setText(DateTimeUtils.formatTime(Calendar.getInstance().getTimeInMillis()));
        binding.tvMessage.setText(getString(R.string.answer_few_questions, AppState.getProfile().getFirstName()));

        sharedViewModel.getNewPlanAvailable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean available) {
                hide(binding.loader);
                if (available != null) {
                    if (available) {
                        sendMessage(binding.surveyCompleted, getString(R.string.thanks_for_filling_in_the_profile, AppState.getProfile().getFirstName()));
                        sendMessage(binding.surveyCompleted, getString(R.string.tap_next_to_connect_devices));
                        show(binding.btnNext);
                        AnalyticsUtils.logEvent("survey_eligible");
                    } else {
                        show(binding.btnGoBack);
                        sendMessage(binding.surveyCompleted, getString(R.string.coach_will_help));
                        AnalyticsUtils.logEvent("survey_ineligible");
                    }
                }
                scrollToBottom();
            }
        });
    }

    public void showWeightLossQuestions() {
        show(binding.lytWeight.main);
        try {
            if (UnitHelper.get(plan.getWeightUnit().toLowerCase()).equals(UnitHelper.getId(Unit.POUNDS)))
                ELIGIBLE_LOSS = 17;
        } catch (Exception ignore) {
        }
        initSpinner();
    }

    public void hideWeightLossQuestions() {
        hide(binding.lytWeight.main);
    }

    private void initSpinner() {
        int currentWeight = plan.getWeight();
        int minWeight = currentWeight / 2;
        int recommendedWeight = getRecommendedWeight(currentWeight);
        selectedWeight = recommendedWeight;
        List<String> weightList = new ArrayList<>();

        weightIntegerList = new ArrayList<>();
        int tempRecommendedWeight = recommendedWeight;
        while (minWeight <= currentWeight) {
            if (minWeight == tempRecommendedWeight)
                weightList.add(String.valueOf(minWeight) + getString(R.string.droobi_recommends));
            else
                weightList.add(String.valueOf(minWeight));
            weightIntegerList.add(minWeight);
            minWeight++;
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, weightList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.lytWeight.spinner.setAdapter(dataAdapter);
        binding.lytWeight.spinner.setSelection(weightList.size() - 1 - (currentWeight - recommendedWeight));
        binding.lytWeight.spinner.setOnItemSelectedListener(this);

        binding.lytWeight.rgAddWeightTarget.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            if (checkedId == R.id.rbTargetYes) {
                AnimUtil.showWithAnimation(getContext(), binding.lytWeight.lytTargetWeight);
            } else {
                AnimUtil.hideWithAnimation(getContext(), binding.lytWeight.lytTargetWeight);
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedWeight = weightIntegerList.get(position);
        if (plan.getWeight() - selectedWeight > ELIGIBLE_LOSS) {
            binding.lytWeight.tvWeightLossError.setVisibility(View.VISIBLE);
            binding.lytWeight.tvWeightLossError.setText(getString(R.string.for_now_8_kgs_survey_chat, ELIGIBLE_LOSS + " " +
                    Mapper.localize(plan.getWeightUnit().toLowerCase())));
        } else {
            binding.lytWeight.tvWeightLossError.setVisibility(View.GONE);
        }
        scrollToBottom();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnPartialSurveyInteraction)
            mListener = (OnPartialSurveyInteraction) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void startSurvey() {
        binding.btnStartSurvey.setOnClickListener(null);
        mListener.onSurveyStart();
        AnimUtil.showWithAnimation(getActivity(), binding.survey);
        addAnswer(getString(R.string.great));
        addQuestion(genderQ);
    }

    public BaseChatSurveyView setupQuestion(Q question) {
        BaseChatSurveyView v = ChatSurveyViewsFactory.get(getActivity(), question);
        if (v == null)
            return null;

        v.setOnSelectListener(new BaseChatSurveyView.OnOptionInteraction() {
            @Override
            public void onSelect(Q question, String code, String value) {
                removeFutureViews(question);
                addAnswer(value);
                switch (question.getQuestionId()) {
                    case 100:
                        if (code.equals("MALE")) {
                            addQuestion(weightLossQ);
                            plan.setIsPregnant(false);
                        } else {
                            addQuestion(pregnantQ);
                        }
                        plan.setGender(code);
                        break;
                    case 200:
                        if (code.equals("YES")) {
                            looseWeight = false;
                            addQuestion(weightQ);
                        } else {
                            addQuestion(weightLossQ);
                        }
                        plan.setIsPregnant(code.equals("YES"));
                        break;
                    case 300:
                        looseWeight = code.equals("YES");
                        addQuestion(weightQ);
                        break;
                    case 400:
                        String[] split = code.split(":");
                        plan.setWeight(NumberUtil.getInt(split[0]));
                        plan.setWeightUnit(split[1]);
                        addQuestion(heightQ);
                        break;
                    case 500:
                        split = code.split(":");
                        plan.setHeight(NumberUtil.getDouble(split[0]));
                        plan.setHeightUnit(split[1]);
                        addQuestion(dobQ);
                        break;
                    case 600:
                        plan.setDob(Long.valueOf(code));
                        addQuestion(activityQ);
                        break;
                    case 700:
                        plan.setActivityType(code);
                        addQuestion(diabetesQ);
                        break;
                    case 800:
                        plan.setDiabetesType(code);
                        if (looseWeight)
                            showWeightLossQuestions();
                        else
                            submitSurvey();
                        break;
                    default:
                        break;
                }
                scrollToBottom();
            }
        });
        return v;
    }

    public void addQuestion(Q question) {
        BaseChatSurveyView v = setupQuestion(question);
        binding.survey.addView(v);
    }

    public void addAnswer(String answer) {
        ChatMessageView v = new ChatMessageView(getActivity(), answer);
        binding.survey.addView(v);
    }

    public void sendMessage(ViewGroup structure, String message) {
        ChatMessageReceivedView v = new ChatMessageReceivedView(getActivity(), message);
        structure.addView(v);
    }

    public void scrollToBottom() {
        binding.scrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        hideKeyboard();
    }

    public void removeFutureViews(Q question) {
        Integer index = null;
        for (int i = 0; i < binding.survey.getChildCount(); i++) {
            View child = binding.survey.getChildAt(i);
            if (!(child instanceof BaseChatSurveyView))
                continue;
            BaseChatSurveyView _view = (BaseChatSurveyView) child;
            if (_view.getQuestionId() == question.getQuestionId()) {
                index = (i + 1);
                break;
            }
        }
        if (index != null) {
            if (index < binding.survey.getChildCount()) {
                hideWeightLossQuestions();
                hideCompleteSurveyViews();
            }
            while (index < binding.survey.getChildCount()) {
                binding.survey.removeViewAt(index);
            }
        }
    }

    public void submitSurvey() {
        show(binding.loader);
        sendMessage(binding.surveyCompleted, getString(R.string.and_thats_all));
        sharedViewModel.getNewPlan(plan);
        scrollToBottom();
    }

    public void hideCompleteSurveyViews() {
        for (int i = 0; i < binding.surveyCompleted.getChildCount(); i++) {
            if (binding.surveyCompleted.getChildAt(i) instanceof ChatMessageReceivedView) {
                binding.surveyCompleted.removeViewAt(i--);
            }
        }
        hide(binding.loader, binding.btnNext, binding.btnGoBack);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSkip:
                AnalyticsUtils.logEvent("survey_skipped");
                mListener.onSurveySkip();
                break;
            case R.id.btnDoneWeightTarget:
                plan.setTargetWeightLoss(selectedWeight);
                submitSurvey();
                break;
            case R.id.btnStartSurvey:
                startSurvey();
                AnalyticsUtils.logEvent("survey_started");
                break;
            case R.id.btnNext:
                MyPlanActivity.show(getActivity(), surveyFlow);
                new Handler().postDelayed(() -> getActivity().finish(), 500);
                break;
            case R.id.btnGoBack:
                HomeActivity.start(getActivity(), "COACH");
                break;
            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void hideWaitDialog() {

    }

    @Override
    public void showWaitDialog() {

    }

    public BasePartialSurveyView getPartialViewForQuestionNo(int currentQuestion) {
        return (BasePartialSurveyView) binding.survey.getChildAt(currentQuestion);
    }

    public int getTotalQ() {
        int total = questions.size();
        if (looseWeight)
            return total + 1;
        return total;
    }

    @Override
    public boolean canGoBack() {
        boolean skipAllowed = binding.survey.getVisibility() == View.GONE;
        if (skipAllowed)
            return true;
        else
            areYouSure();
        return false;
    }

    private int getRecommendedWeight(int weight) {
        int recommendedReduction = (int) (0.05 * weight);
        int finalRecommendation = recommendedReduction > ELIGIBLE_LOSS ? ELIGIBLE_LOSS : recommendedReduction;
        return weight - finalRecommendation;
    }

    public interface OnPartialSurveyInteraction {
        void onSurveyComplete();

        void onSurveyStart();

        void onSurveySkip();
    }
}
