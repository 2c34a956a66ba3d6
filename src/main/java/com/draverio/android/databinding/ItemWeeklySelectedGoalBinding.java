/*
 * Binds the views of the item_weekly_selected_goal layout into typed fields: a LinearLayout root
 * holding three image views, a RelativeLayout and two text views. Both inflate methods end in
 * bind, and callers can also hand an existing view tree to bind directly. bind resolves every
 * child by id before it calls the private constructor, so a returned instance has all six fields
 * set. getRoot returns the same view that was inflated or passed in.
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

import com.draverio.android.R;

public final class ItemWeeklySelectedGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDropDownUp;

  @NonNull
  public final ImageView ivGoalCategory;

  @NonNull
  public final RelativeLayout lytExpandableView;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvInstructionDetails;

  private ItemWeeklySelectedGoalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivDropDownUp, @NonNull ImageView ivGoalCategory,
      @NonNull RelativeLayout lytExpandableView, @NonNull TextView tvInstruction,
      @NonNull TextView tvInstructionDetails) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivDropDownUp = ivDropDownUp;
    this.ivGoalCategory = ivGoalCategory;
    this.lytExpandableView = lytExpandableView;
    this.tvInstruction = tvInstruction;
    this.tvInstructionDetails = tvInstructionDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklySelectedGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklySelectedGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while the attachment waits for the next step; parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_weekly_selected_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklySelectedGoalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Leaving this labeled block with break skips the return, so control falls through to the
    // error path with id still holding the id that was not found.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivDropDownUp;
      ImageView ivDropDownUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDownUp == null) {
        break missingId;
      }

      id = R.id.ivGoalCategory;
      ImageView ivGoalCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalCategory == null) {
        break missingId;
      }

      id = R.id.lytExpandableView;
      RelativeLayout lytExpandableView = ViewBindings.findChildViewById(rootView, id);
      if (lytExpandableView == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvInstructionDetails;
      TextView tvInstructionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionDetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemWeeklySelectedGoalBinding((LinearLayout) rootView, ivCheck, ivDropDownUp,
          ivGoalCategory, lytExpandableView, tvInstruction, tvInstructionDetails);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
