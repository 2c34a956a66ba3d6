/*
 * Holds the item_bp views, two EditTexts, a remove ImageButton and a SwipeRevealLayout, plus a
 * bindable Reading. The subclass's setLoggableReading stores the reading and schedules a rebind
 * that copies its values into the text views. getLoggableReading returns whatever was stored last.
 * The static factories inflate item_bp or attach to a view already inflated from it.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.draverio.android.R;
import com.draverio.android.model.Reading;

public abstract class ItemBpBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDystolic;

  @NonNull
  public final EditText etSystolic;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  /**
   * Stays null until setLoggableReading or setVariable stores a reading; a rebind while it is null
   * gives the text views null values.
   */
  @Bindable
  protected Reading mLoggableReading;

  /**
   * Parameters arrive in the order etDystolic, etSystolic, ibRemove, swipeRevealLayout, which the
   * subclass must match when reading its slots.
   */
  protected ItemBpBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etDystolic, EditText etSystolic, ImageButton ibRemove, SwipeRevealLayout swipeRevealLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDystolic = etDystolic;
    this.etSystolic = etSystolic;
    this.ibRemove = ibRemove;
    this.swipeRevealLayout = swipeRevealLayout;
  }

  /**
   * Implementations must store the reading and request a rebind; the getter only returns the
   * stored value.
   */
  public abstract void setLoggableReading(@Nullable Reading loggableReading);

  @Nullable
  public Reading getLoggableReading() {
    return mLoggableReading;
  }

  @NonNull
  public static ItemBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout parameters when attachToRoot is false, as with
    // LayoutInflater.
    return ViewDataBinding.<ItemBpBinding>inflateInternal(inflater, R.layout.item_bp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root gets no container layout parameters and stays unattached.
    return ViewDataBinding.<ItemBpBinding>inflateInternal(inflater, R.layout.item_bp, null, false, component);
  }

  public static ItemBpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_bp.
    return (ItemBpBinding)bind(component, view, R.layout.item_bp);
  }
}
