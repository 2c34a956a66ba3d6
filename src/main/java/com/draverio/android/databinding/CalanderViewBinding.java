/*
 * Declares the abstract data-binding type for the calander_view layout and exposes its
 * RecyclerView as rv. The generated subclass fills that field. The non-deprecated inflate and bind
 * overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated ones. Those in turn
 * hand the layout id to the runtime's inflateInternal or bind.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class CalanderViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The runtime uses it
   * to size its listener slots.
   */
  protected CalanderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static CalanderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on to the four-argument form with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalanderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates calander_view and returns the binding created for that layout.
    return ViewDataBinding.<CalanderViewBinding>inflateInternal(inflater, R.layout.calander_view, root, attachToRoot, component);
  }

  @NonNull
  public static CalanderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalanderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag mean the result is a detached view tree.
    return ViewDataBinding.<CalanderViewBinding>inflateInternal(inflater, R.layout.calander_view, null, false, component);
  }

  @NonNull
  public static CalanderViewBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalanderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class registered for the calander_view layout id, which is why
    // the cast to this type holds.
    return (CalanderViewBinding)bind(component, view, R.layout.calander_view);
  }
}
