/*
 * Unlike the other bindings here, this one does work in its binding pass: it mirrors the previous
 * and next arrows for right-to-left locales. mapBindings fills an eleven-slot array with the root
 * at slot 0 and the arrows at slots 1 and 2. The arrows have no entries in the id table and are
 * found through their layout tags, while the other views are found by id at slots 3 to 10.
 * invalidateAll sets the only flag and schedules executeBindings, which reads LocaleManager.isRTL
 * on each pass.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.utils.LocaleManager;

public class LayoutSyncOtrBindingImpl extends LayoutSyncOtrBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots start at 3 because slots 0 to 2 hold the root and the two arrows.
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.tvScreenTitle, 4);
    sViewsWithIds.put(R.id.tvTime, 5);
    sViewsWithIds.put(R.id.tvValue, 6);
    sViewsWithIds.put(R.id.tvUnit, 7);
    sViewsWithIds.put(R.id.tilTiming, 8);
    sViewsWithIds.put(R.id.etTiming, 9);
    sViewsWithIds.put(R.id.btnContinue, 10);
  }

  /**
   * Starts with every bit set, so the binding counts as dirty until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public LayoutSyncOtrBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover indexes 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutSyncOtrBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the layout markers on the two arrows and the root, which mapBindings used to locate
    // them.
    this.ivNext.setTag(null);
    this.ivPrevious.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first pass, which applies the arrow flip.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The local copy lets the flags be read and cleared under the lock. An invalidateAll that runs
    // during the pass then sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x1L) != 0) {
        if (LocaleManager.isRTL()) {
            dirtyFlags |= 0x4L | 0x10L;
        } else {
            dirtyFlags |= 0x2L | 0x8L;
        }
    }

    // Mirror the arrow icons for right-to-left locales
    if ((dirtyFlags & 0x1L) != 0) {
        // Skips the flip below API 11.
        if (getBuildSdkInt() >= 11) {
            // A scale of -1 flips an image horizontally. In a right-to-left locale, next is
            // flipped and previous is drawn as is; otherwise the reverse happens. Either way, the
            // two arrows point in opposite directions.
            ivNext.setScaleX(LocaleManager.isRTL() ? (-1) : (1));
            ivPrevious.setScaleX(LocaleManager.isRTL() ? (1) : (-1));
        }
    }
  }
}
