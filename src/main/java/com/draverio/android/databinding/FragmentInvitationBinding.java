/*
 * Declares the typed view holder for the fragment_invitation layout: nine final view fields,
 * filled once by the constructor, plus static factories that either inflate that layout or wrap a
 * view that is already inflated. Callers get an instance only through inflate or bind. These hand
 * the layout id to ViewDataBinding and receive back the concrete subclass that locates the views.
 * The fields then stay fixed for the life of the binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentInvitationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lytCode;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitleCoach;

  /**
   * Receives the views the subclass has already located and stores each one; the local field count
   * goes to ViewDataBinding unchanged.
   */
  protected FragmentInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVerify, EditText et1, EditText et2, EditText et3, EditText et4, ImageView ivLogo,
      LinearLayout lytCode, TextView tvError, TextView tvTitleCoach) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerify = btnVerify;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.ivLogo = ivLogo;
    this.lytCode = lytCode;
    this.tvError = tvError;
    this.tvTitleCoach = tvTitleCoach;
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so both
    // overloads share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; with a null root the inflater
    // has no parent to attach to.
    return ViewDataBinding.<FragmentInvitationBinding>inflateInternal(inflater, R.layout.fragment_invitation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<FragmentInvitationBinding>inflateInternal(inflater, R.layout.fragment_invitation, null, false, component);
  }

  public static FragmentInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view being the root of a fragment_invitation hierarchy, because
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (FragmentInvitationBinding)bind(component, view, R.layout.fragment_invitation);
  }
}
