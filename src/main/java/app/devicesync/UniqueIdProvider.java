package app.devicesync;

import android.content.Context;

import java.util.UUID;

/**
 * Provides a unique id that is generated once and kept in the analytics preferences.
 */
public class UniqueIdProvider {

    private static final String UNIQUE_ID_KEY = "UNIQUE_ID";
    private static String uniqueId;


    /**
     * After the first call the value is cached in a static field, so later calls skip preferences
     * and ignore the context passed.
     */
    public static String getUniqueId(Context context) {
        if (uniqueId == null) {
            uniqueId = AnalyticsPrefs.readString(context, UNIQUE_ID_KEY);

            // On first use the id is generated and stored, so it stays the same across restarts
            // until the app data is cleared.
            if (uniqueId == null) {
                uniqueId = UUID.randomUUID().toString();
                AnalyticsPrefs.writeString(context, UNIQUE_ID_KEY, uniqueId);
            }
        }

        return uniqueId;
    }
}
