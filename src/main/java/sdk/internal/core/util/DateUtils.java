/*
 * Compares a date with the current time and formats a date as year-month-day.
 */
package sdk.internal.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Negative when the date lies in the future.
     */
    public static int compare(Date date) {
        // Date.compareTo gives a positive value for a past date and 0 only when the two match to
        // the millisecond.
        return new Date().compareTo(date);
    }

    public static String format(Date date) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe. It uses the
        // default time zone, and Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
