/*
 * Builds the survey binding in one pass. The static table maps each child view id to an array
 * slot, mapBindings walks the inflated tree to fill a seven-slot array, and the private
 * constructor casts each slot into the parent's typed fields. The layout has no variables or
 * observed fields, so the dirty flag only records whether the initial pass is still pending, and
 * executeBindings just clears it.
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

public class LayoutSurveyBindingImpl extends LayoutSurveyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The numbers are slot indexes, not view ids, and they must match the indexes read in the
    // private constructor. Slot 0 is the root, which has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.tvError, 2);
    sViewsWithIds.put(R.id.tvScreenTitle, 3);
    sViewsWithIds.put(R.id.separator, 4);
    sViewsWithIds.put(R.id.lytQuestions, 5);
    sViewsWithIds.put(R.id.btnNext, 6);
  }

  /**
   * Starts at -1 so that every bit reads as dirty before invalidateAll narrows it to bit 0, the
   * only flag this layout uses.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootLayout;

  public LayoutSurveyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots cover the root at index 0 plus the six ids above at indexes 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutSurveyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag the root carries from the layout, then setRootTag records this binding
    // on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings returns true until
    // executeBindings runs.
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
    // Accepts any variable id and ignores the value, because the layout declares nothing to bind.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to update. Zeroing the flags makes hasPendingBindings report false from
      // here on.
      mDirtyFlags = 0;
    }
  }
}
