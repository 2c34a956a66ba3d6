package com.draverio.android.common;

import com.draverio.android.data.Preferences;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.NumberUtil;

/**
 * Unit ids and labels, and the preferred blood glucose unit. A unit's id is its position in
 * Unit, so 4 is mg/dL and 5 is mmol/L. Glucose goes to the server in mg/dL; 1 mmol/L is 18 mg/dL.
 */
public class UnitHelper {
    private static final String BGL_UNIT = "BGL_UNIT";
    private static final double MGDL_PER_MMOL = 18.0;
    private static final String[] FOOD_UNITS = {"g", "cup", "ml", "tsp", "tbsp", "l", "slice", "burger bun", "bread-stick", "oz", "fl oz", "piece"};
    private static final double[] FOOD_UNIT_GRAMS = {1, 240, 1, 5, 15, 1000, 28, 60, 10, 28.35, 29.57, 60};

    public static int getId(Unit unit) {
        return unit.ordinal();
    }

    /**
     * The label of a unit, e.g. "kg", "lbs", "mg/dl" (Mapper.localize translates it).
     */
    public static String get(Unit unit) {
        switch (unit) {
            case KG:
                return "kg";
            case POUNDS:
                return "lbs";
            case CM:
                return "cm";
            case FT_INCHES:
                return "ft_inches";
            case mgdl:
                return "mg/dl";
            case mmol:
                return "mmol/L";
            default:
                return unit.name();
        }
    }

    public static String get(int unitId) {
        return get(Unit.values()[unitId]);
    }

    /**
     * The id of the unit with this label (in any case), or -1.
     */
    public static Integer get(String label) {
        for (Unit unit : Unit.values()) {
            if (get(unit).equalsIgnoreCase(label)) {
                return getId(unit);
            }
        }
        return -1;
    }

    public static void setBGLUnit(Unit unit) {
        setBGLUnit(getId(unit));
    }

    public static void setBGLUnit(int unitId) {
        Preferences.update(BGL_UNIT, unitId);
    }

    /**
     * The chosen glucose unit's id, mg/dL until one is chosen.
     */
    public static int getBGLUnitId() {
        int unitId = Preferences.getInt(BGL_UNIT);
        return unitId == getId(Unit.mmol) ? unitId : getId(Unit.mgdl);
    }

    public static String getBGLUnit() {
        return get(getBGLUnitId());
    }

    private static boolean isMmol() {
        return getBGLUnitId() == getId(Unit.mmol);
    }

    /**
     * A mg/dL value in the chosen unit; mmol/L to one decimal.
     */
    public static double getPreferredBGLValue(double mgdl) {
        return isMmol() ? NumberUtil.roundAsDouble(mgdl / MGDL_PER_MMOL, 1) : mgdl;
    }

    public static int getPreferredBGLValueInteger(int mgdl) {
        return NumberUtil.getRoundInt(getPreferredBGLValue(mgdl));
    }

    /**
     * A value in the chosen unit as mg/dL.
     */
    public static double getBGLForServer(double value) {
        return isMmol() ? NumberUtil.roundAsDouble(value * MGDL_PER_MMOL, 1) : value;
    }

    /**
     * The English short form ("g", "cup", ...) of a food unit label in the current language.
     */
    public static String getUnitForFoodInEnglish(String label) {
        for (String unit : FOOD_UNITS) {
            if (Mapper.getLocalizedUnitForFood(unit).equals(label)) {
                return unit;
            }
        }
        return FOOD_UNITS[0];
    }

    public static double getValueInGram(double quantity, String label) {
        String unit = getUnitForFoodInEnglish(label);
        for (int i = 0; i < FOOD_UNITS.length; i++) {
            if (FOOD_UNITS[i].equals(unit)) {
                return quantity * FOOD_UNIT_GRAMS[i];
            }
        }
        return quantity;
    }
}
