/*
 * Concrete binding for the order form layout, whose root is a NestedScrollView. It maps ten id'd
 * views into an eleven-slot array and passes them to the parent in the parent's order. A single
 * dirty bit is set at construction and cleared by executeBindings. No view is updated there,
 * because the layout has no bound expressions.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentPlaceOrderBindingImpl extends FragmentPlaceOrderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the views' order in the layout, from etCountry at 1 to btnPlaceOrder at 10;
    // slot 0 is the root.
    sViewsWithIds.put(R.id.etCountry, 1);
    sViewsWithIds.put(R.id.lytFlag, 2);
    sViewsWithIds.put(R.id.flag, 3);
    sViewsWithIds.put(R.id.etCountryCode, 4);
    sViewsWithIds.put(R.id.etPhoneNumber, 5);
    sViewsWithIds.put(R.id.etAddress1, 6);
    sViewsWithIds.put(R.id.etAddress2, 7);
    sViewsWithIds.put(R.id.etCity, 8);
    sViewsWithIds.put(R.id.etPostalCode, 9);
    sViewsWithIds.put(R.id.btnPlaceOrder, 10);
  }
  // views
  @NonNull
  private final NestedScrollView mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentPlaceOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is one more than the highest slot, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentPlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and argument order differ. For example, etAddress1 is read from slot 6 but is the
    // second argument, and etCountry from slot 1 is the fifth. Swapping two EditText slots would
    // compile and run but wire the wrong fields.
    super(bindingComponent, root, 0
        , (Button) bindings[10]
        , (EditText) bindings[6]
        , (EditText) bindings[7]
        , (EditText) bindings[8]
        , (EditText) bindings[1]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (EditText) bindings[9]
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[2]
        );
    // The root is cast as a NestedScrollView, so the layout's top element must remain one.
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single defined bit, then asks for a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending from construction until the first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change is reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared under the lock that invalidateAll also takes.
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
