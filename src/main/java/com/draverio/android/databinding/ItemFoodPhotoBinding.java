/*
 * Wraps the single image view of the food photo layout and provides factories that inflate
 * item_food_photo or attach to a view already inflated from it. Calls without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads. All paths end in
 * ViewDataBinding, which creates the concrete binding.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFoodPhotoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivFood;

  /**
   * The subclass passes ivFood already looked up, so the field is set once and never reassigned.
   */
  protected ItemFoodPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivFood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFood = ivFood;
  }

  @NonNull
  public static ItemFoodPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the image layout to root. Passing false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFoodPhotoBinding>inflateInternal(inflater, R.layout.item_food_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFoodPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFoodPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFoodPhotoBinding>inflateInternal(inflater, R.layout.item_food_photo, null, false, component);
  }

  public static ItemFoodPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFoodPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_food_photo on the given view and casts it to this type.
    return (ItemFoodPhotoBinding)bind(component, view, R.layout.item_food_photo);
  }
}
