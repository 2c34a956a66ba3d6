/*
 * Shows the points leaderboard: the user's own rank card, a list of top performers and a card that
 * opens badges. A radio group picks the period. Each change asks the shared view model for both
 * the user's rank and the ranked list for that period. Two observers redraw the rank card and the
 * list when those results arrive. On resume it sets the toolbar's rules text, which the rules
 * fragment hides.
 */
package com.draverio.android.features.leaderboard;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.FragmentLeaderboardBinding;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.ColorUtil;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.NumberUtil;

public class LeaderboardFragment extends BaseFragment implements View.OnClickListener {

    LeaderboardViewModel sharedViewModel;
    LeaderboardRanksAdapter adapter;

    FragmentLeaderboardBinding binding;

    public LeaderboardFragment() {
        // Required empty public constructor
    }

    public static LeaderboardFragment newInstance() {
        return new LeaderboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leaderboard,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity-scoped, so the instance is shared with the activity, BadgeFragment and
        // LeaderboardRulesFragment.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(LeaderboardViewModel.class);

        // Each period button sends two independent requests. Either may finish first, and each
        // observer updates only its own part of the screen.
        binding.rgLeaderboards.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbCurrent:
                    sharedViewModel.getMyRankFromAPI(LeaderboardViewModel.LeaderboardType.CURRENT);
                    sharedViewModel.getLeaderboardFromAPI(LeaderboardViewModel.LeaderboardType.CURRENT);
                    break;
                case R.id.rbLastMonth:
                    sharedViewModel.getMyRankFromAPI(LeaderboardViewModel.LeaderboardType.LAST_MONTH);
                    sharedViewModel.getLeaderboardFromAPI(LeaderboardViewModel.LeaderboardType.LAST_MONTH);
                    break;
                case R.id.rbAllTime:
                    sharedViewModel.getMyRankFromAPI(LeaderboardViewModel.LeaderboardType.ALL_TIME);
                    sharedViewModel.getLeaderboardFromAPI(LeaderboardViewModel.LeaderboardType.ALL_TIME);
                    break;
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Loads the current period before any button change, so the screen has data on first
        // display.
        sharedViewModel.getMyRankFromAPI(LeaderboardViewModel.LeaderboardType.CURRENT);
        sharedViewModel.getLeaderboardFromAPI(LeaderboardViewModel.LeaderboardType.CURRENT);

        // A null rank comes from a failed or empty rank response. It hides only the rank card.
        sharedViewModel.getMyRank().observe(this, myRank -> {
            if (myRank != null) {
                show(binding.cardMyRank);
                // The rank is turned into text and inserted into the current_rank_x string
                // resource.
                binding.tvYourRank.setText(getString(R.string.current_rank_x, String.valueOf(myRank.getRank())));
                binding.tvName.setText(myRank.getFullName());
                // Initials come from the full name; the circle behind them is tinted by ColorUtil
                // from that same name.
                binding.tvInitials.setText(getInitials(myRank.getFullName()));
                ((GradientDrawable) binding.tvInitials.getBackground()).setColor(ColorUtil.getColor(myRank.getFullName()));
                binding.tvCurrentPoints.setText(String.valueOf(NumberUtil.format(myRank.getTotalScore())));
                // The profile image URI joins the profile base address and the image name
                // directly.
                binding.iv.setImageURI(Uri.parse(Network.getBaseUrlForFeedProfiles() + myRank.getImageName()));
            } else {
                // The top performers card is left to the list observer.
                hide(binding.cardMyRank);
            }
        });

        sharedViewModel.getLeaderboardList().observe(this, rankList -> {
            // A null list is skipped. An empty list installs an empty adapter, hides the top
            // performers card and shows the no-top-performers message. A list with rows does the
            // reverse.
            if (rankList != null) {
                adapter = new LeaderboardRanksAdapter(rankList);
                binding.recyclerView.setAdapter(adapter);
                binding.tvNoTopPerformers.setVisibility(rankList.size() > 0 ? View.GONE : View.VISIBLE);
                binding.cardTopPerformers.setVisibility(rankList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // Only the badges card routes its clicks here; onClick then slides BadgeFragment in.
        binding.cardBadges.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ToolbarActivity) getActivity()).setEndText(getString(R.string.leaderboard_rules));
        AnalyticsUtils.logEvent("page_points_leaderboard");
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
            case R.id.cardBadges:
                FragmentHandler.addFragmentWithSlide(getActivity(), BadgeFragment.newInstance());
                break;
        }
    }

    /**
     * Builds up to two uppercase initials from the first two words split on single spaces. For
     * example, "ann lee smith" gives "AL" and "madonna" gives "M". An empty name, or one that
     * starts with a space, has an empty first word, so charAt(0) throws. The exception is
     * swallowed and the result is empty. A null name also gives an empty string.
     */
    public String getInitials(String str) {
        String initials = "";
        try {
            if (str != null) {
                String[] splitted = str.split(" ");
                // With a double space, as in "ann  lee", the second word is empty, so only "A" is
                // appended before the throw.
                if (splitted.length >= 2) {
                    initials += String.valueOf(splitted[0]).toUpperCase().charAt(0);
                    initials += String.valueOf(splitted[1]).toUpperCase().charAt(0);
                } else if (splitted.length >= 1) {
                    initials += String.valueOf(splitted[0]).toUpperCase().charAt(0);
                }
            }
        } catch (Exception e) {

        }
        return initials;
    }
}
