/*
 * Concrete binding for the list layout that only locates its twenty views. No expressions are
 * bound, so executeBindings just clears the dirty flags. The id table puts each of the nineteen
 * named views in a slot, the private constructor casts those slots to the parent's fields, and
 * mboundView0 keeps the root RelativeLayout. invalidateAll and hasPendingBindings share one flag
 * word guarded by synchronized(this), and that word matters only for reporting pending work.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentHcpListBindingImpl extends FragmentHcpListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every slot from 1 to 19 is listed here. Only slot 0, the root, is missing, and
        // mapBindings fills it from the root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.getMealPlanView, 1);
        sViewsWithIds.put(R.id.lytGainAccess, 2);
        sViewsWithIds.put(R.id.tvEnterCode, 3);
        sViewsWithIds.put(R.id.btnSubscribe, 4);
        sViewsWithIds.put(R.id.lytNewChat, 5);
        sViewsWithIds.put(R.id.lytNoChannels, 6);
        sViewsWithIds.put(R.id.lblActive, 7);
        sViewsWithIds.put(R.id.channelListView, 8);
        sViewsWithIds.put(R.id.lblArchived, 9);
        sViewsWithIds.put(R.id.archivedChannelListView, 10);
        sViewsWithIds.put(R.id.tvShowOldChat, 11);
        sViewsWithIds.put(R.id.lytOldChat, 12);
        sViewsWithIds.put(R.id.tvActive, 13);
        sViewsWithIds.put(R.id.lytNoCoach, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.tvArchived, 16);
        sViewsWithIds.put(R.id.recyclerView2, 17);
        sViewsWithIds.put(R.id.tvShowNewChat, 18);
        sViewsWithIds.put(R.id.blockView, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHcpListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indexes 0 through 19. The array is complete before the casting
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHcpListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the parent's parameter order. For example, slot 10 goes to
        // archivedChannelListView and slot 8 to channelListView. Both are ChannelListView, so
        // swapping them would fail neither at compile time nor at run time.
        super(bindingComponent, root, 0
            , (io.getstream.chat.android.ui.channel.list.ChannelListView) bindings[10]
            , (com.draverio.android.views.BlockView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (io.getstream.chat.android.ui.channel.list.ChannelListView) bindings[8]
            , (com.draverio.android.views.GetMealPlanView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves exactly one bit set, whatever was set before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, whichever bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed field count passed to the parent is 0, so no field change ever asks for a
        // rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the entire bind step. Afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
