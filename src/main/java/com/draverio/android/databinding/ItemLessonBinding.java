/*
 * Declares the view holder for item_lesson: an image view, title and description text views, and a
 * bindable Lesson item. Instances come from the static inflate and bind factories, which pass
 * R.layout.item_lesson to ViewDataBinding. getItem returns whatever is in mItem, which starts as
 * null.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.lessons.model.Lesson;

public abstract class ItemLessonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backs getItem; its default value is null.
   */
  @Bindable
  protected Lesson mItem;

  /**
   * The root view is not passed in, so this class has no field for it.
   */
  protected ItemLessonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: the concrete class decides how the item reaches the views, and the annotation allows
   * null.
   */
  public abstract void setItem(@Nullable Lesson item);

  @Nullable
  public Lesson getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_lesson. attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<ItemLessonBinding>inflateInternal(inflater, R.layout.item_lesson, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is not attached to any parent.
    return ViewDataBinding.<ItemLessonBinding>inflateInternal(inflater, R.layout.item_lesson, null, false, component);
  }

  @NonNull
  public static ItemLessonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLessonBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from item_lesson and casts it to this type.
    return (ItemLessonBinding)bind(component, view, R.layout.item_lesson);
  }
}
