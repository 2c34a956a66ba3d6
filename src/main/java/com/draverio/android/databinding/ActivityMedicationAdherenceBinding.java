/*
 * Typed view holder for the activity_medication_adherence layout. It exposes the layout's block
 * view, its frame container and the binding of its included toolbar as final fields. Static
 * factories either inflate the layout or attach to a view that already shows it. The public
 * inflate and bind overloads fill in the default binding component and hand off to the deprecated
 * overloads. Those call the data binding runtime with R.layout.activity_medication_adherence, and
 * the runtime builds the concrete subclass that assigns the fields.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.views.BlockView;

public abstract class ActivityMedicationAdherenceBinding extends ViewDataBinding {
  @NonNull
  public final BlockView blockView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This is the nested binding of the included toolbar layout, not a plain view, so the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  protected ActivityMedicationAdherenceBinding(Object _bindingComponent, View _root, int _localFieldCount, BlockView blockView, FrameLayout fragmentContainer, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMedicationAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() so callers need not pass a component; with
    // attachToRoot true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicationAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedicationAdherenceBinding>inflateInternal(inflater, R.layout.activity_medication_adherence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedicationAdherenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedicationAdherenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<ActivityMedicationAdherenceBinding>inflateInternal(inflater, R.layout.activity_medication_adherence, null, false, component);
  }

  public static ActivityMedicationAdherenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedicationAdherenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the runtime's bind returns the base ViewDataBinding; the view
    // passed in must be the root of an activity_medication_adherence layout.
    return (ActivityMedicationAdherenceBinding)bind(component, view, R.layout.activity_medication_adherence);
  }
}
