package com.draverio.android.data;

import com.draverio.android.R;
import com.draverio.android.app.App;
import com.draverio.android.utils.LocaleManager;

import java.util.Arrays;
import java.util.List;

/**
 * Keys for intent extras and preferences, and the fixed option values the survey sends.
 */
public class Constants {

    /**
     * Intent extra keys. Each key is its own name, so a key set in one screen is read in another
     * under the same text.
     */
    public static class EXTRAS {
        public static final String ACCESS_CODE_PAGE = "ACCESS_CODE_PAGE";
        public static final String ALARM_REMINDER = "ALARM_REMINDER";
        public static final String ALARM_RETENTION = "ALARM_RETENTION";
        public static final String ALERT_DESCRIPTION = "ALERT_DESCRIPTION";
        public static final String ALERT_EXCLAIMED = "ALERT_EXCLAIMED";
        public static final String ALERT_TILE = "ALERT_TILE";
        public static final String ALERT_TITLE_COLOR = "ALERT_TITLE_COLOR";
        public static final String ALREADY_SUBSCRIBED = "ALREADY_SUBSCRIBED";
        public static final String CONFIRM_PASSWORD = "CONFIRM_PASSWORD";
        public static final String CONVERSATION = "CONVERSATION";
        public static final String COUNTRY_CODE = "COUNTRY_CODE";
        public static final String DEEPLINK = "DEEPLINK";
        public static final String DEVICE_SERIAL = "DEVICE_SERIAL";
        public static final String EMAIL = "EMAIL";
        public static final String ENHANCED_FITNESS = "ENHANCED_FITNESS";
        public static final String FIRST_LAUNCH = "FIRST_LAUNCH";
        public static final String FULL_NAME = "FULL_NAME";
        public static final String FULL_SCREEN = "FULL_SCREEN";
        public static final String HUAWEI_AUTHORIZATION_CODE = "HUAWEI_AUTHORIZATION_CODE";
        public static final String IMAGE_TITLE = "IMAGE_TITLE";
        public static final String IMAGE_URL = "IMAGE_URL";
        public static final String INVITATION_CODE = "INVITATION_CODE";
        public static final String LANGUAGE_SWITCHED = "LANGUAGE_SWITCHED";
        public static final String LAUNCH_SIGN_IN = "LAUNCH_SIGN_IN";
        public static final String LAUNCH_SIGN_UP = "LAUNCH_SIGN_UP";
        public static final String LESSON = "LESSON";
        public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
        public static final String ONLY_ACCESS_CODE_PAGE = "ONLY_ACCESS_CODE_PAGE";
        public static final String OTR_READINGS = "OTR_READINGS";
        public static final String PASSWORD = "PASSWORD";
        public static final String PATH = "PATH";
        public static final String PATIENT = "PATIENT";
        public static final String PHONE = "PHONE";
        public static final String PICKED_ITEM = "PICKED_ITEM";
        public static final String PICKER_LIST = "PICKER_LIST";
        public static final String PRE_INVITATION_CODE = "PRE_INVITATION_CODE";
        public static final String REMINDER = "REMINDER";
        public static final String RESET_PATIENT = "RESET_PATIENT";
        public static final String SHOW_IMAGE_OPTION = "SHOW_IMAGE_OPTION";
        public static final String SIGN_IN_WITH_PHONE = "SIGN_IN_WITH_PHONE";
        public static final String SIGN_UP_PASSWORD = "SIGN_UP_PASSWORD";
        public static final String STREAM_MESSAGE = "STREAM_MESSAGE";
        // Prefixes: callers append a screen or help key.
        public static final String STRIP_SHOWN_ = "STRIP_SHOWN_";
        public static final String TOOLTIP_SHOWN_ = "TOOLTIP_SHOWN_";
        public static final String SUB_PACKAGE_DETAIL = "SUB_PACKAGE_DETAIL";
        public static final String TITLE = "TITLE";
        public static final String URL = "URL";
        public static final String USERNAME = "USERNAME";
        public static final String WITHINGS_AUTHORIZATION_CODE = "WITHINGS_AUTHORIZATION_CODE";
    }

