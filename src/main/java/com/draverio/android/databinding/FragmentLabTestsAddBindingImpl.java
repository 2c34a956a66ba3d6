/*
 * Implements the lab-test-add binding. It finds its nine views once, routes variable ids to the
 * more and sync setters, and tracks pending work in a dirty-flag word. Construction maps the root
 * hierarchy into a ten-slot array, hands the typed views to the parent, tags the root with this
 * binding and marks it dirty. The layout evaluates no expressions, so executeBindings only clears
 * the flags.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentLabTestsAddBindingImpl extends FragmentLabTestsAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot index; slot 0 is kept for the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilLabTest, 1);
        sViewsWithIds.put(R.id.etLabTest, 2);
        sViewsWithIds.put(R.id.tilLabTestDate, 3);
        sViewsWithIds.put(R.id.etLabTestDate, 4);
        sViewsWithIds.put(R.id.tilUploadfile, 5);
        sViewsWithIds.put(R.id.etUploadFile, 6);
        sViewsWithIds.put(R.id.tilLabTestDescription, 7);
        sViewsWithIds.put(R.id.etLabTestDescription, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public FragmentLabTestsAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root and the nine ids; tilUploadfile, for example, maps to 5, so
        // bindings[5] is cast to TextInputLayout and passed as the last view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLabTestsAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero mask marks a rebind as pending; requestRebind then schedules
                // executeBindings.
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
        // Starts true and is set to false only when the id matches neither variable, so a caller
        // can tell an unknown id from a handled one.
        boolean variableSet = true;
        // 23 and 32 are the generated binding ids of the "more" and "sync" variables
        if (23 == variableId) {
            // The cast throws ClassCastException when the value is not a Boolean; null passes
            // through and clears the variable.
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

    public void setMore(@Nullable java.lang.Boolean More) {
        // Stores the value only, and getMore returns it unchanged.
        this.mMore = More;
    }
    public void setSync(@Nullable java.lang.Boolean Sync) {
        // Stores the value only, and getSync returns it unchanged.
        this.mSync = Sync;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
