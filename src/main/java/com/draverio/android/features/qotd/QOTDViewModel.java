/*
 * Loads today's question with a fallback, fetches per-option answer statistics and submits
 * answers, publishing each result through LiveData that the activity observes.
 * getQuestionOfTheDayFromAPI first asks for the question already answered for today's date. If
 * that returns no question or fails, getNewQuestion fetches an unanswered one and wraps it in a
 * QOTD. Each time a question is published, its id goes to getTotalUserAnswered, which publishes
 * the total and the per-option list. Callbacks call setValue directly, which relies on Retrofit
 * delivering Android callbacks on the main thread.
 */
package com.draverio.android.features.qotd;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.draverio.android.base.BaseViewModel;
import com.draverio.android.features.qotd.model.QOTD;
import com.draverio.android.features.qotd.model.QOTDAnswer;
import com.draverio.android.features.qotd.model.QuestionStats;
import com.draverio.android.model.ApiSuccessResponse;
import com.draverio.android.network.Network;
import com.draverio.android.network.NetworkHelper;
import com.draverio.android.utils.DateTimeUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QOTDViewModel extends BaseViewModel {
    /**
     * A null value here tells the activity that no question is available.
     */
    private final MutableLiveData<QOTD> mQOTD = new MutableLiveData<>();
    private final MutableLiveData<Integer> mTotalUserAnswered = new MutableLiveData<>();
    private final MutableLiveData<List<QuestionStats>> mQuestionStats = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mAnswerSubmitted = new MutableLiveData<>();

    public void getQuestionOfTheDayFromAPI() {
        // This loading state is stopped when this call completes, and again when the stats call
        // completes.
        startLoading();
        // Today's date comes from the device clock, formatted as yyyy-MM-dd.
        Network.getPatientServices().getLastAnsweredQuestion(DateTimeUtils.formatDateEnglish(System.currentTimeMillis(), "yyyy-MM-dd")).enqueue(new Callback<QOTD>() {
            @Override
            public void onResponse(Call<QOTD> call, Response<QOTD> response) {
                stopLoading();
                QOTD qotd = response.body();
                // response.body() is null for non-2xx responses, so an error status also falls
                // through to getNewQuestion.
                if (qotd != null && qotd.getQuestion() != null) {
                    setmQOTD(qotd);
                    getTotalUserAnswered(qotd.getQuestion().getId());
                } else {
                    getNewQuestion();
                }
            }

            @Override
            public void onFailure(Call<QOTD> call, Throwable t) {
                stopLoading();
                getNewQuestion();
            }
        });
    }

    public void getNewQuestion() {
        Network.getPatientServices().getQOTD(DateTimeUtils.formatDateEnglish(System.currentTimeMillis(), "yyyy-MM-dd")).enqueue(new Callback<QOTD.Question>() {
            @Override
            public void onResponse(Call<QOTD.Question> call, Response<QOTD.Question> response) {
                QOTD.Question question = response.body();
                if (question != null) {
                    // The bare question is wrapped so the activity receives the same QOTD type
                    // from either path.
                    setmQOTD(new QOTD(question));
                    getTotalUserAnswered(question.getId());
                } else {
                    // Publishing null makes the activity show its no-more-questions text and hide
                    // the submit button.
                    setmQOTD(null);
                }
            }

            @Override
            public void onFailure(Call<QOTD.Question> call, Throwable t) {
                // On failure the message is shown and mQOTD is left unchanged.
                Log.d("QOTD", t.toString());
                showMessage(t.toString());
            }
        });
    }

    private void setmQOTD(QOTD qotd) {
        this.mQOTD.setValue(qotd);
    }

    public void submitAnswer(QOTDAnswer qotdAnswer) {
        Network.getPatientServices().submitAnswerForQOTD(qotdAnswer).enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ApiSuccessResponse apiSuccessResponse = response.body();
                if (apiSuccessResponse != null) {
                    // Error responses publish nothing here; NetworkHelper turns them into a
                    // message instead.
                    mAnswerSubmitted.setValue(true);
                } else {
                    showMessage(NetworkHelper.getError(response));
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                Log.d("QOTD", t.toString());
                showMessage(t.toString());
            }
        });
    }

    /**
     * Adds the counts of all options, so counts 3, 5 and 2 publish a total of 10, and then
     * publishes the list itself. A null or empty list publishes nothing, so the activity keeps its
     * earlier labels.
     */
    public void getTotalUserAnswered(int questionId) {
        Network.getPatientServices().getQuestionStats(questionId).enqueue(new Callback<List<QuestionStats>>() {
            @Override
            public void onResponse(Call<List<QuestionStats>> call, Response<List<QuestionStats>> response) {
                stopLoading();
                List<QuestionStats> questionStats = response.body();
                if (questionStats != null && questionStats.size() > 0) {
                    int totalAnswered = 0;
                    for (QuestionStats s : questionStats) {
                        totalAnswered += s.getCount();
                    }
                    mTotalUserAnswered.setValue(totalAnswered);
                    mQuestionStats.setValue(questionStats);
                }
            }

            @Override
            public void onFailure(Call<List<QuestionStats>> call, Throwable t) {
                stopLoading();
            }
        });
    }

    /**
     * These getters return the mutable instances; the activity only observes them.
     */
    public MutableLiveData<Boolean> getAnswerSubmitted() {
        return mAnswerSubmitted;
    }

    public MutableLiveData<QOTD> getQOTD() {
        return mQOTD;
    }

    public MutableLiveData<List<QuestionStats>> getQuestionStats() {
        return mQuestionStats;
    }

    public MutableLiveData<Integer> getTotalUserAnswered() {
        return mTotalUserAnswered;
    }
}
