/*
 * Holds the four CardViews of the reminders layout, plus the binding of an included toolbar
 * layout, and provides static factories to inflate or bind that layout. The toolbar field is
 * itself a binding, LayoutToolbarBinding, not a view, so its own views are reached through it.
 * Inflate overloads end in ViewDataBinding.inflateInternal with R.layout.activity_reminders, and
 * bind overloads pass the same id to the base bind.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public abstract class ActivityRemindersBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBGLReminders;

  @NonNull
  public final CardView cvFood;

  @NonNull
  public final CardView cvMedication;

  @NonNull
  public final CardView cvWeight;

  /**
   * Refers to the nested binding for the included toolbar layout; the subclass both rebinds it and
   * observes it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * The parameters run in alphabetical field order, so cvMedication comes before cvWeight here
   * even though the layout lists them the other way round.
   */
  protected ActivityRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvBGLReminders, CardView cvFood, CardView cvMedication, CardView cvWeight, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBGLReminders = cvBGLReminders;
    this.cvFood = cvFood;
    this.cvMedication = cvMedication;
    this.cvWeight = cvWeight;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_reminders selects the concrete binding; when attachToRoot is true, the
    // view is added to root.
    return ViewDataBinding.<ActivityRemindersBinding>inflateInternal(inflater, R.layout.activity_reminders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view stays detached and does not get layout parameters from a parent.
    return ViewDataBinding.<ActivityRemindersBinding>inflateInternal(inflater, R.layout.activity_reminders, null, false, component);
  }

  public static ActivityRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the result is cast; the view must belong to
    // the reminders layout.
    return (ActivityRemindersBinding)bind(component, view, R.layout.activity_reminders);
  }
}
