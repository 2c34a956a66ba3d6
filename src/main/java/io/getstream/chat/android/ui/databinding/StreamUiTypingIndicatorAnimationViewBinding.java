/*
 * Binds a layout whose root view is itself the animated typing indicator. inflate loads the
 * layout, optionally adds it to a parent, and passes the root to bind. bind wraps that root
 * without any child lookup.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.getstream.chat.android.ui.R;
import io.getstream.chat.android.ui.typing.TypingIndicatorAnimationView;

public final class StreamUiTypingIndicatorAnimationViewBinding implements ViewBinding {
  @NonNull
  private final TypingIndicatorAnimationView rootView;

  /**
   * Same object as rootView, since bind passes the single cast root for both fields.
   */
  @NonNull
  public final TypingIndicatorAnimationView lvAnimatingDots;

  private StreamUiTypingIndicatorAnimationViewBinding(
      @NonNull TypingIndicatorAnimationView rootView,
      @NonNull TypingIndicatorAnimationView lvAnimatingDots) {
    this.rootView = rootView;
    this.lvAnimatingDots = lvAnimatingDots;
  }

  @Override
  @NonNull
  public TypingIndicatorAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiTypingIndicatorAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiTypingIndicatorAnimationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the add happens below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.stream_ui_typing_indicator_animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiTypingIndicatorAnimationViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a non-null root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TypingIndicatorAnimationView lvAnimatingDots = (TypingIndicatorAnimationView) rootView;

    return new StreamUiTypingIndicatorAnimationViewBinding((TypingIndicatorAnimationView) rootView,
        lvAnimatingDots);
  }
}
