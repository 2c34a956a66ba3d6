/*
 * Binds the form layout, whose root is a NestedScrollView, to the nine fields of its parent
 * binding. mapBindings fills a ten-slot array from the id table, and the private constructor casts
 * each slot into the parent's alphabetical parameter order. mDirtyFlags, guarded by this object's
 * lock, is set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings. No
 * variables or observed fields feed it.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentStepsChallengeProfileBindingImpl extends FragmentStepsChallengeProfileBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot indexes here must match the casts below, for example btnNext at 9 and tvTitle at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvDescription, 2);
    sViewsWithIds.put(R.id.etName, 3);
    sViewsWithIds.put(R.id.etEmail, 4);
    sViewsWithIds.put(R.id.lytFlag, 5);
    sViewsWithIds.put(R.id.flag, 6);
    sViewsWithIds.put(R.id.etCountryCode, 7);
    sViewsWithIds.put(R.id.etPhoneNumber, 8);
    sViewsWithIds.put(R.id.btnNext, 9);
  }
  // views
  @NonNull
  private final NestedScrollView mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentStepsChallengeProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root at 0 plus nine ids at 1 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments go in parent order, so bindings[9] (btnNext) comes first and bindings[1] (tvTitle)
   * last. A wrong index here would give a field a view of another type, which throws, or the wrong
   * view of the same type, which silently misbinds.
   */
  private FragmentStepsChallengeProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[9]
        , (EditText) bindings[7]
        , (EditText) bindings[4]
        , (EditText) bindings[3]
        , (EditText) bindings[8]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The root must be a NestedScrollView, or this cast throws.
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view so a later lookup on that view finds it.
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  /**
   * Called from the constructor after the field initializer has run, it turns the all-ones start
   * value into 0x1 and schedules a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locked read, so a flag set on another thread by invalidateAll is seen here.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables; the id and value are ignored and true is returned.
    boolean variableSet = true;
    return variableSet;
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
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
