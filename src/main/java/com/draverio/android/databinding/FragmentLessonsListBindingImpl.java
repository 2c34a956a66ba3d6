/*
 * Binds the lessons list screen's layout to typed view references, and holds no data variables and
 * sets no view values. The public constructor walks the inflated tree once through mapBindings.
 * The private constructor casts each view it found into its superclass field. After that, the
 * dirty-flag methods only record whether a rebind is still pending.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentLessonsListBindingImpl extends FragmentLessonsListBinding {

    /**
     * This layout includes no other layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids fill slots 1 through 25 and the array needs 26 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt, 1);
        sViewsWithIds.put(R.id.upgrade, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.lytPartialView, 4);
        sViewsWithIds.put(R.id.lytGetPlan, 5);
        sViewsWithIds.put(R.id.intro, 6);
        sViewsWithIds.put(R.id.btnStartSurvey, 7);
        sViewsWithIds.put(R.id.btnSkip, 8);
        sViewsWithIds.put(R.id.survey, 9);
        sViewsWithIds.put(R.id.surveyType, 10);
        sViewsWithIds.put(R.id.currentPage, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.currentQuestion, 13);
        sViewsWithIds.put(R.id.lytQuestions, 14);
        sViewsWithIds.put(R.id.btnNextQuestion, 15);
        sViewsWithIds.put(R.id.lytPersonalizingPlan, 16);
        sViewsWithIds.put(R.id.tvPersonalizingYourPlan, 17);
        sViewsWithIds.put(R.id.circular_progress, 18);
        sViewsWithIds.put(R.id.lytInEligible, 19);
        sViewsWithIds.put(R.id.lytGainAccess, 20);
        sViewsWithIds.put(R.id.lytBlurBG, 21);
        sViewsWithIds.put(R.id.cvGainAccess, 22);
        sViewsWithIds.put(R.id.btnSubscribe, 23);
        sViewsWithIds.put(R.id.tvEnterCode, 24);
        sViewsWithIds.put(R.id.blockView, 25);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentLessonsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the views under root and returns an Object array of 26 slots, indexed
        // by the table above, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentLessonsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: blockView from slot 25
        // comes first and the last argument is slot 2. Using a wrong index here would throw
        // ClassCastException or give a field the wrong view.
        super(bindingComponent, root, 0
            , (com.draverio.android.views.BlockView) bindings[25]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[23]
            , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared so that setRootTag can store this binding on it, and a
        // later lookup from the root view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, so this returns true from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No value is written to any view; the pass only clears the flags so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
