/*
 * Translates between stored codes and display text using static lookup tables, picking the
 * right-to-left or left-to-right set by calling LocaleManager.isRTL() on each call. Every method
 * builds a fresh HashMap per call and keeps no shared state, so a locale change shows on the next
 * call. get turns unit labels of either script back into uppercase codes, while localize turns
 * codes into labels, so the two round-trip: left-to-right, localize("FT_INCHES") gives "ft/in" and
 * get("ft/in") gives "FT_INCHES". A lookup that misses returns the key itself or a fixed default.
 */
package com.draverio.android.common;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.LocaleManager;

import java.util.HashMap;
import java.util.Map;

public class Mapper {

    /**
     * Numeric keys go through the string table, so get(3) looks up "3": right-to-left it yields an
     * ordinal word from the table below, while left-to-right there is no "3" entry and "3" comes
     * back unchanged.
     */
    public static String get(int key) {
        return get(String.valueOf(key));
    }

    public static String get(String key) {

        Map<String, String> mappings = new HashMap<>();

        // Unit labels in both scripts, including both spacings of the right-to-left feet/inches
        // label, collapse to the same code, so unit text produced by localize maps back in either
        // locale.
        mappings.put("kg", "KG");
        mappings.put("lbs", "LBS");
        mappings.put("cm", "CM");
        mappings.put("ft", "FT_INCHES");
        mappings.put("ft/in", "FT_INCHES");
        mappings.put("كلغ", "KG");
        mappings.put("رطل", "LBS");
        mappings.put("سم", "CM");
        mappings.put("قدم / إنش", "FT_INCHES");
        mappings.put("قدم/إنش", "FT_INCHES");
        // Diabetes type codes map to English phrases; localize can turn four of them (Type 1, Type
        // 2, Gestational, Pre-Diabetes) into right-to-left text, but not None or the complication
        // phrases.
        mappings.put("TYPE_1", "Type 1");
        mappings.put("TYPE_2", "Type 2");
        mappings.put("GESTATIONAL", "Gestational");
        mappings.put("PRE_DIABETIC", "Pre-Diabetes");
        mappings.put("NO_DIABETIC", "None");
        mappings.put("TYPE_1_DIABETES_WITH_COMPLICATION", "Type 1 diabetes with complication");
        mappings.put("TYPE_2_DIABETES_WITH_COMPLICATION", "Type 2 diabetes with complication");


        // Role labels begin with a space, so text appended after a name carries its own separator;
        // both admin role codes share one label.
        if (LocaleManager.isRTL()) {
            mappings.put("ROLE_DROOBI_ADMIN", " مدير");
            mappings.put("ROLE_HOSPITAL_ADMIN", " إداري المستشفى");
            mappings.put("ROLE_PATIENT", "ي");
            mappings.put("ROLE_DOCTOR", " طبيب");
            mappings.put("ROLE_EDUCATOR", " مثقف سكري");
            mappings.put("ROLE_HEALTH_COACH", " المثقف الصحي");
            mappings.put("ROLE_DIETICIAN", " أخصائي التغذية");
            mappings.put("ROLE_CONFIG_ADMIN", " مدير");

        } else {
            mappings.put("ROLE_DROOBI_ADMIN", " Admin");
            mappings.put("ROLE_HOSPITAL_ADMIN", " Hospital Admin");
            mappings.put("ROLE_PATIENT", " me");
            mappings.put("ROLE_DOCTOR", " Doctor");
            mappings.put("ROLE_EDUCATOR", " Diabetes educator");
            mappings.put("ROLE_HEALTH_COACH", " Health coach");
            mappings.put("ROLE_DIETICIAN", " Dietician");
            mappings.put("ROLE_CONFIG_ADMIN", " Admin");
        }

        // Ordinals 1 to 16, meal names and genders are translated only for right-to-left;
        // left-to-right keeps ordinals and meals as given and only recases the gender codes, e.g.
        // "MALE" becomes "Male".
        if (LocaleManager.isRTL()) {
            mappings.put("1", "الأول");
            mappings.put("2", "الثاني");
            mappings.put("3", "الثالث");
            mappings.put("4", "الرابع");
            mappings.put("5", "الخامس");
            mappings.put("6", "السادس");
            mappings.put("7", "السابع");
            mappings.put("8", "الثامن");
            mappings.put("9", "التاسع");
            mappings.put("10", "العاشر");
            mappings.put("11", "الحادي عشر");
            mappings.put("12", "الثاني عشر");
            mappings.put("13", "الثالث عشر");
            mappings.put("14", "الرابع عشر");
            mappings.put("15", "الخامس عشر");
            mappings.put("16", "السادس عشر");
            mappings.put("Breakfast", "الإفطار");
            mappings.put("Lunch", "الغداء");
            mappings.put("Dinner", "العشاء");
            mappings.put("Snack", "وجبة خفيفة");
            mappings.put("MALE", "ذكر");
            mappings.put("FEMALE", "أنثى");
        }else {
            mappings.put("MALE", "Male");
            mappings.put("FEMALE", "Female");
        }

        // A missing key returns the key itself, so unknown codes come back raw; a null key is not
        // found and returns null.
        return mappings.containsKey(key) ? mappings.get(key) : key;
    }

