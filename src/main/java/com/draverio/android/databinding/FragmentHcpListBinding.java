/*
 * Exposes the nineteen views of fragment_hcp_list as public final fields and supplies static
 * inflate and bind factories for that layout. The fields mix platform widgets, RecyclerViews,
 * Stream chat ChannelListViews and the app's BlockView and GetMealPlanView. The constructor only
 * stores what a subclass hands it. Every factory ends in a ViewDataBinding call that either
 * inflates the layout or wraps a view already inflated from it. The overloads without a component
 * use DataBindingUtil's default component.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.views.BlockView;
import com.draverio.android.views.GetMealPlanView;

import io.getstream.chat.android.ui.channel.list.ChannelListView;

public abstract class FragmentHcpListBinding extends ViewDataBinding {
  @NonNull
  public final ChannelListView archivedChannelListView;

  @NonNull
  public final BlockView blockView;

  /**
   * Typed as TextView, so only TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ChannelListView channelListView;

  @NonNull
  public final GetMealPlanView getMealPlanView;

  @NonNull
  public final TextView lblActive;

  @NonNull
  public final TextView lblArchived;

  @NonNull
  public final LinearLayout lytGainAccess;

  @NonNull
  public final LinearLayout lytNewChat;

  @NonNull
  public final LinearLayout lytNoChannels;

  @NonNull
  public final LinearLayout lytNoCoach;

  @NonNull
  public final LinearLayout lytOldChat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvArchived;

  /**
   * Typed as Button, which is a TextView subclass, so both button and text members are available.
   */
  @NonNull
  public final Button tvEnterCode;

  @NonNull
  public final TextView tvShowNewChat;

  @NonNull
  public final TextView tvShowOldChat;

  /**
   * The subclass must pass arguments in exactly this order. Several parameters share a type, so a
   * swapped argument would still compile and would bind the wrong view.
   */
  protected FragmentHcpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChannelListView archivedChannelListView, BlockView blockView, TextView btnSubscribe,
      ChannelListView channelListView, GetMealPlanView getMealPlanView, TextView lblActive,
      TextView lblArchived, LinearLayout lytGainAccess, LinearLayout lytNewChat,
      LinearLayout lytNoChannels, LinearLayout lytNoCoach, LinearLayout lytOldChat,
      RecyclerView recyclerView, RecyclerView recyclerView2, TextView tvActive, TextView tvArchived,
      Button tvEnterCode, TextView tvShowNewChat, TextView tvShowOldChat) {
    // The parent receives the component, the root and the observed field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.archivedChannelListView = archivedChannelListView;
    this.blockView = blockView;
    this.btnSubscribe = btnSubscribe;
    this.channelListView = channelListView;
    this.getMealPlanView = getMealPlanView;
    this.lblActive = lblActive;
    this.lblArchived = lblArchived;
    this.lytGainAccess = lytGainAccess;
    this.lytNewChat = lytNewChat;
    this.lytNoChannels = lytNoChannels;
    this.lytNoCoach = lytNoCoach;
    this.lytOldChat = lytOldChat;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvActive = tvActive;
    this.tvArchived = tvArchived;
    this.tvEnterCode = tvEnterCode;
    this.tvShowNewChat = tvShowNewChat;
    this.tvShowOldChat = tvShowOldChat;
  }

  @NonNull
  public static FragmentHcpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated tree joins root or
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHcpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHcpListBinding>inflateInternal(inflater, R.layout.fragment_hcp_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHcpListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHcpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied while
    // inflating.
    return ViewDataBinding.<FragmentHcpListBinding>inflateInternal(inflater, R.layout.fragment_hcp_list, null, false, component);
  }

  public static FragmentHcpListBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHcpListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (FragmentHcpListBinding)bind(component, view, R.layout.fragment_hcp_list);
  }
}
