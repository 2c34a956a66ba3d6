/*
 * Concrete binding for fragment_bgl. Its constructor has ViewDataBinding scan the root view into a
 * 45-slot array, with sViewsWithIds fixing the slot of each view that has an id, then passes the
 * slots to the base constructor as typed fields. Two more slots hold the root RelativeLayout and a
 * TextView that is not exposed publicly; its text comes from AppState.getBGLUnit(). The bitmask
 * mDirtyFlags is guarded by locking on this and records pending work: invalidateAll sets bit 0x4
 * and requests a rebind, and executeBindings clears the mask and, if that bit was set, rewrites
 * the text. The more and sync variables are stored but feed no view.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentBglBindingImpl extends FragmentBglBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind alongside this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot index in the bindings array. Slots 0 and 1 have no entry because the
     * constructor reads them without an id lookup. The highest slot, 44, is one less than the
     * array size of 45 given to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytCalendar, 2);
        sViewsWithIds.put(R.id.rgTrackOrLog, 3);
        sViewsWithIds.put(R.id.rbTrack, 4);
        sViewsWithIds.put(R.id.rbLogs, 5);
        sViewsWithIds.put(R.id.weekView, 6);
        sViewsWithIds.put(R.id.horizontalLoading, 7);
        sViewsWithIds.put(R.id.lytLogs, 8);
        sViewsWithIds.put(R.id.howItWorks, 9);
        sViewsWithIds.put(R.id.syncBLE, 10);
        sViewsWithIds.put(R.id.etBGL, 11);
        sViewsWithIds.put(R.id.lytTimings, 12);
        sViewsWithIds.put(R.id.recyclerViewTags, 13);
        sViewsWithIds.put(R.id.recyclerView2, 14);
        sViewsWithIds.put(R.id.fab, 15);
        sViewsWithIds.put(R.id.lytButtons, 16);
        sViewsWithIds.put(R.id.tvSync2, 17);
        sViewsWithIds.put(R.id.ivSync2, 18);
        sViewsWithIds.put(R.id.lblSync2, 19);
        sViewsWithIds.put(R.id.tvScan, 20);
        sViewsWithIds.put(R.id.ivScan, 21);
        sViewsWithIds.put(R.id.lblScan, 22);
        sViewsWithIds.put(R.id.btnLog, 23);
        sViewsWithIds.put(R.id.tvConnectWithMyDevice, 24);
        sViewsWithIds.put(R.id.tvExportData, 25);
        sViewsWithIds.put(R.id.lytTrack, 26);
        sViewsWithIds.put(R.id.thanksView, 27);
        sViewsWithIds.put(R.id.rgWeeklyDaily, 28);
        sViewsWithIds.put(R.id.rbWeekly, 29);
        sViewsWithIds.put(R.id.ebDaily, 30);
        sViewsWithIds.put(R.id.tvUnit, 31);
        sViewsWithIds.put(R.id.tvWeek, 32);
        sViewsWithIds.put(R.id.ivPrevious, 33);
        sViewsWithIds.put(R.id.chart2, 34);
        sViewsWithIds.put(R.id.chart, 35);
        sViewsWithIds.put(R.id.lytWeekDays, 36);
        sViewsWithIds.put(R.id.ivNext, 37);
        sViewsWithIds.put(R.id.recyclerView, 38);
        sViewsWithIds.put(R.id.lytTimingsPopup, 39);
        sViewsWithIds.put(R.id.ivCloseTimingPopup, 40);
        sViewsWithIds.put(R.id.label_end_date, 41);
        sViewsWithIds.put(R.id.tvBGLTime, 42);
        sViewsWithIds.put(R.id.recyclerViewTagsPopup, 43);
        sViewsWithIds.put(R.id.btnLogPopup, 44);
    }
    /**
     * Root view from slot 0, kept so its tag can be cleared during construction.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 1 TextView, the only view this class writes to.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * mapBindings walks the view tree once. Every index the private constructor casts must match
     * the one set in sViewsWithIds; for example, btnLog is put at 23 and read back from
     * bindings[23].
     */
    public FragmentBglBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentBglBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[44]
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[35]
            , (com.github.mikephil.charting.charts.LineChart) bindings[34]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.ProgressBar) bindings[7]
            , (com.draverio.android.views.HowItWorks) bindings[9]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (com.draverio.android.views.ThanksView) bindings[27]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.draverio.android.views.weeklyCalendar.WeekCalendar) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that located this view during mapBindings, leaving the tag free once
        // binding is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root finds this instance
        // rather than building a new one.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with 0x4
        // and scheduling the first executeBindings, which fills the unit text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes take the same lock that executeBindings uses, so a flag set here cannot be lost
        // between that method's read and its clear.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; once executeBindings has zeroed the mask, this
            // returns false until invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 goes to setMore and 32 to setSync. The cast throws ClassCastException for a
        // non-Boolean, while null passes through. Any other id changes nothing and returns false.
        if (23 == variableId) {
            setMore((Boolean) variable);
        }
        else if (32 == variableId) {
            setSync((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable Boolean More) {
        // Only stores the value; no dirty bit is set and no rebind is requested, and no view here
        // reads mMore.
        this.mMore = More;
    }
    @Override
    public void setSync(@Nullable Boolean Sync) {
        this.mSync = Sync;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered and no change can mark bindings
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, and the view work runs outside it. A flag
        // set by another thread in the meantime survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bit 0x4 marks the unit label for rebinding
        if ((dirtyFlags & 0x4L) != 0) {
            // AppState.getBGLUnit() is read fresh on each pass, so a changed unit shows only after
            // another invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, com.draverio.android.app.AppState.getBGLUnit());
        }
    }
    /**
     * The all-ones start value is replaced by 0x4 in the constructor, before any binding pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
