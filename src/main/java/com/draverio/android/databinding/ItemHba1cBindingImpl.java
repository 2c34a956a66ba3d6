/*
 * Concrete binding for item_hba1c that shows one Reading as a timeline row. setLog, or setVariable
 * with id 19, stores the reading, raises a dirty bit and requests a rebind. executeBindings later
 * copies and clears mDirtyFlags under the lock, reads the reading's getters once, and writes text,
 * colour, checked state and line visibility. The constructor assigns all six view slots before
 * calling invalidateAll, so the first pass has every target in place.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draverio.android.R;
import com.draverio.android.model.Reading;

public class ItemHba1cBindingImpl extends ItemHba1cBinding  {

    /**
     * No included layouts and no id lookup table, so mapBindings fills every slot without an id
     * map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView5;

    public ItemHba1cBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a six-slot array; slot 0 is the root LinearLayout, slot 5
        // the added-by TextView, and the rest go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemHba1cBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 4 weight text, 2 radio button, 1 line above, 3 line below; a local field
        // count of 0 means no observable is watched, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RadioButton) bindings[2]
            , (View) bindings[1]
            , (View) bindings[3]
            );
        // Clears the tag on each bound view once its reference is held, so the tag used to locate
        // it is not left on the view.
        this.etWeight.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rb.setTag(null);
        this.timelineAbove.setTag(null);
        this.timelineBelow.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, so the first scheduled pass can write to
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone means rebind everything; it overwrites the all-ones start value, so a
                // later setLog leaves 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setLog or invalidateAll, means executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 routes to setLog; any other id returns false and changes nothing.
        if (19 == variableId) {
            setLog((com.draverio.android.model.Reading) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLog(@Nullable Reading Log) {
        // The field is written before the bit is raised, so the pass triggered below reads the new
        // reading.
        this.mLog = Log;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id 19 that setVariable accepts.
        notifyPropertyChanged(19);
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
            // Copying and zeroing in one locked step means a setLog arriving mid-pass raises a
            // fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draverio.android.model.Reading log = mLog;
        java.lang.String logCreatedByAt = null;
        int logIsFirstColorPrimaryColorTextColor = 0;
        java.lang.String logHba1c = null;
        android.content.res.Resources mboundView5Resources = null;
        int logIsFirstViewGONEViewVISIBLE = 0;
        boolean logIsFirst = false;
        int logIsLastViewGONEViewVISIBLE = 0;
        java.lang.String stringAdded_by = null;
        boolean logIsLast = false;

        // Mask 0x3 covers the setLog bit 0x1 and the full-rebind bit 0x2; with neither set, no
        // value is recomputed and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null reading keeps the defaults: null strings and isFirst/isLast false, so
                // both lines show and the radio is unchecked and disabled.
                if (log != null) {
                    // read log.createdByAt
                    logCreatedByAt = log.getCreatedByAt();
                    // read log.hba1c
                    logHba1c = log.getHba1c();
                    // read log.isFirst()
                    logIsFirst = log.isFirst();
                    // read log.isLast()
                    logIsLast = log.isLast();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(logIsFirst) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(logIsLast) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read log.isFirst() ? @color/colorPrimary : @color/textColor
                logIsFirstColorPrimaryColorTextColor = logIsFirst ? getColorFromResource(etWeight, R.color.colorPrimary) : getColorFromResource(etWeight, R.color.textColor);
            // The label comes from the TextView's own resources on every pass, so it is read fresh
            // each time the row rebinds.
            if (mboundView5 != null) {
                mboundView5Resources = mboundView5.getResources();
            }
            if (mboundView5Resources != null) {
                // read @string/added_by
                stringAdded_by = mboundView5Resources.getString(R.string.added_by);
            }


                // read log.isFirst() ? View.GONE : View.VISIBLE
                logIsFirstViewGONEViewVISIBLE = ((logIsFirst) ? (View.GONE) : (View.VISIBLE));


                // read log.isLast() ? View.GONE : View.VISIBLE
                logIsLastViewGONEViewVISIBLE = ((logIsLast) ? (View.GONE) : (View.VISIBLE));

                // The prefix and creator are joined directly; for example a label "By " and
                // createdByAt "nurse" yield "By nurse".
                if (stringAdded_by != null) {
                    // read (@string/added_by) + (log.createdByAt)
                    stringAdded_by = stringAdded_by + logCreatedByAt;
                }
        }
        // All seven view writes sit under the same mask as the computation, so a pass updates
        // every view or none.
        if ((dirtyFlags & 0x3L) != 0) {
            // First reading gets colorPrimary text, any other gets textColor, both resolved
            // against etWeight.
            this.etWeight.setTextColor(logIsFirstColorPrimaryColorTextColor);
            TextViewBindingAdapter.setText(this.etWeight, logHba1c);
            TextViewBindingAdapter.setText(this.mboundView5, stringAdded_by);
            // Only the first reading's radio is both checked and enabled; every other row shows it
            // unchecked and disabled.
            CompoundButtonBindingAdapter.setChecked(this.rb, logIsFirst);
            this.rb.setEnabled(logIsFirst);
            // Example: the first entry hides the line above, the last hides the line below, and a
            // single entry that is both first and last hides both.
            this.timelineAbove.setVisibility(logIsFirstViewGONEViewVISIBLE);
            this.timelineBelow.setVisibility(logIsLastViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
