/*
 * Holds the typed views of the fragment_bgl_survey layout as public final fields, each set once by
 * the protected constructor. Instances come only from the static inflate and bind methods, which
 * give R.layout.fragment_bgl_survey to ViewDataBinding and return the subclass it creates. The
 * same two nullable Boolean variables as the fragment_bgl binding, more and sync, are kept in
 * protected fields, with getters here and setters supplied by the subclass.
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
import com.draverio.android.views.weeklyCalendar.WeekCalendar;

/**
 * Some field names match FragmentBglBinding but their types differ. lytCalendar here is a
 * CardView, not a LinearLayout, so code shared between the two screens cannot treat it the same
 * way.
 */
public abstract class FragmentBglSurveyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGotIneligible;

  @NonNull
  public final Button btnGotIt;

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
  public final CardView lytCalendar;

  @NonNull
  public final CardView lytGetPlan;

  /**
   * A NestedScrollView, so it holds a single direct child that carries the scrolled content.
   */
  @NonNull
  public final NestedScrollView lytInEligible;

  @NonNull
  public final LinearLayout lytPersonalizingPlan;

  @NonNull
  public final LinearLayout lytPlan;

  @NonNull
  public final LinearLayout lytQuestions;

  @NonNull
  public final LinearLayout lytTimings;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final RelativeLayout survey;

  @NonNull
  public final TextView surveyType;

  @NonNull
  public final TextView tvPersonalizingYourPlan;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final WeekCalendar weekView;

  /**
   * Starts null; getMore returns it without conversion.
   */
  @Bindable
  protected Boolean mMore;

  /**
   * Starts null; getSync returns it without conversion.
   */
  @Bindable
  protected Boolean mSync;

  /**
   * Parameters are in the fields' alphabetical order, not slot order, so the subclass must pass
   * each slot in the matching position. _localFieldCount is 0 from FragmentBglSurveyBindingImpl.
   */
  protected FragmentBglSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGotIneligible, Button btnGotIt, Button btnNextQuestion, Button btnSkip,
      Button btnStartSurvey, CircularProgressIndicator circularProgress, TextView currentPage,
      TextView currentQuestion, LinearLayout intro, CardView lytCalendar, CardView lytGetPlan,
      NestedScrollView lytInEligible, LinearLayout lytPersonalizingPlan, LinearLayout lytPlan,
      LinearLayout lytQuestions, LinearLayout lytTimings, RoundCornerProgressBar progress,
      RelativeLayout survey, TextView surveyType, TextView tvPersonalizingYourPlan,
      TextView tvPlanTitle, WeekCalendar weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIneligible = btnGotIneligible;
    this.btnGotIt = btnGotIt;
    this.btnNextQuestion = btnNextQuestion;
    this.btnSkip = btnSkip;
    this.btnStartSurvey = btnStartSurvey;
    this.circularProgress = circularProgress;
    this.currentPage = currentPage;
    this.currentQuestion = currentQuestion;
    this.intro = intro;
    this.lytCalendar = lytCalendar;
    this.lytGetPlan = lytGetPlan;
    this.lytInEligible = lytInEligible;
    this.lytPersonalizingPlan = lytPersonalizingPlan;
    this.lytPlan = lytPlan;
    this.lytQuestions = lytQuestions;
    this.lytTimings = lytTimings;
    this.progress = progress;
    this.survey = survey;
    this.surveyType = surveyType;
    this.tvPersonalizingYourPlan = tvPersonalizingYourPlan;
    this.tvPlanTitle = tvPlanTitle;
    this.weekView = weekView;
  }

  /**
   * The subclass decides what storing the value does; FragmentBglSurveyBindingImpl only keeps it.
   */
  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    return this.mMore;
  }

  public abstract void setSync(@Nullable Boolean sync);

  @Nullable
  public Boolean getSync() {
    return this.mSync;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentBglSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBglSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for it, already typed by
    // the explicit type argument.
    return ViewDataBinding.<FragmentBglSurveyBinding>inflateInternal(inflater, R.layout.fragment_bgl_survey, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the caller must add the returned root view to its container.
   */
  @NonNull
  public static FragmentBglSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBglSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root as null and attachToRoot as false.
    return ViewDataBinding.<FragmentBglSurveyBinding>inflateInternal(inflater, R.layout.fragment_bgl_survey, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentBglSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBglSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the fragment_bgl_survey layout id, and the result is cast to this
    // type.
    return (FragmentBglSurveyBinding)bind(component, view, R.layout.fragment_bgl_survey);
  }
}
