/*
 * Binds the partial_text_field layout, a RelativeLayout root holding a TextInputEditText, etText,
 * and a TextInputLayout, tilText. bind resolves both once and builds the binding only when both
 * are found, so the fields are never null. When either is absent bind throws a
 * NullPointerException whose message names that id.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PartialTextFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etText;

  @NonNull
  public final TextInputLayout tilText;

  private PartialTextFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etText, @NonNull TextInputLayout tilText) {
    this.rootView = rootView;
    this.etText = etText;
    this.tilText = tilText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the RelativeLayout root instead of parent, which bind expects;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.partial_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialTextFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // etText is checked first, so when both views are missing only etText is reported.
    missingId: {
      id = R.id.etText;
      // Searches beneath rootView for the id; null sends control to the throw after the block.
      TextInputEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tilText;
      TextInputLayout tilText = ViewBindings.findChildViewById(rootView, id);
      if (tilText == null) {
        break missingId;
      }

      // The root is cast unchecked and must be a RelativeLayout, or ClassCastException is thrown.
      return new PartialTextFieldBinding((RelativeLayout) rootView, etText, tilText);
    }
    // getResourceName turns the int id into a name such as package:id/tilText for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
