/*
 * Wraps a layout whose root view is itself a TextView and has no other referenced children. Both
 * inflate overloads end in bind, which does the cast, so an instance always holds the TextView it
 * was built from.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draverio.android.R;

public final class CustomTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately below, so a null parent with attachToParent set throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomTextViewBinding((TextView) rootView);
  }
}
