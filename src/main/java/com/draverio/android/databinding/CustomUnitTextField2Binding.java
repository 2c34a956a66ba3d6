/*
 * Binds a LinearLayout-rooted layout holding four TextInputEditText fields, their four
 * TextInputLayout wrappers and a nested LinearLayout, and exposes each of them as a final field.
 * inflate builds the view tree and hands it to bind. bind looks up every required child by id
 * before it creates any instance, so a binding object always has all nine references set. If any
 * child is absent, bind creates nothing and throws instead.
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

/**
 * Instances come only from bind, through the private constructor, so callers cannot build one with
 * some views left out.
 */
public final class CustomUnitTextField2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etFeet;

  @NonNull
  public final TextInputEditText etInches;

  @NonNull
  public final TextInputEditText etUnit;

  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final LinearLayout lytFtIn;

  @NonNull
  public final TextInputLayout tilFeet;

  @NonNull
  public final TextInputLayout tilInches;

  @NonNull
  public final TextInputLayout tilUnit;

  @NonNull
  public final TextInputLayout tilValue;

  private CustomUnitTextField2Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etFeet, @NonNull TextInputEditText etInches,
      @NonNull TextInputEditText etUnit, @NonNull TextInputEditText etValue,
      @NonNull LinearLayout lytFtIn, @NonNull TextInputLayout tilFeet,
      @NonNull TextInputLayout tilInches, @NonNull TextInputLayout tilUnit,
      @NonNull TextInputLayout tilValue) {
    this.rootView = rootView;
    this.etFeet = etFeet;
    this.etInches = etInches;
    this.etUnit = etUnit;
    this.etValue = etValue;
    this.lytFtIn = lytFtIn;
    this.tilFeet = tilFeet;
    this.tilInches = tilInches;
    this.tilUnit = tilUnit;
    this.tilValue = tilValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUnitTextField2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUnitTextField2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches there. Only the explicit
    // addView below attaches, and that throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.custom_unit_text_field_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUnitTextField2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.etFeet;
      // Each lookup searches below the root. The order of these checks decides which id is
      // reported when several are missing.
      TextInputEditText etFeet = ViewBindings.findChildViewById(rootView, id);
      if (etFeet == null) {
        break missingId;
      }

      id = R.id.etInches;
      TextInputEditText etInches = ViewBindings.findChildViewById(rootView, id);
      if (etInches == null) {
        break missingId;
      }

      id = R.id.etUnit;
      TextInputEditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.etValue;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // lytFtIn is fetched as a LinearLayout. If the view under that id is of another type, the
      // generic return type makes the assignment fail with a ClassCastException, not a break.
      id = R.id.lytFtIn;
      LinearLayout lytFtIn = ViewBindings.findChildViewById(rootView, id);
      if (lytFtIn == null) {
        break missingId;
      }

      id = R.id.tilFeet;
      TextInputLayout tilFeet = ViewBindings.findChildViewById(rootView, id);
      if (tilFeet == null) {
        break missingId;
      }

      id = R.id.tilInches;
      TextInputLayout tilInches = ViewBindings.findChildViewById(rootView, id);
      if (tilInches == null) {
        break missingId;
      }

      id = R.id.tilUnit;
      TextInputLayout tilUnit = ViewBindings.findChildViewById(rootView, id);
      if (tilUnit == null) {
        break missingId;
      }

      id = R.id.tilValue;
      TextInputLayout tilValue = ViewBindings.findChildViewById(rootView, id);
      if (tilValue == null) {
        break missingId;
      }

      // This is reached only when all nine lookups returned non-null. The root itself must be a
      // LinearLayout, or the cast throws.
      return new CustomUnitTextField2Binding((LinearLayout) rootView, etFeet, etInches, etUnit,
          etValue, lytFtIn, tilFeet, tilInches, tilUnit, tilValue);
    }
    // id still holds the value from the check that broke out. For example, if etFeet and etInches
    // are found but etUnit is not, id is R.id.etUnit, and its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
