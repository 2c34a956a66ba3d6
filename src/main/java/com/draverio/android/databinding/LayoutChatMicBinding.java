/*
 * Binds the chat microphone layout, a RelativeLayout that holds one image button, to a typed
 * field. Both inflate overloads end in bind, which finds the button under the root and throws if
 * it is absent, so ibMic is never null on a built binding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutChatMicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibMic;

  private LayoutChatMicBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibMic) {
    this.rootView = rootView;
    this.ibMic = ibMic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching happens below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_chat_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibMic;
      ImageButton ibMic = ViewBindings.findChildViewById(rootView, id);
      if (ibMic == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's root is a RelativeLayout.
      return new LayoutChatMicBinding((RelativeLayout) rootView, ibMic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
