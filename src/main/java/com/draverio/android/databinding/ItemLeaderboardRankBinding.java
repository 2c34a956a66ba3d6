/*
 * Declares the view holder for item_leaderboard_rank: the root LinearLayout, a Fresco
 * SimpleDraweeView and four text views. It declares no bindable variable and only exposes these
 * views as public fields. Instances come from the static inflate and bind factories, which hand
 * the layout resource to ViewDataBinding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemLeaderboardRankBinding extends ViewDataBinding {
  /**
   * The layout's root view, which fills slot 0 in the subclass's bindings array.
   */
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRank;

  /**
   * The views arrive already cast from the inflated tree, in the order the subclass lists them.
   */
  protected ItemLeaderboardRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgView, SimpleDraweeView iv, TextView tvInitials, TextView tvName,
      TextView tvPoints, TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.iv = iv;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
  }

  @NonNull
  public static ItemLeaderboardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderboardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_leaderboard_rank under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemLeaderboardRankBinding>inflateInternal(inflater, R.layout.item_leaderboard_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLeaderboardRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderboardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is detached.
    return ViewDataBinding.<ItemLeaderboardRankBinding>inflateInternal(inflater, R.layout.item_leaderboard_rank, null, false, component);
  }

  @NonNull
  public static ItemLeaderboardRankBinding bind(@NonNull View view) {
    // Uses the default component when building the binding for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaderboardRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from item_leaderboard_rank and casts it to
    // this type.
    return (ItemLeaderboardRankBinding)bind(component, view, R.layout.item_leaderboard_rank);
  }
}
