/*
 * Exposes the views of the feed item layout as final fields and holds one bindable FeedItem. The
 * static inflate overloads create item_feed through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from the same layout. The short overloads pass
 * DataBindingUtil's default component down to the overloads that take a component. A subclass
 * implements setItem and fills the fields through the protected constructor, so callers get
 * instances only through these factories.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.feed.model.FeedItem;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFeedBinding extends ViewDataBinding {
  /**
   * Backing value for getItem; it is protected so the subclass's setItem can write it directly.
   */
  @Bindable
  protected FeedItem mItem;

  public final ImageView commentIcon;

  public final LinearLayout commentSection;

  public final TextView commentText;

  public final TextView commentsCount;

  public final SimpleDraweeView iv;

  public final ImageView ivDelete;

  public final ImageView ivShare;

  public final ImageView likeButtonCount;

  public final ImageView likeIcon;

  public final LinearLayout likeSection;

  public final TextView likeText;

  public final TextView postDate;

  public final SimpleDraweeView postImage;

  public final TextView reactions;

  /**
   * In the subclass this receives the layout's root view itself, not a child found by id.
   */
  public final LinearLayout sharableView;

  public final TextView tvCategory;

  public final TextView tvContent;

  public final TextView tvInitials;

  public final TextView tvUserName;

  /**
   * Keeps each view the subclass has already located in a final field; the first three arguments
   * go to ViewDataBinding, with _localFieldCount giving the number of observed local fields.
   */
  protected ItemFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commentIcon, LinearLayout commentSection, TextView commentText,
      TextView commentsCount, SimpleDraweeView iv, ImageView ivDelete, ImageView ivShare,
      ImageView likeButtonCount, ImageView likeIcon, LinearLayout likeSection, TextView likeText,
      TextView postDate, SimpleDraweeView postImage, TextView reactions, LinearLayout sharableView,
      TextView tvCategory, TextView tvContent, TextView tvInitials, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentIcon = commentIcon;
    this.commentSection = commentSection;
    this.commentText = commentText;
    this.commentsCount = commentsCount;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.likeButtonCount = likeButtonCount;
    this.likeIcon = likeIcon;
    this.likeSection = likeSection;
    this.likeText = likeText;
    this.postDate = postDate;
    this.postImage = postImage;
    this.reactions = reactions;
    this.sharableView = sharableView;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvInitials = tvInitials;
    this.tvUserName = tvUserName;
  }

  /**
   * Implemented by the subclass; a null item is allowed.
   */
  public abstract void setItem(@Nullable FeedItem item);

  /**
   * Returns whatever setItem last stored, or null before any call.
   */
  @Nullable
  public FeedItem getItem() {
    return mItem;
  }

  /**
   * Inflates under root with the default component; when attachToRoot is true the new view is
   * added to root.
   */
  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBinding>inflateInternal(inflater, R.layout.item_feed, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedBinding>inflateInternal(inflater, R.layout.item_feed, null, false, component);
  }

  /**
   * Wraps an existing view inflated from item_feed instead of inflating a new one.
   */
  public static ItemFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedBinding)bind(component, view, R.layout.item_feed);
  }
}
