/*
 * Connects the survey screen's inflated views to FragmentSurvey2Binding and manages the nested
 * binding of the included weight layout. Construction maps the view tree into 22 slots, with the
 * included binding created in slot 2. It then passes the slots to the base class, links the nested
 * binding to this one and schedules a pass. Invalidation, pending checks, the lifecycle owner and
 * each pass are forwarded to the nested binding, so it rebinds together with this one. The more
 * and sync values are stored but written to no view.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentSurvey2BindingImpl extends FragmentSurvey2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 22 slots: the root at 0, the include's container at 1, the included binding at
        // 2, then 19 id-mapped views at 3 through 21. The call records that the view in slot 1
        // holds the layout_partial_survey_weight include, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"layout_partial_survey_weight"},
            new int[] {2},
            new int[] {R.layout.layout_partial_survey_weight});
        // Slots 0 to 2 are already taken by the root and the include, so id-mapped views start at
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHiName, 3);
        sViewsWithIds.put(R.id.tvHeadingDescription, 4);
        sViewsWithIds.put(R.id.lytGetPlan, 5);
        sViewsWithIds.put(R.id.intro, 6);
        sViewsWithIds.put(R.id.btnStartSurvey, 7);
        sViewsWithIds.put(R.id.btnSkip, 8);
        sViewsWithIds.put(R.id.survey, 9);
        sViewsWithIds.put(R.id.surveyType, 10);
        sViewsWithIds.put(R.id.currentPage, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.currentQuestion, 13);
        sViewsWithIds.put(R.id.scrollViewSurveyQuestions, 14);
        sViewsWithIds.put(R.id.lytQuestions, 15);
        sViewsWithIds.put(R.id.btnNextQuestion, 16);
        sViewsWithIds.put(R.id.lytPersonalizingPlan, 17);
        sViewsWithIds.put(R.id.tvPersonalizingYourPlan, 18);
        sViewsWithIds.put(R.id.circular_progress, 19);
        sViewsWithIds.put(R.id.lytInEligible, 20);
        sViewsWithIds.put(R.id.btnGotIneligible, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSurvey2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count here must equal the IncludedLayouts size above, which is the highest slot plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSurvey2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed local field, lytWeight, which onFieldChange later
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.draverio.android.databinding.LayoutPartialSurveyWeightBinding) bindings[2]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            );
        // Links lytWeight to this binding, so a rebind request raised by the nested binding is
        // passed up through this one.
        setContainedBinding(this.lytWeight);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the LinearLayout wrapping the include. It has no public field, so it is kept
        // here and its tag is cleared like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Comes last so the first pass runs only after every field, including the nested link, is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x8, which is separate from the 0x1 bit that lytWeight changes set.
                // Either nonzero value keeps hasPendingBindings true until executeBindings clears
                // the word.
                mDirtyFlags = 0x8L;
        }
        // Also marks the nested binding dirty, so a full invalidation covers the included weight
        // layout.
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
        // Work may be pending only in the nested binding, for example after lytWeight was
        // invalidated on its own, so it is checked even when this binding's flags are 0.
        if (lytWeight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 23 and 32 are the two variables this layout accepts. Any other id returns false, and
        // a value that is not a Boolean fails the cast.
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
     * Both setters only store the value; they set no dirty bit and request no rebind, so no view
     * changes here.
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
        // lytWeight is the only observed field, at localFieldId 0; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLytWeight((com.draverio.android.databinding.LayoutPartialSurveyWeightBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytWeight(LayoutPartialSurveyWeightBinding LytWeight, int fieldId) {
        // Field id 0 from the nested binding sets bit 0x1 under the shared lock and reports the
        // change as handled; other field ids are ignored.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included layout observes under the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        lytWeight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags first; nothing in this layout itself is written.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work within this pass, so the weight layout is current
        // when executeBindings returns.
        executeBindingsOn(lytWeight);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
