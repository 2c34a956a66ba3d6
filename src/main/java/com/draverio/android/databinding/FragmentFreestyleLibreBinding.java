/*
 * Exposes the eight id-bearing views of the fragment_freestyle_libre layout as typed final fields,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate and bind overload funnels into ViewDataBinding, which uses the layout id
 * to choose the concrete binding class and run its constructor. That constructor fills these
 * fields through the protected constructor below. Callers therefore get typed view references
 * without findViewById lookups. Because the fields are final, they stay fixed for the binding's
 * life.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentFreestyleLibreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLibreLinkupAccount;

  @NonNull
  public final EditText etLibreViewAccount;

  @NonNull
  public final EditText etRegion;

  @NonNull
  public final LinearLayout stepsToConnect;

  @NonNull
  public final TextView tvLibreLinkup;

  @NonNull
  public final TextView tvLibreView;

  /**
   * Parameter order here is the contract with the concrete subclass, which passes its array slots
   * in exactly this sequence, so adding or reordering a view means changing both sides together.
   * The first three arguments go unchanged to ViewDataBinding.
   */
  protected FragmentFreestyleLibreBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, EditText etEmail, EditText etLibreLinkupAccount, EditText etLibreViewAccount, EditText etRegion, LinearLayout stepsToConnect, TextView tvLibreLinkup, TextView tvLibreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etEmail = etEmail;
    this.etLibreLinkupAccount = etLibreLinkupAccount;
    this.etLibreViewAccount = etLibreViewAccount;
    this.etRegion = etRegion;
    this.stepsToConnect = stepsToConnect;
    this.tvLibreLinkup = tvLibreLinkup;
    this.tvLibreView = tvLibreView;
  }

  /**
   * Delegates with the default binding component. With attachToRoot false, root only supplies
   * layout params for the returned view; with true, the view is also added to root.
   */
  @NonNull
  public static FragmentFreestyleLibreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreestyleLibreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreestyleLibreBinding>inflateInternal(inflater, R.layout.fragment_freestyle_libre, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached and has no parent layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentFreestyleLibreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreestyleLibreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFreestyleLibreBinding>inflateInternal(inflater, R.layout.fragment_freestyle_libre, null, false, component);
  }

  public static FragmentFreestyleLibreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from fragment_freestyle_libre, since that
   * layout id decides which binding class ViewDataBinding creates.
   */
  @Deprecated
  public static FragmentFreestyleLibreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFreestyleLibreBinding)bind(component, view, R.layout.fragment_freestyle_libre);
  }
}
