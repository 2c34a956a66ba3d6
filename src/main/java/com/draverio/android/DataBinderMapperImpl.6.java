package com.draverio.android;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/*
 * Holds two nested lookup tables: one maps layout identifiers to resource IDs,
 * and the other maps binding identifiers to their names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * This nested holder keeps the table out of the outer class's initialization. The JVM runs the
     * static block once, the first time sKeys is touched, not when DataBinderMapperImpl itself is
     * initialized. Class initialization finishes before any thread can read sKeys, so concurrent
     * readers see the complete table without a lock, as long as nothing puts into it afterwards.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 236 equals the number of put calls in the block below. HashMap
         * rounds a requested capacity up to a power of two, which here is 256 buckets. get on a
         * key that is not present returns null. The values are Integer, so unboxing that null into
         * an int throws NullPointerException; a lookup has to be checked for null before it is
         * used as an int.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(236);

        static {
            // Each key is "layout/" followed by the layout file name and "_0", and it must match
            // exactly, including case. The value is the R.layout id of that same file. Each key
            // appears once here. A second put with the same key would silently replace the earlier
            // id, and the map would then hold fewer entries than there are put calls.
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
            // The layout's own name already ends in "_0", and the suffix is still appended, giving
            // "_0_0". Every key is the name plus exactly one "_0", with no exceptions. Code that
            // turns a key back into a layout name must strip one trailing "_0" only. Stripping
            // repeatedly would turn this key into "layout_plan", which has no entry.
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
            sKeys.put("layout/nav_item_header_0", com.draverio.android.R.layout.nav_item_header);
        }
    }

    /**
     * This is a separate holder from InnerLayoutIdLookup, so each table is filled on its own first
     * use. Reading one table never runs the static block of the other.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 34 equals the number of entries, ids 0 through 33, so the backing arrays
         * start large enough for every put below. SparseArray stores int keys without boxing them
         * and keeps the keys sorted. Since the puts run in ascending order, each new key lands
         * after the existing ones and no entry has to move. A lookup is a binary search, which for
         * 34 keys takes at most 6 comparisons. get on an id that is not present returns null
         * rather than throwing.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(34);

        static {
            // Index 0 holds "_all", and the remaining names follow in alphabetical order from 1 to
            // 33 with no gaps. Because the numbers follow the sort order, a new name changes the
            // number of every name after it. For example, inserting one between "loading" (17) and
            // "loadingFirstTime" (18) would give it 18, move "loadingFirstTime" to 19 and push
            // "targetWeight" to 34.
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
            // "loadingFirstTime" comes right after "loading" because a string sorts before any
            // longer string it is a prefix of. "challengeNo" after "challenge" follows the same
            // rule.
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
            sKeys.put(33, "targetWeight");
        }
    }

}
