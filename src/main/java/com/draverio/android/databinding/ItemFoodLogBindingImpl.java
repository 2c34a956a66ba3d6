/*
 * Creates the food log card binding by finding the CardView root and seven views by id and handing
 * the seven to the parent's public fields. No data flows into the views. The dirty flag only
 * records that a pass is pending, and executeBindings clears it without touching any view.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class ItemFoodLogBindingImpl extends ItemFoodLogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 7 in layout order. Slot 0 is the CardView root, giving the 8 entries
    // requested below.
    sViewsWithIds.put(R.id.tvFood, 1);
    sViewsWithIds.put(R.id.ibMore, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
    sViewsWithIds.put(R.id.indicator, 4);
    sViewsWithIds.put(R.id.tvDescription, 5);
    sViewsWithIds.put(R.id.separator, 6);
    sViewsWithIds.put(R.id.rvComments, 7);
  }
  // views
  @NonNull
  private final CardView mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ItemFoodLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemFoodLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the views alphabetically, so the button in slot 2 comes first and the pager
    // in slot 3 last.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[2]
        , (DotsIndicator) bindings[4]
        , (RecyclerView) bindings[7]
        , (View) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, and it stays set until executeBindings runs.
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
    // No variable is stored, and every id returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and zeroed under the lock. hasPendingBindings is false afterwards until
    // invalidateAll runs again.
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
