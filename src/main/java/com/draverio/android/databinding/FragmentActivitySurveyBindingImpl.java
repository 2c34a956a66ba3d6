/*
 * Binds the survey fragment's layout. A static table assigns 23 view ids to slots 1 to 23 of an
 * array, and mapBindings fills that array by walking the inflated tree. The private constructor
 * then casts each slot into a field of FragmentActivitySurveyBinding and keeps slot 0 as the root
 * RelativeLayout. The Boolean variables more and sync arrive through setVariable or their setters,
 * which only store them. A dirty-flag word, guarded by the binding's lock, is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which writes
 * nothing to any view.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

public class FragmentActivitySurveyBindingImpl extends FragmentActivitySurveyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number must be unique and below the array size given to mapBindings. Slot 0 is
        // left out because it holds the root view.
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
        sViewsWithIds.put(R.id.tvActivity1, 21);
        sViewsWithIds.put(R.id.tvStepsTarget, 22);
        sViewsWithIds.put(R.id.btnGotIt, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentActivitySurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 mapped ids plus slot 0 for the root. An id added to the table without
        // raising this count would get a slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentActivitySurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the superclass constructor. A slot handed
        // to the wrong position lands in the wrong field or fails its cast at runtime. The leading
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[23]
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
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.draverio.android.views.weeklyCalendar.WeekCalendar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried for mapping. setRootTag then records this binding on the
        // root, so lookups from that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has already set mDirtyFlags to all ones, because
        // initializers run once the super constructor returns. This call replaces that with 0x4L
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // generated variable ids: 23 is "more", 32 is "sync"
        if (23 == variableId) {
            // The cast lets null through, but a non-Boolean value throws ClassCastException
            // instead of returning false.
            setMore((java.lang.Boolean) variable);
        }
        else if (32 == variableId) {
            setSync((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable java.lang.Boolean More) {
        // Only the field changes here. No flag is set and no rebind is requested, and
        // executeBindings never reads the value.
        this.mMore = More;
    }
    @Override
    public void setSync(@Nullable java.lang.Boolean Sync) {
        this.mSync = Sync;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole update. hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
