/*
 * Declares the binding for the food survey layout. Its public fields hold the layout's views,
 * including chart, progress and calendar widgets, plus lytWeight, which is a nested
 * LayoutPartialSurveyWeightBinding rather than a view. It also carries two nullable Boolean
 * variables, more and sync, in @Bindable fields whose setters are abstract: a concrete subclass
 * decides how a new value is stored and rebound, while the getters here only read the fields.
 * Instances come from the inflate and bind factories using R.layout.fragment_food_survey.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;

import lecho.lib.hellocharts.view.LineChartView;

public abstract class FragmentFoodSurveyBinding extends ViewDataBinding {
  /**
   * Each public field is final and assigned exactly once by the constructor, so it points at the
   * same view for the binding's lifetime.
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
   * chart, circularProgress and progress come from the imported widget libraries, and weekView
   * comes from the app's weeklyCalendar package; exposing their concrete types lets callers use
   * their specific methods without casting.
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
  public final ImageView ivNextDay;

  @NonNull
  public final ImageView ivPreviousDay;

  @NonNull
  public final RelativeLayout lytDay;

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
   * Unlike the other fields, this holds a binding object, not a view; the views of that part are
   * reached through this nested binding's own fields.
   */
  @NonNull
  public final LayoutPartialSurveyWeightBinding lytWeight;

  @NonNull
  public final RoundCornerProgressBar progress;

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
  public final TextView tvDay;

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

  @NonNull
  public final WeekCalendar weekView;

  @Bindable
  protected Boolean mMore;

  /**
   * Follows the same three-state rule as mMore, and getSync hands this value out as is.
   */
  @Bindable
  protected Boolean mSync;

  /**
   * Parameter order is alphabetical by field name, so the subclass must pass its casts in that
   * order; neighbours of the same type, such as the five Button parameters, could be swapped
   * without a compile error.
   */
  protected FragmentFoodSurveyBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull Button btnGotIneligible, @NonNull Button btnGotIt,
      @NonNull Button btnNextQuestion, @NonNull Button btnSkip, @NonNull Button btnStartSurvey,
      @NonNull LineChartView chart, @NonNull CircularProgressIndicator circularProgress,
      @NonNull TextView currentPage, @NonNull TextView currentQuestion, @NonNull LinearLayout intro,
      @NonNull ImageView ivNextDay, @NonNull ImageView ivPreviousDay, @NonNull RelativeLayout lytDay,
      @NonNull CardView lytGetPlan, @NonNull RelativeLayout lytGraph,
      @NonNull NestedScrollView lytInEligible, @NonNull LinearLayout lytPersonalizingPlan,
      @NonNull LinearLayout lytPlan, @NonNull LinearLayout lytPlanFood,
      @NonNull LinearLayout lytPlanWeight, @NonNull LinearLayout lytQuestions,
      @NonNull LayoutPartialSurveyWeightBinding lytWeight, @NonNull RoundCornerProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollViewSurveyQuestions,
      @NonNull RelativeLayout survey, @NonNull TextView surveyType,
      @NonNull TextView tvCaloriesPerDay, @NonNull TextView tvDay, @NonNull TextView tvFood1,
      @NonNull TextView tvFood2, @NonNull TextView tvFood3,
      @NonNull TextView tvPersonalizingYourPlan, @NonNull TextView tvPlanTitleFood,
      @NonNull TextView tvPlanTitleWeight, @NonNull TextView tvUnitWeek,
      @NonNull TextView tvUnitWeight, @NonNull TextView tvWeightGoal,
      @NonNull WeekCalendar weekView) {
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
    this.ivNextDay = ivNextDay;
    this.ivPreviousDay = ivPreviousDay;
    this.lytDay = lytDay;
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
    this.tvDay = tvDay;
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
   * Abstract because storing the value and requesting a rebind belong to the concrete subclass;
   * null is accepted.
   */
  public abstract void setSync(@Nullable Boolean sync);

  /**
   * Returns the last stored value, which can be null; unboxing it directly, as in if (getSync()),
   * would throw a NullPointerException.
   */
  @Nullable
  public Boolean getSync() {
    return mSync;
  }

  @NonNull
  public static FragmentFoodSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentFoodSurveyBinding>inflateInternal(inflater, R.layout.fragment_food_survey, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentFoodSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; with attachToRoot true, the
    // inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentFoodSurveyBinding>inflateInternal(inflater, R.layout.fragment_food_survey, root, attachToRoot, bindingComponent);
  }

  public static FragmentFoodSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoodSurveyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_food_survey, whose layout id is passed
    // to the base bind.
    return (FragmentFoodSurveyBinding)bind(bindingComponent, view, R.layout.fragment_food_survey);
  }

  /**
   * Counterpart of setSync for the more variable; a subclass implements it, and null is accepted.
   */
  public abstract void setMore(@Nullable Boolean more);

  /**
   * May return null when nothing has been stored, so callers should compare with
   * Boolean.TRUE.equals(getMore()) rather than unbox.
   */
  @Nullable
  public Boolean getMore() {
    return mMore;
  }
}
