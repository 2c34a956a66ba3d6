/*
 * Pushes one LoggableReading into the portion-log row. The setter stores the reading and sets bit
 * 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the mask under the lock, then
 * writes the name, current-value and max-value texts. Three text views are coloured by comparing
 * the numeric value with the max: equal gives the primary colour, above gives red, below gives
 * black. Bits above 0x2 exist only in the local copy of the mask within one executeBindings call,
 * where they record which colour branch each view takes.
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

import com.draverio.android.R;
import com.draverio.android.model.LoggableReading;

public class ItemPortionLogBindingImpl extends ItemPortionLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 to 7 are looked up by id here; the root and the four bound text views use
        // slots 0 to 4, so the array size of 8 covers indices 0 to 7.
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.ibRemove, 6);
        sViewsWithIds.put(R.id.ibAdd, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ItemPortionLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPortionLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the parent: slot 7 is ibAdd, 6 is ibRemove, 5 is iv and 1 is
        // tvPortionName. Slots 2 to 4 stay private because only executeBindings touches them.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPortionName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own still passes the 0x3 tests in executeBindings, so a full rebind
                // recomputes every text and colour even if no reading was ever set.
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
        // 20 is the variable id also passed to notifyPropertyChanged below. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (20 == variableId) {
            // A null variable is accepted, but an object of another type throws ClassCastException
            // at this cast.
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
        // Observers of this binding are told about the change now; the views catch up on the next
        // rebind.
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
            // Reading and clearing the mask under one lock means a setter call made during this
            // pass sets new bits and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoggableReading loggableReading = mLoggableReading;
        Double loggableReadingValue = null;
        double safeUnboxLoggableReadingValue = 0.0;
        int loggableReadingMaxValue = 0;
        String loggableReadingCurrentValue = null;
        String loggableReadingName = null;
        String valueOfLoggableReadingMaxValue = null;
        boolean valueEqualsMaxValue = false;
        boolean valueAboveMaxValue = false;
        int overMaxColorMboundView2 = 0;
        int overMaxColorMboundView3 = 0;
        int overMaxColorMboundView4 = 0;
        int colorMboundView2 = 0;
        int colorMboundView3 = 0;
        int colorMboundView4 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null reading every value keeps its default: the texts are null, the value
                // is 0.0 and the max is 0. Value then equals max, so all three views get the
                // primary colour.
                if (loggableReading != null) {
                    loggableReadingValue = loggableReading.getValue();
                    loggableReadingMaxValue = loggableReading.getMaxValue();
                    loggableReadingCurrentValue = loggableReading.getCurrentValue();
                    loggableReadingName = loggableReading.getName();
                }

                // safeUnbox turns a null Double into 0.0 instead of throwing.
                safeUnboxLoggableReadingValue = ViewDataBinding.safeUnbox(loggableReadingValue);
                valueOfLoggableReadingMaxValue = String.valueOf(loggableReadingMaxValue);
                // The int max is widened to double before the comparison, so value 3.0 with max 3
                // counts as equal, but 2.999 with max 3 does not.
                valueEqualsMaxValue = (safeUnboxLoggableReadingValue == loggableReadingMaxValue);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8/0x80/0x200: primary colour; 0x4/0x40/0x100: red or black colour still to be chosen
                if(valueEqualsMaxValue) {
                        // Bit pairs per view: 0x4/0x8 for mboundView2, 0x40/0x80 for mboundView3,
                        // 0x100/0x200 for mboundView4.
                        dirtyFlags |= 0x288L;
                }
                else {
                        dirtyFlags |= 0x144L;
                }
            }
        }
        // This block is reached only when value and max differ. For example, value 4.5 with max 4
        // is above the max and picks red, while value 1.0 with max 4 picks black.
        if ((dirtyFlags & 0x144L) != 0) {
                valueAboveMaxValue = (safeUnboxLoggableReadingValue > loggableReadingMaxValue);
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= valueAboveMaxValue ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= valueAboveMaxValue ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= valueAboveMaxValue ? 0x2000L : 0x1000L;
            }

            if ((dirtyFlags & 0x100L) != 0) {
                // Each colour is resolved from the resources through its own view.
                overMaxColorMboundView4 = valueAboveMaxValue ? getColorFromResource(mboundView4, R.color.red) : getColorFromResource(mboundView4, R.color.black);
            }
            if ((dirtyFlags & 0x40L) != 0) {
                overMaxColorMboundView3 = valueAboveMaxValue ? getColorFromResource(mboundView3, R.color.red) : getColorFromResource(mboundView3, R.color.black);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                overMaxColorMboundView2 = valueAboveMaxValue ? getColorFromResource(mboundView2, R.color.red) : getColorFromResource(mboundView2, R.color.black);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The equality test must come first, because on that path the over-max colours are
                // never computed and stay 0.
                colorMboundView2 = valueEqualsMaxValue ? getColorFromResource(mboundView2, R.color.colorPrimary) : overMaxColorMboundView2;
                colorMboundView3 = valueEqualsMaxValue ? getColorFromResource(mboundView3, R.color.colorPrimary) : overMaxColorMboundView3;
                colorMboundView4 = valueEqualsMaxValue ? getColorFromResource(mboundView4, R.color.colorPrimary) : overMaxColorMboundView4;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView3 only gets a colour and never text, so this binding leaves its text
            // unchanged.
            TextViewBindingAdapter.setText(this.mboundView2, loggableReadingCurrentValue);
            this.mboundView2.setTextColor(colorMboundView2);
            this.mboundView3.setTextColor(colorMboundView3);
            TextViewBindingAdapter.setText(this.mboundView4, valueOfLoggableReadingMaxValue);
            this.mboundView4.setTextColor(colorMboundView4);
            TextViewBindingAdapter.setText(this.tvPortionName, loggableReadingName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loggableReading
        flag 1 (0x2L): null
    flag mapping end*/
}
