/*
 * Exposes the points-breakdown layout's RecyclerView as a typed field and offers static factories
 * that either inflate that layout or bind a view already inflated from it. Every inflate path ends
 * in inflateInternal with R.layout.fragment_steps_challenge_points_breakdown. The shorter
 * overloads only fill in the default component, and the parent-less ones pass null and false. bind
 * resolves the binding for an existing view and casts it to this type.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentStepsChallengePointsBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass calls this with the view already cast; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentStepsChallengePointsBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentStepsChallengePointsBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself. With true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepsChallengePointsBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStepsChallengePointsBreakdownBinding>inflateInternal(inflater, R.layout.fragment_steps_challenge_points_breakdown, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStepsChallengePointsBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepsChallengePointsBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Having no parent, the inflated view gets no container layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentStepsChallengePointsBreakdownBinding>inflateInternal(inflater, R.layout.fragment_steps_challenge_points_breakdown, null, false, component);
  }

  public static FragmentStepsChallengePointsBreakdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepsChallengePointsBreakdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for view is of another type.
    return (FragmentStepsChallengePointsBreakdownBinding)bind(component, view, R.layout.fragment_steps_challenge_points_breakdown);
  }
}
