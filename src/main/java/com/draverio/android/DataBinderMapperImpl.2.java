package com.draverio.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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
import com.draverio.android.databinding.FragmentHomepageBindingImpl;
import com.draverio.android.databinding.FragmentIneligibleBindingImpl;
import com.draverio.android.databinding.FragmentInvitationBindingImpl;
import com.draverio.android.databinding.FragmentInvitationIntroBindingImpl;

/**
 * Resolves binding classes from a layout id plus the tag on the layout's root view. Each
 * successful lookup builds a new binding object. Nothing here caches or reuses them, so two calls
 * for the same view yield two distinct bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps internal layout ids 51 to 100 to their binding classes, after checking that the tag matches the layout.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case either returns a binding or throws, so no case falls through into the next. The
    // comparison is exact on the whole string. "layout/fragment_bgl_0" matches case 75, but a tag
    // of "layout/fragment_bp_0" arriving with id 75 throws "The tag for fragment_bgl is invalid.
    // Received: layout/fragment_bp_0". The literal sits on the left of equals, so a null tag just
    // fails the match with no NullPointerException, and the message reads "Received: null".
    switch(internalId) {
      // Cases run in the alphabetical order of layout names, from activity_picker at 51 to
      // fragment_invitation_intro at 100. When editing, keep the id, the tag literal, the binding
      // class and the name in the message together in one case. If an id is paired with another
      // layout's tag, every inflation of that layout turns into an exception instead of a binding.
      case  51: {
        // Only tags starting with "layout/" are accepted. A root view whose tag names any other
        // resource folder is rejected here rather than bound.
        if ("layout/activity_picker_0".equals(tag)) {
          return new ActivityPickerBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix or the "_0" suffix but prints
        // the received tag in full. A log line therefore shows both what was expected and what
        // arrived.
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
        // The "_0" is appended after the full layout name, so this tag belongs to
        // activity_survey_2. It is not a second variant of activity_survey, and case 59 would
        // reject it.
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
        // Layouts whose names share a prefix never satisfy each other's case, because equals
        // compares the whole string. Examples are activity_youtube and
        // activity_youtube_fullscreen, or fragment_bgl and fragment_bgl_survey.
        if ("layout/activity_youtube_fullscreen_0".equals(tag)) {
          return new ActivityYoutubeFullscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_fullscreen is invalid. Received: " + tag);
      }
      case  70: {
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
        // Case 75 rejects "layout/fragment_bgl_survey_0" even though it starts with that case's
        // layout name. Only id 76 binds it.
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
        // Cases 79 and 80 differ only in the "_overview" part of the tag. Swapping their ids would
        // make both layouts throw on inflation.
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
      case  100: {
        // This is the highest id handled here. Any layout added after fragment_invitation_intro
        // needs its own case, or its id will reach the null return below.
        if ("layout/fragment_invitation_intro_0".equals(tag)) {
          return new FragmentInvitationIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invitation_intro is invalid. Received: " + tag);
      }
    }
    // Ids below 51 or above 100 reach this line and yield null rather than an exception. A null
    // result means only that the id is outside this range. A known id with a wrong or null tag
    // always throws instead, so the two outcomes stay distinguishable.
    return null;
  }

}
