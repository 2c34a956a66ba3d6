/*
 * Converts a JSON field that may be sent as a flag into an int.
 */
package com.qn.device.out;

import org.json.JSONObject;

class QNUtils {
    /**
     * Reads a flag sent either as a number or as a boolean; true is 1.
     */
    static int getIntMaybeBoolean(JSONObject json, String key) {
        Object value = json.opt(key);
        // For example, true gives 1, false gives 0 and the number 1 gives 1. A missing key or a
        // non-numeric string falls through to optInt, which returns 0.
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return json.optInt(key);
    }
}