    /**
     * Preference keys of cached server data.
     */
    public static class Data {
        public static final String ACTIVE_PLAN = "ACTIVE_PLAN";
        public static final String CURRENT_PLAN = "CURRENT_PLAN";
        public static final String FITBIT_AUTH = "FITBIT_AUTH";
        public static final String HUAWEI_AUTH = "HUAWEI_AUTH";
        public static final String WITHINGS_AUTH = "WITHINGS_AUTH";
        public static final String LESSONS = "LESSONS";
        // Prefix: callers append a lesson id or week number.
        public static final String SAVED_LESSON = "SAVED_LESSON_";
        public static final String SUBSCRIPTION_DETAILS = "SUBSCRIPTION_DETAILS";
        public static final String UNREAD_COUNTS = "UNREAD_COUNTS";
    }

    public static class Prefs {
        public static final String DS360_USER = "DS360_USER";
        public static final String ENHANCED_FITNESS = "ENHANCED_FITNESS";
        public static final String PLAN_SELECTION_IN_PROGRESS = "PLAN_SELECTION_IN_PROGRESS";
    }

    public static class LTG {
        // Weeks, and so lessons, in the program.
        public static final int TOTAL_LESSONS = 16;
    }

    /**
     * Values sent for the survey answers, one for each entry of the matching R.array.survey_a_*
     * label array and in the same order.
     */
    public static class SurveyOptions {
        public static final List<String> YES_NO = Arrays.asList("YES", "NO");
        public static final List<String> GENDER = Arrays.asList("MALE", "FEMALE");
        public static final List<String> DIABETES = Arrays.asList("TYPE_1", "TYPE_2", "GESTATIONAL", "PRE_DIABETIC", "NO_DIABETIC");
        public static final List<String> DIABETES_WITHOUT_GESTATIONAL = Arrays.asList("TYPE_1", "TYPE_2", "PRE_DIABETIC", "NO_DIABETIC");
        public static final List<String> PHYSICAL = Arrays.asList("SEDENTARY", "LIGHTLY_ACTIVE", "MODERATELY_ACTIVE", "VERY_ACTIVE");
        public static final List<String> MOTIVATIONS = Arrays.asList("LOSE_WEIGHT", "CONTROL_BLOOD_SUGAR", "EAT_HEALTHIER", "BE_MORE_ACTIVE", "OTHER");
        public static final List<String> INSULIN_TYPE = Arrays.asList("RAPID_ACTING", "SHORT_ACTING", "INTERMEDIATE_ACTING", "LONG_ACTING", "NONE");
        public static final List<String> COMPLICATIONS = Arrays.asList("EYES", "KIDNEYS", "NERVES", "HEART", "FEET", "NONE");
        public static final List<String> MENTAL_DISORDER = Arrays.asList("DEPRESSION", "ANXIETY", "EATING_DISORDER", "OTHER", "NONE");
        public static final List<String> STRUGGLE = Arrays.asList("DIET", "EXERCISE", "MEDICATION", "MOTIVATION", "OTHER", "NONE");
    }

    public enum ExportData {
        PDF,
        EXCEL,
        MG_DL,
        MMOL,
        INVALID,
        FORMAT,
        UNIT_BGL
    }

    public static class URL {
        public static final String TERMS_AND_CONDITIONS = "terms-and-conditions";

        /**
         * The page for the key, in the current language.
         */
        public static String get(String key) {
            return "https://www.app-vendor.example/user-app/" + key + "-" + (LocaleManager.isRTL() ? "ar" : "en");
        }
    }

    /**
     * The chat key is not kept in the code: it is read from the app's settings.
     */
    public static class StreamApiKey {
        public static String get() {
            return App.getContext().getString(R.string.stream_api_key);
        }
    }
}
