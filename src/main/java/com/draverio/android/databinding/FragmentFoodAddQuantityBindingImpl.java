/*
 * Binds fragment_food_add_quantity, which declares no variables, so the class only finds its views
 * once and tracks whether a rebind is pending. The constructor maps ten slots, passes nine of them
 * to the base class, keeps slot 0 as the RelativeLayout root, clears its tag and calls
 * invalidateAll. setVariable, onFieldChange and executeBindings have no values to apply, and every
 * read and write of mDirtyFlags is guarded by the object's lock.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.warkiz.widget.IndicatorSeekBar;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class FragmentFoodAddQuantityBindingImpl extends FragmentFoodAddQuantityBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id gets a slot; slot 0 belongs to the root, so the list starts at 1, and R.id.tvNext at
    // 9 becomes bindings[9], which is cast to TextView.
    sViewsWithIds.put(R.id.tvItemName, 1);
    sViewsWithIds.put(R.id.lytCalories, 2);
    sViewsWithIds.put(R.id.tvCalories, 3);
    sViewsWithIds.put(R.id.lytDailyCaloriesPercentage, 4);
    sViewsWithIds.put(R.id.consumptionPercent, 5);
    sViewsWithIds.put(R.id.tvCaloriesOfTotal, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.seekbar, 8);
    sViewsWithIds.put(R.id.tvNext, 9);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentFoodAddQuantityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentFoodAddQuantityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircularProgressIndicator) bindings[5]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[7]
        , (IndicatorSeekBar) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root tag that mapBindings has read; setRootTag then attaches this binding to the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value, assigned right after the super constructor
        // returns, so the constructor leaves exactly bit 0x1 set.
        mDirtyFlags = 0x1L;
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
    // Accepts any variableId as set while storing nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock; nothing is written into views afterwards.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
