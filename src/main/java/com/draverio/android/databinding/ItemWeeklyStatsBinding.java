/*
 * Binds the item_weekly_stats layout, a LinearLayout holding image views, text views,
 * RelativeLayout and LinearLayout containers, two StepsView2 widgets and two
 * RoundCornerProgressBar widgets. Both inflate methods funnel into bind, which looks up all
 * twenty-five children by id and only then calls the private constructor, so every public field of
 * a returned binding is non-null. The root view is exposed twice, through getRoot and through the
 * public rootview field, and both hold the same LinearLayout object.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.views.StepsView2;

public final class ItemWeeklyStatsBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it is the same object as the public rootview field further down.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field type comes from the generic return of findChildViewById, so a view of a different
   * class under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final StepsView2 bpLogged;

  @NonNull
  public final StepsView2 foodLogged;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivBGL;

  @NonNull
  public final ImageView ivBP;

  @NonNull
  public final ImageView ivFood;

  @NonNull
  public final ImageView ivLesson;

  @NonNull
  public final ImageView ivTickLesson;

  @NonNull
  public final ImageView ivTickWeight;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final TextView lblLesson;

  @NonNull
  public final LinearLayout lessonContent;

  @NonNull
  public final RelativeLayout lytActivity;

  @NonNull
  public final RelativeLayout lytBGL;

  @NonNull
  public final RelativeLayout lytBP;

  @NonNull
  public final RelativeLayout lytFood;

  @NonNull
  public final RelativeLayout lytLesson;

  @NonNull
  public final RelativeLayout lytWeight;

  @NonNull
  public final RoundCornerProgressBar progressActivity;

  @NonNull
  public final RoundCornerProgressBar progressBGL;

  /**
   * Not found by a child lookup: this is the root itself, cast to LinearLayout in bind, so it is
   * always the object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView tvBGLReadingsLogged;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvStepsDesc;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightDesc;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; the
   * parameters follow the field order.
   */
  private ItemWeeklyStatsBinding(@NonNull LinearLayout rootView, @NonNull StepsView2 bpLogged,
      @NonNull StepsView2 foodLogged, @NonNull ImageView ivActivity, @NonNull ImageView ivBGL,
      @NonNull ImageView ivBP, @NonNull ImageView ivFood, @NonNull ImageView ivLesson,
      @NonNull ImageView ivTickLesson, @NonNull ImageView ivTickWeight, @NonNull ImageView ivWeight,
      @NonNull TextView lblLesson, @NonNull LinearLayout lessonContent,
      @NonNull RelativeLayout lytActivity, @NonNull RelativeLayout lytBGL,
      @NonNull RelativeLayout lytBP, @NonNull RelativeLayout lytFood,
      @NonNull RelativeLayout lytLesson, @NonNull RelativeLayout lytWeight,
      @NonNull RoundCornerProgressBar progressActivity, @NonNull RoundCornerProgressBar progressBGL,
      @NonNull LinearLayout rootview, @NonNull TextView tvBGLReadingsLogged,
      @NonNull TextView tvLessonTitle, @NonNull TextView tvStepsDesc, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightDesc) {
    this.rootView = rootView;
    this.bpLogged = bpLogged;
    this.foodLogged = foodLogged;
    this.ivActivity = ivActivity;
    this.ivBGL = ivBGL;
    this.ivBP = ivBP;
    this.ivFood = ivFood;
    this.ivLesson = ivLesson;
    this.ivTickLesson = ivTickLesson;
    this.ivTickWeight = ivTickWeight;
    this.ivWeight = ivWeight;
    this.lblLesson = lblLesson;
    this.lessonContent = lessonContent;
    this.lytActivity = lytActivity;
    this.lytBGL = lytBGL;
    this.lytBP = lytBP;
    this.lytFood = lytFood;
    this.lytLesson = lytLesson;
    this.lytWeight = lytWeight;
    this.progressActivity = progressActivity;
    this.progressBGL = progressBGL;
    this.rootview = rootview;
    this.tvBGLReadingsLogged = tvBGLReadingsLogged;
    this.tvLessonTitle = tvLessonTitle;
    this.tvStepsDesc = tvStepsDesc;
    this.tvWeight = tvWeight;
    this.tvWeightDesc = tvWeightDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it carries no container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to addView; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_weekly_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyStatsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor call and leaves id at
    // the value that failed, for the code after the block to report.
    missingId: {
      // Lookups run in field order; for example, if both ivBGL and tvWeight are absent, the error
      // names ivBGL because it is checked first.
      id = R.id.bpLogged;
      StepsView2 bpLogged = ViewBindings.findChildViewById(rootView, id);
      if (bpLogged == null) {
        break missingId;
      }

      id = R.id.foodLogged;
      StepsView2 foodLogged = ViewBindings.findChildViewById(rootView, id);
      if (foodLogged == null) {
        break missingId;
      }

      id = R.id.ivActivity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.ivBGL;
      ImageView ivBGL = ViewBindings.findChildViewById(rootView, id);
      if (ivBGL == null) {
        break missingId;
      }

      id = R.id.ivBP;
      ImageView ivBP = ViewBindings.findChildViewById(rootView, id);
      if (ivBP == null) {
        break missingId;
      }

      id = R.id.ivFood;
      ImageView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = R.id.ivLesson;
      ImageView ivLesson = ViewBindings.findChildViewById(rootView, id);
      if (ivLesson == null) {
        break missingId;
      }

      id = R.id.ivTickLesson;
      ImageView ivTickLesson = ViewBindings.findChildViewById(rootView, id);
      if (ivTickLesson == null) {
        break missingId;
      }

      id = R.id.ivTickWeight;
      ImageView ivTickWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivTickWeight == null) {
        break missingId;
      }

      id = R.id.ivWeight;
      ImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.lblLesson;
      TextView lblLesson = ViewBindings.findChildViewById(rootView, id);
      if (lblLesson == null) {
        break missingId;
      }

      id = R.id.lessonContent;
      LinearLayout lessonContent = ViewBindings.findChildViewById(rootView, id);
      if (lessonContent == null) {
        break missingId;
      }

      id = R.id.lytActivity;
      RelativeLayout lytActivity = ViewBindings.findChildViewById(rootView, id);
      if (lytActivity == null) {
        break missingId;
      }

      id = R.id.lytBGL;
      RelativeLayout lytBGL = ViewBindings.findChildViewById(rootView, id);
      if (lytBGL == null) {
        break missingId;
      }

      id = R.id.lytBP;
      RelativeLayout lytBP = ViewBindings.findChildViewById(rootView, id);
      if (lytBP == null) {
        break missingId;
      }

      id = R.id.lytFood;
      RelativeLayout lytFood = ViewBindings.findChildViewById(rootView, id);
      if (lytFood == null) {
        break missingId;
      }

      id = R.id.lytLesson;
      RelativeLayout lytLesson = ViewBindings.findChildViewById(rootView, id);
      if (lytLesson == null) {
        break missingId;
      }

      id = R.id.lytWeight;
      RelativeLayout lytWeight = ViewBindings.findChildViewById(rootView, id);
      if (lytWeight == null) {
        break missingId;
      }

      id = R.id.progressActivity;
      RoundCornerProgressBar progressActivity = ViewBindings.findChildViewById(rootView, id);
      if (progressActivity == null) {
        break missingId;
      }

      id = R.id.progressBGL;
      RoundCornerProgressBar progressBGL = ViewBindings.findChildViewById(rootView, id);
      if (progressBGL == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining text views are searched.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.tvBGLReadingsLogged;
      TextView tvBGLReadingsLogged = ViewBindings.findChildViewById(rootView, id);
      if (tvBGLReadingsLogged == null) {
        break missingId;
      }

      id = R.id.tvLessonTitle;
      TextView tvLessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonTitle == null) {
        break missingId;
      }

      id = R.id.tvStepsDesc;
      TextView tvStepsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsDesc == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightDesc;
      TextView tvWeightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDesc == null) {
        break missingId;
      }

      // The first argument and rootview are the same view; passing both keeps getRoot and the
      // public field in agreement.
      return new ItemWeeklyStatsBinding((LinearLayout) rootView, bpLogged, foodLogged, ivActivity,
          ivBGL, ivBP, ivFood, ivLesson, ivTickLesson, ivTickWeight, ivWeight, lblLesson,
          lessonContent, lytActivity, lytBGL, lytBP, lytFood, lytLesson, lytWeight, progressActivity,
          progressBGL, rootview, tvBGLReadingsLogged, tvLessonTitle, tvStepsDesc, tvWeight,
          tvWeightDesc);
    }
    // Reached only through a break, so id names the first child that was not found;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
