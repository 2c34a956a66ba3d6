/*
 * Binds the layout_drawer layout, exposing its LinearLayout root and a single RecyclerView.
 * inflate creates the tree and calls bind, which looks up the RecyclerView by id. It returns the
 * binding, or throws NullPointerException naming the id.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProfile;

  private LayoutDrawerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvProfile) {
    this.rootView = rootView;
    this.rvProfile = rvProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the returned view as the layout root,
    // which bind casts to LinearLayout. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // With a single lookup, a break always leaves id as R.id.rvProfile, so that is the only name
    // the exception can carry.
    int id;
    missingId: {
      id = R.id.rvProfile;
      RecyclerView rvProfile = ViewBindings.findChildViewById(rootView, id);
      if (rvProfile == null) {
        break missingId;
      }

      return new LayoutDrawerBinding((LinearLayout) rootView, rvProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
