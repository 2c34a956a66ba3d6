/*
 * Declares the binding for the fragment_sign_in layout as 32 final view references and nothing
 * else, with no bindable variables, getters or setters. The constructor receives every view
 * already resolved and stores it. The static inflate and bind factories resolve through
 * ViewDataBinding with R.layout.fragment_sign_in, and use DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnByEmail;

  @NonNull
  public final TextView btnByPhone;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final CardView cvFlag;

  /**
   * The five TextInputEditText fields share their suffixes (CountryCode, EmailPhone, Password,
   * PhoneNumber, TrialID) with the five TextInputLayout fields, and the implementation fills each
   * from its own slot of the bindings array.
   */
  @NonNull
  public final TextInputEditText etCountryCode;

  @NonNull
  public final TextInputEditText etEmailPhone;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etTrialID;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView loginFacebook;

  @NonNull
  public final ImageView loginGoogle;

  @NonNull
  public final RelativeLayout lytBioLogin;

  @NonNull
  public final RelativeLayout lytBottom;

  @NonNull
  public final RelativeLayout lytFlag;

  @NonNull
  public final RelativeLayout lytNotRegistered;

  @NonNull
  public final LinearLayout lytPassword;

  @NonNull
  public final LinearLayout lytSocials;

  @NonNull
  public final TextView notRegistered;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Typed as the platform Switch, so the view in the layout must be that type or the cast in the
   * implementation throws ClassCastException.
   */
  @NonNull
  public final Switch swBioLogin;

  @NonNull
  public final TextInputLayout tilCountryCode;

  @NonNull
  public final TextInputLayout tilEmailPhone;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputLayout tilTrialID;

  @NonNull
  public final TextView tvEnaleBio;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Parameters follow the field order, which is alphabetical by name, and the implementation
   * passes slots in exactly this order, so adding or reordering a view means changing both
   * signatures together. _localFieldCount goes to ViewDataBinding unchanged; the implementation
   * passes 0.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnByEmail, TextView btnByPhone, TextView btnForgotPassword, Button btnSignIn,
      TextView btnSignUp, CardView cvFlag, TextInputEditText etCountryCode,
      TextInputEditText etEmailPhone, TextInputEditText etPassword, TextInputEditText etPhoneNumber,
      TextInputEditText etTrialID, ImageView flag, ImageView icon, ImageView ivFingerprint,
      ImageView loginFacebook, ImageView loginGoogle, RelativeLayout lytBioLogin,
      RelativeLayout lytBottom, RelativeLayout lytFlag, RelativeLayout lytNotRegistered,
      LinearLayout lytPassword, LinearLayout lytSocials, TextView notRegistered,
      LinearLayout phoneLayout, Switch swBioLogin, TextInputLayout tilCountryCode,
      TextInputLayout tilEmailPhone, TextInputLayout tilPassword, TextInputLayout tilPhoneNumber,
      TextInputLayout tilTrialID, TextView tvEnaleBio, TextView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnByEmail = btnByEmail;
    this.btnByPhone = btnByPhone;
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.cvFlag = cvFlag;
    this.etCountryCode = etCountryCode;
    this.etEmailPhone = etEmailPhone;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etTrialID = etTrialID;
    this.flag = flag;
    this.icon = icon;
    this.ivFingerprint = ivFingerprint;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.lytBioLogin = lytBioLogin;
    this.lytBottom = lytBottom;
    this.lytFlag = lytFlag;
    this.lytNotRegistered = lytNotRegistered;
    this.lytPassword = lytPassword;
    this.lytSocials = lytSocials;
    this.notRegistered = notRegistered;
    this.phoneLayout = phoneLayout;
    this.swBioLogin = swBioLogin;
    this.tilCountryCode = tilCountryCode;
    this.tilEmailPhone = tilEmailPhone;
    this.tilPassword = tilPassword;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilTrialID = tilTrialID;
    this.tvEnaleBio = tvEnaleBio;
    this.tvSignIn = tvSignIn;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks up the layout by R.layout.fragment_sign_in; the component is typed as Object and
    // handed through.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is in no hierarchy until the
    // caller adds it.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating; the two-argument overload casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent instance as an Object.
   */
  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
