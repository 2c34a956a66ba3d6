/*
 * Builds the weight survey binding from an inflated tree. The static table assigns slots 1 to 13
 * to child view ids, and mapBindings fills a fourteen-slot array. The constructor then casts each
 * slot into the parent's fields, taking the root from slot 0 as main. The layout declares no
 * variables or observed fields, so the flag methods only track whether the single initial pass has
 * run.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class LayoutSurveyWeightBindingImpl extends LayoutSurveyWeightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The numbers are array slots, not view ids, and they must agree with the indexes read in the
    // private constructor. For example, spinner is 10 here, and bindings[10] is cast to Spinner.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 1);
    sViewsWithIds.put(R.id.tvError, 2);
    sViewsWithIds.put(R.id.tvScreenTitle, 3);
    sViewsWithIds.put(R.id.separator, 4);
    sViewsWithIds.put(R.id.lytQuestions, 5);
    sViewsWithIds.put(R.id.rgAddWeightTarget, 6);
    sViewsWithIds.put(R.id.rbTargetYes, 7);
    sViewsWithIds.put(R.id.rbTargetNo, 8);
    sViewsWithIds.put(R.id.lytTargetWeight, 9);
    sViewsWithIds.put(R.id.spinner, 10);
    sViewsWithIds.put(R.id.tvWeightLossError, 11);
    sViewsWithIds.put(R.id.tvWeightLossErrorDescription, 12);
    sViewsWithIds.put(R.id.btnFinish, 13);
  }

  /**
   * Starts with every bit set so the binding counts as dirty before the constructor's
   * invalidateAll sets it to bit 0.
   */
  private long mDirtyFlags = -1L;

  public LayoutSurveyWeightBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots cover the root at index 0 and the thirteen ids at indexes 1 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private LayoutSurveyWeightBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[13]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioGroup) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.view.View) bindings[4]
        , (android.widget.Spinner) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    // The parent constructor has already assigned main, so the root's marker tag can be cleared
    // through it. This class needs no separate root field.
    this.main.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a binding pass.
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
    // Every variable id is accepted and dropped, because the layout has nothing to bind.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
}
