/*
 * Binds one food-tracking row. setFoodTrack stores a FoodTracking and marks dirty bit 0x1, while
 * invalidateAll marks bit 0x2, and both request a rebind. executeBindings then takes and clears
 * the dirty bits under the object lock. It reads the item's title and FoodPost and turns them into
 * text and visibility on the row's views. Bit 0x2 alone drives the arrow mirroring for
 * right-to-left locales, so that step runs on a full invalidation but not on a plain item change.
 * Bits above 0x3 are set only on a local copy and steer which reads happen within one pass.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draverio.android.R;
import com.draverio.android.features.food.model.FoodPost;
import com.draverio.android.features.food.model.FoodTracking;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ItemTrackFoodBindingImpl extends ItemTrackFoodBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id; the other slots are
     * filled from layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        // Slots 9 to 11 are the last of the 12 slots passed to mapBindings, so indices 0 through
        // 11 are all in range.
        sViewsWithIds.put(R.id.ivPlus, 9);
        sViewsWithIds.put(R.id.ivThumbnail, 10);
        sViewsWithIds.put(R.id.lytMealDetails, 11);
    }
    /**
     * Root card, kept only so its tag can be cleared.
     */
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final ImageView mboundView8;

    public ItemTrackFoodBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Collects the 12 bound views into an array whose indices match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    private ItemTrackFoodBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base class takes the views it exposes publicly, passed in its own parameter order
        // rather than by slot number; 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (SimpleDraweeView) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        // Each setTag(null) clears the tag the view carried for mapping once the view has been
        // stored.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAddFood.setTag(null);
        this.tvCommentsAvailable.setTag(null);
        this.tvFood.setTag(null);
        this.tvFoodDescription.setTag(null);
        // Links the root back to this binding before the first rebind is requested.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view even if no
        // FoodTracking is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; bit 0x2 already satisfies every 0x3 check in
            // executeBindings and also enables the RTL step.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, item-driven or full, means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is the only variable this binding accepts; any other id returns false so the
        // caller can tell it was ignored.
        if (13 == variableId) {
            setFoodTrack((FoodTracking) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFoodTrack(@Nullable FoodTracking FoodTrack) {
        // The field is written outside the lock; only the dirty bit is guarded, and
        // executeBindings reads mFoodTrack after taking the bits.
        this.mFoodTrack = FoodTrack;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 13 that setVariable accepts, then schedules the
        // rebind that will consume bit 0x1.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setFoodTrack arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String foodTrackTitle = null;
        FoodTracking foodTrack = mFoodTrack;
        String foodPostDescription = null;
        boolean foodPostDescriptionEmpty = false;
        String foodPostPostType = null;
        int foodPostDescriptionEmptyViewGONEViewVISIBLE = 0;
        boolean foodPostNotNull = false;
        boolean foodPostNull = false;
        int foodPostNullViewGONEViewVISIBLE = 0;
        int foodPostNullViewVISIBLEViewGONE = 0;
        List<FoodPost.Comments> foodPostComments = null;
        boolean foodPostCommentsNotNull = false;
        boolean foodPostCommentsNotEmpty = false;
        int foodPostCommentsViewVISIBLEViewGONE = 0;
        FoodPost foodPost = null;

        // Either item or full invalidation recomputes all item-driven values; with a null
        // FoodTracking every text stays null and foodPost stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (foodTrack != null) {
                // read foodTrack.title
                foodTrackTitle = foodTrack.getTitle();
                // read foodTrack.foodPost
                foodPost = foodTrack.getFoodPost();
            }


            if (foodPost != null) {
                // read foodTrack.foodPost.description
                foodPostDescription = foodPost.getDescription();
                // read foodTrack.foodPost.postType
                foodPostPostType = foodPost.getPostType();
            }


            // read foodTrack.foodPost != null
            foodPostNotNull = (foodPost) != (null);
            // read foodTrack.foodPost == null
            foodPostNull = (foodPost) == (null);
            // Bit 0x8 records that a FoodPost exists and gates the comments read further down; 0x4
            // records the opposite.
            if ((dirtyFlags & 0x3L) != 0) {
                if (foodPostNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (foodPostNull) {
                    dirtyFlags |= 0xa000L;
                } else {
                    dirtyFlags |= 0x5000L;
                }
            }


            // read StringUtil.isNullOrEmpty(foodTrack.foodPost.description)
            foodPostDescriptionEmpty = StringUtil.isNullOrEmpty(foodPostDescription);
            // read foodTrack.foodPost == null ? View.VISIBLE : View.GONE
            foodPostNullViewVISIBLEViewGONE = ((foodPostNull) ? (View.VISIBLE) : (View.GONE));
            // read foodTrack.foodPost == null ? View.GONE : View.VISIBLE
            foodPostNullViewGONEViewVISIBLE = ((foodPostNull) ? (View.GONE) : (View.VISIBLE));
            // The description view is hidden (GONE) whenever StringUtil.isNullOrEmpty reports
            // true, which includes the case of no FoodPost.
            if ((dirtyFlags & 0x3L) != 0) {
                if (foodPostDescriptionEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read StringUtil.isNullOrEmpty(foodTrack.foodPost.description) ? View.GONE : View.VISIBLE
            foodPostDescriptionEmptyViewGONEViewVISIBLE = ((foodPostDescriptionEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // RTL bits are recorded only on the local copy; the mirroring itself is done at the end
        // under the same 0x2 condition.
        if ((dirtyFlags & 0x2L) != 0) {
            if ((dirtyFlags & 0x2L) != 0) {
                // read LocaleManager.isRTL()
                if (LocaleManager.isRTL()) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Comments are read only when a FoodPost was found, so no getComments call is made on a
        // missing post.
        if ((dirtyFlags & 0x8L) != 0) {


            // read foodTrack.foodPost.comments
            if (foodPost != null) {
                foodPostComments = foodPost.getComments();
            }


            // read foodTrack.foodPost.comments != null
            foodPostCommentsNotNull = (foodPostComments) != (null);
        }
        // Folds "post present" and "comments present" into one flag; outside an item rebind the
        // flag is just false.
        if ((dirtyFlags & 0x3L) != 0) {


            // read foodTrack.foodPost != null ? foodTrack.foodPost.comments != null : false
            foodPostCommentsNotNull = ((foodPostNotNull) ? (foodPostCommentsNotNull) : (false));
            if ((dirtyFlags & 0x3L) != 0) {
                if (foodPostCommentsNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            foodPostCommentsNotNull = false;
        }
        // Bit 0x200 is set only when the comments list was non-null, so the size check below runs
        // only in that case.
        if ((dirtyFlags & 0x200L) != 0) {


            if (foodPost != null) {
                foodPostComments = foodPost.getComments();
            }


            // read foodTrack.foodPost.comments.size() > 0
            foodPostCommentsNotEmpty = foodPostComments != null && foodPostComments.size() > 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // Example: a post with 3 comments sets 0x8 and then 0x200, size 3 > 0 gives VISIBLE;
            // an empty list or no post gives GONE.
            foodPostCommentsNotEmpty = ((foodPostCommentsNotNull) ? (foodPostCommentsNotEmpty) : (false));
            if ((dirtyFlags & 0x3L) != 0) {
                if (foodPostCommentsNotEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            foodPostCommentsViewVISIBLEViewGONE = ((foodPostCommentsNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // All item-driven views are written together; with no FoodPost, mboundView1 shows,
        // mboundView4 hides, and type and description text become null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(foodPostNullViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(foodPostNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvAddFood, foodTrackTitle);
            this.tvCommentsAvailable.setVisibility(foodPostCommentsViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvFood, foodPostPostType);
            this.tvFoodDescription.setVisibility(foodPostDescriptionEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvFoodDescription, foodPostDescription);
        }
        // setScaleX needs API 11, hence the SDK check; a scale of -1 flips the arrow icons
        // horizontally when LocaleManager.isRTL() is true.
        if ((dirtyFlags & 0x2L) != 0 && getBuildSdkInt() >= 11) {
            // mirror the arrows for right-to-left locales
            mboundView3.setScaleX(LocaleManager.isRTL() ? -1 : 1);
            mboundView8.setScaleX(LocaleManager.isRTL() ? -1 : 1);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 right
     * after this initializer runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
