/*
 * Declares the survey screen's binding type. It holds public final references to the views of
 * fragment_survey_2, a nested binding for an included weight layout, and two nullable Boolean
 * variables, more and sync. Instances come from the static inflate and bind methods, which
 * delegate to ViewDataBinding or DataBindingUtil and return the layout's concrete subclass; that
 * subclass supplies the setters. The protected constructor only stores what it is given, so the
 * view arguments must arrive in its declared order.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;

public abstract class FragmentSurvey2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnGotIneligible;

  @NonNull
  public final Button btnNextQuestion;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnStartSurvey;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final TextView currentQuestion;

  @NonNull
  public final LinearLayout intro;

  @NonNull
  public final CardView lytGetPlan;

  @NonNull
  public final NestedScrollView lytInEligible;

  @NonNull
  public final LinearLayout lytPersonalizingPlan;

  @NonNull
  public final LinearLayout lytQuestions;

  /**
   * This field holds the included layout's own binding, not a view. The subclass observes it and
   * forwards invalidation, pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutPartialSurveyWeightBinding lytWeight;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final NestedScrollView scrollViewSurveyQuestions;

  @NonNull
  public final RelativeLayout survey;

  @NonNull
  public final TextView surveyType;

  @NonNull
  public final TextView tvHeadingDescription;

  @NonNull
  public final TextView tvHiName;

  @NonNull
  public final TextView tvPersonalizingYourPlan;

  /**
   * Both variables stay null until setMore or setSync runs; the subclass setters only store the
   * value.
   */
  @Bindable
  protected Boolean mMore;

  @Bindable
  protected Boolean mSync;

  /**
   * Stores each argument unchanged after the base constructor records the component, root and
   * count of observed local fields. Swapping two arguments of the same type would compile and
   * silently wire the wrong view.
   */
  protected FragmentSurvey2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGotIneligible, Button btnNextQuestion, Button btnSkip, Button btnStartSurvey,
      CircularProgressIndicator circularProgress, TextView currentPage, TextView currentQuestion,
      LinearLayout intro, CardView lytGetPlan, NestedScrollView lytInEligible,
      LinearLayout lytPersonalizingPlan, LinearLayout lytQuestions,
      LayoutPartialSurveyWeightBinding lytWeight, RoundCornerProgressBar progress,
      NestedScrollView scrollViewSurveyQuestions, RelativeLayout survey, TextView surveyType,
      TextView tvHeadingDescription, TextView tvHiName, TextView tvPersonalizingYourPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIneligible = btnGotIneligible;
    this.btnNextQuestion = btnNextQuestion;
    this.btnSkip = btnSkip;
    this.btnStartSurvey = btnStartSurvey;
    this.circularProgress = circularProgress;
    this.currentPage = currentPage;
    this.currentQuestion = currentQuestion;
    this.intro = intro;
    this.lytGetPlan = lytGetPlan;
    this.lytInEligible = lytInEligible;
    this.lytPersonalizingPlan = lytPersonalizingPlan;
    this.lytQuestions = lytQuestions;
    this.lytWeight = lytWeight;
    this.progress = progress;
    this.scrollViewSurveyQuestions = scrollViewSurveyQuestions;
    this.survey = survey;
    this.surveyType = surveyType;
    this.tvHeadingDescription = tvHeadingDescription;
    this.tvHiName = tvHiName;
    this.tvPersonalizingYourPlan = tvPersonalizingYourPlan;
  }

  /**
   * Implemented by the concrete subclass, whose setVariable also routes the matching variable id
   * here.
   */
  public abstract void setMore(@Nullable Boolean more);

  /**
   * Returns the last value set, which is null before any call to setMore.
   */
  @Nullable
  public Boolean getMore() {
    return mMore;
  }

  /**
   * Like setMore, implemented by the subclass and reached through setVariable with its own id.
   */
  public abstract void setSync(@Nullable Boolean sync);

  @Nullable
  public Boolean getSync() {
    return mSync;
  }

  /**
   * Inflates fragment_survey_2 with the default binding component; root supplies layout params,
   * and the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSurvey2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSurvey2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns its binding typed as this class.
    return ViewDataBinding.<FragmentSurvey2Binding>inflateInternal(inflater, R.layout.fragment_survey_2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and nothing is attached.
   */
  @NonNull
  public static FragmentSurvey2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSurvey2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSurvey2Binding>inflateInternal(inflater, R.layout.fragment_survey_2, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of a fragment_survey_2 layout for
   * the cast in the other overload to hold.
   */
  public static FragmentSurvey2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSurvey2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view by the layout id, then casts it to this type.
    return (FragmentSurvey2Binding)bind(component, view, R.layout.fragment_survey_2);
  }
}
