/*
 * Holds the views of the activity_feed_post layout in public final fields, with the included
 * toolbar kept as its own LayoutToolbarBinding rather than a View. It offers inflate and bind
 * factories, all keyed to R.layout.activity_feed_post.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityFeedPostBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bgView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final CardView cvCategory;

  @NonNull
  public final EditText etPostText;

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final LinearLayout lytNameCategory;

  @NonNull
  public final SimpleDraweeView postImage;

  @NonNull
  public final ImageView postOptions;

  @NonNull
  public final SwitchCompat switchAnonymous;

  /**
   * This is a nested binding: reach the toolbar's views through it or its getRoot(). The
   * implementing class forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvUserName;

  /**
   * Arguments follow alphabetical field order. The implementation passes _localFieldCount 1
   * because the toolbar binding is tracked as local field 0.
   */
  protected ActivityFeedPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bgView, Button btnSubmit, TextView categoryLabel, CardView cvCategory,
      EditText etPostText, SimpleDraweeView iv, LinearLayout lytNameCategory,
      SimpleDraweeView postImage, ImageView postOptions, SwitchCompat switchAnonymous,
      LayoutToolbarBinding toolbar, TextView tvInitials, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.btnSubmit = btnSubmit;
    this.categoryLabel = categoryLabel;
    this.cvCategory = cvCategory;
    this.etPostText = etPostText;
    this.iv = iv;
    this.lytNameCategory = lytNameCategory;
    this.postImage = postImage;
    this.postOptions = postOptions;
    this.switchAnonymous = switchAnonymous;
    this.toolbar = toolbar;
    this.tvInitials = tvInitials;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityFeedPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attachment, so the caller attaches the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedPostBinding>inflateInternal(inflater, R.layout.activity_feed_post, null, false, component);
  }

  @NonNull
  public static ActivityFeedPostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With a parent given, attachToRoot decides whether the new root is added to it or only takes
    // layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedPostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedPostBinding>inflateInternal(inflater, R.layout.activity_feed_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedPostBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_feed_post, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument is only passed through, and the general binding returned is cast to
    // this type.
    return (ActivityFeedPostBinding)bind(component, view, R.layout.activity_feed_post);
  }
}
