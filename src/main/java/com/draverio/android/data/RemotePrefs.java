/*
 * Reads Firebase Remote Config values by key as a boolean, a quote-stripped string or a
 * JSON-parsed object.
 */
package com.draverio.android.data;

import com.draverio.android.utils.JsonUtil;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemotePrefs {

    public static boolean getBoolean(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public static String getString(String key) {
        String s = FirebaseRemoteConfig.getInstance().getString(key);
        // Removes every double quote, not just the outer ones; a stored value of "abc" comes back
        // as abc.
        s = s.replace("\"", "");
        return s;
    }

    public static <T> T getObject(String key, Class<T> classOfT) {
        // Quotes are kept here, because JSON parsing needs them.
        String json = FirebaseRemoteConfig.getInstance().getString(key);
        return JsonUtil.fromJson(json, classOfT);
    }

}
