/*
 * Exposes the views of the fragment_food_log layout as typed final fields, plus the binding of its
 * included layout_portions, so callers reach them without findViewById. The static inflate and
 * bind methods are the entry points. inflate creates the tree from R.layout.fragment_food_log, and
 * bind wraps a tree that already exists. Both hand off to ViewDataBinding, which builds the
 * concrete subclass and runs its constructor with every view already located. The fields are set
 * once in that constructor and are final, so a reference read from them never changes for the life
 * of the binding.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.views.RadioTabs;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Abstract because the concrete subclass supplies dirty tracking and binding execution; this class
 * only holds the view references and the factory methods.
 */
public abstract class FragmentFoodLogBinding extends ViewDataBinding {
  /**
   * All fields are public, final and marked non-null. Most hold the view whose R.id has the same
   * name, taken from the array the subclass builds. They cannot be reassigned after construction.
   */
  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final Button btnSubscribe2;

  @NonNull
  public final TextRoundCornerProgressBar caloriesBar;

  @NonNull
  public final CircularProgressIndicator consumptionPercent;

  @NonNull
  public final CardView cvBreakdown;

  @NonNull
  public final CardView cvCoachComments;

  @NonNull
  public final CardView cvDescription;

  @NonNull
  public final CardView cvPhotos;

  @NonNull
  public final CardView cvSubscribeOrWaitForResults;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivAddPhotoIcon;

  @NonNull
  public final ImageView ivAddPhotoIcon2;

  @NonNull
  public final SimpleDraweeView ivDummyCoach;

  @NonNull
  public final SimpleDraweeView ivDummyCoach2;

  @NonNull
  public final SimpleDraweeView ivDummyCoach22;

  @NonNull
  public final TextView lblAddFromLibrary;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final LinearLayout lytAddPhoto;

  /**
   * Unlike most layout fields, this one has no entry in the subclass's id table. It is found by
   * its binding tag at array index 1, and it is the parent view that holds the included portions
   * layout.
   */
  @NonNull
  public final LinearLayout lytBreakdown;

  @NonNull
  public final LinearLayout lytComments;

  @NonNull
  public final LinearLayout lytComments2;

  @NonNull
  public final LinearLayout lytMeals;

  @NonNull
  public final LinearLayout lytNoBreakdown;

  @NonNull
  public final LinearLayout lytNoComments;

  @NonNull
  public final LinearLayout lytNoComments2;

  @NonNull
  public final LinearLayout lytNutritions;

  @NonNull
  public final RelativeLayout lytPhotosPager;

  @NonNull
  public final LinearLayout lytShowHideNutrients;

  @NonNull
  public final LinearLayout lytSubscribe;

  @NonNull
  public final LinearLayout lytSubscribe2;

  /**
   * Not a view but the child binding of the included layout_portions, so read its views through
   * it. The subclass makes this binding its container, and its pending bindings run inside this
   * binding's pass.
   */
  @NonNull
  public final LayoutPortionsBinding portions;

  @NonNull
  public final RadioTabs radioTabs;

  @NonNull
  public final RecyclerView recyclerViewRecognizedItems;

  @NonNull
  public final RecyclerView recyclerViewSelectedItems;

  @NonNull
  public final RecyclerView recyclerViewSelectedQuickItems;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvNutritions;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView tvAddMoreFood;

  @NonNull
  public final TextView tvCaloriesOfTotal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNoBreakdown;

  @NonNull
  public final TextView tvNoComments;

  @NonNull
  public final TextView tvNoComments2;

  @NonNull
  public final TextView tvPhotoEncouragement;

