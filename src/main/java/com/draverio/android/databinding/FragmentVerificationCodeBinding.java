/*
 * Exposes the views of the fragment_verification_code layout as final typed fields, among them six
 * EditText fields, et1 to et6. Instances come only from the static inflate and bind methods, which
 * pass this layout's id to the data binding runtime. A concrete subclass supplies the views
 * through the protected constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentVerificationCodeBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final Button btnNext;

  /**
   * et1 through et6 are separate fields in a fixed order rather than an array, so code that steps
   * through them has to name each one.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout lytCode;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView verificationCodeText;

  /**
   * Stores each passed view unchanged. With six EditText parameters in a row, swapping two
   * positions gives no type error, only the wrong field.
   */
  protected FragmentVerificationCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, EditText et1, EditText et2, EditText et3, EditText et4,
      EditText et5, EditText et6, ImageView icon, LinearLayout lytCode, TextView tvResendCode,
      TextView tvTimer, TextView verificationCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.icon = icon;
    this.lytCode = lytCode;
    this.tvResendCode = tvResendCode;
    this.tvTimer = tvTimer;
    this.verificationCodeText = verificationCodeText;
  }

  /**
   * Delegates with the default component. Every overload ends in inflateInternal with
   * R.layout.fragment_verification_code.
   */
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the runtime returning this layout's binding for that id.
    return (FragmentVerificationCodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verification_code, root, attachToRoot, component);
  }

  /**
   * Same as above with no parent view and attachToRoot false, which the overload below passes as
   * fixed values.
   */
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentVerificationCodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verification_code, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The default component is supplied here.
   */
  public static FragmentVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands this layout id to ViewDataBinding.bind and casts the binding it returns.
    return (FragmentVerificationCodeBinding)bind(component, view, R.layout.fragment_verification_code);
  }
}
