/*
 * Records the installed version name in AnalyticsPrefs. When the stored name differs from the
 * installed one, it also stamps the time of the update.
 */
package app.devicesync;

import android.content.Context;
import android.content.pm.PackageManager;

import java.time.Instant;

public class AppVersionTracker {

    /**
     * The first run only stores the name, so KEY_LAST_APP_UPDATED stays unset until a later launch
     * sees a different name. For example, stored name A with installed name B writes B and the
     * current epoch milliseconds.
     */
    public static void trackVersion(Context context) {
        String appVersion = AnalyticsPrefs.readString(context,"KEY_APP_VERSION");
        if(appVersion == null) {
            AnalyticsPrefs.writeString(context, "KEY_APP_VERSION",getAppVersionName(context));
        } else if(!appVersion.equals(getAppVersionName(context))) {
            AnalyticsPrefs.writeString(context, "KEY_APP_VERSION",getAppVersionName(context));
            AnalyticsPrefs.writeLong(context, "KEY_LAST_APP_UPDATED", Instant.now().toEpochMilli());
        }
    }

    public static String getAppVersionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns null when the package manager cannot find this package, after printing the stack
        // trace.
        return versionName;
    }
}
