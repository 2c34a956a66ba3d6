/*
 * Gives typed access to the partial_cb_button layout, whose top view is itself a CheckBox. Both
 * inflate overloads end in bind, which casts that root and stores it; there are no child views to
 * look up, so getRoot is the only accessor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draverio.android.R;

public final class PartialCbButtonBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private PartialCbButtonBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCbButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCbButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent's layout parameters but returns the
    // layout's own root, which bind needs; attaching happens afterwards, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.partial_cb_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCbButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox fails here with ClassCastException.
    return new PartialCbButtonBinding((CheckBox) rootView);
  }
}
