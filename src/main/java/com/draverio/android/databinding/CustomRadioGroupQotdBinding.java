/*
 * Wraps the custom_radio_group_qotd layout, which has a RadioGroup root and no referenced
 * children. It matches CustomRadioGroupBinding except for the layout resource. inflate creates the
 * tree and attaches it to parent on request, and bind checks and casts the root.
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

public final class CustomRadioGroupQotdBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  private CustomRadioGroupQotdBinding(@NonNull RadioGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRadioGroupQotdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRadioGroupQotdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes can be resolved against it. With
    // attachToParent true it must not be null.
    View root = inflater.inflate(R.layout.custom_radio_group_qotd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRadioGroupQotdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomRadioGroupQotdBinding((RadioGroup) rootView);
  }
}
