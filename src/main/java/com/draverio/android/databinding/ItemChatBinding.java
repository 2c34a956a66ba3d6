/*
 * Exposes the views of the item_chat layout as final fields, plus a bindable Chat. The layout has
 * a sent and a received side, each with a play ImageView, a SimpleDraweeView, a ProgressBar and a
 * TextView. The subclass's setChat stores the chat, and getChat returns what was stored. Static
 * factories inflate item_chat or attach to a view already inflated from it, all through
 * R.layout.item_chat.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.chat.model.Chat;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayReceived;

  /**
   * ivRecieved and ivSent are Fresco SimpleDraweeViews, which load their images through Fresco's
   * drawee pipeline rather than being set as plain bitmaps.
   */
  @NonNull
  public final SimpleDraweeView ivRecieved;

  @NonNull
  public final SimpleDraweeView ivSent;

  @NonNull
  public final ProgressBar seekReceived;

  @NonNull
  public final ProgressBar seekSent;

  @NonNull
  public final TextView tvChatReceived;

  @NonNull
  public final TextView tvChatSent;

  /**
   * Stays null until setChat stores a chat; getChat returns null before that.
   */
  @Bindable
  protected Chat mChat;

  /**
   * The subclass must pass the eight views in exactly this order, since they share types and a
   * swap would still compile.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlay, ImageView ivPlayReceived, SimpleDraweeView ivRecieved, SimpleDraweeView ivSent, ProgressBar seekReceived, ProgressBar seekSent, TextView tvChatReceived, TextView tvChatSent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivPlayReceived = ivPlayReceived;
    this.ivRecieved = ivRecieved;
    this.ivSent = ivSent;
    this.seekReceived = seekReceived;
    this.seekSent = seekSent;
    this.tvChatReceived = tvChatReceived;
    this.tvChatSent = tvChatSent;
  }

  /**
   * Implementations store the chat so getChat can return it.
   */
  public abstract void setChat(@Nullable Chat chat);

  @Nullable
  public Chat getChat() {
    return mChat;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false lets the parent only supply layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is unattached and has no container layout parameters.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_chat.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
