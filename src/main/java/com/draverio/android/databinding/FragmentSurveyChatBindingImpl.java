/*
 * Connects the chat survey screen's inflated views to FragmentSurveyChatBinding and manages the
 * nested binding of the included weight layout. Construction fills 14 slots, with the included
 * binding in slot 2, passes them to the base class, links the nested binding and schedules a pass.
 * Invalidation, pending checks, the lifecycle owner and each pass are forwarded to the nested
 * binding. The more and sync values are stored but written to no view.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentSurveyChatBindingImpl extends FragmentSurveyChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots: the root at 0, surveyCompleted at 1 holding the
        // layout_chat_survey_weight include, the included binding at 2, then 11 id-mapped views at
        // 3 through 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_survey_weight"},
            new int[] {2},
            new int[] {R.layout.layout_chat_survey_weight});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.survey, 5);
        sViewsWithIds.put(R.id.tvMessage, 6);
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.btnStartSurvey, 8);
        sViewsWithIds.put(R.id.footer, 9);
        sViewsWithIds.put(R.id.staticBottom, 10);
        sViewsWithIds.put(R.id.loader, 11);
        sViewsWithIds.put(R.id.btnNext, 12);
        sViewsWithIds.put(R.id.btnGoBack, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSurveyChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must match the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSurveyChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, lytWeight, which onFieldChange receives as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[11]
            , (com.draverio.android.databinding.LayoutChatSurveyWeightBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Links lytWeight to this binding so its rebind requests are passed up through this one.
        setContainedBinding(this.lytWeight);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the public surveyCompleted container, so its tag is cleared through that field
        // rather than through a private one.
        this.surveyCompleted.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x8, apart from the 0x1 bit used for lytWeight changes; any nonzero
                // word keeps hasPendingBindings true.
                mDirtyFlags = 0x8L;
        }
        // Also marks the nested binding dirty so a full invalidation reaches the weight layout.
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
        // The nested binding may be pending while this one's flags are 0, so it is checked too.
        if (lytWeight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 23 and 32 are accepted; any other id returns false, and a value that is not a
        // Boolean fails the cast.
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

    /**
     * Stores the value only; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setMore(@Nullable Boolean More) {
        this.mMore = More;
    }
    @Override
    public void setSync(@Nullable Boolean Sync) {
        this.mSync = Sync;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // lytWeight is the only observed field, at id 0; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLytWeight((com.draverio.android.databinding.LayoutChatSurveyWeightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytWeight(LayoutChatSurveyWeightBinding LytWeight, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 under the shared lock and reports the change as handled.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included layout follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        lytWeight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags before running the nested pass; no view of this layout
            // is written.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work within this pass.
        executeBindingsOn(lytWeight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
