/*
 * Wraps the countdown layout so its RelativeLayout root and four TextViews are reached as typed
 * final fields. Both inflate overloads build the view tree and pass it to bind. bind can also be
 * called on a view that is already inflated. It looks up each child by id in a fixed order and
 * returns the holder only when every lookup succeeds, so a returned binding never has a null
 * field.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutCountdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  private LayoutCountdownBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDays,
      @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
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
  public static LayoutCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, and attaching is done separately below. The parent is passed
    // only so the inflater can build layout params that suit it. When attachToParent is true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if tvDays is found but tvHours is not, id still holds R.id.tvHours at the break.
    // The message names that id, and tvMinutes and tvSeconds are never searched.
    missingId: {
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCountdownBinding((RelativeLayout) rootView, tvDays, tvHours, tvMinutes,
          tvSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
