/*
 * Binds the food survey layout, which embeds layout_partial_survey_weight as the child binding
 * lytWeight and carries two Boolean variables, more and sync. The constructor maps 41 slots,
 * passes 39 of them to the base class with the child at slot 2, registers the child and marks
 * everything dirty. The bits of mDirtyFlags record what changed: 0x1 the child, 0x2 more, 0x4 sync
 * and 0x8 a full invalidation. Setters and child changes set bits and ask for a rebind;
 * executeBindings clears them and runs the child. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to lytWeight so parent and child stay in step.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentFoodSurveyBindingImpl extends FragmentFoodSurveyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 41-slot bindings array. setIncludes records that the view in slot 1, the
        // LinearLayout kept as mboundView1, holds one include of layout_partial_survey_weight
        // whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(1, 
            new String[] {"layout_partial_survey_weight"},
            new int[] {2},
            new int[] {R.layout.layout_partial_survey_weight});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 40 are views found by id; slot 0 is the root, slot 1 the include's container
        // and slot 2 the included binding, so none of them appear here.
        sViewsWithIds.put(R.id.lytDay, 3);
        sViewsWithIds.put(R.id.ivPreviousDay, 4);
        sViewsWithIds.put(R.id.tvDay, 5);
        sViewsWithIds.put(R.id.ivNextDay, 6);
        sViewsWithIds.put(R.id.weekView, 7);
        sViewsWithIds.put(R.id.lytGetPlan, 8);
        sViewsWithIds.put(R.id.intro, 9);
        sViewsWithIds.put(R.id.btnStartSurvey, 10);
        sViewsWithIds.put(R.id.btnSkip, 11);
        sViewsWithIds.put(R.id.survey, 12);
        sViewsWithIds.put(R.id.surveyType, 13);
        sViewsWithIds.put(R.id.currentPage, 14);
        sViewsWithIds.put(R.id.progress, 15);
        sViewsWithIds.put(R.id.currentQuestion, 16);
        sViewsWithIds.put(R.id.scrollViewSurveyQuestions, 17);
        sViewsWithIds.put(R.id.lytQuestions, 18);
        sViewsWithIds.put(R.id.btnNextQuestion, 19);
        sViewsWithIds.put(R.id.lytPersonalizingPlan, 20);
        sViewsWithIds.put(R.id.tvPersonalizingYourPlan, 21);
        sViewsWithIds.put(R.id.circular_progress, 22);
        sViewsWithIds.put(R.id.lytPlan, 23);
        sViewsWithIds.put(R.id.lytPlanWeight, 24);
        sViewsWithIds.put(R.id.tvPlanTitleWeight, 25);
        sViewsWithIds.put(R.id.lytGraph, 26);
        sViewsWithIds.put(R.id.chart, 27);
        sViewsWithIds.put(R.id.tvWeightGoal, 28);
        sViewsWithIds.put(R.id.tvUnitWeight, 29);
        sViewsWithIds.put(R.id.tvUnitWeek, 30);
        sViewsWithIds.put(R.id.lytPlanFood, 31);
        sViewsWithIds.put(R.id.tvPlanTitleFood, 32);
        sViewsWithIds.put(R.id.tvCaloriesPerDay, 33);
        sViewsWithIds.put(R.id.tvFood1, 34);
        sViewsWithIds.put(R.id.tvFood2, 35);
        sViewsWithIds.put(R.id.tvFood3, 36);
        sViewsWithIds.put(R.id.recyclerView, 37);
        sViewsWithIds.put(R.id.btnGotIt, 38);
        sViewsWithIds.put(R.id.lytInEligible, 39);
        sViewsWithIds.put(R.id.btnGotIneligible, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentFoodSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: the root, the include container, the included binding and the 38 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentFoodSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for lytWeight, which onFieldChange
        // watches; the 39 casts that follow must stay in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (lecho.lib.hellocharts.view.LineChartView) bindings[27]
            , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[39]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (com.draverio.android.databinding.LayoutPartialSurveyWeightBinding) bindings[2]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (com.draverio.android.views.weeklyCalendar.WeekCalendar) bindings[7]
            );
        // Registers lytWeight as a child binding of this one before any rebind is requested.
        setContainedBinding(this.lytWeight);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This is the container of the include; its tag is cleared like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than OR-ing it, which replaces both the all-ones initial
                // value and any pending 0x2 or 0x4, then invalidates the child so that it is dirty
                // as well.
                mDirtyFlags = 0x8L;
        }
        lytWeight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the child counts as pending here too, so a caller waiting on this binding
        // also waits for lytWeight.
        if (lytWeight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 goes to setMore and id 32 to setSync. Any other id returns false to signal that
        // the variable is not part of this layout. A non-Boolean value for either known id throws
        // ClassCastException at the cast.
        if (23 == variableId) {
            setMore((java.lang.Boolean) variable);
        }
        else if (32 == variableId) {
            setSync((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable java.lang.Boolean More) {
        // Stores the value, null included, sets bit 0x2, notifies listeners of property 23 and
        // requests a rebind.
        this.mMore = More;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSync(@Nullable java.lang.Boolean Sync) {
        // Follows the same sequence as setMore, using bit 0x4 and property 32.
        this.mSync = Sync;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to lytWeight so the child follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lytWeight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is lytWeight, as reserved by the count of 1 in the constructor; other ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLytWeight((com.draverio.android.databinding.LayoutPartialSurveyWeightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytWeight(com.draverio.android.databinding.LayoutPartialSurveyWeightBinding LytWeight, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind; any other field
        // id from the child is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here takes a value from more or sync, so clearing every bit is all this binding
        // does before executeBindingsOn runs lytWeight's own pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(lytWeight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytWeight
        flag 1 (0x2L): more
        flag 2 (0x4L): sync
        flag 3 (0x8L): null
    flag mapping end*/
}
