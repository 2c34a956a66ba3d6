/*
 * View-binding holder for the activity_permission_rational layout, built directly on ViewBindings
 * lookups rather than the data binding runtime. inflate creates the view tree and hands its root
 * to bind. bind finds seven required children by id and fails fast with the resource name of the
 * first one it cannot find. The root must be a RelativeLayout, and it is stored twice: in rootView
 * for getRoot and in the public relativeLayout field.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

/**
 * final, with a private constructor, so instances come only from the static factories.
 */
public final class ActivityPermissionRationalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button approvePermissionRequest;

  @NonNull
  public final Button denyPermissionRequest;

  @NonNull
  public final TextView detailsTextView;

  @NonNull
  public final LinearLayout deviceDroobi;

  @NonNull
  public final ImageView ivDroobi;

  @NonNull
  public final LinearLayout lytButtons;

  @NonNull
  public final TextView mainMessageTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Reached only from bind, and only after every lookup has returned a non-null view.
   */
  private ActivityPermissionRationalBinding(@NonNull RelativeLayout rootView,
      @NonNull Button approvePermissionRequest, @NonNull Button denyPermissionRequest,
      @NonNull TextView detailsTextView, @NonNull LinearLayout deviceDroobi,
      @NonNull ImageView ivDroobi, @NonNull LinearLayout lytButtons,
      @NonNull TextView mainMessageTextView, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.approvePermissionRequest = approvePermissionRequest;
    this.denyPermissionRequest = denyPermissionRequest;
    this.detailsTextView = detailsTextView;
    this.deviceDroobi = deviceDroobi;
    this.ivDroobi = ivDroobi;
    this.lytButtons = lytButtons;
    this.mainMessageTextView = mainMessageTextView;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Returns the same object that the relativeLayout field holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params until it is added somewhere.
   */
  @NonNull
  public static ActivityPermissionRationalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the parent only lends layout params, then adds the root by hand.
   * Attaching inside inflate would make it return the parent, and bind would then search the wrong
   * view. With attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityPermissionRationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_permission_rational, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionRationalBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the block it still names the view that
    // was null.
    int id;
    // Checks run in order and stop at the first missing view, so only that one is reported. For
    // example, if deny_permission_request is absent, id holds R.id.deny_permission_request, and
    // the thrown message ends with that id's resource name. Views after it are never searched.
    missingId: {
      id = R.id.approve_permission_request;
      Button approvePermissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (approvePermissionRequest == null) {
        break missingId;
      }

      id = R.id.deny_permission_request;
      Button denyPermissionRequest = ViewBindings.findChildViewById(rootView, id);
      if (denyPermissionRequest == null) {
        break missingId;
      }

      id = R.id.detailsTextView;
      TextView detailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailsTextView == null) {
        break missingId;
      }

      id = R.id.deviceDroobi;
      LinearLayout deviceDroobi = ViewBindings.findChildViewById(rootView, id);
      if (deviceDroobi == null) {
        break missingId;
      }

      id = R.id.ivDroobi;
      ImageView ivDroobi = ViewBindings.findChildViewById(rootView, id);
      if (ivDroobi == null) {
        break missingId;
      }

      id = R.id.lytButtons;
      LinearLayout lytButtons = ViewBindings.findChildViewById(rootView, id);
      if (lytButtons == null) {
        break missingId;
      }

      id = R.id.mainMessageTextView;
      TextView mainMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainMessageTextView == null) {
        break missingId;
      }

      // No lookup here: the root itself is the RelativeLayout. This cast, like the one below,
      // throws ClassCastException if rootView is of another type.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      return new ActivityPermissionRationalBinding((RelativeLayout) rootView,
          approvePermissionRequest, denyPermissionRequest, detailsTextView, deviceDroobi, ivDroobi,
          lytButtons, mainMessageTextView, relativeLayout);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
