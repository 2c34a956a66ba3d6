/*
 * Shows the question of the day and its result. onCreate binds the layout, starts a countdown to
 * the end of the current day, asks the view model to load the question and observes four LiveData
 * streams. The question stream rebuilds the option list and switches between answer-entry mode
 * (submit button) and result mode (correct answer, explanation, leaderboard link). The stats
 * stream fills the answered count and correct-answer percentage. Submitting stores whether the
 * chosen option is correct before the network call; when the view model confirms the submission, a
 * confetti dialog appears for a correct answer and the question is reloaded.
 */
package com.draverio.android.features.qotd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.databinding.ActivityQotdBinding;
import com.draverio.android.features.leaderboard.LeaderboardActivity;
import com.draverio.android.features.qotd.model.QOTD;
import com.draverio.android.features.qotd.model.QOTDAnswer;
import com.draverio.android.features.qotd.model.QuestionStats;
import com.draverio.android.features.survey.views.QOTPOptionsView;
import com.draverio.android.model.Profile;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.Calendar;
import java.util.List;

public class QOTDActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the chosen option's correctness across the asynchronous submit: onClick sets it just
     * before sending, and the answer-submitted observer reads it and then clears it.
     */
    public boolean isCorrectAnswerSubmitted = false;
    ActivityQotdBinding binding;
    Profile profile;
    QOTPOptionsView optionsView;
    /**
     * Latest non-null question from the view model; the stats observer and the submit handler read
     * it.
     */
    QOTD qotd;

    public static void start(Context context) {
        Intent intent = new Intent(context, QOTDActivity.class);
        context.startActivity(intent);
    }

    QOTDViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qotd);
        // getViewModel yields QOTDViewModel.class, so the provider returns the QOTDViewModel
        // scoped to this activity, which outlives configuration changes.
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        profile = AppState.getProfile();

        // The end of the day comes from the device clock and default time zone.
        binding.countdown.setEndTime(this, DateTimeUtils.getEndOfDay(Calendar.getInstance()).getTime());
        binding.ivClose.setOnClickListener(this);
        // Results come back through LiveData, which gives an observer the latest value once it is
        // active, so starting the load before the observers are registered loses nothing.
        viewModel.getQuestionOfTheDayFromAPI();
        viewModel.getQOTD().observe(this, new Observer<QOTD>() {
            @Override
            public void onChanged(QOTD qotd) {
                if (qotd != null) {
                    QOTDActivity.this.qotd = qotd;
                    // Clearing the container first keeps a reload after submission from stacking a
                    // second options view on the first.
                    binding.options.removeAllViews();
                    optionsView = new QOTPOptionsView(QOTDActivity.this, QOTDActivity.this.qotd);
                    binding.options.addView(optionsView);
                    binding.tvQuestion.setText(qotd.getQuestion().getStatement().localize());
                    // A submitted answer means the user already answered today, so the screen
                    // switches to result mode.
                    if (qotd.getSubmittedAnswer() != null) {
                        hide(binding.btnSubmit);
                        // The loop stops at the first option flagged correct and passes that
                        // option's index, such as 2 for the third option, to getAlphabetOption.
                        for (int i = 0; i < qotd.getQuestion().getOptions().size(); i++) {
                            if (qotd.getQuestion().getOptions().get(i).isCorrect()) {
                                binding.tvCorrectAnswer.setText(getString(R.string.correct_answer) + " " + qotd.getQuestion().getOptions().get(i).getAlphabetOption(i));
                                if (qotd.getQuestion().getOptions().get(i).getExplanation() != null) {
                                    binding.tvExplanation.setText(qotd.getQuestion().getOptions().get(i).getExplanation().localize());
                                }
                                break;
                            }
                        }
                        // The leaderboard link is shown only when the user's answer was correct.
                        if (qotd.isCorrect()) {
                            show(binding.lytGoToLeaderboard);
                        } else {
                            hide(binding.lytGoToLeaderboard);
                        }
                        show(binding.lytCorrectAnswer);
                        binding.labelTimer.setText(R.string.countdown_to_next_question);
                    } else {
                        show(binding.btnSubmit);
                    }
                } else {
                    // A null question means neither the answered-question call nor the
                    // new-question call produced one.
                    binding.tvQuestion.setText(R.string.no_more_questions);
                    hide(binding.btnSubmit);
                }
            }
        });

        // The stats observer below writes the same label from the same sum, so whichever fires
        // last sets the text.
        viewModel.getTotalUserAnswered().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer totalUserAnswered) {
                if (totalUserAnswered != null) {
                    binding.labelAnswered.setText(getString(R.string.answered, totalUserAnswered));
                }
            }
        });

        viewModel.getQuestionStats().observe(this, new Observer<List<QuestionStats>>() {
            @Override
            public void onChanged(List<QuestionStats> questionStatsList) {
                if (questionStatsList != null) {
                    int count = 0;
                    int correctAnswerCount = 0;
                    // Sums every option's count and keeps the count of the option whose id matches
                    // the correct answer. Counts 30, 50 and 20, with 50 correct, give 50 * 100.0 /
                    // 100 = 50.0 for NumberUtil.getRoundInt. The 100.0 makes the division floating
                    // point, so 1 of 3 yields 33.33 rather than 0.
                    for (QuestionStats questionStats : questionStatsList) {
                        count += questionStats.getCount();
                        if (questionStats.getId() == qotd.getCorrectAnswer().getId()) {
                            correctAnswerCount = questionStats.getCount();
                        }
                    }
                    binding.labelAnswered.setText(getString(R.string.answered, count));
                    binding.tvCorrectAnswerPercentage.setText(getString(R.string.x_of_the_participants_got_it_right, NumberUtil.getRoundInt(correctAnswerCount * 100.0 / count)));
                }
            }
        });
        viewModel.getAnswerSubmitted().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean answerSubmitted) {
                // The view model only ever posts true, and only after a successful submit.
                if (answerSubmitted) {
                    if (isCorrectAnswerSubmitted) {
                        show(binding.lytEarnedPoint);
                        showYouEarnedPoints();
                    }
                    // Clearing the flag makes each later submit set it again from its own chosen
                    // option.
                    isCorrectAnswerSubmitted = false;
                    // Reloading lets the question observer redraw the screen from the stored
                    // answer.
                    viewModel.getQuestionOfTheDayFromAPI();
                }
            }
        });
        binding.btnSubmit.setOnClickListener(this);
        binding.lytGoToLeaderboard.setOnClickListener(this);
    }

    /**
     * Builds a dialog whose confetti animation is loaded from a raw resource and plays once
     * decoded. The leaderboard button opens the leaderboard without dismissing the dialog, and the
     * close icon dismisses it. The listeners are attached after show() and work because they are
     * looked up on the inflated view.
     */
    public void showYouEarnedPoints() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.layout_correct_answer, null);
        SimpleDraweeView draweeView = (SimpleDraweeView) v.findViewById(R.id.confetti);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.raw.confettii).build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setAutoPlayAnimations(true).build();
        draweeView.setController(draweeController);
        builder.setView(v);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        v.findViewById(R.id.leaderboardButton).setOnClickListener(view -> LeaderboardActivity.start(QOTDActivity.this));
        v.findViewById(R.id.ivClose).setOnClickListener(view -> {
            alertDialog.dismiss();
        });
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The cast goes through the raw Class because Class<QOTDViewModel> cannot be cast straight
        // to Class<T>; the cast is unchecked.
        return (Class<T>) (Class) QOTDViewModel.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the leaderboard logs the screen again.
        AnalyticsUtils.logScreen(this, "QOTD");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Submitting needs a selected option; with none, only a toast is shown and nothing
                // is sent.
                if (optionsView != null && optionsView.getAnswer() != null) {
                    // Captured here because the submit response does not say whether the answer
                    // was right.
                    isCorrectAnswerSubmitted = optionsView.getAnswer().isCorrect();
                    viewModel.submitAnswer(new QOTDAnswer(qotd.getQuestion().getId(), optionsView.getAnswer().getId()));
                } else {
                    showToast(getString(R.string.please_select_an_option));
                }
                break;
            case R.id.lytGoToLeaderboard:
                LeaderboardActivity.start(this);
                break;
            case R.id.ivClose:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default behaviour, which finishes the activity.
        super.onBackPressed();
    }
}
