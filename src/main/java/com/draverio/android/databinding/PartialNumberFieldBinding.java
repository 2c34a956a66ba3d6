/*
 * Binds the partial_number_field layout, a LinearLayout root holding a TextInputEditText,
 * etNumber, and a TextInputLayout, tilNumber. bind resolves both once and only builds the binding
 * when both exist, so the fields are never null. When either is absent bind throws a
 * NullPointerException whose message names that id.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PartialNumberFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etNumber;

  @NonNull
  public final TextInputLayout tilNumber;

  private PartialNumberFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etNumber, @NonNull TextInputLayout tilNumber) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.tilNumber = tilNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialNumberFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialNumberFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return this layout's root rather than parent; attachment
    // is done by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_number_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialNumberFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // etNumber is checked before tilNumber, so when both are missing the message names etNumber.
    missingId: {
      id = R.id.etNumber;
      // Searches beneath rootView for the id; null sends control to the throw after the block.
      TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tilNumber;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      // The root is cast unchecked and must be a LinearLayout, or ClassCastException is thrown.
      return new PartialNumberFieldBinding((LinearLayout) rootView, etNumber, tilNumber);
    }
    // getResourceName turns the int id into a name such as package:id/tilNumber for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
