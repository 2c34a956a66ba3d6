/*
 * Implements the invitation binding by finding its views once, at construction, and then tracking
 * whether a rebind is pending in a single dirty-flag word. The public constructor maps the root
 * hierarchy into an array indexed by the numbers in sViewsWithIds. The private constructor casts
 * each slot to its view type, and invalidateAll then marks the binding dirty and asks for a
 * rebind. The layout binds no expressions, so executeBindings only clears the flag.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentInvitationBindingImpl extends FragmentInvitationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvTitleCoach, 2);
        sViewsWithIds.put(R.id.lytCode, 3);
        sViewsWithIds.put(R.id.et1, 4);
        sViewsWithIds.put(R.id.et2, 5);
        sViewsWithIds.put(R.id.et3, 6);
        sViewsWithIds.put(R.id.et4, 7);
        sViewsWithIds.put(R.id.tvError, 8);
        sViewsWithIds.put(R.id.btnVerify, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 10 covers slot 0 plus the nine ids above; the view with id
        // btnVerify, for example, lands in bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag first, then setRootTag stores this binding on the root so that a
        // later lookup from that view finds it.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the run only marks the binding clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
