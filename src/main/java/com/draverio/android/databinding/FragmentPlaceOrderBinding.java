/*
 * Base type for the order form's binding. It exposes a place-order button, seven text fields for
 * country, phone and address, and a flag image inside its own layout. Every static factory
 * resolves to R.layout.fragment_place_order. The shorter overloads only add DataBindingUtil's
 * default component, and the fields are set once by the protected constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentPlaceOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlaceOrder;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCountry;

  /**
   * etCountryCode and etPhoneNumber are separate fields, so code that reads a full number has to
   * combine the two.
   */
  @NonNull
  public final EditText etCountryCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPostalCode;

  /**
   * The flag image sits inside lytFlag; both are exposed, so the container and the image can be
   * handled separately.
   */
  @NonNull
  public final ImageView flag;

  @NonNull
  public final RelativeLayout lytFlag;

  /**
   * Only a subclass calls this. Views arrive in field declaration order, so btnPlaceOrder, from
   * the subclass's last slot, comes first.
   */
  protected FragmentPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPlaceOrder, EditText etAddress1, EditText etAddress2, EditText etCity, EditText etCountry, EditText etCountryCode, EditText etPhoneNumber, EditText etPostalCode, ImageView flag, RelativeLayout lytFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlaceOrder = btnPlaceOrder;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etCity = etCity;
    this.etCountry = etCountry;
    this.etCountryCode = etCountryCode;
    this.etPhoneNumber = etPhoneNumber;
    this.etPostalCode = etPostalCode;
    this.flag = flag;
    this.lytFlag = lytFlag;
  }

  @NonNull
  public static FragmentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for this layout id.
    return ViewDataBinding.<FragmentPlaceOrderBinding>inflateInternal(inflater, R.layout.fragment_place_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot match the parentless overload.
    return ViewDataBinding.<FragmentPlaceOrderBinding>inflateInternal(inflater, R.layout.fragment_place_order, null, false, component);
  }

  public static FragmentPlaceOrderBinding bind(@NonNull View view) {
    // Wraps an existing tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this type.
    return (FragmentPlaceOrderBinding)bind(component, view, R.layout.fragment_place_order);
  }
}
