/*
 * Holds nutrition data from a JSON response, mapped by Gson through the @SerializedName keys: a
 * flag, untyped ids and food name, a serving size and a nested Nutritional_info. Nutritional_info
 * carries calories plus two maps keyed by string, one of Nutrient amounts and one of
 * DailyIntakeReference entries. A Nutrient can be rebuilt from another one, either copied as is or
 * with its label and unit replaced from the app's nutrition table. Its quantity is rounded on read
 * while the stored value stays raw.
 */
package com.draverio.android.features.food.model;

import com.draverio.android.app.App;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.Reader;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class LogMealNutritions {

    @SerializedName("hasNutritionalInfo")
    @Expose
    private boolean hasNutritionalInfo;
    /**
     * Declared as Object, as is foodName below, so Gson fills it with whatever JSON shape arrives,
     * such as a string, a Double for a number, a list or a map, and callers must check the runtime
     * type.
     */
    @SerializedName("ids")
    @Expose
    private Object ids;
    @SerializedName("foodName")
    @Expose
    private Object foodName;
    @SerializedName("serving_size")
    @Expose
    private double serving_size;
    @SerializedName("nutritional_info")
    @Expose
    private Nutritional_info nutritional_info;

    public static class Nutritional_info {
        @SerializedName("calories")
        @Expose
        private double calories;
        @SerializedName("totalNutrients")
        @Expose
        private Map<String, Nutrient> totalNutrients;
        @SerializedName("dailyIntakeReference")
        @Expose
        private Map<String, DailyIntakeReference> dailyIntakeReference;

        public double getCalories() {
            return calories;
        }

        public Map<String, DailyIntakeReference> getDailyIntakeReference() {
            return dailyIntakeReference;
        }

        public Map<String, Nutrient> getTotalNutrients() {
            return totalNutrients;
        }

        public void setCalories(double value) {
            this.calories = value;
        }

        public void setDailyIntakeReference(Map<String, DailyIntakeReference> value) {
            this.dailyIntakeReference = value;
        }

        public void setTotalNutrients(Map<String, Nutrient> value) {
            this.totalNutrients = value;
        }
    }

    public static class DailyIntakeReference {
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("percent")
        @Expose
        private double percent;
        @SerializedName("level")
        @Expose
        private String level;

        public String getLabel() {
            return label;
        }

        public String getLevel() {
            return level;
        }

        public double getPercent() {
            return percent;
        }

        public void setLabel(String value) {
            this.label = value;
        }

        public void setLevel(String value) {
            this.level = value;
        }

        public void setPercent(double value) {
            this.percent = value;
        }
    }

    public static class Nutrient {
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("unit")
        @Expose
        private String unit;
        @SerializedName("quantity")
        @Expose
        private double quantity;

        /**
         * Field-by-field copy, which setQuantity uses to hand back a separate object.
         */
        public Nutrient(Nutrient nutrient) {
            this.label = nutrient.label;
            this.quantity = nutrient.quantity;
            this.unit = nutrient.unit;
        }

        /**
         * Keeps only the quantity of the given nutrient and takes label and unit from the map
         * returned by Reader.getLogMealNutritionMap, looked up by the key passed as percent. The
         * map is fetched twice, and the key must be present in it, because the result of get is
         * dereferenced directly.
         */
        public Nutrient(String percent, Nutrient nutrient) {
            this.label = Reader.getLogMealNutritionMap(App.getContext()).get(percent).get("label");
            this.quantity = nutrient.quantity;
            this.unit = Reader.getLogMealNutritionMap(App.getContext()).get(percent).get("unit");
        }

        /**
         * Rounds on every read through NumberUtil.roundAsDouble, while the field keeps the
         * unrounded value, which the copy constructor and setQuantity pass along.
         */
        public double getQuantity() {
            return NumberUtil.roundAsDouble(this.quantity);
        }

        /**
         * Changes this instance and also returns a new copy with the same label, unit and new
         * quantity. Both the receiver and the returned object see this change, but later edits to
         * one do not reach the other.
         */
        public Nutrient setQuantity(double quantity) {
            this.quantity = quantity;
            return new Nutrient(this);
        }

        public String getLabel() {
            return label;
        }

        public String getUnit() {
            return unit;
        }

        public void setLabel(String value) {
            this.label = value;
        }

        public void setUnit(String value) {
            this.unit = value;
        }
    }

    public boolean getHasNutritionalInfo() {
        return hasNutritionalInfo;
    }

    public Object getIds() {
        return ids;
    }

    public Nutritional_info getNutritional_info() {
        return nutritional_info;
    }

    public double getServing_size() {
        return serving_size;
    }

    public Object getFoodName() {
        return foodName;
    }

    public void setFoodName(Object value) {
        this.foodName = value;
    }

    public void setHasNutritionalInfo(boolean value) {
        this.hasNutritionalInfo = value;
    }

    public void setIds(Object value) {
        this.ids = value;
    }

    public void setNutritional_info(Nutritional_info value) {
        this.nutritional_info = value;
    }

    public void setServing_size(double value) {
        this.serving_size = value;
    }
}
