/*
 * Turns a view inflated from one of this app's data-binding layouts into its binding object, and
 * answers the lookups that the androidx data binding runtime asks of a mapper. getDataBinder turns
 * an Android layout resource id into a local id from 1 to 237 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then picks one of five switch helpers by cutting that range into blocks of 50, and the helper
 * checks that the view's tag names the same layout before it builds the binding. getLayoutId goes
 * the other way, from a tag string to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a small int into a property name through InnerBrLookup. All three
 * tables are static, filled once in static initializers and only read afterwards.
 */
package com.draverio.android;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.android.databinding.ActivityAlertBindingImpl;
import com.draverio.android.databinding.ActivityAppointmentRemindersBindingImpl;
import com.draverio.android.databinding.ActivityAuthBindingImpl;
import com.draverio.android.databinding.ActivityBeingActiveBindingImpl;
import com.draverio.android.databinding.ActivityBglBindingImpl;
import com.draverio.android.databinding.ActivityBglPlanBindingImpl;
import com.draverio.android.databinding.ActivityBglRemindersBindingImpl;
import com.draverio.android.databinding.ActivityBglUnitBindingImpl;
import com.draverio.android.databinding.ActivityBookConsultationBindingImpl;
import com.draverio.android.databinding.ActivityBpBindingImpl;
import com.draverio.android.databinding.ActivityChatBindingImpl;
import com.draverio.android.databinding.ActivityConsentBindingImpl;
import com.draverio.android.databinding.ActivityCountryBindingImpl;
import com.draverio.android.databinding.ActivityDeeplinksBindingImpl;
import com.draverio.android.databinding.ActivityDevicesBindingImpl;
import com.draverio.android.databinding.ActivityEcommerceBindingImpl;
import com.draverio.android.databinding.ActivityEligibilityBindingImpl;
import com.draverio.android.databinding.ActivityExportDataBindingImpl;
import com.draverio.android.databinding.ActivityFeedPostBindingImpl;
import com.draverio.android.databinding.ActivityFeedPostDetailBindingImpl;
import com.draverio.android.databinding.ActivityFoodBindingImpl;
import com.draverio.android.databinding.ActivityFoodGuideBindingImpl;
import com.draverio.android.databinding.ActivityFoodRemindersBindingImpl;
import com.draverio.android.databinding.ActivityGettingStartedBindingImpl;
import com.draverio.android.databinding.ActivityGlucometerBindingImpl;
import com.draverio.android.databinding.ActivityHba1cBindingImpl;
import com.draverio.android.databinding.ActivityHcpBindingImpl;
import com.draverio.android.databinding.ActivityHomeBindingImpl;
import com.draverio.android.databinding.ActivityHowToUseDroobiBindingImpl;
import com.draverio.android.databinding.ActivityImageViewerBindingImpl;
import com.draverio.android.databinding.ActivityImageViewerFullScreenBindingImpl;
import com.draverio.android.databinding.ActivityInAppBrowserBindingImpl;
import com.draverio.android.databinding.ActivityInvitationBindingImpl;
import com.draverio.android.databinding.ActivityLabTestsBindingImpl;
import com.draverio.android.databinding.ActivityLanguageBindingImpl;
import com.draverio.android.databinding.ActivityLeaderboardBindingImpl;
import com.draverio.android.databinding.ActivityMealPlansBindingImpl;
import com.draverio.android.databinding.ActivityMedicalInfoBindingImpl;
import com.draverio.android.databinding.ActivityMedicationAdherenceBindingImpl;
import com.draverio.android.databinding.ActivityMedicationBindingImpl;
import com.draverio.android.databinding.ActivityMedicationRemindersBindingImpl;
import com.draverio.android.databinding.ActivityMoreInfoOnboardingSubscriptionBindingImpl;
import com.draverio.android.databinding.ActivityMyPlanBindingImpl;
import com.draverio.android.databinding.ActivityNavigationBindingImpl;
import com.draverio.android.databinding.ActivityNotificationDetailsBindingImpl;
import com.draverio.android.databinding.ActivityOnboardingBindingImpl;
import com.draverio.android.databinding.ActivityOnboardingNew2BindingImpl;
import com.draverio.android.databinding.ActivityOnboardingNewBindingImpl;
import com.draverio.android.databinding.ActivityOnboardingSubscriptionBindingImpl;
import com.draverio.android.databinding.ActivityOnboardingSubscriptionNewBindingImpl;
import com.draverio.android.databinding.ActivityPickerBindingImpl;
import com.draverio.android.databinding.ActivityPopupBindingImpl;
import com.draverio.android.databinding.ActivityPromotionBindingImpl;
import com.draverio.android.databinding.ActivityQotdBindingImpl;
import com.draverio.android.databinding.ActivityReferralBindingImpl;
import com.draverio.android.databinding.ActivityRemindersBindingImpl;
import com.draverio.android.databinding.ActivitySetNewPasswordBindingImpl;
import com.draverio.android.databinding.ActivitySubscriptionBindingImpl;
import com.draverio.android.databinding.ActivitySurvey2BindingImpl;
import com.draverio.android.databinding.ActivitySurveyBindingImpl;
import com.draverio.android.databinding.ActivitySurveyIntroBindingImpl;
import com.draverio.android.databinding.ActivitySurveySkippedIntroBindingImpl;
import com.draverio.android.databinding.ActivitySyncReadingsBindingImpl;
import com.draverio.android.databinding.ActivityWeekdaysPickerBindingImpl;
import com.draverio.android.databinding.ActivityWeeklyPlanBindingImpl;
import com.draverio.android.databinding.ActivityWeightBindingImpl;
import com.draverio.android.databinding.ActivityWeightRemindersBindingImpl;
import com.draverio.android.databinding.ActivityYoutubeBindingImpl;
import com.draverio.android.databinding.ActivityYoutubeFullscreenBindingImpl;
import com.draverio.android.databinding.CalanderViewBindingImpl;
import com.draverio.android.databinding.FragmentActionListBindingImpl;
import com.draverio.android.databinding.FragmentActivitySurveyBindingImpl;
import com.draverio.android.databinding.FragmentBadgesBindingImpl;
import com.draverio.android.databinding.FragmentBeingActiveBindingImpl;
import com.draverio.android.databinding.FragmentBglBindingImpl;
import com.draverio.android.databinding.FragmentBglSurveyBindingImpl;
import com.draverio.android.databinding.FragmentBpBindingImpl;
import com.draverio.android.databinding.FragmentChatWindowBindingImpl;
import com.draverio.android.databinding.FragmentConsultationBindingImpl;
import com.draverio.android.databinding.FragmentConsultationOverviewBindingImpl;
import com.draverio.android.databinding.FragmentCountryCodeBindingImpl;
import com.draverio.android.databinding.FragmentDevicesBindingImpl;
import com.draverio.android.databinding.FragmentEligibleBindingImpl;
import com.draverio.android.databinding.FragmentEnhancedFitnessBindingImpl;
import com.draverio.android.databinding.FragmentFeedBindingImpl;
import com.draverio.android.databinding.FragmentFoodAddQuantityBindingImpl;
import com.draverio.android.databinding.FragmentFoodListBindingImpl;
import com.draverio.android.databinding.FragmentFoodLogBindingImpl;
import com.draverio.android.databinding.FragmentFoodQuickAddhBindingImpl;
import com.draverio.android.databinding.FragmentFoodSearchBindingImpl;
import com.draverio.android.databinding.FragmentFoodSurveyBindingImpl;
import com.draverio.android.databinding.FragmentForgotPasswordBindingImpl;
import com.draverio.android.databinding.FragmentFreestyleLibreBindingImpl;
import com.draverio.android.databinding.FragmentGetPhoneNumberBindingImpl;
import com.draverio.android.databinding.FragmentHcpDetailsBindingImpl;
import com.draverio.android.databinding.FragmentHcpListBindingImpl;
import com.draverio.android.databinding.FragmentHomeboardDaynightBindingImpl;
import com.draverio.android.databinding.FragmentHomepageBindingImpl;
import com.draverio.android.databinding.FragmentIneligibleBindingImpl;
import com.draverio.android.databinding.FragmentInvitationBindingImpl;
import com.draverio.android.databinding.FragmentInvitationIntroBindingImpl;
import com.draverio.android.databinding.FragmentLabTestsAddBindingImpl;
import com.draverio.android.databinding.FragmentLabTestsBindingImpl;
import com.draverio.android.databinding.FragmentLeaderboardBindingImpl;
import com.draverio.android.databinding.FragmentLeaderboardRulesBindingImpl;
import com.draverio.android.databinding.FragmentLessonsListBindingImpl;
import com.draverio.android.databinding.FragmentMedicineAdherenceBindingImpl;
import com.draverio.android.databinding.FragmentMyPlanBglWeightBindingImpl;
import com.draverio.android.databinding.FragmentMyPlanFoodActivityBindingImpl;
import com.draverio.android.databinding.FragmentMyPlanProfileBindingImpl;
import com.draverio.android.databinding.FragmentNavigationBindingImpl;
import com.draverio.android.databinding.FragmentNotificationsBindingImpl;
import com.draverio.android.databinding.FragmentOrderDetailBindingImpl;
import com.draverio.android.databinding.FragmentOrdersBindingImpl;
import com.draverio.android.databinding.FragmentPairedDevicesBindingImpl;
import com.draverio.android.databinding.FragmentPhotoFoodLoggingBindingImpl;
import com.draverio.android.databinding.FragmentPhotoFoodRecognitionBindingImpl;
import com.draverio.android.databinding.FragmentPhotoMessageBindingImpl;
import com.draverio.android.databinding.FragmentPickerBindingImpl;
import com.draverio.android.databinding.FragmentPlaceOrderBindingImpl;
import com.draverio.android.databinding.FragmentPlanBindingImpl;
import com.draverio.android.databinding.FragmentPlansBindingImpl;
import com.draverio.android.databinding.FragmentPortionListBindingImpl;
import com.draverio.android.databinding.FragmentProductDetailBindingImpl;
import com.draverio.android.databinding.FragmentProductsBindingImpl;
import com.draverio.android.databinding.FragmentReferralBindingImpl;
import com.draverio.android.databinding.FragmentRequestsBindingImpl;
import com.draverio.android.databinding.FragmentResetPasswordBindingImpl;
import com.draverio.android.databinding.FragmentScanningBindingImpl;
import com.draverio.android.databinding.FragmentSignInBindingImpl;
import com.draverio.android.databinding.FragmentSignUpBindingImpl;
import com.draverio.android.databinding.FragmentStepsChallengeBindingImpl;
import com.draverio.android.databinding.FragmentStepsChallengeDoneBindingImpl;
import com.draverio.android.databinding.FragmentStepsChallengeLeaderboardBindingImpl;
import com.draverio.android.databinding.FragmentStepsChallengePointsBreakdownBindingImpl;
import com.draverio.android.databinding.FragmentStepsChallengeProfileBindingImpl;
import com.draverio.android.databinding.FragmentSubscriptionBindingImpl;
import com.draverio.android.databinding.FragmentSubscriptionCompletedBindingImpl;
import com.draverio.android.databinding.FragmentSubscriptionDetailsBindingImpl;
import com.draverio.android.databinding.FragmentSubscriptionIntroBindingImpl;
import com.draverio.android.databinding.FragmentSubscriptionNewBindingImpl;
import com.draverio.android.databinding.FragmentSurvey2BindingImpl;
import com.draverio.android.databinding.FragmentSurveyChatBindingImpl;
import com.draverio.android.databinding.FragmentTrackingDevicesBindingImpl;
import com.draverio.android.databinding.FragmentVerificationCodeBindingImpl;
import com.draverio.android.databinding.FragmentWeightLossBindingImpl;
import com.draverio.android.databinding.FragmentWeightSurveyBindingImpl;
import com.draverio.android.databinding.ItemActionListBindingImpl;
import com.draverio.android.databinding.ItemActivityBindingImpl;
import com.draverio.android.databinding.ItemBadgeBindingImpl;
import com.draverio.android.databinding.ItemBglLogBindingImpl;
import com.draverio.android.databinding.ItemBglPlanBindingImpl;
import com.draverio.android.databinding.ItemBglPlanSlotBindingImpl;
import com.draverio.android.databinding.ItemBpBindingImpl;
import com.draverio.android.databinding.ItemCategoryBindingImpl;
import com.draverio.android.databinding.ItemChallengeBindingImpl;
import com.draverio.android.databinding.ItemChatBindingImpl;
import com.draverio.android.databinding.ItemCommentBindingImpl;
import com.draverio.android.databinding.ItemConsultantBindingImpl;
import com.draverio.android.databinding.ItemConversationBindingImpl;
import com.draverio.android.databinding.ItemCountryCodeBindingImpl;
import com.draverio.android.databinding.ItemDayBindingImpl;
import com.draverio.android.databinding.ItemDoctorBindingImpl;
import com.draverio.android.databinding.ItemFeedBindingImpl;
import com.draverio.android.databinding.ItemFeedPostCommentBindingImpl;
import com.draverio.android.databinding.ItemFoodConfirmationBindingImpl;
import com.draverio.android.databinding.ItemFoodConfirmationQuantityBindingImpl;
import com.draverio.android.databinding.ItemFoodLogBindingImpl;
import com.draverio.android.databinding.ItemFoodPhotoBindingImpl;
import com.draverio.android.databinding.ItemFoodRecognizedNewBindingImpl;
import com.draverio.android.databinding.ItemFoodSearchBindingImpl;
import com.draverio.android.databinding.ItemFoodSelectedBindingImpl;
import com.draverio.android.databinding.ItemFoodSelectedNewBindingImpl;
import com.draverio.android.databinding.ItemGlucometerBindingImpl;
import com.draverio.android.databinding.ItemHba1cBindingImpl;
import com.draverio.android.databinding.ItemHomeboardBindingImpl;
import com.draverio.android.databinding.ItemHomeboardFlatBindingImpl;
import com.draverio.android.databinding.ItemHomeboardGridBindingImpl;
import com.draverio.android.databinding.ItemLabTestBindingImpl;
import com.draverio.android.databinding.ItemLeaderboardRankBindingImpl;
import com.draverio.android.databinding.ItemLessonBindingImpl;
import com.draverio.android.databinding.ItemLessonNewBindingImpl;
import com.draverio.android.databinding.ItemLibraryFoodQuantityBindingImpl;
import com.draverio.android.databinding.ItemLtgPlanBindingImpl;
import com.draverio.android.databinding.ItemMedicalInfoBindingImpl;
import com.draverio.android.databinding.ItemMedicationBindingImpl;
import com.draverio.android.databinding.ItemMedicineAdherenceBindingImpl;
import com.draverio.android.databinding.ItemMoreInfoBindingImpl;
import com.draverio.android.databinding.ItemNotificationBindingImpl;
import com.draverio.android.databinding.ItemNutrientBindingImpl;
import com.draverio.android.databinding.ItemOnboardingPagerSubscriptionNewBindingImpl;
import com.draverio.android.databinding.ItemOnboardingPagerSubscriptionScrollingBindingImpl;
import com.draverio.android.databinding.ItemOrderBindingImpl;
import com.draverio.android.databinding.ItemOtherLogBindingImpl;
import com.draverio.android.databinding.ItemPhotoGridBindingImpl;
import com.draverio.android.databinding.ItemPickerBindingImpl;
import com.draverio.android.databinding.ItemPointsBreakdownBindingImpl;
import com.draverio.android.databinding.ItemPortionLogBindingImpl;
import com.draverio.android.databinding.ItemPortionProgressBindingImpl;
import com.draverio.android.databinding.ItemPortionProgressNewBindingImpl;
import com.draverio.android.databinding.ItemPortionTargetBindingImpl;
import com.draverio.android.databinding.ItemProductBindingImpl;
import com.draverio.android.databinding.ItemProfileMyPlanBindingImpl;
import com.draverio.android.databinding.ItemReminderBindingImpl;
import com.draverio.android.databinding.ItemReminderMedicationBindingImpl;
import com.draverio.android.databinding.ItemRequestBindingImpl;
import com.draverio.android.databinding.ItemScannedGlucometerBindingImpl;
import com.draverio.android.databinding.ItemSimpleImageBindingImpl;
import com.draverio.android.databinding.ItemSimpleTextBindingImpl;
import com.draverio.android.databinding.ItemStepsRankBindingImpl;
import com.draverio.android.databinding.ItemSubscriptionBindingImpl;
import com.draverio.android.databinding.ItemSubscriptionDescriptionBindingImpl;
import com.draverio.android.databinding.ItemSubscriptionNewBindingImpl;
import com.draverio.android.databinding.ItemSubscriptionNewNewBindingImpl;
import com.draverio.android.databinding.ItemSurveySkippedBindingImpl;
import com.draverio.android.databinding.ItemTagBindingImpl;
import com.draverio.android.databinding.ItemTimeslotBindingImpl;
import com.draverio.android.databinding.ItemTrackFoodBindingImpl;
import com.draverio.android.databinding.ItemUnitBindingImpl;
import com.draverio.android.databinding.ItemWeeklyCalanderBindingImpl;
import com.draverio.android.databinding.ItemWeeklyReportBindingImpl;
import com.draverio.android.databinding.ItemWeightLogBindingImpl;
import com.draverio.android.databinding.LayoutChatSurveyWeightBindingImpl;
import com.draverio.android.databinding.LayoutPartialSurveyWeightBindingImpl;
import com.draverio.android.databinding.LayoutPlan0BindingImpl;
import com.draverio.android.databinding.LayoutPlan1WeightBindingImpl;
import com.draverio.android.databinding.LayoutPlan2FoodBindingImpl;
import com.draverio.android.databinding.LayoutPlan3ActivityBindingImpl;
import com.draverio.android.databinding.LayoutPlan4BglBindingImpl;
import com.draverio.android.databinding.LayoutPortionsBindingImpl;
import com.draverio.android.databinding.LayoutSurveyBindingImpl;
import com.draverio.android.databinding.LayoutSurveyWeightBindingImpl;
import com.draverio.android.databinding.LayoutSyncOtrBindingImpl;
import com.draverio.android.databinding.LayoutToolbarBindingImpl;
import com.draverio.android.databinding.NavContainerBindingImpl;
import com.draverio.android.databinding.NavContainerItemBindingImpl;
import com.draverio.android.databinding.NavItemHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three things must stay in step for each layout: its entry in INTERNAL_LAYOUT_ID_LOOKUP, a case
 * with the same local id in the helper that (id - 1) / 50 selects, and its tag string in
 * InnerLayoutIdLookup.sKeys. If a layout is missing from the first table, getDataBinder returns
 * null. If its case is missing, the helper returns null. If its tag is missing from sKeys,
 * getLayoutId returns 0. None of these gaps shows up until that layout is looked up.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps app layout resource ids to local ids 1 to 237. SparseIntArray.get returns 0 for a missing
   * key, so 0 means "not handled here" and must never be used as a local id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(237);

  static {
    // Local ids follow the order of these put calls, from 1 for this first line to 237 for the
    // last line of the block. The number decides routing as well as identity: (1 - 1) / 50 is 0,
    // which sends this layout to internalGetViewDataBinding0, where case 1 builds it. The keys are
    // R.layout resource ids, which differ from layout to layout, so no put here replaces another.
    // If two keys were ever equal, the later put would win and the earlier layout would lose its
    // local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_alert, 1);
    // Each value here must equal the case label that builds this layout's binding, so id 2 pairs
    // with case 2 in internalGetViewDataBinding0. The ids go up by one per line with no gaps, and
    // the five helpers depend on that. A gap would leave a case label with no layout behind it,
    // and a repeated value would send two layouts to the same case, where one of them would always
    // fail the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_appointment_reminders, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_auth, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_being_active, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_bgl, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_bgl_plan, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_bgl_reminders, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_bgl_unit, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_book_consultation, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_bp, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_chat, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_consent, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_country, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_deeplinks, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_devices, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_ecommerce, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_eligibility, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_export_data, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_feed_post, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_feed_post_detail, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_food, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_food_guide, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_food_reminders, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_getting_started, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_glucometer, 25);
    // The layout name is spelled the same way in four places: this R.layout field, the tag literal
    // checked by case 26, the key added to InnerLayoutIdLookup.sKeys, and the binding class
    // ActivityHba1cBindingImpl. Changing the spelling in one place and not the others breaks the
    // path from a tag to a binding for this layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_hba1c, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_hcp, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_home, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_how_to_use_droobi, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_image_viewer, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_image_viewer_full_screen, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_in_app_browser, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_invitation, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_lab_tests, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_language, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_leaderboard, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_meal_plans, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_medical_info, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_medication, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_medication_adherence, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_medication_reminders, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_more_info_onboarding_subscription, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_my_plan, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_navigation, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_notification_details, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_onboarding, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_onboarding_new, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_onboarding_new2, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_onboarding_subscription, 49);
    // Local id 50 is the last one handled by the first helper, because (50 - 1) / 50 = 0. The next
    // line's 51 gives 50 / 50 = 1 and moves to internalGetViewDataBinding1. Inserting a layout
    // anywhere before this line would shift every later id by one, and the last case of each
    // helper would then belong in the next helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_onboarding_subscription_new, 50);
    // Worked routing for this line: getDataBinder receives R.layout.activity_picker and looks up
    // local id 51. It computes (51 - 1) / 50 = 1 and calls internalGetViewDataBinding1, whose
    // first case, 51, compares the view's tag with "layout/activity_picker_0". The split is purely
    // arithmetic, so activity and fragment layouts can share a helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_picker, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_popup, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_promotion, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_qotd, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_referral, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_reminders, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_set_new_password, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_subscription, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_survey, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_survey_2, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_survey_intro, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_survey_skipped_intro, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_sync_readings, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_weekdays_picker, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_weekly_plan, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_weight, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_weight_reminders, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_youtube, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.activity_youtube_fullscreen, 69);
    // This layout has none of the activity_, fragment_ or item_ prefixes shared by most of its
    // neighbours. It gets its id only from its place in the list, and the split into helpers
    // ignores prefixes entirely. Its name is used as spelled in the tag, the class name and the
    // sKeys key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.calander_view, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_action_list, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_activity_survey, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_badges, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_being_active, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_bgl, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_bgl_survey, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_bp, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_chat_window, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_consultation, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_consultation_overview, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_country_code, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_devices, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_eligible, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_enhanced_fitness, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_feed, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_food_add_quantity, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_food_list, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_food_log, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_food_quick_addh, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_food_search, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_food_survey, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_forgot_password, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_freestyle_libre, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_get_phone_number, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_hcp_details, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_hcp_list, 96);
    // fragment_homeboard_daynight does not appear between fragment_hcp_list and this line. It is
    // added last, with id 237, so fragment_homepage takes 97 here and every layout below keeps the
    // numbering of this list. sKeys is a HashMap, where insertion order has no effect, so the
    // different placement of that layout in InnerLayoutIdLookup changes nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_homepage, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_ineligible, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_invitation, 99);
    // Id 100 closes the second block: (100 - 1) / 50 = 99 / 50 = 1 in integer division, so
    // internalGetViewDataBinding1 must hold case 100. Its switch does, as its last case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_invitation_intro, 100);
    // Id 101 opens the third block: (101 - 1) / 50 = 2, so case 101 sits at the top of
    // internalGetViewDataBinding2. Because the division truncates, each helper serves 50 ids that
    // run from a multiple of 50 plus one up to the next multiple of 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_lab_tests, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_lab_tests_add, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_leaderboard, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_leaderboard_rules, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_lessons_list, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_medicine_adherence, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_my_plan_bgl_weight, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_my_plan_food_activity, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_my_plan_profile, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_navigation, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_notifications, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_order_detail, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_orders, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_paired_devices, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_photo_food_logging, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_photo_food_recognition, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_photo_message, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_picker, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_place_order, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_plan, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_plans, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_portion_list, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_product_detail, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_products, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_referral, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_requests, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_reset_password, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_scanning, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_sign_in, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_sign_up, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_steps_challenge, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_steps_challenge_done, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_steps_challenge_leaderboard, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_steps_challenge_points_breakdown, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_steps_challenge_profile, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_subscription, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_subscription_completed, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_subscription_details, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_subscription_intro, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_subscription_new, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_survey_2, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_survey_chat, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_tracking_devices, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_verification_code, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_weight_loss, 145);
    // Id 146 is the last fragment layout in this unbroken run of fragments. After it the list
    // moves to item layouts, though fragment_homeboard_daynight still comes later at 237. The
    // change of prefix has no effect on routing; ids 146 to 150 all land in the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_weight_survey, 146);
    // Item layouts start at 147. The third helper therefore ends with four item cases, 147 to 150,
    // after its fragment cases, and item layouts carry on through the fourth helper and most of
    // the fifth.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_action_list, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_activity, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_badge, 149);
    // Id 150 is the last one served by internalGetViewDataBinding2, since (150 - 1) / 50 = 149 /
    // 50 = 2. Its case is the final one in that helper's switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_bgl_log, 150);
    // Id 151 gives (151 - 1) / 50 = 3, so item_bgl_plan is built by internalGetViewDataBinding3,
    // whose first case is 151. The neighbouring item_bgl_plan_slot takes 152 and also goes to that
    // helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_bgl_plan, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_bgl_plan_slot, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_bp, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_category, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_challenge, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_chat, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_comment, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_consultant, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_conversation, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_country_code, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_day, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_doctor, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_feed, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_feed_post_comment, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_food_confirmation, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_food_confirmation_quantity, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_food_log, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_food_photo, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_food_recognized_new, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_food_search, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_food_selected, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_food_selected_new, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_glucometer, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_hba1c, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_homeboard, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_homeboard_flat, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_homeboard_grid, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_lab_test, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_leaderboard_rank, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_lesson, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_lesson_new, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_library_food_quantity, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_ltg_plan, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_medical_info, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_medication, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_medicine_adherence, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_more_info, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_notification, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_nutrient, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_onboarding_pager_subscription_new, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_onboarding_pager_subscription_scrolling, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_order, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_other_log, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_photo_grid, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_picker, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_points_breakdown, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_portion_log, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_portion_progress, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_portion_progress_new, 199);
    // Id 200 is the last one in internalGetViewDataBinding3: (200 - 1) / 50 = 199 / 50 = 3. A case
    // for 200 in any other helper would never be reached from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_portion_target, 200);
    // Id 201 is the first one routed to internalGetViewDataBinding4, since (201 - 1) / 50 = 4.
    // That helper takes every remaining id up to 237 and is the only helper with a default branch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_product, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_profile_my_plan, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_reminder, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_reminder_medication, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_request, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_scanned_glucometer, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_simple_image, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_simple_text, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_steps_rank, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_subscription, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_subscription_description, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_subscription_new, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_subscription_new_new, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_survey_skipped, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_tag, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_timeslot, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_track_food, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_unit, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_weekly_calander, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_weekly_report, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.item_weight_log, 221);
    // Ids 222 to 233 belong to layouts whose names start with layout_. Their tags therefore start
    // with "layout/layout_", because the fixed "layout/" text is followed by the full layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_chat_survey_weight, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_partial_survey_weight, 223);
    // This layout's own name ends in _0, so the tag checked by case 224 ends in _0_0 and the class
    // is LayoutPlan0BindingImpl. The local id stays 224 whatever digits the name holds; the digits
    // play no part in the numbering.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_plan_0, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_plan_1_weight, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_plan_2_food, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_plan_3_activity, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_plan_4_bgl, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_portions, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_survey, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_survey_weight, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_sync_otr, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.layout_toolbar, 233);
    // Ids 234 to 236 belong to nav_ layouts. Each still needs its own case in
    // internalGetViewDataBinding4, because every local id from 201 upward is sent there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.nav_container, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.nav_container_item, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.nav_item_header, 236);
    // Last entry and highest local id, 237, matching the capacity passed to the SparseIntArray
    // constructor. (237 - 1) / 50 = 4 sends it to internalGetViewDataBinding4, where case 237 is
    // the last case. A layout added after this line would get 238, which also maps to that helper
    // and gets null until a case for it is written.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.draverio.android.R.layout.fragment_homeboard_daynight, 237);
  }

  // Maps a layout id to its generated binding class, checking the layout tag for each one.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
        View view, int internalId, Object tag) {
    // Through getDataBinder this switch only sees ids 1 to 50, and only with a non-null tag. An id
    // with no case here leaves the switch and reaches the null return at its end, so the method
    // never throws for an unknown id. It throws only when the id is known and the tag does not
    // match.
    switch(internalId) {
        // Case 1 is the target of the local id that INTERNAL_LAYOUT_ID_LOOKUP gives
        // R.layout.activity_alert. Each case body is wrapped in braces and ends in either a return
        // or a throw, so control never falls through into the next case.
        case  1: {
          // The literal is the receiver of equals, so the tag can be any object. A String with
          // exactly this text matches. Anything else fails and leads to the throw, whether it is
          // another type or a String that differs in spelling, case or the trailing "_0". The
          // expected text is "layout/" followed by the layout name and "_0".
          if ("layout/activity_alert_0".equals(tag)) {
            // A new binding object is built on every call; nothing here keeps or reuses one for
            // the same view. The component and view arguments are passed to the constructor
            // unchanged, so what the binding does with them is up to the binding class.
            return new ActivityAlertBindingImpl(bindingComponent, view);
          }
          // Reached only when the layout id is known but the view's tag names a different layout
          // or has another form. The message joins the tag with +, which uses String.valueOf and
          // so its toString, so the exception text shows exactly what the view carried.
          throw new IllegalArgumentException("The tag for activity_alert is invalid. Received: " + tag);
        }
        case  2: {
          // The tag text and the class name come from the same layout name. The tag keeps the name
          // with its underscores. The class drops the underscores, capitalizes each word and adds
          // BindingImpl, so activity_appointment_reminders becomes
          // ActivityAppointmentRemindersBindingImpl.
          if ("layout/activity_appointment_reminders_0".equals(tag)) {
            return new ActivityAppointmentRemindersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_appointment_reminders is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_being_active_0".equals(tag)) {
            return new ActivityBeingActiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_being_active is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_bgl_0".equals(tag)) {
            return new ActivityBglBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bgl is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_bgl_plan_0".equals(tag)) {
            return new ActivityBglPlanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bgl_plan is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_bgl_reminders_0".equals(tag)) {
            return new ActivityBglRemindersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bgl_reminders is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_bgl_unit_0".equals(tag)) {
            return new ActivityBglUnitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bgl_unit is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_book_consultation_0".equals(tag)) {
            return new ActivityBookConsultationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_consultation is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_bp_0".equals(tag)) {
            return new ActivityBpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bp is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_consent_0".equals(tag)) {
            return new ActivityConsentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_consent is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_country_0".equals(tag)) {
            return new ActivityCountryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_country is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_deeplinks_0".equals(tag)) {
            return new ActivityDeeplinksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_deeplinks is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_devices_0".equals(tag)) {
            return new ActivityDevicesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_ecommerce_0".equals(tag)) {
            return new ActivityEcommerceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecommerce is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_eligibility_0".equals(tag)) {
            return new ActivityEligibilityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_eligibility is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_export_data_0".equals(tag)) {
            return new ActivityExportDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_export_data is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_feed_post_0".equals(tag)) {
            return new ActivityFeedPostBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_post is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_feed_post_detail_0".equals(tag)) {
            return new ActivityFeedPostDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_post_detail is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_food_0".equals(tag)) {
            return new ActivityFoodBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_food is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_food_guide_0".equals(tag)) {
            return new ActivityFoodGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_guide is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/activity_food_reminders_0".equals(tag)) {
            return new ActivityFoodRemindersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_food_reminders is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_getting_started_0".equals(tag)) {
            return new ActivityGettingStartedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_getting_started is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_glucometer_0".equals(tag)) {
            return new ActivityGlucometerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_glucometer is invalid. Received: " + tag);
        }
        case  26: {
          // The layout name activity_hba1c carries a digit inside a word. The tag keeps it
          // unchanged as "layout/activity_hba1c_0". The class only capitalizes the first letter of
          // each word, which gives ActivityHba1cBindingImpl.
          if ("layout/activity_hba1c_0".equals(tag)) {
            return new ActivityHba1cBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hba1c is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_hcp_0".equals(tag)) {
            return new ActivityHcpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_hcp is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_how_to_use_droobi_0".equals(tag)) {
            return new ActivityHowToUseDroobiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_how_to_use_droobi is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_image_viewer_full_screen_0".equals(tag)) {
            return new ActivityImageViewerFullScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer_full_screen is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_in_app_browser_0".equals(tag)) {
            return new ActivityInAppBrowserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_browser is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_invitation_0".equals(tag)) {
            return new ActivityInvitationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_lab_tests_0".equals(tag)) {
            return new ActivityLabTestsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lab_tests is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_leaderboard_0".equals(tag)) {
            return new ActivityLeaderboardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_leaderboard is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_meal_plans_0".equals(tag)) {
            return new ActivityMealPlansBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_meal_plans is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_medical_info_0".equals(tag)) {
            return new ActivityMedicalInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_medical_info is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/activity_medication_0".equals(tag)) {
            return new ActivityMedicationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_medication is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_medication_adherence_0".equals(tag)) {
            return new ActivityMedicationAdherenceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_medication_adherence is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_medication_reminders_0".equals(tag)) {
            return new ActivityMedicationRemindersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_medication_reminders is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_more_info_onboarding_subscription_0".equals(tag)) {
            return new ActivityMoreInfoOnboardingSubscriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_info_onboarding_subscription is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_my_plan_0".equals(tag)) {
            return new ActivityMyPlanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_plan is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/activity_notification_details_0".equals(tag)) {
            return new ActivityNotificationDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_details is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/activity_onboarding_new_0".equals(tag)) {
            return new ActivityOnboardingNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_new is invalid. Received: " + tag);
        }
        case  48: {
          // This tag differs from case 47's "layout/activity_onboarding_new_0" only by the 2
          // before "_0". equals compares whole strings, not prefixes, so a view tagged for one of
          // these two layouts can never pass the other's check.
          if ("layout/activity_onboarding_new2_0".equals(tag)) {
            return new ActivityOnboardingNew2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_new2 is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/activity_onboarding_subscription_0".equals(tag)) {
            return new ActivityOnboardingSubscriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_subscription is invalid. Received: " + tag);
        }
        case  50: {
          // Case 50 is the highest id this helper accepts. Case 51, the next layout in the list,
          // lives in internalGetViewDataBinding1, so moving this case across helpers without
          // changing its id would leave it unreachable.
          if ("layout/activity_onboarding_subscription_new_0".equals(tag)) {
            return new ActivityOnboardingSubscriptionNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_subscription_new is invalid. Received: " + tag);
        }
    }
    // Reached when internalId has no case here, which includes 0, negative numbers and anything
    // above 50. Through getDataBinder that cannot happen, because the helper is only chosen for
    // ids 1 to 50. The null then passes straight back to getDataBinder's caller.
    return null;
  }


  // Maps internal layout ids 51 to 100 to their binding classes, after checking that the tag matches the layout.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Being served here depends only on the id range. Ids 51 to 100 cover activities from
    // activity_picker onward, then calander_view, then fragments up to fragment_invitation_intro.
    // The first parameter is named component here, unlike bindingComponent in the first helper,
    // but it is used the same way.
    switch(internalId) {
      // First case of this helper. getDataBinder arrives here for local id 51, because (51 - 1) /
      // 50 = 1. Case labels must match the ids INTERNAL_LAYOUT_ID_LOOKUP hands out, so case 51
      // builds the binding for R.layout.activity_picker.
      case  51: {
        if ("layout/activity_picker_0".equals(tag)) {
          return new ActivityPickerBindingImpl(component, view);
        }
        // As in every case, a tag mismatch ends in IllegalArgumentException, not in a null return.
        // A caller can therefore tell a known layout with a wrong tag (exception) from a layout
        // this mapper does not handle (null).
        throw new IllegalArgumentException("The tag for activity_picker is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_popup_0".equals(tag)) {
          return new ActivityPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_popup is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_promotion_0".equals(tag)) {
          return new ActivityPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_qotd_0".equals(tag)) {
          return new ActivityQotdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qotd is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_referral_0".equals(tag)) {
          return new ActivityReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_reminders_0".equals(tag)) {
          return new ActivityRemindersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reminders is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_set_new_password_0".equals(tag)) {
          return new ActivitySetNewPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_new_password is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_survey_0".equals(tag)) {
          return new ActivitySurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey is invalid. Received: " + tag);
      }
      case  60: {
        // The layout name ends in _2. The tag keeps that part before the fixed "_0", giving
        // "activity_survey_2_0", while the class drops the underscore and yields
        // ActivitySurvey2BindingImpl.
        if ("layout/activity_survey_2_0".equals(tag)) {
          return new ActivitySurvey2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_2 is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_survey_intro_0".equals(tag)) {
          return new ActivitySurveyIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_intro is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_survey_skipped_intro_0".equals(tag)) {
          return new ActivitySurveySkippedIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_skipped_intro is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_sync_readings_0".equals(tag)) {
          return new ActivitySyncReadingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sync_readings is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_weekdays_picker_0".equals(tag)) {
          return new ActivityWeekdaysPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weekdays_picker is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_weekly_plan_0".equals(tag)) {
          return new ActivityWeeklyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weekly_plan is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_weight_0".equals(tag)) {
          return new ActivityWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_weight_reminders_0".equals(tag)) {
          return new ActivityWeightRemindersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_reminders is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_youtube_0".equals(tag)) {
          return new ActivityYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_youtube_fullscreen_0".equals(tag)) {
          return new ActivityYoutubeFullscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_fullscreen is invalid. Received: " + tag);
      }
      case  70: {
        // The tag and the class CalanderViewBindingImpl both use the layout name as it is spelled.
        // That name has no activity_, fragment_ or item_ prefix, and nothing in the checks depends
        // on one.
        if ("layout/calander_view_0".equals(tag)) {
          return new CalanderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calander_view is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_action_list_0".equals(tag)) {
          return new FragmentActionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_action_list is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_activity_survey_0".equals(tag)) {
          return new FragmentActivitySurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_survey is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_badges_0".equals(tag)) {
          return new FragmentBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_badges is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_being_active_0".equals(tag)) {
          return new FragmentBeingActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_being_active is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_bgl_0".equals(tag)) {
          return new FragmentBglBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bgl is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_bgl_survey_0".equals(tag)) {
          return new FragmentBglSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bgl_survey is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_bp_0".equals(tag)) {
          return new FragmentBpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bp is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_chat_window_0".equals(tag)) {
          return new FragmentChatWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_window is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_consultation_0".equals(tag)) {
          return new FragmentConsultationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consultation is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_consultation_overview_0".equals(tag)) {
          return new FragmentConsultationOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_consultation_overview is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_country_code_0".equals(tag)) {
          return new FragmentCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_code is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_devices_0".equals(tag)) {
          return new FragmentDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_eligible_0".equals(tag)) {
          return new FragmentEligibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_eligible is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_enhanced_fitness_0".equals(tag)) {
          return new FragmentEnhancedFitnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enhanced_fitness is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FragmentFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_food_add_quantity_0".equals(tag)) {
          return new FragmentFoodAddQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_food_add_quantity is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_food_list_0".equals(tag)) {
          return new FragmentFoodListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_food_list is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_food_log_0".equals(tag)) {
          return new FragmentFoodLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_food_log is invalid. Received: " + tag);
      }
      case  89: {
        // Compared letter for letter, like every tag here. The text must match the layout name
        // fragment_food_quick_addh as spelled, plus the "layout/" prefix and "_0" suffix.
        if ("layout/fragment_food_quick_addh_0".equals(tag)) {
          return new FragmentFoodQuickAddhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_food_quick_addh is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_food_search_0".equals(tag)) {
          return new FragmentFoodSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_food_search is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_food_survey_0".equals(tag)) {
          return new FragmentFoodSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_food_survey is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_freestyle_libre_0".equals(tag)) {
          return new FragmentFreestyleLibreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_freestyle_libre is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_get_phone_number_0".equals(tag)) {
          return new FragmentGetPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_phone_number is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/fragment_hcp_details_0".equals(tag)) {
          return new FragmentHcpDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hcp_details is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_hcp_list_0".equals(tag)) {
          return new FragmentHcpListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hcp_list is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/fragment_homepage_0".equals(tag)) {
          return new FragmentHomepageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_ineligible_0".equals(tag)) {
          return new FragmentIneligibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ineligible is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_invitation_0".equals(tag)) {
          return new FragmentInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitation is invalid. Received: " + tag);
      }
      // Case 100 is the last in this helper because (100 - 1) / 50 = 1. Id 101 computes 100 / 50 =
      // 2 and goes to internalGetViewDataBinding2, so this switch never sees it from
      // getDataBinder.
      case  100: {
        if ("layout/fragment_invitation_intro_0".equals(tag)) {
          return new FragmentInvitationIntroBindingImpl(component, view);
        }
        // Same rule as in every case: the layout id was recognized, so a tag mismatch throws
        // instead of returning null. The message holds the expected layout name and the received
        // tag, which is enough to spot a view inflated from a different layout.
        throw new IllegalArgumentException("The tag for fragment_invitation_intro is invalid. Received: " + tag);
      }
    }
    // Null for any id outside 51 to 100. Through getDataBinder the id is always in range here, so
    // this line only returns something when the helper is called with another id.
    return null;
  }

/**
 * Builds a binding from a view and its id. Only the part covering ids 101 to 150 is shown. Each id
 * is paired with exactly one tag string and one binding class.
 */
  // Layout ids 101 to 150: checks the view's tag and builds the matching binding.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids 101 to 150: the tail of the fragment layouts, then the first four item layouts. Both
    // parameters component and view go into each constructor unchanged, and the tag is only
    // compared, never changed.
    switch(internalId) {
      // Entry point of the third block; id 101 gives (101 - 1) / 50 = 2. INTERNAL_LAYOUT_ID_LOOKUP
      // maps R.layout.fragment_lab_tests to 101, which is this case.
      case  101: {
        if ("layout/fragment_lab_tests_0".equals(tag)) {
          return new FragmentLabTestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lab_tests is invalid. Received: " + tag);
      }
      case  102: {
        // "layout/fragment_lab_tests_add_0" and case 101's "layout/fragment_lab_tests_0" share a
        // long common start, but equals needs the whole text to match. A view of either layout can
        // pass only its own check.
        if ("layout/fragment_lab_tests_add_0".equals(tag)) {
          return new FragmentLabTestsAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lab_tests_add is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_leaderboard_0".equals(tag)) {
          return new FragmentLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leaderboard is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_leaderboard_rules_0".equals(tag)) {
          return new FragmentLeaderboardRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leaderboard_rules is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_lessons_list_0".equals(tag)) {
          return new FragmentLessonsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lessons_list is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_medicine_adherence_0".equals(tag)) {
          return new FragmentMedicineAdherenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medicine_adherence is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_my_plan_bgl_weight_0".equals(tag)) {
          return new FragmentMyPlanBglWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_plan_bgl_weight is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_my_plan_food_activity_0".equals(tag)) {
          return new FragmentMyPlanFoodActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_plan_food_activity is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_my_plan_profile_0".equals(tag)) {
          return new FragmentMyPlanProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_plan_profile is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_navigation_0".equals(tag)) {
          return new FragmentNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_orders_0".equals(tag)) {
          return new FragmentOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_paired_devices_0".equals(tag)) {
          return new FragmentPairedDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paired_devices is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_photo_food_logging_0".equals(tag)) {
          return new FragmentPhotoFoodLoggingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_food_logging is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_photo_food_recognition_0".equals(tag)) {
          return new FragmentPhotoFoodRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_food_recognition is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_photo_message_0".equals(tag)) {
          return new FragmentPhotoMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_message is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_picker_0".equals(tag)) {
          return new FragmentPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_picker is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_place_order_0".equals(tag)) {
          return new FragmentPlaceOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_place_order is invalid. Received: " + tag);
      }
      case  120: {
        // fragment_plan (120) and fragment_plans (121) differ by one letter. Their tags differ the
        // same way, so exact comparison keeps the two layouts apart.
        if ("layout/fragment_plan_0".equals(tag)) {
          return new FragmentPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_plans_0".equals(tag)) {
          return new FragmentPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plans is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_portion_list_0".equals(tag)) {
          return new FragmentPortionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portion_list is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_product_detail_0".equals(tag)) {
          return new FragmentProductDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_products_0".equals(tag)) {
          return new FragmentProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_referral_0".equals(tag)) {
          return new FragmentReferralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_referral is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_requests_0".equals(tag)) {
          return new FragmentRequestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_requests is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_scanning_0".equals(tag)) {
          return new FragmentScanningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scanning is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new FragmentSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  131: {
        // The steps challenge layouts take ids 131 to 135 in a row. Each has its own case and its
        // own tag, and a view for one of them fails the other four checks.
        if ("layout/fragment_steps_challenge_0".equals(tag)) {
          return new FragmentStepsChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_steps_challenge is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_steps_challenge_done_0".equals(tag)) {
          return new FragmentStepsChallengeDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_steps_challenge_done is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_steps_challenge_leaderboard_0".equals(tag)) {
          return new FragmentStepsChallengeLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_steps_challenge_leaderboard is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_steps_challenge_points_breakdown_0".equals(tag)) {
          return new FragmentStepsChallengePointsBreakdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_steps_challenge_points_breakdown is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_steps_challenge_profile_0".equals(tag)) {
          return new FragmentStepsChallengeProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_steps_challenge_profile is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new FragmentSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_subscription_completed_0".equals(tag)) {
          return new FragmentSubscriptionCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_completed is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_subscription_details_0".equals(tag)) {
          return new FragmentSubscriptionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_details is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_subscription_intro_0".equals(tag)) {
          return new FragmentSubscriptionIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_intro is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/fragment_subscription_new_0".equals(tag)) {
          return new FragmentSubscriptionNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription_new is invalid. Received: " + tag);
      }
      case  141: {
        // As with activity_survey_2, the trailing _2 stays in the tag and is joined without an
        // underscore in FragmentSurvey2BindingImpl.
        if ("layout/fragment_survey_2_0".equals(tag)) {
          return new FragmentSurvey2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_2 is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_survey_chat_0".equals(tag)) {
          return new FragmentSurveyChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_chat is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_tracking_devices_0".equals(tag)) {
          return new FragmentTrackingDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracking_devices is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_verification_code_0".equals(tag)) {
          return new FragmentVerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_weight_loss_0".equals(tag)) {
          return new FragmentWeightLossBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_loss is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_weight_survey_0".equals(tag)) {
          return new FragmentWeightSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_survey is invalid. Received: " + tag);
      }
      case  147: {
        // First item layout case, id 147. Item layouts are checked the same way as activity and
        // fragment layouts; only the prefix in the tag text changes.
        if ("layout/item_action_list_0".equals(tag)) {
          return new ItemActionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_action_list is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_activity_0".equals(tag)) {
          return new ItemActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_badge_0".equals(tag)) {
          return new ItemBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_badge is invalid. Received: " + tag);
      }
      // Id 150 is the last case here, since (150 - 1) / 50 = 2. The next item layout,
      // item_bgl_plan at 151, is handled by internalGetViewDataBinding3.
      case  150: {
        if ("layout/item_bgl_log_0".equals(tag)) {
          return new ItemBglLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bgl_log is invalid. Received: " + tag);
      }
    }
    // Null for any id outside 101 to 150. It is unreachable through getDataBinder, which only
    // calls this helper for ids in that range.
    return null;
  }

  /**
   * Handles local ids 151 to 200, all of them item layouts. The int parameter is named layoutId,
   * but like the other helpers' it holds the local id from INTERNAL_LAYOUT_ID_LOOKUP, not the
   * R.layout resource id that getDataBinder received.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // The same shape as the earlier switches: one case per id, with a tag check, then construction
    // or a throw. Ids with no case leave the switch and reach the null return below.
    switch (layoutId) {
      // Case 151 is where getDataBinder lands for (151 - 1) / 50 = 3. It builds
      // ItemBglPlanBindingImpl for a view tagged "layout/item_bgl_plan_0".
      case 151: {
        if ("layout/item_bgl_plan_0".equals(tag)) {
          return new ItemBglPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bgl_plan is invalid. Received: " + tag);
      }
      case 152: {
        // This tag extends case 151's layout name with _slot. Whole-string equality means a view
        // of either layout is accepted only by its own case.
        if ("layout/item_bgl_plan_slot_0".equals(tag)) {
          return new ItemBglPlanSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bgl_plan_slot is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_bp_0".equals(tag)) {
          return new ItemBpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bp is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_challenge_0".equals(tag)) {
          return new ItemChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_challenge is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_chat_0".equals(tag)) {
          return new ItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/item_consultant_0".equals(tag)) {
          return new ItemConsultantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consultant is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_conversation_0".equals(tag)) {
          return new ItemConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_country_code_0".equals(tag)) {
          return new ItemCountryCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country_code is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_day_0".equals(tag)) {
          return new ItemDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_day is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_doctor_0".equals(tag)) {
          return new ItemDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doctor is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_feed_0".equals(tag)) {
          return new ItemFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_feed_post_comment_0".equals(tag)) {
          return new ItemFeedPostCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feed_post_comment is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_food_confirmation_0".equals(tag)) {
          return new ItemFoodConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_confirmation is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_food_confirmation_quantity_0".equals(tag)) {
          return new ItemFoodConfirmationQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_confirmation_quantity is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_food_log_0".equals(tag)) {
          return new ItemFoodLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_log is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_food_photo_0".equals(tag)) {
          return new ItemFoodPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_photo is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_food_recognized_new_0".equals(tag)) {
          return new ItemFoodRecognizedNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_recognized_new is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_food_search_0".equals(tag)) {
          return new ItemFoodSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_search is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_food_selected_0".equals(tag)) {
          return new ItemFoodSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_selected is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_food_selected_new_0".equals(tag)) {
          return new ItemFoodSelectedNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_selected_new is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_glucometer_0".equals(tag)) {
          return new ItemGlucometerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glucometer is invalid. Received: " + tag);
      }
      case 174: {
        // The item version of the hba1c layout. Its tag starts with "layout/item_" instead of
        // "layout/activity_", so it cannot be confused with case 26 in the first helper.
        if ("layout/item_hba1c_0".equals(tag)) {
          return new ItemHba1cBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hba1c is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_homeboard_0".equals(tag)) {
          return new ItemHomeboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homeboard is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_homeboard_flat_0".equals(tag)) {
          return new ItemHomeboardFlatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homeboard_flat is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_homeboard_grid_0".equals(tag)) {
          return new ItemHomeboardGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_homeboard_grid is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_lab_test_0".equals(tag)) {
          return new ItemLabTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lab_test is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_leaderboard_rank_0".equals(tag)) {
          return new ItemLeaderboardRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_leaderboard_rank is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_lesson_0".equals(tag)) {
          return new ItemLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_lesson_new_0".equals(tag)) {
          return new ItemLessonNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lesson_new is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_library_food_quantity_0".equals(tag)) {
          return new ItemLibraryFoodQuantityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_library_food_quantity is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_ltg_plan_0".equals(tag)) {
          return new ItemLtgPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ltg_plan is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_medical_info_0".equals(tag)) {
          return new ItemMedicalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medical_info is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_medication_0".equals(tag)) {
          return new ItemMedicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medication is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_medicine_adherence_0".equals(tag)) {
          return new ItemMedicineAdherenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_medicine_adherence is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_more_info_0".equals(tag)) {
          return new ItemMoreInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_info is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_nutrient_0".equals(tag)) {
          return new ItemNutrientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_nutrient is invalid. Received: " + tag);
      }
      case 190: {
        // Long names are handled the same as short ones: the tag is the full layout name framed by
        // "layout/" and "_0", and the class joins all five words into
        // ItemOnboardingPagerSubscriptionNewBindingImpl.
        if ("layout/item_onboarding_pager_subscription_new_0".equals(tag)) {
          return new ItemOnboardingPagerSubscriptionNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_pager_subscription_new is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_onboarding_pager_subscription_scrolling_0".equals(tag)) {
          return new ItemOnboardingPagerSubscriptionScrollingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_onboarding_pager_subscription_scrolling is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_other_log_0".equals(tag)) {
          return new ItemOtherLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_other_log is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_photo_grid_0".equals(tag)) {
          return new ItemPhotoGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo_grid is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_picker_0".equals(tag)) {
          return new ItemPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_picker is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_points_breakdown_0".equals(tag)) {
          return new ItemPointsBreakdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_points_breakdown is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_portion_log_0".equals(tag)) {
          return new ItemPortionLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_portion_log is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_portion_progress_0".equals(tag)) {
          return new ItemPortionProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_portion_progress is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_portion_progress_new_0".equals(tag)) {
          return new ItemPortionProgressNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_portion_progress_new is invalid. Received: " + tag);
      }
      // Id 200 is the last case here, because (200 - 1) / 50 = 3. Id 201 goes to
      // internalGetViewDataBinding4.
      case 200: {
        if ("layout/item_portion_target_0".equals(tag)) {
          return new ItemPortionTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_portion_target is invalid. Received: " + tag);
      }
    }
    // Null for ids outside 151 to 200. It mirrors the other helpers that have no default branch.
    return null;
  }

  /**
   * Handles local ids from 201 up, which covers the remaining item layouts, the layout_ and nav_
   * layouts, and fragment_homeboard_daynight at 237. Here the parameter is named
   * localizedLayoutId, the same name getDataBinder uses for the value it passes in.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Unlike the other four switches, this one ends with an explicit default branch that returns
    // null. It is the only helper whose range through getDataBinder, 201 to 250, is larger than
    // the ids it has cases for.
    switch(localizedLayoutId) {
      // First id of the last block, since (201 - 1) / 50 = 4. It builds ItemProductBindingImpl
      // when the tag is exactly "layout/item_product_0".
      case 201: {
        if ("layout/item_product_0".equals(tag)) {
          return new ItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_profile_my_plan_0".equals(tag)) {
          return new ItemProfileMyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_my_plan is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_reminder_0".equals(tag)) {
          return new ItemReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_reminder_medication_0".equals(tag)) {
          return new ItemReminderMedicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reminder_medication is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/item_request_0".equals(tag)) {
          return new ItemRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_request is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/item_scanned_glucometer_0".equals(tag)) {
          return new ItemScannedGlucometerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scanned_glucometer is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/item_simple_image_0".equals(tag)) {
          return new ItemSimpleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_image is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/item_simple_text_0".equals(tag)) {
          return new ItemSimpleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_text is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/item_steps_rank_0".equals(tag)) {
          return new ItemStepsRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_steps_rank is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/item_subscription_0".equals(tag)) {
          return new ItemSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/item_subscription_description_0".equals(tag)) {
          return new ItemSubscriptionDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_description is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/item_subscription_new_0".equals(tag)) {
          return new ItemSubscriptionNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_new is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/item_subscription_new_new_0".equals(tag)) {
          // The layout name repeats the word new. The class repeats it too, as
          // ItemSubscriptionNewNewBindingImpl, and the tag must carry both copies to match.
          return new ItemSubscriptionNewNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_new_new is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/item_survey_skipped_0".equals(tag)) {
          return new ItemSurveySkippedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_survey_skipped is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/item_tag_0".equals(tag)) {
          return new ItemTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/item_timeslot_0".equals(tag)) {
          return new ItemTimeslotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timeslot is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/item_track_food_0".equals(tag)) {
          return new ItemTrackFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_track_food is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/item_unit_0".equals(tag)) {
          return new ItemUnitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unit is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/item_weekly_calander_0".equals(tag)) {
          return new ItemWeeklyCalanderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weekly_calander is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/item_weekly_report_0".equals(tag)) {
          return new ItemWeeklyReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weekly_report is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/item_weight_log_0".equals(tag)) {
          return new ItemWeightLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weight_log is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/layout_chat_survey_weight_0".equals(tag)) {
          return new LayoutChatSurveyWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chat_survey_weight is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/layout_partial_survey_weight_0".equals(tag)) {
          return new LayoutPartialSurveyWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_partial_survey_weight is invalid. Received: " + tag);
      }
      case 224: {
        // The layout's own name ends in _0, so the expected tag ends in "_0_0". A view tagged
        // "layout/layout_plan_0" alone would fail this check and get the exception.
        if ("layout/layout_plan_0_0".equals(tag)) {
          return new LayoutPlan0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_0 is invalid. Received: " + tag);
      }
      case 225: {
        // Digits inside the name follow the same rule as words: layout_plan_1_weight becomes
        // LayoutPlan1WeightBindingImpl, and the tag keeps every underscore.
        if ("layout/layout_plan_1_weight_0".equals(tag)) {
          return new LayoutPlan1WeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_1_weight is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/layout_plan_2_food_0".equals(tag)) {
          return new LayoutPlan2FoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_2_food is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/layout_plan_3_activity_0".equals(tag)) {
          return new LayoutPlan3ActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_3_activity is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/layout_plan_4_bgl_0".equals(tag)) {
          return new LayoutPlan4BglBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_4_bgl is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/layout_portions_0".equals(tag)) {
          return new LayoutPortionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_portions is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/layout_survey_0".equals(tag)) {
          return new LayoutSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_survey is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/layout_survey_weight_0".equals(tag)) {
          return new LayoutSurveyWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_survey_weight is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/layout_sync_otr_0".equals(tag)) {
          return new LayoutSyncOtrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sync_otr is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case 234: {
        // nav_ layouts follow the same pattern as the rest, with "layout/nav_container_0" for id
        // 234. The next case's tag adds _item and is kept apart from this one by exact equality.
        if ("layout/nav_container_0".equals(tag)) {
          return new NavContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_container is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/nav_container_item_0".equals(tag)) {
          return new NavContainerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_container_item is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/nav_item_header_0".equals(tag)) {
          return new NavItemHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_item_header is invalid. Received: " + tag);
      }
      // Case 237 holds the fragment layout that INTERNAL_LAYOUT_ID_LOOKUP numbers last, after the
      // nav_ layouts. Its place here follows from its id, (237 - 1) / 50 = 4, not from its
      // fragment_ prefix.
      case 237: {
        if ("layout/fragment_homeboard_daynight_0".equals(tag)) {
          return new FragmentHomeboardDaynightBindingImpl(component, view);
        }
        // The mismatch rule is the same for the highest id as for the lowest: a known layout with
        // the wrong tag throws IllegalArgumentException.
        throw new IllegalArgumentException("The tag for fragment_homeboard_daynight is invalid. Received: " + tag);
      }
      // Ids 238 to 250 also route here under the divide-by-50 rule and get null.
      default:
        // Returns the same null as the other helpers give after their switch; the default branch
        // only makes that explicit for this one. Through getDataBinder, ids 201 to 237 never get
        // here.
        return null;
    }
  }

  /**
   * Resolves one root view to its binding in three steps: resource id to local id, local id to
   * helper, and tag check to construction. It returns null when the layout id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws when the layout is known but the view has no tag or the
   * wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is the R.layout resource id. The lookup gives the local id 1 to 237, or 0 for a
    // layout not in the table. For example, R.layout.item_tag gives 215.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The test is > 0 rather than != 0, so a negative value is treated the same as a missing one.
    // In that case the tag is never read and the method goes straight to the final null.
    if(localizedLayoutId > 0) {
      // The view must not be null: getTag is called on it directly, and a null view throws
      // NullPointerException here. That only happens for a known layout, because an unknown layout
      // never reaches this line.
      final Object tag = view.getTag();
      // A view with no tag is rejected before any helper runs. Without this check, every helper
      // would compare the literal with null, fail, and throw its own IllegalArgumentException,
      // which is a less direct message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper method handles a block of 50 consecutive local layout ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: local id 215 gives (215 - 1) / 50 = 4, so the fifth helper handles item_tag.
      // Local id 37 gives 36 / 50 = 0 and goes here. Because the ids in the table stop at 237, the
      // index can only be 0 to 4.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Index 1 covers local ids 51 to 100. Each branch returns whatever its helper returns, so a
      // helper's exception passes straight through to this method's caller.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Index 2, local ids 101 to 150.
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      // Index 3, local ids 151 to 200.
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      // Index 4, local ids 201 to 250. Ids 238 to 250 would also arrive here if the table held
      // them.
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. It would also be reached if
    // the index were 5 or more, that is, local ids from 251 up, because no branch handles those.
    // Null means this mapper builds no binding for the id.
    return null;
  }

  /**
   * The array form receives several root views for one layout id. It first rules out an empty
   * input, then checks that the first view has a tag when the layout is one this class knows.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null at once, before views[0] is read. Reading it would
    // otherwise throw NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view form: a resource id missing from the table gives 0, which
    // skips the tag check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is examined; the other views in the array are not read. A
      // null first element throws NullPointerException on getTag.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag gets the same RuntimeException message as in
      // the single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The method ends here with null whether or not the first view had a tag. For an unknown
    // layout id it gets here without reading any tag at all.
    return null;
  }

  /**
   * Maps a tag string back to an R.layout resource id, or to 0 when it cannot. Its output is the
   * kind of value getDataBinder takes as layoutId. For example, "layout/activity_alert_0" gives
   * R.layout.activity_alert, which getDataBinder turns into local id 1.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap is touched. Java runs the static initializer of
    // InnerLayoutIdLookup on its first use, so this early return also skips filling that table
    // when it has not been loaded yet.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's initialization, so
    // the 237 puts run then, not when this class loads. Only exact key strings match;
    // "layout/activity_alert" without the "_0" returns null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, so a tag not in the table yields 0 instead of a
    // NullPointerException. 0 is the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP reports
    // for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small int into the property name stored under it. Keys 0 to 33 are filled; 0 gives
   * "_all" and 33 gives "targetWeight".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so 34, -1 or any other unlisted value comes
    // back as null, not as an exception. The first call also triggers the static initializer of
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Passes the lookup result back unchanged, null included; callers must handle a null name
    // themselves.
    return tmpVal;
  }

  /**
   * Builds the list of other mapper instances this one names as its dependencies. The order of the
   * adds is the order of the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls below, so the list does not grow while it is being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Written with its full package name because its simple name, DataBinderMapperImpl, is the
    // same as this class's own and cannot be imported next to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency has the same simple name as well, so it is also written with its full
    // package.
    result.add(new com.fenvevik.devicesync.DataBinderMapperImpl());
    // Each call returns a new ArrayList holding new mapper objects; nothing is cached between
    // calls. The list is an ordinary mutable ArrayList.
    return result;
  }

/*
 * Holds two nested lookup tables: one maps layout identifiers to resource IDs,
 * and the other maps binding identifiers to their names.
 */

    private static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 237 equals the number of put calls in the block below. HashMap
         * rounds a requested capacity up to a power of two, which here is 256 buckets. get on a
         * key that is not present returns null. The values are Integer, so unboxing that null into
         * an int throws NullPointerException; a lookup has to be checked for null before it is
         * used as an int.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(237);

        static {
            // The first key maps back to R.layout.activity_alert, the same resource that
            // INTERNAL_LAYOUT_ID_LOOKUP numbers 1. Case 1 checks for this same string, so for this
            // layout all three tables agree.
            sKeys.put("layout/activity_alert_0", com.draverio.android.R.layout.activity_alert);
            sKeys.put("layout/activity_appointment_reminders_0", com.draverio.android.R.layout.activity_appointment_reminders);
            sKeys.put("layout/activity_auth_0", com.draverio.android.R.layout.activity_auth);
            sKeys.put("layout/activity_being_active_0", com.draverio.android.R.layout.activity_being_active);
            sKeys.put("layout/activity_bgl_0", com.draverio.android.R.layout.activity_bgl);
            sKeys.put("layout/activity_bgl_plan_0", com.draverio.android.R.layout.activity_bgl_plan);
            sKeys.put("layout/activity_bgl_reminders_0", com.draverio.android.R.layout.activity_bgl_reminders);
            sKeys.put("layout/activity_bgl_unit_0", com.draverio.android.R.layout.activity_bgl_unit);
            sKeys.put("layout/activity_book_consultation_0", com.draverio.android.R.layout.activity_book_consultation);
            sKeys.put("layout/activity_bp_0", com.draverio.android.R.layout.activity_bp);
            sKeys.put("layout/activity_chat_0", com.draverio.android.R.layout.activity_chat);
            sKeys.put("layout/activity_consent_0", com.draverio.android.R.layout.activity_consent);
            sKeys.put("layout/activity_country_0", com.draverio.android.R.layout.activity_country);
            sKeys.put("layout/activity_deeplinks_0", com.draverio.android.R.layout.activity_deeplinks);
            sKeys.put("layout/activity_devices_0", com.draverio.android.R.layout.activity_devices);
            sKeys.put("layout/activity_ecommerce_0", com.draverio.android.R.layout.activity_ecommerce);
            sKeys.put("layout/activity_eligibility_0", com.draverio.android.R.layout.activity_eligibility);
            sKeys.put("layout/activity_export_data_0", com.draverio.android.R.layout.activity_export_data);
            sKeys.put("layout/activity_feed_post_0", com.draverio.android.R.layout.activity_feed_post);
            sKeys.put("layout/activity_feed_post_detail_0", com.draverio.android.R.layout.activity_feed_post_detail);
            sKeys.put("layout/activity_food_0", com.draverio.android.R.layout.activity_food);
            sKeys.put("layout/activity_food_guide_0", com.draverio.android.R.layout.activity_food_guide);
            sKeys.put("layout/activity_food_reminders_0", com.draverio.android.R.layout.activity_food_reminders);
            sKeys.put("layout/activity_getting_started_0", com.draverio.android.R.layout.activity_getting_started);
            sKeys.put("layout/activity_glucometer_0", com.draverio.android.R.layout.activity_glucometer);
            sKeys.put("layout/activity_hba1c_0", com.draverio.android.R.layout.activity_hba1c);
            sKeys.put("layout/activity_hcp_0", com.draverio.android.R.layout.activity_hcp);
            sKeys.put("layout/activity_home_0", com.draverio.android.R.layout.activity_home);
            sKeys.put("layout/activity_how_to_use_droobi_0", com.draverio.android.R.layout.activity_how_to_use_droobi);
            sKeys.put("layout/activity_image_viewer_0", com.draverio.android.R.layout.activity_image_viewer);
            sKeys.put("layout/activity_image_viewer_full_screen_0", com.draverio.android.R.layout.activity_image_viewer_full_screen);
            sKeys.put("layout/activity_in_app_browser_0", com.draverio.android.R.layout.activity_in_app_browser);
            sKeys.put("layout/activity_invitation_0", com.draverio.android.R.layout.activity_invitation);
            sKeys.put("layout/activity_lab_tests_0", com.draverio.android.R.layout.activity_lab_tests);
            sKeys.put("layout/activity_language_0", com.draverio.android.R.layout.activity_language);
            sKeys.put("layout/activity_leaderboard_0", com.draverio.android.R.layout.activity_leaderboard);
            sKeys.put("layout/activity_meal_plans_0", com.draverio.android.R.layout.activity_meal_plans);
            sKeys.put("layout/activity_medical_info_0", com.draverio.android.R.layout.activity_medical_info);
            sKeys.put("layout/activity_medication_0", com.draverio.android.R.layout.activity_medication);
            sKeys.put("layout/activity_medication_adherence_0", com.draverio.android.R.layout.activity_medication_adherence);
            sKeys.put("layout/activity_medication_reminders_0", com.draverio.android.R.layout.activity_medication_reminders);
            sKeys.put("layout/activity_more_info_onboarding_subscription_0", com.draverio.android.R.layout.activity_more_info_onboarding_subscription);
            sKeys.put("layout/activity_my_plan_0", com.draverio.android.R.layout.activity_my_plan);
            sKeys.put("layout/activity_navigation_0", com.draverio.android.R.layout.activity_navigation);
            sKeys.put("layout/activity_notification_details_0", com.draverio.android.R.layout.activity_notification_details);
            sKeys.put("layout/activity_onboarding_0", com.draverio.android.R.layout.activity_onboarding);
            sKeys.put("layout/activity_onboarding_new_0", com.draverio.android.R.layout.activity_onboarding_new);
            sKeys.put("layout/activity_onboarding_new2_0", com.draverio.android.R.layout.activity_onboarding_new2);
            sKeys.put("layout/activity_onboarding_subscription_0", com.draverio.android.R.layout.activity_onboarding_subscription);
            sKeys.put("layout/activity_onboarding_subscription_new_0", com.draverio.android.R.layout.activity_onboarding_subscription_new);
            sKeys.put("layout/activity_picker_0", com.draverio.android.R.layout.activity_picker);
            sKeys.put("layout/activity_popup_0", com.draverio.android.R.layout.activity_popup);
            sKeys.put("layout/activity_promotion_0", com.draverio.android.R.layout.activity_promotion);
            sKeys.put("layout/activity_qotd_0", com.draverio.android.R.layout.activity_qotd);
            sKeys.put("layout/activity_referral_0", com.draverio.android.R.layout.activity_referral);
            sKeys.put("layout/activity_reminders_0", com.draverio.android.R.layout.activity_reminders);
            sKeys.put("layout/activity_set_new_password_0", com.draverio.android.R.layout.activity_set_new_password);
            sKeys.put("layout/activity_subscription_0", com.draverio.android.R.layout.activity_subscription);
            sKeys.put("layout/activity_survey_0", com.draverio.android.R.layout.activity_survey);
            sKeys.put("layout/activity_survey_2_0", com.draverio.android.R.layout.activity_survey_2);
            sKeys.put("layout/activity_survey_intro_0", com.draverio.android.R.layout.activity_survey_intro);
            sKeys.put("layout/activity_survey_skipped_intro_0", com.draverio.android.R.layout.activity_survey_skipped_intro);
            sKeys.put("layout/activity_sync_readings_0", com.draverio.android.R.layout.activity_sync_readings);
            sKeys.put("layout/activity_weekdays_picker_0", com.draverio.android.R.layout.activity_weekdays_picker);
            sKeys.put("layout/activity_weekly_plan_0", com.draverio.android.R.layout.activity_weekly_plan);
            sKeys.put("layout/activity_weight_0", com.draverio.android.R.layout.activity_weight);
            sKeys.put("layout/activity_weight_reminders_0", com.draverio.android.R.layout.activity_weight_reminders);
            sKeys.put("layout/activity_youtube_0", com.draverio.android.R.layout.activity_youtube);
            sKeys.put("layout/activity_youtube_fullscreen_0", com.draverio.android.R.layout.activity_youtube_fullscreen);
            sKeys.put("layout/calander_view_0", com.draverio.android.R.layout.calander_view);
            sKeys.put("layout/fragment_action_list_0", com.draverio.android.R.layout.fragment_action_list);
            sKeys.put("layout/fragment_activity_survey_0", com.draverio.android.R.layout.fragment_activity_survey);
            sKeys.put("layout/fragment_badges_0", com.draverio.android.R.layout.fragment_badges);
            sKeys.put("layout/fragment_being_active_0", com.draverio.android.R.layout.fragment_being_active);
            sKeys.put("layout/fragment_bgl_0", com.draverio.android.R.layout.fragment_bgl);
            sKeys.put("layout/fragment_bgl_survey_0", com.draverio.android.R.layout.fragment_bgl_survey);
            sKeys.put("layout/fragment_bp_0", com.draverio.android.R.layout.fragment_bp);
            sKeys.put("layout/fragment_chat_window_0", com.draverio.android.R.layout.fragment_chat_window);
            sKeys.put("layout/fragment_consultation_0", com.draverio.android.R.layout.fragment_consultation);
            sKeys.put("layout/fragment_consultation_overview_0", com.draverio.android.R.layout.fragment_consultation_overview);
            sKeys.put("layout/fragment_country_code_0", com.draverio.android.R.layout.fragment_country_code);
            sKeys.put("layout/fragment_devices_0", com.draverio.android.R.layout.fragment_devices);
            sKeys.put("layout/fragment_eligible_0", com.draverio.android.R.layout.fragment_eligible);
            sKeys.put("layout/fragment_enhanced_fitness_0", com.draverio.android.R.layout.fragment_enhanced_fitness);
            sKeys.put("layout/fragment_feed_0", com.draverio.android.R.layout.fragment_feed);
            sKeys.put("layout/fragment_food_add_quantity_0", com.draverio.android.R.layout.fragment_food_add_quantity);
            sKeys.put("layout/fragment_food_list_0", com.draverio.android.R.layout.fragment_food_list);
            sKeys.put("layout/fragment_food_log_0", com.draverio.android.R.layout.fragment_food_log);
            sKeys.put("layout/fragment_food_quick_addh_0", com.draverio.android.R.layout.fragment_food_quick_addh);
            sKeys.put("layout/fragment_food_search_0", com.draverio.android.R.layout.fragment_food_search);
            sKeys.put("layout/fragment_food_survey_0", com.draverio.android.R.layout.fragment_food_survey);
            sKeys.put("layout/fragment_forgot_password_0", com.draverio.android.R.layout.fragment_forgot_password);
            sKeys.put("layout/fragment_freestyle_libre_0", com.draverio.android.R.layout.fragment_freestyle_libre);
            sKeys.put("layout/fragment_get_phone_number_0", com.draverio.android.R.layout.fragment_get_phone_number);
            sKeys.put("layout/fragment_hcp_details_0", com.draverio.android.R.layout.fragment_hcp_details);
            sKeys.put("layout/fragment_hcp_list_0", com.draverio.android.R.layout.fragment_hcp_list);
            // Placed here in name order, although its local id is 237, the last one. Insertion
            // order has no effect on a HashMap, so this placement is harmless. What matters is
            // that the key text equals the literal in case 237.
            sKeys.put("layout/fragment_homeboard_daynight_0", com.draverio.android.R.layout.fragment_homeboard_daynight);
            sKeys.put("layout/fragment_homepage_0", com.draverio.android.R.layout.fragment_homepage);
            sKeys.put("layout/fragment_ineligible_0", com.draverio.android.R.layout.fragment_ineligible);
            sKeys.put("layout/fragment_invitation_0", com.draverio.android.R.layout.fragment_invitation);
            sKeys.put("layout/fragment_invitation_intro_0", com.draverio.android.R.layout.fragment_invitation_intro);
            sKeys.put("layout/fragment_lab_tests_0", com.draverio.android.R.layout.fragment_lab_tests);
            sKeys.put("layout/fragment_lab_tests_add_0", com.draverio.android.R.layout.fragment_lab_tests_add);
            sKeys.put("layout/fragment_leaderboard_0", com.draverio.android.R.layout.fragment_leaderboard);
            sKeys.put("layout/fragment_leaderboard_rules_0", com.draverio.android.R.layout.fragment_leaderboard_rules);
            sKeys.put("layout/fragment_lessons_list_0", com.draverio.android.R.layout.fragment_lessons_list);
            sKeys.put("layout/fragment_medicine_adherence_0", com.draverio.android.R.layout.fragment_medicine_adherence);
            sKeys.put("layout/fragment_my_plan_bgl_weight_0", com.draverio.android.R.layout.fragment_my_plan_bgl_weight);
            sKeys.put("layout/fragment_my_plan_food_activity_0", com.draverio.android.R.layout.fragment_my_plan_food_activity);
            sKeys.put("layout/fragment_my_plan_profile_0", com.draverio.android.R.layout.fragment_my_plan_profile);
            sKeys.put("layout/fragment_navigation_0", com.draverio.android.R.layout.fragment_navigation);
            sKeys.put("layout/fragment_notifications_0", com.draverio.android.R.layout.fragment_notifications);
            sKeys.put("layout/fragment_order_detail_0", com.draverio.android.R.layout.fragment_order_detail);
            sKeys.put("layout/fragment_orders_0", com.draverio.android.R.layout.fragment_orders);
            sKeys.put("layout/fragment_paired_devices_0", com.draverio.android.R.layout.fragment_paired_devices);
            sKeys.put("layout/fragment_photo_food_logging_0", com.draverio.android.R.layout.fragment_photo_food_logging);
            sKeys.put("layout/fragment_photo_food_recognition_0", com.draverio.android.R.layout.fragment_photo_food_recognition);
            sKeys.put("layout/fragment_photo_message_0", com.draverio.android.R.layout.fragment_photo_message);
            sKeys.put("layout/fragment_picker_0", com.draverio.android.R.layout.fragment_picker);
            sKeys.put("layout/fragment_place_order_0", com.draverio.android.R.layout.fragment_place_order);
            sKeys.put("layout/fragment_plan_0", com.draverio.android.R.layout.fragment_plan);
            sKeys.put("layout/fragment_plans_0", com.draverio.android.R.layout.fragment_plans);
            sKeys.put("layout/fragment_portion_list_0", com.draverio.android.R.layout.fragment_portion_list);
            sKeys.put("layout/fragment_product_detail_0", com.draverio.android.R.layout.fragment_product_detail);
            sKeys.put("layout/fragment_products_0", com.draverio.android.R.layout.fragment_products);
            sKeys.put("layout/fragment_referral_0", com.draverio.android.R.layout.fragment_referral);
            sKeys.put("layout/fragment_requests_0", com.draverio.android.R.layout.fragment_requests);
            sKeys.put("layout/fragment_reset_password_0", com.draverio.android.R.layout.fragment_reset_password);
            sKeys.put("layout/fragment_scanning_0", com.draverio.android.R.layout.fragment_scanning);
            sKeys.put("layout/fragment_sign_in_0", com.draverio.android.R.layout.fragment_sign_in);
            sKeys.put("layout/fragment_sign_up_0", com.draverio.android.R.layout.fragment_sign_up);
            sKeys.put("layout/fragment_steps_challenge_0", com.draverio.android.R.layout.fragment_steps_challenge);
            sKeys.put("layout/fragment_steps_challenge_done_0", com.draverio.android.R.layout.fragment_steps_challenge_done);
            sKeys.put("layout/fragment_steps_challenge_leaderboard_0", com.draverio.android.R.layout.fragment_steps_challenge_leaderboard);
            sKeys.put("layout/fragment_steps_challenge_points_breakdown_0", com.draverio.android.R.layout.fragment_steps_challenge_points_breakdown);
            sKeys.put("layout/fragment_steps_challenge_profile_0", com.draverio.android.R.layout.fragment_steps_challenge_profile);
            sKeys.put("layout/fragment_subscription_0", com.draverio.android.R.layout.fragment_subscription);
            sKeys.put("layout/fragment_subscription_completed_0", com.draverio.android.R.layout.fragment_subscription_completed);
            sKeys.put("layout/fragment_subscription_details_0", com.draverio.android.R.layout.fragment_subscription_details);
            sKeys.put("layout/fragment_subscription_intro_0", com.draverio.android.R.layout.fragment_subscription_intro);
            sKeys.put("layout/fragment_subscription_new_0", com.draverio.android.R.layout.fragment_subscription_new);
            sKeys.put("layout/fragment_survey_2_0", com.draverio.android.R.layout.fragment_survey_2);
            sKeys.put("layout/fragment_survey_chat_0", com.draverio.android.R.layout.fragment_survey_chat);
            sKeys.put("layout/fragment_tracking_devices_0", com.draverio.android.R.layout.fragment_tracking_devices);
            sKeys.put("layout/fragment_verification_code_0", com.draverio.android.R.layout.fragment_verification_code);
            sKeys.put("layout/fragment_weight_loss_0", com.draverio.android.R.layout.fragment_weight_loss);
            sKeys.put("layout/fragment_weight_survey_0", com.draverio.android.R.layout.fragment_weight_survey);
            sKeys.put("layout/item_action_list_0", com.draverio.android.R.layout.item_action_list);
            sKeys.put("layout/item_activity_0", com.draverio.android.R.layout.item_activity);
            sKeys.put("layout/item_badge_0", com.draverio.android.R.layout.item_badge);
            sKeys.put("layout/item_bgl_log_0", com.draverio.android.R.layout.item_bgl_log);
            sKeys.put("layout/item_bgl_plan_0", com.draverio.android.R.layout.item_bgl_plan);
            sKeys.put("layout/item_bgl_plan_slot_0", com.draverio.android.R.layout.item_bgl_plan_slot);
            sKeys.put("layout/item_bp_0", com.draverio.android.R.layout.item_bp);
            sKeys.put("layout/item_category_0", com.draverio.android.R.layout.item_category);
            sKeys.put("layout/item_challenge_0", com.draverio.android.R.layout.item_challenge);
            sKeys.put("layout/item_chat_0", com.draverio.android.R.layout.item_chat);
            sKeys.put("layout/item_comment_0", com.draverio.android.R.layout.item_comment);
            sKeys.put("layout/item_consultant_0", com.draverio.android.R.layout.item_consultant);
            sKeys.put("layout/item_conversation_0", com.draverio.android.R.layout.item_conversation);
            sKeys.put("layout/item_country_code_0", com.draverio.android.R.layout.item_country_code);
            sKeys.put("layout/item_day_0", com.draverio.android.R.layout.item_day);
            sKeys.put("layout/item_doctor_0", com.draverio.android.R.layout.item_doctor);
            sKeys.put("layout/item_feed_0", com.draverio.android.R.layout.item_feed);
            sKeys.put("layout/item_feed_post_comment_0", com.draverio.android.R.layout.item_feed_post_comment);
            sKeys.put("layout/item_food_confirmation_0", com.draverio.android.R.layout.item_food_confirmation);
            sKeys.put("layout/item_food_confirmation_quantity_0", com.draverio.android.R.layout.item_food_confirmation_quantity);
            sKeys.put("layout/item_food_log_0", com.draverio.android.R.layout.item_food_log);
            sKeys.put("layout/item_food_photo_0", com.draverio.android.R.layout.item_food_photo);
            sKeys.put("layout/item_food_recognized_new_0", com.draverio.android.R.layout.item_food_recognized_new);
            sKeys.put("layout/item_food_search_0", com.draverio.android.R.layout.item_food_search);
            sKeys.put("layout/item_food_selected_0", com.draverio.android.R.layout.item_food_selected);
            sKeys.put("layout/item_food_selected_new_0", com.draverio.android.R.layout.item_food_selected_new);
            sKeys.put("layout/item_glucometer_0", com.draverio.android.R.layout.item_glucometer);
            sKeys.put("layout/item_hba1c_0", com.draverio.android.R.layout.item_hba1c);
            sKeys.put("layout/item_homeboard_0", com.draverio.android.R.layout.item_homeboard);
            sKeys.put("layout/item_homeboard_flat_0", com.draverio.android.R.layout.item_homeboard_flat);
            sKeys.put("layout/item_homeboard_grid_0", com.draverio.android.R.layout.item_homeboard_grid);
            sKeys.put("layout/item_lab_test_0", com.draverio.android.R.layout.item_lab_test);
            sKeys.put("layout/item_leaderboard_rank_0", com.draverio.android.R.layout.item_leaderboard_rank);
            sKeys.put("layout/item_lesson_0", com.draverio.android.R.layout.item_lesson);
            sKeys.put("layout/item_lesson_new_0", com.draverio.android.R.layout.item_lesson_new);
            sKeys.put("layout/item_library_food_quantity_0", com.draverio.android.R.layout.item_library_food_quantity);
            sKeys.put("layout/item_ltg_plan_0", com.draverio.android.R.layout.item_ltg_plan);
            sKeys.put("layout/item_medical_info_0", com.draverio.android.R.layout.item_medical_info);
            sKeys.put("layout/item_medication_0", com.draverio.android.R.layout.item_medication);
            sKeys.put("layout/item_medicine_adherence_0", com.draverio.android.R.layout.item_medicine_adherence);
            sKeys.put("layout/item_more_info_0", com.draverio.android.R.layout.item_more_info);
            sKeys.put("layout/item_notification_0", com.draverio.android.R.layout.item_notification);
            sKeys.put("layout/item_nutrient_0", com.draverio.android.R.layout.item_nutrient);
            sKeys.put("layout/item_onboarding_pager_subscription_new_0", com.draverio.android.R.layout.item_onboarding_pager_subscription_new);
            sKeys.put("layout/item_onboarding_pager_subscription_scrolling_0", com.draverio.android.R.layout.item_onboarding_pager_subscription_scrolling);
            sKeys.put("layout/item_order_0", com.draverio.android.R.layout.item_order);
            sKeys.put("layout/item_other_log_0", com.draverio.android.R.layout.item_other_log);
            sKeys.put("layout/item_photo_grid_0", com.draverio.android.R.layout.item_photo_grid);
            sKeys.put("layout/item_picker_0", com.draverio.android.R.layout.item_picker);
            sKeys.put("layout/item_points_breakdown_0", com.draverio.android.R.layout.item_points_breakdown);
            sKeys.put("layout/item_portion_log_0", com.draverio.android.R.layout.item_portion_log);
            sKeys.put("layout/item_portion_progress_0", com.draverio.android.R.layout.item_portion_progress);
            sKeys.put("layout/item_portion_progress_new_0", com.draverio.android.R.layout.item_portion_progress_new);
            sKeys.put("layout/item_portion_target_0", com.draverio.android.R.layout.item_portion_target);
            sKeys.put("layout/item_product_0", com.draverio.android.R.layout.item_product);
            sKeys.put("layout/item_profile_my_plan_0", com.draverio.android.R.layout.item_profile_my_plan);
            sKeys.put("layout/item_reminder_0", com.draverio.android.R.layout.item_reminder);
            sKeys.put("layout/item_reminder_medication_0", com.draverio.android.R.layout.item_reminder_medication);
            sKeys.put("layout/item_request_0", com.draverio.android.R.layout.item_request);
            sKeys.put("layout/item_scanned_glucometer_0", com.draverio.android.R.layout.item_scanned_glucometer);
            sKeys.put("layout/item_simple_image_0", com.draverio.android.R.layout.item_simple_image);
            sKeys.put("layout/item_simple_text_0", com.draverio.android.R.layout.item_simple_text);
            sKeys.put("layout/item_steps_rank_0", com.draverio.android.R.layout.item_steps_rank);
            sKeys.put("layout/item_subscription_0", com.draverio.android.R.layout.item_subscription);
            sKeys.put("layout/item_subscription_description_0", com.draverio.android.R.layout.item_subscription_description);
            sKeys.put("layout/item_subscription_new_0", com.draverio.android.R.layout.item_subscription_new);
            sKeys.put("layout/item_subscription_new_new_0", com.draverio.android.R.layout.item_subscription_new_new);
            sKeys.put("layout/item_survey_skipped_0", com.draverio.android.R.layout.item_survey_skipped);
            sKeys.put("layout/item_tag_0", com.draverio.android.R.layout.item_tag);
            sKeys.put("layout/item_timeslot_0", com.draverio.android.R.layout.item_timeslot);
            sKeys.put("layout/item_track_food_0", com.draverio.android.R.layout.item_track_food);
            sKeys.put("layout/item_unit_0", com.draverio.android.R.layout.item_unit);
            sKeys.put("layout/item_weekly_calander_0", com.draverio.android.R.layout.item_weekly_calander);
            sKeys.put("layout/item_weekly_report_0", com.draverio.android.R.layout.item_weekly_report);
            sKeys.put("layout/item_weight_log_0", com.draverio.android.R.layout.item_weight_log);
            sKeys.put("layout/layout_chat_survey_weight_0", com.draverio.android.R.layout.layout_chat_survey_weight);
            sKeys.put("layout/layout_partial_survey_weight_0", com.draverio.android.R.layout.layout_partial_survey_weight);
            // The key ends in "_0_0" because the layout name itself ends in _0, and it must equal
            // case 224's literal character for character.
            sKeys.put("layout/layout_plan_0_0", com.draverio.android.R.layout.layout_plan_0);
            sKeys.put("layout/layout_plan_1_weight_0", com.draverio.android.R.layout.layout_plan_1_weight);
            sKeys.put("layout/layout_plan_2_food_0", com.draverio.android.R.layout.layout_plan_2_food);
            sKeys.put("layout/layout_plan_3_activity_0", com.draverio.android.R.layout.layout_plan_3_activity);
            sKeys.put("layout/layout_plan_4_bgl_0", com.draverio.android.R.layout.layout_plan_4_bgl);
            sKeys.put("layout/layout_portions_0", com.draverio.android.R.layout.layout_portions);
            sKeys.put("layout/layout_survey_0", com.draverio.android.R.layout.layout_survey);
            sKeys.put("layout/layout_survey_weight_0", com.draverio.android.R.layout.layout_survey_weight);
            sKeys.put("layout/layout_sync_otr_0", com.draverio.android.R.layout.layout_sync_otr);
            sKeys.put("layout/layout_toolbar_0", com.draverio.android.R.layout.layout_toolbar);
            sKeys.put("layout/nav_container_0", com.draverio.android.R.layout.nav_container);
            sKeys.put("layout/nav_container_item_0", com.draverio.android.R.layout.nav_container_item);
            // Last of the 237 puts, one per layout that INTERNAL_LAYOUT_ID_LOOKUP numbers. The
            // shown code only reads sKeys after this block, in getLayoutId.
            sKeys.put("layout/nav_item_header_0", com.draverio.android.R.layout.nav_item_header);
        }
    }

    /**
     * Holds its table in a nested class, so the table is filled only when convertBrIdToString
     * first reads sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 34 matches the puts below, which use every key from 0 to 33 with no
         * gaps. The field has the same name as InnerLayoutIdLookup.sKeys; each use names its
         * class, so the two never clash.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(34);

        static {
            // Key 0 holds "_all"; the names that follow, 1 to 33, run in alphabetical order of
            // their strings. Adding a name in the middle would change the numbers of every later
            // entry.
            sKeys.put(0, "_all");
            sKeys.put(1, "action");
            sKeys.put(2, "challenge");
            sKeys.put(3, "challengeNo");
            sKeys.put(4, "chat");
            sKeys.put(5, "conversation");
            sKeys.put(6, "country");
            sKeys.put(7, "data");
            sKeys.put(8, "description");
            sKeys.put(9, "devices");
            sKeys.put(10, "doctor");
            sKeys.put(11, "food");
            sKeys.put(12, "foodList");
            sKeys.put(13, "foodTrack");
            sKeys.put(14, "glucometer");
            sKeys.put(15, "info");
            sKeys.put(16, "item");
            sKeys.put(17, "loading");
            sKeys.put(18, "loadingFirstTime");
            sKeys.put(19, "log");
            sKeys.put(20, "loggableReading");
            sKeys.put(21, "medication");
            sKeys.put(22, "meds");
            sKeys.put(23, "more");
            sKeys.put(24, "paired");
            sKeys.put(25, "pkg");
            sKeys.put(26, "plan");
            sKeys.put(27, "previousRanges");
            sKeys.put(28, "profile");
            sKeys.put(29, "ranges");
            sKeys.put(30, "reminder");
            sKeys.put(31, "sendingNote");
            sKeys.put(32, "sync");
            // The highest key is 33, so convertBrIdToString returns a name only for 0 to 33 and
            // null for anything else.
            sKeys.put(33, "targetWeight");
        }
    }

}
