/*
 * Fills the details layout from a Conversation, writing its full name, its role text and its
 * initials to three TextViews. Two dirty bits share one word guarded by synchronized(this):
 * setConversation sets 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings read the
 * conversation and set all three texts. When the conversation is null, the three strings stay
 * null, and Role.getRoleFor still runs on the role. setVariable routes id 5 to setConversation,
 * and notifyPropertyChanged uses the same id.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.data.Role;

public class FragmentHcpDetailsBindingImpl extends FragmentHcpDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three views without a bound expression are listed. Slots 1 to 3 hold the
        // TextViews that executeBindings writes, and mapBindings fills those slots from binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.photoGallery, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentHcpDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, tvInitials at 1, the name and role TextViews at 2 and 3, and
        // the mapped views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHcpDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags on bound views are cleared once the views are in the array. setRootTag then records
        // this binding on the root.
        this.tvInitials.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the null bit. The 0x3 mask in executeBindings still catches it, so
                // every text is refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (5 == variableId) {
            setConversation((com.draverio.android.features.chat.model.Conversation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConversation(@Nullable com.draverio.android.features.chat.model.Conversation Conversation) {
        // The field is written before the flag is raised, so the rebind requested below reads the
        // new value.
        this.mConversation = Conversation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 5 are notified before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxRoleConversation = null;
        java.lang.String conversationRole = null;
        java.lang.String conversationInitials = null;
        java.lang.String conversationGetFullName = null;
        // The field is read once into a local, so the three getters and Role.getRoleFor all use
        // the same object.
        com.draverio.android.features.chat.model.Conversation conversation = mConversation;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setConversation alone dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero,
        // so the values are read. With 0, nothing is read or set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null conversation skips the getters, so all three strings stay null.
                if (conversation != null) {
                    // read conversation.getFullName()
                    conversationGetFullName = conversation.getFullName();
                    // read conversation.getRole()
                    conversationRole = conversation.getRole();
                    // read conversation.getInitials()
                    conversationInitials = conversation.getInitials();
                }


                // read Role.getRoleFor(conversation.getRole())
                androidxDatabindingViewDataBindingSafeUnboxRoleConversation = Role.getRoleFor(conversationRole);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The full name goes to slot 2, the role text from getRoleFor to slot 3, and the
            // initials to tvInitials.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, conversationGetFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxRoleConversation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInitials, conversationInitials);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation
        flag 1 (0x2L): null
    flag mapping end*/
}
