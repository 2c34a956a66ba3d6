/*
 * Exposes three views of the fragment_paired_devices layout as final fields: the btnAddDevice
 * Button, a RecyclerView and the tvNoPairs TextView. The subclass fills them after mapping the
 * inflated hierarchy. All inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id, and the bind overloads wrap an existing view. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentPairedDevicesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoPairs;

  /**
   * Parameter order is btnAddDevice, recyclerView, tvNoPairs, which is the reverse of the layout's
   * slot order. The subclass therefore passes bindings[3], [2] and [1].
   */
  protected FragmentPairedDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddDevice, RecyclerView recyclerView, TextView tvNoPairs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.recyclerView = recyclerView;
    this.tvNoPairs = tvNoPairs;
  }

  /**
   * root may be null. With attachToRoot false it only supplies layout parameters.
   */
  @NonNull
  public static FragmentPairedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPairedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPairedDevicesBinding>inflateInternal(inflater, R.layout.fragment_paired_devices, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, leaving the caller to place the root.
   */
  @NonNull
  public static FragmentPairedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPairedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPairedDevicesBinding>inflateInternal(inflater, R.layout.fragment_paired_devices, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_paired_devices instead of inflating again.
   */
  public static FragmentPairedDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPairedDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPairedDevicesBinding)bind(component, view, R.layout.fragment_paired_devices);
  }
}
