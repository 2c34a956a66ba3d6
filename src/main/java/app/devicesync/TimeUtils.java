/*
 * Converts between Java epoch milliseconds and a device clock that counts seconds from epoch2000,
 * and checks that a time falls between epoch2000 and limit2035.
 */
package app.devicesync;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    private static final Instant epoch2000;
    private static final Instant limit2035;

    static {
        epoch2000 = LocalDateTime.of(2000, Month.JANUARY, 1, 0, 0, 0).toInstant(ZoneOffset.UTC);
        limit2035 = LocalDateTime.of(2035, Month.DECEMBER, 31, 22, 59, 59).toInstant(ZoneOffset.UTC);
    }

    /**
     * Both bounds are exclusive, so epoch2000 itself returns false. A null argument throws
     * NullPointerException on unboxing.
     */
    public static boolean isWithinRange(Long millis) {
        final Instant target = Instant.ofEpochMilli(millis);
        return target.isAfter(epoch2000) && target.isBefore(limit2035);
    }

    /**
     * Adds the seconds to epoch2000 in milliseconds without any zone offset: 60 gives 946684800000
     * + 60000 = 946684860000.
     */
    public static long fromDeviceSeconds(final long seconds) {
        final long secondsBetween = 946684800000L; // 2000-01-01T00:00:00Z as milliseconds
        return secondsBetween + TimeUnit.SECONDS.toMillis(seconds);
    }

    public static long toDeviceSeconds(final long epochMilli) {
        final Instant instant = Instant.ofEpochMilli(epochMilli);
        final ZoneOffset offset = ZoneOffset.systemDefault().getRules().getOffset(instant);
        // The local offset at that instant is added, so the result counts local wall-clock
        // seconds. Under an offset of +3600, 946684800000 gives 3600.
        return offset.getTotalSeconds() + ChronoUnit.SECONDS.between(epoch2000, instant);
    }
}
