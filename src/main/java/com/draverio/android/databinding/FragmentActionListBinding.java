/*
 * Declares typed fields for nine views of the action-list fragment layout: a button, a circular
 * progress indicator, an image, a card, two layouts, a RecyclerView and two text views. It leaves
 * bookkeeping to the concrete subclass, and the static inflate and bind entry points delegate to
 * the ViewDataBinding and DataBindingUtil machinery with this layout's id. Overloads without a
 * component argument fill in the default component, so callers normally use those. The overloads
 * that take a component are deprecated.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.draverio.android.R;

/**
 * The class is abstract; the subclass that extends it passes the resolved views up through the
 * protected constructor.
 */
public abstract class FragmentActionListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CardView layout;

  @NonNull
  public final LinearLayout lytPersonalizingPlan;

  @NonNull
  public final RelativeLayout lytPlan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPersonalizingYourPlan;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already resolved, so argument order must match the field order here.
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which uses it to size its
   * observable-field tracking.
   */
  protected FragmentActionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CircularProgressIndicator circularProgress, ImageView ivLogo, CardView layout,
      LinearLayout lytPersonalizingPlan, RelativeLayout lytPlan, RecyclerView recyclerView,
      TextView tvPersonalizingYourPlan, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.circularProgress = circularProgress;
    this.ivLogo = ivLogo;
    this.layout = layout;
    this.lytPersonalizingPlan = lytPersonalizingPlan;
    this.lytPlan = lytPlan;
    this.recyclerView = recyclerView;
    this.tvPersonalizingYourPlan = tvPersonalizingYourPlan;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentActionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves the process-wide default component through DataBindingUtil and then uses the
    // deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated tree is returned unattached. inflateInternal
    // picks the concrete binding class for this layout id.
    return ViewDataBinding.<FragmentActionListBinding>inflateInternal(inflater, R.layout.fragment_action_list, null, false, component);
  }

  @NonNull
  public static FragmentActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component here means callers never have to handle the deprecated
    // four-argument form themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActionListBinding>inflateInternal(inflater, R.layout.fragment_action_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionListBinding bind(@NonNull View view) {
    // Binds an already inflated view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast. That cast
    // assumes the binding registered for this layout id is a subclass of this class.
    return (FragmentActionListBinding)bind(component, view, R.layout.fragment_action_list);
  }
}
