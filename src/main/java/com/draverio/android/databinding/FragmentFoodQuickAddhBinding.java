/*
 * Holds typed, final references to the views of the fragment_food_quick_addh layout, filled once
 * by a concrete subclass's constructor. The static inflate and bind methods are the entry points.
 * inflate creates the tree from R.layout.fragment_food_quick_addh, and bind wraps an existing
 * tree. Both defer to ViewDataBinding to build the subclass.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * The layout has no included layouts, so every field is a plain view.
 */
public abstract class FragmentFoodQuickAddhBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvPhotos;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final EditText etCalories;

  @NonNull
  public final EditText etCarbs;

  @NonNull
  public final EditText etFats;

  @NonNull
  public final EditText etFoodCategory;

  @NonNull
  public final EditText etFoodName;

  @NonNull
  public final EditText etProtein;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivAddPhotoIcon;

  @NonNull
  public final ImageView ivAddPhotoIcon2;

  @NonNull
  public final LinearLayout lytAddMore;

  @NonNull
  public final LinearLayout lytAddPhoto;

  @NonNull
  public final RelativeLayout lytPhotosPager;

  @NonNull
  public final TextView tvAddMoreDetails;

  /**
   * Declared as a Button despite its tv prefix; code that uses it must treat it as a Button.
   */
  @NonNull
  public final Button tvNext;

  @NonNull
  public final TextView tvPhotoEncouragement;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Parameter order must match the casts in the subclass's super call. Eight EditTexts are
   * adjacent here, so swapping two would still compile and bind the wrong inputs to these fields.
   */
  protected FragmentFoodQuickAddhBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvPhotos, CardView cvSearch, EditText etCalories,
      EditText etCarbs, EditText etFats, EditText etFoodCategory, EditText etFoodName,
      EditText etProtein, EditText etQuantity, EditText etUnit, DotsIndicator indicator,
      ImageView ivAddPhotoIcon, ImageView ivAddPhotoIcon2, LinearLayout lytAddMore,
      LinearLayout lytAddPhoto, RelativeLayout lytPhotosPager, TextView tvAddMoreDetails,
      Button tvNext, TextView tvPhotoEncouragement, RtlViewPager viewPager) {
    // The base class keeps the component and root and sizes its observer slots from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPhotos = cvPhotos;
    this.cvSearch = cvSearch;
    this.etCalories = etCalories;
    this.etCarbs = etCarbs;
    this.etFats = etFats;
    this.etFoodCategory = etFoodCategory;
    this.etFoodName = etFoodName;
    this.etProtein = etProtein;
    this.etQuantity = etQuantity;
    this.etUnit = etUnit;
    this.indicator = indicator;
    this.ivAddPhotoIcon = ivAddPhotoIcon;
    this.ivAddPhotoIcon2 = ivAddPhotoIcon2;
    this.lytAddMore = lytAddMore;
    this.lytAddPhoto = lytAddPhoto;
    this.lytPhotosPager = lytPhotosPager;
    this.tvAddMoreDetails = tvAddMoreDetails;
    this.tvNext = tvNext;
    this.tvPhotoEncouragement = tvPhotoEncouragement;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default component, which may be null. attachToParent decides whether the new root is
   * added to parent or parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentFoodQuickAddhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFoodQuickAddhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.fragment_food_quick_addh and returns the typed binding without a cast.
    return ViewDataBinding.<FragmentFoodQuickAddhBinding>inflateInternal(inflater, R.layout.fragment_food_quick_addh, parent, attachToParent, component);
  }

  /**
   * With no parent, the root is detached and its layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentFoodQuickAddhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_food_quick_addh, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFoodQuickAddhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with parent null and attachToParent false.
    return ViewDataBinding.<FragmentFoodQuickAddhBinding>inflateInternal(inflater, R.layout.fragment_food_quick_addh, null, false, component);
  }

  /**
   * Binds an existing view tree using the default component.
   */
  public static FragmentFoodQuickAddhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFoodQuickAddhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_food_quick_addh.
    return (FragmentFoodQuickAddhBinding)bind(component, view, R.layout.fragment_food_quick_addh);
  }
}
