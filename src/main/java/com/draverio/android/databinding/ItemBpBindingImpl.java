/*
 * Fills an item_bp row from a Reading: systolic and diastolic values go into the two EditTexts,
 * and unit, date and time go into three id-less TextViews. setLoggableReading or setVariable
 * stores the reading, sets a dirty bit and requests a rebind; invalidateAll sets the other bit.
 * executeBindings takes and clears both bits under the lock, then writes all five texts whenever
 * either bit was set. The swipe layout and remove button are located here but never written.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.draverio.android.model.Reading;

public class ItemBpBindingImpl extends ItemBpBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the swipe layout and remove button are found by id, in slots 6 and 7; slots 1 to 5 hold
    // the views that carry bound expressions.
    sViewsWithIds.put(R.id.swipeRevealLayout, 6);
    sViewsWithIds.put(R.id.ibRemove, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ItemBpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: root 0, etSystolic 1, etDystolic 2, the unit, date and time views 3 to 5, swipe
    // layout 6, remove button 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemBpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (EditText) bindings[1]
        , (ImageButton) bindings[7]
        , (SwipeRevealLayout) bindings[6]
        );
    // Each view's tag is cleared once it has been placed in its slot.
    this.etDystolic.setTag(null);
    this.etSystolic.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the rebind-everything flag; executeBindings tests the mask 0x3, so either this
        // bit or the reading bit rewrites every text.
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
    // 20 is the only variable id this binding accepts; any other id returns false so the caller
    // knows the variable does not belong here.
    if (20 == variableId) {
      // A non-null value that is not a Reading throws ClassCastException at this cast.
      setLoggableReading((com.draverio.android.model.Reading) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoggableReading(@Nullable Reading LoggableReading) {
    // The field is written before the flag, so the pass started by requestRebind reads the new
    // reading.
    this.mLoggableReading = LoggableReading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the loggableReading property before scheduling executeBindings.
    notifyPropertyChanged(BR.loggableReading);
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
    // The reading is read once, so all five strings come from the same object even if the setter
    // runs during the pass.
    Reading loggableReading = mLoggableReading;
    java.lang.String loggableReadingGetSystolic = null;
    java.lang.String loggableReadingGetDiastolic = null;
    java.lang.String loggableReadingGetUnit = null;
    java.lang.String loggableReadingGetDate = null;
    java.lang.String loggableReadingGetTime = null;

    // After setLoggableReading alone the flags are 0x1, and 0x1 & 0x3 is non-zero; after
    // invalidateAll they are 0x2, also non-zero against 0x3. With a null reading the getters are
    // skipped and all five strings stay null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (loggableReading != null) {
        // read loggableReading.getSystolic()
        loggableReadingGetSystolic = loggableReading.getSystolic();
        // read loggableReading.getDiastolic()
        loggableReadingGetDiastolic = loggableReading.getDiastolic();
        // read loggableReading.getUnit()
        loggableReadingGetUnit = loggableReading.getUnit();
        // read loggableReading.getDate()
        loggableReadingGetDate = loggableReading.getDate();
        // read loggableReading.getTime()
        loggableReadingGetTime = loggableReading.getTime();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.etSystolic, loggableReadingGetSystolic);
      // Both edit fields are rewritten on every pass that reaches here, replacing the text shown
      // with the reading's values.
      TextViewBindingAdapter.setText(this.etDystolic, loggableReadingGetDiastolic);
      // mboundView3 to 5 have no ids and are reached only through their slots; they show unit,
      // date and time.
      TextViewBindingAdapter.setText(this.mboundView3, loggableReadingGetUnit);
      TextViewBindingAdapter.setText(this.mboundView4, loggableReadingGetDate);
      TextViewBindingAdapter.setText(this.mboundView5, loggableReadingGetTime);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): loggableReading
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
