/*
 * Binds the partial_spinner_widget layout: a LinearLayout root holding a nested LinearLayout,
 * lytSpinner, a Spinner and a TextView, tvUnit. bind looks up the three children once and stores
 * them in final fields, so a returned binding always holds all three. When any is missing bind
 * throws a NullPointerException naming the first missing id instead of returning.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class PartialSpinnerWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout found by id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout lytSpinner;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvUnit;

  private PartialSpinnerWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytSpinner, @NonNull Spinner spinner, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.lytSpinner = lytSpinner;
    this.spinner = spinner;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSpinnerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSpinnerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns this layout's root rather than parent, which bind needs;
    // attaching with addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.partial_spinner_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSpinnerWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go lytSpinner, spinner, tvUnit; if both spinner and tvUnit are missing, id holds
    // R.id.spinner on exit, so only spinner is reported.
    missingId: {
      id = R.id.lytSpinner;
      // Searches beneath rootView for the id; null means the layout lacks it.
      LinearLayout lytSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lytSpinner == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast unchecked; it must be a LinearLayout or ClassCastException is thrown.
      return new PartialSpinnerWidgetBinding((LinearLayout) rootView, lytSpinner, spinner, tvUnit);
    }
    // getResourceName gives a readable name such as package:id/tvUnit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
