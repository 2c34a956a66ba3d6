package com.draverio.android.features.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;

import com.draverio.android.R;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.databinding.ActivitySurveyIntroBinding;
import com.draverio.android.utils.LocaleManager;

public class SurveyIntroActivity extends BaseActivity implements View.OnClickListener {

    public static void start (Context context) {
        Intent starter = new Intent(context, SurveyIntroActivity.class);
        context.startActivity(starter);
    }

    // Other
    ActivitySurveyIntroBinding binding;

    //Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_survey_intro);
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
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) (Class) BaseViewModel.class;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEnglish:
                if (LocaleManager.isRTL())
                    LocaleManager.toggleLanguage(this);
                break;
            case R.id.tvArabic:
                if (!LocaleManager.isRTL())
                    LocaleManager.toggleLanguage(this);
                break;
            case R.id.btnContinue:
                SurveyIntroActivity.this.finish();
                setTransition(R.anim.fade_in);
                break;
        }
    }

}
