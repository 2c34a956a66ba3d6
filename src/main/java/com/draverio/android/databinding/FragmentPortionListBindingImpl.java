/*
 * Drives the portion list screen from one Boolean: while loading is true the progress container is
 * visible and the list is gone, and otherwise the reverse. setLoading, reached directly or through
 * setVariable, stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the flags under the lock and applies both
 * visibilities whenever either bit is set. Only lytProgress and recyclerView are bound; the other
 * views are located by id and handed to the parent.
 */
package com.draverio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentPortionListBindingImpl extends FragmentPortionListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: the root at 0, recyclerView at 1 and lytProgress at 2, then seven
        // id-only views at 3 to 9.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lytCalendar, 3);
        sViewsWithIds.put(R.id.weekView, 4);
        sViewsWithIds.put(R.id.lytHeading, 5);
        sViewsWithIds.put(R.id.thanksView, 6);
        sViewsWithIds.put(R.id.tvHeading, 7);
        sViewsWithIds.put(R.id.circularProgressBar, 8);
        sViewsWithIds.put(R.id.tvHelp, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPortionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPortionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the progress bar from
        // slot 8 comes first and the week view from slot 4 last.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.draverio.android.views.ThanksView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.draverio.android.views.weeklyCalendar.WeekCalendar) bindings[4]
            );
        this.lytProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests the mask 0x3, so a full
                // refresh recomputes visibility exactly as a loading change does.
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
        // Id 17 is the same id setLoading reports through notifyPropertyChanged; a value that is
        // not a Boolean throws ClassCastException there, and any other id returns false.
        switch(variableId) {
            case 17 :
                setLoading((Boolean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        // The bit is set before the notification and the rebind request, so the scheduled pass
        // sees it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared; with mask 0x3 either trigger recomputes both values.
        // For example, true gives progress VISIBLE and list GONE, while false or null gives
        // progress GONE and list VISIBLE.
        java.lang.Boolean loading = mLoading;
        int progressVisibility = 0;
        int listVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
                boolean loadingValue = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                boolean notLoading = !loadingValue;
                progressVisibility = ((loadingValue) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(notLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                listVisibility = ((notLoading) ? (View.VISIBLE) : (View.GONE));
        }
        // show the progress while loading, the list otherwise
        if ((dirtyFlags & 0x3L) != 0) {
            this.lytProgress.setVisibility(progressVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
