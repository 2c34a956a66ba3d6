/*
 * Locates the activity_bgl_reminders views through mapBindings, keeps the included toolbar as a
 * child binding and accepts one variable, data. No view expression reads data. A bind pass clears
 * mDirtyFlags and runs the toolbar's bindings. State is shared through mDirtyFlags under
 * synchronized(this): toolbar changes OR in 0x1, and invalidateAll sets 0x4.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.features.weight.model.WeightLoggingResponse;

public class ActivityBglRemindersBindingImpl extends ActivityBglRemindersBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five slots. The root (slot 0) hosts the layout_toolbar include, whose binding goes
    // to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Views with ids map to recyclerView 2, tvAddMore 3 and btnSave 4.
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.tvAddMore, 3);
    sViewsWithIds.put(R.id.btnSave, 4);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityBglRemindersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityBglRemindersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array from mapBindings is unpacked by slot, and the one observed field is the toolbar.
    super(bindingComponent, root, 1
        , (Button) bindings[4]
        , (RecyclerView) bindings[2]
        , (LayoutToolbarBinding) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's mapping tag is cleared once it is held in mboundView0.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 outright, which drops any earlier toolbar bit before the rebind is
        // scheduled.
        mDirtyFlags = 0x4L;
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
    // Only variable id 7 is accepted; any other id returns false, and the value is not stored.
    if (7 == variableId) {
      setData((WeightLoggingResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable WeightLoggingResponse Data) {
    // Only stores the reference that getData returns. No dirty bit or rebind follows, and
    // executeBindings does not read it.
    this.mData = Data;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included toolbar the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the toolbar, the only field registered through setContainedBinding.
        return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              // Field id 0 from the toolbar sets bit 0x1 and reports a change; other field ids
              // return false.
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
      // Clears the flags under the lock before delegating, so changes made during the pass mark
      // the next one.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
