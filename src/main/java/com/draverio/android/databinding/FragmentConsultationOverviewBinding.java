/*
 * Exposes four views of the fragment_consultation_overview layout as public final fields. Static
 * factories either inflate that layout or wrap a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout id, and bind casts the
 * result of ViewDataBinding's static bind. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent. The concrete view lookup happens in the subclass, which
 * passes the resolved views to the protected constructor.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class FragmentConsultationOverviewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDroobiCoaches;

  @NonNull
  public final CardView cardEnhancedFitness;

  @NonNull
  public final ImageView ivDroobiNurse;

  @NonNull
  public final LinearLayout lytStep1;

  /**
   * Subclasses pass the views already resolved from the layout, and each field is set once here.
   * _localFieldCount is the number of observable fields the superclass tracks.
   */
  protected FragmentConsultationOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardDroobiCoaches, CardView cardEnhancedFitness,
      ImageView ivDroobiNurse, LinearLayout lytStep1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDroobiCoaches = cardDroobiCoaches;
    this.cardEnhancedFitness = cardEnhancedFitness;
    this.ivDroobiNurse = ivDroobiNurse;
    this.lytStep1 = lytStep1;
  }

  @NonNull
  public static FragmentConsultationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultationOverviewBinding>inflateInternal(inflater, R.layout.fragment_consultation_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultationOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultationOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets a detached root whose layout_
    // attributes were not applied against any parent.
    return ViewDataBinding.<FragmentConsultationOverviewBinding>inflateInternal(inflater, R.layout.fragment_consultation_overview, null, false, component);
  }

  public static FragmentConsultationOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultationOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the component first, the reverse of this method's own argument order, then casts the
    // result to this type.
    return (FragmentConsultationOverviewBinding)bind(component, view, R.layout.fragment_consultation_overview);
  }
}
