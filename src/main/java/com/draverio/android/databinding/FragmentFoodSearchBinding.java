/*
 * Declares typed view holders for the food search layout and the factory methods that produce
 * them. Each inflate or bind overload routes through ViewDataBinding with
 * R.layout.fragment_food_search, and the overloads without a component argument fill in
 * DataBindingUtil's default component. The constructor is protected and is reached from a concrete
 * subclass, which supplies every view already cast to its field type. After construction the
 * fields never change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;

public abstract class FragmentFoodSearchBinding extends ViewDataBinding {
  /**
   * Every public view field below is final and marked non-null: it is set once in the constructor
   * from the subclass's lookup array and refers to the same view for the binding's life.
   */
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final Button btnAddPhotoFromCamera;

  @NonNull
  public final Button btnAddPhotoFromGallery;

  @NonNull
  public final Button btnQuickAdd;

  @NonNull
  public final CardView cvList;

  @NonNull
  public final CardView cvQuickAdd;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout lytErrorManually;

  @NonNull
  public final LinearLayout lytFoodListOrQuickAdd;

  @NonNull
  public final RelativeLayout lytSearchResults;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewQuantity;

  @NonNull
  public final RecyclerView recyclerViewSelectedItems;

  @NonNull
  public final TextView tvAddManually;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFrequentlyUsed;

  @NonNull
  public final TextView tvNext;

  /**
   * Parameters follow the field names alphabetically rather than layout order, so a subclass must
   * pass its casts in exactly this order; the three Button parameters, or the three RecyclerView
   * ones, could be swapped without a compile error. _localFieldCount is forwarded unchanged to the
   * base class, and the concrete subclass passes 0.
   */
  protected FragmentFoodSearchBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout actions, @NonNull Button btnAddPhotoFromCamera,
      @NonNull Button btnAddPhotoFromGallery, @NonNull Button btnQuickAdd,
      @NonNull CardView cvList, @NonNull CardView cvQuickAdd, @NonNull CardView cvSearch,
      @NonNull EditText etSearch, @NonNull ImageView ivCamera,
      @NonNull LinearLayout lytErrorManually, @NonNull LinearLayout lytFoodListOrQuickAdd,
      @NonNull RelativeLayout lytSearchResults, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewQuantity, @NonNull RecyclerView recyclerViewSelectedItems,
      @NonNull TextView tvAddManually, @NonNull TextView tvError, @NonNull TextView tvFrequentlyUsed,
      @NonNull TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.btnAddPhotoFromCamera = btnAddPhotoFromCamera;
    this.btnAddPhotoFromGallery = btnAddPhotoFromGallery;
    this.btnQuickAdd = btnQuickAdd;
    this.cvList = cvList;
    this.cvQuickAdd = cvQuickAdd;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.ivCamera = ivCamera;
    this.lytErrorManually = lytErrorManually;
    this.lytFoodListOrQuickAdd = lytFoodListOrQuickAdd;
    this.lytSearchResults = lytSearchResults;
    this.recyclerView = recyclerView;
    this.recyclerViewQuantity = recyclerViewQuantity;
    this.recyclerViewSelectedItems = recyclerViewSelectedItems;
    this.tvAddManually = tvAddManually;
    this.tvError = tvError;
    this.tvFrequentlyUsed = tvFrequentlyUsed;
    this.tvNext = tvNext;
  }

  @NonNull
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentFoodSearchBinding>inflateInternal(inflater, R.layout.fragment_food_search, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentFoodSearchBinding>inflateInternal(inflater, R.layout.fragment_food_search, root, attachToRoot, bindingComponent);
  }

  public static FragmentFoodSearchBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, for example one a fragment inflated from
    // fragment_food_search, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoodSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind receives the layout id, and the cast assumes the view really was inflated from
    // fragment_food_search.
    return (FragmentFoodSearchBinding)bind(bindingComponent, view, R.layout.fragment_food_search);
  }
}
