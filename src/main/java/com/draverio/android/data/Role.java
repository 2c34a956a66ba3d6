/*
 * Turns a role code into a display label, choosing the label set by the text direction of the
 * active locale.
 */
package com.draverio.android.data;

import com.draverio.android.utils.LocaleManager;

import java.util.HashMap;
import java.util.Map;

public class Role {
    public static final String HEALTH_COACH = "HEALTH_COACH";
    public static final String DOCTOR = "DOCTOR";
    public static final String EDUCATOR = "EDUCATOR";
    public static final String DIETICIAN = "DIETICIAN";

    public static String getRoleFor(String r) {
        // The map is rebuilt on each call, so the language is checked again every time.
        Map<String, String> map = new HashMap<>();

        // Both branches must keep the same four keys. Otherwise a role would be labelled in one
        // direction and passed through raw in the other.
        if (LocaleManager.isRTL()) {
            map.put(HEALTH_COACH, "المثقف الصحي");
            map.put(DOCTOR, "طبيب");
            map.put(EDUCATOR, "مثقف صحي");
            map.put(DIETICIAN, "أخصائي التغذية");
        }
        else {
            map.put(HEALTH_COACH, "Health Coach");
            map.put(DOCTOR, "Doctor");
            map.put(EDUCATOR, "Educator");
            map.put(DIETICIAN, "Dietician");
        }

        // An unrecognized code is returned as given, so "NURSE" displays as NURSE. A null argument
        // returns null.
        return map.containsKey(r) ? map.get(r) : r;
    }
}
