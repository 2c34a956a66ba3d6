package com.draverio.android.features.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseViewModel;
import com.draverio.android.databinding.ActivitySurveySkippedIntroBinding;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.survey.model.AppFeature;

import java.util.ArrayList;
import java.util.List;

public class SurveySkippedIntroActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent starter = new Intent(context, SurveySkippedIntroActivity.class);
        context.startActivity(starter);
    }

    // Other
    ActivitySurveySkippedIntroBinding binding;

    //Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_survey_skipped_intro);

        List<AppFeature> features = new ArrayList<>();
        features.add(new AppFeature(R.drawable.ic_food_new, getString(R.string.skip_feature_food)));
        features.add(new AppFeature(R.drawable.ic_activity_new, getString(R.string.skip_feature_activity)));
        features.add(new AppFeature(R.drawable.ic_scale_new, getString(R.string.skip_feature_weight)));
        features.add(new AppFeature(R.drawable.ic_bgl_new, getString(R.string.skip_feature_bgl)));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new SimpleSkipSurveyAdapter(features));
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
        HomeActivity.start(this);
        setTransition(R.anim.slide_in_left);
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) (Class) BaseViewModel.class;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btnContinue:
                SurveySkippedIntroActivity.this.finish();
                setTransition(R.anim.fade_in);
                break;
        }
    }

}
