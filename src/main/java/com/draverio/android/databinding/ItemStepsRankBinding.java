/*
 * Declares the binding for the step-ranking row layout. It holds six non-null view references (the
 * background row, an image view and four text views) plus the static factories that create or
 * attach one. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated forms, which inflate or bind against the item_steps_rank layout id. No
 * variables are declared, so this type only exposes these views and writes no values into them.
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

public abstract class ItemStepsRankBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSteps;

  /**
   * _localFieldCount sizes the set of observed fields; the subclass passes 0 because nothing is
   * observed.
   */
  protected ItemStepsRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgView, SimpleDraweeView iv, TextView tvInitials, TextView tvName,
      TextView tvRank, TextView tvSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.iv = iv;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvSteps = tvSteps;
  }

  @NonNull
  public static ItemStepsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_steps_rank, parent, attachToParent, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemStepsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When parent is null the inflater ignores attachToParent and returns a detached root.
    return ViewDataBinding.<ItemStepsRankBinding>inflateInternal(inflater, R.layout.item_steps_rank, parent, attachToParent, component);
  }

  @NonNull
  public static ItemStepsRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_steps_rank, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemStepsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStepsRankBinding>inflateInternal(inflater, R.layout.item_steps_rank, null, false, component);
  }

  @NonNull
  public static ItemStepsRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemStepsRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, bind wraps a view tree that already exists; the view must be the root of an
    // item_steps_rank layout.
    return (ItemStepsRankBinding)bind(component, view, R.layout.item_steps_rank);
  }
}
