/*
 * Binds the layout_free_vs_premium layout, exposing its LinearLayout root and one CardView.
 * inflate builds the tree and hands it to bind, which looks up the CardView by id. It returns the
 * binding, or throws NullPointerException naming that id.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutFreeVsPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPlan;

  private LayoutFreeVsPremiumBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPlan) {
    this.rootView = rootView;
    this.cvPlan = cvPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeVsPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeVsPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_free_vs_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeVsPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required, so any failure reports R.id.cvPlan.
    missingId: {
      id = R.id.cvPlan;
      CardView cvPlan = ViewBindings.findChildViewById(rootView, id);
      if (cvPlan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException even though cvPlan was found.
      return new LayoutFreeVsPremiumBinding((LinearLayout) rootView, cvPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
