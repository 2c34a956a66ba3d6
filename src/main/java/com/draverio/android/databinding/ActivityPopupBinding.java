/*
 * Typed references to the five views of the activity_popup layout: a Button, an ImageButton, a
 * LinearLayout and two TextViews. Instances come from the static inflate and bind overloads, which
 * go through ViewDataBinding with the activity_popup layout id and fill the fields via the
 * protected constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ActivityPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  /**
   * Typed as ImageButton, so it has the ImageButton API rather than the plain ImageView API.
   */
  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final LinearLayout lytTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order. A subclass passing tvDescription and tvTitle the
   * other way round would still compile, but each field would then show the other view.
   */
  protected ActivityPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ImageButton ivClose, LinearLayout lytTitle, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.lytTitle = lytTitle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only lends layout
   * params.
   */
  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_popup,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return (ActivityPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_popup,
        null, false, component);
  }

  /**
   * Wraps an existing tree, which must come from activity_popup because that layout id selects the
   * binding.
   */
  public static ActivityPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPopupBinding) bind(component, view, R.layout.activity_popup);
  }
}
