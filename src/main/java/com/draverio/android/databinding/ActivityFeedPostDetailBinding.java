/*
 * Holds the views of the activity_feed_post_detail layout in public final fields, among them a
 * RecyclerView, a comment input and the included toolbar as a LayoutToolbarBinding. It builds or
 * attaches the binding through static inflate and bind factories keyed to
 * R.layout.activity_feed_post_detail. A subclass maps the inflated tree and passes every view into
 * the protected constructor once, so each field keeps the same object for the binding's lifetime.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityFeedPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bgView;

  /**
   * Here btnSubmit is an ImageView, unlike the Button of the same name in ActivityFeedPostBinding,
   * so code shared between the two layouts cannot treat it as a Button.
   */
  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final LinearLayout commentSection;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final SimpleDraweeView ivComment;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView likeButtonCount;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeSection;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final CardView lytComment;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final SimpleDraweeView postImage;

  @NonNull
  public final TextView reactions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sharableView;

  /**
   * This is a nested binding rather than a View; its views are reached through it, and getRoot()
   * gives the toolbar's root view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvInitialsComment;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments are in alphabetical field order, matching the field declarations, and a subclass
   * must cast each mapped view to the listed type in exactly this order.
   */
  protected ActivityFeedPostDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView bgView, ImageView btnSubmit, ImageView commentIcon,
      LinearLayout commentSection, TextView commentText, TextView commentsCount, EditText etComment,
      SimpleDraweeView iv, SimpleDraweeView ivComment, ImageView ivShare,
      ImageView likeButtonCount, ImageView likeIcon, LinearLayout likeSection, TextView likeText,
      CardView lytComment, TextView postDate, SimpleDraweeView postImage, TextView reactions,
      RecyclerView recyclerView, LinearLayout sharableView, LayoutToolbarBinding toolbar,
      TextView tvCategory, TextView tvContent, TextView tvInitials, TextView tvInitialsComment,
      TextView tvUserName) {
    // The superclass receives the component, the root and the count of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.btnSubmit = btnSubmit;
    this.commentIcon = commentIcon;
    this.commentSection = commentSection;
    this.commentText = commentText;
    this.commentsCount = commentsCount;
    this.etComment = etComment;
    this.iv = iv;
    this.ivComment = ivComment;
    this.ivShare = ivShare;
    this.likeButtonCount = likeButtonCount;
    this.likeIcon = likeIcon;
    this.likeSection = likeSection;
    this.likeText = likeText;
    this.lytComment = lytComment;
    this.postDate = postDate;
    this.postImage = postImage;
    this.reactions = reactions;
    this.recyclerView = recyclerView;
    this.sharableView = sharableView;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvInitials = tvInitials;
    this.tvInitialsComment = tvInitialsComment;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityFeedPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attachment, so the caller attaches the
    // returned root, for instance with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return ViewDataBinding.<ActivityFeedPostDetailBinding>inflateInternal(inflater, R.layout.activity_feed_post_detail, null, false, component);
  }

  @NonNull
  public static ActivityFeedPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets those attributes apply, and attachToRoot set to true also adds the new
    // root to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedPostDetailBinding>inflateInternal(inflater, R.layout.activity_feed_post_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedPostDetailBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_feed_post_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a general ViewDataBinding, which is cast to this type.
    return (ActivityFeedPostDetailBinding)bind(component, view, R.layout.activity_feed_post_detail);
  }
}
