/*
 * Holds the four views of the fragment_photo_food_logging layout as final fields: an EditText, a
 * SimpleDraweeView, a RadioTabs view and the tvPost TextView. Callers read and set them directly.
 * The inflate overloads create the hierarchy through ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads wrap an existing one. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() instead.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.views.RadioTabs;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentPhotoFoodLoggingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final SimpleDraweeView ivFood;

  @NonNull
  public final RadioTabs radioTabs;

  @NonNull
  public final TextView tvPost;

  /**
   * Views arrive in field-name order: etDescription, ivFood, radioTabs, tvPost. Whatever builds
   * this binding must pass its mapped views in that order, because the types alone do not separate
   * the two positions that differ only by view class.
   */
  protected FragmentPhotoFoodLoggingBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etDescription, SimpleDraweeView ivFood, RadioTabs radioTabs, TextView tvPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDescription = etDescription;
    this.ivFood = ivFood;
    this.radioTabs = radioTabs;
    this.tvPost = tvPost;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters, and the caller adds the
   * view.
   */
  @NonNull
  public static FragmentPhotoFoodLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFoodLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoFoodLoggingBinding>inflateInternal(inflater, R.layout.fragment_photo_food_logging, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentPhotoFoodLoggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFoodLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPhotoFoodLoggingBinding>inflateInternal(inflater, R.layout.fragment_photo_food_logging, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_photo_food_logging.
   */
  public static FragmentPhotoFoodLoggingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for the view to this type, passing the component along with the
   * fragment_photo_food_logging layout id.
   */
  @Deprecated
  public static FragmentPhotoFoodLoggingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPhotoFoodLoggingBinding)bind(component, view, R.layout.fragment_photo_food_logging);
  }
}
