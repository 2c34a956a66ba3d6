/*
 * Shows the name of a selected Food in the single text view inside a root LinearLayout, with
 * ivRemove in slot 2 handed to the parent. setFood sets dirty bit 0x1 and invalidateAll sets 0x2,
 * and each then requests a rebind. executeBindings takes and clears the bits under the lock and
 * writes the name when either bit is set.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draverio.android.BR;
import com.draverio.android.R;
import com.draverio.android.features.food.model.Food;

public class ItemFoodSelectedBindingImpl extends ItemFoodSelectedBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ivRemove takes slot 2, after the root in slot 0 and the text view in slot 1.
    sViewsWithIds.put(R.id.ivRemove, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ItemFoodSelectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 3 matches the root, the name view and ivRemove.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemFoodSelectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops any pending 0x1, but 0x2 alone already makes executeBindings rewrite
        // the name.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 11 reaches setFood; other ids return false, and a value of another type fails the
    // cast.
    if (11 == variableId) {
      setFood((com.draverio.android.features.food.model.Food) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFood(@Nullable Food Food) {
    this.mFood = Food;
    synchronized(this) {
      // ORed under the lock so that bits set by other callers before the pass are kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.food);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so that the value checked for null is the same one whose name is read.
    Food food = mFood;
    java.lang.String foodGetName = null;

    // With either bit set, a Food named Apple sets the text to Apple, and a null Food sets it to
    // null, which empties it.
    if ((dirtyFlags & 0x3L) != 0) {
      if (food != null) {
        // read food.getName()
        foodGetName = food.getName();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView1, foodGetName);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): food
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
