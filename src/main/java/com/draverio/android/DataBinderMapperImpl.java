package com.draverio.android;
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

/**
 * Turns a numeric layout id and a root view into the matching generated binding. In each case, the
 * number, the tag string and the constructed class must change together. Otherwise a view is
 * either rejected or bound with a class built for another layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout id to its generated binding class, checking the layout tag for each one.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent,
        View view, int internalId, Object tag) {
    // The case numbers run from 1 to 50 with no gaps and follow the alphabetical order of the
    // layout names, not of the binding class names (see case 40). Because of that order, inserting
    // a layout that sorts between two existing ones shifts every later number, and the ids passed
    // in must shift with them.
    switch(internalId) {
        // Every case has the same shape. The id selects one layout, and the view's tag must equal
        // "layout/", the layout name and "_0" exactly. Any other form fails the check and throws,
        // including a different folder prefix or a different suffix.
        case  1: {
          // The literal calls equals, so a null tag compares false instead of raising
          // NullPointerException. A view with no tag therefore reaches the
          // IllegalArgumentException below, like any other wrong tag.
          if ("layout/activity_alert_0".equals(tag)) {
            // Each call builds a new binding object, so calling twice for the same view gives two
            // separate bindings. The component argument is passed to the constructor as received.
            return new ActivityAlertBindingImpl(bindingComponent, view);
          }
          // The message names the expected layout and the tag actually seen. String concatenation
          // prints a null tag as "Received: null". Throwing instead of returning null makes a
          // known id paired with a mismatched view fail at once, instead of looking like an
          // unknown id.
          throw new IllegalArgumentException("The tag for activity_alert is invalid. Received: " + tag);
        }
        case  2: {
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
        // "activity_medication" is a prefix of "activity_medication_adherence", so it sorts first
        // and gets 39. The imports list the adherence class first because the class names sort the
        // other way.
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
        // The same prefix rule puts "activity_onboarding_new" at 47, before
        // "activity_onboarding_new2" at 48, although the imports list the New2 class first.
        case  47: {
          if ("layout/activity_onboarding_new_0".equals(tag)) {
            return new ActivityOnboardingNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_new is invalid. Received: " + tag);
        }
        case  48: {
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
          if ("layout/activity_onboarding_subscription_new_0".equals(tag)) {
            return new ActivityOnboardingSubscriptionNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding_subscription_new is invalid. Received: " + tag);
        }
    }
    // Only ids outside 1 to 50 get here. They return null instead of throwing, so null means the
    // id is not one this method knows. A known id with the wrong tag always throws instead.
    return null;
  }

}
