/*
 * Declares the typed view holder for the fragment_chat_window layout. It has final fields for the
 * header, the message list, the recording and send controls, the offline and blocked notices and
 * the progress views, plus two nullable Boolean variables, loadingFirstTime and sendingNote. A
 * subclass implements the two setters and decides how the variables reach the views, while the
 * getters just return the stored fields. The inflate overloads build the binding from
 * R.layout.fragment_chat_window through ViewDataBinding.inflateInternal, and bind wraps an
 * existing view. Each overload without a component forwards DataBindingUtil.getDefaultComponent()
 * to its deprecated counterpart.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract so that callers see only the view fields and the variable accessors; the subclass owns
 * the dirty-flag and rebind logic.
 */
public abstract class FragmentChatWindowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ImageButton btnGallery;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivProfile;

  @NonNull
  public final ImageButton ivRecord;

  @NonNull
  public final RelativeLayout lytBlocked;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final RelativeLayout lytRecording;

  @NonNull
  public final LinearLayout lytSend;

  @NonNull
  public final RelativeLayout lytSendText;

  @NonNull
  public final LinearLayout lytTitleHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so only View methods are reachable through this field.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDocOffline;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvRecipient;

  @NonNull
  public final TextView tvRecording;

  /**
   * Nullable: readers must treat null as a possible value. The subclass unboxes it with safeUnbox,
   * which turns null into false.
   */
  @Bindable
  protected Boolean mLoadingFirstTime;

  /**
   * Follows the same null rule as mLoadingFirstTime, so null and false lead to the same visibility
   * in the subclass.
   */
  @Bindable
  protected Boolean mSendingNote;

  /**
   * The view arguments follow the alphabetical order of the field names, which is neither layout
   * order nor slot order. The subclass's casts must match this sequence, and same-typed neighbours
   * such as tvOffline and tvRecipient would be swapped silently if the order slipped.
   */
  protected FragmentChatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView, ImageButton btnGallery, ImageButton btnSend,
      ProgressBar circularProgressBar, TextInputEditText etMessage, RelativeLayout header,
      ImageView ivBack, SimpleDraweeView ivProfile, ImageButton ivRecord,
      RelativeLayout lytBlocked, LinearLayout lytProgress, RelativeLayout lytRecording,
      LinearLayout lytSend, RelativeLayout lytSendText, LinearLayout lytTitleHeader,
      RecyclerView recyclerView, View separator, TextView tvDocOffline, TextView tvInitials,
      TextView tvOffline, TextView tvRecipient, TextView tvRecording) {
    // The superclass is set up first, and then each final field is assigned once; none of them can
    // be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnGallery = btnGallery;
    this.btnSend = btnSend;
    this.circularProgressBar = circularProgressBar;
    this.etMessage = etMessage;
    this.header = header;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.ivRecord = ivRecord;
    this.lytBlocked = lytBlocked;
    this.lytProgress = lytProgress;
    this.lytRecording = lytRecording;
    this.lytSend = lytSend;
    this.lytSendText = lytSendText;
    this.lytTitleHeader = lytTitleHeader;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.tvDocOffline = tvDocOffline;
    this.tvInitials = tvInitials;
    this.tvOffline = tvOffline;
    this.tvRecipient = tvRecipient;
    this.tvRecording = tvRecording;
  }

  /**
   * The subclass implements this so that a new value sets a dirty bit and requests a rebind, which
   * updates lytProgress.
   */
  public abstract void setLoadingFirstTime(@Nullable Boolean loadingFirstTime);

  @Nullable
  public Boolean getLoadingFirstTime() {
    return mLoadingFirstTime;
  }

  /**
   * The subclass implements this so that a new value sets its own dirty bit and requests a rebind
   * of the sending-note text.
   */
  public abstract void setSendingNote(@Nullable Boolean sendingNote);

  @Nullable
  public Boolean getSendingNote() {
    return mSendingNote;
  }

  @NonNull
  public static FragmentChatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component; attachToParent decides whether the root is added to
    // parent now.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the chat window layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentChatWindowBinding>inflateInternal(inflater, R.layout.fragment_chat_window, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must put getRoot() into a view tree itself.
    return ViewDataBinding.<FragmentChatWindowBinding>inflateInternal(inflater, R.layout.fragment_chat_window, null, false, component);
  }

  public static FragmentChatWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_chat_window.
    return (FragmentChatWindowBinding)bind(component, view, R.layout.fragment_chat_window);
  }
}
