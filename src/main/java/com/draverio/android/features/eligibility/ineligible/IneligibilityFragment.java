/*
 * Shows the ineligible screen and lets the user retake the survey. The retake button starts the
 * survey activity and sets a slide-in transition. One second later it finishes the host activity,
 * if the fragment is still attached. The screen is logged to analytics on each resume.
 */
package com.draverio.android.features.eligibility.ineligible;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentIneligibleBinding;
import com.draverio.android.features.eligibility.EligibilityViewModel;
import com.draverio.android.features.survey.SurveyActivity;
import com.draverio.android.utils.AnalyticsUtils;

public class IneligibilityFragment extends BaseFragment implements View.OnClickListener {

    private EligibilityViewModel sharedViewModel;
    FragmentIneligibleBinding binding;

    public static IneligibilityFragment newInstance() {
        return new IneligibilityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ineligible, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passing this scopes the ViewModel to the fragment, so it is cleared with the fragment
        // rather than with the host activity.
        sharedViewModel = ViewModelProviders.of(this).get(EligibilityViewModel.class);

        AppState.getEligibility();
        // The click listener is set here because the binding exists only after onCreateView has
        // run.
        binding.btnRetake.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.logScreen(getActivity(), "ineligible");
    }

    @Override
    public void onClick(View v) {
        SurveyActivity.start(getActivity());
        setTransition(R.anim.slide_in_right);
        // A Handler built without arguments uses the current thread's looper, which is the main
        // thread inside onClick.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getActivity() returns null if the fragment is detached during the one-second
                // delay, so the check keeps finish from being called on null.
                if(getActivity() != null)
                getActivity().finish();
            }
        }, 1000);

    }
}
