/*
 * Gives typed access to the views of layout_sync_otr. These are a continue control typed as text,
 * a text input with its wrapping input layout, previous and next arrow images, a scroll view and
 * four text labels. The static inflate overloads create the layout through inflateInternal. The
 * bind overloads wrap a view that is already inflated through the base lookup. The data binding
 * runtime supplies the subclass that resolves and stores the views.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutSyncOtrBinding extends ViewDataBinding {
  /**
   * This is typed as a TextView, not a Button, and the subclass casts slot 10 to this type.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextInputEditText etTiming;

  /**
   * The subclass sets the horizontal flip of both arrows on each full binding pass according to
   * layout direction. Any scaleX set on them elsewhere is overwritten when invalidateAll triggers
   * another pass.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout tilTiming;

  @NonNull
  public final TextView tvScreenTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores the views in the order the subclass passes them. ivNext and ivPrevious come from slots
   * 2 and 1.
   */
  protected LayoutSyncOtrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, TextInputEditText etTiming, ImageView ivNext, ImageView ivPrevious,
      NestedScrollView scrollView, TextInputLayout tilTiming, TextView tvScreenTitle,
      TextView tvTime, TextView tvUnit, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etTiming = etTiming;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.scrollView = scrollView;
    this.tilTiming = tilTiming;
    this.tvScreenTitle = tvScreenTitle;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @NonNull
  public static LayoutSyncOtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSyncOtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_sync_otr, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutSyncOtrBinding>inflateInternal(inflater, R.layout.layout_sync_otr, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSyncOtrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSyncOtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree that the caller attaches itself.
    return ViewDataBinding.<LayoutSyncOtrBinding>inflateInternal(inflater, R.layout.layout_sync_otr, null, false, component);
  }

  public static LayoutSyncOtrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSyncOtrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_sync_otr.
    return (LayoutSyncOtrBinding)bind(component, view, R.layout.layout_sync_otr);
  }
}
