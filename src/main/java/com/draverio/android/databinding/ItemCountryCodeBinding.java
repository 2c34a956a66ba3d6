/*
 * Declares the binding for the country-code row layout: it holds the row's five views and the
 * bound Country. Static factories either inflate item_country_code or attach to a view that is
 * already inflated. The concrete subclass passes the views into the protected constructor and
 * implements setCountry, which stores mCountry and triggers a rebind.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.auth.model.Country;

public abstract class ItemCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final CardView cvFlag;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RelativeLayout parent;

  /**
   * The subclass's setCountry writes this field, so getCountry returns null until a country has
   * been set.
   */
  @Bindable
  protected Country mCountry;

  protected ItemCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryCode, TextView countryName, CardView cvFlag, ImageView flag,
      RelativeLayout parent) {
    // The views arrive already located by the subclass; this constructor only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.cvFlag = cvFlag;
    this.flag = flag;
    this.parent = parent;
  }

  public abstract void setCountry(@Nullable Country country);

  @Nullable
  public Country getCountry() {
    return mCountry;
  }

  /**
   * Overloads without a component argument pass DataBindingUtil's default component.
   */
  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_country_code and returns its binding. With attachToRoot false,
    // root only supplies layout parameters and the row is not added to it.
    return ViewDataBinding.<ItemCountryCodeBinding>inflateInternal(inflater, R.layout.item_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no layout parameters from a container and stays detached.
    return ViewDataBinding.<ItemCountryCodeBinding>inflateInternal(inflater, R.layout.item_country_code, null, false, component);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_country_code layout for the cast to this type to hold.
    return (ItemCountryCodeBinding)bind(component, view, R.layout.item_country_code);
  }
}
