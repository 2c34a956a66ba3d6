/*
 * Wires the fragment_chat_window layout to its binding and drives three view properties from
 * state. lytProgress is shown while loadingFirstTime is true, the TextView in slot 1 is shown
 * while sendingNote is true, and btnSend is mirrored horizontally in right-to-left locales. Each
 * setter stores its value, sets one dirty bit, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * bit, or the invalidate-all bit, is set. Slots 1 to 3 are found by their binding tags and slots 4
 * to 23 through the id table, making 24 slots with the root at 0.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;
import com.draverio.android.utils.LocaleManager;

public class FragmentChatWindowBindingImpl extends FragmentChatWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views reached by id, starting at slot 4. Slots 0 to 3 hold the root and the three
     * views this class sets properties on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.lytTitleHeader, 6);
        sViewsWithIds.put(R.id.tvInitials, 7);
        sViewsWithIds.put(R.id.ivProfile, 8);
        sViewsWithIds.put(R.id.tvRecipient, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.circularProgressBar, 12);
        sViewsWithIds.put(R.id.bottomView, 13);
        sViewsWithIds.put(R.id.lytBlocked, 14);
        sViewsWithIds.put(R.id.tvDocOffline, 15);
        sViewsWithIds.put(R.id.lytSendText, 16);
        sViewsWithIds.put(R.id.tvOffline, 17);
        sViewsWithIds.put(R.id.etMessage, 18);
        sViewsWithIds.put(R.id.lytRecording, 19);
        sViewsWithIds.put(R.id.tvRecording, 20);
        sViewsWithIds.put(R.id.lytSend, 21);
        sViewsWithIds.put(R.id.btnGallery, 22);
        sViewsWithIds.put(R.id.ivRecord, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentChatWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root, the three tagged views and the 20 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentChatWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot into the superclass's alphabetical argument order. For example, btnSend
        // comes from slot 3 and lytProgress from slot 2, and neither slot is in the id table.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags of the bound views now that mapBindings has read them; setRootTag then
        // stores this binding on the root.
        this.btnSend.setTag(null);
        this.lytProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass so that the visibilities and mirroring are applied even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit (0x4), which executeBindings treats as covering
                // both variables and the locale check.
                mDirtyFlags = 0x4L;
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
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false, and a non-Boolean value throws ClassCastException in the cast.
        if (18 == variableId) {
            setLoadingFirstTime((Boolean) variable);
        }
        else if (31 == variableId) {
            setSendingNote((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingFirstTime(@Nullable Boolean LoadingFirstTime) {
        // The field is written before its bit is set, so a rebind that picks up the bit reads the
        // new value.
        this.mLoadingFirstTime = LoadingFirstTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 18, the id that setVariable routes to this setter,
        // and then asks for a rebind to apply the visibility.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSendingNote(@Nullable Boolean SendingNote) {
        this.mSendingNote = SendingNote;
        synchronized(this) {
            // Bit 0x2 marks sendingNote as dirty; the notification uses 31, which setVariable maps
            // to this setter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no rebind ever starts from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean sendingNoteUnboxed = false;
        int sendingNoteVmboundView1VisibilityVISIBLEVmboundView1VisibilityGONE = 0;
        java.lang.Boolean sendingNote = null;
        boolean localeIsRTLBooleanTrue = false;
        boolean loadingFirstTimeCastVlytProgressVisibilityGONEVlytProgressVisibilityVISIBLE = false;
        int lytProgressVisibility = 0;
        java.lang.Boolean loadingFirstTime = null;

        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setter that runs during this
            // pass therefore sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means loadingFirstTime (0x1) or invalidate-all (0x4). safeUnbox turns null into
        // false, so null hides lytProgress. For example, after setLoadingFirstTime(true) the flags
        // are 0x1: this block yields VISIBLE, and the sendingNote and locale blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // read loadingFirstTime
            loadingFirstTime = mLoadingFirstTime;


            // read ViewDataBinding.safeUnbox(loadingFirstTime)
            loadingFirstTimeCastVlytProgressVisibilityGONEVlytProgressVisibilityVISIBLE = ViewDataBinding.safeUnbox(loadingFirstTime);
            if((dirtyFlags & 0x5L) != 0) {
                if(loadingFirstTimeCastVlytProgressVisibilityGONEVlytProgressVisibilityVISIBLE) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read ViewDataBinding.safeUnbox(loadingFirstTime) ? View.VISIBLE : View.GONE
            lytProgressVisibility = ((loadingFirstTimeCastVlytProgressVisibilityGONEVlytProgressVisibilityVISIBLE) ? (View.VISIBLE) : (View.GONE));
        }
        // The locale is read only on invalidate-all, so a locale change shows only after
        // invalidateAll or after a new binding is made.
        if ((dirtyFlags & 0x4L) != 0) {
            // read LocaleManager.isRTL()
            localeIsRTLBooleanTrue = LocaleManager.isRTL();
            if((dirtyFlags & 0x4L) != 0) {
                if(localeIsRTLBooleanTrue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x6 means sendingNote (0x2) or invalidate-all. A null or false value gives GONE for
        // mboundView1; for example, setSendingNote(null) hides the text.
        if ((dirtyFlags & 0x6L) != 0) {
            // read sendingNote
            sendingNote = mSendingNote;


            // read ViewDataBinding.safeUnbox(sendingNote)
            sendingNoteUnboxed = ViewDataBinding.safeUnbox(sendingNote);
            if((dirtyFlags & 0x6L) != 0) {
                if(sendingNoteUnboxed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read ViewDataBinding.safeUnbox(sendingNote) ? View.VISIBLE : View.GONE
            sendingNoteVmboundView1VisibilityVISIBLEVmboundView1VisibilityGONE = ((sendingNoteUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        // A scale of -1 flips the button around its pivot and 1 restores it. The SDK check guards
        // setScaleX, which is available from API 11.
        if ((dirtyFlags & 0x4L) != 0) {
            // mirror the send button for right-to-left locales
            if(getBuildSdkInt() >= 11) {

                this.btnSend.setScaleX(((localeIsRTLBooleanTrue) ? (-1) : (1)));
            }
        }
        // A view is touched only when its own bit or invalidate-all was set, so a sendingNote
        // change leaves lytProgress alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.lytProgress.setVisibility(lytProgressVisibility);
        }
        // This runs for the same mask as the sendingNote block above, so the visibility is always
        // freshly computed when it is applied.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(sendingNoteVmboundView1VisibilityVISIBLEVmboundView1VisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingFirstTime
        flag 1 (0x2L): sendingNote
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): LocaleManager.isRTL() is false
        flag 4 (0x10L): LocaleManager.isRTL() is true
        flag 5 (0x20L): sendingNote is false
        flag 6 (0x40L): sendingNote is true
        flag 7 (0x80L): loadingFirstTime is false
        flag 8 (0x100L): loadingFirstTime is true
    flag mapping end*/
}
