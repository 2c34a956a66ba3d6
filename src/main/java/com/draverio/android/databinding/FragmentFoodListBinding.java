/*
 * Gives typed access to the views of the fragment_food_list layout and holds two bindable values,
 * a loading flag and a list of FoodBundle, for a subclass to apply. Each view field is filled once
 * by the protected constructor, so callers read the fields from an instance made by the static
 * factories, not by constructing one directly. The factories that take no component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads give
 * R.layout.fragment_food_list to ViewDataBinding. The setters are abstract, so a subclass decides
 * when and how a new value reaches the views, while the getters here only return the stored
 * fields.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.features.food.model.FoodBundle;
import com.draverio.android.views.HowItWorks;
import com.draverio.android.views.ThanksView;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Abstract because the setters and the rebinding logic live in a subclass. The public fields are
 * final and marked non-null, so code using an instance can read any view without null checks once
 * construction has finished.
 */
public abstract class FragmentFoodListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final Button btnAddPhotoFromCamera;

  @NonNull
  public final Button btnAddPhotoFromGallery;

  @NonNull
  public final Button btnCaloriesShowMore;

  @NonNull
  public final Button btnGetYourPlan;

  @NonNull
  public final Button btnGetYourPlan2;

  @NonNull
  public final TextRoundCornerProgressBar caloriesBar;

  @NonNull
  public final CircularProgressIndicator chart;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final CardView cvCaloriesSummary;

  @NonNull
  public final HowItWorks howItWorks;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCloseCalories;

  @NonNull
  public final SimpleDraweeView ivHCP;

  @NonNull
  public final ImageView ivHidden;

  @NonNull
  public final ImageView ivNextDay;

  @NonNull
  public final ImageView ivPreviousDay;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout lytCalendar;

  @NonNull
  public final RelativeLayout lytDay;

  @NonNull
  public final LinearLayout lytGetMyPlan;

  @NonNull
  public final LinearLayout lytLogOptions;

  @NonNull
  public final LinearLayout lytLogs;

  @NonNull
  public final LinearLayout lytMessage;

  @NonNull
  public final LinearLayout lytPortions;

  @NonNull
  public final LinearLayout lytTrack;

  @NonNull
  public final LinearLayout lytUserWithPlanSummary;

  @NonNull
  public final LinearLayout lytUserWithoutPlanTodo;

  @NonNull
  public final RadioButton rbLogs;

  @NonNull
  public final RadioButton rbTrack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPortions;

  @NonNull
  public final RecyclerView recyclerViewPortions2;

  @NonNull
  public final RecyclerView recyclerViewTrack;

  @NonNull
  public final RadioGroup rgTrackOrLog;

  @NonNull
  public final ThanksView thanksView;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesGoal;

  @NonNull
  public final TextView tvCaloriesGoalNew;

  @NonNull
  public final TextView tvCaloriesLogged;

  @NonNull
  public final TextView tvCaloriesRemaining;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLogByPhoto;

  @NonNull
  public final TextView tvLogByPortions;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNotUpdated;

  @NonNull
  public final TextView tvTotalCalories;

  @NonNull
  public final WeekCalendar weekView;

  @Bindable
  protected Boolean mLoading;

  /**
   * Holds whatever list the setter was handed, so getFoodList returns that same object and not a
   * copy.
   */
  @Bindable
  protected List<FoodBundle> mFoodList;

  /**
   * Views arrive already resolved by the subclass and are matched to fields by position only.
   * Swapping two arguments of the same type, such as two Buttons or two RecyclerViews, would still
   * compile but wire the wrong view to a field. _localFieldCount tells ViewDataBinding how many
   * observable fields the binding tracks.
   */
  protected FragmentFoodListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actions, Button btnAddPhotoFromCamera, Button btnAddPhotoFromGallery,
      Button btnCaloriesShowMore, Button btnGetYourPlan, Button btnGetYourPlan2,
      TextRoundCornerProgressBar caloriesBar, CircularProgressIndicator chart,
      ProgressBar circularProgressBar, CardView cvCaloriesSummary, HowItWorks howItWorks,
      ImageView ivCamera, ImageView ivCloseCalories, SimpleDraweeView ivHCP, ImageView ivHidden,
      ImageView ivNextDay, ImageView ivPreviousDay, ImageView ivQuestion, LinearLayout lytCalendar,
      RelativeLayout lytDay, LinearLayout lytGetMyPlan, LinearLayout lytLogOptions,
      LinearLayout lytLogs, LinearLayout lytMessage, LinearLayout lytPortions, LinearLayout lytTrack,
      LinearLayout lytUserWithPlanSummary, LinearLayout lytUserWithoutPlanTodo, RadioButton rbLogs,
      RadioButton rbTrack, RecyclerView recyclerView, RecyclerView recyclerViewPortions,
      RecyclerView recyclerViewPortions2, RecyclerView recyclerViewTrack, RadioGroup rgTrackOrLog,
      ThanksView thanksView, TextView tvCalories, TextView tvCaloriesGoal,
      TextView tvCaloriesGoalNew, TextView tvCaloriesLogged, TextView tvCaloriesRemaining,
      TextView tvDay, TextView tvHelp, TextView tvLogByPhoto, TextView tvLogByPortions,
      TextView tvMessage, TextView tvNotUpdated, TextView tvTotalCalories, WeekCalendar weekView) {
    // Must run first, as Java requires. It hands the root view and binding component to
    // ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.btnAddPhotoFromCamera = btnAddPhotoFromCamera;
    this.btnAddPhotoFromGallery = btnAddPhotoFromGallery;
    this.btnCaloriesShowMore = btnCaloriesShowMore;
    this.btnGetYourPlan = btnGetYourPlan;
    this.btnGetYourPlan2 = btnGetYourPlan2;
    this.caloriesBar = caloriesBar;
    this.chart = chart;
    this.circularProgressBar = circularProgressBar;
    this.cvCaloriesSummary = cvCaloriesSummary;
    this.howItWorks = howItWorks;
    this.ivCamera = ivCamera;
    this.ivCloseCalories = ivCloseCalories;
    this.ivHCP = ivHCP;
    this.ivHidden = ivHidden;
    this.ivNextDay = ivNextDay;
    this.ivPreviousDay = ivPreviousDay;
    this.ivQuestion = ivQuestion;
    this.lytCalendar = lytCalendar;
    this.lytDay = lytDay;
    this.lytGetMyPlan = lytGetMyPlan;
    this.lytLogOptions = lytLogOptions;
    this.lytLogs = lytLogs;
    this.lytMessage = lytMessage;
    this.lytPortions = lytPortions;
    this.lytTrack = lytTrack;
    this.lytUserWithPlanSummary = lytUserWithPlanSummary;
    this.lytUserWithoutPlanTodo = lytUserWithoutPlanTodo;
    this.rbLogs = rbLogs;
    this.rbTrack = rbTrack;
    this.recyclerView = recyclerView;
    this.recyclerViewPortions = recyclerViewPortions;
    this.recyclerViewPortions2 = recyclerViewPortions2;
    this.recyclerViewTrack = recyclerViewTrack;
    this.rgTrackOrLog = rgTrackOrLog;
    this.thanksView = thanksView;
    this.tvCalories = tvCalories;
    this.tvCaloriesGoal = tvCaloriesGoal;
    this.tvCaloriesGoalNew = tvCaloriesGoalNew;
    this.tvCaloriesLogged = tvCaloriesLogged;
    this.tvCaloriesRemaining = tvCaloriesRemaining;
    this.tvDay = tvDay;
    this.tvHelp = tvHelp;
    this.tvLogByPhoto = tvLogByPhoto;
    this.tvLogByPortions = tvLogByPortions;
    this.tvMessage = tvMessage;
    this.tvNotUpdated = tvNotUpdated;
    this.tvTotalCalories = tvTotalCalories;
    this.weekView = weekView;
  }

  /**
   * Implementations are expected to store the value in mLoading so that getLoading reflects it.
   * Null is allowed by the annotation.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  /**
   * Null is accepted. Whatever is stored becomes the value getFoodList returns.
   */
  public abstract void setFoodList(@Nullable List<FoodBundle> foodList);

  @Nullable
  public List<FoodBundle> getFoodList() {
    return mFoodList;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. A non-null root also supplies
   * layout parameters to the inflated root view.
   */
  @NonNull
  public static FragmentFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component. inflateInternal inflates
   * R.layout.fragment_food_list and returns the binding created for it, typed through the explicit
   * type argument.
   */
  @NonNull
  @Deprecated
  public static FragmentFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFoodListBinding>inflateInternal(inflater, R.layout.fragment_food_list, root, attachToRoot, component);
  }

  /**
   * For inflating with no parent, for example when the caller adds the root view to a container
   * itself.
   */
  @NonNull
  public static FragmentFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so the inflated view is neither attached nor given layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentFoodListBinding>inflateInternal(inflater, R.layout.fragment_food_list, null, false, component);
  }

  /**
   * Wraps a view hierarchy that was already inflated from fragment_food_list, using the default
   * component.
   */
  public static FragmentFoodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoodListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is declared to return the general
    // ViewDataBinding type. The layout id tells it which binding class to build.
    return (FragmentFoodListBinding)bind(component, view, R.layout.fragment_food_list);
  }
}
