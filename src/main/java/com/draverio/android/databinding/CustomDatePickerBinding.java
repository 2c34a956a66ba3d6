/*
 * Wraps the custom_date_picker layout, a CardView holding a TextInputLayout tilDate and a
 * TextInputEditText etDate. Both inflate overloads pass the inflated tree to bind. bind finds
 * etDate first and tilDate second, and returns a binding only when both exist. A missing child
 * ends in a NullPointerException whose message holds that child's resource name.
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

public final class CustomDatePickerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputLayout tilDate;

  private CustomDatePickerBinding(@NonNull CardView rootView, @NonNull TextInputEditText etDate,
      @NonNull TextInputLayout tilDate) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.tilDate = tilDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so parent only lends layout parameters. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDatePickerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      // Reassigning id here means a tree with etDate but no tilDate reports tilDate in the error
      // message.
      id = R.id.tilDate;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass. A wrong root type therefore shows up as
      // ClassCastException rather than a missing-id error.
      return new CustomDatePickerBinding((CardView) rootView, etDate, tilDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
