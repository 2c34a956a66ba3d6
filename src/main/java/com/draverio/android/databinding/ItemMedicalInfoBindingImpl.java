/*
 * Binds one medical-info row. It finds the root LinearLayout, the label and value TextViews and a
 * separator view in the inflated layout, then copies the label and value of the bound MedicalInfo
 * into the two TextViews. setInfo and setVariable set a dirty bit and ask for a rebind.
 * executeBindings later takes the bits, clears them under the lock and writes the text. Every read
 * and write of the bits holds this object's monitor, so a setter and a binding pass can run on
 * different threads.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemMedicalInfoBindingImpl extends ItemMedicalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: slot 1 is the label, 2 the
        // value and 3 the separator, while slot 0 is always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLabel, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
        sViewsWithIds.put(R.id.separator, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMedicalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size, covering slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMedicalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered, which is why onFieldChange below can always return
        // false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings used to find the root, before setRootTag links
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. executeBindings tests mask 0x3, so this bit alone
                // makes the next pass write both texts even if no info was ever set.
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
        // Id 15 is the id that setInfo reports through notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (15 == variableId) {
            setInfo((com.draverio.android.features.medicalInfo.model.MedicalInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.draverio.android.features.medicalInfo.model.MedicalInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps a pending refresh bit: flags of 0x2 become 0x3, and a single pass handles
            // both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Taking a copy and zeroing under the lock means a setter that runs during the rest of
            // this pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoGetLabel = null;
        java.lang.String infoGetValue = null;
        com.draverio.android.features.medicalInfo.model.MedicalInfo info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null info both strings stay null, and null is still written to both views
                // because the mask check below passes.
                if (info != null) {
                    // read info.getLabel()
                    infoGetLabel = info.getLabel();
                    // read info.getValue()
                    infoGetValue = info.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, infoGetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, infoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