    /**
     * Only right-to-left has entries for time words, glucose and pressure units and diabetes
     * types; left-to-right just maps unit codes to short lowercase labels, so localize("years")
     * returns "years" there.
     */
    public static String localize(String key){
        Map<String, String> mappings = new HashMap<>();
        if (LocaleManager.isRTL()) {
            mappings.put("kg", "كلغ");
            mappings.put("Kgs", "كلغ");
            mappings.put("lbs", "رطل");
            mappings.put("cm", "سم");
            mappings.put("ft", "قدم / إنش");
            mappings.put("ft_inches", "قدم/إنش");
            mappings.put("KG", "كلغ");
            mappings.put("LBS", "رطل");
            mappings.put("CM", "سم");
            mappings.put("FT_INCHES", "قدم/إنش");
            mappings.put("FT", "قدم/إنش");
            mappings.put("years", "سنة");
            mappings.put("month", "الشهر");
            mappings.put("months", "الشهور");
            mappings.put("Type 1", "النوع الأول");
            mappings.put("Type 2", "النوع الثاني");
            mappings.put("Gestational", "سكري الحمل");
            mappings.put("Pre-Diabetes", "عرضة للإصابة بالسكري");

            mappings.put("mg/dl", "ملغ/ديسيليتر");
            mappings.put("mmol/L", "ميليمول/ ليتر");
            mappings.put("mmol", "مليمول");

            mappings.put("mmHg", "مليمتر زئبقي");

        }
        else {
            mappings.put("KG", "kg");
            mappings.put("LBS", "lbs");
            mappings.put("CM", "cm");
            mappings.put("ft_inches", "ft/in");
            mappings.put("FT_INCHES", "ft/in");
        }

        return mappings.containsKey(key) ? mappings.get(key) : key;
    }

    /**
     * Builds an id-to-name table from the two AppState id arrays, where every id in one array
     * shares one name; an id present in both arrays ends up with the second array's name, because
     * that loop runs later.
     */
    public static String getHospitalName(int key) {
        Map<Integer, String> mappings = new HashMap<>();
        if (LocaleManager.isRTL()) {
            for (int i = 0; i< AppState.SEIB_INSURANCE_IDS.length; i++)
                mappings.put(AppState.SEIB_INSURANCE_IDS[i], "شركة أكمي");
            for (int i = 0; i< AppState.PHCC_IDS.length; i++)
                mappings.put(AppState.PHCC_IDS[i], "شبكة العيادات النموذجية");
        }
        else {
            for (int i = 0; i< AppState.SEIB_INSURANCE_IDS.length; i++)
                mappings.put(AppState.SEIB_INSURANCE_IDS[i], "Acme Assurance");
            for (int i = 0; i< AppState.PHCC_IDS.length; i++)
                mappings.put(AppState.PHCC_IDS[i], "Sample Clinic Network");
        }
        // Ids in neither array get the literal "hospital" rather than null.
        return mappings.containsKey(key) ? mappings.get(key) : "hospital";
    }

    /**
     * Same table shape as getHospitalName, but the values are consent page addresses chosen by id
     * group and text direction; an unknown id also returns "hospital", not an address.
     */
    public static String getHospitalTermsURL(int key) {
        Map<Integer, String> mappings = new HashMap<>();
        if (LocaleManager.isRTL()) {
            for (int i = 0; i< AppState.SEIB_INSURANCE_IDS.length; i++)
                mappings.put(AppState.SEIB_INSURANCE_IDS[i], "https://www.app-vendor.example/user-app/insurer-consent-en");
            for (int i = 0; i< AppState.PHCC_IDS.length; i++)
                mappings.put(AppState.PHCC_IDS[i], "https://www.app-vendor.example/user-app/consent-clinics-ar");
        }
        else {
            for (int i = 0; i< AppState.SEIB_INSURANCE_IDS.length; i++)
                mappings.put(AppState.SEIB_INSURANCE_IDS[i], "https://www.app-vendor.example/user-app/insurer-consent-en");
            for (int i = 0; i< AppState.PHCC_IDS.length; i++)
                mappings.put(AppState.PHCC_IDS[i], "https://www.app-vendor.example/user-app/consent-clinics-en");
        }
        return mappings.containsKey(key) ? mappings.get(key) : "hospital";
    }

    /**
     * Values are 24-hour "hour:minute" strings with unpadded minutes, e.g. "After Dinner" gives
     * "21:0"; any other slot, such as "Snack", falls back to noon, "12:0", so splitting any result
     * on the colon yields two integers.
     */
    public static String getDefaultTime(String key) {
        Map<String, String> mappings = new HashMap<>();
        mappings.put("Fasting", "8:0");
        mappings.put("After Breakfast", "10:0");
        mappings.put("Before Lunch", "12:0");
        mappings.put("After Lunch", "14:0");
        mappings.put("Before Dinner", "19:0");
        mappings.put("After Dinner", "21:0");
        mappings.put("Bedtime", "22:0");
        return mappings.containsKey(key) ? mappings.get(key) : "12:0";
    }

