/*
 * Gives typed access to the nine views of the feed comment layout and keeps one bindable
 * FeedCommentItem. The inflate overloads build item_feed_post_comment with or without a parent,
 * and the bind overloads wrap a view already built from it. The short forms supply
 * DataBindingUtil's default component. A subclass fills the view fields through the protected
 * constructor and implements setItem.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.feed.model.FeedCommentItem;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFeedPostCommentBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItem and read back by getItem.
   */
  @Bindable
  protected FeedCommentItem mItem;

  public final SimpleDraweeView iv;

  public final LinearLayout likeSection;

  public final TextView likeText;

  public final TextView likeTextCount;

  public final LinearLayout lytCommentNameDate;

  public final TextView postDate;

  public final TextView tvContent;

  public final TextView tvInitials;

  public final TextView tvUserName;

  /**
   * Stores the views the subclass located; the root itself is not among them, so the subclass
   * keeps it separately.
   */
  protected ItemFeedPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iv, LinearLayout likeSection, TextView likeText, TextView likeTextCount,
      LinearLayout lytCommentNameDate, TextView postDate, TextView tvContent, TextView tvInitials,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.likeSection = likeSection;
    this.likeText = likeText;
    this.likeTextCount = likeTextCount;
    this.lytCommentNameDate = lytCommentNameDate;
    this.postDate = postDate;
    this.tvContent = tvContent;
    this.tvInitials = tvInitials;
    this.tvUserName = tvUserName;
  }

  public abstract void setItem(@Nullable FeedCommentItem item);

  /**
   * Null until setItem stores a value, and null again if null is set.
   */
  @Nullable
  public FeedCommentItem getItem() {
    return mItem;
  }

  /**
   * Uses the default component; passing attachToRoot as true adds the inflated view under root.
   */
  @NonNull
  public static ItemFeedPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedPostCommentBinding>inflateInternal(inflater, R.layout.item_feed_post_comment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ItemFeedPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedPostCommentBinding>inflateInternal(inflater, R.layout.item_feed_post_comment, null, false, component);
  }

  /**
   * Binds a view previously inflated from item_feed_post_comment.
   */
  public static ItemFeedPostCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the base bind to this type; component may be null.
   */
  @Deprecated
  public static ItemFeedPostCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedPostCommentBinding)bind(component, view, R.layout.item_feed_post_comment);
  }
}
