/*
 * Declares the binding for a subscription description row. It holds no view references, only a
 * bindable description string, plus the static factories that create or attach one. Overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated forms, which use the item_subscription_description layout id. The string is read
 * through getDescription and written through the abstract setDescription that a concrete subclass
 * supplies.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ItemSubscriptionDescriptionBinding extends ViewDataBinding {
  @Bindable
  protected String mDescription;

  /**
   * Takes no view arguments, so this type publishes no view fields.
   */
  protected ItemSubscriptionDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSubscriptionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_subscription_description, parent, attachToParent, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemSubscriptionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a non-null parent, attachToParent true adds the root to it; with a null parent the flag
    // has no effect.
    return ViewDataBinding.<ItemSubscriptionDescriptionBinding>inflateInternal(inflater, R.layout.item_subscription_description, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSubscriptionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_subscription_description, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemSubscriptionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSubscriptionDescriptionBinding>inflateInternal(inflater, R.layout.item_subscription_description, null, false, component);
  }

  @NonNull
  public static ItemSubscriptionDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ItemSubscriptionDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_subscription_description layout, whose id is passed to
    // the base bind.
    return (ItemSubscriptionDescriptionBinding)bind(component, view, R.layout.item_subscription_description);
  }

  @Nullable
  public String getDescription() {
    // Returns whatever was last assigned to mDescription, or null if nothing was.
    return mDescription;
  }

  public abstract void setDescription(@Nullable String description);
}
