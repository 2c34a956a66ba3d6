/*
 * Binds the layout_bgl_units layout: a LinearLayout root with two text views, unitMgdl and
 * unitMmol. Both inflate methods end in bind, which finds each text view by id and throws a
 * NullPointerException naming the first absent id, so a returned binding has both fields set.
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

public final class LayoutBglUnitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unitMgdl;

  @NonNull
  public final TextView unitMmol;

  private LayoutBglUnitsBinding(@NonNull LinearLayout rootView, @NonNull TextView unitMgdl,
      @NonNull TextView unitMmol) {
    this.rootView = rootView;
    this.unitMgdl = unitMgdl;
    this.unitMmol = unitMmol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBglUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBglUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView; with false, parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_bgl_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBglUnitsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves id at the failed lookup: if unitMgdl is found but unitMmol is not, the
    // message names unitMmol.
    missingId: {
      id = R.id.unitMgdl;
      TextView unitMgdl = ViewBindings.findChildViewById(rootView, id);
      if (unitMgdl == null) {
        break missingId;
      }

      id = R.id.unitMmol;
      TextView unitMmol = ViewBindings.findChildViewById(rootView, id);
      if (unitMmol == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new LayoutBglUnitsBinding((LinearLayout) rootView, unitMgdl, unitMmol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
