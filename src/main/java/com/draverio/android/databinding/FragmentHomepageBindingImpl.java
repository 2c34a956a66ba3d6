/*
 * Binds the homepage fragment layout to a single CurrentPatientPlan variable. The constructor has
 * mapBindings collect 130 view slots into one array, passes most of them to the superclass by
 * index and keeps five unnamed containers here. setPlan and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits to decide which views
 * to refresh. Plan-derived text and visibility refresh on bit 0x1 or 0x2, while the arrow
 * mirroring for right-to-left locales refreshes only on 0x2, which invalidateAll sets. mDirtyFlags
 * is only read or written inside synchronized blocks on this instance.
 */
package com.draverio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.R;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. Only slots 11 to
     * 129 appear here; slots 0 to 10 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id values and values are array indices. Two ids sharing a slot, or a slot at
        // or beyond 130, would break the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytPadder, 11);
        sViewsWithIds.put(R.id.circularProgressBar, 12);
        sViewsWithIds.put(R.id.lytNoInternet, 13);
        sViewsWithIds.put(R.id.iv, 14);
        sViewsWithIds.put(R.id.tvDynamicMessage, 15);
        sViewsWithIds.put(R.id.lytSetNewPassword, 16);
        sViewsWithIds.put(R.id.lblSetPassword, 17);
        sViewsWithIds.put(R.id.ibHidePasswordReset, 18);
        sViewsWithIds.put(R.id.tvSetPassword, 19);
        sViewsWithIds.put(R.id.lytGraceStrip, 20);
        sViewsWithIds.put(R.id.tvBanner, 21);
        sViewsWithIds.put(R.id.ibHideGraceStrip, 22);
        sViewsWithIds.put(R.id.tvSubscribe, 23);
        sViewsWithIds.put(R.id.cvBlog, 24);
        sViewsWithIds.put(R.id.ivCloseBlogs, 25);
        sViewsWithIds.put(R.id.cardLeaderboard, 26);
        sViewsWithIds.put(R.id.cardQuestionOfTheDay, 27);
        sViewsWithIds.put(R.id.cardWhatsapp, 28);
        sViewsWithIds.put(R.id.cardFeed, 29);
        sViewsWithIds.put(R.id.cvStepsChallenge, 30);
        sViewsWithIds.put(R.id.lytStepsChallenge, 31);
        sViewsWithIds.put(R.id.stepsGif, 32);
        sViewsWithIds.put(R.id.tvHeadingSteps, 33);
        sViewsWithIds.put(R.id.tvSubtextSteps, 34);
        sViewsWithIds.put(R.id.countdown, 35);
        sViewsWithIds.put(R.id.btnSeeMoreDetails, 36);
        sViewsWithIds.put(R.id.tvProductBundles, 37);
        sViewsWithIds.put(R.id.cvPremium, 38);
        sViewsWithIds.put(R.id.lytPremium, 39);
        sViewsWithIds.put(R.id.ivPremium, 40);
        sViewsWithIds.put(R.id.tvPremium, 41);
        sViewsWithIds.put(R.id.tvPremiumDescription, 42);
        sViewsWithIds.put(R.id.ivArrowPremium, 43);
        sViewsWithIds.put(R.id.cvWhatToDoNext, 44);
        sViewsWithIds.put(R.id.tvTitleWhatToDo, 45);
        sViewsWithIds.put(R.id.tvContentWhatToDo, 46);
        sViewsWithIds.put(R.id.cvIntervention, 47);
        sViewsWithIds.put(R.id.ivCloseIntervention, 48);
        sViewsWithIds.put(R.id.lblIntervention, 49);
        sViewsWithIds.put(R.id.tvIntervention, 50);
        sViewsWithIds.put(R.id.cvWeeklyPlan, 51);
        sViewsWithIds.put(R.id.ivCloseWeeklyPlan, 52);
        sViewsWithIds.put(R.id.lblWeeklyPlan, 53);
        sViewsWithIds.put(R.id.tvWeeklyPlan, 54);
        sViewsWithIds.put(R.id.tvCheckWeeklyActions, 55);
        sViewsWithIds.put(R.id.cvBookConsultation, 56);
        sViewsWithIds.put(R.id.ibHideConsultation, 57);
        sViewsWithIds.put(R.id.tvTitleLabelConsultation, 58);
        sViewsWithIds.put(R.id.ivCoach, 59);
        sViewsWithIds.put(R.id.lytConsultationA, 60);
        sViewsWithIds.put(R.id.tvStrikedCostA, 61);
        sViewsWithIds.put(R.id.tvLabelsConsultation, 62);
        sViewsWithIds.put(R.id.lytConsultationB, 63);
        sViewsWithIds.put(R.id.tvStrikedCostB, 64);
        sViewsWithIds.put(R.id.tvCostB, 65);
        sViewsWithIds.put(R.id.tvOfferValidForB, 66);
        sViewsWithIds.put(R.id.lytConsultationC, 67);
        sViewsWithIds.put(R.id.tvCostC, 68);
        sViewsWithIds.put(R.id.bookConsultation, 69);
        sViewsWithIds.put(R.id.alreadyBookedConsultation, 70);
        sViewsWithIds.put(R.id.tvMoreConsultationInfo, 71);
        sViewsWithIds.put(R.id.cvWelcome, 72);
        sViewsWithIds.put(R.id.ibHideVideo, 73);
        sViewsWithIds.put(R.id.tvVideoHeading, 74);
        sViewsWithIds.put(R.id.tvVideoSubHeading, 75);
        sViewsWithIds.put(R.id.lytPlayWelcome, 76);
        sViewsWithIds.put(R.id.cvPlan, 77);
        sViewsWithIds.put(R.id.planOff, 78);
        sViewsWithIds.put(R.id.ivPlan, 79);
        sViewsWithIds.put(R.id.tvDescription, 80);
        sViewsWithIds.put(R.id.lblCompleteProfile, 81);
        sViewsWithIds.put(R.id.tvCompleteStatus, 82);
        sViewsWithIds.put(R.id.ivDropdown, 83);
        sViewsWithIds.put(R.id.planOn, 84);
        sViewsWithIds.put(R.id.optionSurvey, 85);
        sViewsWithIds.put(R.id.ivCompleteProfile, 86);
        sViewsWithIds.put(R.id.optionDevices, 87);
        sViewsWithIds.put(R.id.ivConnectDevices, 88);
        sViewsWithIds.put(R.id.optionPlan, 89);
        sViewsWithIds.put(R.id.ivGetPlan, 90);
        sViewsWithIds.put(R.id.cvVideoConsultationSmall, 91);
        sViewsWithIds.put(R.id.ivVideoConsultation, 92);
        sViewsWithIds.put(R.id.tvConsultationSmallDesc, 93);
        sViewsWithIds.put(R.id.cvChat, 94);
        sViewsWithIds.put(R.id.ivChat, 95);
        sViewsWithIds.put(R.id.tvChatDesc, 96);
        sViewsWithIds.put(R.id.tvChatBadge, 97);
        sViewsWithIds.put(R.id.cvLessonIntro, 98);
        sViewsWithIds.put(R.id.ivLessonImage, 99);
        sViewsWithIds.put(R.id.lytLessonTitles, 100);
        sViewsWithIds.put(R.id.tvLessonWeekTitle, 101);
        sViewsWithIds.put(R.id.tvLessonDescription, 102);
        sViewsWithIds.put(R.id.cvWeeklyTargets, 103);
        sViewsWithIds.put(R.id.statsView, 104);
        sViewsWithIds.put(R.id.ivPrevious, 105);
        sViewsWithIds.put(R.id.vpTargets, 106);
        sViewsWithIds.put(R.id.ivNext, 107);
        sViewsWithIds.put(R.id.indicator, 108);
        sViewsWithIds.put(R.id.lytGetMyPlan, 109);
        sViewsWithIds.put(R.id.btnGetYourPlan, 110);
        sViewsWithIds.put(R.id.recyclerView, 111);
        sViewsWithIds.put(R.id.cvLesson, 112);
        sViewsWithIds.put(R.id.lytLesson, 113);
        sViewsWithIds.put(R.id.ivLesson, 114);
        sViewsWithIds.put(R.id.tvLessonTitle, 115);
        sViewsWithIds.put(R.id.cvTip, 116);
        sViewsWithIds.put(R.id.tvTipOfTheDay, 117);
        sViewsWithIds.put(R.id.tvTitle, 118);
        sViewsWithIds.put(R.id.rvChallenge, 119);
        sViewsWithIds.put(R.id.recyclerViewGrid, 120);
        sViewsWithIds.put(R.id.viewPager, 121);
        sViewsWithIds.put(R.id.lytIndicatorBlog, 122);
        sViewsWithIds.put(R.id.ivPreviousBlog, 123);
        sViewsWithIds.put(R.id.indicator2, 124);
        sViewsWithIds.put(R.id.ivNextBlog, 125);
        sViewsWithIds.put(R.id.cardConsulation, 126);
        sViewsWithIds.put(R.id.cvWeeklyGoals, 127);
        sViewsWithIds.put(R.id.lytSelectedGoalsList, 128);
        // Slot 129 is the highest index in use, which is why the public constructor asks
        // mapBindings for exactly 130 slots.
        sViewsWithIds.put(R.id.emailPopUpView, 129);
    }
    /**
     * Root of the layout at slot 0, held here because the base class exposes no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container at slot 10, shown or hidden together with the other plan-dependent views in
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Container at slot 5, which follows the same visibility value as slot 10.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Text view at slot 7 that receives the plan's progress string.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Container at slot 8, which also follows the same visibility value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * Pending work as bits: 0x1 means the plan changed and 0x2 means a full invalidation. Starting
     * at -1L marks everything dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and fills a 130-slot array using sViewsWithIds.
     * It then hands that array to the private constructor.
     */
    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 130, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts one slot to the view type the matching base-class parameter expects, so
     * the order must follow that parameter list exactly. A wrong index or type fails with
     * ClassCastException at construction. The leading 0 is the number of observable local fields,
     * which matches onFieldChange never reacting.
     */
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[70]
            , (android.widget.Button) bindings[69]
            , (android.widget.Button) bindings[110]
            , (android.widget.TextView) bindings[36]
            , (androidx.cardview.widget.CardView) bindings[126]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (android.widget.ProgressBar) bindings[12]
            , (com.draverio.android.views.CountDownView) bindings[35]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[56]
            , (androidx.cardview.widget.CardView) bindings[94]
            , (androidx.cardview.widget.CardView) bindings[47]
            , (androidx.cardview.widget.CardView) bindings[112]
            , (androidx.cardview.widget.CardView) bindings[98]
            , (androidx.cardview.widget.CardView) bindings[77]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[38]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[116]
            , (androidx.cardview.widget.CardView) bindings[91]
            , (android.widget.LinearLayout) bindings[127]
            , (androidx.cardview.widget.CardView) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[103]
            , (androidx.cardview.widget.CardView) bindings[72]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (com.draverio.android.views.EmailPopupView) bindings[129]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[73]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[108]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[124]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[86]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.ImageView) bindings[114]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[99]
            , (android.widget.ImageView) bindings[107]
            , (android.widget.ImageView) bindings[125]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.ImageView) bindings[123]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[109]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.RelativeLayout) bindings[122]
            , (android.widget.RelativeLayout) bindings[113]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[128]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[84]
            , (androidx.recyclerview.widget.RecyclerView) bindings[111]
            , (androidx.recyclerview.widget.RecyclerView) bindings[120]
            , (androidx.recyclerview.widget.RecyclerView) bindings[119]
            , (android.widget.LinearLayout) bindings[104]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[54]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[121]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[106]
            );
        // These views were located by tag rather than id, so their tags are reset to null once
        // they are captured in the array.
        this.ivWhatToDoNext.setTag(null);
        this.lytChallenges.setTag(null);
        this.lytProgress.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvHi.setTag(null);
        this.tvTitlePlan.setTag(null);
        this.tvWeekNo.setTag(null);
        // Associates the root view with this binding. invalidateAll comes last so that every field
        // is assigned before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites all pending bits with 0x2 instead of OR-ing. This still covers the plan work,
     * because executeBindings tests that work with mask 0x3, and 0x2 & 0x3 is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. It turns false only after executeBindings copies and zeroes
     * mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 26 is accepted, and the value is cast to CurrentPatientPlan, so another
     * type throws ClassCastException while null passes. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setPlan((com.draverio.android.model.CurrentPatientPlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the plan, ORs in bit 0x1, notifies property 26 and requests a rebind. The view
     * updates happen later in executeBindings. Example: setPlan(p) on a clean binding leaves
     * mDirtyFlags at 0x1, so text and visibility update but the arrow's scale is left as it was.
     */
    @Override
    public void setPlan(@Nullable com.draverio.android.model.CurrentPatientPlan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending work. Taking a snapshot of the flags and zeroing them under the lock means a
     * setPlan call made while binding sets fresh bits and triggers another pass instead of being
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String planFirstName = null;
        boolean planIsNull = false;
        boolean planIsNotNull = false;
        int visibilityWithoutPlan = 0;
        int visibilityWithPlan = 0;
        java.lang.String weekLabel = null;
        java.lang.String planPatientNameWithExclamationMark = null;
        // Reads mPlan once into a local so every value below comes from the same plan reference,
        // even if setPlan runs concurrently.
        com.draverio.android.model.CurrentPatientPlan plan = mPlan;
        java.lang.String weekNoCurrentPatientPlanWeekNumberLocalized = null;
        java.lang.String planWeekNumberLocalized = null;
        boolean planIsWeekStartingToday = false;
        java.lang.String plan_progress = null;

        // Runs when the plan changed (0x1) or a full invalidation is pending (0x2), including the
        // first bind after construction.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null plan the strings stay null and planIsWeekStartingToday stays false,
                // so weekLabel falls back to the plain week string below.
                if (plan != null) {
                    // read plan.progress
                    plan_progress = plan.getStringForProgress();
                    // read plan.weekNumberLocalized
                    planWeekNumberLocalized = plan.getWeekNumberLocalized();
                    // read plan.isWeekStartingToday
                    planIsWeekStartingToday = plan.isWeekStartingToday();
                    // read plan.firstName
                    planFirstName = plan.getFirstName();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if (planIsWeekStartingToday) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read plan == null
                planIsNull = (plan) == (null);
                // read plan != null
                planIsNotNull = (plan) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(planIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(planIsNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Picks the week prefix from tvWeekNo's resources, using welcome_to_week when the
            // current week starts today and week otherwise. The result is then joined with a space
            // and the localized week number for tvWeekNo.
            if (planIsWeekStartingToday) {
                weekLabel = tvWeekNo.getResources().getString(R.string.welcome_to_week);
            }
            else {
                weekLabel = tvWeekNo.getResources().getString(R.string.week);
            }
            // read start_here_my_plan + " " + plan.firstName + "!"
            planPatientNameWithExclamationMark = tvTitlePlan.getResources().getString(R.string.start_here_my_plan) + " " + planFirstName + "!";

                // read plan == null ? View.GONE : View.VISIBLE
                visibilityWithoutPlan = ((planIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read plan != null ? View.GONE : View.VISIBLE
                visibilityWithPlan = ((planIsNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // read weekLabel + " " + plan.weekNumberLocalized
            weekNoCurrentPatientPlanWeekNumberLocalized = weekLabel + " " + planWeekNumberLocalized;
        }

        // The layout direction is read only on a full invalidation (0x2), so a plain setPlan does
        // not re-evaluate LocaleManager.isRTL().
        if (((dirtyFlags & 0x2L) != 0)) {
            if ((dirtyFlags & 0x2L) != 0) {
                if(com.draverio.android.utils.LocaleManager.isRTL()) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // setScaleX exists from API level 11, hence the guard. A scale of -1 flips the arrow
            // horizontally in right-to-left locales, and 1 restores it otherwise.
            if (getBuildSdkInt() >= 11) {
                    // mirror the arrow for right-to-left locales
                    ivWhatToDoNext.setScaleX(((com.draverio.android.utils.LocaleManager.isRTL()) ? (-1f) : (1f)));
            }
        }
        // Example with a non-null plan: visibilityWithoutPlan is VISIBLE and visibilityWithPlan is
        // GONE. lytChallenges, slots 10, 5 and 8 and tvHi are shown, while lytProgress is hidden.
        // A null plan swaps the two values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.lytChallenges.setVisibility(visibilityWithoutPlan);
            this.lytProgress.setVisibility(visibilityWithPlan);
            this.mboundView10.setVisibility(visibilityWithoutPlan);
            this.mboundView5.setVisibility(visibilityWithoutPlan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, plan_progress);
            this.mboundView8.setVisibility(visibilityWithoutPlan);
            this.tvHi.setVisibility(visibilityWithoutPlan);
            // The title is start_here_my_plan, a space, the plan's first name and an exclamation
            // mark, built in the block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitlePlan, planPatientNameWithExclamationMark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekNo, weekNoCurrentPatientPlanWeekNumberLocalized);
        }
    }
}
