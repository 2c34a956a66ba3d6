/*
 * Shows a Country's name and dialing code in the two text views of a country-code row. setCountry
 * stores the country and sets bit 0x1 of mDirtyFlags under the lock, and invalidateAll sets bit
 * 0x2. The scheduled executeBindings takes and clears the flags; when either bit is set, it reads
 * both strings and writes them to the views. A null country leaves both texts null, and the flag
 * image views receive nothing here.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class ItemCountryCodeBindingImpl extends ItemCountryCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cvFlag and flag have IDs but no expressions, so they take fixed slots 3 and 4. Slots 0–2
        // come from the binding tags.
        sViewsWithIds.put(R.id.cvFlag, 3);
        sViewsWithIds.put(R.id.flag, 4);
    }

    public ItemCountryCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds 5 slots, numbered 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCountryCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root RelativeLayout is slot 0 and becomes parent. countryName is slot 1 and
        // countryCode is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.countryCode.setTag(null);
        this.countryName.setTag(null);
        this.parent.setTag(null);
        setRootTag(root);
        // This queues the first pass, which writes the null defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2L alone is enough, because executeBindings tests the mask 0x3L.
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
        // 6 is the country variable's ID, matching notifyPropertyChanged(6). Other IDs report
        // false.
        if (6 == variableId) {
            setCountry((com.draverio.android.features.auth.model.Country) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable com.draverio.android.features.auth.model.Country Country) {
        this.mCountry = Country;
        synchronized(this) {
            // Only the flag update is locked. The field is assigned first, so a pass triggered by
            // this bit reads the new country.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Copying and clearing in one lock means a set call made during the pass queues
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draverio.android.features.auth.model.Country Country = mCountry;
        java.lang.String CountryCountryCode = null;
        java.lang.String CountryCountry = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Country.getCountry supplies the name shown in countryName, and getCountryCode
                // supplies the code shown in countryCode.
                if (Country != null) {
                    // read Country.country
                    CountryCountry = Country.getCountry();
                    // read Country.countryCode
                    CountryCountryCode = Country.getCountryCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText writes only when the text has changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCode, CountryCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryName, CountryCountry);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Country
        flag 1 (0x2L): null
    flag mapping end*/
}
