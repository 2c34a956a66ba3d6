package com.draverio.android;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps app layout resource ids to local ids 1 to 236. SparseIntArray.get returns 0 for a missing
   * key, so 0 means "not handled here" and must never be used as a local id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(236);

  /**
   * Builds the binding for local ids 201 to 236. The view's tag must equal "layout/<layout
   * name>_0" for that id. A mismatched tag throws instead of returning null, so a view paired with
   * the wrong layout fails loudly.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 201: {
        // equals is called on the string literal, so a tag of any other type simply fails the
        // match rather than causing a cast error.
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
        if ("layout/layout_plan_0_0".equals(tag)) {
          return new LayoutPlan0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_0 is invalid. Received: " + tag);
      }
      case 225: {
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
      // The trailing "_0" is appended to the layout name "layout_plan_0", so the full tag ends in
      // "_0_0". It has nothing to do with the plan number.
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
      // Ids 237 to 250 also route here under the divide-by-50 rule and get null.
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id reads back as 0 and falls through to the null return instead of
    // throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The helpers match the tag against exact layout strings. A null tag could never match, so
      // it fails here with a shorter message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper method handles a block of 50 consecutive local layout ids.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked routing: local id 1 gives (1 - 1) / 50 = 0, id 200 gives 199 / 50 = 3, and ids 201
      // and 236 give 4, so every id in 201 to 250 lands in helper 4.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 4) {
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id, or for a local id above 250, which no helper index covers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup takes place.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unrecognised tag, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The lookup result is unboxed only after the null check. An absent key yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id the lookup does not contain.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the two mappers added below. The list keeps the order in which they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvevik.devicesync.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class. The JVM initialises it on first access to sKeys, so the map is created
   * only when getLayoutId first runs with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(236);
  }
}
