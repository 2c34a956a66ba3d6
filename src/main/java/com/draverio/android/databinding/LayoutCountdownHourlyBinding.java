/*
 * Binds the layout_countdown_hourly layout, exposing a RelativeLayout root, a CardView and four
 * TextViews as final typed fields. inflate builds the tree and delegates to bind. bind resolves
 * each child by id and returns a fully populated binding. Otherwise it throws NullPointerException
 * carrying the resource name of the first id it did not find.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutCountdownHourlyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fetched first in bind, so when both this view and a TextView are absent, the error names
   * lytDays.
   */
  @NonNull
  public final CardView lytDays;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  private LayoutCountdownHourlyBinding(@NonNull RelativeLayout rootView, @NonNull CardView lytDays,
      @NonNull TextView tvDays, @NonNull TextView tvHours, @NonNull TextView tvMinutes,
      @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.lytDays = lytDays;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, because the parent is used
    // only for layout params. addView attaches the view afterwards and fails if the parent is
    // null.
    View root = inflater.inflate(R.layout.layout_countdown_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownHourlyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run lytDays, tvDays, tvHours, tvMinutes, tvSeconds. id is reassigned before each
    // one, so after a break it holds the failing id and the later views are skipped.
    missingId: {
      id = R.id.lytDays;
      CardView lytDays = ViewBindings.findChildViewById(rootView, id);
      if (lytDays == null) {
        break missingId;
      }

      id = R.id.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new LayoutCountdownHourlyBinding((RelativeLayout) rootView, lytDays, tvDays, tvHours,
          tvMinutes, tvSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
