/*
 * Gives typed access to the thirty views of the fragment_steps_challenge_leaderboard layout. Three
 * numbered sets share the digits 1 to 3 (rank, iv, tvInitials, tvName and tvSteps), beside a
 * current-rank and current-steps pair, two card views, a radio group with two radio buttons, a
 * SwipeRefreshLayout, a list, a load-more label, a counter layout and a CountDownView. Every field
 * is final and set once by a subclass constructor, so callers reach views directly instead of by
 * ID lookup. Inflate creates a new tree from the layout and bind wraps an existing one, both
 * through the base class with this layout's ID.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.draverio.android.R;
import com.draverio.android.views.CountDownView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentStepsChallengeLeaderboardBinding extends ViewDataBinding {
  @NonNull
  public final CountDownView countdown;

  @NonNull
  public final CardView cvRanks;

  @NonNull
  public final CardView cvTopRanks;

  @NonNull
  public final SimpleDraweeView iv1;

  @NonNull
  public final SimpleDraweeView iv2;

  @NonNull
  public final SimpleDraweeView iv3;

  @NonNull
  public final LinearLayout lytCounter;

  @NonNull
  public final LinearLayout rank1;

  @NonNull
  public final LinearLayout rank2;

  @NonNull
  public final LinearLayout rank3;

  @NonNull
  public final RadioButton rbLeaderboard;

  @NonNull
  public final RadioButton rbTeam;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgLeaderboardOrTeam;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvCurrentRank;

  @NonNull
  public final TextView tvCurrentSteps;

  @NonNull
  public final TextView tvInitials1;

  @NonNull
  public final TextView tvInitials2;

  @NonNull
  public final TextView tvInitials3;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvSteps1;

  @NonNull
  public final TextView tvSteps2;

  @NonNull
  public final TextView tvSteps3;

  @NonNull
  public final TextView tvStepsOrScore;

  @NonNull
  public final TextView tvStepsOrScore2;

  @NonNull
  public final TextView tvTitle;

  /**
   * The thirty views arrive in alphabetical field order, and many neighbours share a type, such as
   * the fifteen TextViews from tvCurrentRank to tvTitle or the three SimpleDraweeViews; passing
   * them in another order compiles and silently binds the wrong view.
   */
  protected FragmentStepsChallengeLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount, CountDownView countdown, CardView cvRanks, CardView cvTopRanks, SimpleDraweeView iv1, SimpleDraweeView iv2, SimpleDraweeView iv3, LinearLayout lytCounter, LinearLayout rank1, LinearLayout rank2, LinearLayout rank3, RadioButton rbLeaderboard, RadioButton rbTeam, RecyclerView recyclerView, RadioGroup rgLeaderboardOrTeam, SwipeRefreshLayout swiperefresh, TextView tvCurrentRank, TextView tvCurrentSteps, TextView tvInitials1, TextView tvInitials2, TextView tvInitials3, TextView tvLoadMore, TextView tvName1, TextView tvName2, TextView tvName3, TextView tvSteps1, TextView tvSteps2, TextView tvSteps3, TextView tvStepsOrScore, TextView tvStepsOrScore2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdown = countdown;
    this.cvRanks = cvRanks;
    this.cvTopRanks = cvTopRanks;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.lytCounter = lytCounter;
    this.rank1 = rank1;
    this.rank2 = rank2;
    this.rank3 = rank3;
    this.rbLeaderboard = rbLeaderboard;
    this.rbTeam = rbTeam;
    this.recyclerView = recyclerView;
    this.rgLeaderboardOrTeam = rgLeaderboardOrTeam;
    this.swiperefresh = swiperefresh;
    this.tvCurrentRank = tvCurrentRank;
    this.tvCurrentSteps = tvCurrentSteps;
    this.tvInitials1 = tvInitials1;
    this.tvInitials2 = tvInitials2;
    this.tvInitials3 = tvInitials3;
    this.tvLoadMore = tvLoadMore;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvSteps1 = tvSteps1;
    this.tvSteps2 = tvSteps2;
    this.tvSteps3 = tvSteps3;
    this.tvStepsOrScore = tvStepsOrScore;
    this.tvStepsOrScore2 = tvStepsOrScore2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentStepsChallengeLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; the overloads that take a component explicitly
    // are marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepsChallengeLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root gives only layout parameters and the tree
    // stays unattached.
    return ViewDataBinding.<FragmentStepsChallengeLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_steps_challenge_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStepsChallengeLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepsChallengeLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, for callers that attach the root view themselves.
    return ViewDataBinding.<FragmentStepsChallengeLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_steps_challenge_leaderboard, null, false, component);
  }

  public static FragmentStepsChallengeLeaderboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepsChallengeLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the base bind to this layout's type.
    return (FragmentStepsChallengeLeaderboardBinding)bind(component, view, R.layout.fragment_steps_challenge_leaderboard);
  }
}
