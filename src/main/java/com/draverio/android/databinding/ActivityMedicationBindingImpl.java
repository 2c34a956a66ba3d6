/*
 * Concrete binding for activity_medication. The constructor walks the inflated tree once and fills
 * a six-slot array from the include and id tables. It passes those slots to the base fields, then
 * marks everything dirty and requests a first pass. A single dirty-flag word, locked on this
 * object, tracks toolbar changes and invalidation, and each operation is forwarded to the nested
 * toolbar binding. The meds variable enters through setVariable or setMeds and is kept in the base
 * field, while executeBindings only runs the toolbar's bindings.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.BR;
import com.draverio.android.R;
import com.draverio.android.features.medication.model.MedicationResponse;

public class ActivityMedicationBindingImpl extends ActivityMedicationBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root RelativeLayout and slot 1 the included layout_toolbar, which is nested
    // under slot 0; slots 2 to 5 come from the id map below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar});
    // Ids map to slots in layout order: lblCurrent 2, rvCurrent 3, lblPrevious 4, rvPrevious 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lblCurrent, 2);
    sViewsWithIds.put(R.id.rvCurrent, 3);
    sViewsWithIds.put(R.id.lblPrevious, 4);
    sViewsWithIds.put(R.id.rvPrevious, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ActivityMedicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The length 6 must equal the highest slot plus one, or the casts below read the wrong
    // entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMedicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, lblPrevious
    // comes from slot 4 while rvCurrent comes from slot 3, so changing the id map means changing
    // these indexes too.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[5]
        , (LayoutToolbarBinding) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag so it is not bound again; setRootTag below then records this binding
    // on the root for later lookups through bind(view).
    this.mboundView0.setTag(null);
    // Makes the toolbar a child binding so it rebinds within this binding's passes.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set, and no variable stands behind it; a non-zero value is enough to
        // mark the binding pending.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's pending work counts as pending here, because executeBindings runs it.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 22 is recognized; it is cast and routed to setMeds. Any other id returns
    // false so the caller knows nothing was applied, and a value of another type fails at the cast
    // with ClassCastException.
    if (22 == variableId) {
      setMeds((com.draverio.android.features.medication.model.MedicationResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMeds(@Nullable MedicationResponse Meds) {
    // Stores the reference only: this method sets no dirty bit and requests no rebind.
    this.mMeds = Meds;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar so both follow one lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change of the toolbar (BR._all) sets bit 0x1 and reports the change as
    // handled.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing together under the lock means a change that arrives mid-pass leaves a
      // new flag for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The toolbar's bindings run in this same pass.
    executeBindingsOn(toolbar);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
