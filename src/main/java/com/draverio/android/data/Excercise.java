/*
 * Maps numeric exercise codes to localized display names for showing a stored activity and for
 * offering a choice list. getName turns one code into a label, and getAll builds the picker
 * entries; both resolve text through LocaleManager when called, so the labels follow whatever
 * locale is active at that moment. The two step codes get names but are left out of the picker
 * list.
 */
package com.draverio.android.data;

import com.draverio.android.R;
import com.draverio.android.features.picker.PickerItem;
import com.draverio.android.utils.LocaleManager;

import java.util.ArrayList;

public class Excercise {

    /**
     * Step codes sit outside the 14 to 30 block of sport codes. Each constant must keep a unique
     * value, because getName uses them all as switch cases and duplicate case labels do not
     * compile.
     */
    public static final int STEPS = 35;
    public static final int MANUAL_STEPS = 42;
    /**
     * The sport codes run from 14 to 30 without gaps, seventeen in all, and getAll offers every
     * one of them.
     */
    public static final int bicycling  = 14;
    public static final int pushups = 15;
    public static final int pullups = 16;
    public static final int jumpingJacks = 17;
    public static final int resistanceTraining = 18;
    public static final int weightLifting = 19;
    public static final int jogging = 20;
    public static final int running = 21;
    public static final int basketball = 22;
    public static final int jumpRope = 23;
    public static final int football = 24;
    public static final int tennis = 25;
    public static final int volleyball = 26;
    public static final int walking = 27;
    public static final int swimming = 28;
    public static final int waterExercises = 29;
    public static final int iceSkating = 30;

    /**
     * Returns the localized label for a code. Any value without a case falls through to the steps
     * label, so an unknown code such as 99 is shown as steps rather than failing.
     */
    public static String getName(int type) {
        switch (type) {
            case STEPS: return LocaleManager.getString(R.string.steps);
            case MANUAL_STEPS: return LocaleManager.getString(R.string.manual_steps);
            case bicycling: return LocaleManager.getString(R.string.a_bicycling);
            case pushups: return LocaleManager.getString(R.string.a_pushups);
            case pullups: return LocaleManager.getString(R.string.a_pullups);
            case jumpingJacks: return LocaleManager.getString(R.string.a_jumping);
            case resistanceTraining: return LocaleManager.getString(R.string.a_resistance_training);
            case weightLifting: return LocaleManager.getString(R.string.a_weight_lifting);
            case jogging: return LocaleManager.getString(R.string.a_jogging);
            case running: return LocaleManager.getString(R.string.a_running);
            case basketball: return LocaleManager.getString(R.string.a_basketball);
            case jumpRope: return LocaleManager.getString(R.string.a_jump_rope);
            case football: return LocaleManager.getString(R.string.a_football);
            case tennis: return LocaleManager.getString(R.string.a_tennis);
            case volleyball: return LocaleManager.getString(R.string.a_volleyball);
            case walking: return LocaleManager.getString(R.string.a_walking);
            case swimming: return LocaleManager.getString(R.string.a_swimming);
            case waterExercises: return LocaleManager.getString(R.string.a_water_exercises);
            case iceSkating: return LocaleManager.getString(R.string.a_ice_skating);
            // This fallback makes STEPS and unknown codes indistinguishable by name.
            default: return LocaleManager.getString(R.string.steps);
        }
    }

    /**
     * Builds a new list on every call, holding the seventeen sport codes from 14 to 30 paired with
     * their current-locale labels. STEPS and MANUAL_STEPS are not offered. Items appear in the
     * order added below, and each label uses the same string resource as getName, so the picker
     * and getName show the same text for a code.
     */
    public static ArrayList<PickerItem> getAll() {
        ArrayList<PickerItem> activityTypes = new ArrayList<>();
        // One variable is reused for every entry; each add stores the item just created before the
        // variable points to the next one.
        PickerItem item;

        item = new PickerItem(bicycling, LocaleManager.getString(R.string.a_bicycling));
        activityTypes.add(item);

        item = new PickerItem(basketball, LocaleManager.getString(R.string.a_basketball));
        activityTypes.add(item);

        item = new PickerItem(football, LocaleManager.getString(R.string.a_football));
        activityTypes.add(item);

        item = new PickerItem(iceSkating, LocaleManager.getString(R.string.a_ice_skating));
        activityTypes.add(item);

        item = new PickerItem(jogging, LocaleManager.getString(R.string.a_jogging));
        activityTypes.add(item);

        item = new PickerItem(jumpRope, LocaleManager.getString(R.string.a_jump_rope));
        activityTypes.add(item);

        item = new PickerItem(jumpingJacks, LocaleManager.getString(R.string.a_jumping));
        activityTypes.add(item);

        item = new PickerItem(pullups, LocaleManager.getString(R.string.a_pullups));
        activityTypes.add(item);

        item = new PickerItem(pushups, LocaleManager.getString(R.string.a_pushups));
        activityTypes.add(item);

        item = new PickerItem(resistanceTraining, LocaleManager.getString(R.string.a_resistance_training));
        activityTypes.add(item);

        item = new PickerItem(running, LocaleManager.getString(R.string.a_running));
        activityTypes.add(item);

        item = new PickerItem(swimming, LocaleManager.getString(R.string.a_swimming));
        activityTypes.add(item);

        item = new PickerItem(tennis, LocaleManager.getString(R.string.a_tennis));
        activityTypes.add(item);

        item = new PickerItem(volleyball, LocaleManager.getString(R.string.a_volleyball));
        activityTypes.add(item);

        item = new PickerItem(waterExercises, LocaleManager.getString(R.string.a_water_exercises));
        activityTypes.add(item);

        item = new PickerItem(walking, LocaleManager.getString(R.string.a_walking));
        activityTypes.add(item);

        item = new PickerItem(weightLifting, LocaleManager.getString(R.string.a_weight_lifting));
        activityTypes.add(item);

        // The caller receives its own list, so changing it does not affect later calls.
        return activityTypes;
    }
}
