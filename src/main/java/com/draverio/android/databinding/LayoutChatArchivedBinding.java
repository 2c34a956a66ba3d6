/*
 * Holds the archived-chat banner layout, a RelativeLayout root with one text view, as a typed
 * binding. inflate creates the tree and passes it to bind, which confirms the text view exists
 * before it builds the binding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

public final class LayoutChatArchivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvOffline;

  private LayoutChatArchivedBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvOffline) {
    this.rootView = rootView;
    this.tvOffline = tvOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatArchivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind runs on the standalone root; addView then attaches
    // it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_archived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatArchivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      return new LayoutChatArchivedBinding((RelativeLayout) rootView, tvOffline);
    }
    // There is only one lookup, so a failure here always names tvOffline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
