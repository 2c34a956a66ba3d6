/*
 * Holds typed references to the views of the activity_weekly_plan layout and gives static ways to
 * get them, either by inflating the layout or by binding a view that already exists. Each
 * reference is final and is set once in the constructor, which a concrete subclass calls with the
 * views it has found. The layout declares no bindable variables, so only views are exposed. The
 * four-argument inflate, the two-argument inflate and the two-argument bind do the work; the
 * shorter overloads fill in DataBindingUtil's default component and forward to them.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Abstract, so finding the layout's views is left to a subclass; callers use the static factories
 * instead of a constructor.
 */
public abstract class ActivityWeeklyPlanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnGetYourPlan;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView currentQuestion;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as SimpleDraweeView rather than ImageView, so callers set its image through that class's
   * API.
   */
  @NonNull
  public final SimpleDraweeView ivHeader;

  @NonNull
  public final LinearLayout lytActivityMinutes;

  @NonNull
  public final LinearLayout lytBGLReadings;

  @NonNull
  public final LinearLayout lytBPReadings;

  @NonNull
  public final LinearLayout lytGetMyPlan;

  @NonNull
  public final LinearLayout lytQuestions;

  @NonNull
  public final LinearLayout lytTargets;

  @NonNull
  public final LinearLayout lytTitle;

  @NonNull
  public final RelativeLayout lytTitleWithHeader;

  /**
   * This scroll view and lytWithoutDiabetesView below are two separate containers; nothing in this
   * class sets which one is visible.
   */
  @NonNull
  public final NestedScrollView lytWithDiabetesView;

  @NonNull
  public final NestedScrollView lytWithoutDiabetesView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvNoOfActivityMinutes;

  @NonNull
  public final TextView tvNoOfBGLReadings;

  @NonNull
  public final TextView tvNoOfBPReadings;

  @NonNull
  public final TextView tvNoOfMeals;

  @NonNull
  public final TextView tvNoOfWeightLogs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleWithImage;

  /**
   * _localFieldCount goes straight to the base class; the views must arrive in exactly this
   * parameter order, because each one is assigned to the field of the same name.
   */
  protected ActivityWeeklyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, Button btnGetYourPlan, Button btnNext, TextView currentQuestion,
      ImageView ivClose, SimpleDraweeView ivHeader, LinearLayout lytActivityMinutes,
      LinearLayout lytBGLReadings, LinearLayout lytBPReadings, LinearLayout lytGetMyPlan,
      LinearLayout lytQuestions, LinearLayout lytTargets, LinearLayout lytTitle,
      RelativeLayout lytTitleWithHeader, NestedScrollView lytWithDiabetesView,
      NestedScrollView lytWithoutDiabetesView, TextView tvDescription, TextView tvLessonTitle,
      TextView tvNoOfActivityMinutes, TextView tvNoOfBGLReadings, TextView tvNoOfBPReadings,
      TextView tvNoOfMeals, TextView tvNoOfWeightLogs, TextView tvTitle,
      TextView tvTitleWithImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnGetYourPlan = btnGetYourPlan;
    this.btnNext = btnNext;
    this.currentQuestion = currentQuestion;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.lytActivityMinutes = lytActivityMinutes;
    this.lytBGLReadings = lytBGLReadings;
    this.lytBPReadings = lytBPReadings;
    this.lytGetMyPlan = lytGetMyPlan;
    this.lytQuestions = lytQuestions;
    this.lytTargets = lytTargets;
    this.lytTitle = lytTitle;
    this.lytTitleWithHeader = lytTitleWithHeader;
    this.lytWithDiabetesView = lytWithDiabetesView;
    this.lytWithoutDiabetesView = lytWithoutDiabetesView;
    this.tvDescription = tvDescription;
    this.tvLessonTitle = tvLessonTitle;
    this.tvNoOfActivityMinutes = tvNoOfActivityMinutes;
    this.tvNoOfBGLReadings = tvNoOfBGLReadings;
    this.tvNoOfBPReadings = tvNoOfBPReadings;
    this.tvNoOfMeals = tvNoOfMeals;
    this.tvNoOfWeightLogs = tvNoOfWeightLogs;
    this.tvTitle = tvTitle;
    this.tvTitleWithImage = tvTitleWithImage;
  }

  @NonNull
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_weekly_plan against root, attaches the view only when
    // attachToRoot is true, and returns the binding created for that view.
    return ViewDataBinding.<ActivityWeeklyPlanBinding>inflateInternal(inflater, R.layout.activity_weekly_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is not attached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityWeeklyPlanBinding>inflateInternal(inflater, R.layout.activity_weekly_plan, null, false, component);
  }

  public static ActivityWeeklyPlanBinding bind(@NonNull View view) {
    // Same defaulting of the component as the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWeeklyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding result to this layout's type.
    return (ActivityWeeklyPlanBinding)bind(component, view, R.layout.activity_weekly_plan);
  }
}
