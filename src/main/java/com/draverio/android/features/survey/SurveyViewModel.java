/*
 * Drives a paged survey flow. It loads the survey and the user's last submission, tracks the
 * current screen, collects answers from the question views and submits them. onNext and onBack
 * move the zero-based currentPage and skip screens whose questions are all hidden. Moving past the
 * last screen makes setCurrentPage either show the weight step or submit. Answers gathered in
 * onNext fill answerMap and also set the gestational and pregnant flags, which decide whether the
 * weight step appears. Results reach the UI through the LiveData fields, and startLoading and
 * stopLoading bracket each chain of requests.
 */
package com.draverio.android.features.survey;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.api.SurveyServices;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.survey.model.Answer;
import com.draverio.android.features.survey.model.Question;
import com.draverio.android.features.survey.model.Screen;
import com.draverio.android.features.survey.model.SubmitSurveyModel;
import com.draverio.android.features.survey.model.Survey;
import com.draverio.android.features.survey.views.BaseSurveyView;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.model.UserInfo;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.JsonUtil;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyViewModel extends BaseViewModel {

    /**
     * Null until setSurvey is called. setCurrentPage ignores calls while it is null, but onNext
     * and onBack read its screens without a check, so they need a loaded survey.
     */
    Survey survey = null;

    /**
     * Zero-based screen index. It changes only inside setCurrentPage, and only to an index below
     * the screen count.
     */
    int currentPage = 0;

    /**
     * Keyed by question id, so answering a screen again replaces the earlier answer instead of
     * adding a second one.
     */
    Map<Integer, Answer> answerMap = new HashMap<>();

    /**
     * Holds "page,total" with a one-based page; for example, index 2 of 5 screens gives "3,5".
     */
    MutableLiveData<String> mCurrentPage = new MutableLiveData<>();
    MutableLiveData<Survey> mSurvey = new MutableLiveData<>();
    MutableLiveData<Boolean> surveyCompleted = new MutableLiveData<>();
    MutableLiveData<SubmitSurveyModel> lastSurvey = new MutableLiveData<>();
    /**
     * Besides telling the UI to show the weight step, it records that the step was already shown,
     * so the next move past the end submits instead.
     */
    MutableLiveData<Boolean> showWeightView = new MutableLiveData<>();

    int weight;
    String weightUnit;

    boolean weightLossAllowed = true;

    boolean gestational = false, pregnant = false;


    /**
     * Fetches user info with completeSurvey false, so a successful response posts false to
     * surveyCompleted.
     */
    public SurveyViewModel() {
        updateUserInfo(false);

    }

    /**
     * Re-applies the stored page so observers get a page label for the new survey; on a fresh
     * model that label is "1,N".
     */
    public void setSurvey(Survey survey) {
        this.survey = survey;

        mSurvey.setValue(survey);
        setCurrentPage(currentPage);
    }

    /**
     * An index at or past the screen count means the user has left the last screen. The first
     * time, if neither flag blocks it, the weight answer is read and the weight step is shown. On
     * the next such call, or when weight loss is not allowed, the answers are submitted. With a
     * null survey or screen list the call does nothing.
     */
    public void setCurrentPage(int currentPage) {

        if (survey == null || survey.getScreens() == null || currentPage >= survey.getScreens().size()) {
            if (survey != null && survey.getScreens() != null) {  //This means survey is about to complete
                if ((showWeightView.getValue() == null || !showWeightView.getValue()) && isWeightLossAllowed()) { // show weight view
                    updateWeight();
                    setShowWeightView(true);
                } else {
                    submitSurvey(answerMap);
                }
            }

        } else {
            this.currentPage = currentPage;
            mCurrentPage.setValue((currentPage + 1) + "," + survey.getScreens().size());
        }
    }

    /**
     * Picks the answer tagged 3 whose unit is KG or LBS and copies its unit and its text value,
     * converted by NumberUtil. With several matches the last one in HashMap iteration order wins;
     * with none, the previous values stay.
     */
    public void updateWeight() {
        if (answerMap != null) {
            for (Map.Entry<Integer, Answer> answerEntry: answerMap.entrySet()) {
                if (answerEntry.getValue() != null &&
                        answerEntry.getValue().getTagId() != null &&
                        answerEntry.getValue().getTagId() == 3 &&
                        (answerEntry.getValue().getUnit() != null &&
                                (answerEntry.getValue().getUnit().equals("KG") ||
                                answerEntry.getValue().getUnit().equals("LBS")))) {

                    weight = NumberUtil.getInt(answerEntry.getValue().getOtherAnswer());
                    weightUnit = answerEntry.getValue().getUnit();
                }
            }
        }
    }

    public Survey getLatestSurvey() {
        return mSurvey.getValue();
    }

    public void setSurveyCompleted(boolean surveyCompleted) {
        this.surveyCompleted.setValue(surveyCompleted);
    }

    public void setShowWeightView(boolean showWeightView) {
        this.showWeightView.setValue(showWeightView);
    }

    /**
     * Loading stays on through the chained getLastSurveyModelFromApi call, which is what stops it
     * on success.
     */
    public void getSurveyForUser() {
        startLoading();
        Network.getSurveyServices().getSurvey().enqueue(new Callback<Survey>() {
            @Override
            public void onResponse(Call<Survey> call, Response<Survey> response) {

                Survey surveyResponse = response.body();
                if (surveyResponse != null) {
                    // The survey is cached in AppState before it is published, and only then is
                    // the last submitted survey requested.
                    AppState.saveSurvey(surveyResponse);
                    setSurvey(surveyResponse);
                    getLastSurveyModelFromApi();
                } else {
                    stopLoading();
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<Survey> call, Throwable t) {
                // A network failure only hides the loader; no message is shown.
                stopLoading();
            }
        });
    }

    /**
     * Every child of the layout must be a BaseSurveyView, since each is cast without a check. Only
     * visible questions with a valid answer are stored; the others keep whatever answer answerMap
     * already held.
     */
    public void onNext(LinearLayout questionsLayout) {

        for (int i = 0; i < questionsLayout.getChildCount(); i++) {
            BaseSurveyView questionView = (BaseSurveyView) questionsLayout.getChildAt(i);

            if (questionView.getQuestion().isVisible() && questionView.isValidAnswer()) {
                answerMap.put(questionView.getQuestionId(), questionView.getAnswer());
                // Runs for each stored answer, so the flags reflect the latest answers before the
                // next screen is chosen.
                updateSurveyPages(questionView.getQuestion(), questionView.getAnswer());

            }
        }

        // Step size to the next screen with a visible question. Example: on index 1, with screen 2
        // all hidden and screen 3 showing a question, the loop ends with nextPage 2 and lands on
        // 3. If every later screen is hidden, nextPage grows to size minus currentPage, which
        // lands on the screen count and so finishes the survey.
        int nextPage = 1;

        int count = 0;

        for (int j = currentPage + 1; j < survey.getScreens().size(); j++) {

            for (int k = 0; k < survey.getScreens().get(j).getQuestions().size(); k++) {
                if (survey.getScreens().get(j).getQuestions().get(k).isVisible()) {
                    count++;
                }
            }

            if (count > 0) {
                break;
            }

            count = 0;

            nextPage++;
        }

        // On the last screen the step is 1, so the target equals the screen count and
        // setCurrentPage takes its completion branch.
        if (currentPage == survey.getScreens().size()-1) {
            nextPage = 1;
        }

        setCurrentPage(currentPage + nextPage);
    }

    /**
     * Mirror of onNext, walking backwards. The loop stops before screen 0, so screen 0 is never
     * checked; it is reached when every screen between it and the current one is hidden. Example:
     * from index 3 with screens 2 and 1 hidden, nextPage becomes 3 and the target is 0.
     */
    public void onBack() {
        int nextPage = 1;

        int count = 0;  //Total visible questions


        for (int j = currentPage - 1; j > 0; j--) {

            for (int k = 0; k < survey.getScreens().get(j).getQuestions().size(); k++) {
                if (survey.getScreens().get(j).getQuestions().get(k).isVisible()) {
                    count++;
                }
            }

            if (count > 0) {
                break;
            }

            count = 0;

            nextPage++;
        }

        setCurrentPage(currentPage - (currentPage > 0 ? nextPage : 1));
    }

    /**
     * Derives the gestational and pregnant flags from specific questions, matched by tag, RADIO
     * type, option count and English title. Only the first selected option is compared, by its
     * English option title. A question that passes the tag, type and count check but does not pick
     * that option clears the flag. Any exception, such as from a missing title or option list, is
     * swallowed and leaves the flag as it was.
     */
    public void updateSurveyPages(Question question, Answer answer) {

        try {
            if (question.getTagId() != null && question.getTagId() == 8 && "RADIO".equalsIgnoreCase(question.getQuestionType()) && question.getOptions().size() == 5) {
                boolean isGestational = false;

                if (question.getQuestionTitleInEnglish().contains("conditions") && answer.getAnswerOptions() != null && !answer.getAnswerOptions().isEmpty()) {
                    int selectedOption = answer.getAnswerOptions().get(0);

                    for (int k = 0; k < question.getOptions().size(); k++) {
                        if (question.getOptions().get(k).getOptionId() == selectedOption && "Gestational diabetes".equalsIgnoreCase(question.getOptions().get(k).getOptionTitleInEnglish())) {
                            isGestational = true;
                            break;
                        }
                    }
                }

                setGestational(isGestational);
            }


            // getOptions reverses a two-option list whose first title is Yes, so the Yes option is
            // found by its id, not by its position.
            if (question.getTagId() != null && question.getTagId() == 9 && "RADIO".equalsIgnoreCase(question.getQuestionType()) && question.getOptions().size() == 2) {
                boolean isPregnant = false;

                if (question.getQuestionTitleInEnglish().contains("pregnant") && answer.getAnswerOptions() != null && !answer.getAnswerOptions().isEmpty()) {
                    int selectedOption = answer.getAnswerOptions().get(0);

                    for (int k = 0; k < question.getOptions().size(); k++) {
                        if (question.getOptions().get(k).getOptionId() == selectedOption && "Yes".equalsIgnoreCase(question.getOptions().get(k).getOptionTitleInEnglish())) {
                            isPregnant = true;
                            break;
                        }
                    }
                }

                setPregnant(isPregnant);
            }
        } catch (Exception e) {}


    }

    /**
     * Ends the loading started by getSurveyForUser. The body is posted as is, so an error response
     * posts null, the same as a failure does.
     */
    private void getLastSurveyModelFromApi() {

        Network.getSurveyServices().getLastFilledSurvey()
                .enqueue(new Callback<SubmitSurveyModel>() {
                    @Override
                    public void onResponse(Call<SubmitSurveyModel> call, Response<SubmitSurveyModel> response) {
                        stopLoadingWithDelay();
                        SubmitSurveyModel responseObj = response.body();
                        lastSurvey.setValue(responseObj);
                    }

                    @Override
                    public void onFailure(Call<SubmitSurveyModel> call, Throwable t) {
                        stopLoading();
                        lastSurvey.setValue(null);
                        Log.d("FAILED_CALL", t.toString());
                    }
                });
    }

    public void submitSurvey() {
        submitSurvey(answerMap);
    }

    /**
     * The answer order follows HashMap iteration, not question order.
     */
    private void submitSurvey(Map<Integer, Answer> answerMap) {
        List<Answer> answerList = new ArrayList<>(answerMap.values());
        startLoading();
        SurveyServices surveyServices = Network.getSurveyServices();
        SubmitSurveyModel surveyModel = new SubmitSurveyModel(AppState.getPatientId(), survey.getSurveyId(), answerList);
        // The model is turned into JSON first, and that JSON is then stored on the same model, so
        // it is sent along in the request.
        surveyModel.setCurrentSurveyJson(JsonUtil.toJson(surveyModel));
        surveyServices.submitSurvey(surveyModel)
                .enqueue(new Callback<ApiSuccessResponse>() {
                    @Override
                    public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                        ApiSuccessResponse successResponse = response.body();
                        // On success the loader keeps running; updateUserInfo stops it and posts
                        // true to surveyCompleted once the user info arrives.
                        if (successResponse != null && successResponse.getSuccess()) {
                            AppState.setSurveyCompleted(true);
                            updateUserInfo();
                            AnalyticsUtils.logEvent("survey_finished");
                        } else {
                            stopLoading();
                            showMessage(NetworkHelper.getError(response));
                            AnalyticsUtils.logEvent("survey_failed");
                        }

                    }

                    @Override
                    public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                        stopLoading();
                        AnalyticsUtils.logEvent("survey_failed");
                    }
                });
    }

    public void updateUserInfo() {
        updateUserInfo(true);
    }

    /**
     * Does not start loading itself but stops it on any result. surveyCompleted receives
     * completeSurvey only when a user body arrives; an empty body or a failure leaves it
     * untouched. Retrofit on Android runs these callbacks on the main thread, which setValue
     * requires.
     */
    public void updateUserInfo(boolean completeSurvey) {

        Network.getAuthServices().getUserInfo().enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                stopLoading();

                UserInfo userInfo = response.body();

                if (userInfo != null) {
                    AppState.updateUserInfo(userInfo);
                    setSurveyCompleted(completeSurvey);
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                stopLoading();
            }
        });

    }

    /**
     * Computed only from the two flags that updateSurveyPages sets.
     */
    public boolean isWeightLossAllowed() {
        return !isGestational() && !isPregnant();
    }

    public MutableLiveData<String> getCurrentSection() {
        return mCurrentPage;
    }

    public MutableLiveData<SubmitSurveyModel> getLastSurvey() {
        return lastSurvey;
    }

    public MutableLiveData<Boolean> getShowWeightView() {
        return showWeightView;
    }

    public MutableLiveData<Survey> getSurvey() {
        return mSurvey;
    }

    public MutableLiveData<Boolean> getSurveyCompleted() {
        return surveyCompleted;
    }

    public int getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public boolean isGestational() {
        return gestational;
    }

    public boolean isPregnant() {
        return pregnant;
    }

    public void setGestational(boolean gestational) {
        this.gestational = gestational;
    }

    public void setPregnant(boolean pregnant) {
        this.pregnant = pregnant;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setWeightLossAllowed(boolean weightLossAllowed) {
        this.weightLossAllowed = weightLossAllowed;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }
}
