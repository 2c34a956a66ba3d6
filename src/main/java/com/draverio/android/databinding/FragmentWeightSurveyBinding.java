/*
 * Holds typed references to every view of fragment_weight_survey, plus two bindable Boolean
 * variables, mMore and mSync. Besides the plain views, it keeps chart and progress widgets, a
 * RecyclerView, a WeekCalendar and one nested binding object, lytWeight. Callers get an instance
 * from the static inflate or bind methods, which pass this layout's id to the data binding
 * runtime. A concrete subclass fills the final view fields through the protected constructor and
 * implements setMore and setSync. The getters here simply return the stored fields.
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
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;

import lecho.lib.hellocharts.view.LineChartView;

@SuppressWarnings("unchecked")
public abstract class FragmentWeightSurveyBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Five Button fields. Nothing in this class sets listeners on them.
   */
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

  /**
   * Library widgets are stored with their own types, so their APIs can be used without casting.
   */
  @NonNull
  public final LineChartView chart;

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

  @NonNull
  public final RelativeLayout lytGraph;

  @NonNull
  public final NestedScrollView lytInEligible;

  @NonNull
  public final LinearLayout lytPersonalizingPlan;

  @NonNull
  public final LinearLayout lytPlan;

  @NonNull
  public final LinearLayout lytPlanFood;

  @NonNull
  public final LinearLayout lytPlanWeight;

  @NonNull
  public final LinearLayout lytQuestions;

  /**
   * lytWeight is a binding object, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final LayoutPartialSurveyWeightBinding lytWeight;

  @NonNull
  public final RoundCornerProgressBar progress;

  /**
   * The RecyclerView is stored as is. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollViewSurveyQuestions;

  @NonNull
  public final RelativeLayout survey;

  @NonNull
  public final TextView surveyType;

  @NonNull
  public final TextView tvCaloriesPerDay;

  @NonNull
  public final TextView tvFood1;

  @NonNull
  public final TextView tvFood2;

  @NonNull
  public final TextView tvFood3;

  @NonNull
  public final TextView tvPersonalizingYourPlan;

  @NonNull
  public final TextView tvPlanTitleFood;

  @NonNull
  public final TextView tvPlanTitleWeight;

  @NonNull
  public final TextView tvUnitWeek;

  @NonNull
  public final TextView tvUnitWeight;

  @NonNull
  public final TextView tvWeightGoal;

  /**
   * WeekCalendar is kept as its own type, so its specific methods are callable directly.
   */
  @NonNull
  public final WeekCalendar weekView;

  /**
   * Boxed Boolean, so it can be null as well as true or false. Unboxing a null value throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mMore;

  /**
   * Holds the sync variable, with the same nullable Boolean rules as mMore.
   */
  @Bindable
  protected Boolean mSync;

  /**
   * Takes 35 views and one nested binding, ordered alphabetically by field name. Many share a type
   * such as TextView or LinearLayout, so a misordered argument compiles and swaps two fields.
   * mMore and mSync are not touched here, so both start null.
   */
  protected FragmentWeightSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGotIneligible, Button btnGotIt, Button btnNextQuestion, Button btnSkip,
      Button btnStartSurvey, LineChartView chart, CircularProgressIndicator circularProgress,
      TextView currentPage, TextView currentQuestion, LinearLayout intro, CardView lytCalendar,
      CardView lytGetPlan, RelativeLayout lytGraph, NestedScrollView lytInEligible,
      LinearLayout lytPersonalizingPlan, LinearLayout lytPlan, LinearLayout lytPlanFood,
      LinearLayout lytPlanWeight, LinearLayout lytQuestions, LayoutPartialSurveyWeightBinding lytWeight,
      RoundCornerProgressBar progress, RecyclerView recyclerView,
      NestedScrollView scrollViewSurveyQuestions, RelativeLayout survey, TextView surveyType,
      TextView tvCaloriesPerDay, TextView tvFood1, TextView tvFood2, TextView tvFood3,
      TextView tvPersonalizingYourPlan, TextView tvPlanTitleFood, TextView tvPlanTitleWeight,
      TextView tvUnitWeek, TextView tvUnitWeight, TextView tvWeightGoal, WeekCalendar weekView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIneligible = btnGotIneligible;
    this.btnGotIt = btnGotIt;
    this.btnNextQuestion = btnNextQuestion;
    this.btnSkip = btnSkip;
    this.btnStartSurvey = btnStartSurvey;
    this.chart = chart;
    this.circularProgress = circularProgress;
    this.currentPage = currentPage;
    this.currentQuestion = currentQuestion;
    this.intro = intro;
    this.lytCalendar = lytCalendar;
    this.lytGetPlan = lytGetPlan;
    this.lytGraph = lytGraph;
    this.lytInEligible = lytInEligible;
    this.lytPersonalizingPlan = lytPersonalizingPlan;
    this.lytPlan = lytPlan;
    this.lytPlanFood = lytPlanFood;
    this.lytPlanWeight = lytPlanWeight;
    this.lytQuestions = lytQuestions;
    this.lytWeight = lytWeight;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.scrollViewSurveyQuestions = scrollViewSurveyQuestions;
    this.survey = survey;
    this.surveyType = surveyType;
    this.tvCaloriesPerDay = tvCaloriesPerDay;
    this.tvFood1 = tvFood1;
    this.tvFood2 = tvFood2;
    this.tvFood3 = tvFood3;
    this.tvPersonalizingYourPlan = tvPersonalizingYourPlan;
    this.tvPlanTitleFood = tvPlanTitleFood;
    this.tvPlanTitleWeight = tvPlanTitleWeight;
    this.tvUnitWeek = tvUnitWeek;
    this.tvUnitWeight = tvUnitWeight;
    this.tvWeightGoal = tvWeightGoal;
    this.weekView = weekView;
  }

  /**
   * Abstract, so storing the value and scheduling a rebind are left to the concrete subclass.
   */
  public abstract void setMore(@Nullable Boolean more);

  @Nullable
  public Boolean getMore() {
    // Returns null until a value has been stored in mMore.
    return mMore;
  }

  /**
   * Abstract like setMore. The subclass decides how mSync is stored and rebound.
   */
  public abstract void setSync(@Nullable Boolean sync);

  @Nullable
  public Boolean getSync() {
    // Returns null until a value has been stored in mSync.
    return mSync;
  }

  /**
   * Inflates fragment_weight_survey into an optional parent with the default component.
   */
  public static FragmentWeightSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the runtime's result for this layout id to the survey binding.
    return (FragmentWeightSurveyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_survey, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root stays detached, matching the null and false arguments of
   * the overload below.
   */
  public static FragmentWeightSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWeightSurveyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_survey, null, false, component);
  }

  /**
   * Wraps an already inflated survey view using the default component.
   */
  public static FragmentWeightSurveyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // Sends this layout's id with the view to ViewDataBinding.bind and casts the result.
    return (FragmentWeightSurveyBinding)bind(component, view, R.layout.fragment_weight_survey);
  }
}
