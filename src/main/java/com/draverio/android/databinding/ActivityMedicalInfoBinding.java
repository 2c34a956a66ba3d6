/*
 * Gives typed access to the activity_medical_info layout and carries one bindable variable, a
 * Profile. The fields cover a SimpleDraweeView, two TextView labels, two RecyclerViews and the
 * included toolbar binding. setProfile is abstract, so the subclass can record a dirty bit and
 * schedule a rebind, while getProfile only returns the stored value. The inflate and bind
 * factories resolve R.layout.activity_medical_info and pass the view walk to ViewDataBinding, and
 * the subclass supplies the resolved views to the protected constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.model.Profile;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityMedicalInfoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivProfile;

  @NonNull
  public final TextView lblAboutDiabetes;

  @NonNull
  public final TextView lblAboutYou;

  @NonNull
  public final RecyclerView rvAboutDiabetes;

  @NonNull
  public final RecyclerView rvAboutYou;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * Written only through setProfile in the subclass. It may be null, in which case the binding
   * passes null text to the name view.
   */
  @Bindable
  protected Profile mProfile;

  protected ActivityMedicalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivProfile, TextView lblAboutDiabetes, TextView lblAboutYou, RecyclerView rvAboutDiabetes, RecyclerView rvAboutYou, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfile = ivProfile;
    this.lblAboutDiabetes = lblAboutDiabetes;
    this.lblAboutYou = lblAboutYou;
    this.rvAboutDiabetes = rvAboutDiabetes;
    this.rvAboutYou = rvAboutYou;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value and mark the profile as changed, so the next bind pass reads
   * it.
   */
  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    // Returns whatever was last set, or null before any setProfile call.
    return mProfile;
  }

  @NonNull
  public static ActivityMedicalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicalInfoBinding>inflateInternal(inflater, R.layout.activity_medical_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedicalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicalInfoBinding>inflateInternal(inflater, R.layout.activity_medical_info, null, false, component);
  }

  public static ActivityMedicalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_medical_info tree, and the result of the inherited
    // bind is cast to this type.
    return (ActivityMedicalInfoBinding)bind(component, view, R.layout.activity_medical_info);
  }
}
