/*
 * Keeps a home-screen layout of about a hundred views in step with one bindable plan object,
 * setting text and visibility from it. The public constructor asks mapBindings to fill a 104-slot
 * array from the root view, using the static id table for slots 10 to 103 and the layout itself
 * for slots 0 to 9, and hands the slots to the superclass constructor. setPlan and invalidateAll
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits and, if bit 0 or bit 1 was set, recomputes every derived string and
 * visibility from the plan and writes them into the views. hasPendingBindings reports whether any
 * bit is still waiting for that pass.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentHomeboardDaynightBindingImpl extends FragmentHomeboardDaynightBinding  {

    /**
     * Null, so mapBindings treats no part of this layout as an included layout with a binding of
     * its own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its fixed slot in the bindings array; the slots run from 10 to 103
        // without gaps, which is why mapBindings is told to allocate 104 slots. None of the views
        // whose text or visibility executeBindings sets appear in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytPadder, 10);
        sViewsWithIds.put(R.id.circularProgressBar, 11);
        sViewsWithIds.put(R.id.lytNoInternet, 12);
        sViewsWithIds.put(R.id.iv, 13);
        sViewsWithIds.put(R.id.lytSetNewPassword, 14);
        sViewsWithIds.put(R.id.lblSetPassword, 15);
        sViewsWithIds.put(R.id.ibHidePasswordReset, 16);
        sViewsWithIds.put(R.id.tvSetPassword, 17);
        sViewsWithIds.put(R.id.cvWeeklyPlan, 18);
        sViewsWithIds.put(R.id.ivCloseWeeklyPlan, 19);
        sViewsWithIds.put(R.id.lblWeeklyPlan, 20);
        sViewsWithIds.put(R.id.tvWeeklyPlan, 21);
        sViewsWithIds.put(R.id.tvCheckWeeklyActions, 22);
        sViewsWithIds.put(R.id.cvVideoConsultationSmall, 23);
        sViewsWithIds.put(R.id.ivVideoConsultation, 24);
        sViewsWithIds.put(R.id.tvConsultationSmallDesc, 25);
        sViewsWithIds.put(R.id.cvBookConsultation, 26);
        sViewsWithIds.put(R.id.ibHideConsultation, 27);
        sViewsWithIds.put(R.id.tvTitleLabelConsultation, 28);
        sViewsWithIds.put(R.id.ivCoach, 29);
        sViewsWithIds.put(R.id.lytConsultationA, 30);
        sViewsWithIds.put(R.id.tvStrikedCostA, 31);
        sViewsWithIds.put(R.id.tvLabelsConsultation, 32);
        sViewsWithIds.put(R.id.lytConsultationB, 33);
        sViewsWithIds.put(R.id.tvStrikedCostB, 34);
        sViewsWithIds.put(R.id.tvCostB, 35);
        sViewsWithIds.put(R.id.tvOfferValidForB, 36);
        sViewsWithIds.put(R.id.lytConsultationC, 37);
        sViewsWithIds.put(R.id.tvCostC, 38);
        sViewsWithIds.put(R.id.bookConsultation, 39);
        sViewsWithIds.put(R.id.alreadyBookedConsultation, 40);
        sViewsWithIds.put(R.id.tvMoreConsultationInfo, 41);
        sViewsWithIds.put(R.id.cvIntervention, 42);
        sViewsWithIds.put(R.id.ivCloseIntervention, 43);
        sViewsWithIds.put(R.id.lblIntervention, 44);
        sViewsWithIds.put(R.id.tvIntervention, 45);
        sViewsWithIds.put(R.id.cvWelcome, 46);
        sViewsWithIds.put(R.id.ibHideVideo, 47);
        sViewsWithIds.put(R.id.tvVideoHeading, 48);
        sViewsWithIds.put(R.id.tvVideoSubHeading, 49);
        sViewsWithIds.put(R.id.lytPlayWelcome, 50);
        sViewsWithIds.put(R.id.lytGraceStrip, 51);
        sViewsWithIds.put(R.id.tvBanner, 52);
        sViewsWithIds.put(R.id.ibHideGraceStrip, 53);
        sViewsWithIds.put(R.id.tvSubscribe, 54);
        sViewsWithIds.put(R.id.cvPlan, 55);
        sViewsWithIds.put(R.id.planOff, 56);
        sViewsWithIds.put(R.id.ivPlan, 57);
        sViewsWithIds.put(R.id.tvDescription, 58);
        sViewsWithIds.put(R.id.lblCompleteProfile, 59);
        sViewsWithIds.put(R.id.tvCompleteStatus, 60);
        sViewsWithIds.put(R.id.ivDropdown, 61);
        sViewsWithIds.put(R.id.planOn, 62);
        sViewsWithIds.put(R.id.optionSurvey, 63);
        sViewsWithIds.put(R.id.ivCompleteProfile, 64);
        sViewsWithIds.put(R.id.optionDevices, 65);
        sViewsWithIds.put(R.id.ivConnectDevices, 66);
        sViewsWithIds.put(R.id.optionPlan, 67);
        sViewsWithIds.put(R.id.ivGetPlan, 68);
        sViewsWithIds.put(R.id.ivChat, 69);
        sViewsWithIds.put(R.id.tvChatDesc, 70);
        sViewsWithIds.put(R.id.tvChatBadge, 71);
        sViewsWithIds.put(R.id.cvLessonIntro, 72);
        sViewsWithIds.put(R.id.ivLessonImage, 73);
        sViewsWithIds.put(R.id.lytLessonTitles, 74);
        sViewsWithIds.put(R.id.tvLessonWeekTitle, 75);
        sViewsWithIds.put(R.id.tvLessonDescription, 76);
        sViewsWithIds.put(R.id.cvWeeklyGoals, 77);
        sViewsWithIds.put(R.id.ivCloseGoals, 78);
        sViewsWithIds.put(R.id.lblGoals, 79);
        sViewsWithIds.put(R.id.tvDescGoals, 80);
        sViewsWithIds.put(R.id.tvShowGoalOptions, 81);
        sViewsWithIds.put(R.id.lytGoalsPicker, 82);
        sViewsWithIds.put(R.id.lblMarkGoals, 83);
        sViewsWithIds.put(R.id.lytGoalsList, 84);
        sViewsWithIds.put(R.id.tvDoneGoal, 85);
        sViewsWithIds.put(R.id.lytSelectedGoalsList, 86);
        sViewsWithIds.put(R.id.cvWeeklyTargets, 87);
        sViewsWithIds.put(R.id.statsView, 88);
        sViewsWithIds.put(R.id.ivPrevious, 89);
        sViewsWithIds.put(R.id.vpTargets, 90);
        sViewsWithIds.put(R.id.ivNext, 91);
        sViewsWithIds.put(R.id.indicator, 92);
        sViewsWithIds.put(R.id.lytGetMyPlan, 93);
        sViewsWithIds.put(R.id.btnGetYourPlan, 94);
        sViewsWithIds.put(R.id.recyclerView, 95);
        sViewsWithIds.put(R.id.cvLesson, 96);
        sViewsWithIds.put(R.id.lytLesson, 97);
        sViewsWithIds.put(R.id.ivLesson, 98);
        sViewsWithIds.put(R.id.tvLessonTitle, 99);
        sViewsWithIds.put(R.id.cvTip, 100);
        sViewsWithIds.put(R.id.tvTipOfTheDay, 101);
        sViewsWithIds.put(R.id.tvTitle, 102);
        sViewsWithIds.put(R.id.rvChallenge, 103);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 4, 7 and 8 are kept here rather than passed to the superclass; executeBindings sets
     * visibility on the two layouts and the progress text on the TextView.
     */
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView7;
    private final android.widget.LinearLayout mboundView8;

    public FragmentHomeboardDaynightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 104 is the slot count, covering index 0 through the highest table index, 103.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 104, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the order the superclass constructor takes them; a
     * slot holding a different widget type throws ClassCastException here. The 0 passed first is
     * the number of observable local fields, which matches onFieldChange never reacting to one.
     */
    private FragmentHomeboardDaynightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[94]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (androidx.cardview.widget.CardView) bindings[96]
            , (androidx.cardview.widget.CardView) bindings[72]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (androidx.cardview.widget.CardView) bindings[100]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[77]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[87]
            , (androidx.cardview.widget.CardView) bindings[46]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[53]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[47]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[92]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[98]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[73]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[82]
            , (androidx.cardview.widget.CardView) bindings[51]
            , (android.widget.RelativeLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[86]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[95]
            , (androidx.recyclerview.widget.RecyclerView) bindings[103]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[90]
            );
        // Clears the tag each bound view carried in the layout so mapBindings could find it,
        // leaving the view's tag free once the reference is held.
        this.cvChat.setTag(null);
        this.lytChallenges.setTag(null);
        this.lytProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvHi.setTag(null);
        this.tvTitlePlan.setTag(null);
        this.tvWeekNo.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first executeBindings pass; without it the bound views would keep their
        // layout defaults until setPlan is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: bit 1 alone is enough, because executeBindings tests
        // the mask 0x3 and then recomputes every derived value. This also overwrites the all-ones
        // starting value of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to run executeBindings later instead of updating the views in this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so this stays true from a call to setPlan or invalidateAll until
        // executeBindings takes and clears the flags; the lock matches the one every writer of
        // mDirtyFlags uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the same id setPlan reports through notifyPropertyChanged; any other id returns
        // false so the caller learns this layout has no such variable. The cast throws if a
        // non-null value is not a CurrentPatientPlan.
        if (26 == variableId) {
            setPlan((com.draverio.android.model.CurrentPatientPlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(com.draverio.android.model.CurrentPatientPlan Plan) {
        // The reference is stored before the flag is set under the lock, so a pass that later
        // takes the lock and sees bit 0 reads this plan. Null is accepted and leads to the no-plan
        // visibility state.
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 26 first, then a rebind is requested so the views catch up
        // on the next pass.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the constructor registers zero observable fields, so no field change can
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; a setPlan that lands after this sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planStringForProgress = null;
        // mPlan is read once so every value in this pass comes from the same plan even if setPlan
        // runs meanwhile.
        com.draverio.android.model.CurrentPatientPlan plan = mPlan;
        java.lang.String tvHiText = null;
        java.lang.String tvTitlePlanText = null;
        java.lang.String tvWeekNoText = null;
        java.lang.String planWeekNumberLocalized = null;
        java.lang.String planFirstName = null;
        boolean planWeekStartingToday = false;
        boolean planIsNull = false;
        boolean planNotNull = false;
        int planIsNullViewGone = 0;
        int planNotNullViewGone = 0;

        // 0x3 covers bit 0, a new plan, and bit 1, a full invalidation; with neither set the pass
        // computes nothing and touches no view.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null plan these reads are skipped, so the strings stay null and
                // planWeekStartingToday stays false, which picks the plain week label below.
                if (plan != null) {
                    // read plan.getStringForProgress()
                    planStringForProgress = plan.getStringForProgress();
                    // read plan.getWeekNumberLocalized()
                    planWeekNumberLocalized = plan.getWeekNumberLocalized();
                    // read plan.isWeekStartingToday()
                    planWeekStartingToday = plan.isWeekStartingToday();
                    // read plan.getFirstName()
                    planFirstName = plan.getFirstName();
                }
            // Records in the local copy which label branch applies, following the flag mapping at
            // the end: bit 5 for the welcome label, bit 4 for the plain one.
            if((dirtyFlags & 0x3L) != 0) {
                if(planWeekStartingToday) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (plan) == (null)
                planIsNull = (plan) == (null);
                // read (plan) != (null)
                planNotNull = (plan) != (null);
            // Records the null branch in the local copy: bit 3 when there is no plan, bit 2 when
            // there is one.
            if((dirtyFlags & 0x3L) != 0) {
                if(planIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Records the not-null branch the same way: bit 7 when a plan exists, bit 6 when it
            // does not.
            if((dirtyFlags & 0x3L) != 0) {
                if(planNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (plan.isWeekStartingToday()) ? (@string/welcome_to_week) : (@string/week)
                java.lang.String weekLabel = tvWeekNo.getResources().getString(planWeekStartingToday ? R.string.welcome_to_week : R.string.week);
                // Each string is looked up through the target view's own resources, so it follows
                // that view's current configuration, such as its locale.
                tvHiText = tvHi.getResources().getString(R.string.hi) + " " + planFirstName;
                // The title joins the start_here_my_plan text, a space, the first name and a
                // closing exclamation mark.
                tvTitlePlanText = tvTitlePlan.getResources().getString(R.string.start_here_my_plan) + " " + planFirstName + "!";
                // The two values are always opposite: with a plan, planIsNullViewGone is VISIBLE
                // and planNotNullViewGone is GONE; with a null plan they swap.
                planIsNullViewGone = (planIsNull) ? (View.GONE) : (View.VISIBLE);
                planNotNullViewGone = (planNotNull) ? (View.GONE) : (View.VISIBLE);
                // If the week does not start today, the week resource reads Week and the localized
                // number is 3, the text becomes Week 3; when the week starts today the
                // welcome_to_week text takes the place of Week.
                tvWeekNoText = weekLabel + " " + planWeekNumberLocalized;
        }

        // Views are written only under the same mask as the computation above, so they never
        // receive the default null or zero values from a pass that skipped it.
        if ((dirtyFlags & 0x3L) != 0) {

            // cvChat, lytChallenges, the slot 4 and slot 8 layouts and tvHi are shown only while a
            // plan is set.
            this.cvChat.setVisibility(planIsNullViewGone);
            this.lytChallenges.setVisibility(planIsNullViewGone);
            // lytProgress takes the inverse value, so it is visible only while the plan is null;
            // in either state exactly one of the two groups shows.
            this.lytProgress.setVisibility(planNotNullViewGone);
            this.mboundView4.setVisibility(planIsNullViewGone);
            // Text goes through the adapter, which leaves the view unchanged when the new text
            // equals what it already shows, so repeated passes with the same plan avoid needless
            // text updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, planStringForProgress);
            this.mboundView8.setVisibility(planIsNullViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHi, tvHiText);
            this.tvHi.setVisibility(planIsNullViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitlePlan, tvTitlePlanText);
            // tvWeekNo has no visibility binding, so its text is refreshed on every pass that
            // passes the mask, whether or not a plan is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekNo, tvWeekNoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
        flag 2 (0x4L): plan == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): plan == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): plan.weekStartingToday ? @string/welcome_to_week : @string/week
        flag 5 (0x20L): plan.weekStartingToday ? @string/welcome_to_week : @string/week
        flag 6 (0x40L): plan != null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): plan != null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
