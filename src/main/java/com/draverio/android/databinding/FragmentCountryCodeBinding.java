/*
 * Exposes the back button, list and search field of the fragment_country_code layout as public
 * final fields. Static factories either inflate that layout or bind a view that is already
 * inflated. All inflate overloads end in ViewDataBinding.inflateInternal with the same layout id.
 * Overloads without a component take DataBindingUtil.getDefaultComponent.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchView;

  /**
   * Arguments come in field-name order, not layout order, so the subclass has to pass the views it
   * looked up in this order.
   */
  protected FragmentCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView recyclerView, EditText searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCountryCodeBinding>inflateInternal(inflater, R.layout.fragment_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which returns a detached root.
    return ViewDataBinding.<FragmentCountryCodeBinding>inflateInternal(inflater, R.layout.fragment_country_code, null, false, component);
  }

  public static FragmentCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component first, the reverse of this method's own argument order, to
    // ViewDataBinding's static bind, then casts the result to this type.
    return (FragmentCountryCodeBinding)bind(component, view, R.layout.fragment_country_code);
  }
}
