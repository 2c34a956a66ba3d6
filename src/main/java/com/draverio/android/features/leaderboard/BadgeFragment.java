/*
 * Shows the badge list inside the leaderboard screen. It takes the view model held by the host
 * activity and asks it to fetch badges. Each time the badge list changes, it builds a new list
 * adapter. It also logs a page event on each resume.
 */
package com.draverio.android.features.leaderboard;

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
import com.draverio.android.databinding.FragmentBadgesBinding;
import com.draverio.android.utils.AnalyticsUtils;

public class BadgeFragment extends BaseFragment implements View.OnClickListener {

    LeaderboardViewModel sharedViewModel;
    LeaderboardBadgeAdapter adapter;

    FragmentBadgesBinding binding;

    public BadgeFragment() {
        // Required empty public constructor
    }

    public static BadgeFragment newInstance() {
        return new BadgeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_badges,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so this is the same view model instance the activity and the
        // other leaderboard fragments use.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(LeaderboardViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The request only fills live data; the observer registered below draws the result once it
        // arrives.
        sharedViewModel.getBadgesFromAPI();

        // A null list is ignored. A failed fetch or empty body never posts a value, so the
        // previous list stays on screen. An empty list still installs an adapter with no rows.
        sharedViewModel.getLeaderboardBadgeList().observe(this, rankList -> {
            if (rankList != null) {
                adapter = new LeaderboardBadgeAdapter(rankList);
                binding.recyclerView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, including returns from other screens, not just on first display.
        AnalyticsUtils.logEvent("page_badges");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
