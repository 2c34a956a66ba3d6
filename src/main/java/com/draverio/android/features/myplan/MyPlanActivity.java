/*
 * Presents the user's health plan as a swipeable pager of fragments with next, back and finish
 * controls. MyPlanViewModel is obtained for this activity, and the fragments ask for the same
 * activity-scoped instance, so one active-plan value drives both the page list here and the
 * content of each page. Pages start as profile, food/activity and BGL/weight; survey flow drops
 * the profile page, and an active plan with no weight target and no BGL reading times drops the
 * BGL/weight page. Page-selection callbacks and clicks move the pager and switch button labels.
 * Finishing in survey flow returns RESULT_OK and updates preferences.
 */
package com.draverio.android.features.myplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.FragmentAdapter;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.ActivityMyPlanBinding;
import com.draverio.android.features.survey.Survey2Activity;
import com.draverio.android.model.ActivePlan;

import java.util.ArrayList;
import java.util.List;

public class MyPlanActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Request code passed to startActivityForResult so the caller can recognise this screen's
     * result.
     */
    public static final int RESULT = 7477;
    ActivityMyPlanBinding binding;
    MyPlanViewModel viewModel;
    FragmentAdapter fragmentAdapter;
    List<Fragment> fragments;
    Intent resultIntent = new Intent();
    /**
     * Taken from the SURVEY_FLOW extra in onCreate; it decides which pages exist, which controls
     * show and what finishing returns.
     */
    boolean isSurveyFlow = false;

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) MyPlanViewModel.class;
    }

    /**
     * When the survey was not skipped this screen opens for a result; otherwise Survey2Activity
     * opens with plain startActivity, so no result comes back.
     */
    public static void start(Activity activity) {
        if (!AppState.hasSkippedSurvey())
            activity.startActivityForResult(new Intent(activity, MyPlanActivity.class), RESULT);
        else {
            activity.startActivity(new Intent(activity, Survey2Activity.class));
        }
    }
    /**
     * Same routing as start(Activity), but surveyFlow reaches only Survey2Activity; the
     * MyPlanActivity intent carries no SURVEY_FLOW extra, so that screen opens outside survey
     * flow.
     */
    public static void start(Activity activity, boolean surveyFlow) {
        if (!AppState.hasSkippedSurvey())
            activity.startActivityForResult(new Intent(activity, MyPlanActivity.class), RESULT);
        else {
            Intent i = new Intent(activity, Survey2Activity.class);
            i.putExtra("SURVEY_FLOW", surveyFlow);
            activity.startActivity(i);
        }
    }

    /**
     * Opens this screen for a result whatever the survey state, without a SURVEY_FLOW extra.
     */
    public static void show(Activity activity) {
        activity.startActivityForResult(new Intent(activity, MyPlanActivity.class), RESULT);
    }
    public static void show(Activity activity, boolean surveyFlow) {
        Intent i = new Intent(activity, MyPlanActivity.class);
        i.putExtra("SURVEY_FLOW", surveyFlow);
        activity.startActivityForResult(i, RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_plan);
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        isSurveyFlow = getIntent().getBooleanExtra("SURVEY_FLOW", false);


        fragments = new ArrayList<>();
        // Profile page only outside survey flow, so the list holds three pages normally and two in
        // survey flow.
        if(!isSurveyFlow)
        fragments.add(MyPlanProfileFragment.newInstance());
        fragments.add(MyPlanFoodActivityFragment.newInstance());
        fragments.add(MyPlanBGLWeightFragment.newInstance());

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(fragmentAdapter);
        // A limit equal to the page count keeps every page instantiated, so swiping never
        // recreates a fragment and its observers.
        binding.viewPager.setOffscreenPageLimit(fragments.size());

        binding.viewPager.addOnPageChangeListener(this);
        viewModel.getActivePlan().observe(this, new Observer<ActivePlan>() {
            @Override
            public void onChanged(ActivePlan activePlan) {
                if(activePlan != null && activePlan.getHealthPlan()!=null) {
                    // True when the weight target is null or 0 and BGL monitoring is absent or has
                    // null or empty reading times, meaning the BGL/weight page has nothing to
                    // show.
                    if ((activePlan.getHealthPlan().getTargetWeightLoss() == null
                            || activePlan.getHealthPlan().getTargetWeightLoss() == 0)
                    && (activePlan.getBGL_MONITORING() == null ||
                        (activePlan.getBGL_MONITORING().getReadingTimes()==null
                         || activePlan.getBGL_MONITORING().getReadingTimes().isEmpty()))) {

                        // With three pages the BGL/weight page is index 2; in survey flow there
                        // are two pages, so it is index 1 and the food page becomes last, hence
                        // the Finish label. The size checks stop a repeat emission from removing a
                        // second page.
                        if (fragments.size() > 2) {
                            fragments.remove(2);
                            // A fresh adapter is set so the pager picks up the shortened list.
                            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
                            binding.viewPager.setAdapter(fragmentAdapter);

                        } else if(isSurveyFlow && fragments.size() > 1) {
                            fragments.remove(1);
                            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
                            binding.viewPager.setAdapter(fragmentAdapter);

                            binding.btnNext.setText(R.string.finish);
                        }
                    }
                }
                // Rebound on every emission so the dot count follows whatever adapter is current.
                binding.indicator.setViewPager(binding.viewPager);
            }
        });

        if(isSurveyFlow) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            binding.ivBack.setVisibility(View.INVISIBLE);

            hide(binding.lytIndicators);
            show(binding.lytButton);
        }

        binding.btnNext.setOnClickListener(this);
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
            case R.id.btnNext:
            case R.id.tvNext:
                // The label is set to Finish before moving; onPageSelected then sets Next again if
                // the new page is not the last.
                binding.btnNext.setText(R.string.finish);
                binding.tvNext.setText(R.string.finish);
                // Compares against the pager's child view count, which tracks the page count
                // because the offscreen limit set in onCreate keeps every page attached.
                if(binding.viewPager.getCurrentItem() < binding.viewPager.getChildCount() - 1)
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                else {
                    if(isSurveyFlow) {
                        Intent i = new Intent();
                        // The tooltip flag is sent only on the first survey finish; the preference
                        // is then set so later finishes omit it.
                        if(!Preferences.getBoolean("TOOLTIP_SHOWN_FOR_PLAN")) {
                            i.putExtra("SHOW_TOOLTIP", true);
                            Preferences.update("TOOLTIP_SHOWN_FOR_PLAN", true);
                        }
                        setResult(Activity.RESULT_OK, i);
                        // GOT_THE_PLAN is recorded only in survey flow; outside it the screen just
                        // closes with no result set.
                        Preferences.update("GOT_THE_PLAN", true);
                        finish();
                    }
                    else
                        finish();
                }

                break;
            case R.id.tvBack:
                // Steps back one page, or leaves the screen from the first page.
                if(binding.viewPager.getCurrentItem() > 0)
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
                else
                    onBackPressed();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The back text is hidden on the first page since there is no earlier page.
        if(position == 0)
            binding.tvBack.setVisibility(View.GONE);
        else
            binding.tvBack.setVisibility(View.VISIBLE);

        // The last page shows Finish on both controls; any other page shows Next, and tvNext stays
        // visible either way.
        if(position == binding.viewPager.getChildCount() - 1) {
            binding.btnNext.setText(R.string.finish);
            binding.tvNext.setText(R.string.finish);
            binding.tvNext.setVisibility(View.VISIBLE);
        }
        else {
            binding.btnNext.setText(R.string.next);
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.tvNext.setText(R.string.next);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void finish() {
        // The transition is applied after super.finish, so every exit through finish, including
        // both onClick paths, plays it.
        super.finish();

        setTransition(R.anim.fade_in, R.anim.slide_out_down);
    }
}
