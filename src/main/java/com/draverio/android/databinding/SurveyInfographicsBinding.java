/*
 * Binds the survey_infographics layout: a RelativeLayout root with eleven required children, three
 * LinearLayouts, one ImageView named pointer and seven TextViews. inflate builds the tree and
 * hands its root to bind, which looks up each child once in field order and stores it in a final
 * field. A binding is returned only when all eleven are found, so callers can use any field
 * without a null check. The first child that cannot be found stops the lookups and bind throws a
 * NullPointerException naming it.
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

public final class SurveyInfographicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lytBMI;

  @NonNull
  public final LinearLayout lytRecommendedWeight;

  @NonNull
  public final LinearLayout lytTestimonial;

  @NonNull
  public final ImageView pointer;

  @NonNull
  public final TextView tvDescriptionBMI;

  @NonNull
  public final TextView tvDescriptionRecommendedWeight;

  @NonNull
  public final TextView tvDescriptionTestimonial;

  @NonNull
  public final TextView tvDescriptionTestimonialAuthor;

  @NonNull
  public final TextView tvTitleBMI;

  @NonNull
  public final TextView tvTitleRecommendedWeight;

  @NonNull
  public final TextView tvTitleTestimonial;

  /**
   * Only bind calls this constructor; seven parameters are TextViews and three are LinearLayouts,
   * so swapping two arguments of the same type would still compile while wiring the wrong views to
   * the fields.
   */
  private SurveyInfographicsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lytBMI, @NonNull LinearLayout lytRecommendedWeight,
      @NonNull LinearLayout lytTestimonial, @NonNull ImageView pointer,
      @NonNull TextView tvDescriptionBMI, @NonNull TextView tvDescriptionRecommendedWeight,
      @NonNull TextView tvDescriptionTestimonial,
      @NonNull TextView tvDescriptionTestimonialAuthor, @NonNull TextView tvTitleBMI,
      @NonNull TextView tvTitleRecommendedWeight, @NonNull TextView tvTitleTestimonial) {
    this.rootView = rootView;
    this.lytBMI = lytBMI;
    this.lytRecommendedWeight = lytRecommendedWeight;
    this.lytTestimonial = lytTestimonial;
    this.pointer = pointer;
    this.tvDescriptionBMI = tvDescriptionBMI;
    this.tvDescriptionRecommendedWeight = tvDescriptionRecommendedWeight;
    this.tvDescriptionTestimonial = tvDescriptionTestimonial;
    this.tvDescriptionTestimonialAuthor = tvDescriptionTestimonialAuthor;
    this.tvTitleBMI = tvTitleBMI;
    this.tvTitleRecommendedWeight = tvTitleRecommendedWeight;
    this.tvTitleTestimonial = tvTitleTestimonial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyInfographicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyInfographicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return this layout's RelativeLayout root rather than
    // parent, while still applying parent's layout parameters; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.survey_infographics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyInfographicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order and the first miss wins: if both pointer and tvTitleBMI were
    // absent, id holds R.id.pointer on exit, so pointer is reported and later views are not
    // checked.
    missingId: {
      id = R.id.lytBMI;
      // findChildViewById searches beneath rootView, not rootView itself; a null result means the
      // layout lacks that id.
      LinearLayout lytBMI = ViewBindings.findChildViewById(rootView, id);
      if (lytBMI == null) {
        break missingId;
      }

      id = R.id.lytRecommendedWeight;
      LinearLayout lytRecommendedWeight = ViewBindings.findChildViewById(rootView, id);
      if (lytRecommendedWeight == null) {
        break missingId;
      }

      id = R.id.lytTestimonial;
      LinearLayout lytTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (lytTestimonial == null) {
        break missingId;
      }

      id = R.id.pointer;
      // The ImageView is only looked up and stored here; nothing in this class changes it.
      ImageView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      id = R.id.tvDescriptionBMI;
      TextView tvDescriptionBMI = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionBMI == null) {
        break missingId;
      }

      id = R.id.tvDescriptionRecommendedWeight;
      TextView tvDescriptionRecommendedWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRecommendedWeight == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTestimonial;
      TextView tvDescriptionTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTestimonial == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTestimonialAuthor;
      TextView tvDescriptionTestimonialAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTestimonialAuthor == null) {
        break missingId;
      }

      id = R.id.tvTitleBMI;
      TextView tvTitleBMI = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBMI == null) {
        break missingId;
      }

      id = R.id.tvTitleRecommendedWeight;
      TextView tvTitleRecommendedWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecommendedWeight == null) {
        break missingId;
      }

      id = R.id.tvTitleTestimonial;
      TextView tvTitleTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTestimonial == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; the root is cast unchecked and
      // must be a RelativeLayout, or ClassCastException is thrown.
      return new SurveyInfographicsBinding((RelativeLayout) rootView, lytBMI,
          lytRecommendedWeight, lytTestimonial, pointer, tvDescriptionBMI,
          tvDescriptionRecommendedWeight, tvDescriptionTestimonial,
          tvDescriptionTestimonialAuthor, tvTitleBMI, tvTitleRecommendedWeight,
          tvTitleTestimonial);
    }
    // getResourceName maps the saved id back to a name such as package:id/pointer, giving a
    // message that names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
