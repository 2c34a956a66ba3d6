/*
 * Base type for the photo food recognition screen's binding. It exposes thirteen views as final
 * public fields and offers static factories that either inflate the layout or wrap a tree already
 * inflated from it. Every inflate overload funnels into inflateInternal with
 * R.layout.fragment_photo_food_recognition, which creates the concrete binding for that layout and
 * returns it typed as this class. The shorter overloads only supply the default binding component.
 * The fields are set once by the protected constructor, so callers read them but never replace
 * them.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentPhotoFoodRecognitionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnTryFoodLibrary;

  @NonNull
  public final SimpleDraweeView ivFood;

  @NonNull
  public final LinearLayout lytButton;

  @NonNull
  public final LinearLayout lytConfirmItems;

  @NonNull
  public final LinearLayout lytFoodQuantity;

  @NonNull
  public final LinearLayout lytNoFoodRecognized;

  @NonNull
  public final LinearLayout lytSkipOrLibrary;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewQuantity;

  @NonNull
  public final TextView tvSearchFoodLibrary;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSkip2;

  /**
   * Only a subclass calls this, after it has located each view. Arguments arrive in the order the
   * fields are declared, so the subclass must read its slot array out of order to match.
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentPhotoFoodRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, Button btnTryFoodLibrary, SimpleDraweeView ivFood, LinearLayout lytButton, LinearLayout lytConfirmItems, LinearLayout lytFoodQuantity, LinearLayout lytNoFoodRecognized, LinearLayout lytSkipOrLibrary, RecyclerView recyclerView, RecyclerView recyclerViewQuantity, TextView tvSearchFoodLibrary, TextView tvSkip, TextView tvSkip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnTryFoodLibrary = btnTryFoodLibrary;
    this.ivFood = ivFood;
    this.lytButton = lytButton;
    this.lytConfirmItems = lytConfirmItems;
    this.lytFoodQuantity = lytFoodQuantity;
    this.lytNoFoodRecognized = lytNoFoodRecognized;
    this.lytSkipOrLibrary = lytSkipOrLibrary;
    this.recyclerView = recyclerView;
    this.recyclerViewQuantity = recyclerViewQuantity;
    this.tvSearchFoodLibrary = tvSearchFoodLibrary;
    this.tvSkip = tvSkip;
    this.tvSkip2 = tvSkip2;
  }

  @NonNull
  public static FragmentPhotoFoodRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. With attachToRoot true the new tree is added
    // to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFoodRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal builds, and the type argument
    // only fixes the return type.
    return ViewDataBinding.<FragmentPhotoFoodRecognitionBinding>inflateInternal(inflater, R.layout.fragment_photo_food_recognition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoFoodRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters until a caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoFoodRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot keep the new tree detached.
    return ViewDataBinding.<FragmentPhotoFoodRecognitionBinding>inflateInternal(inflater, R.layout.fragment_photo_food_recognition, null, false, component);
  }

  public static FragmentPhotoFoodRecognitionBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists rather than inflating a new one, passing the default
    // component along.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoFoodRecognitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type; nothing here checks that the
    // view came from that layout.
    return (FragmentPhotoFoodRecognitionBinding)bind(component, view, R.layout.fragment_photo_food_recognition);
  }
}
