/*
 * Holds references to the ten views of the activity_bgl_unit layout: two icon-and-label choice
 * rows inside RelativeLayouts, a title block with title and description text, and a continue
 * button. No bindable variables are declared, so callers only inflate or bind and then work with
 * the views directly. Every factory resolves R.layout.activity_bgl_unit through the
 * ViewDataBinding base class, and the overloads without a component use DataBindingUtil's default.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ActivityBglUnitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout lyt1;

  @NonNull
  public final RelativeLayout lyt2;

  @NonNull
  public final LinearLayout lytTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * The ten views are located by an implementation class and stored once; the fields are final and
   * never reassigned.
   */
  protected ActivityBglUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ImageView iv1, ImageView iv2, RelativeLayout lyt1, RelativeLayout lyt2,
      LinearLayout lytTitle, TextView tv1, TextView tv2, TextView tvDescription,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.lyt1 = lyt1;
    this.lyt2 = lyt2;
    this.lytTitle = lytTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBglUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need only an inflater and an optional
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBglUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the unit layout into the optional parent and returns the binding typed as this
    // class.
    return ViewDataBinding.<ActivityBglUnitBinding>inflateInternal(inflater, R.layout.activity_bgl_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBglUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBglUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityBglUnitBinding>inflateInternal(inflater, R.layout.activity_bgl_unit, null, false, component);
  }

  public static ActivityBglUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBglUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_bgl_unit view and casts the shared lookup result to this
    // type.
    return (ActivityBglUnitBinding)bind(component, view, R.layout.activity_bgl_unit);
  }
}
