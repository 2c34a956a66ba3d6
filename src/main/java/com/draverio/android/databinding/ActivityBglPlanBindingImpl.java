/*
 * Wires the activity_bgl_plan views and the included toolbar, and turns the two range lists into
 * view visibility. A setter stores its list, ORs a bit into mDirtyFlags, notifies the property
 * change and requests a rebind. executeBindings later takes a snapshot of the bits and clears
 * them, then sets only the visibility of the views whose inputs changed. Bits: 0x1 toolbar, 0x2
 * previous ranges, 0x4 ranges, 0x8 invalidate all. The mask 0xa covers the previous-ranges path
 * and 0xc covers the current-ranges path.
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

import com.draverio.android.R;
import com.draverio.android.features.bgl.model.BGLRangeBundle;

import java.util.List;

public class ActivityBglPlanBindingImpl extends ActivityBglPlanBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are seven slots. The root (slot 0) hosts the layout_toolbar include in slot 3. Slots 1
    // and 2 are the two unnamed text views whose visibility is bound.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {3},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Views with ids are placed directly: rvCurrent in 4, rvPrevious in 5, tvChangeUnit in 6.
    sViewsWithIds.put(R.id.rvCurrent, 4);
    sViewsWithIds.put(R.id.rvPrevious, 5);
    sViewsWithIds.put(R.id.tvChangeUnit, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public ActivityBglPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityBglPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the toolbar is observed, so the local field count is 1. The bindings array is unpacked
    // by the slot numbers set up in the static block.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[5]
        , (LayoutToolbarBinding) bindings[3]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    // The bound text views keep fields here because the expressions write their visibility, and
    // their mapping tags are cleared once they are held.
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate-all bit 0x8. Both masks, 0xa and 0xc, include it, so the next
        // pass recomputes both visibilities.
        mDirtyFlags = 0x8L;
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
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 27 routes to the previous ranges and 29 to the current ranges. For any other id
    // the method returns false and stores nothing.
    if (27 == variableId) {
      setPreviousRanges((List<BGLRangeBundle>) variable);
    }
    else if (29 == variableId) {
      setRanges((List<BGLRangeBundle>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPreviousRanges(@Nullable List<BGLRangeBundle> PreviousRanges) {
    this.mPreviousRanges = PreviousRanges;
    synchronized(this) {
      // Sets bit 0x2, which falls inside mask 0xa, so only the previous-ranges visibility is
      // recomputed unless other bits are also pending.
      mDirtyFlags |= 0x2L;
    }
    // The id matches the one setVariable uses for this property, so listeners on the binding see
    // the change.
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setRanges(@Nullable List<BGLRangeBundle> Ranges) {
    this.mRanges = Ranges;
    synchronized(this) {
      // Sets bit 0x4, which is covered by mask 0xc for the current-ranges view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              // A change from the toolbar sets only 0x1. Neither mask covers that bit, so the pass
              // just runs the toolbar's bindings.
              mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter called mid-pass dirties the next
      // pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<BGLRangeBundle> previousRanges = mPreviousRanges;
    java.util.List<BGLRangeBundle> ranges = mRanges;
    int rangesEmpty0VISIBLEViewVISIBLE = 0;
    int prevRangesEmptyViewGONEViewVISIBLE = 0;
    int ranges_size = 0;
    boolean rangesEmpty1_1 = false;
    boolean prevRangesEmpty_1 = false;
    int prevRanges_size = 0;

    // Runs when the previous ranges changed (0x2) or everything was invalidated (0x8).
    if ((dirtyFlags & 0xaL) != 0) {

        if (previousRanges != null) {
          // read previousRanges.size()
          prevRanges_size = previousRanges.size();
        }


        // read previousRanges.size() > 0
        prevRangesEmpty_1 = (prevRanges_size) > (0);
        if((dirtyFlags & 0xaL) != 0) {
          if(prevRangesEmpty_1) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }


        // read !previousRanges.isEmpty() ? View.VISIBLE : View.GONE
        prevRangesEmptyViewGONEViewVISIBLE = ((prevRangesEmpty_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The same logic for the current ranges, keyed on 0x4 or 0x8.
    if ((dirtyFlags & 0xcL) != 0) {

        if (ranges != null) {
          // read ranges.size()
          ranges_size = ranges.size();
        }


        // read ranges.size() > 0
        rangesEmpty1_1 = (ranges_size) > (0);
        if((dirtyFlags & 0xcL) != 0) {
          if(rangesEmpty1_1) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }


        // read !ranges.isEmpty() ? View.VISIBLE : View.GONE
        rangesEmpty0VISIBLEViewVISIBLE = ((rangesEmpty1_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Views are touched only when their mask bit is dirty, so the unchanged view keeps its
      // current visibility.
      this.mboundView1.setVisibility(rangesEmpty0VISIBLEViewVISIBLE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.mboundView2.setVisibility(prevRangesEmptyViewGONEViewVISIBLE);
    }
    // Always runs the toolbar's pending bindings last, whatever bits were set.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
