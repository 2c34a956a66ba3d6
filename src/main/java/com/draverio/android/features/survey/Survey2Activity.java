/*
 * Hosts the survey, choosing a chat-style or form-style fragment from the remote "survey_mode"
 * setting, and may open an intro screen over it. Both start methods mark HAS_SEEN_SURVEY before
 * launching, so the flag is set even if the survey is never finished. The fragments' start,
 * complete and skip callbacks arrive here and do nothing.
 */
package com.draverio.android.features.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.databinding.ActivitySurvey2Binding;
import com.draverio.android.utils.FragmentHandler;

public class Survey2Activity extends ToolbarActivity implements Survey2Fragment.OnPartialSurveyInteraction, SurveyChatFragment.OnPartialSurveyInteraction {

    ActivitySurvey2Binding binding;
    Survey2ViewModel viewModel;


    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) Survey2ViewModel.class;
    }

    public static void start(Context context) {
        Preferences.update("HAS_SEEN_SURVEY", true);
        context.startActivity(new Intent(context, Survey2Activity.class));
    }
    /**
     * skipIntro travels as the SKIP_INTRO extra that onCreate reads.
     */
    public static void start(Context context, boolean skipIntro) {
        Preferences.update("HAS_SEEN_SURVEY", true);
        Intent i=new Intent(context, Survey2Activity.class);
        i.putExtra("SKIP_INTRO",skipIntro);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_survey_2);

        // Scoped to this activity, so the view model and its constructor's profile fetch survive
        // rotation instead of repeating.
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);

        // Any casing of "CHAT" picks the chat fragment, which also hides the toolbar. Every other
        // value, including an empty one, gets the form. getString must not return null here.
        if(RemotePrefs.getString("survey_mode").equalsIgnoreCase("CHAT")){
            FragmentHandler.addBaseFragment(this, SurveyChatFragment.newInstance());
            hide(binding.toolbar.getRoot());
        }
        else{
            FragmentHandler.addBaseFragment(this, Survey2Fragment.newInstance());
        }


        // On first creation the intro opens on top of the survey unless SKIP_INTRO is true. A
        // missing extra counts as false.
        if(savedInstanceState == null && !getIntent().getBooleanExtra("SKIP_INTRO",false)){
            SurveySkippedIntroActivity.start(this);
            setTransition(R.anim.slide_in_right);
        }
    }


    @Override
    public void onSurveyStart() {

    }

    @Override
    public void onSurveyComplete() {

    }

    @Override
    public void onSurveySkip() {

    }
}
