/*
 * Concrete binding for the action-list fragment layout. A static table assigns each referenced
 * view id a slot, and mapBindings fills an array of those views from the root. The private
 * constructor passes them to the abstract parent and keeps slot 0 as the root RelativeLayout. A
 * single dirty-flag field tracks pending work. invalidateAll marks it and asks for a rebind, and
 * executeBindings clears it, because the layout binds no expressions.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.draverio.android.R;

public class FragmentActionListBindingImpl extends FragmentActionListBinding {

    /**
     * No included layouts are referenced, so the include table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Index 0 is left for the root, so
        // the nine ids take slots 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytPersonalizingPlan, 1);
        sViewsWithIds.put(R.id.tvPersonalizingYourPlan, 2);
        sViewsWithIds.put(R.id.circular_progress, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.lytPlan, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentActionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: one root slot plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentActionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed for changes. Each array index matches
        // the slot put into sViewsWithIds for that view.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (CircularProgressIndicator) bindings[3]
            , (ImageView) bindings[4]
            , (CardView) bindings[6]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        // Slot 0 always holds the root view that mapBindings processed.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping so the tag is not left on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty right after construction so that a first binding pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables. The field's initial
                // all-ones value is replaced here during construction.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so the flag update and the rebind request are not one atomic
        // step.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to watch, so every change is reported as not
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bits; no view properties are set, since nothing in the layout
            // is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
