/*
 * Maps the being-active layout. A static table assigns 36 view ids to slots 1 to 36, and
 * mapBindings fills a 37-slot array from the inflated tree. The private constructor casts each
 * slot into the matching superclass parameter and keeps slot 0 as the root RelativeLayout. There
 * are no variables and no observed fields. After construction the only state is a dirty-flag word,
 * set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings under the
 * binding's lock.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

public class FragmentBeingActiveBindingImpl extends FragmentBeingActiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of this table, not the superclass field order. The
        // constructor must index each slot by the id stored there, for example weekView at slot 5
        // and chart at slot 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytCalendar, 1);
        sViewsWithIds.put(R.id.rgTrackOrLog, 2);
        sViewsWithIds.put(R.id.rbTrack, 3);
        sViewsWithIds.put(R.id.rbLogs, 4);
        sViewsWithIds.put(R.id.weekView, 5);
        sViewsWithIds.put(R.id.lytLogs, 6);
        sViewsWithIds.put(R.id.howItWorks, 7);
        sViewsWithIds.put(R.id.thanksView, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.tvHeading, 10);
        sViewsWithIds.put(R.id.lytProgress, 11);
        sViewsWithIds.put(R.id.tvSteps, 12);
        sViewsWithIds.put(R.id.tvTotalSteps, 13);
        sViewsWithIds.put(R.id.stepsChart2, 14);
        sViewsWithIds.put(R.id.cvSteps, 15);
        sViewsWithIds.put(R.id.lytEtSteps, 16);
        sViewsWithIds.put(R.id.etSteps, 17);
        sViewsWithIds.put(R.id.lytPreferredDevice, 18);
        sViewsWithIds.put(R.id.ivPreferredDevice, 19);
        sViewsWithIds.put(R.id.tvConnectWithMyDevice, 20);
        sViewsWithIds.put(R.id.cvManuals, 21);
        sViewsWithIds.put(R.id.cvManualSteps, 22);
        sViewsWithIds.put(R.id.ivSubmitSS, 23);
        sViewsWithIds.put(R.id.tvPreviousSubmissions, 24);
        sViewsWithIds.put(R.id.recyclerView, 25);
        sViewsWithIds.put(R.id.cvNewReading, 26);
        sViewsWithIds.put(R.id.tvNewReadingTitle, 27);
        sViewsWithIds.put(R.id.etNewReading, 28);
        sViewsWithIds.put(R.id.tvAddMinutes, 29);
        sViewsWithIds.put(R.id.lytTrack, 30);
        sViewsWithIds.put(R.id.tvUnit, 31);
        sViewsWithIds.put(R.id.tvWeek, 32);
        sViewsWithIds.put(R.id.ivPrevious, 33);
        sViewsWithIds.put(R.id.chart, 34);
        sViewsWithIds.put(R.id.lytWeekDays, 35);
        sViewsWithIds.put(R.id.ivNext, 36);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBeingActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the 36 mapped ids plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentBeingActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so slots are read out of
        // sequence. For example, chart takes slot 34, cvManualSteps slot 22, and rbLogs (slot 4)
        // comes before rbTrack (slot 3). A slot moved to another position fails its cast or fills
        // the wrong field.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[34]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.draverio.android.views.HowItWorks) bindings[7]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.Button) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RadioGroup) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[14]
            , (com.draverio.android.views.ThanksView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.draverio.android.views.weeklyCalendar.WeekCalendar) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran right after the super call, so this replaces all ones with
        // 0x1L and schedules a rebind.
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
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every id without storing anything, because this binding has no
            // variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; no view is written during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
