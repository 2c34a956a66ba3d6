/*
 * Binds the email popup layout. Under a RelativeLayout root it resolves a submit Button, an email
 * TextInputEditText and its TextInputLayout, a close ImageView, an inner RelativeLayout and a
 * TextView. inflate builds the tree and delegates to bind. bind finds each child by id in a fixed
 * order and returns a holder of final fields. If a child is absent, it throws NullPointerException
 * naming the first such id.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutEmailPopupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Found by its own id rather than through tilEmail, so the binding never checks that this field
   * sits inside tilEmail. Both views must carry their ids in the layout.
   */
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ImageView ivClose;

  /**
   * Has the same type as the root, but bind resolves it separately by R.id.lytBlurView.
   */
  @NonNull
  public final RelativeLayout lytBlurView;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvExtraContent;

  private LayoutEmailPopupViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextInputEditText etEmail, @NonNull ImageView ivClose,
      @NonNull RelativeLayout lytBlurView, @NonNull TextInputLayout tilEmail,
      @NonNull TextView tvExtraContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.lytBlurView = lytBlurView;
    this.tilEmail = tilEmail;
    this.tvExtraContent = tvExtraContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs. addView then
    // attaches it when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_email_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailPopupViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Six lookups run in the order btnSubmit, etEmail, ivClose, lytBlurView, tilEmail,
    // tvExtraContent. If ivClose and tilEmail are both missing, only ivClose is reported, because
    // the block exits at the first failure.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lytBlurView;
      RelativeLayout lytBlurView = ViewBindings.findChildViewById(rootView, id);
      if (lytBlurView == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvExtraContent;
      TextView tvExtraContent = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraContent == null) {
        break missingId;
      }

      return new LayoutEmailPopupViewBinding((RelativeLayout) rootView, btnSubmit, etEmail, ivClose,
          lytBlurView, tilEmail, tvExtraContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
