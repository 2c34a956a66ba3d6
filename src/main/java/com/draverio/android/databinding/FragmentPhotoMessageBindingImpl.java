/*
 * Concrete binding for the photo message layout, whose root is a RelativeLayout. It looks up four
 * id'd views, hands them to the parent, and tracks one dirty bit. The constructor requests a
 * rebind immediately, and executeBindings only clears the flag because the layout binds no
 * expressions.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentPhotoMessageBindingImpl extends FragmentPhotoMessageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 belongs to the root, so the id'd views take slots 1 to 4 and the array size is 5.
    sViewsWithIds.put(R.id.ivPhoto, 1);
    sViewsWithIds.put(R.id.lytSend, 2);
    sViewsWithIds.put(R.id.etMessage, 3);
    sViewsWithIds.put(R.id.btnSend, 4);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentPhotoMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 5 must stay one above the highest slot, 4; otherwise btnSend would fall outside
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPhotoMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reordered to match the parent: btnSend from slot 4 first, etMessage from 3, ivPhoto from 1,
    // and lytSend from 2 last.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[4]
        , (EditText) bindings[3]
        , (SimpleDraweeView) bindings[1]
        , (LinearLayout) bindings[2]
        );
    // The root is cast as a RelativeLayout, so the layout's top element must remain one for this
    // cast to succeed.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only defined bit before asking for a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending from construction until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so there is never a field change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and zeroes under the lock that invalidateAll uses, so the two never interleave.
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
