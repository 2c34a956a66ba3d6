/*
 * Loads bundled asset files (a country CSV, several JSON lists, food translation, nutrition and
 * food-data tables, and an underage calorie table) and turns them into model objects. Each method
 * opens its asset and reads it line by line. It then either splits CSV rows into objects or joins
 * the lines into one string for the shared JsonUtil parser. The food tables and the calorie table
 * are kept in public static fields after their first successful load and served from there on
 * later calls. Exceptions are caught and logged, so callers get an empty list, a default value or
 * null instead.
 */
package com.draverio.android.utils;

import android.content.Context;
import android.util.Log;

import com.draverio.android.app.App;
import com.draverio.android.app.AppState;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.features.food.model.LogMealNutritions;
import com.draverio.android.model.CaloriesUnderage;
import com.draverio.android.model.DynamicMessage;
import com.draverio.android.model.LogMealFoodDetails;
import com.draverio.android.model.LogMealFoodItem;
import com.draverio.android.model.Profile;
import com.draverio.android.model.RetentionState;
import com.draverio.android.model.TutorialSlide;
import com.draverio.android.model.WeeklyLessonDetail;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Reader {

    private static final String TAG = Reader.class.getName();

    /**
     * Id-to-name lookup built by getLogMealFoodMapper; stays null until a parse yields at least
     * one item, so a failed load is retried on the next call.
     */
    public static Map<Integer, String> logMealTranslationsMap;
    /**
     * Id-to-row lookup built by getLogMealData; left null when no row parses.
     */
    public static Map<Integer, LogMealFoodDetails> logMealDataMap;
    /**
     * Nutrition translation table set by getLogMealNutritionMap and returned unchanged afterward.
     */
    public static Map<String, Map<String, String>> logMealNutritionMap;

    /**
     * Loaded once by getUnderageCalories; while it is null, each call reads the asset again.
     */
    public static CaloriesUnderage caloriesUnderageGroup;

    /**
     * Returns countries in file order; if reading fails partway, the countries parsed before the
     * failure are still returned.
     */
    public static List<Country> getCountries(Context ctx, String fileName) {
        List<Country> result = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(ctx.getAssets().open(fileName)));

            String mLine;
            StringBuilder resultStringBuilder = new StringBuilder();
            // This first line is never split, because each pass splits only the line read inside
            // the loop, so the file's first line is treated as a header and dropped.
            mLine = reader.readLine();
            while (mLine != null) {

                resultStringBuilder.append(mLine);

                String[] cols = null;

                mLine = reader.readLine();

                if(mLine != null) {
                    // Plain comma split with no quote handling, so a field containing a comma
                    // shifts the columns after it.
                    cols = mLine.split(",");
                }
                if(cols != null) {
                    if(cols.length > 2) {
                        // The file's third column fills the constructor's first argument, the slot
                        // that holds "+974" in getCountry's default; rows with fewer than three
                        // columns are skipped.
                        Country country = new Country(cols[2],cols[0], cols[1]);
                        result.add(country);
                    }
                }
            }
            reader.close();

        }
        catch (Exception e) {
            Log.d(TAG, e.toString());
        }

        return result;
    }

    public static String getCountryCode(Context ctx, String countryName) {
        // Kept when countryName is null or empty, when no code occurs in it, or when country.csv
        // cannot be read.
        String result = "+974";
        if(!StringUtil.isNullOrEmpty(countryName)) {
            List<Country> countryList = new ArrayList<>();
            try {
                // Same header-skipping CSV loop as getCountries, re-run on every call with a fixed
                // file name and no caching.
                BufferedReader reader = new BufferedReader(new InputStreamReader(ctx.getAssets().open("country.csv")));

                String mLine;
                StringBuilder resultStringBuilder = new StringBuilder();
                mLine = reader.readLine();
                while (mLine != null) {

                    resultStringBuilder.append(mLine);

                    String[] cols = null;

                    mLine = reader.readLine();

                    if(mLine != null) {
                        cols = mLine.split(",");
                    }
                    if(cols != null) {
                        if(cols.length > 2) {
                            Country country = new Country(cols[2],cols[0], cols[1]);
                            countryList.add(country);
                        }
                    }
                }
                reader.close();

            }
            catch (Exception e) {
                Log.d(TAG, e.toString());
            }

            //match country code
            String matched = null;
            for(Country country : countryList) {
                // Matches when the code appears anywhere in countryName, and the longest matching
                // code wins, so a short code inside a longer one does not take its place.
                String code = country.getCountryCode();
                if(countryName.contains(code) && (matched == null || code.length() > matched.length())) {
                    matched = code;
                }
            }
            // Example: with "+1" and "+1242" in the list, the input "+1242 5551234" contains both
            // and yields "+1242"; an input containing no code keeps "+974".
            if(matched != null) {
                result = matched;
            }
        }

        return result;
    }

    public static Country getCountry(Context ctx, String countryName) {
        // Returned for a null or empty name, an unreadable file, or no match.
        Country result = new Country("+974","Qatar", "QA");
        if(!StringUtil.isNullOrEmpty(countryName)) {
            List<Country> countryList = new ArrayList<>();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(ctx.getAssets().open("country.csv")));

                String mLine;
                StringBuilder resultStringBuilder = new StringBuilder();
                mLine = reader.readLine();
                while (mLine != null) {

                    resultStringBuilder.append(mLine);

                    String[] cols = null;

                    mLine = reader.readLine();

                    if(mLine != null) {
                        cols = mLine.split(",");
                    }
                    if(cols != null) {
                        if(cols.length > 2) {
                            Country country = new Country(cols[2],cols[0], cols[1]);
                            countryList.add(country);
                        }
                    }
                }
                reader.close();

            }
            catch (Exception e) {
                Log.d(TAG, e.toString());
            }

            //match country code
            Country matched = null;
            for(Country country : countryList) {
                // Same longest-code rule as getCountryCode; because the comparison is strict, when
                // two countries share the matching code the one earlier in the file is kept.
                if(countryName.contains(country.getCountryCode()) && (matched == null || country.getCountryCode().length() > matched.getCountryCode().length())) {
                    matched = country;
                }
            }
            if(matched != null) {
                result = matched;
            }
        }

        return result;
    }

    /**
     * Line breaks are dropped as the lines are joined; the empty list survives only when reading
     * or parsing throws, otherwise the result is whatever the parser returns.
     */
    public static List<RetentionState> getRetentionStates(Context ctx) {
        List<RetentionState> result = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(ctx.getAssets().open("retention.json")));

            String mLine;
            StringBuilder resultStringBuilder = new StringBuilder();
            mLine = reader.readLine();
            while (mLine != null) {

                resultStringBuilder.append(mLine);

                mLine = reader.readLine();
            }
            reader.close();
            String responseString = resultStringBuilder.toString();

            Type resultType = new TypeToken<List<RetentionState>>(){}.getType();
            result = JsonUtil.getInstance().fromJson(responseString, resultType);
        }
        catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return result;
    }

    /**
     * Reads through App.getContext() rather than a caller's context, so the application context
     * must already be set.
     */
    public static List<DynamicMessage> getDynamicMessages() {
        List<DynamicMessage> result = new ArrayList<>();
        try {
            Context context = App.getContext();
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("dynamic_messages.json")));

            String mLine;
            StringBuilder resultStringBuilder = new StringBuilder();
            mLine = reader.readLine();
            while (mLine != null) {

                resultStringBuilder.append(mLine);

                mLine = reader.readLine();
            }
            reader.close();
            String responseString = resultStringBuilder.toString();

            Type resultType = new TypeToken<List<DynamicMessage>>(){}.getType();
            result = JsonUtil.getInstance().fromJson(responseString, resultType);
        }
        catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return result;
    }

    /**
     * Same whole-file JSON read as getRetentionStates, for lessons.json.
     */
    public static List<WeeklyLessonDetail> getWeeklyLessonList(Context ctx) {
        List<WeeklyLessonDetail> result = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(ctx.getAssets().open("lessons.json")));

            String mLine;
            StringBuilder resultStringBuilder = new StringBuilder();
            mLine = reader.readLine();
            while (mLine != null) {

                resultStringBuilder.append(mLine);

                mLine = reader.readLine();
            }
            reader.close();
            String responseString = resultStringBuilder.toString();

            Type resultType = new TypeToken<List<WeeklyLessonDetail>>(){}.getType();
            result = JsonUtil.getInstance().fromJson(responseString, resultType);
        }
        catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return result;
    }

    /**
     * Same whole-file JSON read, for the chat tutorial slides.
     */
    public static List<TutorialSlide> getChatTutorial(Context ctx) {
        List<TutorialSlide> result = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(ctx.getAssets().open("tutorial_new_chat.json")));

            String mLine;
            StringBuilder resultStringBuilder = new StringBuilder();
            mLine = reader.readLine();
            while (mLine != null) {

                resultStringBuilder.append(mLine);

                mLine = reader.readLine();
            }
            reader.close();
            String responseString = resultStringBuilder.toString();

            Type resultType = new TypeToken<List<TutorialSlide>>(){}.getType();
            result = JsonUtil.getInstance().fromJson(responseString, resultType);
        }
        catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return result;
    }

    /**
     * Returns the cached map when present and otherwise builds it from
     * logmeal_food_translations.json.
     */
    public static Map<Integer, String> getLogMealFoodMapper(Context context) {
        if(logMealTranslationsMap != null) {
            return logMealTranslationsMap;
        }

        List<LogMealFoodItem> result = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("logmeal_food_translations.json")));

            String mLine;
            StringBuilder resultStringBuilder = new StringBuilder();
            mLine = reader.readLine();
            while (mLine != null) {

                resultStringBuilder.append(mLine);

                mLine = reader.readLine();
            }
            reader.close();
            String responseString = resultStringBuilder.toString();

            Type resultType = new TypeToken<List<LogMealFoodItem>>(){}.getType();
            result = JsonUtil.getInstance().fromJson(responseString, resultType);

            if(result != null) {
                if(!result.isEmpty()) {
                    // The map is created only when the parsed list has items, so an empty or
                    // failed parse returns null and the next call reads the file again; a repeated
                    // id keeps the name of its last entry.
                    logMealTranslationsMap = new HashMap<>();
                    for(LogMealFoodItem entry:result) {
                        logMealTranslationsMap.put(entry.getId(), entry.getName());
                    }
                }
            }
        }
        catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return logMealTranslationsMap;
    }

    /**
     * Cached after the first load that yields a non-null result.
     */
    public static Map<String, Map<String, String>> getLogMealNutritionMap(Context context) {
        if(logMealNutritionMap != null) {
            return logMealNutritionMap;
        }

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("logmeal_nutrition_translations.json")));

            String mLine;
            StringBuilder resultStringBuilder = new StringBuilder();
            mLine = reader.readLine();
            while (mLine != null) {

                resultStringBuilder.append(mLine);

                mLine = reader.readLine();
            }
            reader.close();
            String responseString = resultStringBuilder.toString();

            // Parsed against the raw Map type, so nested values take whatever form the parser
            // produces for untyped JSON rather than checked String maps.
            logMealNutritionMap = JsonUtil.getInstance().fromJson(responseString, Map.class);
        }
        catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return logMealNutritionMap;
    }

    /**
     * Builds an id-keyed map from logmeal_data.csv, dropping the first line as a header in the
     * same way as getCountries.
     */
    public static Map<Integer, LogMealFoodDetails> getLogMealData(Context context) {
        if(logMealDataMap != null) {
            return logMealDataMap;
        }

        List<LogMealFoodDetails> result = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("logmeal_data.csv")));

            String mLine;
            StringBuilder resultStringBuilder = new StringBuilder();
            mLine = reader.readLine();
            while (mLine != null) {
                // a malformed line is skipped
                try {
                    resultStringBuilder.append(mLine);

                    String[] cols = null;

                    mLine = reader.readLine();

                    if(mLine != null) {
                        cols = mLine.split(",");
                    }
                    if(cols != null) {
                        // Rows with six or more columns use the six-argument constructor with
                        // cols[5], rows with exactly five use the five-argument one, and shorter
                        // rows are dropped.
                        if(cols.length > 5) {
                            // NumberUtil.getInt(String) rounds up and returns 0 for text it cannot
                            // parse, so an id of "12.3" becomes 13 and "abc" becomes 0.
                            LogMealFoodDetails item = new LogMealFoodDetails(NumberUtil.getInt(cols[0]), cols[1], cols[2], cols[3], NumberUtil.getInt(cols[4]), cols[5]);
                            result.add(item);
                        }
                        else {
                            if(cols != null && cols.length > 4) {
                                LogMealFoodDetails item = new LogMealFoodDetails(NumberUtil.getInt(cols[0]), cols[1], cols[2], cols[3], NumberUtil.getInt(cols[4]));
                                result.add(item);
                            }
                        }
                    }
                }
                catch (Exception e) {
                }
            }

            // A later row with the same id replaces an earlier one; if no row parsed, the field
            // stays null and the file is read again next time.
            if(!result.isEmpty()) {
                logMealDataMap = new HashMap<>();
                for(LogMealFoodDetails entry:result) {
                    logMealDataMap.put(entry.getId(), entry);
                }
            }
            reader.close();
        }
        catch (Exception e) {
            Log.d(TAG, e.toString());
        }
        return logMealDataMap;
    }

    /**
     * Returns the calorie value for the current profile's gender, exact age and the active plan's
     * activity level, or 0 when there is no profile, no row for that age, or any step of the
     * lookup throws.
     */
    public static int getUnderageCalories(Context context) {

        if(caloriesUnderageGroup == null) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("food_calories_underage.json")));

                String mLine;
                StringBuilder resultStringBuilder = new StringBuilder();
                mLine = reader.readLine();
                while (mLine != null) {

                    resultStringBuilder.append(mLine);
                    mLine = reader.readLine();
                }
                reader.close();
                String responseString = resultStringBuilder.toString();

                // If this throws, the field stays null, the lookup below then throws inside its
                // own try so the method returns 0, and the load is retried on the next call.
                caloriesUnderageGroup = JsonUtil.getInstance().fromJson(responseString, CaloriesUnderage.class);

            }
            catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        }

        int calories = 0;
        try {
            Profile mProfile = AppState.getProfile();
            if (mProfile != null) {
                String gender = mProfile.getGenderConstant();
                int age = mProfile.getAgeYears();
                List<CaloriesUnderage.CaloriesWithActivityLevel> caloriesList;
                String currentActivityLevel = AppState.getActivePlan().getBEING_ACTIVE().getActivityLevel();

                // Only a gender constant equal to "MALE", ignoring case, selects the male rows;
                // any other value uses the female rows.
                if (gender.equalsIgnoreCase("MALE")) {
                    caloriesList = caloriesUnderageGroup.getMALE();
                } else {
                    caloriesList = caloriesUnderageGroup.getFEMALE();
                }

                if (caloriesList != null) {
                    for (int i = 0; i < caloriesList.size(); i++) {
                        if (caloriesList.get(i).getAge() == age) {
                            // Example: age 15 with level "ACTIVE" returns that row's ACTIVE value,
                            // while an unrecognized level such as "VERY_ACTIVE" falls back to the
                            // MODERATELY column.
                            switch (currentActivityLevel) {
                                case "SEDENTARY":
                                    calories = caloriesList.get(i).getSEDENTARY();
                                    break;
                                case "MODERATELY":
                                    calories = caloriesList.get(i).getMODERATELY();
                                    break;
                                case "ACTIVE":
                                    calories = caloriesList.get(i).getACTIVE();
                                    break;
                                default:
                                    calories = caloriesList.get(i).getMODERATELY();
                                    break;
                            }
                            // Leaves the loop at the first row with a matching age, because the
                            // breaks inside the switch only exit the switch.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return calories;
    }
}
