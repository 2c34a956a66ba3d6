/*
 * Gives typed access to the partial_switch_button layout, whose root is a LinearLayout with no
 * child views bound. inflate builds the tree and passes its root to bind, which null-checks it,
 * casts it and stores it for getRoot.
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

public final class PartialSwitchButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PartialSwitchButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's own root instead of parent;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.partial_switch_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSwitchButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new PartialSwitchButtonBinding((LinearLayout) rootView);
  }
}
