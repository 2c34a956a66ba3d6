/*
 * Wraps the coach guided-program layout, a LinearLayout whose children have no bound fields, so
 * the binding only gives typed access to the root. inflate creates the tree and passes it to bind,
 * which does no child lookups.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draverio.android.R;

public final class LayoutCoachGuidedProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutCoachGuidedProgramBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachGuidedProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachGuidedProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_coach_guided_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachGuidedProgramBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a root of another type still
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCoachGuidedProgramBinding((LinearLayout) rootView);
  }
}
