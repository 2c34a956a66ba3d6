/*
 * Fills one activity-log row from an ActivityData: the activity name, date and time go into
 * TextViews, and the value goes into the etWeight EditText. setLog, called directly or through
 * setVariable with id 19, stores the object, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings does its work when either bit is set,
 * reading the four getters once and writing all four views together.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draverio.android.BR;
import com.draverio.android.R;
import com.draverio.android.features.weight.model.ActivityData;

public class ItemOtherLogBindingImpl extends ItemOtherLogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id table, mapBindings finds the bound views by their binding tags, placing them in
    // slots 1 to 4 after the root at 0.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView4;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public ItemOtherLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOtherLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // etWeight comes from slot 3; the three TextViews at slots 1, 2 and 4 are kept privately.
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        );
    // Removes each view's lookup tag once it has been mapped to its slot.
    this.etWeight.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, kept apart from the log bit 0x1. executeBindings tests the mask 0x3,
        // so either bit triggers a full rewrite.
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
    // Ids other than 19 return false. A value for 19 that is not an ActivityData fails the cast
    // with ClassCastException.
    if (19 == variableId) {
      setLog((com.draverio.android.features.weight.model.ActivityData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLog(@Nullable ActivityData Log) {
    this.mLog = Log;
    // The bit is set under the same lock executeBindings uses to read and reset the flags, so it
    // cannot be lost between that read and reset; at worst it waits for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.log);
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
    ActivityData log = mLog;
    java.lang.String logGetActivityName = null;
    java.lang.String logGetDate = null;
    java.lang.String logGetValue = null;
    java.lang.String logGetTime = null;

    // Example: after setLog alone the flags are 0x1, and 0x1 & 0x3 is 1, so all four views are
    // rewritten. A pass with flags at 0 writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null log leaves all four strings null, so every view's text is cleared rather than kept.
      if (log != null) {
        // read log.getActivityName()
        logGetActivityName = log.getActivityName();
        // read log.getDate()
        logGetDate = log.getDate();
        // read log.getValue()
        logGetValue = log.getValue();
        // read log.getTime()
        logGetTime = log.getTime();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1
      TextViewBindingAdapter.setText(this.mboundView1, logGetActivityName);
      TextViewBindingAdapter.setText(this.mboundView2, logGetDate);
      // TextViewBindingAdapter.setText returns early when the text is unchanged, so a rebind with
      // the same value leaves the text and cursor of etWeight as they were.
      TextViewBindingAdapter.setText(this.etWeight, logGetValue);
      TextViewBindingAdapter.setText(this.mboundView4, logGetTime);
    }
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): log
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
