/*
 * Holds the four views of the item_request layout, a SimpleDraweeView and three text views, and
 * provides inflate and bind factories for it. There is no data variable, so callers fill the views
 * directly through the public fields. Overloads without a component forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemRequestBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivSS;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called by ItemRequestBindingImpl with views from its binding array; the final fields cannot be
   * replaced later.
   */
  protected ItemRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivSS, TextView tvComments, TextView tvDate, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSS = ivSS;
    this.tvComments = tvComments;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_request and returns its binding; root may be null.
    return ViewDataBinding.<ItemRequestBinding>inflateInternal(inflater, R.layout.item_request, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller adds the returned root view.
    return ViewDataBinding.<ItemRequestBinding>inflateInternal(inflater, R.layout.item_request, null, false, component);
  }

  public static ItemRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_request.
    return (ItemRequestBinding)bind(component, view, R.layout.item_request);
  }
}
