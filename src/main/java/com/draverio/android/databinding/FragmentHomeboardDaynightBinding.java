/*
 * Gives typed access to the views of the fragment_homeboard_daynight layout and carries one
 * bindable CurrentPatientPlan for that layout's expressions. Callers obtain an instance through
 * the static inflate or bind factories, which all funnel into ViewDataBinding with
 * R.layout.fragment_homeboard_daynight and a binding component, the default one where the caller
 * gives none. The constructor only stores view references that subclasses pass in, so every public
 * view field is fixed for the life of the binding. The plan is written through the abstract
 * setPlan and read back through getPlan, both sharing the mPlan field.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.model.CurrentPatientPlan;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Stays abstract because setPlan has no body here; a concrete subclass supplies it and calls the
 * protected constructor with the views it has looked up, while callers should only use the static
 * factories.
 */
public abstract class FragmentHomeboardDaynightBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, so callers can use these references directly
   * without null checks once a binding instance exists.
   */
  @NonNull
  public final Button alreadyBookedConsultation;

  @NonNull
  public final Button bookConsultation;

  @NonNull
  public final Button btnGetYourPlan;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final CardView cvBookConsultation;

  @NonNull
  public final CardView cvChat;

  @NonNull
  public final CardView cvIntervention;

  @NonNull
  public final CardView cvLesson;

  @NonNull
  public final CardView cvLessonIntro;

  @NonNull
  public final CardView cvPlan;

  @NonNull
  public final CardView cvTip;

  @NonNull
  public final CardView cvVideoConsultationSmall;

  @NonNull
  public final CardView cvWeeklyGoals;

  @NonNull
  public final CardView cvWeeklyPlan;

  @NonNull
  public final CardView cvWeeklyTargets;

  @NonNull
  public final CardView cvWelcome;

  @NonNull
  public final ImageButton ibHideConsultation;

  @NonNull
  public final ImageButton ibHideGraceStrip;

  @NonNull
  public final ImageButton ibHidePasswordReset;

  @NonNull
  public final ImageButton ibHideVideo;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCloseGoals;

  @NonNull
  public final ImageView ivCloseIntervention;

  @NonNull
  public final ImageView ivCloseWeeklyPlan;

  @NonNull
  public final ImageView ivCoach;

  @NonNull
  public final ImageView ivCompleteProfile;

  @NonNull
  public final ImageView ivConnectDevices;

  @NonNull
  public final ImageView ivDropdown;

  @NonNull
  public final ImageView ivGetPlan;

  @NonNull
  public final ImageView ivLesson;

  /**
   * Declared as Fresco's SimpleDraweeView rather than a plain ImageView, so image loading for this
   * slot goes through that library's API.
   */
  @NonNull
  public final SimpleDraweeView ivLessonImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivVideoConsultation;

  @NonNull
  public final TextView lblCompleteProfile;

  @NonNull
  public final TextView lblGoals;

  @NonNull
  public final TextView lblIntervention;

  @NonNull
  public final TextView lblMarkGoals;

  @NonNull
  public final TextView lblSetPassword;

  @NonNull
  public final TextView lblWeeklyPlan;

  @NonNull
  public final LinearLayout lytChallenges;

  @NonNull
  public final LinearLayout lytConsultationA;

  @NonNull
  public final LinearLayout lytConsultationB;

  @NonNull
  public final LinearLayout lytConsultationC;

  @NonNull
  public final LinearLayout lytGetMyPlan;

  @NonNull
  public final LinearLayout lytGoalsList;

  @NonNull
  public final LinearLayout lytGoalsPicker;

  /**
   * Despite the lyt prefix this field is a CardView, not a layout class, so code that casts it or
   * sets layout params must treat it as a CardView.
   */
  @NonNull
  public final CardView lytGraceStrip;

  @NonNull
  public final RelativeLayout lytLesson;

  @NonNull
  public final LinearLayout lytLessonTitles;

  @NonNull
  public final LinearLayout lytNoInternet;

  @NonNull
  public final RelativeLayout lytPadder;

  @NonNull
  public final RelativeLayout lytPlayWelcome;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final LinearLayout lytSelectedGoalsList;

  /**
   * Also a CardView under a lyt name, like lytGraceStrip above.
   */
  @NonNull
  public final CardView lytSetNewPassword;

  @NonNull
  public final RelativeLayout optionDevices;

  @NonNull
  public final RelativeLayout optionPlan;

  @NonNull
  public final RelativeLayout optionSurvey;

  @NonNull
  public final RelativeLayout planOff;

  @NonNull
  public final LinearLayout planOn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvChallenge;

  @NonNull
  public final LinearLayout statsView;

  @NonNull
  public final TextView tvBanner;

  @NonNull
  public final TextView tvChatBadge;

  @NonNull
  public final TextView tvChatDesc;

  @NonNull
  public final TextView tvCheckWeeklyActions;

  @NonNull
  public final TextView tvCompleteStatus;

  @NonNull
  public final TextView tvConsultationSmallDesc;

  @NonNull
  public final TextView tvCostB;

  @NonNull
  public final TextView tvCostC;

  @NonNull
  public final TextView tvDescGoals;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDoneGoal;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvIntervention;

  @NonNull
  public final TextView tvLabelsConsultation;

  @NonNull
  public final TextView tvLessonDescription;

  @NonNull
  public final TextView tvLessonTitle;

  @NonNull
  public final TextView tvLessonWeekTitle;

  @NonNull
  public final TextView tvMoreConsultationInfo;

  @NonNull
  public final TextView tvOfferValidForB;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvShowGoalOptions;

  @NonNull
  public final TextView tvStrikedCostA;

  @NonNull
  public final TextView tvStrikedCostB;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTipOfTheDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLabelConsultation;

  @NonNull
  public final TextView tvTitlePlan;

  @NonNull
  public final TextView tvVideoHeading;

  @NonNull
  public final TextView tvVideoSubHeading;

  @NonNull
  public final TextView tvWeekNo;

  @NonNull
  public final TextView tvWeeklyPlan;

  /**
   * Typed as the RtlViewPager from the rtlviewpager library, so callers use that class's pager
   * API, not the plain ViewPager API.
   */
  @NonNull
  public final RtlViewPager vpTargets;

  @Bindable
  protected CurrentPatientPlan mPlan;

  /**
   * Takes every view as a separate positional argument, many with the same type, so two TextView
   * or CardView arguments passed in the wrong order still compile but bind the wrong widget to a
   * field.
   */
  protected FragmentHomeboardDaynightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button alreadyBookedConsultation, Button bookConsultation,
      Button btnGetYourPlan, ProgressBar circularProgressBar, CardView cvBookConsultation,
      CardView cvChat, CardView cvIntervention, CardView cvLesson, CardView cvLessonIntro,
      CardView cvPlan, CardView cvTip, CardView cvVideoConsultationSmall, CardView cvWeeklyGoals,
      CardView cvWeeklyPlan, CardView cvWeeklyTargets, CardView cvWelcome,
      ImageButton ibHideConsultation, ImageButton ibHideGraceStrip, ImageButton ibHidePasswordReset,
      ImageButton ibHideVideo, DotsIndicator indicator, ImageView iv, ImageView ivChat,
      ImageView ivCloseGoals, ImageView ivCloseIntervention, ImageView ivCloseWeeklyPlan,
      ImageView ivCoach, ImageView ivCompleteProfile, ImageView ivConnectDevices,
      ImageView ivDropdown, ImageView ivGetPlan, ImageView ivLesson,
      SimpleDraweeView ivLessonImage, ImageView ivNext, ImageView ivPlan, ImageView ivPrevious,
      ImageView ivVideoConsultation, TextView lblCompleteProfile, TextView lblGoals,
      TextView lblIntervention, TextView lblMarkGoals, TextView lblSetPassword,
      TextView lblWeeklyPlan, LinearLayout lytChallenges, LinearLayout lytConsultationA,
      LinearLayout lytConsultationB, LinearLayout lytConsultationC, LinearLayout lytGetMyPlan,
      LinearLayout lytGoalsList, LinearLayout lytGoalsPicker, CardView lytGraceStrip,
      RelativeLayout lytLesson, LinearLayout lytLessonTitles, LinearLayout lytNoInternet,
      RelativeLayout lytPadder, RelativeLayout lytPlayWelcome, LinearLayout lytProgress,
      LinearLayout lytSelectedGoalsList, CardView lytSetNewPassword, RelativeLayout optionDevices,
      RelativeLayout optionPlan, RelativeLayout optionSurvey, RelativeLayout planOff,
      LinearLayout planOn, RecyclerView recyclerView, RecyclerView rvChallenge,
      LinearLayout statsView, TextView tvBanner, TextView tvChatBadge, TextView tvChatDesc,
      TextView tvCheckWeeklyActions, TextView tvCompleteStatus, TextView tvConsultationSmallDesc,
      TextView tvCostB, TextView tvCostC, TextView tvDescGoals, TextView tvDescription,
      TextView tvDoneGoal, TextView tvHi, TextView tvIntervention, TextView tvLabelsConsultation,
      TextView tvLessonDescription, TextView tvLessonTitle, TextView tvLessonWeekTitle,
      TextView tvMoreConsultationInfo, TextView tvOfferValidForB, TextView tvSetPassword,
      TextView tvShowGoalOptions, TextView tvStrikedCostA, TextView tvStrikedCostB,
      TextView tvSubscribe, TextView tvTipOfTheDay, TextView tvTitle,
      TextView tvTitleLabelConsultation, TextView tvTitlePlan, TextView tvVideoHeading,
      TextView tvVideoSubHeading, TextView tvWeekNo, TextView tvWeeklyPlan, RtlViewPager vpTargets) {
    // Must run first in the constructor; the binding component, root view and local field count go
    // to ViewDataBinding unchanged and are not kept in fields of this class.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is copied into the field with the same name, one assignment per field,
    // because final fields must be set exactly once here and nowhere else.
    this.alreadyBookedConsultation = alreadyBookedConsultation;
    this.bookConsultation = bookConsultation;
    this.btnGetYourPlan = btnGetYourPlan;
    this.circularProgressBar = circularProgressBar;
    this.cvBookConsultation = cvBookConsultation;
    this.cvChat = cvChat;
    this.cvIntervention = cvIntervention;
    this.cvLesson = cvLesson;
    this.cvLessonIntro = cvLessonIntro;
    this.cvPlan = cvPlan;
    this.cvTip = cvTip;
    this.cvVideoConsultationSmall = cvVideoConsultationSmall;
    this.cvWeeklyGoals = cvWeeklyGoals;
    this.cvWeeklyPlan = cvWeeklyPlan;
    this.cvWeeklyTargets = cvWeeklyTargets;
    this.cvWelcome = cvWelcome;
    this.ibHideConsultation = ibHideConsultation;
    this.ibHideGraceStrip = ibHideGraceStrip;
    this.ibHidePasswordReset = ibHidePasswordReset;
    this.ibHideVideo = ibHideVideo;
    this.indicator = indicator;
    this.iv = iv;
    this.ivChat = ivChat;
    this.ivCloseGoals = ivCloseGoals;
    this.ivCloseIntervention = ivCloseIntervention;
    this.ivCloseWeeklyPlan = ivCloseWeeklyPlan;
    this.ivCoach = ivCoach;
    this.ivCompleteProfile = ivCompleteProfile;
    this.ivConnectDevices = ivConnectDevices;
    this.ivDropdown = ivDropdown;
    this.ivGetPlan = ivGetPlan;
    this.ivLesson = ivLesson;
    this.ivLessonImage = ivLessonImage;
    this.ivNext = ivNext;
    this.ivPlan = ivPlan;
    this.ivPrevious = ivPrevious;
    this.ivVideoConsultation = ivVideoConsultation;
    this.lblCompleteProfile = lblCompleteProfile;
    this.lblGoals = lblGoals;
    this.lblIntervention = lblIntervention;
    this.lblMarkGoals = lblMarkGoals;
    this.lblSetPassword = lblSetPassword;
    this.lblWeeklyPlan = lblWeeklyPlan;
    this.lytChallenges = lytChallenges;
    this.lytConsultationA = lytConsultationA;
    this.lytConsultationB = lytConsultationB;
    this.lytConsultationC = lytConsultationC;
    this.lytGetMyPlan = lytGetMyPlan;
    this.lytGoalsList = lytGoalsList;
    this.lytGoalsPicker = lytGoalsPicker;
    this.lytGraceStrip = lytGraceStrip;
    this.lytLesson = lytLesson;
    this.lytLessonTitles = lytLessonTitles;
    this.lytNoInternet = lytNoInternet;
    this.lytPadder = lytPadder;
    this.lytPlayWelcome = lytPlayWelcome;
    this.lytProgress = lytProgress;
    this.lytSelectedGoalsList = lytSelectedGoalsList;
    this.lytSetNewPassword = lytSetNewPassword;
    this.optionDevices = optionDevices;
    this.optionPlan = optionPlan;
    this.optionSurvey = optionSurvey;
    this.planOff = planOff;
    this.planOn = planOn;
    this.recyclerView = recyclerView;
    this.rvChallenge = rvChallenge;
    this.statsView = statsView;
    this.tvBanner = tvBanner;
    this.tvChatBadge = tvChatBadge;
    this.tvChatDesc = tvChatDesc;
    this.tvCheckWeeklyActions = tvCheckWeeklyActions;
    this.tvCompleteStatus = tvCompleteStatus;
    this.tvConsultationSmallDesc = tvConsultationSmallDesc;
    this.tvCostB = tvCostB;
    this.tvCostC = tvCostC;
    this.tvDescGoals = tvDescGoals;
    this.tvDescription = tvDescription;
    this.tvDoneGoal = tvDoneGoal;
    this.tvHi = tvHi;
    this.tvIntervention = tvIntervention;
    this.tvLabelsConsultation = tvLabelsConsultation;
    this.tvLessonDescription = tvLessonDescription;
    this.tvLessonTitle = tvLessonTitle;
    this.tvLessonWeekTitle = tvLessonWeekTitle;
    this.tvMoreConsultationInfo = tvMoreConsultationInfo;
    this.tvOfferValidForB = tvOfferValidForB;
    this.tvSetPassword = tvSetPassword;
    this.tvShowGoalOptions = tvShowGoalOptions;
    this.tvStrikedCostA = tvStrikedCostA;
    this.tvStrikedCostB = tvStrikedCostB;
    this.tvSubscribe = tvSubscribe;
    this.tvTipOfTheDay = tvTipOfTheDay;
    this.tvTitle = tvTitle;
    this.tvTitleLabelConsultation = tvTitleLabelConsultation;
    this.tvTitlePlan = tvTitlePlan;
    this.tvVideoHeading = tvVideoHeading;
    this.tvVideoSubHeading = tvVideoSubHeading;
    this.tvWeekNo = tvWeekNo;
    this.tvWeeklyPlan = tvWeeklyPlan;
    this.vpTargets = vpTargets;
  }

  /**
   * Abstract, so the effect of a plan change on the views, including a null plan, is defined by
   * the subclass and not by this class.
   */
  public abstract void setPlan(@Nullable CurrentPatientPlan plan);

  /**
   * Returns the last value stored in mPlan with no copy or check, so it returns null when no plan
   * has been set yet.
   */
  @Nullable
  public CurrentPatientPlan getPlan() {
    return mPlan;
  }

  /**
   * Uses the default binding component; for example inflate(inflater, container, false) becomes
   * inflate(inflater, container, false, DataBindingUtil.getDefaultComponent()).
   */
  @NonNull
  public static FragmentHomeboardDaynightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as false while giving a root lets the inflater use the root for layout
    // parameters without adding the new view to it, which is the usual case inside a fragment's
    // onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeboardDaynightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so changing the layout id on this line or on the no-root
    // variant below switches which layout resource the binding is built from.
    return ViewDataBinding.<FragmentHomeboardDaynightBinding>inflateInternal(inflater, R.layout.fragment_homeboard_daynight, root, attachToRoot, component);
  }

  /**
   * For inflation without a parent; layout parameters from the layout root are then not resolved
   * against any container.
   */
  @NonNull
  public static FragmentHomeboardDaynightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which then calls
    // inflateInternal with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentHomeboardDaynightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The fixed null root and false flag mean the returned binding's root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentHomeboardDaynightBinding>inflateInternal(inflater, R.layout.fragment_homeboard_daynight, null, false, component);
  }

  /**
   * Wraps a view that already exists, such as one inflated elsewhere from the same layout, instead
   * of inflating a new one, and uses the default binding component.
   */
  public static FragmentHomeboardDaynightBinding bind(@NonNull View view) {
    // Supplying the default component here keeps bind(view) and inflate(inflater) consistent in
    // which component they hand to the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeboardDaynightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the superclass returns a binding for this layout; the layout id given with
    // the view is how the matching binding class is chosen.
    return (FragmentHomeboardDaynightBinding)bind(component, view, R.layout.fragment_homeboard_daynight);
  }
}
