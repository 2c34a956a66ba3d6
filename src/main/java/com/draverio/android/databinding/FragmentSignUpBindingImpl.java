/*
 * Maps the fragment_sign_up views into FragmentSignUpBinding and keeps one bound property up to
 * date: the text alignment of etPhoneNumber. mapBindings walks the root into a 50-slot array,
 * guided by sViewsWithIds, and the private constructor casts each slot into the superclass
 * constructor. Rebinding follows a dirty-flag cycle: invalidateAll sets bit 0x1 and requests a
 * rebind, hasPendingBindings reports any nonzero flags, and executeBindings takes and clears the
 * flags under the object's lock before it touches the view. The layout has no variables or
 * observable fields, so setVariable and onFieldChange never trigger work.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.utils.LocaleManager;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots start at 2 because slot 0 holds the root RelativeLayout and slot 1 holds
     * etPhoneNumber, and neither has an entry here. Each slot must be unique and below the count
     * of 50 passed to mapBindings; the highest used slot is 49.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.codeNoCode, 3);
        sViewsWithIds.put(R.id.btnWithCode, 4);
        sViewsWithIds.put(R.id.btnWithoutCode, 5);
        sViewsWithIds.put(R.id.lytCode, 6);
        sViewsWithIds.put(R.id.tilReferral, 7);
        sViewsWithIds.put(R.id.etReferral, 8);
        sViewsWithIds.put(R.id.tvErrorReferral, 9);
        sViewsWithIds.put(R.id.lytLoginMethod, 10);
        sViewsWithIds.put(R.id.tvSignUp, 11);
        sViewsWithIds.put(R.id.signUpWithPhone, 12);
        sViewsWithIds.put(R.id.tvPhoneTrial, 13);
        sViewsWithIds.put(R.id.andSeparator, 14);
        sViewsWithIds.put(R.id.socialFB, 15);
        sViewsWithIds.put(R.id.socialG, 16);
        sViewsWithIds.put(R.id.form, 17);
        sViewsWithIds.put(R.id.tvSignUp2, 18);
        sViewsWithIds.put(R.id.tilName, 19);
        sViewsWithIds.put(R.id.etName, 20);
        sViewsWithIds.put(R.id.phoneLayout, 21);
        sViewsWithIds.put(R.id.lytFlag, 22);
        sViewsWithIds.put(R.id.cvFlag, 23);
        sViewsWithIds.put(R.id.flag, 24);
        sViewsWithIds.put(R.id.tilCountryCode, 25);
        sViewsWithIds.put(R.id.etCountryCode, 26);
        sViewsWithIds.put(R.id.tilPhoneNumber, 27);
        sViewsWithIds.put(R.id.tilEmail, 28);
        sViewsWithIds.put(R.id.etEmail, 29);
        sViewsWithIds.put(R.id.tilInvitationCode, 30);
        sViewsWithIds.put(R.id.etInvitationCode, 31);
        sViewsWithIds.put(R.id.tilTrialID, 32);
        sViewsWithIds.put(R.id.etTrialID, 33);
        sViewsWithIds.put(R.id.tilPassword, 34);
        sViewsWithIds.put(R.id.etPassword, 35);
        sViewsWithIds.put(R.id.tilConfirmPassword, 36);
        sViewsWithIds.put(R.id.etConfirmPassword, 37);
        sViewsWithIds.put(R.id.termsLayout, 38);
        sViewsWithIds.put(R.id.chTerms, 39);
        sViewsWithIds.put(R.id.tvTermsCh, 40);
        sViewsWithIds.put(R.id.tvTerms, 41);
        sViewsWithIds.put(R.id.tvTermsError, 42);
        sViewsWithIds.put(R.id.btnHaveInviteCode, 43);
        sViewsWithIds.put(R.id.lytBottom, 44);
        sViewsWithIds.put(R.id.btnSaveCode, 45);
        sViewsWithIds.put(R.id.btnSignUp, 46);
        sViewsWithIds.put(R.id.alreadyRegisteredLayout, 47);
        sViewsWithIds.put(R.id.alreadyRegistered, 48);
        sViewsWithIds.put(R.id.btnSignIn, 49);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings is already true before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the array size needed for slots 0 through 49.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each bindings entry is cast to the parameter type. If the layout changes a view's class,
        // for example turning slot 39 into something other than a CheckBox, a ClassCastException
        // is thrown here during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.Button) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[39]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.RelativeLayout) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            );
        // Clears the tags on the two views that have no sViewsWithIds entry, etPhoneNumber and the
        // root, after mapping.
        this.etPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and queues the first executeBindings, so the alignment is applied
        // without any further call from the owner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed in, because bit 0x1 alone means a full rebind in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted, the value is discarded, and
        // true is returned whatever is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever calls for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and clearing them under the same lock means that a rebind request
        // arriving during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean doIfRTL = false;
        if ((dirtyFlags & 0x1L) != 0) {
                doIfRTL = LocaleManager.isRTL();
            if((dirtyFlags & 0x1L) != 0) {
                if(doIfRTL) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }
        }

        // Only a full invalidation touches the view; if the flags were already zero, this pass
        // changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // setTextAlignment exists only from API 17, so on older platforms the field keeps the
            // alignment set in the layout.
            if (getBuildSdkInt() >= 17) {
                    // both RTL branches resolve to the same alignment
                    LocaleManager.isRTL();

                    // TEXT_ALIGNMENT_GRAVITY makes the text follow the view's gravity.
                    this.etPhoneNumber.setTextAlignment(android.view.View.TEXT_ALIGNMENT_GRAVITY);
            }
        }
    }
}
