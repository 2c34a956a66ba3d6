/*
 * Shows the leaderboard rules from a layout and has no dynamic content. It joins the activity's
 * shared view model but reads nothing from it. On each resume it hides the toolbar's end text, so
 * the rules link is not offered on the rules page itself, and then logs a page event.
 */
package com.draverio.android.features.leaderboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.FragmentLeaderboardRulesBinding;
import com.draverio.android.utils.AnalyticsUtils;

public class LeaderboardRulesFragment extends BaseFragment implements View.OnClickListener {

    LeaderboardViewModel sharedViewModel;

    FragmentLeaderboardRulesBinding binding;

    public LeaderboardRulesFragment() {
        // Required empty public constructor
    }

    public static LeaderboardRulesFragment newInstance() {
        return new LeaderboardRulesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leaderboard_rules,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same activity-scoped instance the other leaderboard screens use.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(LeaderboardViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarActivity) getActivity()).hideEndText();
        AnalyticsUtils.logEvent("page_points_leaderboard_rules");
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
    }
}
