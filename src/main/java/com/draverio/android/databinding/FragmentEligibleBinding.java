/*
 * Exposes the list and two text views of the fragment_eligible layout as public final fields.
 * Static factories either inflate that layout or bind a view that is already inflated. Inflate
 * overloads end in ViewDataBinding.inflateInternal with the layout id. Overloads without a
 * component take DataBindingUtil.getDefaultComponent.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentEligibleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes views already resolved from the layout, in field-name order. Each is
   * assigned once here and cannot change afterwards.
   */
  protected FragmentEligibleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEligibleBinding>inflateInternal(inflater, R.layout.fragment_eligible, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEligibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root whose layout_ attributes were
    // not applied against a parent.
    return ViewDataBinding.<FragmentEligibleBinding>inflateInternal(inflater, R.layout.fragment_eligible, null, false, component);
  }

  public static FragmentEligibleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEligibleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the superclass's static bind for this layout id to this type.
    return (FragmentEligibleBinding)bind(component, view, R.layout.fragment_eligible);
  }
}
