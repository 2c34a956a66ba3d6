/*
 * Stores analytics values in one private SharedPreferences file through static read and write
 * helpers. Each call looks up the same file by name, so values written by one helper are visible
 * to the others. Reads return a default when a key is absent, and writes are serialized on the
 * class before being applied.
 */
package app.devicesync;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences Manager for analytics
 */
public class AnalyticsPrefs {

    /**
     * File name shared by every helper; changing it orphans values already stored under the old
     * name.
     */
    private static final String ANALYTICS_KEY_PREFS = "PREF_ANALYTICS_DATA";

    public static boolean readBoolean(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(
                ANALYTICS_KEY_PREFS, Context.MODE_PRIVATE
        );

        // Returns false when the key was never written, so an unset flag cannot be told apart from
        // a stored false.
        return prefs.getBoolean(key, false);
    }

    public static long readLong(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(
                ANALYTICS_KEY_PREFS, Context.MODE_PRIVATE
        );

        return prefs.getLong(key, 0);
    }

    public static String readString(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(
                ANALYTICS_KEY_PREFS, Context.MODE_PRIVATE
        );

        // Null means the key was never written; callers rely on this to detect a first run.
        return prefs.getString(key, null);

    }

    /**
     * Synchronized on the class, so two writers never interleave their edit and apply steps.
     */
    public static synchronized void writeBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(
                ANALYTICS_KEY_PREFS, Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // apply() updates the in-memory map at once and persists to disk asynchronously, so a read
        // right after sees the new value.
        editor.apply();
    }

    public static synchronized void writeLong(Context context, String key, long value) {
        SharedPreferences prefs = context.getSharedPreferences(
                ANALYTICS_KEY_PREFS, Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static synchronized void writeString(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(
                ANALYTICS_KEY_PREFS, Context.MODE_PRIVATE
        );
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
