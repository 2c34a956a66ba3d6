/*
 * Wraps the item_simple_image layout, whose single referenced view is the ImageView field iv, and
 * provides factories to inflate it or bind an existing view. No variable is declared, so callers
 * set the image through iv directly. Overloads without a component forward to the deprecated ones
 * with DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ItemSimpleImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * Receives the view from the binding array built by the concrete subclass.
   */
  protected ItemSimpleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static ItemSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleImageBinding>inflateInternal(inflater, R.layout.item_simple_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false; the caller adds the returned root view.
    return ViewDataBinding.<ItemSimpleImageBinding>inflateInternal(inflater, R.layout.item_simple_image, null, false, component);
  }

  public static ItemSimpleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_simple_image.
    return (ItemSimpleImageBinding)bind(component, view, R.layout.item_simple_image);
  }
}
