/*
 * Declares the typed view fields of the weight-survey chat layout and the static entry points that
 * create its data binding. Every inflate and bind overload passes layout_chat_survey_weight to the
 * ViewDataBinding helpers. Those helpers create the concrete binding for that layout, which fills
 * these fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil's default component; the deprecated ones let a caller supply one.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

/**
 * Abstract because instances come from the data-binding helpers, which build the subclass that
 * maps views onto these fields.
 */
public abstract class LayoutChatSurveyWeightBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDoneWeightTarget;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout lytQuestions;

  @NonNull
  public final LinearLayout lytTargetWeight;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioButton rbTargetNo;

  @NonNull
  public final RadioButton rbTargetYes;

  @NonNull
  public final RadioGroup rgAddWeightTarget;

  /**
   * Typed as a plain View, so any view class placed under this id fits.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvWeightLossError;

  @NonNull
  public final TextView tvWeightLossErrorDescription;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already resolved, one per argument, and are stored without further checks.
   */
  protected LayoutChatSurveyWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDoneWeightTarget, LinearLayout ll, LinearLayout lytQuestions,
      LinearLayout lytTargetWeight, RelativeLayout main, RadioButton rbTargetNo,
      RadioButton rbTargetYes, RadioGroup rgAddWeightTarget, View separator, Spinner spinner,
      TextView tvError, TextView tvWeightLossError, TextView tvWeightLossErrorDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDoneWeightTarget = btnDoneWeightTarget;
    this.ll = ll;
    this.lytQuestions = lytQuestions;
    this.lytTargetWeight = lytTargetWeight;
    this.main = main;
    this.rbTargetNo = rbTargetNo;
    this.rbTargetYes = rbTargetYes;
    this.rgAddWeightTarget = rgAddWeightTarget;
    this.separator = separator;
    this.spinner = spinner;
    this.tvError = tvError;
    this.tvWeightLossError = tvWeightLossError;
    this.tvWeightLossErrorDescription = tvWeightLossErrorDescription;
  }

  @NonNull
  public static LayoutChatSurveyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatSurveyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; with attachToRoot true the result is also
    // attached to root.
    return ViewDataBinding.<LayoutChatSurveyWeightBinding>inflateInternal(inflater, R.layout.layout_chat_survey_weight, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatSurveyWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatSurveyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the root is left detached and without
    // parent layout parameters.
    return ViewDataBinding.<LayoutChatSurveyWeightBinding>inflateInternal(inflater, R.layout.layout_chat_survey_weight, null, false, component);
  }

  @NonNull
  public static LayoutChatSurveyWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatSurveyWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding type; the cast holds because the
    // layout id selects this type's subclass.
    return (LayoutChatSurveyWeightBinding)bind(component, view, R.layout.layout_chat_survey_weight);
  }
}
