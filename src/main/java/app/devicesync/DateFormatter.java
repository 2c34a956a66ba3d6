/*
 * Formats instants and epoch milliseconds as text with a numeric offset, either in the device zone
 * or in UTC. DateTimeFormatter instances are immutable and thread-safe, so one static instance
 * serves all calls.
 */
package app.devicesync;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public class DateFormatter {
    /**
     * Locale and zone are read once when the class loads, so a later change of the device default
     * zone does not change the output.
     */
    private static final DateTimeFormatter localFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z")
                    .withLocale(Locale.getDefault())
                    .withZone(ZoneId.systemDefault());

    private static final DateTimeFormatter utcFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z")
                    .withLocale(Locale.getDefault())
                    .withZone(ZoneId.of("UTC"));

    /**
     * The pattern kk is the hour of day from 1 to 24, so midnight prints as 24 rather than 00.
     */
    private static final DateTimeFormatter utcHour24Formatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd kk:mm:ss")
                    .withLocale(Locale.getDefault())
                    .withZone(ZoneId.of("UTC"));

    private static final DateTimeFormatter shortFormatter =
            DateTimeFormatter.ofPattern("MM/dd/yy, h:mm a")
                    .withLocale(Locale.getDefault())
                    .withZone(ZoneId.systemDefault());

    public static String formatLocal(Instant timestamp) {
        return localFormatter.format(timestamp);
    }

    public static String formatUtc(long timestamp) {
        Instant instant = Instant.ofEpochMilli(timestamp);
        return utcFormatter.format(instant);
    }

    /**
     * The ZonedDateTime starts in the current system zone, and the formatter's zone override
     * converts it to the zone captured at class load. The two are the same unless the default zone
     * has changed since then.
     */
    public static String formatNow() {
        ZonedDateTime date = ZonedDateTime.now();
        return date.format(localFormatter);
    }
}
