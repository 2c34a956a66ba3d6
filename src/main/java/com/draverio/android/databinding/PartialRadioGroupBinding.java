/*
 * Gives typed access to the partial_radio_group layout, whose root is a RadioGroup with no child
 * views bound. inflate creates the tree and hands its root to bind, which null-checks, casts and
 * stores it.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draverio.android.R;

public final class PartialRadioGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  private PartialRadioGroupBinding(@NonNull RadioGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the RadioGroup root and not parent; attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.partial_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialRadioGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RadioGroup fails here with ClassCastException.
    return new PartialRadioGroupBinding((RadioGroup) rootView);
  }
}
