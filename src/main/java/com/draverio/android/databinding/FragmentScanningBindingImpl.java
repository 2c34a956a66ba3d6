/*
 * Implements the scanning-screen binding by turning the loading, paired and devices values into
 * visibility changes on six views. Each setter stores its value, sets its own bit in mDirtyFlags
 * (0x1, 0x2, 0x4) and requests a rebind, while invalidateAll sets 0x8, which stands for every
 * input. executeBindings later takes and clears those bits under the instance lock. It recomputes
 * only the visibilities whose inputs are dirty and calls setVisibility only for those views. Bits
 * from 0x10 upward record which branch each value took during a pass.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.fenvevik.devicesync.model.OneTouchDevice;

import java.util.List;

public class FragmentScanningBindingImpl extends FragmentScanningBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Gives slots 7–11 of the bindings array to views found by id; slots 0–6 hold the bound views
    // whose tags the constructor clears.
    sViewsWithIds.put(R.id.ivAllMarkets, 7);
    sViewsWithIds.put(R.id.ivGulf, 8);
    sViewsWithIds.put(R.id.lytInstructions, 9);
    sViewsWithIds.put(R.id.loader, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  @NonNull
  private final android.widget.LinearLayout mboundView4;

  public FragmentScanningBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the bindings array length, slots 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentScanningBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.Button) bindings[6],
        (android.widget.Button) bindings[5],
        (android.widget.ImageView) bindings[7],
        (android.widget.ImageView) bindings[8],
        (androidx.core.widget.ContentLoadingProgressBar) bindings[10],
        (android.widget.LinearLayout) bindings[3],
        (android.widget.LinearLayout) bindings[9],
        (android.widget.LinearLayout) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
    // Clears the tags on slots 0–6 once those views have been located.
    this.btnDone.setTag(null);
    this.btnReadyToConnect.setTag(null);
    this.lytDevices.setTag(null);
    this.lytLoadingState.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Starts with every input dirty so the first binding pass sets all six visibilities.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, and 0x8 alone meets every mask used in executeBindings (0x9,
        // 0xa, 0xb, 0xc), so every value is recomputed.
        mDirtyFlags = 0x8L;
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
    // 17, 24 and 9 are the ids each setter passes to notifyPropertyChanged; any other id returns
    // false and changes nothing, and a value of the wrong type fails the cast with
    // ClassCastException.
    if (17 == variableId) {
      setLoading((Boolean) variable);
    }
    else if (24 == variableId) {
      setPaired((Boolean) variable);
    }
    else if (9 == variableId) {
      setDevices((List<OneTouchDevice>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLoading(@Nullable Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setPaired(@Nullable Boolean Paired) {
    this.mPaired = Paired;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setDevices(@Nullable List<OneTouchDevice> Devices) {
    this.mDevices = Devices;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so there is no field change to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so a setter running during this pass sets a fresh bit
      // and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean loading = mLoading;
    Boolean paired = mPaired;
    List<OneTouchDevice> devices = mDevices;
    boolean loadingUnboxed = false;
    boolean pairedUnboxed = false;
    boolean emptyDevices = false;
    boolean hideReadyToConnect = false;
    int lytLoadingStateVisibility = 0;
    int btnDoneVisibility = 0;
    int mboundView1Visibility = 0;
    int mboundView4Visibility = 0;
    int lytDevicesVisibility = 0;
    int btnReadyToConnectVisibility = 0;

    // 0x9 means loading changed or everything was invalidated; visibility 0 is View.VISIBLE and 8
    // is View.GONE.
    if ((dirtyFlags & 0x9L) != 0) {
        loadingUnboxed = ViewDataBinding.safeUnbox(loading);
        if (loadingUnboxed) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }

        // loading ? VISIBLE : GONE
        lytLoadingStateVisibility = loadingUnboxed ? 0 : 8;
    }
    // Mask 0xb also covers a loading change, because pairedUnboxed feeds the ready-button result
    // below.
    if ((dirtyFlags & 0xbL) != 0) {
        pairedUnboxed = ViewDataBinding.safeUnbox(paired);
        if (pairedUnboxed) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }

        // Only a paired change or full invalidation (0xa) updates btnDone, mboundView1 and
        // mboundView4; paired true shows btnDone and mboundView4, false shows only mboundView1.
        if ((dirtyFlags & 0xaL) != 0) {
            dirtyFlags |= pairedUnboxed ? 0x2000L : 0x1000L;
            dirtyFlags |= !pairedUnboxed ? 0x800L : 0x400L;

            // paired ? VISIBLE : GONE
            btnDoneVisibility = pairedUnboxed ? 0 : 8;
            mboundView4Visibility = pairedUnboxed ? 0 : 8;
            // !paired ? VISIBLE : GONE
            mboundView1Visibility = !pairedUnboxed ? 0 : 8;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // A null list counts as empty, so both cases hide lytDevices.
        emptyDevices = (devices == null) || (devices.size() == 0);
        if (emptyDevices) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }

        // empty devices ? GONE : VISIBLE
        lytDevicesVisibility = emptyDevices ? 8 : 0;
    }
    // when not paired, loading decides the ready button
    if ((dirtyFlags & 0x10L) != 0) {
        // Runs when paired is false. If only paired changed, the 0x9 block was skipped and
        // loadingUnboxed is still false, so it is read again here. Example: paired false, loading
        // true, only setPaired called gives dirty 0x2, so the 0x9 block is skipped, the 0xb block
        // sets 0x10, this reads true and the ready button goes GONE.
        loadingUnboxed = ViewDataBinding.safeUnbox(loading);
        if ((dirtyFlags & 0x9L) != 0) {
                if (loadingUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // When paired is true loadingUnboxed may still be its false default, but the OR is already
        // true, so the button hides either way.
        hideReadyToConnect = pairedUnboxed || loadingUnboxed;
        dirtyFlags |= hideReadyToConnect ? 0x8000L : 0x4000L;

        // (paired || loading) ? GONE : VISIBLE
        btnReadyToConnectVisibility = hideReadyToConnect ? 8 : 0;
    }
    // Each view is touched only when its inputs were dirty, so a setter call leaves unrelated
    // views alone.
    if ((dirtyFlags & 0xaL) != 0) {
        this.btnDone.setVisibility(btnDoneVisibility);
        this.mboundView1.setVisibility(mboundView1Visibility);
        this.mboundView4.setVisibility(mboundView4Visibility);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        this.btnReadyToConnect.setVisibility(btnReadyToConnectVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.lytDevices.setVisibility(lytDevicesVisibility);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.lytLoadingState.setVisibility(lytLoadingStateVisibility);
    }
  }
  // dirty flag
  private   long mDirtyFlags = 0xffffffffffffffffL;
}
