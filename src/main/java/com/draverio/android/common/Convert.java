/*
 * Converts a weight in pounds to kilograms, dividing by the pounds-per-kilogram factor and
 * rounding to one decimal, so 150 lb gives 68.0.
 */
package com.draverio.android.common;

import com.draverio.android.utils.NumberUtil;

public class Convert {
    private final static Double POUNDS_IN_A_KG = 2.2046226218;

    public static Double toKG(Double lbWeight) {
        return NumberUtil.roundAsDouble(lbWeight / POUNDS_IN_A_KG, 1);
    }
}
