/*
 * Maps device SDK enumeration constants to fixed display strings, each through its own switch. Any
 * constant a switch does not list falls through to a fallback: null for test type and manager
 * state, a "No ..." or "Unknown" label elsewhere. Event tags are the only list input; they are
 * converted one by one through a private single-tag mapper. Passing a null constant to any method
 * throws NullPointerException, because switching on a null enum does.
 */
package app.devicesync;

import com.fenvevik.devicesync.enumeration.BloodGlucoseCommentType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseRecordError;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTestType;
import com.fenvevik.devicesync.enumeration.EventTag;
import com.fenvevik.devicesync.enumeration.MealTag;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceManagerState;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;
import com.fenvevik.devicesync.enumeration.OneTouchError;

import java.util.ArrayList;

/**
 * Display names for the device SDK enumerations.
 */
public class EnumStrings {

    /**
     * Returns null for any constant other than the two listed, so callers displaying the result
     * must handle null.
     */
    public static String testTypeName(BloodGlucoseTestType type) {
        switch (type) {
            case BLOOD_TEST:
                return "Blood Test";
            case CONTROL_SOLUTION:
                return "Control Solution";
        }
        return null;
    }

    /**
     * Only the two glucose range errors get names; every other constant, including a no-error
     * value, reads as "No Error".
     */
    public static String recordErrorName(BloodGlucoseRecordError error) {
        switch (error) {
            case HIGH_GLUCOSE:
                return "High Glucose";
            case LOW_GLUCOSE:
                return "Low Glucose";
        }
        return "No Error";
    }

    /**
     * Eleven comment types are named; any other constant falls through to "No Comment".
     */
    public static String commentTypeName(BloodGlucoseCommentType type) {
        switch (type) {
            case NOT_ENOUGH_FOOD:
                return "Not Enough Food";
            case TOO_MUCH_FOOD:
                return "Too Much Food";
            case MILD_EXERCISE:
                return "Mild Exercise";
            case HARD_EXERCISE:
                return "Hard Exercise";
            case MEDICATION:
                return "Medication";
            case STRESS:
                return "Stress";
            case ILLNESS:
                return "Illness";
            case FEEL_HYPO:
                return "Feel Hypo";
            case MENSES:
                return "Menses";
            case VACATION:
                return "Vacation";
            case OTHER:
                return "Other";
        }
        return "No Comment";
    }

    /**
     * Builds a new list in the same order as the input, one name per tag, so [CARBS, MOOD] yields
     * ["Carbs", "Mood"]; duplicates stay duplicated and an empty list gives an empty list.
     */
    public static ArrayList<String> eventTagNames(ArrayList<EventTag> tags) {
        ArrayList<String> names = new ArrayList<String>();
        for (EventTag tag : tags) {
            names.add(eventTagName(tag));
        }

        return names;
    }

    /**
     * Like testTypeName, returns null rather than a label for an unlisted state.
     */
    public static String managerStateName(OneTouchDeviceManagerState state) {
        switch (state) {
            case NOT_READY:
                return "Not Ready";
            case READY:
                return "Ready";
            case BLUETOOTH_OFF:
                return "Bluetooth Off";
            case BLUETOOTH_NOT_SUPPORTED:
                return "Bluetooth Not Supported";
        }
        return null;
    }

    /**
     * Unlisted meal tags, such as a no-tag value, read as "No Tag".
     */
    public static String mealTagName(MealTag tag) {
        switch (tag) {
            case PRE_MEAL:
                return "Pre Meal";
            case POST_MEAL:
                return "Post Meal";
            case FASTING:
                return "Fasting";
            case BEDTIME:
                return "Bedtime";
        }
        return "No Tag";
    }

    /**
     * Any device type outside the six listed is shown as "Unknown".
     */
    public static String deviceTypeName(OneTouchDeviceType type) {
        switch (type) {
            case VERIO_FLEX:
                return "Vario Flex";
            case SELECT_PLUS_FLEX:
                return "Select Plus Flex";
            case ULTRA_PLUS_FLEX:
                return "Ultra Plus Flex";
            case VERIO_REFLECT:
                return "Vario Reflect";
            case ULTRA_PLUS_REFLECT:
                return "Ultra Plus Reflect";
            case SELECT_PLUS2:
                return "Select Plus 2";
        }
        return "Unknown";
    }

    /**
     * Unlisted error constants read as "No Error", so the label alone does not prove the call
     * succeeded.
     */
    public static String errorName(OneTouchError error) {
        switch (error) {
            case MANAGER_NOT_READY:
                return "Manager Not Ready";
            case BLUETOOTH_OFF:
                return "Bluetooth Off";
            case BLUETOOTH_NOT_SUPPORTED:
                return "Bluetooth Not Supported";
            case DEVICE_NOT_PAIRED:
                return "Device Not Paired";
            case FAILED_TO_CONNECT:
                return "Failed To Connect";
            case OPERATION_FAILED:
                return "Operation Failed";
            case OPERATION_TIMED_OUT:
                return "Operation Timed Out";
            case INVALID_PARAMETER:
                return "Invalid Parameter";
            case INSUFFICIENT_POWER:
                return "Insufficient Power";
            case OPERATION_NOT_SUPPORTED_BY_DEVICE:
                return "Operation Not Supported By Device";
            case LOCATION_SERVICE_NOT_ENABLED:
                // Unlike the other labels, this one is a sentence in lower case.
                return "Location service is not enabled";
        }

        return "No Error";
    }

    /**
     * Shares the "No Tag" fallback with mealTagName, so an unmapped event tag and an unmapped meal
     * tag look the same.
     */
    private static String eventTagName(EventTag tag) {
        switch (tag) {
            case CARBS:
                return "Carbs";
            case STRESS:
                return "Stress";
            case ILLNESS:
                return "Illness";
            case MEDICINE:
                return "Medicine";
            case EXERCISE:
                return "Exercise";
            case MOOD:
                return "Mood";
            case GLUCOSE:
                return "Glucose";
            case INSULIN:
                return "Insulin";
        }
        return "No Tag";
    }

}
