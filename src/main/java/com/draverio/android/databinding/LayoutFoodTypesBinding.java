/*
 * Binds the layout_food_types layout, four TextViews under a LinearLayout root. inflate builds the
 * tree and delegates to bind. bind resolves breakfast, dinner, lunch and snack by id in that
 * order. It returns the binding, or throws NullPointerException naming the first id not found.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutFoodTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView breakfast;

  @NonNull
  public final TextView dinner;

  @NonNull
  public final TextView lunch;

  @NonNull
  public final TextView snack;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * non-null.
   */
  private LayoutFoodTypesBinding(@NonNull LinearLayout rootView, @NonNull TextView breakfast,
      @NonNull TextView dinner, @NonNull TextView lunch, @NonNull TextView snack) {
    this.rootView = rootView;
    this.breakfast = breakfast;
    this.dinner = dinner;
    this.lunch = lunch;
    this.snack = snack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFoodTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoodTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. addView then
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_food_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFoodTypesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: a tree with breakfast and lunch but no dinner breaks with id set to R.id.dinner.
    // lunch and snack are never looked up, and the message names dinner.
    missingId: {
      id = R.id.breakfast;
      TextView breakfast = ViewBindings.findChildViewById(rootView, id);
      if (breakfast == null) {
        break missingId;
      }

      id = R.id.dinner;
      TextView dinner = ViewBindings.findChildViewById(rootView, id);
      if (dinner == null) {
        break missingId;
      }

      id = R.id.lunch;
      TextView lunch = ViewBindings.findChildViewById(rootView, id);
      if (lunch == null) {
        break missingId;
      }

      id = R.id.snack;
      TextView snack = ViewBindings.findChildViewById(rootView, id);
      if (snack == null) {
        break missingId;
      }

      return new LayoutFoodTypesBinding((LinearLayout) rootView, breakfast, dinner, lunch, snack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
