/*
 * Concrete binding for layout_portions. It gathers ten views in one mapBindings pass and feeds
 * them to the superclass constructor in that class's parameter order. It then clears the root's
 * marker tag, records the binding on the root and requests a first rebind. No variables exist, so
 * executeBindings just takes and clears the dirty flags, and hasPendingBindings becomes false.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class LayoutPortionsBindingImpl extends LayoutPortionsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids are numbered 1 to 9, one slot each; slot 0 stays for the tagged root.
    sViewsWithIds.put(R.id.tvStarches, 1);
    sViewsWithIds.put(R.id.tvStarchesPercent, 2);
    sViewsWithIds.put(R.id.macroBarCarbs, 3);
    sViewsWithIds.put(R.id.tvProtiens, 4);
    sViewsWithIds.put(R.id.tvProtiensPercent, 5);
    sViewsWithIds.put(R.id.macroBarProteins, 6);
    sViewsWithIds.put(R.id.tvFats, 7);
    sViewsWithIds.put(R.id.tvFatsPercent, 8);
    sViewsWithIds.put(R.id.macroBarFats, 9);
  }
  // views
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public LayoutPortionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 10 equals the root plus the nine ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LayoutPortionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: macroBarFats was mapped to 9, so bindings[9] is cast to ProgressBar and fills the
    // macroBarFats position, third among the views.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ProgressBar) bindings[3]
        , (ProgressBar) bindings[9]
        , (ProgressBar) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.lytPortions.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is ever used, because there are no variables to track.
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag word is copied and reset in one locked step, so an invalidateAll racing with this
    // pass is either seen now or left set for the next pass.
    long dirtyFlags = 0;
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
