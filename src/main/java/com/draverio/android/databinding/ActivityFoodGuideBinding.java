/*
 * Holds typed references to the five views of the activity_food_guide layout: a back icon, a dots
 * indicator, a back label, a next button and a ViewPager. It also provides static factories that
 * inflate that layout or bind an existing view. Every inflate overload ends in inflateInternal
 * with R.layout.activity_food_guide, and the bind overloads pass the same id to the base class.
 * The dots indicator comes from the viewpagerdotsindicator library.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ActivityFoodGuideBinding extends ViewDataBinding {
  /**
   * Set from the view with id ibBack.
   */
  @NonNull
  public final ImageView ibBack;

  /**
   * Set from the view with id indicator, a DotsIndicator.
   */
  @NonNull
  public final DotsIndicator indicator;

  /**
   * Set from the view with id tvBack.
   */
  @NonNull
  public final TextView tvBack;

  /**
   * Set from the view with id tvNext; it is a Button despite the tv prefix.
   */
  @NonNull
  public final Button tvNext;

  /**
   * Set from the view with id viewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is 0 in the implementation, because nothing here is observed.
   */
  protected ActivityFoodGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ibBack, DotsIndicator indicator, TextView tvBack, Button tvNext, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.indicator = indicator;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFoodGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFoodGuideBinding>inflateInternal(inflater, R.layout.activity_food_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFoodGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFoodGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFoodGuideBinding>inflateInternal(inflater, R.layout.activity_food_guide, null, false, component);
  }

  public static ActivityFoodGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFoodGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class matches the view against activity_food_guide before the cast.
    return (ActivityFoodGuideBinding)bind(component, view, R.layout.activity_food_guide);
  }
}
