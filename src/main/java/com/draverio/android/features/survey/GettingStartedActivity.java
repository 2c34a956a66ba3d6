/*
 * Shows a welcome screen that greets the user by name and offers to start profile completion or
 * skip it. Creating the screen records GOT_STARTED in preferences. The start button routes by the
 * survey and plan flags, then closes this screen half a second later; not-now marks the survey as
 * seen and closes at once. Back presses are swallowed.
 */
package com.draverio.android.features.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityGettingStartedBinding;
import com.draverio.android.features.myplan.MyPlanActivity;

public class GettingStartedActivity extends BaseActivity implements View.OnClickListener {
    ActivityGettingStartedBinding binding;
    public static void start(Context context) {
        context.startActivity(new Intent(context, GettingStartedActivity.class));
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // No screen-specific view model; the base class is used.
        return (Class<T>) BaseViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If styling the status bar throws, finish() only requests closing, so the rest of
        // onCreate still runs.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } catch (Exception e) {
            finish();
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_getting_started);

        Preferences.update("GOT_STARTED",true);

        // The greeting uses the profile first name when a profile is stored, otherwise the
        // patient's full name from user info. With neither, the layout's own text stays.
        if(AppState.getProfile()!=null){
            binding.tvName.setText(AppState.getProfile().getFirstName());
        }
        else{
            if(AppState.getUserInfo()!=null&&AppState.getUserInfo().getPatient()!=null&&AppState.getUserInfo().getPatient().getFullName()!=null){
                binding.tvName.setText(AppState.getUserInfo().getPatient().getFullName());
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnStart:
                startProfileCompletion();
                finishLate();
                break;
            case R.id.notNow:

                Preferences.update("HAS_SEEN_SURVEY", true);
                finish();
                break;
        }
    }

    /**
     * A skipped survey reopens the survey without its intro. Otherwise the plan screen opens via
     * show when GOT_THE_PLAN is false and via start when it is true.
     */
    public void startProfileCompletion() {
        if (AppState.hasSkippedSurvey()) {
            Survey2Activity.start(this, true);
        } else if (!Preferences.getBoolean("GOT_THE_PLAN")) {
            MyPlanActivity.show(this, true);
        } else {
            MyPlanActivity.start(this);
        }
        setTransition(R.anim.slide_in_right);
    }

    public void finishLate() {
        // The no-argument Handler posts on this thread's looper, so finish runs on the UI thread
        // 500 ms after the next screen was launched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GettingStartedActivity.this.finish();
            }
        }, 500);
    }

    /**
     * Empty body without super, so the back key leaves this screen open.
     */
    @Override
    public void onBackPressed() {

    }
}
