/*
 * Holds typed references to the eleven views of the fragment_get_phone_number layout and offers
 * static factories that build the binding either by inflating that layout or by wrapping a view
 * already inflated from it. The constructor only stores the views it is handed, so a subclass has
 * to find them and pass them in the right order. Every factory ends in a ViewDataBinding call with
 * this layout id. The overloads without a component use DataBindingUtil's default component.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentGetPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerify;

  @NonNull
  public final CardView cvFlag;

  @NonNull
  public final TextInputEditText etCountryCode;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout lytBottom;

  @NonNull
  public final RelativeLayout lytFlag;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextInputLayout tilCountryCode;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  protected FragmentGetPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVerify, CardView cvFlag, TextInputEditText etCountryCode,
      TextInputEditText etPhoneNumber, ImageView flag, ImageView icon, RelativeLayout lytBottom,
      RelativeLayout lytFlag, LinearLayout phoneLayout, TextInputLayout tilCountryCode,
      TextInputLayout tilPhoneNumber) {
    // The parent receives the binding component, the root view and the count of observed local
    // fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.cvFlag = cvFlag;
    this.etCountryCode = etCountryCode;
    this.etPhoneNumber = etPhoneNumber;
    this.flag = flag;
    this.icon = icon;
    this.lytBottom = lytBottom;
    this.lytFlag = lytFlag;
    this.phoneLayout = phoneLayout;
    this.tilCountryCode = tilCountryCode;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  /**
   * Uses the default component, so callers need not pass one. attachToRoot decides whether the
   * inflated tree is added to root or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentGetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGetPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_get_phone_number, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentGetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied while
    // inflating.
    return ViewDataBinding.<FragmentGetPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_get_phone_number, null, false, component);
  }

  /**
   * Wraps a view that already exists, such as one a fragment got from its own inflate call,
   * instead of inflating a new tree.
   */
  public static FragmentGetPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type for the given view.
    return (FragmentGetPhoneNumberBinding)bind(component, view, R.layout.fragment_get_phone_number);
  }
}
