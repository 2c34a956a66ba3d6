/*
 * Shows a LoggableReading in the portion-progress row as text only: the name, the current value
 * with " g" appended, and the max value. The setter sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings copies and clears the mask under the lock, then sets the three texts. The
 * progress bar, the per-label and the buttons are passed to the parent as fields, but nothing in
 * this class writes to them.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.model.LoggableReading;

public class ItemPortionProgressBindingImpl extends ItemPortionProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 4 to 8 and the bound texts take 1 to 3, so the array size of 9
        // covers indices 0 to 8.
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.ibRemove, 5);
        sViewsWithIds.put(R.id.tvLoggedPer, 6);
        sViewsWithIds.put(R.id.ibAdd, 7);
        sViewsWithIds.put(R.id.progressPortion, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemPortionProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemPortionProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: ibAdd is slot 7, ibRemove 5, iv 4,
        // progressPortion 8, tvLoggedPer 6, tvLoggedPortions 2, tvPortionName 1 and
        // tvTotalPortions 3.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[5]
            , (ImageView) bindings[4]
            , (RoundCornerProgressBar) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and on the three views whose text this binding sets.
        this.tvLoggedPortions.setTag(null);
        this.tvPortionName.setTag(null);
        this.tvTotalPortions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 tests below, so a full rebind sets all texts even
                // before a reading is assigned.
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
        // 20 matches the id passed to notifyPropertyChanged in the setter; any other id returns
        // false.
        if (20 == variableId) {
            setLoggableReading((LoggableReading) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoggableReading(@Nullable com.draverio.android.model.LoggableReading LoggableReading) {
        this.mLoggableReading = LoggableReading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask together means a setter call made during this pass
            // schedules a fresh pass instead of being dropped.
            mDirtyFlags = 0;
        }
        LoggableReading loggableReading = mLoggableReading;
        String loggableReadingCurrentValueJavaLangStringGJavaLangString = null;
        String loggableReadingCurrentValue = null;
        String valueOfLoggableReadingMaxValue = null;
        String loggableReadingName = null;
        int intVarloggableReadingMaxValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null reading the current value stays null and the max stays 0, so the row
                // shows "null g" and "0".
                if (loggableReading != null) {
                    loggableReadingCurrentValue = loggableReading.getCurrentValue();
                    loggableReadingName = loggableReading.getName();
                    intVarloggableReadingMaxValue = loggableReading.getMaxValue();
                }

                // String concatenation turns a current value of "150" into "150 g", and a null
                // value into "null g".
                loggableReadingCurrentValueJavaLangStringGJavaLangString = (loggableReadingCurrentValue) + (" g");
                // The int max becomes its decimal text, so 6 shows as "6".
                valueOfLoggableReadingMaxValue = String.valueOf(intVarloggableReadingMaxValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The texts are written only when the reading changed or the whole binding was
            // invalidated.
            TextViewBindingAdapter.setText(this.tvLoggedPortions, loggableReadingCurrentValueJavaLangStringGJavaLangString);
            TextViewBindingAdapter.setText(this.tvPortionName, loggableReadingName);
            TextViewBindingAdapter.setText(this.tvTotalPortions, valueOfLoggableReadingMaxValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loggableReading
        flag 1 (0x2L): null
    flag mapping end*/
}
