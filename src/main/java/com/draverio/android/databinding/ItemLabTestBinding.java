/*
 * Declares the view holder for the item_lab_test layout: a card, an image and three text views,
 * plus a bindable FeedCategory item. Instances come from the static inflate and bind factories,
 * which pass the layout resource to ViewDataBinding. setItem is left to the subclass, and getItem
 * returns the stored item.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.feed.model.FeedCategory;

public abstract class ItemLabTestBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCategory;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvLabTestDescription;

  @NonNull
  public final TextView tvLabTestName;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the FeedCategory last given to setItem and may be null.
   */
  @Bindable
  protected FeedCategory mItem;

  /**
   * The views arrive already resolved from the inflated tree. The root view is not among them, so
   * this class has no field for it.
   */
  protected ItemLabTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCategory, ImageView iv, TextView tvLabTestDescription, TextView tvLabTestName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCategory = cvCategory;
    this.iv = iv;
    this.tvLabTestDescription = tvLabTestDescription;
    this.tvLabTestName = tvLabTestName;
    this.tvTime = tvTime;
  }

  /**
   * The implementation in this document only stores the item in mItem.
   */
  public abstract void setItem(@Nullable FeedCategory item);

  @Nullable
  public FeedCategory getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLabTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_lab_test. attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<ItemLabTestBinding>inflateInternal(inflater, R.layout.item_lab_test, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLabTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view has no parent.
    return ViewDataBinding.<ItemLabTestBinding>inflateInternal(inflater, R.layout.item_lab_test, null, false, component);
  }

  @NonNull
  public static ItemLabTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the layout id so ViewDataBinding builds the item_lab_test binding for this existing
    // view.
    return (ItemLabTestBinding)bind(component, view, R.layout.item_lab_test);
  }
}
