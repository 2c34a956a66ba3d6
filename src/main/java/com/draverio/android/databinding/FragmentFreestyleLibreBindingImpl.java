/*
 * Concrete binding for fragment_freestyle_libre. It maps the inflated view tree into an array,
 * hands the typed views to the parent constructor and keeps the root NestedScrollView. The layout
 * declares no variables or observed fields, so the rebind cycle only moves a dirty-flag word. The
 * constructor marks everything dirty and schedules a rebind, and executeBindings later clears the
 * flags without touching any view.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentFreestyleLibreBindingImpl extends FragmentFreestyleLibreBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
    // eight ids need an array of nine, which is the count passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etEmail, 1);
    sViewsWithIds.put(R.id.etRegion, 2);
    sViewsWithIds.put(R.id.stepsToConnect, 3);
    sViewsWithIds.put(R.id.tvLibreView, 4);
    sViewsWithIds.put(R.id.etLibreViewAccount, 5);
    sViewsWithIds.put(R.id.tvLibreLinkup, 6);
    sViewsWithIds.put(R.id.etLibreLinkupAccount, 7);
    sViewsWithIds.put(R.id.btnNext, 8);
  }
  // views
  @NonNull
  private final NestedScrollView mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentFreestyleLibreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentFreestyleLibreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, btnNext sits in
    // slot 8 yet is passed first, while etEmail from slot 1 is passed second.
    super(bindingComponent, root, 0
        , (Button) bindings[8]
        , (EditText) bindings[1]
        , (EditText) bindings[7]
        , (EditText) bindings[5]
        , (EditText) bindings[2]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Clears the tag the mapping step read from the root, after which setRootTag records this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever any bit is set. The flag word starts with all bits set, so this already
      // holds before invalidateAll narrows it to 0x1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout has no variables, so nothing is stored and every id is reported as set.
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
    // Snapshots and clears the flags under the same lock used by invalidateAll and
    // hasPendingBindings.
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
