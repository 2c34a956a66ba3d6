/*
 * Shows a challenge leaderboard: the top three entries go in a podium card and the rest go in a
 * RecyclerView, all fed by the activity-scoped DevicesViewModel. The fragment starts fetches on
 * the view model, and its observers on getRanks and getMyStats draw whatever arrives. For team
 * challenges a radio group switches between team standings and the user's own team members, with
 * no paging. The teamLeaderboardView flag, set by updateTextOnDisplay, decides whether labels say
 * score or steps and which rank figures are shown. Individual challenges load further pages of 100
 * through the load-more link, tracked by currentPage.
 */
package com.draverio.android.features.devices;

import android.content.Context;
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
import com.draverio.android.databinding.FragmentStepsChallengeLeaderboardBinding;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.NumberUtil;
import com.google.android.gms.fitness.FitnessOptions;

import java.util.ArrayList;

public class StepChallengeLeaderboardFragment extends BaseFragment implements
        View.OnClickListener, ChallengerRanksAdapter.OnLoadMoreListener {

    /**
     * Set in onAttach only when the host implements OnConnect, and cleared in onDetach.
     */
    OnConnect mListener;
    FragmentStepsChallengeLeaderboardBinding binding;
    ChallengerRanksAdapter adapter;
    AvailableChallenges.Challenge challenge;
    DevicesViewModel sharedViewModel;
    FitnessOptions fitnessOptions;

    /**
     * teamChallenge is fixed once per challenge; teamLeaderboardView changes with the selected tab
     * and drives labels and which personal rank is shown.
     */
    boolean teamLeaderboardView, teamChallenge;

    boolean surveyFlow = false;
    /**
     * Set true when a further page is requested and false once a page with more than three rows
     * arrives.
     */
    private boolean isLoading = true;
    private boolean isLastPage = false;
    /**
     * One-based page counter; page 1 is the only page that redraws the podium, and a refresh
     * resets it to 1.
     */
    private int currentPage = 1;

    public StepChallengeLeaderboardFragment() {
    }

    public static StepChallengeLeaderboardFragment newInstance() {
        StepChallengeLeaderboardFragment fragment = new StepChallengeLeaderboardFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_steps_challenge_leaderboard, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this fragment and the points breakdown screen share one view
        // model, including its teamId and cached stats.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(DevicesViewModel.class);
        // The hosting activity's intent must carry the challenge under STEPS_CHALLENGE; the value
        // is used below without a null check.
        challenge = (AvailableChallenges.Challenge) getActivity().getIntent().getSerializableExtra("STEPS_CHALLENGE");

      // Team challenges open on the team standings tab and also fetch the user's team stats;
      // load-more is hidden because onLoadMore ignores team challenges.
      if (challenge.isTeamsChallenge()) {
          teamChallenge = true;
          sharedViewModel.getChallengerTeams(challenge);
          show(binding.rgLeaderboardOrTeam);
          updateTextOnDisplay(true);
          sharedViewModel.getMyTeamStats(challenge);
          hide(binding.tvLoadMore);
      } else {
          sharedViewModel.getChallengers(challenge);
          hide(binding.rgLeaderboardOrTeam);
          updateTextOnDisplay(false);
      }


        // rbLeaderboard shows team standings scored in points; any other button lists the members
        // of the user's own team in steps.
        binding.rgLeaderboardOrTeam.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rbLeaderboard) {
                sharedViewModel.getChallengerTeams(challenge);
                updateTextOnDisplay(true);
            } else {
                sharedViewModel.getMyTeamChallengers(challenge);
                updateTextOnDisplay(false);
            }
        });

        // Shows a countdown to the end of the challenge while it is running.

        sharedViewModel.getRanks().observe(getViewLifecycleOwner(), challengerRanks -> {
            // A null emission leaves the screen as it was.
            if (challengerRanks == null) return;

            binding.swiperefresh.setRefreshing(false);

            // The countdown appears only for a challenge the user has joined that is running and
            // not yet over.
            if (challenge.isJoined() && challenge.isChallengeOn()
                    && !challenge.hasChallengeEnded()) {
                binding.countdown.setEndTime(getActivity(), challenge.getChallengeEndDate());
                show(binding.lytCounter);
            } else {
                hide(binding.lytCounter);
            }

            // Later pages only append rows, so the podium keeps showing the first page's top
            // three.
            if (currentPage == 1) {
            show(binding.cvTopRanks);

            // Reset all three slots on every first-page update, since an earlier, shorter list may
            // have made some of them invisible.
            show(binding.rank1);
            show(binding.rank2);
            show(binding.rank3);

            // An empty first page hides the whole podium card.
            if (challengerRanks.getRanks().size() > 0) {

                binding.tvInitials1.setText(getInitials(challengerRanks.getRanks().get(0).getName()));
                binding.tvName1.setText(challengerRanks.getRanks().get(0).getName());
                binding.tvSteps1.setText(NumberUtil.format(challengerRanks.getRanks().get(0).getSteps()));
                binding.iv1.setImageURI(Uri.parse(Network.getBaseUrl()
                        + challengerRanks.getRanks().get(0).getImageName()));
            } else {
                hide(binding.cvTopRanks);
            }

            if (challengerRanks.getRanks().size() > 1) {
                binding.tvInitials2.setText(getInitials(challengerRanks.getRanks().get(1).getName()));
                binding.tvName2.setText(challengerRanks.getRanks().get(1).getName());
                binding.tvSteps2.setText(NumberUtil.format(challengerRanks.getRanks().get(1).getSteps()));
                binding.iv2.setImageURI(Uri.parse(Network.getBaseUrl()
                        + challengerRanks.getRanks().get(1).getImageName()));

            } else {
                // INVISIBLE keeps each slot's space, so a two-entry list shows slots 1 and 2 and
                // leaves a gap for 3.
                binding.rank2.setVisibility(View.INVISIBLE);
                binding.rank3.setVisibility(View.INVISIBLE);
            }
            if (challengerRanks.getRanks().size() > 2) {
                binding.tvInitials3.setText(getInitials(challengerRanks.getRanks()
                        .get(2).getName()));
                binding.tvName3.setText(challengerRanks.getRanks().get(2).getName());
                binding.tvSteps3.setText(NumberUtil.format(challengerRanks.getRanks().get(2).getSteps()));
                binding.iv3.setImageURI(Uri.parse(Network.getBaseUrl()
                        + challengerRanks.getRanks().get(2).getImageName()));
            } else {
                binding.rank3.setVisibility(View.INVISIBLE);
            }
            }

            // just start here display the remaining.
            if (teamChallenge) {
                // Team views are not paged, so each emission replaces the list instead of
                // appending to it.
                adapter.clearList();
            }
            // Rows are added only when there are more than three entries. For example, a first
            // page of 3 entries hides the list card and the load-more link, while a later page of
            // 2 hides only the link.
            if (challengerRanks.getRanks().size() > 3) {
                adapter.addItems(challengerRanks.getRanks());
                adapter.isLoading = false;
                isLoading = false;
                show(binding.cvRanks);
            } else {
                if (currentPage == 1) {
                    hide(binding.cvRanks);
                }
                hide(binding.tvLoadMore);
            }

            // Runs again here so the personal rank line matches the data just drawn.
            updateStepsOrPoints();

        });

        // creates a vertical Layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts empty with the view model's current teamId; the getMyStats observer replaces that
        // id once stats arrive.
        adapter = new ChallengerRanksAdapter(new ArrayList<>(), sharedViewModel.teamId, this);
        binding.recyclerView.setAdapter(adapter);
        binding.tvLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-increment, so the first click requests page 2.
                onLoadMore(++currentPage);
            }
        });

        // Uses teamLeaderboardView to choose between team and personal rank and points.
        sharedViewModel.getMyStats().observe(getViewLifecycleOwner(), myTeamStats -> {
            if (myTeamStats == null) return;
            binding.tvCurrentRank.setText(getString(R.string.current_rank_x, String.valueOf(myTeamStats.getRank(teamLeaderboardView))));
            binding.tvCurrentSteps.setText(NumberUtil.format(myTeamStats.getStepsOrPoints(teamLeaderboardView)));

            // Any exception here is swallowed, leaving the list's team id unchanged.
            try {
                ((ChallengerRanksAdapter)binding.recyclerView.getAdapter()).setTeamId(myTeamStats.getTeamId());
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            } catch (Exception ignored) {

            }




        });

        binding.tvTitle.setText(challenge.getBanrHeading().localize());
        binding.tvCurrentSteps.setOnClickListener(this);

        // Team challenges reload the tab that is selected. Individual challenges clear the list,
        // return to page 1 and show load-more again before fetching.
        binding.swiperefresh.setOnRefreshListener(
                () -> {
                    if (teamChallenge) {
                        if (binding.rgLeaderboardOrTeam.getCheckedRadioButtonId() == R.id.rbLeaderboard) {
                            sharedViewModel.getChallengerTeams(challenge);
                            updateTextOnDisplay(true);
                        } else {
                            sharedViewModel.getMyTeamChallengers(challenge);
                            updateTextOnDisplay(false);
                        }
                        hide(binding.tvLoadMore);
                    } else {
                        ((ChallengerRanksAdapter) binding.recyclerView.getAdapter()).clearList();
                        currentPage = 1;
                        show(binding.tvLoadMore);
                        sharedViewModel.getChallengers(challenge);
                    }
                    // Stops the spinner at once; the getRanks observer also stops it when data
                    // arrives.
                    binding.swiperefresh.setRefreshing(false);
                }

        );
    }

    /**
     * Shows score when the challenge is a weight-loss one or the team standings tab is showing,
     * and steps otherwise. For example, a team challenge on the my-team tab shows steps.
     */
    public void updateTextOnDisplay(boolean teamLeaderboardView) {
        this.teamLeaderboardView = teamLeaderboardView;

        binding.tvStepsOrScore.setText(challenge.isWeightLossChallenge()
                || (challenge.isTeamsChallenge() && teamLeaderboardView) ?
                R.string.score : R.string.steps);
        binding.tvStepsOrScore2.setText(challenge.isWeightLossChallenge()
                || (challenge.isTeamsChallenge() && teamLeaderboardView) ?
                R.string.score : R.string.steps);

        updateStepsOrPoints();
    }

    /**
     * Prefers getMyStats, which can give a team or a personal figure; otherwise it falls back to
     * getMyRank's personal rank and steps. If both are null the texts are left unchanged.
     */
    public void updateStepsOrPoints() {
        if (sharedViewModel.getMyStats().getValue() != null) {
            binding.tvCurrentRank.setText(getString(R.string.current_rank_x, String.valueOf(sharedViewModel.getMyStats().getValue().getRank(teamLeaderboardView))));
            binding.tvCurrentSteps.setText(NumberUtil.format(sharedViewModel.getMyStats().getValue().getStepsOrPoints(teamLeaderboardView)));
        } else if (sharedViewModel.getMyRank() != null) {
            binding.tvCurrentRank.setText(getString(R.string.current_rank_x, String.valueOf(sharedViewModel.getMyRank().getMyRanking())));
            binding.tvCurrentSteps.setText(NumberUtil.format(sharedViewModel.getMyRank().getSteps()));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a page-view analytics event each time the screen resumes.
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
            // Closes the hosting activity.
            case R.id.btnNext:
                getActivity().finish();
                break;
            // Opens the per-day points breakdown, but only for team challenges.
            case R.id.tvCurrentSteps:
                if (teamChallenge) {
                    FragmentHandler.addFragmentWithSlide(getActivity(), StepChallengePointsBreakdownFragment.newInstance());
                }
                break;
        }
    }

    /**
     * Takes the upper-cased first character of the first two space-separated words: "ada lovelace"
     * gives "AL", "cher" gives "C", and null gives "". An empty first word, as in "" or a leading
     * space, makes charAt throw, and that exception is swallowed, so the method returns "".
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

    @Override
    public void onLoadMore(int current_page) {
        if (!challenge.isTeamsChallenge()) {
            isLoading = true;
            sharedViewModel.getChallengers(challenge, current_page, 100);
        }
    }
}
