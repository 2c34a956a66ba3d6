/*
 * Implements the item_weight_log binding by copying values from a Reading into the weight field
 * and four text views. The constructor maps the layout's views into an eight-slot array, clears
 * their tags and calls invalidateAll. setLog and invalidateAll set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits and writes the
 * texts and the edit state. The Reading is read only when executeBindings runs, and no fields
 * inside it are observed, so later changes inside it show only after another setLog or
 * invalidateAll.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.model.Reading;

public class ItemWeightLogBindingImpl extends ItemWeightLogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag get fixed slots 6 and 7 in the bindings array;
        // slots 0 to 5 hold the tagged views, with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRevealLayout, 6);
        sViewsWithIds.put(R.id.ibRemove, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemWeightLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering the tagged slots 0 to 5 and the two id
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemWeightLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[6]
            );
        // Each tagged view has its tag cleared after mapping, and setRootTag then links this
        // binding to the root view.
        this.etWeight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty so the first pass fills all the views even before any Reading
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag; plain assignment replaces any pending bits, and
                // executeBindings tests both bits with the same mask.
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
        // 19 is the id this class uses for the log variable, the same id setLog passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (19 == variableId) {
            setLog((Reading) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLog(@Nullable Reading Log) {
        this.mLog = Log;
        synchronized(this) {
            // OR-ing keeps a pending full refresh (0x2) set while adding the log bit (0x1).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // This only schedules the rebind; the views are written later in executeBindings, so
        // several setLog calls before then lead to one pass that uses the last Reading.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setLog that arrives during this
        // pass sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logGetWeight = null;
        android.content.res.Resources mboundView5Resources = null;
        java.lang.String logGetDate = null;
        boolean logCanEdit = false;
        java.lang.String logGetCreatedBy = null;
        java.lang.String logGetTime = null;
        java.lang.String mboundView5AndroidStringAddedByLogGetCreatedBy = null;
        java.lang.String logGetUnit = null;
        com.draverio.android.model.Reading log = mLog;

        // Mask 0x3 covers both the log bit and the refresh bit, so either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null log every string stays null and canEdit stays false, so the texts
                // are cleared and the weight cannot be edited; the added-by text then ends in the
                // word null, because string concatenation renders a null createdBy that way.
                if (log != null) {
                    // read log.weight
                    logGetWeight = log.getWeight();
                    // read log.canEdit()
                    logCanEdit = log.canEdit();
                    // read log.createdBy
                    logGetCreatedBy = log.getCreatedBy();
                    // read log.getTime()
                    logGetTime = log.getTime();
                    // read log.getDate()
                    logGetDate = log.getDate();
                    // read log.getUnit()
                    logGetUnit = log.getUnit();
                }


                // read mboundView5.getResources()
                mboundView5Resources = mboundView5.getResources();
                // read mboundView5.getResources().getString(R.string.added_by)
                mboundView5AndroidStringAddedByLogGetCreatedBy = mboundView5Resources.getString(R.string.added_by) + logGetCreatedBy;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etWeight, logGetWeight);
            // canEdit drives all four properties together, so a reading that cannot be edited
            // takes no clicks, shows no cursor and gets no focus by touch or by keys.
            this.etWeight.setClickable(logCanEdit);
            this.etWeight.setCursorVisible(logCanEdit);
            this.etWeight.setFocusable(logCanEdit);
            this.etWeight.setFocusableInTouchMode(logCanEdit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, logGetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, logGetUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, logGetTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringAddedByLogGetCreatedBy);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): log
        flag 1 (0x2L): null
    flag mapping end*/
}
