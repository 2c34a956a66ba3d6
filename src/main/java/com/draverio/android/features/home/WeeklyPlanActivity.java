/*
 * Shows the patient's current weekly plan and lets a patient with no recorded diabetes type answer
 * that question to request a new plan. onCreate binds the layout, gets the view model and observes
 * its plan and weekly-stats LiveData, whose callbacks show or hide layout sections and fill in
 * text; onClick handles the four buttons. The btnNext path sends the answer through the view
 * model, which reloads profile, plan and stats, so the same observers redraw the screen for the
 * new profile.
 */
package com.draverio.android.features.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityWeeklyPlanBinding;
import com.draverio.android.factory.PartialViewsFactory;
import com.draverio.android.features.survey.Survey2Activity;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.features.survey.model.partial.Q;
import com.draverio.android.features.survey.views.partial.BasePartialSurveyView;
import com.draverio.android.model.CurrentPatientPlan;
import com.draverio.android.model.WeeklyLessonDetail;
import com.draverio.android.model.WeeklyStats;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;

import java.util.Arrays;

public class WeeklyPlanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that both start methods pass to startActivityForResult, so the caller can match
     * this screen's result in onActivityResult.
     */
    public static final int RESULT = 3443;
    ActivityWeeklyPlanBinding binding;
    WeeklyPlanViewModel viewModel;
    /**
     * Read from the HIDE_BUTTON extra in onCreate; when true, btnContinue is hidden, so this
     * screen cannot record the week number.
     */
    boolean fromDrawer = false;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, WeeklyPlanActivity.class), RESULT);
    }

    /**
     * Puts fromDrawer under the HIDE_BUTTON key; the one-argument start sends no extra, which
     * onCreate reads as false.
     */
    public static void start(Activity activity, boolean fromDrawer) {
        Intent i = new Intent(activity, WeeklyPlanActivity.class);
        i.putExtra("HIDE_BUTTON", fromDrawer);
        activity.startActivityForResult(i, RESULT);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the configuration from LocaleManager before the activity
        // uses it, so strings such as the week title resolve in that locale.
        super.attachBaseContext(LocaleManager.updateConfig(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weekly_plan);
        // getViewModel supplies WeeklyPlanViewModel, whose constructor starts both network
        // requests, so the observers below get data once those requests finish.
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        fromDrawer = getIntent().getBooleanExtra("HIDE_BUTTON", false);

        viewModel.getWeeklyStats().observe(this, new Observer<WeeklyStats>() {
            @Override
            public void onChanged(WeeklyStats weeklyStats) {
                if (weeklyStats != null) {
                    // Any exception while filling these rows is swallowed, and the rows already
                    // set stay as they are.
                    try {
                        // The activity-minutes figure is the steps target divided by 100 with
                        // integer division, e.g. 7500 gives 75, while any target under 100 gives 0
                        // and hides the whole row.
                        if (AppState.getStepsTarget() / 100 > 0) {
                            binding.tvNoOfActivityMinutes.setText(String.valueOf(AppState.getStepsTarget() / 100));
                        } else {
                            hide(binding.lytActivityMinutes);
                        }
                        // A missing BGL entry or a target of 0 hides both the BGL and the BP rows
                        // together.
                        if (weeklyStats.getBgl() != null && weeklyStats.getBgl().getTarget() != 0) {
                            binding.tvNoOfBGLReadings.setText(String.valueOf(weeklyStats.getBgl().getTarget()));
                        } else {
                            hide(binding.lytBGLReadings);
                            hide(binding.lytBPReadings);
                        }
                        if (weeklyStats.getLesson() != null) {
                            binding.tvLessonTitle.setText(weeklyStats.getLesson().getTitle());
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

        viewModel.getPlan().observe(this, new Observer<CurrentPatientPlan>() {
            @Override
            public void onChanged(CurrentPatientPlan plan) {
                if (plan != null) {
                    // Checked again on every plan update, so after btnNext saves a new profile in
                    // AppState the question view gives way to the plan view when the reloaded plan
                    // arrives.
                    if (StringUtil.isNullOrEmpty(AppState.getProfile().getTypeOfDiabetes())) {
                        hide(binding.lytWithDiabetesView);
                        show(binding.lytWithoutDiabetesView);
                    } else {
                        show(binding.lytWithDiabetesView);
                        hide(binding.lytWithoutDiabetesView);
                    }
                    // Both title views get the same text; the image check below decides which one
                    // is visible.
                    binding.tvTitle.setText(getString(R.string.welcome_to_week_x, String.valueOf(plan.getWeekNumber())));
                    binding.tvTitleWithImage.setText(getString(R.string.welcome_to_week_x, String.valueOf(plan.getWeekNumber())));

                    // Lesson details are looked up from AppState by week number; if they are
                    // missing or have no image, the plain title is shown and the header layout is
                    // hidden.
                    WeeklyLessonDetail lessonDetails = AppState.getLessonDetails(WeeklyPlanActivity.this, plan.getWeekNumber());
                    if (lessonDetails != null) {
                        binding.tvDescription.setText(lessonDetails.getDescription());
                        if (StringUtil.isNullOrEmpty(lessonDetails.getDescription())) {
                            hide(binding.tvDescription);
                        }

                        if (!StringUtil.isNullOrEmpty(lessonDetails.getImage())) {
                            binding.ivHeader.setImageURI(Uri.parse(lessonDetails.getImage()));
                            show(binding.lytTitleWithHeader);
                            hide(binding.tvTitle);
                        } else {
                            hide(binding.lytTitleWithHeader);
                            show(binding.tvTitle);
                        }
                    } else {
                        hide(binding.lytTitleWithHeader);
                        show(binding.tvTitle);
                    }

                    // Until the survey is done, the get-my-plan section replaces the targets, and
                    // btnContinue is restyled with the light background and primary-colour text.
                    if (!AppState.hasCompletedSurvey()) {
                        show(binding.lytGetMyPlan);
                        hide(binding.lytTargets);
                        binding.btnContinue.setBackgroundResource(R.drawable.bg_filled_square_button_light);
                        binding.btnContinue.setTextColor(ContextCompat.getColor(WeeklyPlanActivity.this, R.color.colorPrimary));
                    } else {
                        hide(binding.lytGetMyPlan);
                        show(binding.lytTargets);
                    }
                }
            }
        });

        // Runs once at creation from the stored profile, before any plan arrives; the plan
        // observer makes the same visibility choice later. Only this branch creates diabetesType
        // and attaches the btnNext listener, so onClick reaches the btnNext case only when
        // diabetesType is set.
        if (AppState.getProfile() != null && StringUtil.isNullOrEmpty(AppState.getProfile().getTypeOfDiabetes())) {
            // Builds a radio-style question view with id 102 whose options come from the
            // survey_a_diabetes string array; lytQuestions is cleared first so only this question
            // shows.
            diabetesType = PartialViewsFactory.get(this, new Q(102, "", Arrays.asList(getResources().getStringArray(R.array.survey_a_diabetes)), Constants.SurveyOptions.DIABETES, "RADIO", true));
            binding.lytQuestions.removeAllViews();
            binding.lytQuestions.addView(diabetesType);

            hide(binding.lytWithDiabetesView);
            show(binding.lytWithoutDiabetesView);
            binding.btnNext.setOnClickListener(this);
        } else {
            show(binding.lytWithDiabetesView);
            hide(binding.lytWithoutDiabetesView);
        }

        binding.btnGetYourPlan.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        if (fromDrawer) {
            hide(binding.btnContinue);
        }
        binding.ivClose.setOnClickListener(this);

        // Status bar colouring is wrapped so that any exception from it is ignored and the screen
        // still opens.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkest));
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnContinue) {
            // Records the week number of the plan currently shown, when the plan has loaded.
            CurrentPatientPlan plan = viewModel.getPlan().getValue();
            if (plan != null) {
                // Stored under LAST_SEEN_WEEKLY_PLAN; if no plan has loaded, the screen closes
                // without storing anything.
                Preferences.update("LAST_SEEN_WEEKLY_PLAN", plan.getWeekNumber());
            }
            finish();
        } else if (view.getId() == R.id.btnGetYourPlan) {
            // The survey starts first, and this screen finishes 300 ms later through a Handler on
            // the main thread, after the fade-in transition is set.
            Survey2Activity.start(this);
            setTransition(R.anim.fade_in);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);
        } else if (view.getId() == R.id.btnNext) {
            // Does nothing until an option is chosen: both the answer object and its value must be
            // non-null.
            if (diabetesType.getAnswer() != null && diabetesType.getAnswer().getAnswer() != null) {
                // Only the diabetes type is set on the request; the view model then reloads
                // profile, plan and stats, which drives the observers above.
                PartialPlanRequestModel requestModel = new PartialPlanRequestModel(5);
                requestModel.setDiabetesType(diabetesType.getAnswer().getAnswer());
                viewModel.getNewPlan(requestModel);
            }
        } else if (view.getId() == R.id.ivClose) {
            // Goes through onBackPressed, whose platform handler finishes the activity and so ends
            // in the finish override below.
            onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Every close path here ends in this override, so each exit uses the fade-in and
        // slide-down animations set right after super.finish().
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down);
    }

    /**
     * Null unless onCreate built the diabetes question.
     */
    BasePartialSurveyView diabetesType;

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Unchecked cast so the generic base-class method can return this screen's view model
        // class.
        return (Class<T>) WeeklyPlanViewModel.class;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
