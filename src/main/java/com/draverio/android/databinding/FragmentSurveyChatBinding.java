/*
 * Declares the chat-style survey screen's binding. It holds public final references to the views
 * of fragment_survey_chat, the binding of an included weight layout, and nullable Boolean
 * variables more and sync. The static inflate and bind methods obtain the concrete subclass
 * through ViewDataBinding or DataBindingUtil, and that subclass implements the setters. The
 * protected constructor only stores its arguments, so each must arrive in declared order.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentSurveyChatBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView btnStartSurvey;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View footer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ContentLoadingProgressBar loader;

  /**
   * Nested binding of the included chat weight layout; the subclass forwards invalidation, pending
   * checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutChatSurveyWeightBinding lytWeight;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout staticBottom;

  @NonNull
  public final LinearLayout survey;

  /**
   * surveyCompleted is also the container that holds the weight include.
   */
  @NonNull
  public final LinearLayout surveyCompleted;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Both variables stay null until set, and the subclass setters only store them.
   */
  @Bindable
  protected Boolean mMore;

  @Bindable
  protected Boolean mSync;

  /**
   * Copies each argument unchanged after the base constructor records the component, root and
   * count of observed fields.
   */
  protected FragmentSurveyChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGoBack, Button btnNext, TextView btnStartSurvey, View footer, ImageView ivBack,
      ContentLoadingProgressBar loader, LayoutChatSurveyWeightBinding lytWeight,
      NestedScrollView scrollView, LinearLayout staticBottom, LinearLayout survey,
      LinearLayout surveyCompleted, TextView tvMessage, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoBack = btnGoBack;
    this.btnNext = btnNext;
    this.btnStartSurvey = btnStartSurvey;
    this.footer = footer;
    this.ivBack = ivBack;
    this.loader = loader;
    this.lytWeight = lytWeight;
    this.scrollView = scrollView;
    this.staticBottom = staticBottom;
    this.survey = survey;
    this.surveyCompleted = surveyCompleted;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  public abstract void setMore(@Nullable Boolean more);

  /**
   * Returns the last value set, which is null before any call to setMore.
   */
  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  public abstract void setSync(@Nullable Boolean sync);

  @Nullable
  public Boolean getSync() {
    return mSync;
  }

  /**
   * Inflates fragment_survey_chat with the default component; the view is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentSurveyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSurveyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding typed as this class.
    return ViewDataBinding.<FragmentSurveyChatBinding>inflateInternal(inflater, R.layout.fragment_survey_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSurveyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the layout with no parent and leaves it unattached.
   */
  @NonNull
  @Deprecated
  public static FragmentSurveyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSurveyChatBinding>inflateInternal(inflater, R.layout.fragment_survey_chat, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of a fragment_survey_chat layout.
   */
  public static FragmentSurveyChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSurveyChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view by the layout id and casts it to this type.
    return (FragmentSurveyChatBinding)bind(component, view, R.layout.fragment_survey_chat);
  }
}
