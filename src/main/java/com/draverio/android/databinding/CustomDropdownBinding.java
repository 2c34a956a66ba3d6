/*
 * Wraps the custom_dropdown layout: a CardView root containing a TextInputLayout tilText and a
 * TextInputEditText etText. Inflation and binding meet in bind, which looks up etText, then
 * tilText. It builds the binding only if both are present, otherwise throwing with the missing
 * child's resource name. All three references are final and set once in the private constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CustomDropdownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText etText;

  @NonNull
  public final TextInputLayout tilText;

  private CustomDropdownBinding(@NonNull CardView rootView, @NonNull TextInputEditText etText,
      @NonNull TextInputLayout tilText) {
    this.rootView = rootView;
    this.etText = etText;
    this.tilText = tilText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so parent only shapes its layout parameters. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropdownBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.etText;
      TextInputEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      // id now holds tilText, so if etText was found but tilText is absent, the message names
      // tilText.
      id = R.id.tilText;
      TextInputLayout tilText = ViewBindings.findChildViewById(rootView, id);
      if (tilText == null) {
        break missingId;
      }

      // The CardView cast comes last and throws ClassCastException if the layout root is some
      // other type.
      return new CustomDropdownBinding((CardView) rootView, etText, tilText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
