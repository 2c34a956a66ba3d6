/*
 * Concrete binding for the photo food recognition layout. It maps thirteen id'd views plus the
 * root scroll view into a fourteen-slot array and passes them to the parent. A single dirty bit is
 * set at construction and cleared by executeBindings. The layout binds no variables or
 * expressions, so a rebind updates no view.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentPhotoFoodRecognitionBindingImpl extends FragmentPhotoFoodRecognitionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run from 1 to 13, with 0 kept for the root. Adding a view means adding a slot
    // here, raising the array size given to mapBindings, and placing the new cast in the parent's
    // argument order.
    sViewsWithIds.put(R.id.ivFood, 1);
    sViewsWithIds.put(R.id.lytConfirmItems, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.lytNoFoodRecognized, 4);
    sViewsWithIds.put(R.id.btnTryFoodLibrary, 5);
    sViewsWithIds.put(R.id.tvSkip2, 6);
    sViewsWithIds.put(R.id.lytButton, 7);
    sViewsWithIds.put(R.id.btnNext, 8);
    sViewsWithIds.put(R.id.lytFoodQuantity, 9);
    sViewsWithIds.put(R.id.recyclerViewQuantity, 10);
    sViewsWithIds.put(R.id.lytSkipOrLibrary, 11);
    sViewsWithIds.put(R.id.tvSearchFoodLibrary, 12);
    sViewsWithIds.put(R.id.tvSkip, 13);
  }
  // views
  @NonNull
  private final NestedScrollView mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentPhotoFoodRecognitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is one more than the highest slot, 13, so index 13 (tvSkip) is in range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentPhotoFoodRecognitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes views in its field order, not slot order. btnNext comes first but is read
    // from slot 8, and tvSkip2, the last argument, comes from slot 6. A wrong slot here would fail
    // with a ClassCastException or silently bind the wrong view of the same type.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (Button) bindings[5]
        , (SimpleDraweeView) bindings[1]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[11]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[6]
        );
    // Clears the leftover root tag once mapping is done, then records this binding on the root
    // view.
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit, so this marks the whole binding stale before scheduling a
        // rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, because the constructor calls
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variableId and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under one lock keeps a concurrent invalidateAll from being lost.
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
