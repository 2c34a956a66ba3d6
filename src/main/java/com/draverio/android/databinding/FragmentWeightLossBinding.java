/*
 * Gives typed access to the seven view fields of fragment_weight_loss, among them a Spinner and
 * two error text views. The static inflate and bind methods all route to the data binding runtime
 * with this layout's id. The concrete subclass passes the found views into the protected
 * constructor, which stores them in final fields.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

@SuppressWarnings("unchecked")
public abstract class FragmentWeightLossBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvCurrentWeight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeightLossError;

  @NonNull
  public final TextView tvWeightLossErrorDescription;

  /**
   * Parameters follow the alphabetical order of the field names. The four TextView parameters
   * share a type, so their order is the only guard against a misassigned field.
   */
  protected FragmentWeightLossBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ImageView ibBack, Spinner spinner, TextView tvCurrentWeight,
      TextView tvTitle, TextView tvWeightLossError, TextView tvWeightLossErrorDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ibBack = ibBack;
    this.spinner = spinner;
    this.tvCurrentWeight = tvCurrentWeight;
    this.tvTitle = tvTitle;
    this.tvWeightLossError = tvWeightLossError;
    this.tvWeightLossErrorDescription = tvWeightLossErrorDescription;
  }

  /**
   * Inflates fragment_weight_loss under an optional root with the default component.
   */
  public static FragmentWeightLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the result of inflateInternal to this type for the layout id passed in.
    return (FragmentWeightLossBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_loss, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  public static FragmentWeightLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWeightLossBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weight_loss, null, false, component);
  }

  /**
   * Builds the binding over an existing view of this layout with the default component.
   */
  public static FragmentWeightLossBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightLossBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result.
    return (FragmentWeightLossBinding)bind(component, view, R.layout.fragment_weight_loss);
  }
}
