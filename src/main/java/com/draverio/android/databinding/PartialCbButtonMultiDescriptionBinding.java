/*
 * Binds the partial_cb_button_multi_description layout, a LinearLayout root holding one EditText,
 * etOther. inflate produces the root and passes it to bind, which looks etOther up once so that
 * later reads of the field need no search. A binding is returned only when that child was found;
 * otherwise bind throws.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class PartialCbButtonMultiDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOther;

  private PartialCbButtonMultiDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOther) {
    this.rootView = rootView;
    this.etOther = etOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCbButtonMultiDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCbButtonMultiDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not parent; addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_cb_button_multi_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCbButtonMultiDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etOther;
      // Searches beneath rootView for the id; null means the layout has no such view and sends
      // control to the throw below.
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      // The root is cast unchecked and must be a LinearLayout, or this throws ClassCastException.
      return new PartialCbButtonMultiDescriptionBinding((LinearLayout) rootView, etOther);
    }
    // getResourceName turns the int id back into a readable name of the form package:id/etOther,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
