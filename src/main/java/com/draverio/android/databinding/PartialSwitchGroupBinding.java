/*
 * Gives typed access to the partial_switch_group layout, whose root is a LinearLayout with no
 * child views bound. inflate creates the tree and passes the root to bind, which null-checks it,
 * casts it and stores it.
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

public final class PartialSwitchGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PartialSwitchGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSwitchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is this layout's root and not parent; addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_switch_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSwitchGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a LinearLayout fails here with ClassCastException.
    return new PartialSwitchGroupBinding((LinearLayout) rootView);
  }
}
