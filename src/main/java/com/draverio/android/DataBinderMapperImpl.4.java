package com.draverio.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id in the range 151 to 200 to a new binding object for the given view. A known
   * id with a matching tag returns a binding. A known id with any other tag throws
   * IllegalArgumentException. Any id outside the range falls through the switch and returns null,
   * so callers can tell "not handled here" apart from "handled but the tag is wrong".
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Each case either returns or throws, so no case can fall through into the next one. The
    // braces keep each case's scope separate.
    switch (layoutId) {
      // The case numbers must agree with the layout ids the caller passes in. This method only
      // compares them and never derives them, so renumbering a case without changing the caller
      // would pair a view with the wrong binding class.
      case 151: {
        // The string literal is the receiver of equals, so a null tag does not throw
        // NullPointerException here. It fails the comparison and reaches the throw below, with the
        // message ending in "Received: null".
        if ("layout/item_bgl_plan_0".equals(tag)) {
          return new ItemBglPlanBindingImpl(component, view);
        }
        // The match is exact and case-sensitive, including the "layout/" prefix and the "_0"
        // suffix. For example, "layout/item_bgl_plan_1" or "Layout/item_bgl_plan_0" would land
        // here and throw instead of binding.
        throw new IllegalArgumentException("The tag for item_bgl_plan is invalid. Received: " + tag);
      }
      // item_bgl_plan_slot has its own id and tag, separate from item_bgl_plan above. A shared
      // name prefix does not make either tag match the other.
      case 152: {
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
      // The tag comparison is the only check that the view was inflated from the expected layout.
      // A view from item_food_confirmation_quantity passed with id 165 would throw rather than
      // build an ItemFoodConfirmationBindingImpl.
      case 168: {
        if ("layout/item_food_photo_0".equals(tag)) {
          return new ItemFoodPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_photo is invalid. Received: " + tag);
      }
      // item_food_selected and item_food_selected_new, at 171 and 172, are distinct entries with
      // distinct binding classes. Removing one layout means removing only its own case and import,
      // not both.
      case 169: {
        if ("layout/item_food_recognized_new_0".equals(tag)) {
          return new ItemFoodRecognizedNewBindingImpl(component, view);
        }
        // The three homeboard entries at 175, 176 and 177 differ only by the suffix of the tag.
        // Each id accepts exactly one of them, so a flat or grid tag passed with 175 throws.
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
      // The two onboarding subscription layouts, at 190 and 191, have the longest tags in this
      // method. Both tags must still match in full, suffix included.
      case 190: {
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
      // item_portion_progress and item_portion_progress_new, at 198 and 199, each build their own
      // binding class. Swapping the two case numbers would make each id reject its own tag.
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
      // 200 is the highest id handled in this method. An id above it, or below 151, never reaches
      // a throw and gets null instead.
      case 200: {
        if ("layout/item_portion_target_0".equals(tag)) {
          return new ItemPortionTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_portion_target is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matches none of the cases. A matched id never gets here, because
    // its case always returns a binding or throws.
    return null;
  }
}
