/*
 * Gives typed access to the fragment_steps_challenge_done layout: a next button, a CountDownView,
 * a SimpleDraweeView image and three text views for title, description and starting-on text.
 * Fields are final and set once by a subclass, so a caller reads views directly without lookup by
 * ID. Inflate builds a new tree from the layout, optionally under a parent, and bind wraps a tree
 * already built. All paths pass this layout's ID to the base class.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.views.CountDownView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentStepsChallengeDoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CountDownView countdown;

  @NonNull
  public final SimpleDraweeView stepsGif;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStartingOn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Three parameters are TextViews; a subclass must pass description, starting-on and title in
   * exactly this order, because a swap still compiles and shows text in the wrong view.
   */
  protected FragmentStepsChallengeDoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, CountDownView countdown, SimpleDraweeView stepsGif, TextView tvDescription, TextView tvStartingOn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.countdown = countdown;
    this.stepsGif = stepsGif;
    this.tvDescription = tvDescription;
    this.tvStartingOn = tvStartingOn;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentStepsChallengeDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepsChallengeDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root makes attachToRoot irrelevant and the tree comes back unattached.
    return ViewDataBinding.<FragmentStepsChallengeDoneBinding>inflateInternal(inflater, R.layout.fragment_steps_challenge_done, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStepsChallengeDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepsChallengeDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless form, for callers that attach the root view themselves.
    return ViewDataBinding.<FragmentStepsChallengeDoneBinding>inflateInternal(inflater, R.layout.fragment_steps_challenge_done, null, false, component);
  }

  public static FragmentStepsChallengeDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepsChallengeDoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this layout's type.
    return (FragmentStepsChallengeDoneBinding)bind(component, view, R.layout.fragment_steps_challenge_done);
  }
}
