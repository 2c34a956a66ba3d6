/*
 * Enumerates measurement units; Gson and valueOf match constants by exact name, so mixed-case ones
 * like mgdl and mmHg must keep their spelling.
 */
package com.draverio.android.model;

public enum Unit {
    NO_UNIT,
    STEPS,
    MINUTES,
    COUNT,
    mgdl,
    mmol,
    PORTION,
    KG,
    POUNDS,
    PERCENTAGE,
    mmHg,
    CM,
    FT_INCHES,
    MG,
    MCG,
    UNITS_ML,
    MG_ML,
    IU_5_DROPS,
    ML,
    FOOD_GRAM,
    FOOD_CUP,
    FOOD_ML,
    FOOD_PIECE,
    FOOD_TBSP,
    FOOD_TSP,
    FOOD_LITRE,
    FOOD_OZ,
    FOOD_FL_OZ,
    FOOD_BREAD_STICK,
    FOOD_BURGER_BUN,
    FOOD_SLICE,
}
