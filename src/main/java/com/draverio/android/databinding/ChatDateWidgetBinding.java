/*
 * Gives typed access to the chat_date_widget layout: a done TextView plus day, month and year
 * inputs, each a TextInputEditText inside its own TextInputLayout. inflate builds the layout and
 * passes the root to bind. bind fetches the seven children in declaration order and reports the
 * first missing one by resource name. All fields are final and set once by the private
 * constructor, so a binding always refers to the view tree it was built from.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ChatDateWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextInputEditText etDay;

  @NonNull
  public final TextInputEditText etMonth;

  @NonNull
  public final TextInputEditText etYear;

  @NonNull
  public final TextInputLayout tilDay;

  @NonNull
  public final TextInputLayout tilMonth;

  @NonNull
  public final TextInputLayout tilYear;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found in the
   * tree.
   */
  private ChatDateWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView done,
      @NonNull TextInputEditText etDay, @NonNull TextInputEditText etMonth,
      @NonNull TextInputEditText etYear, @NonNull TextInputLayout tilDay,
      @NonNull TextInputLayout tilMonth, @NonNull TextInputLayout tilYear) {
    this.rootView = rootView;
    this.done = done;
    this.etDay = etDay;
    this.etMonth = etMonth;
    this.etYear = etYear;
    this.tilDay = tilDay;
    this.tilMonth = tilMonth;
    this.tilYear = tilYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDateWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view tree with no parent, so no layout params from a container apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDateWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root set to the layout's own root, which
    // bind needs. Inflating attached would return the parent instead.
    View root = inflater.inflate(R.layout.chat_date_widget, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDateWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set. For example,
    // if etMonth is absent, the error names etMonth, and etYear and the three input layouts are
    // never searched.
    missingId: {
      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.etDay;
      TextInputEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.etMonth;
      TextInputEditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.etYear;
      TextInputEditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.tilDay;
      // The input layouts are looked up separately from their edit texts, so both the wrapper and
      // the field must carry their ids in the layout.
      TextInputLayout tilDay = ViewBindings.findChildViewById(rootView, id);
      if (tilDay == null) {
        break missingId;
      }

      id = R.id.tilMonth;
      TextInputLayout tilMonth = ViewBindings.findChildViewById(rootView, id);
      if (tilMonth == null) {
        break missingId;
      }

      id = R.id.tilYear;
      TextInputLayout tilYear = ViewBindings.findChildViewById(rootView, id);
      if (tilYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException instead
      // of the missing-id error.
      return new ChatDateWidgetBinding((LinearLayout) rootView, done, etDay, etMonth, etYear,
          tilDay, tilMonth, tilYear);
    }
    // Converts the failing numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
