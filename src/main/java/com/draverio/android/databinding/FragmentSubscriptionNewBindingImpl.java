/*
 * Gives typed access to the 33 id-bearing views and the root RelativeLayout of the subscription
 * screen, but binds no data into them. The public constructor maps the inflated view tree into a
 * 34-slot array. The private constructor hands those slots to the base class in its fixed
 * parameter order, then tags the root and schedules a first pass. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word under the instance lock. There
 * are no variables or observed fields, so a pass only clears that word.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentSubscriptionNewBindingImpl extends FragmentSubscriptionNewBinding {

    /**
     * This layout includes no other layout file, so mapBindings receives null here and creates no
     * nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. The root takes slot 0 and is not
     * listed, so these 33 entries plus the root fill exactly the 34 slots requested below. Adding
     * a view needs a new unique slot here, a larger count in the public constructor and a matching
     * argument in the super call.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytDiscountedPackages, 1);
        sViewsWithIds.put(R.id.tvTitle2, 2);
        sViewsWithIds.put(R.id.tvDescription2, 3);
        sViewsWithIds.put(R.id.lytPackages2, 4);
        sViewsWithIds.put(R.id.btnSubscribeMonthly, 5);
        sViewsWithIds.put(R.id.btnSubscribeYearly, 6);
        sViewsWithIds.put(R.id.lytRestore2, 7);
        sViewsWithIds.put(R.id.tvAlreadySubscribed2, 8);
        sViewsWithIds.put(R.id.tvRestore2, 9);
        sViewsWithIds.put(R.id.lytHelp2, 10);
        sViewsWithIds.put(R.id.tvContactUsByPhone2, 11);
        sViewsWithIds.put(R.id.tvContactUsByWhatsapp2, 12);
        sViewsWithIds.put(R.id.termsAndConditions2, 13);
        sViewsWithIds.put(R.id.lytNormalPackages, 14);
        sViewsWithIds.put(R.id.tvTitle, 15);
        sViewsWithIds.put(R.id.tvPromoText, 16);
        sViewsWithIds.put(R.id.lytOnHold, 17);
        sViewsWithIds.put(R.id.ivError, 18);
        sViewsWithIds.put(R.id.tvOnHoldTitle, 19);
        sViewsWithIds.put(R.id.tvOnHold, 20);
        sViewsWithIds.put(R.id.lytPackages, 21);
        sViewsWithIds.put(R.id.recyclerView, 22);
        sViewsWithIds.put(R.id.tvSaleInfo, 23);
        sViewsWithIds.put(R.id.btnSubscribe, 24);
        sViewsWithIds.put(R.id.btnUpdate, 25);
        sViewsWithIds.put(R.id.tvDetails, 26);
        sViewsWithIds.put(R.id.lytRestore, 27);
        sViewsWithIds.put(R.id.tvAlreadySubscribed, 28);
        sViewsWithIds.put(R.id.tvRestore, 29);
        sViewsWithIds.put(R.id.lytHelp, 30);
        sViewsWithIds.put(R.id.tvContactUsByPhone, 31);
        sViewsWithIds.put(R.id.tvContactUsByWhatsapp, 32);
        sViewsWithIds.put(R.id.termsAndConditions, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks root's view tree and puts each view whose id appears in sViewsWithIds into
     * its slot, producing the array the private constructor consumes.
     */
    public FragmentSubscriptionNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 observed local fields, then passes slots in the base constructor's parameter
        // order. Each slot and cast must agree with the table above; for example slot 24 must be
        // the btnSubscribe Button, or the cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout root; it is kept in a private field because it is not among the
        // views handed to the base constructor.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The mapping step is finished with the root's tag, so the tag is cleared here.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Comes last so the first pass is scheduled only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones starting value with a single bit; any nonzero value means a pass
        // is pending. The lock keeps this write from interleaving with executeBindings resetting
        // the word.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later binding pass rather than running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; nonzero means invalidateAll ran
        // since the last pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The base was given 0 observed fields, so there is never a change to react to and the result
     * is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is no variable to assign, so the value is dropped; variableSet stays true, so callers
     * get true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flags to 0, which makes hasPendingBindings return false again; no
        // view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
