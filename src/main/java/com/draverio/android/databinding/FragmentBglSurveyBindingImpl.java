/*
 * Concrete binding for fragment_bgl_survey. Its constructor has ViewDataBinding map the root view
 * into a 23-slot array by the ids in sViewsWithIds and hands the slots to the base constructor as
 * typed fields. No view here takes a bound value, so the bitmask only records that a pass was
 * requested: invalidateAll sets bit 0x4 and requests a rebind, and executeBindings just clears the
 * mask. The more and sync variables are stored when set and otherwise unused.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentBglSurveyBindingImpl extends FragmentBglSurveyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 through 22 are keyed by view id. Slot 0, the root, is read from the array without an
     * id entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytCalendar, 1);
        sViewsWithIds.put(R.id.weekView, 2);
        sViewsWithIds.put(R.id.lytGetPlan, 3);
        sViewsWithIds.put(R.id.intro, 4);
        sViewsWithIds.put(R.id.btnStartSurvey, 5);
        sViewsWithIds.put(R.id.btnSkip, 6);
        sViewsWithIds.put(R.id.survey, 7);
        sViewsWithIds.put(R.id.surveyType, 8);
        sViewsWithIds.put(R.id.currentPage, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.currentQuestion, 11);
        sViewsWithIds.put(R.id.lytQuestions, 12);
        sViewsWithIds.put(R.id.btnNextQuestion, 13);
        sViewsWithIds.put(R.id.lytPersonalizingPlan, 14);
        sViewsWithIds.put(R.id.tvPersonalizingYourPlan, 15);
        sViewsWithIds.put(R.id.circular_progress, 16);
        sViewsWithIds.put(R.id.lytInEligible, 17);
        sViewsWithIds.put(R.id.btnGotIneligible, 18);
        sViewsWithIds.put(R.id.lytPlan, 19);
        sViewsWithIds.put(R.id.tvPlanTitle, 20);
        sViewsWithIds.put(R.id.lytTimings, 21);
        sViewsWithIds.put(R.id.btnGotIt, 22);
    }
    /**
     * Root from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBglSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the largest slot index, 22, plus one. Adding a view with an id means adding a put
        // here, raising this count and passing the new slot to the matching constructor parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentBglSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, so onFieldChange is never reached with real work.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (com.draverio.android.views.weeklyCalendar.WeekCalendar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that located the root during mapBindings.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones start value with 0x4 and schedules one pass, which only clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock executeBindings takes, so the set and the clear
                // never interleave.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; after executeBindings zeroes the mask, this reports
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 23 goes to setMore and 32 to setSync; a non-Boolean value throws ClassCastException
        // on the cast, and any other id returns false.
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
        // Stores only; sets no dirty bit, requests no rebind, and no view in this layout reads it.
        this.mMore = More;
    }
    @Override
    public void setSync(@Nullable Boolean Sync) {
        this.mSync = Sync;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the mask under the lock and touches no view, since nothing here has a bound
        // expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at first, replaced by 0x4 in the constructor before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
