/*
 * Concrete binding for the weekly plan layout: it finds the root and 25 views by id and passes
 * them to the base class. The layout has no variables, no included layouts and no observed fields,
 * so the binding cycle tracks a single dirty bit. invalidateAll sets that bit and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

public class ActivityWeeklyPlanBindingImpl extends ActivityWeeklyPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Each id gets its own slot, 1 to 25, and slot 0 is the root; the constructor casts
        // exactly these slots, so changing a slot number here also requires changing the matching
        // cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.lytTitle, 2);
        sViewsWithIds.put(R.id.lytTitleWithHeader, 3);
        sViewsWithIds.put(R.id.ivHeader, 4);
        sViewsWithIds.put(R.id.tvTitleWithImage, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.lytWithDiabetesView, 7);
        sViewsWithIds.put(R.id.tvLessonTitle, 8);
        sViewsWithIds.put(R.id.tvDescription, 9);
        sViewsWithIds.put(R.id.lytGetMyPlan, 10);
        sViewsWithIds.put(R.id.btnGetYourPlan, 11);
        sViewsWithIds.put(R.id.lytTargets, 12);
        sViewsWithIds.put(R.id.tvNoOfMeals, 13);
        sViewsWithIds.put(R.id.lytActivityMinutes, 14);
        sViewsWithIds.put(R.id.tvNoOfActivityMinutes, 15);
        sViewsWithIds.put(R.id.lytBGLReadings, 16);
        sViewsWithIds.put(R.id.tvNoOfBGLReadings, 17);
        sViewsWithIds.put(R.id.tvNoOfWeightLogs, 18);
        sViewsWithIds.put(R.id.lytBPReadings, 19);
        sViewsWithIds.put(R.id.tvNoOfBPReadings, 20);
        sViewsWithIds.put(R.id.btnContinue, 21);
        sViewsWithIds.put(R.id.lytWithoutDiabetesView, 22);
        sViewsWithIds.put(R.id.currentQuestion, 23);
        sViewsWithIds.put(R.id.lytQuestions, 24);
        sViewsWithIds.put(R.id.btnNext, 25);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ActivityWeeklyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count: the root plus the 25 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityWeeklyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the casts follow the base constructor's parameter order, not
        // slot order, so btnContinue comes first and is read from slot 21.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root layout's tag once the reference is held.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so that a later lookup on the root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing else to track; any nonzero value
                // means a rebind is pending.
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
        // The layout has no variable ids, yet every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notice marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; there are no expressions to evaluate and no views to update.
            mDirtyFlags = 0;
        }
    }
}
