package com.draverio.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Builds a binding from a view and its id. Only the part covering ids 101 to 150 is shown. Each id
 * is paired with exactly one tag string and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout ids 101 to 150: checks the view's tag and builds the matching binding.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case is a braced block that ends in return or throw, so no case can fall into the
    // next. A new case must keep that shape. The id, the tag literal, the class constructed and
    // the name in the error text must all refer to the same layout, or a valid view will be
    // rejected.
    switch(internalId) {
      // Ids run consecutively from 101 to 150 with no gaps. Each maps to a single layout, in the
      // order the cases are written.
      case  101: {
        // The literal is the receiver of equals, so a null tag never causes a
        // NullPointerException. It fails the match and reaches the throw below, whose message then
        // ends in "Received: null". The match is exact and case-sensitive, including the "layout/"
        // prefix and the "_0" suffix.
        if ("layout/fragment_lab_tests_0".equals(tag)) {
          // The component and view are handed to the constructor as received. This method does no
          // null check on either one, and it builds a new binding on every call without caching.
          return new FragmentLabTestsBindingImpl(component, view);
        }
        // A known id with the wrong tag is treated as a hard error rather than a miss. Returning
        // null here would let it pass as an unhandled id and hide a view whose tag does not belong
        // to the layout the id names.
        throw new IllegalArgumentException("The tag for fragment_lab_tests is invalid. Received: " + tag);
      }
      case  102: {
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
      // The "2" in the layout name survives in the tag as "_2", followed by the same "_0" suffix
      // as every other case. The binding class name drops the underscore, so the tag cannot be
      // rebuilt from the class name.
      case  141: {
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
      // Worked example: internalId 147 with tag "layout/item_action_list_0" returns a new
      // ItemActionListBindingImpl. Id 147 with tag "layout/item_badge_0" throws "The tag for
      // item_action_list is invalid. Received: layout/item_badge_0". It never falls through to
      // case 149, even though that tag belongs there.
      case  147: {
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
      case  150: {
        if ("layout/item_bgl_log_0".equals(tag)) {
          return new ItemBglLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bgl_log is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 101 to 150, since every case above either returns
    // or throws. Null here means "not this range", which differs from a known id with a bad tag:
    // that throws instead. A caller that treats null as an error would break that split.
    return null;
  }

}
