/*
 * Resolves every view of the devices layout once and evaluates no binding expressions. The public
 * constructor sizes the mapBindings array at 24: slot 0 holds the NestedScrollView root and slots
 * 1 to 23 hold the ids in sViewsWithIds. The private constructor casts each slot and passes it up
 * in the superclass's alphabetical parameter order. Rebinds only toggle the dirty flag:
 * invalidateAll sets it and executeBindings clears it, leaving every view unchanged.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentDevicesBindingImpl extends FragmentDevicesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers are what the private constructor reads back, so each has to stay unique
    // and below the array size of 24.
    sViewsWithIds.put(R.id.tvPairedDevices, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.cvDroobiStepTracker, 3);
    sViewsWithIds.put(R.id.ivDroobi, 4);
    sViewsWithIds.put(R.id.tickDroobi, 5);
    sViewsWithIds.put(R.id.cvFitbit, 6);
    sViewsWithIds.put(R.id.tickFitbit, 7);
    sViewsWithIds.put(R.id.cvGoogleFit, 8);
    sViewsWithIds.put(R.id.tickGoogleFit, 9);
    sViewsWithIds.put(R.id.cvOnetouch, 10);
    sViewsWithIds.put(R.id.tickOneTouch, 11);
    sViewsWithIds.put(R.id.cvAccuChek, 12);
    sViewsWithIds.put(R.id.tickAccuChek, 13);
    sViewsWithIds.put(R.id.cvWithings, 14);
    sViewsWithIds.put(R.id.tickWithings, 15);
    sViewsWithIds.put(R.id.cvFreestyle, 16);
    sViewsWithIds.put(R.id.tickLibre, 17);
    sViewsWithIds.put(R.id.cvHuawei, 18);
    sViewsWithIds.put(R.id.tickHuawei, 19);
    sViewsWithIds.put(R.id.brokenHuawei, 20);
    sViewsWithIds.put(R.id.tvComingSoon, 21);
    sViewsWithIds.put(R.id.cvDexcom, 22);
    sViewsWithIds.put(R.id.btnNext, 23);
  }

  // views
  @NonNull
  private final NestedScrollView mboundView0;

  /**
   * All bits set means a rebind is reported as pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentDevicesBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 24 is one more than the highest slot, 23, so that index is valid.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private FragmentDevicesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument is read from the slot its id received above. For example, the first argument
    // comes from slot 20, and the last three, the text views, come from slots 21, 1 and 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[20]
        , (Button) bindings[23]
        , (CardView) bindings[12]
        , (CardView) bindings[22]
        , (CardView) bindings[3]
        , (CardView) bindings[6]
        , (CardView) bindings[16]
        , (CardView) bindings[8]
        , (CardView) bindings[18]
        , (CardView) bindings[10]
        , (CardView) bindings[14]
        , (ImageView) bindings[4]
        , (ImageView) bindings[13]
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (ImageView) bindings[9]
        , (ImageView) bindings[19]
        , (ImageView) bindings[17]
        , (ImageView) bindings[11]
        , (ImageView) bindings[15]
        , (TextView) bindings[21]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
    );
    this.mboundView0 = (NestedScrollView) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on the root, so a later
    // lookup of the binding on that view returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so clearing the flag is the whole pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
