/*
 * Binds the layout_block_view layout: a RelativeLayout root containing the RelativeLayout
 * lytBlurView and the TextView tvError. Callers inflate through either inflate method or wrap an
 * existing tree with bind. Both paths resolve the two children by id and build the binding only
 * when both exist; otherwise a NullPointerException names the first id that was not found.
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

public final class LayoutBlockViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytBlurView;

  @NonNull
  public final TextView tvError;

  private LayoutBlockViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytBlurView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.lytBlurView = lytBlurView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here and is attached to only afterwards; it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_block_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBlockViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run lytBlurView first, then tvError; the first null breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.lytBlurView;
      RelativeLayout lytBlurView = ViewBindings.findChildViewById(rootView, id);
      if (lytBlurView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching getRoot's return type, or the cast throws
      // ClassCastException.
      return new LayoutBlockViewBinding((RelativeLayout) rootView, lytBlurView, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
