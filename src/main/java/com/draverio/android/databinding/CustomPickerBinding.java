/*
 * Wraps the custom_picker layout, a LinearLayout root with no referenced children, exposed through
 * getRoot. inflate builds the tree, optionally appends it to parent, and delegates to bind, which
 * only checks and casts the root.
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

public final class CustomPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomPickerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // The view then goes after any children parent already has.
    View root = inflater.inflate(R.layout.custom_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomPickerBinding((LinearLayout) rootView);
  }
}
