/*
 * Gson reads the custom array of key/value pairs, and getCustomValueFor scans it for one key.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The message_data of a marketing push: its custom key/value pairs.
 */
public class WebEngageCustomPush {
    @SerializedName("custom")
    @Expose
    private List<Custom> custom;

    /**
     * Scans the list in order and returns the value of the first matching entry. It returns null
     * when custom is missing or no key matches. key must not be null, because equals is called on
     * it.
     */
    public Object getCustomValueFor(String key) {
        if (custom != null)
            for (Custom c : custom)
                if (key.equals(c.key)) return c.value;
        return null;
    }

    public static class Custom {
        @SerializedName("key")
        @Expose
        private String key;
        /**
         * Typed as Object, so Gson yields strings, numbers (as Double by default), booleans or
         * maps, and the caller must check the type.
         */
        @SerializedName("value")
        @Expose
        private Object value;
    }
}
