/*
 * Binds the layout_food_options layout, exposing three LinearLayout children of a LinearLayout
 * root as typed fields. inflate builds the tree and passes it to bind. bind resolves the three
 * children by id, one after another. It returns the binding, or throws NullPointerException with
 * the resource name of the first missing id.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutFoodOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseFromGallery;

  @NonNull
  public final LinearLayout searchFood;

  @NonNull
  public final LinearLayout takePhoto;

  private LayoutFoodOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseFromGallery, @NonNull LinearLayout searchFood,
      @NonNull LinearLayout takePhoto) {
    this.rootView = rootView;
    this.chooseFromGallery = chooseFromGallery;
    this.searchFood = searchFood;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFoodOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the addView branch never runs on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoodOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_food_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFoodOptionsBinding bind(@NonNull View rootView) {
    // Holds the id being searched. It is assigned before each lookup, so after a break it names
    // the child that was not found. For example, it is R.id.searchFood when chooseFromGallery
    // exists but searchFood does not.
    int id;
    missingId: {
      id = R.id.chooseFromGallery;
      LinearLayout chooseFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromGallery == null) {
        break missingId;
      }

      id = R.id.searchFood;
      LinearLayout searchFood = ViewBindings.findChildViewById(rootView, id);
      if (searchFood == null) {
        break missingId;
      }

      id = R.id.takePhoto;
      LinearLayout takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // Reached only once all three children were found; the root cast still requires a
      // LinearLayout.
      return new LayoutFoodOptionsBinding((LinearLayout) rootView, chooseFromGallery, searchFood,
          takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
