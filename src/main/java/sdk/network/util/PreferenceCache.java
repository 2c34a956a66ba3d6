/*
 * A lazily created singleton over one private SharedPreferences file. Only the context of the
 * first getInstance call opens the file, and later contexts are ignored.
 */
package sdk.network.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small persistent store of the SDK (last download time per URL).
 */
public class PreferenceCache {
    private static PreferenceCache instance;
    private final SharedPreferences preferences;

    private PreferenceCache(Context context) {
        preferences = context.getSharedPreferences("qn_sdk_cache", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so that two threads cannot both create an instance.
     */
    public static synchronized PreferenceCache getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceCache(context);
        }
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        // apply updates the in-memory values at once and writes to disk later, so a getLong right
        // after sees the new value.
        preferences.edit().putLong(key, value).apply();
    }
}
