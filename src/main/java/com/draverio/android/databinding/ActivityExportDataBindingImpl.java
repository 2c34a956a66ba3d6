/*
 * Fills ActivityExportDataBinding from an inflated activity_export_data tree. A static table
 * assigns each tracked view id an array index, mapBindings walks the tree into a 20-slot array,
 * and the private constructor casts each slot into the matching superclass field. With no
 * variables or observed fields, the only binding state is the dirty flag, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draverio.android.R;

public class ActivityExportDataBindingImpl extends ActivityExportDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each index is the slot mapBindings fills for that id and must agree with the casts in
        // the private constructor. For example, R.id.btnContinue maps to 19, so bindings[19]
        // becomes btnContinue.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.lytFilter, 2);
        sViewsWithIds.put(R.id.title_export_data, 3);
        sViewsWithIds.put(R.id.label_export_format, 4);
        sViewsWithIds.put(R.id.tab_export_format, 5);
        sViewsWithIds.put(R.id.tab_pdf, 6);
        sViewsWithIds.put(R.id.tab_excel, 7);
        sViewsWithIds.put(R.id.label_glucose_unit, 8);
        sViewsWithIds.put(R.id.tab_glucose_unit, 9);
        sViewsWithIds.put(R.id.tab_mg_dl, 10);
        sViewsWithIds.put(R.id.tab_mmol, 11);
        sViewsWithIds.put(R.id.label_start_date, 12);
        sViewsWithIds.put(R.id.text_start_date, 13);
        sViewsWithIds.put(R.id.label_end_date, 14);
        sViewsWithIds.put(R.id.text_end_date, 15);
        sViewsWithIds.put(R.id.label_email, 16);
        sViewsWithIds.put(R.id.tilEmail, 17);
        sViewsWithIds.put(R.id.etEmail, 18);
        sViewsWithIds.put(R.id.btnContinue, 19);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityExportDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 slots are index 0 for the RelativeLayout root and 1 through 19 for the ids above.
        // sIncludes is null, so no nested binding is created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityExportDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of zero local fields is followed by the views in the superclass's alphabetical
        // parameter order, so the indexes jump about. A wrong index here gives a
        // ClassCastException, or puts a view in the wrong field when the types match.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[19]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.tabs.TabItem) bindings[7]
                , (com.google.android.material.tabs.TabLayout) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (com.google.android.material.tabs.TabItem) bindings[10]
                , (com.google.android.material.tabs.TabItem) bindings[11]
                , (com.google.android.material.tabs.TabItem) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so a later lookup
        // on the same root finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, since 0x1 is the only flag this binding has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
