/*
 * Declares the binding for the fragment_scanning layout. It holds nine final view references and
 * three bindable values (loading, paired, devices) that drive view visibility. Subclasses supply
 * the setters, which store a value and schedule a rebind, while the getters here return the last
 * stored value. Every static inflate and bind factory resolves through ViewDataBinding with
 * R.layout.fragment_scanning, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.fenvevik.devicesync.model.OneTouchDevice;

import java.util.List;

public abstract class FragmentScanningBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnReadyToConnect;

  @NonNull
  public final ImageView ivAllMarkets;

  @NonNull
  public final ImageView ivGulf;

  @NonNull
  public final ContentLoadingProgressBar loader;

  @NonNull
  public final LinearLayout lytDevices;

  @NonNull
  public final LinearLayout lytInstructions;

  @NonNull
  public final LinearLayout lytLoadingState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Boxed so it can be null; the implementation unboxes it with safeUnbox, so null behaves like
   * false.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected Boolean mPaired;

  /**
   * The implementation treats null and an empty list alike: both hide lytDevices.
   */
  @Bindable
  protected List<OneTouchDevice> mDevices;

  /**
   * Takes the views in field order, and the implementation passes each one from a fixed slot of
   * its bindings array, so argument order must match. _localFieldCount goes to ViewDataBinding
   * unchanged; the implementation passes 0.
   */
  protected FragmentScanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, Button btnReadyToConnect, ImageView ivAllMarkets, ImageView ivGulf,
      ContentLoadingProgressBar loader, LinearLayout lytDevices, LinearLayout lytInstructions,
      LinearLayout lytLoadingState, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnReadyToConnect = btnReadyToConnect;
    this.ivAllMarkets = ivAllMarkets;
    this.ivGulf = ivGulf;
    this.loader = loader;
    this.lytDevices = lytDevices;
    this.lytInstructions = lytInstructions;
    this.lytLoadingState = lytLoadingState;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the value, set its dirty bit and request a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setPaired(@Nullable Boolean paired);

  @Nullable
  public Boolean getPaired() {
    return mPaired;
  }

  public abstract void setDevices(@Nullable List<OneTouchDevice> devices);

  @Nullable
  public List<OneTouchDevice> getDevices() {
    return mDevices;
  }

  @NonNull
  public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only uses it for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanningBinding>inflateInternal(inflater, R.layout.fragment_scanning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentScanningBinding>inflateInternal(inflater, R.layout.fragment_scanning, null, false, component);
  }

  public static FragmentScanningBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating; the two-argument overload looks it up
    // by R.layout.fragment_scanning and casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static FragmentScanningBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanningBinding)bind(component, view, R.layout.fragment_scanning);
  }
}
