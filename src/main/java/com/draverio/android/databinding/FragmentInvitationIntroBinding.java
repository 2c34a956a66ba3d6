/*
 * Declares the typed view holder for the fragment_invitation_intro layout: a logo, yes and no
 * buttons, and a sign-in row made of a RelativeLayout that holds two TextViews. The constructor
 * fills the six final fields once. The static factories inflate the layout or wrap an existing
 * view, passing this layout's id to ViewDataBinding, which returns the concrete subclass.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentInvitationIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadyRegistered;

  @NonNull
  public final RelativeLayout alreadyRegisteredLayout;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Parameters follow the field names in alphabetical order, so a subclass must pass the views in
   * exactly this order; the two Button parameters would accept a swapped pair without a compile
   * error.
   */
  protected FragmentInvitationIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alreadyRegistered, RelativeLayout alreadyRegisteredLayout,
      Button btnNo, TextView btnSignIn, Button btnYes, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyRegistered = alreadyRegistered;
    this.alreadyRegisteredLayout = alreadyRegisteredLayout;
    this.btnNo = btnNo;
    this.btnSignIn = btnSignIn;
    this.btnYes = btnYes;
    this.ivLogo = ivLogo;
  }

  @NonNull
  public static FragmentInvitationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, the same one the single-argument inflate supplies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy becomes a child of root.
    return ViewDataBinding.<FragmentInvitationIntroBinding>inflateInternal(inflater, R.layout.fragment_invitation_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitationIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller decides where the returned root goes.
    return ViewDataBinding.<FragmentInvitationIntroBinding>inflateInternal(inflater, R.layout.fragment_invitation_intro, null, false, component);
  }

  public static FragmentInvitationIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitationIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a fragment_invitation_intro hierarchy.
    return (FragmentInvitationIntroBinding)bind(component, view, R.layout.fragment_invitation_intro);
  }
}
