/*
 * Lists the user's points day by day for a challenge, opened from the leaderboard's current-steps
 * tap. It asks the shared DevicesViewModel for the breakdown, then turns each emitted map of date
 * keys to points into DateAndPoints items. The items are sorted, reversed and bound to a fresh
 * adapter along with the challenge id and the shared teamId.
 */
package com.draverio.android.features.devices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentStepsChallengePointsBreakdownBinding;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.DateAndPoints;
import com.draverio.android.utils.AnalyticsUtils;
import com.google.android.gms.fitness.FitnessOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StepChallengePointsBreakdownFragment extends BaseFragment implements
        View.OnClickListener {

    OnConnect mListener;
    FragmentStepsChallengePointsBreakdownBinding binding;
    AvailableChallenges.Challenge challenge;
    DevicesViewModel sharedViewModel;
    FitnessOptions fitnessOptions;

    boolean surveyFlow = false;

    public StepChallengePointsBreakdownFragment() {
    }

    public static StepChallengePointsBreakdownFragment newInstance() {
        StepChallengePointsBreakdownFragment fragment = new StepChallengePointsBreakdownFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_steps_challenge_points_breakdown, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so teamId and the breakdown come from the same view model the
        // leaderboard uses.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(DevicesViewModel.class);
        // Reads the same STEPS_CHALLENGE extra as the leaderboard; it must be present, since getId
        // is called on it later.
        challenge = (AvailableChallenges.Challenge) getActivity().getIntent().getSerializableExtra("STEPS_CHALLENGE");

        // Starts the fetch; the result arrives through the getMyPointsBreakdown observer below.
        sharedViewModel.getPointsBreakdown(challenge);

        // Observed with the fragment itself as lifecycle owner, and each non-null map rebuilds the
        // whole list.
        sharedViewModel.getMyPointsBreakdown().observe(this, stringDoubleMap -> {
            if (stringDoubleMap == null) return;
            // Any exception while converting or binding is swallowed, so the previously shown list
            // stays.
            try {
                List<DateAndPoints> pointsList = new ArrayList<>();

                for (Map.Entry<String, Double> entry : stringDoubleMap.entrySet()) {
                    pointsList.add(new DateAndPoints(entry.getKey(), entry.getValue()));
                }
                // Sorting by DateAndPoints' natural order and then reversing leaves the list in
                // descending order of that comparison.
                Collections.sort(pointsList);
                Collections.reverse(pointsList);

                // Each emission installs a new layout manager and adapter in place of the old
                // ones.
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                binding.recyclerView.setAdapter(new PointsBreakdownAdapter(pointsList, challenge.getId(), sharedViewModel.teamId));

            } catch (Exception ignored) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page-view analytics event on every resume.
        AnalyticsUtils.logEvent("page_challenge_leaderboard");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnConnect) {
            mListener = (OnConnect) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View view) {
        // Handle button clicks here
        switch (view.getId()) {

        }
    }

    /**
     * Returns the upper-cased first letters of the first two space-separated words, or of the only
     * word. For null it returns "". An empty first word makes charAt throw, and the swallowed
     * exception leaves "".
     */
    public String getInitials(String productName) {
        String s = "";
        try {
            if (productName != null) {
                String[] tokens = productName.split(" ");
                if (tokens.length >= 2) {
                    s += String.valueOf(tokens[0]).toUpperCase().charAt(0);
                    s += String.valueOf(tokens[1]).toUpperCase().charAt(0);
                } else if (tokens.length >= 1) {
                    s += String.valueOf(tokens[0]).toUpperCase().charAt(0);
                }
            }
        } catch (Exception ignored) {

        }
        return s;
    }

}
