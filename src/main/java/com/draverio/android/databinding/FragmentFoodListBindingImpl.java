/*
 * Turns the fragment_food_list hierarchy into a slot array, hands the views to the parent
 * constructor by slot, and on each rebind applies two things: loading-driven visibility and
 * right-to-left mirroring of one image. State is shared through mDirtyFlags, read and written
 * inside synchronized(this). invalidateAll and setLoading set bits and request a rebind;
 * executeBindings takes a snapshot of the bits, clears them and updates the views from it.
 * setFoodList only stores its list and sets no bit, so this class applies nothing from it to the
 * views.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.features.food.model.FoodBundle;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.views.HowItWorks;
import com.draverio.android.views.ThanksView;
import com.draverio.android.views.weeklyCalendar.WeekCalendar;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The constructor calls invalidateAll, so an instance has a rebind pending as soon as it is built.
 */
public class FragmentFoodListBindingImpl extends FragmentFoodListBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 5 are absent here;
     * mapBindings fills them from views carrying binding tags, and the constructor later clears
     * those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytCalendar, 6);
        sViewsWithIds.put(R.id.rgTrackOrLog, 7);
        sViewsWithIds.put(R.id.rbTrack, 8);
        sViewsWithIds.put(R.id.rbLogs, 9);
        sViewsWithIds.put(R.id.lytDay, 10);
        sViewsWithIds.put(R.id.ivPreviousDay, 11);
        sViewsWithIds.put(R.id.ivNextDay, 12);
        sViewsWithIds.put(R.id.tvDay, 13);
        sViewsWithIds.put(R.id.weekView, 14);
        sViewsWithIds.put(R.id.howItWorks, 15);
        sViewsWithIds.put(R.id.thanksView, 16);
        sViewsWithIds.put(R.id.lytTrack, 17);
        sViewsWithIds.put(R.id.cvCaloriesSummary, 18);
        sViewsWithIds.put(R.id.lytUserWithPlanSummary, 19);
        sViewsWithIds.put(R.id.tvCaloriesGoal, 20);
        sViewsWithIds.put(R.id.tvCaloriesLogged, 21);
        sViewsWithIds.put(R.id.tvCaloriesRemaining, 22);
        sViewsWithIds.put(R.id.tvCaloriesGoalNew, 23);
        sViewsWithIds.put(R.id.caloriesBar, 24);
        sViewsWithIds.put(R.id.btnCaloriesShowMore, 25);
        sViewsWithIds.put(R.id.tvNotUpdated, 26);
        sViewsWithIds.put(R.id.ivQuestion, 27);
        sViewsWithIds.put(R.id.lytUserWithoutPlanTodo, 28);
        sViewsWithIds.put(R.id.btnGetYourPlan2, 29);
        sViewsWithIds.put(R.id.ivHidden, 30);
        sViewsWithIds.put(R.id.ivCamera, 31);
        sViewsWithIds.put(R.id.actions, 32);
        sViewsWithIds.put(R.id.btnAddPhotoFromCamera, 33);
        sViewsWithIds.put(R.id.btnAddPhotoFromGallery, 34);
        sViewsWithIds.put(R.id.recyclerViewTrack, 35);
        sViewsWithIds.put(R.id.recyclerView, 36);
        sViewsWithIds.put(R.id.lytMessage, 37);
        sViewsWithIds.put(R.id.ivHCP, 38);
        sViewsWithIds.put(R.id.tvMessage, 39);
        sViewsWithIds.put(R.id.lytLogs, 40);
        sViewsWithIds.put(R.id.ivCloseCalories, 41);
        sViewsWithIds.put(R.id.tvCalories, 42);
        sViewsWithIds.put(R.id.tvTotalCalories, 43);
        sViewsWithIds.put(R.id.chart, 44);
        sViewsWithIds.put(R.id.lytPortions, 45);
        sViewsWithIds.put(R.id.lytGetMyPlan, 46);
        sViewsWithIds.put(R.id.btnGetYourPlan, 47);
        sViewsWithIds.put(R.id.tvHelp, 48);
        sViewsWithIds.put(R.id.lytLogOptions, 49);
        sViewsWithIds.put(R.id.tvLogByPortions, 50);
        sViewsWithIds.put(R.id.tvLogByPhoto, 51);
    }
    /**
     * Root RelativeLayout, slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 3; scaleX is set to -1 for right-to-left locales.
     */
    @NonNull
    private final ImageView mboundView3;
    /**
     * Slot 4; hidden together with the portion lists while loading.
     */
    @NonNull
    private final TextView mboundView4;

    /**
     * 52 is the array size. The highest slot in use is 51, so slots 0 to 51 fit; any new slot
     * above 51 would need a larger count.
     */
    public FragmentFoodListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentFoodListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable object is ever tracked, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[32]
            , (Button) bindings[33]
            , (Button) bindings[34]
            , (Button) bindings[25]
            , (Button) bindings[47]
            , (Button) bindings[29]
            , (TextRoundCornerProgressBar) bindings[24]
            , (CircularProgressIndicator) bindings[44]
            , (ProgressBar) bindings[1]
            , (CardView) bindings[18]
            , (HowItWorks) bindings[15]
            , (ImageView) bindings[31]
            , (ImageView) bindings[41]
            , (SimpleDraweeView) bindings[38]
            , (ImageView) bindings[30]
            , (ImageView) bindings[12]
            , (ImageView) bindings[11]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[49]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[45]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[28]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[8]
            , (RecyclerView) bindings[36]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[35]
            , (RadioGroup) bindings[7]
            , (ThanksView) bindings[16]
            , (TextView) bindings[42]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[13]
            , (TextView) bindings[48]
            , (TextView) bindings[51]
            , (TextView) bindings[50]
            , (TextView) bindings[39]
            , (TextView) bindings[26]
            , (TextView) bindings[43]
            , (WeekCalendar) bindings[14]
            );
        // Clears the lookup tags left on views found by tag, so their tags are free for other use
        // once binding is set up.
        this.circularProgressBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerViewPortions.setTag(null);
        this.recyclerViewPortions2.setTag(null);
        // Records this binding on the root view so a later bind or lookup on that view can find
        // it.
        setRootTag(root);
        // Schedules the first binding pass with the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (17 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setFoodList((java.util.List<FoodBundle>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the dirty bit is set, so a pass triggered by requestRebind reads
     * the new value.
     */
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Only assigns the list: no dirty bit, no property notification and no rebind request.
     */
    public void setFoodList(@Nullable java.util.List<FoodBundle> FoodList) {
        this.mFoodList = FoodList;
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
        java.lang.Boolean loadingValue = mLoading;
        int contentVisibility = 0;
        int progressVisibility;

        // The mask 0x5 covers the loading bit 0x1 and the full-refresh bit 0x4. After
        // setLoading(true) the flags are 0x1, and 0x1 & 0x5 = 1, so isLoading is true. That gives
        // progressVisibility VISIBLE and contentVisibility GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so a null loading value shows the content and hides
            // the progress bar.
            boolean isLoading = ViewDataBinding.safeUnbox(loadingValue);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isLoading ? 0x40L : 0x20L;
            }
            boolean notLoading = !isLoading;
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= notLoading ? 0x10L : 0x8L;
            }
            if (!notLoading) {
                contentVisibility = View.GONE;
            }
        } else {
            // This value is never applied, since the visibility block below is skipped when no 0x5
            // bit is set.
            progressVisibility = 0;
        }
        // The locale is checked only on a full refresh, so a change of direction after binding is
        // not mirrored until invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0) {
            dirtyFlags |= LocaleManager.isRTL() ? 0x100L : 0x80L;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.circularProgressBar.setVisibility(progressVisibility);
            this.mboundView4.setVisibility(contentVisibility);
            this.recyclerViewPortions.setVisibility(contentVisibility);
            this.recyclerViewPortions2.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // setScaleX exists from API level 11, hence the SDK check before mirroring.
            if(getBuildSdkInt() >= 11) {
                // mirror the image for right-to-left locales
                this.mboundView3.setScaleX(LocaleManager.isRTL() ? -1 : 1);
            }
        }
    }
    // 0x1: loading changed, 0x4: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
