/*
 * Exposes the views of the fragment_subscription_intro layout as typed public fields and provides
 * static inflate and bind factories for it. The overloads without a component read
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those pass
 * R.layout.fragment_subscription_intro to ViewDataBinding's inflateInternal or bind. Field values
 * come only from the protected constructor, which a concrete subclass calls after resolving each
 * view.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentSubscriptionIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextFree;

  @NonNull
  public final Button btnNextPremium;

  @NonNull
  public final ImageView ivLady;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorCoach;

  @NonNull
  public final TextView tvAlreadySubscribed;

  @NonNull
  public final TextView tvDescriptionCoach;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvTitleCoach;

  @NonNull
  public final TextView tvTitleFree;

  /**
   * Arguments arrive in parameter-list order, not layout order, so a subclass must pass each view
   * in the matching position; swapping two TextViews would compile but wire the wrong widgets.
   */
  protected FragmentSubscriptionIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNextFree, Button btnNextPremium, ImageView ivLady,
      ImageView ivLogo, View separator, View separatorCoach, TextView tvAlreadySubscribed,
      TextView tvDescriptionCoach, TextView tvRestore, TextView tvTitleCoach, TextView tvTitleFree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextFree = btnNextFree;
    this.btnNextPremium = btnNextPremium;
    this.ivLady = ivLady;
    this.ivLogo = ivLogo;
    this.separator = separator;
    this.separatorCoach = separatorCoach;
    this.tvAlreadySubscribed = tvAlreadySubscribed;
    this.tvDescriptionCoach = tvDescriptionCoach;
    this.tvRestore = tvRestore;
    this.tvTitleCoach = tvTitleCoach;
    this.tvTitleFree = tvTitleFree;
  }

  @NonNull
  public static FragmentSubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSubscriptionIntroBinding>inflateInternal(inflater, R.layout.fragment_subscription_intro, null, false, component);
  }

  @NonNull
  public static FragmentSubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscriptionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters for
    // the inflated view; when attachToRoot is true the inflated view is also added to root.
    return ViewDataBinding.<FragmentSubscriptionIntroBinding>inflateInternal(inflater, R.layout.fragment_subscription_intro, root, attachToRoot, component);
  }

  public static FragmentSubscriptionIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionIntroBinding bind(@NonNull View view, Object component) {
    // Asks the base class for a binding of the given view under the fragment_subscription_intro
    // layout id and casts the result to this type.
    return (FragmentSubscriptionIntroBinding)bind(component, view, R.layout.fragment_subscription_intro);
  }
}
