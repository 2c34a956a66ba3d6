/*
 * Holds typed handles to the fourteen views of the weight survey screen, plus static entry points
 * that inflate layout_survey_weight or wrap a view that is already inflated. The views include a
 * radio group with yes and no buttons, a target container, a spinner and two error texts. Unlike
 * the plain survey binding, the root layout itself is exposed here as the field main. Inflate
 * overloads pass through inflateInternal, and bind overloads pass through the base lookup, both
 * with the same layout resource. The subclass that fills the fields is therefore chosen by the
 * data binding runtime.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class LayoutSurveyWeightBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final LinearLayout lytQuestions;

  @NonNull
  public final LinearLayout lytTargetWeight;

  /**
   * This is the root view of the layout, taken from slot 0 of the implementation's array and
   * exposed like any child view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioButton rbTargetNo;

  @NonNull
  public final RadioButton rbTargetYes;

  @NonNull
  public final RadioGroup rgAddWeightTarget;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvWeightLossError;

  @NonNull
  public final TextView tvWeightLossErrorDescription;

  /**
   * The parameter order must match the argument order in the subclass constructor, which casts
   * each array slot to the type given here. A mismatch fails with a ClassCastException during
   * construction.
   */
  protected LayoutSurveyWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinish, LinearLayout lytQuestions, LinearLayout lytTargetWeight,
      RelativeLayout main, RadioButton rbTargetNo, RadioButton rbTargetYes,
      RadioGroup rgAddWeightTarget, NestedScrollView scrollView, View separator, Spinner spinner,
      TextView tvError, TextView tvScreenTitle, TextView tvWeightLossError,
      TextView tvWeightLossErrorDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.lytQuestions = lytQuestions;
    this.lytTargetWeight = lytTargetWeight;
    this.main = main;
    this.rbTargetNo = rbTargetNo;
    this.rbTargetYes = rbTargetYes;
    this.rgAddWeightTarget = rgAddWeightTarget;
    this.scrollView = scrollView;
    this.separator = separator;
    this.spinner = spinner;
    this.tvError = tvError;
    this.tvScreenTitle = tvScreenTitle;
    this.tvWeightLossError = tvWeightLossError;
    this.tvWeightLossErrorDescription = tvWeightLossErrorDescription;
  }

  @NonNull
  public static LayoutSurveyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSurveyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_survey_weight, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutSurveyWeightBinding>inflateInternal(inflater, R.layout.layout_survey_weight, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSurveyWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSurveyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent returns a detached tree, so no parent layout params are applied to the
    // root.
    return ViewDataBinding.<LayoutSurveyWeightBinding>inflateInternal(inflater, R.layout.layout_survey_weight, null, false, component);
  }

  public static LayoutSurveyWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSurveyWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_survey_weight.
    return (LayoutSurveyWeightBinding)bind(component, view, R.layout.layout_survey_weight);
  }
}
