/*
 * Declares the binding for the text item layout, exposing its one text view and the static entry
 * points that create it. Each inflate and bind overload without a component argument fetches
 * DataBindingUtil's default component and passes it on. Every path therefore ends in
 * inflateInternal or the base bind with the item_simple_text layout id.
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

public abstract class ItemSimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  protected ItemSimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflated root take that parent's layout params; attachToParent
    // decides whether the root is also added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_simple_text, parent, attachToParent, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleTextBinding>inflateInternal(inflater, R.layout.item_simple_text, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_simple_text, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemSimpleTextBinding>inflateInternal(inflater, R.layout.item_simple_text, null, false, component);
  }

  @NonNull
  public static ItemSimpleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemSimpleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_simple_text layout; the layout id tells the
    // base bind which binding to build.
    return (ItemSimpleTextBinding)bind(component, view, R.layout.item_simple_text);
  }
}
