/*
 * Wraps the custom_language layout, whose root is a single TextView and the only view the binding
 * holds. inflate creates the view, using parent for layout parameters only, attaches it when
 * attachToParent is true, and bind casts it.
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

public final class CustomLanguageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomLanguageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent, so the view gets no parent layout parameters
    // and is never attached.
    View root = inflater.inflate(R.layout.custom_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLanguageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomLanguageBinding((TextView) rootView);
  }
}
