/*
 * Fills in the activity_bgl binding by locating its views through mapBindings and wiring the
 * included toolbar as a child binding. The layout binds no expressions of its own. The long
 * mDirtyFlags is guarded by synchronized(this) and is the state its methods share: toolbar changes
 * set bit 0x1, invalidateAll sets 0x2, and executeBindings clears it. Every pass then delegates to
 * the toolbar binding.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.draverio.android.R;
import com.draverio.android.views.BlockView;

public class ActivityBglBindingImpl extends ActivityBglBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five binding slots. Slot 1 (content) hosts the layout_toolbar include, whose
    // binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"layout_toolbar"},
        new int[] {2},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Views found by id go to fixed slots: fragment_container to 3 and blockView to 4. Slot 0 is
    // the root, drawerLayout.
    sViewsWithIds.put(R.id.fragment_container, 3);
    sViewsWithIds.put(R.id.blockView, 4);
  }

  public ActivityBglBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns an array of five objects indexed by the slot
    // numbers above. The private constructor unpacks that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityBglBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because the toolbar is the only observed field (local field 0).
    // The array is unpacked by slot, so bindings[1] is content and bindings[0] is drawerLayout.
    super(bindingComponent, root, 1
        , (BlockView) bindings[4]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[0]
        , (FrameLayout) bindings[3]
        , (LayoutToolbarBinding) bindings[2]
        );
    // The content and drawer views were matched by tag during mapping, and their tags are cleared
    // now that the views are held in fields.
    this.content.setTag(null);
    this.drawerLayout.setTag(null);
    // Registers the toolbar binding as a child, so its changes come back through onFieldChange
    // with local field 0.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces, rather than ORs, the flags, which drops the all-ones start value and any
        // toolbar bit.
        mDirtyFlags = 0x2L;
    }
    // Cascades the invalidation so the included toolbar also rebinds fully.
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
    // A pending toolbar pass counts as pending here, even when this binding's own flags are clear.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included toolbar observes with the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar; any other index is ignored and returns false.
        return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              // Only field id 0 from the toolbar marks this binding dirty; other ids return false
              // and no rebind is triggered.
              mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared inside the lock before work starts, so a change arriving during the
      // pass sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
