/*
 * Binds the partial_date_widget layout: a LinearLayout root with three TextInputEditText fields,
 * etDay, etMonth and etYear, and three TextInputLayout fields, tilDay, tilMonth and tilYear. bind
 * looks up all six children once and keeps them in final fields, so a returned binding always
 * holds every one. A layout lacking any of the six yields no binding, only a NullPointerException
 * naming the first missing id.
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

public final class PartialDateWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Only bind calls this constructor; the three TextInputEditText parameters share a type, so
   * swapping two arguments would still compile while binding the wrong fields.
   */
  private PartialDateWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etDay, @NonNull TextInputEditText etMonth,
      @NonNull TextInputEditText etYear, @NonNull TextInputLayout tilDay,
      @NonNull TextInputLayout tilMonth, @NonNull TextInputLayout tilYear) {
    this.rootView = rootView;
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
  public static PartialDateWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialDateWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects, and
    // still applies parent's layout parameters; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.partial_date_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialDateWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and the first miss wins: if both etMonth and tilYear were absent,
    // id still holds R.id.etMonth when the block is left, so only etMonth is reported.
    missingId: {
      id = R.id.etDay;
      // findChildViewById searches beneath rootView, not rootView itself; a null result means the
      // layout lacks that id.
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

      // The root is cast unchecked; it must be a LinearLayout or this throws ClassCastException.
      return new PartialDateWidgetBinding((LinearLayout) rootView, etDay, etMonth, etYear, tilDay,
          tilMonth, tilYear);
    }
    // getResourceName maps the saved id to a name such as package:id/etMonth for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
