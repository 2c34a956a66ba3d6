/*
 * Maps an Instant to epoch milliseconds and back, passing null through both ways. Example: one
 * second after the epoch becomes 1000L, and 1000L becomes that Instant again.
 */
package model;

import java.time.Instant;

/**
 * Room type converter: Instant to epoch milliseconds and back, null to null.
 */
public class TimestampConverter {
    public static Long toTimestamp(Instant instant) {
        return instant == null ? null : instant.toEpochMilli();
    }

    public static Instant fromTimestamp(Long value) {
        return value == null ? null : Instant.ofEpochMilli(value);
    }
}
