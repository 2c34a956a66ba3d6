/*
 * Exposes the views of the fragment_subscription_details layout as typed public fields, with
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each inflate and bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent(). It then forwards to the deprecated overload that takes a
 * component, which hands R.layout.fragment_subscription_details to ViewDataBinding. The abstract
 * constructor only stores the views it is given, so a concrete subclass must resolve them and pass
 * them in.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentSubscriptionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoHome;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final LinearLayout lytData;

  @NonNull
  public final View separatorCoach;

  @NonNull
  public final TextView tvCancelExplanation;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvRenewal;

  @NonNull
  public final TextView tvType;

  /**
   * Assigns each view, already resolved by the subclass, to its matching final field;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentSubscriptionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGoHome, TextView btnUpgrade, ImageView ivBack,
      ImageView ivLogo, ContentLoadingProgressBar loader, LinearLayout lytData, View separatorCoach,
      TextView tvCancelExplanation, TextView tvJoined, TextView tvRenewal, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoHome = btnGoHome;
    this.btnUpgrade = btnUpgrade;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.loader = loader;
    this.lytData = lytData;
    this.separatorCoach = separatorCoach;
    this.tvCancelExplanation = tvCancelExplanation;
    this.tvJoined = tvJoined;
    this.tvRenewal = tvRenewal;
    this.tvType = tvType;
  }

  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root view has no parent and
    // the caller must add it to a container itself.
    return ViewDataBinding.<FragmentSubscriptionDetailsBinding>inflateInternal(inflater, R.layout.fragment_subscription_details, null, false, component);
  }

  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSubscriptionDetailsBinding>inflateInternal(inflater, R.layout.fragment_subscription_details, root, attachToRoot, component);
  }

  public static FragmentSubscriptionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionDetailsBinding bind(@NonNull View view, Object component) {
    // The view should be the root of a fragment_subscription_details layout; the base bind builds
    // a ViewDataBinding for that layout id, which is cast here to this type.
    return (FragmentSubscriptionDetailsBinding)bind(component, view, R.layout.fragment_subscription_details);
  }
}
