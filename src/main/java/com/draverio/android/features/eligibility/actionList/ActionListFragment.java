/*
 * Shows a circular progress ring that a timer advances in steps. When the ring passes its end
 * threshold, the code opens MyPlanActivity and finishes the host activity. If the activity-scoped
 * EligibilityViewModel reports PLAN_SELECTION_FAILED, the code stops the timer and shows
 * IneligibilityFragment instead. The timer field is shared by runAnimation, the state observer and
 * onDestroyView, and any of them may cancel it.
 */
package com.draverio.android.features.eligibility.actionList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentActionListBinding;
import com.draverio.android.features.eligibility.EligibilityViewModel;
import com.draverio.android.features.eligibility.ineligible.IneligibilityFragment;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.myplan.MyPlanActivity;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;

import java.util.Timer;
import java.util.TimerTask;

public class ActionListFragment extends BaseFragment implements View.OnClickListener {

    FragmentActionListBinding binding;

    /**
     * runAnimation replaces this initial instance with the timer that runs the ticks, so every
     * later cancel acts on the running timer.
     */
    Timer timer = new Timer();

    private EligibilityViewModel sharedViewModel;

    public static ActionListFragment newInstance() {
        return new ActionListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_action_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the host activity, so this is the same instance WeightLossFragment obtains
        // with the same scope.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(EligibilityViewModel.class);

        binding.circularProgress.setMaxProgress(10000);
        binding.circularProgress.setProgress(50, 10000);
        binding.circularProgress.setAnimationEnabled(true);

        runAnimation();

        // Only PLAN_SELECTION_FAILED is acted on, and null and other states are ignored. The timer
        // is cancelled first so it schedules no further ticks toward the MyPlanActivity launch.
        sharedViewModel.getState().observe(this, new Observer<EligibilityViewModel.State>() {
            @Override
            public void onChanged(EligibilityViewModel.State state) {
                if (state != null)
                    switch (state) {
                        case PLAN_SELECTION_FAILED:
                            timer.cancel();
                            FragmentHandler.addBaseFragment(getActivity(), IneligibilityFragment.newInstance());
                            break;
                    }
            }
        });
    }

    private void runAnimation() {
        timer = new Timer();
        // The first tick comes after 500 ms, then one comes every 1200 ms, and the task sets i to
        // 50, 1250, 2450, 3650, 4850, 6050 and 7250 in turn. The posted runnable reads the field i
        // when it runs on the UI thread, not when it is posted.
        timer.scheduleAtFixedRate(new TimerTask() {
            int i = 50;

            @Override
            public void run() {
                // Skipped once the fragment has no activity, since there is nothing to post to.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // The first value, 50, is skipped, and any value from 5000 up is
                                // drawn as 7500, so 6050 already shows 7500.
                                if (i > 50)
                                    binding.circularProgress.setCurrentProgress(i >= 5000 ? 7500 : i);
                                // The first value above 7000, 7250 in the sequence, ends the run:
                                // the timer stops, MyPlanActivity opens and this activity
                                // finishes.
                                if (i > 7000) {
                                    timer.cancel();
                                    MyPlanActivity.show(getActivity());
                                    getActivity().finish();
                                }
                            }catch (Exception e){

                            }
                        }
                    });
                i += 1200;
            }
        }, 500, 1200);
    }

    /**
     * Fades the view from full opacity to transparent over 700 ms, speeding up toward the end.
     */
    protected void fadeOutAndHideView(final View v) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setDuration(700);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // GONE rather than INVISIBLE, so the view also stops taking layout space once it
                // has faded.
                v.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        v.startAnimation(fadeOut);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Passes true to HomeActivity.start, then finishes this activity so that back does
                // not return here.
                HomeActivity.start(getActivity(), true);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks once the view is gone, since the task touches binding. Timer.cancel does
        // nothing on a repeated call, so calling it after the task or observer has cancelled has
        // no effect.
        timer.cancel();
    }

    public void onResume() {
        super.onResume();
        // Logged under the screen name action_list on every resume, not only the first.
        AnalyticsUtils.logScreen(getActivity(), "action_list");
    }
}
