/*
 * Shows a Doctor in a selectable list row: the name, initials and type go into three text views,
 * and a check image is visible only while the doctor is selected. setDoctor stores the doctor and
 * sets bit 0x1 of mDirtyFlags under the lock, and invalidateAll sets bit 0x2. The scheduled
 * executeBindings takes and clears the flags, reads the doctor and writes all four views. The iv
 * image is located but not bound in this code.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemDoctorBindingImpl extends ItemDoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv has an ID but no expression, so it takes fixed slot 5. Slots 0–4 come from the
        // binding tags.
        sViewsWithIds.put(R.id.iv, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds 6 slots, numbered 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the superclass in this order: iv 5, ivSelected 4, tvDescription 3,
        // tvInitials 1, tvTitle 2.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivSelected.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvInitials.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This queues the first pass. Before any doctor is set, that pass hides ivSelected and
        // leaves the texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 10 is the doctor variable's ID, matching notifyPropertyChanged(10). Any other ID returns
        // false.
        if (10 == variableId) {
            setDoctor((com.draverio.android.features.referral.model.Doctor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoctor(@Nullable com.draverio.android.features.referral.model.Doctor Doctor) {
        // The field is assigned before the dirty bit, so a pass triggered by this bit reads the
        // new doctor.
        this.mDoctor = Doctor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one lock keeps a set call made during the pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draverio.android.features.referral.model.Doctor doctor = mDoctor;
        java.lang.String doctorDescription = null;
        boolean doctorIsSelected = false;
        java.lang.String doctorName = null;
        int ivSelectedViewVISIBLEViewGONE = 0;
        boolean doctorNotSelected = false;
        java.lang.String doctorDoctorInitials = null;

        // Either bit, 0x1 or 0x2, recomputes all four view values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null doctor leaves isSelected false, so the check image is GONE and every text
                // is null.
                if (doctor != null) {
                    // read doctor.isSelected
                    doctorIsSelected = doctor.isSelected();
                    // read doctor.name
                    doctorName = doctor.getName();
                    // read doctor.initials
                    doctorDoctorInitials = doctor.getInitials();
                    // read doctor.type
                    doctorDescription = doctor.getType();
                }


                // read !doctor.isSelected
                doctorNotSelected = !doctorIsSelected;
            // Bits 0x4 and 0x8 record which side of the selection test was taken, following the
            // flag mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(doctorNotSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read !doctor.isSelected? View.GONE : View.VISIBLE
            ivSelectedViewVISIBLEViewGONE = doctorNotSelected ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility and the three texts are written together, so one pass always leaves the
            // row consistent with a single doctor snapshot.
            this.ivSelected.setVisibility(ivSelectedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, doctorDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInitials, doctorDoctorInitials);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, doctorName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doctor
        flag 1 (0x2L): null
        flag 2 (0x4L): !doctor.isSelected? View.GONE : View.VISIBLE
        flag 3 (0x8L): !doctor.isSelected? View.GONE : View.VISIBLE
    flag mapping end*/
}
