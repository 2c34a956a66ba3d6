/*
 * Hosts the leaderboard screen. It sets up the toolbar with a back button, title, icon and an
 * end-text action, creates the shared view model, and places the leaderboard fragment. Tapping the
 * end text adds the rules fragment, which hides that text on its resume; LeaderboardFragment sets
 * the label again on its own resume.
 */
package com.draverio.android.features.leaderboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityLeaderboardBinding;
import com.draverio.android.utils.FragmentHandler;

public class LeaderboardActivity extends ToolbarActivity {

    private static final String TAG = "LeaderboardActivity";

    ActivityLeaderboardBinding binding;
    LeaderboardViewModel viewModel;

    /**
     * Starts the screen from any context with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LeaderboardActivity.class));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leaderboard);
        // Created with this activity as owner, so fragments that request the view model from their
        // activity get this same instance.
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        setupUpToolbar(binding.toolbar);
        setStartButton(ToolbarActivity.Type.BACK);
        setTitleIcon(R.drawable.bnav_progress);
        setTitle(getString(R.string.leaderboard));
        // The end text is hidden and then given its label; the fragments on top decide its state
        // again in their onResume.
        hideEndText();
        setEndText(getString(R.string.leaderboard_rules));

        FragmentHandler.addFragment(this, LeaderboardFragment.newInstance());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The unchecked cast lets the generic signature hand back the concrete view model class.
        return (Class<T>) LeaderboardViewModel.class;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onEndTextClicked() {
        // Each tap adds another rules fragment through FragmentHandler.
        FragmentHandler.addFragment(this, LeaderboardRulesFragment.newInstance());
    }
}
