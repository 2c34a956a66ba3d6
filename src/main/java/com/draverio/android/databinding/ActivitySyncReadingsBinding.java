/*
 * Declares the typed view holder for the activity_sync_readings layout, whose only named view is a
 * ViewPager. The static inflate overloads pass the activity_sync_readings resource id to the
 * superclass, and bind wraps a view that is already inflated. The overloads without a component
 * use DataBindingUtil's default one.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;

public abstract class ActivitySyncReadingsBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass supplies the ViewPager it found in the view tree. The superclass receives only
   * the component, the root and the field count.
   */
  protected ActivitySyncReadingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySyncReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyncReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivitySyncReadingsBinding>inflateInternal(inflater, R.layout.activity_sync_readings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySyncReadingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyncReadingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<ActivitySyncReadingsBinding>inflateInternal(inflater, R.layout.activity_sync_readings, null, false, component);
  }

  public static ActivitySyncReadingsBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySyncReadingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_sync_readings.
    return (ActivitySyncReadingsBinding)bind(component, view, R.layout.activity_sync_readings);
  }
}
