/*
 * Holds typed references to a form layout: a title and a description, name and email fields, a
 * flag image and its RelativeLayout, country code and phone number fields, and a next button. The
 * constructor takes them in alphabetical field order, which subclasses must match. The static
 * inflate overloads funnel into inflateInternal with R.layout.fragment_steps_challenge_profile.
 * bind wraps a view already inflated from that layout.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentStepsChallengeProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCountryCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RelativeLayout lytFlag;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional and four of them are EditText. Swapping, say, etEmail and etName
   * still compiles but puts each field on the other's view, so the subclass must pass them in
   * exactly this order.
   */
  protected FragmentStepsChallengeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, EditText etCountryCode, EditText etEmail, EditText etName, EditText etPhoneNumber, ImageView flag, RelativeLayout lytFlag, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etCountryCode = etCountryCode;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.flag = flag;
    this.lytFlag = lytFlag;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentStepsChallengeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepsChallengeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentStepsChallengeProfileBinding>inflateInternal(inflater, R.layout.fragment_steps_challenge_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStepsChallengeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStepsChallengeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<FragmentStepsChallengeProfileBinding>inflateInternal(inflater, R.layout.fragment_steps_challenge_profile, null, false, component);
  }

  public static FragmentStepsChallengeProfileBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepsChallengeProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for view is not of this type.
    return (FragmentStepsChallengeProfileBinding)bind(component, view, R.layout.fragment_steps_challenge_profile);
  }
}