    /**
     * Maps a device name to a drawable resource id; the fallback is the same drawable as one
     * listed entry, so an unknown name cannot be told apart from that entry by the result.
     */
    public static int getImageBaseOnString(String key) {
        Map<String, Integer> mappings = new HashMap<>();
        mappings.put("Verio Flex", R.drawable.gluco_small);
        mappings.put("Select Plus Flex", R.drawable.select_plus_flex);
        mappings.put("Verio Reflect", R.drawable.reflect_plus);

        return mappings.containsKey(key) ? mappings.get(key) : R.drawable.select_plus_flex;
    }

    /**
     * Labels are fetched through LocaleManager.getString on every call, so they follow the current
     * language; a Unit without an entry, or null, gets the gram label.
     */
    public static String getUnitForFood(Unit key) {
        Map<Unit, String> m = new HashMap<>();
        m.put(Unit.FOOD_GRAM, LocaleManager.getString(R.string.unit_food_gram));
        m.put(Unit.FOOD_CUP, LocaleManager.getString(R.string.unit_food_cups));
        m.put(Unit.FOOD_ML, LocaleManager.getString(R.string.unit_food_ml));
        m.put(Unit.FOOD_TSP, LocaleManager.getString(R.string.unit_food_tsp));
        m.put(Unit.FOOD_TBSP, LocaleManager.getString(R.string.unit_food_tbsp));
        m.put(Unit.FOOD_LITRE, LocaleManager.getString(R.string.unit_food_litre));
        m.put(Unit.FOOD_SLICE, LocaleManager.getString(R.string.unit_food_slice));
        m.put(Unit.FOOD_BURGER_BUN, LocaleManager.getString(R.string.unit_food_burger_bun));
        m.put(Unit.FOOD_BREAD_STICK, LocaleManager.getString(R.string.unit_food_bread_stick));
        m.put(Unit.FOOD_OZ, LocaleManager.getString(R.string.unit_food_oz));
        m.put(Unit.FOOD_FL_OZ, LocaleManager.getString(R.string.unit_food_fl_oz));
        m.put(Unit.FOOD_PIECE, LocaleManager.getString(R.string.unit_food_piece));

        return m.containsKey(key) ?  m.get(key) : LocaleManager.getString(R.string.unit_food_gram);
    }


    /**
     * Keys are exact, case-sensitive abbreviations, so "G" or "floz" miss and fall back to the
     * gram label just like an unknown unit.
     */
    public static String getLocalizedUnitForFood (String key) {
        Map<String, String> m = new HashMap<>();
        m.put("g", LocaleManager.getString(R.string.unit_food_gram));
        m.put("cup", LocaleManager.getString(R.string.unit_food_cups));
        m.put("ml", LocaleManager.getString(R.string.unit_food_ml));
        m.put("tsp", LocaleManager.getString(R.string.unit_food_tsp));
        m.put("tbsp", LocaleManager.getString(R.string.unit_food_tbsp));
        m.put("l", LocaleManager.getString(R.string.unit_food_litre));
        m.put("slice", LocaleManager.getString(R.string.unit_food_slice));
        m.put("burger bun", LocaleManager.getString(R.string.unit_food_burger_bun));
        m.put("bread-stick", LocaleManager.getString(R.string.unit_food_bread_stick));
        m.put("oz", LocaleManager.getString(R.string.unit_food_oz));
        m.put("fl oz", LocaleManager.getString(R.string.unit_food_fl_oz));
        m.put("piece", LocaleManager.getString(R.string.unit_food_piece));

        return m.containsKey(key) ?  m.get(key) : LocaleManager.getString(R.string.unit_food_gram);
    }


    /**
     * Returns the resource id instead of resolved text; its key set matches
     * getLocalizedUnitForFood, and keeping the two equal keeps both methods picking the same
     * string resource for any key.
     */
    public static int getLocalizedUnitIdForFood (String key) {
        Map<String, Integer> m = new HashMap<>();
        m.put("g", R.string.unit_food_gram);
        m.put("cup", R.string.unit_food_cups);
        m.put("ml", R.string.unit_food_ml);
        m.put("tsp", R.string.unit_food_tsp);
        m.put("tbsp", R.string.unit_food_tbsp);
        m.put("l", R.string.unit_food_litre);
        m.put("slice", R.string.unit_food_slice);
        m.put("burger bun", R.string.unit_food_burger_bun);
        m.put("bread-stick", R.string.unit_food_bread_stick);
        m.put("oz", R.string.unit_food_oz);
        m.put("fl oz", R.string.unit_food_fl_oz);
        m.put("piece", R.string.unit_food_piece);

        // Unknown keys yield the gram resource id, matching the text fallback of
        // getLocalizedUnitForFood.
        return m.containsKey(key) ?  m.get(key) : R.string.unit_food_gram;
    }
}
