/*
 * Declares the binding for the doctor row layout: it holds an image, a selection marker and three
 * text views, along with the bound Doctor. Static factories inflate item_doctor or attach to an
 * existing view. The concrete subclass passes the views into the protected constructor and
 * implements setDoctor, which stores mDoctor and triggers a rebind.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.features.referral.model.Doctor;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemDoctorBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field stays null until the subclass's setDoctor writes it, so getDoctor can return null.
   */
  @Bindable
  protected Doctor mDoctor;

  protected ItemDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iv, ImageView ivSelected, TextView tvDescription, TextView tvInitials,
      TextView tvTitle) {
    // The views are already located by the subclass and are stored here unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivSelected = ivSelected;
    this.tvDescription = tvDescription;
    this.tvInitials = tvInitials;
    this.tvTitle = tvTitle;
  }

  public abstract void setDoctor(@Nullable Doctor doctor);

  @Nullable
  public Doctor getDoctor() {
    return mDoctor;
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the row is not added to it.
    return ViewDataBinding.<ItemDoctorBinding>inflateInternal(inflater, R.layout.item_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated without container layout parameters.
    return ViewDataBinding.<ItemDoctorBinding>inflateInternal(inflater, R.layout.item_doctor, null, false, component);
  }

  @NonNull
  public static ItemDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_doctor layout.
    return (ItemDoctorBinding)bind(component, view, R.layout.item_doctor);
  }
}
