/*
 * d, i and e each join their parts with single spaces, hand the line to QNExternalLogManager and
 * then write it to logcat under QNSDK at their own level. Example: d("scan", "start") logs "scan
 * start".
 */
package sdk.network.util;

import android.util.Log;

import com.dravanex.qnble.utils.QNExternalLogManager;

/**
 * The scale SDK's logger. The parts of a call are joined with spaces, written to logcat and handed
 * to the app's log listener, if one is set.
 */
public class QNLogger {
    private static final String TAG = "QNSDK";

    public static void d(String... parts) {
        Log.d(TAG, write(parts));
    }

    public static void i(String... parts) {
        Log.i(TAG, write(parts));
    }

    public static void e(String... parts) {
        Log.e(TAG, write(parts));
    }

    private static String write(String... parts) {
        // String.join writes "null" for a null element and throws NullPointerException for a null
        // array.
        String line = String.join(" ", parts);
        // Runs as the argument of the Log call, so the external log gets each line before logcat
        // does.
        QNExternalLogManager.getInstance().log(line);
        return line;
    }
}