  @NonNull
  public final TextView tvShowHideNutrients;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalCalories;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Called only by the concrete subclass, with views it has already located. The parameter order
   * must match the order of casts in that subclass's super call: two views of the same type
   * swapped there would compile and silently land in the wrong fields. _localFieldCount is the
   * number of observable objects the base class tracks; the subclass passes 1, for portions.
   */
  protected FragmentFoodLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubscribe, Button btnSubscribe2, TextRoundCornerProgressBar caloriesBar,
      CircularProgressIndicator consumptionPercent, CardView cvBreakdown, CardView cvCoachComments,
      CardView cvDescription, CardView cvPhotos, CardView cvSubscribeOrWaitForResults,
      EditText etDescription, DotsIndicator indicator, ImageView ivAddPhotoIcon,
      ImageView ivAddPhotoIcon2, SimpleDraweeView ivDummyCoach, SimpleDraweeView ivDummyCoach2,
      SimpleDraweeView ivDummyCoach22, TextView lblAddFromLibrary, TextView lblDate, TextView lblTime,
      LinearLayout lytAddPhoto, LinearLayout lytBreakdown, LinearLayout lytComments,
      LinearLayout lytComments2, LinearLayout lytMeals, LinearLayout lytNoBreakdown,
      LinearLayout lytNoComments, LinearLayout lytNoComments2, LinearLayout lytNutritions,
      RelativeLayout lytPhotosPager, LinearLayout lytShowHideNutrients, LinearLayout lytSubscribe,
      LinearLayout lytSubscribe2, LayoutPortionsBinding portions, RadioTabs radioTabs,
      RecyclerView recyclerViewRecognizedItems, RecyclerView recyclerViewSelectedItems,
      RecyclerView recyclerViewSelectedQuickItems, RecyclerView rvComments, RecyclerView rvNutritions,
      NestedScrollView scroller, SeekBar seekbar, SwipeRefreshLayout swiperefresh,
      TextView tvAddMoreFood, TextView tvCaloriesOfTotal, TextView tvDate, TextView tvDone,
      TextView tvNoBreakdown, TextView tvNoComments, TextView tvNoComments2,
      TextView tvPhotoEncouragement, TextView tvShowHideNutrients, TextView tvTime,
      TextView tvTotalCalories, RtlViewPager viewPager) {
    // The base class keeps the component and root and sizes its observer slots from
    // _localFieldCount before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments, one per field in declaration order; nothing here reads or changes the
    // views themselves.
    this.btnSubscribe = btnSubscribe;
    this.btnSubscribe2 = btnSubscribe2;
    this.caloriesBar = caloriesBar;
    this.consumptionPercent = consumptionPercent;
    this.cvBreakdown = cvBreakdown;
    this.cvCoachComments = cvCoachComments;
    this.cvDescription = cvDescription;
    this.cvPhotos = cvPhotos;
    this.cvSubscribeOrWaitForResults = cvSubscribeOrWaitForResults;
    this.etDescription = etDescription;
    this.indicator = indicator;
    this.ivAddPhotoIcon = ivAddPhotoIcon;
    this.ivAddPhotoIcon2 = ivAddPhotoIcon2;
    this.ivDummyCoach = ivDummyCoach;
    this.ivDummyCoach2 = ivDummyCoach2;
    this.ivDummyCoach22 = ivDummyCoach22;
    this.lblAddFromLibrary = lblAddFromLibrary;
    this.lblDate = lblDate;
    this.lblTime = lblTime;
    this.lytAddPhoto = lytAddPhoto;
    this.lytBreakdown = lytBreakdown;
    this.lytComments = lytComments;
    this.lytComments2 = lytComments2;
    this.lytMeals = lytMeals;
    this.lytNoBreakdown = lytNoBreakdown;
    this.lytNoComments = lytNoComments;
    this.lytNoComments2 = lytNoComments2;
    this.lytNutritions = lytNutritions;
    this.lytPhotosPager = lytPhotosPager;
    this.lytShowHideNutrients = lytShowHideNutrients;
    this.lytSubscribe = lytSubscribe;
    this.lytSubscribe2 = lytSubscribe2;
    this.portions = portions;
    this.radioTabs = radioTabs;
    this.recyclerViewRecognizedItems = recyclerViewRecognizedItems;
    this.recyclerViewSelectedItems = recyclerViewSelectedItems;
    this.recyclerViewSelectedQuickItems = recyclerViewSelectedQuickItems;
    this.rvComments = rvComments;
    this.rvNutritions = rvNutritions;
    this.scroller = scroller;
    this.seekbar = seekbar;
    this.swiperefresh = swiperefresh;
    this.tvAddMoreFood = tvAddMoreFood;
    this.tvCaloriesOfTotal = tvCaloriesOfTotal;
    this.tvDate = tvDate;
    this.tvDone = tvDone;
    this.tvNoBreakdown = tvNoBreakdown;
    this.tvNoComments = tvNoComments;
    this.tvNoComments2 = tvNoComments2;
    this.tvPhotoEncouragement = tvPhotoEncouragement;
    this.tvShowHideNutrients = tvShowHideNutrients;
    this.tvTime = tvTime;
    this.tvTotalCalories = tvTotalCalories;
    this.viewPager = viewPager;
  }

  /**
   * Uses whatever default DataBindingComponent has been set through DataBindingUtil, which may be
   * null. With attachToParent true the new root is added to parent; with false, parent only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentFoodLogBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentFoodLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_food_log and builds its binding. The type
    // argument lets the result come back typed without a cast here.
    return ViewDataBinding.<FragmentFoodLogBinding>inflateInternal(inflater, R.layout.fragment_food_log, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_ attributes are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentFoodLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_food_log, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFoodLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form, with parent null and attachToParent false.
    return ViewDataBinding.<FragmentFoodLogBinding>inflateInternal(inflater, R.layout.fragment_food_log, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating one, using the default component.
   */
  public static FragmentFoodLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFoodLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for layout fragment_food_log over view. The cast assumes
    // view is the root of that layout.
    return (FragmentFoodLogBinding)bind(component, view, R.layout.fragment_food_log);
  }
}
