/*
 * Shows a device's name and model number in two text views under a root LinearLayout, and passes
 * the four named views to the parent. setGlucometer sets dirty bit 0x1, invalidateAll sets 0x2,
 * and both request a rebind. executeBindings then takes and clears the bits under the lock and
 * rewrites both texts when either bit is present.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.draverio.android.BR;
import com.draverio.android.R;
import com.fenvevik.devicesync.model.OneTouchDevice;

public class ItemGlucometerBindingImpl extends ItemGlucometerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The named views take slots 3 to 6, after the root in slot 0 and the two text views in slots
    // 1 and 2.
    sViewsWithIds.put(R.id.swipeRevealLayout, 3);
    sViewsWithIds.put(R.id.lytUnpair, 4);
    sViewsWithIds.put(R.id.ivGluco, 5);
    sViewsWithIds.put(R.id.tvConnect, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ItemGlucometerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 7 covers slots 0 through 6, that is the root, two text views and the four named
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemGlucometerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the order of the parent's parameters, not in slot order: ivGluco is
    // 5, lytUnpair 4, swipeRevealLayout 3 and tvConnect 6. Reordering them breaks the casts.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[4]
        , (SwipeRevealLayout) bindings[3]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, so a pending 0x1 is dropped. executeBindings treats either bit alike, so
        // the device is still bound.
        mDirtyFlags = 0x2L;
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
    // Only id 14 reaches setGlucometer; any other id returns false, and a value of another type
    // fails the cast.
    if (14 == variableId) {
      setGlucometer((com.fenvevik.devicesync.model.OneTouchDevice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGlucometer(@Nullable OneTouchDevice Glucometer) {
    this.mGlucometer = Glucometer;
    synchronized(this) {
      // ORed under the lock so that earlier pending bits are kept.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers that the glucometer property changed, before the rebind is queued.
    notifyPropertyChanged(BR.glucometer);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so that the null check and both getters use the same device.
    OneTouchDevice glucometer = mGlucometer;
    java.lang.String glucometerGetName = null;
    java.lang.String glucometerGetModelNumber = null;

    // With either bit set, a device whose name and model number are both present fills both views.
    // A null device leaves both strings null, and both views end up empty.
    if ((dirtyFlags & 0x3L) != 0) {
      if (glucometer != null) {
        // read glucometer.getName()
        glucometerGetName = glucometer.getName();
        // read glucometer.getModelNumber()
        glucometerGetModelNumber = glucometer.getModelNumber();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView1, glucometerGetName);
      TextViewBindingAdapter.setText(this.mboundView2, glucometerGetModelNumber);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): glucometer
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
