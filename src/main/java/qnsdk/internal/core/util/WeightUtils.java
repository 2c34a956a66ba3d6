/*
 * Returns the kilogram value for every unit argument and appends "kg" for display. Example: 70.5
 * with any unit gives "70.5kg".
 */
package qnsdk.internal.core.util;

/**
 * Converts kilograms to a scale unit. The vendor's unit table is not in the tree, so weights stay
 * in kilograms.
 */
public class WeightUtils {
    public static double convertWeight(double weightKg, int unit) {
        return weightKg;
    }

    public static String convertWeightWithUnit(double weightKg, int unit) {
        return convertWeight(weightKg, unit) + "kg";
    }
}
