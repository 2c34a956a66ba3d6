/*
 * Holds direct references to the views of the homepage fragment layout, plus one bindable plan
 * value, so fragment code can reach each view as a typed field instead of looking it up by id.
 * Static factories either inflate R.layout.fragment_homepage or attach to a view already inflated
 * from it. The overloads without a component argument fetch DataBindingUtil's default component
 * and pass it to the overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding's inflate or bind helper, which produces a concrete subclass. That subclass
 * fills every final view field through the protected constructor and implements setPlan, while
 * getPlan only reads the shared mPlan field.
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
import com.draverio.android.views.CountDownView;
import com.draverio.android.views.EmailPopupView;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Abstract because setPlan has no body here, so only a subclass implementing it can be
 * instantiated, and callers get one through inflate or bind rather than a constructor.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final Button alreadyBookedConsultation;

  @NonNull
  public final Button bookConsultation;

  @NonNull
  public final Button btnGetYourPlan;

  /**
   * Typed as TextView, not Button, despite the btn prefix, so only TextView methods are available
   * on it.
   */
  @NonNull
  public final TextView btnSeeMoreDetails;

  @NonNull
  public final CardView cardConsulation;

  @NonNull
  public final CardView cardFeed;

  @NonNull
  public final CardView cardLeaderboard;

  @NonNull
  public final CardView cardQuestionOfTheDay;

  @NonNull
  public final CardView cardWhatsapp;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final CountDownView countdown;

  /**
   * A RelativeLayout, not a CardView like most cv-prefixed fields, so CardView-only calls such as
   * setting card elevation are not available on it.
   */
  @NonNull
  public final RelativeLayout cvBlog;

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

  /**
   * cvPremium and cvStepsChallenge are ShimmerFrameLayout containers rather than cards, so any
   * shimmer start or stop has to go through these references.
   */
  @NonNull
  public final ShimmerFrameLayout cvPremium;

  @NonNull
  public final ShimmerFrameLayout cvStepsChallenge;

  @NonNull
  public final CardView cvTip;

  @NonNull
  public final CardView cvVideoConsultationSmall;

  /**
   * A LinearLayout despite the cv prefix shared with the card fields.
   */
  @NonNull
  public final LinearLayout cvWeeklyGoals;

  @NonNull
  public final CardView cvWeeklyPlan;

  @NonNull
  public final CardView cvWeeklyTargets;

  @NonNull
  public final CardView cvWelcome;

  @NonNull
  public final CardView cvWhatToDoNext;

  @NonNull
  public final EmailPopupView emailPopUpView;

  @NonNull
  public final ImageButton ibHideConsultation;

  @NonNull
  public final ImageButton ibHideGraceStrip;

  @NonNull
  public final ImageButton ibHidePasswordReset;

  @NonNull
  public final ImageButton ibHideVideo;

  /**
   * indicator and indicator2 have the same type, and nothing here ties either one to a particular
   * pager. Which view each one shows therefore rests on the subclass passing them in the right
   * constructor position.
   */
  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final DotsIndicator indicator2;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrowPremium;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCloseBlogs;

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

  @Bindable
  protected CurrentPatientPlan mPlan;

  @NonNull
  public final ImageView ivLesson;

  @NonNull
  public final SimpleDraweeView ivLessonImage;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNextBlog;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivPreviousBlog;

  @NonNull
  public final ImageView ivVideoConsultation;

  @NonNull
  public final ImageView ivWhatToDoNext;

  @NonNull
  public final TextView lblCompleteProfile;

  @NonNull
  public final TextView lblIntervention;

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

  /**
   * lytGraceStrip and lytSetNewPassword are CardViews even though most lyt-prefixed fields are
   * plain layouts.
   */
  @NonNull
  public final CardView lytGraceStrip;

  @NonNull
  public final RelativeLayout lytIndicatorBlog;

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
  public final RelativeLayout lytPremium;

  @NonNull
  public final LinearLayout lytProgress;

  @NonNull
  public final LinearLayout lytSelectedGoalsList;

  @NonNull
  public final CardView lytSetNewPassword;

  @NonNull
  public final RelativeLayout lytStepsChallenge;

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
  public final RecyclerView recyclerViewGrid;

  @NonNull
  public final RecyclerView rvChallenge;

  @NonNull
  public final LinearLayout statsView;

  /**
   * A SimpleDraweeView, like ivLessonImage, so images for these two views are loaded through the
   * Drawee image pipeline rather than as a plain ImageView bitmap.
   */
  @NonNull
  public final SimpleDraweeView stepsGif;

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
  public final TextView tvContentWhatToDo;

  @NonNull
  public final TextView tvCostB;

  @NonNull
  public final TextView tvCostC;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDynamicMessage;

  @NonNull
  public final TextView tvHeadingSteps;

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
  public final TextView tvPremium;

  @NonNull
  public final TextView tvPremiumDescription;

  @NonNull
  public final TextView tvProductBundles;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvStrikedCostA;

  @NonNull
  public final TextView tvStrikedCostB;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvSubtextSteps;

  @NonNull
  public final TextView tvTipOfTheDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLabelConsultation;

  @NonNull
  public final TextView tvTitlePlan;

  @NonNull
  public final TextView tvTitleWhatToDo;

  @NonNull
  public final TextView tvVideoHeading;

  @NonNull
  public final TextView tvVideoSubHeading;

  @NonNull
  public final TextView tvWeekNo;

  @NonNull
  public final TextView tvWeeklyPlan;

  /**
   * viewPager and vpTargets are RtlViewPager instances rather than the stock pager, so code
   * driving them should use this type's API.
   */
  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final RtlViewPager vpTargets;

  /**
   * Receives the binding component, the inflated root, the count of observable local fields, and
   * then one view per field, in the same order as the fields are declared. Many parameters share a
   * type, such as the long run of TextViews, so swapping two arguments would still compile but
   * would wire the wrong views. Any change to the field list must be mirrored in both the
   * parameter order and the subclass's call.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button alreadyBookedConsultation, Button bookConsultation, Button btnGetYourPlan,
      TextView btnSeeMoreDetails, CardView cardConsulation, CardView cardFeed,
      CardView cardLeaderboard, CardView cardQuestionOfTheDay, CardView cardWhatsapp,
      ProgressBar circularProgressBar, CountDownView countdown, RelativeLayout cvBlog,
      CardView cvBookConsultation, CardView cvChat, CardView cvIntervention, CardView cvLesson,
      CardView cvLessonIntro, CardView cvPlan, ShimmerFrameLayout cvPremium,
      ShimmerFrameLayout cvStepsChallenge, CardView cvTip, CardView cvVideoConsultationSmall,
      LinearLayout cvWeeklyGoals, CardView cvWeeklyPlan, CardView cvWeeklyTargets,
      CardView cvWelcome, CardView cvWhatToDoNext, EmailPopupView emailPopUpView,
      ImageButton ibHideConsultation, ImageButton ibHideGraceStrip, ImageButton ibHidePasswordReset,
      ImageButton ibHideVideo, DotsIndicator indicator, DotsIndicator indicator2, ImageView iv,
      ImageView ivArrowPremium, ImageView ivChat, ImageView ivCloseBlogs,
      ImageView ivCloseIntervention, ImageView ivCloseWeeklyPlan, ImageView ivCoach,
      ImageView ivCompleteProfile, ImageView ivConnectDevices, ImageView ivDropdown,
      ImageView ivGetPlan, ImageView ivLesson, SimpleDraweeView ivLessonImage, ImageView ivNext,
      ImageView ivNextBlog, ImageView ivPlan, ImageView ivPremium, ImageView ivPrevious,
      ImageView ivPreviousBlog, ImageView ivVideoConsultation, ImageView ivWhatToDoNext,
      TextView lblCompleteProfile, TextView lblIntervention, TextView lblSetPassword,
      TextView lblWeeklyPlan, LinearLayout lytChallenges, LinearLayout lytConsultationA,
      LinearLayout lytConsultationB, LinearLayout lytConsultationC, LinearLayout lytGetMyPlan,
      CardView lytGraceStrip, RelativeLayout lytIndicatorBlog, RelativeLayout lytLesson,
      LinearLayout lytLessonTitles, LinearLayout lytNoInternet, RelativeLayout lytPadder,
      RelativeLayout lytPlayWelcome, RelativeLayout lytPremium, LinearLayout lytProgress,
      LinearLayout lytSelectedGoalsList, CardView lytSetNewPassword,
      RelativeLayout lytStepsChallenge, RelativeLayout optionDevices, RelativeLayout optionPlan,
      RelativeLayout optionSurvey, RelativeLayout planOff, LinearLayout planOn,
      RecyclerView recyclerView, RecyclerView recyclerViewGrid, RecyclerView rvChallenge,
      LinearLayout statsView, SimpleDraweeView stepsGif, TextView tvBanner, TextView tvChatBadge,
      TextView tvChatDesc, TextView tvCheckWeeklyActions, TextView tvCompleteStatus,
      TextView tvConsultationSmallDesc, TextView tvContentWhatToDo, TextView tvCostB,
      TextView tvCostC, TextView tvDescription, TextView tvDynamicMessage, TextView tvHeadingSteps,
      TextView tvHi, TextView tvIntervention, TextView tvLabelsConsultation,
      TextView tvLessonDescription, TextView tvLessonTitle, TextView tvLessonWeekTitle,
      TextView tvMoreConsultationInfo, TextView tvOfferValidForB, TextView tvPremium,
      TextView tvPremiumDescription, TextView tvProductBundles, TextView tvSetPassword,
      TextView tvStrikedCostA, TextView tvStrikedCostB, TextView tvSubscribe,
      TextView tvSubtextSteps, TextView tvTipOfTheDay, TextView tvTitle,
      TextView tvTitleLabelConsultation, TextView tvTitlePlan, TextView tvTitleWhatToDo,
      TextView tvVideoHeading, TextView tvVideoSubHeading, TextView tvWeekNo, TextView tvWeeklyPlan,
      RtlViewPager viewPager, RtlViewPager vpTargets) {
    // Java requires the superclass constructor first. It lets the base record the root view, the
    // component and how many observable fields to track before any view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one parameter into its matching final field; a final field left
    // unassigned would not compile.
    this.alreadyBookedConsultation = alreadyBookedConsultation;
    this.bookConsultation = bookConsultation;
    this.btnGetYourPlan = btnGetYourPlan;
    this.btnSeeMoreDetails = btnSeeMoreDetails;
    this.cardConsulation = cardConsulation;
    this.cardFeed = cardFeed;
    this.cardLeaderboard = cardLeaderboard;
    this.cardQuestionOfTheDay = cardQuestionOfTheDay;
    this.cardWhatsapp = cardWhatsapp;
    this.circularProgressBar = circularProgressBar;
    this.countdown = countdown;
    this.cvBlog = cvBlog;
    this.cvBookConsultation = cvBookConsultation;
    this.cvChat = cvChat;
    this.cvIntervention = cvIntervention;
    this.cvLesson = cvLesson;
    this.cvLessonIntro = cvLessonIntro;
    this.cvPlan = cvPlan;
    this.cvPremium = cvPremium;
    this.cvStepsChallenge = cvStepsChallenge;
    this.cvTip = cvTip;
    this.cvVideoConsultationSmall = cvVideoConsultationSmall;
    this.cvWeeklyGoals = cvWeeklyGoals;
    this.cvWeeklyPlan = cvWeeklyPlan;
    this.cvWeeklyTargets = cvWeeklyTargets;
    this.cvWelcome = cvWelcome;
    this.cvWhatToDoNext = cvWhatToDoNext;
    this.emailPopUpView = emailPopUpView;
    this.ibHideConsultation = ibHideConsultation;
    this.ibHideGraceStrip = ibHideGraceStrip;
    this.ibHidePasswordReset = ibHidePasswordReset;
    this.ibHideVideo = ibHideVideo;
    this.indicator = indicator;
    this.indicator2 = indicator2;
    this.iv = iv;
    this.ivArrowPremium = ivArrowPremium;
    this.ivChat = ivChat;
    this.ivCloseBlogs = ivCloseBlogs;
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
    this.ivNextBlog = ivNextBlog;
    this.ivPlan = ivPlan;
    this.ivPremium = ivPremium;
    this.ivPrevious = ivPrevious;
    this.ivPreviousBlog = ivPreviousBlog;
    this.ivVideoConsultation = ivVideoConsultation;
    this.ivWhatToDoNext = ivWhatToDoNext;
    this.lblCompleteProfile = lblCompleteProfile;
    this.lblIntervention = lblIntervention;
    this.lblSetPassword = lblSetPassword;
    this.lblWeeklyPlan = lblWeeklyPlan;
    this.lytChallenges = lytChallenges;
    this.lytConsultationA = lytConsultationA;
    this.lytConsultationB = lytConsultationB;
    this.lytConsultationC = lytConsultationC;
    this.lytGetMyPlan = lytGetMyPlan;
    this.lytGraceStrip = lytGraceStrip;
    this.lytIndicatorBlog = lytIndicatorBlog;
    this.lytLesson = lytLesson;
    this.lytLessonTitles = lytLessonTitles;
    this.lytNoInternet = lytNoInternet;
    this.lytPadder = lytPadder;
    this.lytPlayWelcome = lytPlayWelcome;
    this.lytPremium = lytPremium;
    this.lytProgress = lytProgress;
    this.lytSelectedGoalsList = lytSelectedGoalsList;
    this.lytSetNewPassword = lytSetNewPassword;
    this.lytStepsChallenge = lytStepsChallenge;
    this.optionDevices = optionDevices;
    this.optionPlan = optionPlan;
    this.optionSurvey = optionSurvey;
    this.planOff = planOff;
    this.planOn = planOn;
    this.recyclerView = recyclerView;
    this.recyclerViewGrid = recyclerViewGrid;
    this.rvChallenge = rvChallenge;
    this.statsView = statsView;
    this.stepsGif = stepsGif;
    this.tvBanner = tvBanner;
    this.tvChatBadge = tvChatBadge;
    this.tvChatDesc = tvChatDesc;
    this.tvCheckWeeklyActions = tvCheckWeeklyActions;
    this.tvCompleteStatus = tvCompleteStatus;
    this.tvConsultationSmallDesc = tvConsultationSmallDesc;
    this.tvContentWhatToDo = tvContentWhatToDo;
    this.tvCostB = tvCostB;
    this.tvCostC = tvCostC;
    this.tvDescription = tvDescription;
    this.tvDynamicMessage = tvDynamicMessage;
    this.tvHeadingSteps = tvHeadingSteps;
    this.tvHi = tvHi;
    this.tvIntervention = tvIntervention;
    this.tvLabelsConsultation = tvLabelsConsultation;
    this.tvLessonDescription = tvLessonDescription;
    this.tvLessonTitle = tvLessonTitle;
    this.tvLessonWeekTitle = tvLessonWeekTitle;
    this.tvMoreConsultationInfo = tvMoreConsultationInfo;
    this.tvOfferValidForB = tvOfferValidForB;
    this.tvPremium = tvPremium;
    this.tvPremiumDescription = tvPremiumDescription;
    this.tvProductBundles = tvProductBundles;
    this.tvSetPassword = tvSetPassword;
    this.tvStrikedCostA = tvStrikedCostA;
    this.tvStrikedCostB = tvStrikedCostB;
    this.tvSubscribe = tvSubscribe;
    this.tvSubtextSteps = tvSubtextSteps;
    this.tvTipOfTheDay = tvTipOfTheDay;
    this.tvTitle = tvTitle;
    this.tvTitleLabelConsultation = tvTitleLabelConsultation;
    this.tvTitlePlan = tvTitlePlan;
    this.tvTitleWhatToDo = tvTitleWhatToDo;
    this.tvVideoHeading = tvVideoHeading;
    this.tvVideoSubHeading = tvVideoSubHeading;
    this.tvWeekNo = tvWeekNo;
    this.tvWeeklyPlan = tvWeeklyPlan;
    this.viewPager = viewPager;
    this.vpTargets = vpTargets;
  }

  /**
   * Inflates fragment_homepage using the default binding component. parent supplies layout
   * parameters for the root, and attachToParent decides whether the root is also added to it. The
   * non-deprecated entry point for fragment onCreateView-style use.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent may return null when no default component has been set,
    // and the overload below accepts a null component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the real inflation for the three-argument form. The fixed layout id tells the base helper
   * which layout to inflate and which binding type to produce.
   */
  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding for its root. The explicit type
    // argument makes the result a FragmentHomepageBinding without a cast at the call site.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument overload, not the four-argument one, so the null-parent and no-attach
    // choice lives in one place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component while still inflating without a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null for parent and false for attach, matching the behaviour described for the
    // one-argument inflate.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from fragment_homepage, for example by a fragment
   * inflating its layout directly, instead of inflating a new one. The view should be that
   * layout's root so the helper can match it to this binding.
   */
  public static FragmentHomepageBinding bind(@NonNull View view) {
    // Uses the default component, the same choice the inflate entry points make.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of bind with an explicit, possibly null, binding component.
   */
  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding's bind helper is typed to return the base binding, so the cast narrows it.
    // The layout id argument is what selects this binding type for the view.
    return (FragmentHomepageBinding)bind(bindingComponent, view, R.layout.fragment_homepage);
  }

  /**
   * Returns whatever plan is currently stored, or null if none has been set. It reads mPlan
   * directly and does not trigger any view update.
   */
  @Nullable
  public CurrentPatientPlan getPlan() {
    return mPlan;
  }

  /**
   * The subclass decides how a new plan is stored and how it reaches the views. A null plan is
   * allowed by the annotation, so the implementation has to handle a view state with no plan.
   */
  public abstract void setPlan(@Nullable CurrentPatientPlan plan);
}
