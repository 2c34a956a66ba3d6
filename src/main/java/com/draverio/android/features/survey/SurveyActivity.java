/*
 * Runs a multi-page survey in a ViewPager, driven by observers on the SurveyViewModel's LiveData.
 * The last submitted answers trigger building the pager adapter. Section strings of the form
 * "current,total" update the header and the page. A weight flag swaps the pager for a
 * target-weight panel with a spinner. Completion stores the chosen target weight and opens the
 * eligibility screen. Observers are registered in onCreate and the survey load is requested in
 * onPostCreate, and both back actions step back through the panel and the pages via the view
 * model.
 */
package com.draverio.android.features.survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivitySurveyBinding;
import com.draverio.android.features.eligibility.EligibilityActivity;
import com.draverio.android.features.survey.model.SubmitSurveyModel;
import com.draverio.android.features.survey.model.Survey;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SurveyActivity extends BaseActivity implements SurveyAdapter.OnSurveyInteraction, View.OnClickListener, AdapterView.OnItemSelectedListener {

    SurveyViewModel viewModel;
    ActivitySurveyBinding binding;
    SurveyAdapter adapter;
    /**
     * Largest loss the user may pick. It starts at 8 and is raised to 17 when the weight unit
     * resolves to pounds while the weight panel is shown.
     */
    int ELIGIBLE_LOSS = 8;
    /**
     * Target weight from the spinner, seeded with the recommended value in initSpinner and saved
     * in preferences when the survey completes.
     */
    int selectedWeight;

    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, SurveyActivity.class);
        // CLEAR_TOP means an instance already in the task is brought forward with the activities
        // above it cleared, rather than another copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_survey);
        // The view model is scoped to this activity, so its LiveData survives recreation;
        // getViewModel supplies its class.
        viewModel = ViewModelProviders.of(this).get(getViewModel());
        binding.lytWeight.btnFinish.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        viewModel.getSurvey().observe(this, new Observer<Survey>() {
            @Override
            public void onChanged(@Nullable Survey survey) {
            }
        });
        viewModel.getCurrentSection().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Null or empty section strings are skipped because updateSectionNumbers splits
                // its argument.
                if(!StringUtil.isNullOrEmpty(s))
                    updateSectionNumbers(s);
            }
        });
        viewModel.getSurveyCompleted().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean surveyCompleted) {
                if(surveyCompleted) launchEligibility();
            }
        });
        viewModel.getLastSurvey().observe(this, new Observer<SubmitSurveyModel>() {
            @Override
            public void onChanged(@Nullable SubmitSurveyModel submitSurveyModel) {
                // Each emission of the previous answers rebuilds the pager from the latest survey,
                // so the question views can be prefilled with those answers.
                initViews(viewModel.getLatestSurvey(), submitSurveyModel);
            }
        });
        viewModel.getShowWeightView().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean show) {
                if(show) {
                    AnimUtil.hideWithAnimation(binding.viewPager.getContext(),binding.viewPager, R.anim.slide_out_left);
                    AnimUtil.showWithAnimation(binding.viewPager.getContext(),binding.lytWeight.main, R.anim.slide_in_right);
                    try {
                        // Any exception from the unit lookup is ignored, which leaves the current
                        // limit unchanged.
                        if(UnitHelper.get(viewModel.getWeightUnit().toLowerCase())
                            .equals(UnitHelper.getId(Unit.POUNDS)))
                        ELIGIBLE_LOSS = 17;
                    }catch (Exception e) {}
                    initSpinner();
                }else  {
                    AnimUtil.hideWithAnimation(binding.viewPager.getContext(),binding.lytWeight.main, R.anim.slide_out_right);
                    AnimUtil.showWithAnimation(binding.viewPager.getContext(),binding.viewPager, R.anim.slide_in_left);
                }
                // The header is recomputed after the swap because its numbering depends on whether
                // the weight panel is showing.
                updateSectionNumbers(viewModel.getCurrentSection().getValue());
            }
        });
        // Opens the intro screen on top of this one on first creation, not when it is recreated.
        if (savedInstanceState == null) {
            SurveySkippedIntroActivity.start(this);
            setTransition(R.anim.fade_in);
        }
    }

    /**
     * Expects "current,total"; any other number of parts is ignored. With "3,5" and weight loss
     * allowed, the pager shows "3 of 6" and moves to index 2, while the weight panel shows "4 of
     * 6". Without weight loss allowed, these are "3 of 5" and "3 of 6".
     */
    public void updateSectionNumbers(@NonNull String sections) {
        int offset = 0;
        if(viewModel.isWeightLossAllowed()) offset = 1;
        String[] section = sections.split(",");
        if(section.length == 2) {
            if(viewModel.getShowWeightView().getValue()!=null && viewModel.getShowWeightView().getValue())
                binding.tvSection.setText(getString(R.string.section_x_of_y, String.valueOf(NumberUtil.getInt(section[0])+offset), String.valueOf(NumberUtil.getInt(section[1])+1)));
            else {
                binding.tvSection.setText(getString(R.string.section_x_of_y, section[0], String.valueOf(NumberUtil.getInt(section[1])+offset)));
                // Pager indexes are zero-based, so section 3 is page 2.
                binding.viewPager.setCurrentItem(Integer.valueOf(section[0])-1,true);
            }
            AnalyticsUtils.logScreen(this,"survey_page_"+section[0]);
        }
    }
    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The double cast through a raw Class is needed to fit the generic return type; the cast
        // is unchecked.
        return (Class<T>) (Class) SurveyViewModel.class;
    }

    /**
     * Holds the weights in the same order as the spinner entries, so a selected position maps back
     * to a number.
     */
    List<Integer> weightIntegerList;
    /**
     * Rebuilt each time the weight panel is shown, which also resets selectedWeight. For weight 80
     * the entries are 40 to 80 (41 items), the recommendation is 76, and the selection index is 40
     * - (80 - 76) = 36, which is the entry for 76.
     */
    private void initSpinner() {
        int weightInKgs = viewModel.getWeight();
        // Integer division gives the lowest weight offered: 81 gives 40.
        int minimumWeight = weightInKgs/2;
        int selectedTargetWeight = getRecommendedWeight(weightInKgs);
        selectedWeight = selectedTargetWeight;
        List<String> weightList = new ArrayList<String>();
        weightIntegerList = new ArrayList<>();

        for (int i = minimumWeight; i <= weightInKgs; i++) {
            if( i == selectedTargetWeight){
                weightList.add(String.valueOf(i)+getString(R.string.droobi_recommends));
            }else {
                weightList.add(String.valueOf(i));
            }
            weightIntegerList.add(i);
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,weightList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.lytWeight.spinner.setAdapter(arrayAdapter);
        // Counts back from the last entry, which is the current weight, by the recommended loss.
        binding.lytWeight.spinner.setSelection(weightList.size()-1 - (weightInKgs-selectedTargetWeight));
        binding.lytWeight.spinner.setOnItemSelectedListener(this);
        // The target-weight block is shown only while the "yes" option is checked.
        binding.lytWeight.rgAddWeightTarget.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.rbTargetYes) {
                    AnimUtil.showWithAnimation(SurveyActivity.this, binding.lytWeight.lytTargetWeight);
                } else {
                    AnimUtil.hideWithAnimation(SurveyActivity.this, binding.lytWeight.lytTargetWeight);
                }
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes weightIntegerList. At 80 with a limit of 8, choosing 70 (a loss of
        // 10) shows the error, while 72 (a loss of exactly 8) hides it. INVISIBLE keeps the
        // error's layout space.
        selectedWeight = weightIntegerList.get(i);
        if(viewModel.getWeight() - selectedWeight > ELIGIBLE_LOSS) {
            binding.lytWeight.tvWeightLossError.setVisibility(View.VISIBLE);
            binding.lytWeight.tvWeightLossError.setText(getString(R.string.for_now_8_kgs,
                    ELIGIBLE_LOSS+" "+Mapper.localize(viewModel.getWeightUnit().toLowerCase())));
            binding.lytWeight.tvWeightLossErrorDescription.setVisibility(View.VISIBLE);
        }else {
            binding.lytWeight.tvWeightLossError.setVisibility(View.INVISIBLE);
            binding.lytWeight.tvWeightLossErrorDescription.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public void launchEligibility() {
        // The target is saved only when weight loss is allowed and the user opted in; otherwise -1
        // is stored.
        if(viewModel.isWeightLossAllowed() &&  binding.lytWeight.rgAddWeightTarget.getCheckedRadioButtonId() == R.id.rbTargetYes)
        Preferences.update("SELECTED_WEIGHT", selectedWeight);
        else Preferences.update("SELECTED_WEIGHT", -1);
        EligibilityActivity.start(this);
        setTransition(R.anim.slide_in_right);
        // This screen closes one second after eligibility starts, so it is removed from the back
        // stack.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The load is requested after onCreate has registered every observer.
        viewModel.getSurveyForUser();
    }

    /**
     * The off-screen limit equals the screen count, so every page stays instantiated. The
     * adapter's show and hide logic walks only the layouts it has created, so this lets it reach
     * questions on any screen.
     */
    public void initViews(Survey survey, SubmitSurveyModel model) {
        adapter = new SurveyAdapter(this,survey.getScreens(),this, model);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(survey.getScreens().size());
    }

    @Override
    public void onNext(LinearLayout view) {
        viewModel.onNext(view);
    }

    @Override
    public void onClick(View view) {
        // Finish submits the survey. Back hides the weight panel first, leaves from the first
        // page, and otherwise steps the view model back.
        switch (view.getId()) {
            case R.id.btnFinish:
                viewModel.submitSurvey();
                break;
            case R.id.ibBack:
                if(viewModel.getShowWeightView().getValue()!=null && viewModel.getShowWeightView().getValue())  {
                    viewModel.setShowWeightView(false);
                }else if(binding.viewPager.getCurrentItem() == 0)
                    onBackPressed();
                else viewModel.onBack();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // On the first page this leaves the activity. Otherwise it hides the weight panel if it is
        // showing, else steps the view model back.
        if(binding.viewPager.getCurrentItem() == 0)
            super.onBackPressed();
        else if(viewModel.getShowWeightView().getValue()!=null && viewModel.getShowWeightView().getValue())
            viewModel.setShowWeightView(false);
        else viewModel.onBack();
    }

    // Recommends losing 5% of the weight, capped at ELIGIBLE_LOSS
    private int getRecommendedWeight(int weightInKgs) {
        // The cast truncates: 0.05 * 79 = 3.95 becomes 3, so the recommendation is 76.
        int lossAllowed = (int) (0.05 * weightInKgs);
        // For 200 the 5% loss is 10, which exceeds 8, so the recommendation is 192.
        lossAllowed = lossAllowed > ELIGIBLE_LOSS ? ELIGIBLE_LOSS : lossAllowed;
        return weightInKgs - lossAllowed;
    }
}
