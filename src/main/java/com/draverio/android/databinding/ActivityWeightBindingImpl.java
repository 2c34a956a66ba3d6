/*
 * Binds the weight screen: a RelativeLayout root with about forty captured views, two included
 * layouts, and two variables, data and targetWeight. Construction maps the tree into a 41-slot
 * array and hands the id'd views and both include bindings to the parent constructor. It then
 * registers the includes as contained bindings and calls invalidateAll. Setters store a value, set
 * a dirty bit and request a rebind. executeBindings reads the bits, writes targetWeight into the
 * TextView at slot 1 when required, and then runs the toolbar and weight-log child bindings.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ActivityWeightBindingImpl extends ActivityWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table has one entry per binding slot, 41 in all. Slots not named here hold
        // ordinary views.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The layout_toolbar include sits directly under the root (slot 0), and its binding lands
        // in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // The item_weight_log include is a child of the LinearLayout in slot 2. Its binding lands
        // in slot 4 and is exposed as layoutNewWeight.
        sIncludes.setIncludes(2, 
            new String[] {"item_weight_log"},
            new int[] {4},
            new int[] {R.layout.item_weight_log});
        // Views that have ids but no bound expression take slots 5 to 40. Slots 1 and 2 are filled
        // through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.normalView, 5);
        sViewsWithIds.put(R.id.rgTrackOrLog, 6);
        sViewsWithIds.put(R.id.rbTrack, 7);
        sViewsWithIds.put(R.id.rbLogs, 8);
        sViewsWithIds.put(R.id.lytLogs, 9);
        sViewsWithIds.put(R.id.howItWorks, 10);
        sViewsWithIds.put(R.id.thanksView, 11);
        sViewsWithIds.put(R.id.meter, 12);
        sViewsWithIds.put(R.id.tvWeightScaleValue, 13);
        sViewsWithIds.put(R.id.lbtWightIn, 14);
        sViewsWithIds.put(R.id.etWeight, 15);
        sViewsWithIds.put(R.id.tilOthers, 16);
        sViewsWithIds.put(R.id.etOthers, 17);
        sViewsWithIds.put(R.id.btnAddWeight, 18);
        sViewsWithIds.put(R.id.lytTrack, 19);
        sViewsWithIds.put(R.id.rgWeeklyMonthly, 20);
        sViewsWithIds.put(R.id.rbWeekly, 21);
        sViewsWithIds.put(R.id.rbMonthly, 22);
        sViewsWithIds.put(R.id.lytCalendar, 23);
        sViewsWithIds.put(R.id.ivPrevious, 24);
        sViewsWithIds.put(R.id.tvWeek, 25);
        sViewsWithIds.put(R.id.tvMonthName, 26);
        sViewsWithIds.put(R.id.ivNext, 27);
        sViewsWithIds.put(R.id.tvUnit, 28);
        sViewsWithIds.put(R.id.chart, 29);
        sViewsWithIds.put(R.id.recyclerView, 30);
        sViewsWithIds.put(R.id.lytWeightPopup, 31);
        sViewsWithIds.put(R.id.ivCloseWeightPopup, 32);
        sViewsWithIds.put(R.id.connectionState, 33);
        sViewsWithIds.put(R.id.deviceAddress, 34);
        sViewsWithIds.put(R.id.dataValue, 35);
        sViewsWithIds.put(R.id.tvTrackyData, 36);
        sViewsWithIds.put(R.id.btnConfirmWeight, 37);
        sViewsWithIds.put(R.id.thanksViewFull, 38);
        sViewsWithIds.put(R.id.fragment_container, 39);
        sViewsWithIds.put(R.id.blockView, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two includes, observed as local field 0 (toolbar) and 1
        // (layoutNewWeight), matching onFieldChange. Arguments follow the parent constructor's
        // parameter order, not slot order, so each cast must match the type expected at its
        // position.
        super(bindingComponent, root, 2
            , (com.draverio.android.views.BlockView) bindings[40]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[37]
            , (com.github.mikephil.charting.charts.LineChart) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[39]
            , (com.draverio.android.views.HowItWorks) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (com.draverio.android.databinding.ItemWeightLogBinding) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[31]
            , (com.app.infideap.stylishwidget.view.AMeter) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[20]
            , (com.draverio.android.views.ThanksView) bindings[11]
            , (com.draverio.android.views.ThanksView) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.draverio.android.databinding.LayoutToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[13]
            );
        // Registering each include as contained makes a rebind the child requests run through this
        // binding.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.layoutNewWeight);
        // Slots 1 and 2 are views carrying expressions or includes, so they are kept here rather
        // than passed to the parent. Each one's layout tag is cleared once it is captured.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Because executeBindings tests 0x18, this bit alone
                // is enough to make the next pass rewrite the targetWeight text.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so a full refresh also rebinds the toolbar and
        // weight-log layouts.
        toolbar.invalidateAll();
        layoutNewWeight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings runs both
        // of them.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutNewWeight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 33 are this layout's ids for data and targetWeight, and the setters pass the same
        // ids to notifyPropertyChanged. Any other id changes nothing and returns false.
        if (7 == variableId) {
            // A non-null value that is not a WeightLoggingResponse throws ClassCastException here.
            // Null passes the cast.
            setData((com.draverio.android.features.weight.model.WeightLoggingResponse) variable);
        }
        else if (33 == variableId) {
            setTargetWeight((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.draverio.android.features.weight.model.WeightLoggingResponse Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is outside the 0x18 mask tested in executeBindings. Setting data therefore
            // schedules a pass but changes no view owned directly by this binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTargetWeight(@Nullable java.lang.String TargetWeight) {
        // Example: setTargetWeight("70.5") sets bit 0x8. Since 0x8 & 0x18 is nonzero, the next
        // executeBindings puts "70.5" into mboundView1.
        this.mTargetWeight = TargetWeight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets both includes observe lifecycle-aware data under the same
        // owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutNewWeight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the local field count of 2. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.draverio.android.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutNewWeight((com.draverio.android.databinding.ItemWeightLogBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.draverio.android.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the toolbar dirty. Any other property id reported by the child
            // returns false and sets no bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutNewWeight(com.draverio.android.databinding.ItemWeightLogBinding LayoutNewWeight, int fieldId) {
        switch (fieldId) {
            // Same rule as the toolbar: only fieldId 0 sets bit 0x2 for layoutNewWeight.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // targetWeight is read once into a local, so the whole pass uses a single value even if
        // the setter runs meanwhile.
        java.lang.String targetWeight = mTargetWeight;
        // 0x18 combines the targetWeight bit (0x8) and the full-refresh bit (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, targetWeight);
        }
        // The includes are run on every pass regardless of this binding's bits, after this
        // binding's own view.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutNewWeight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): layoutNewWeight
        flag 2 (0x4L): data
        flag 3 (0x8L): targetWeight
        flag 4 (0x10L): null
    flag mapping end*/
}
