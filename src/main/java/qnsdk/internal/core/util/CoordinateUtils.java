/*
 * Uses Double.parseDouble both to test a coordinate string and to rewrite it. formatCoordinate
 * throws NumberFormatException on anything isValidCoordinate rejects, so test first. A null string
 * makes parseDouble throw NullPointerException, which is not caught.
 */
package qnsdk.internal.core.util;

/**
 * Checks and normalises the longitude/latitude strings sent to bow scales.
 */
public class CoordinateUtils {
    public static boolean isValidCoordinate(String coordinate) {
        try {
            Double.parseDouble(coordinate);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String formatCoordinate(String coordinate) {
        // Example: "12.50" becomes "12.5" and "7" becomes "7.0".
        return String.valueOf(Double.parseDouble(coordinate));
    }
}
