/*
 * Holds one reading or logging slot for the patient. Fields marked with Expose and SerializedName
 * are what Gson writes for the server, while the transient fields (temp id, name, image,
 * frequency, picked and selected flags, selected day) exist only for local screens and are skipped
 * by Gson. Constructors fill it from plan reading times, a Reading, OTR data or raw values, and
 * most of them stamp the patient id from AppState and, for the steps type, the preferred step
 * counter as the source. Values built from sugarVal are kept in the mgdl unit, getValue converts
 * category 3 values to the preferred BGL unit only when read, and getColor grades the stored value
 * against the min and max targets.
 */
package com.draverio.android.model;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Excercise;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.features.bgl.model.OTR;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Objects;

public class LoggableReading {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("value")
    @Expose
    private Double value = 0d;
    @SerializedName("valueTwo")
    @Expose
    private Double value2 = 0d;
    @SerializedName("unitId")
    @Expose
    private Integer unitId;
    @SerializedName("typeId")
    @Expose
    private Integer typeId;
    @SerializedName("readingSource")
    @Expose
    private String readingSource;
    @SerializedName("payload")
    @Expose
    private String payload;
    @SerializedName("patientId")
    @Expose
    private Integer patientId;
    @SerializedName("readingTimestamp")
    @Expose
    private Long readingTimestamp;
    /**
     * The JSON key is "maxTarget", while the min field below is sent under plain "target", so
     * rename keys with care.
     */
    @SerializedName("maxTarget")
    @Expose
    private Integer maxValue;
    @SerializedName("target")
    @Expose
    private Integer minValue;
    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;
    /**
     * Boxed and nullable; getIsOTR reads null as false, and constructors that get no OTR key leave
     * it null.
     */
    @SerializedName("isOtr")
    @Expose
    private Boolean isOTR;
    @SerializedName("otrReading")
    @Expose
    private OTRDetails otrReading;
    @SerializedName("required")
    @Expose
    private boolean required;

    /**
     * Transient fields are excluded by Gson, so they are lost when an instance is serialized and
     * read back.
     */
    private transient int tempId;
    private transient String name;
    private transient int image;
    private transient int frequency;
    private transient boolean isPickedAlready;
    private transient boolean selected;
    private transient Calendar selectedDay;

    /**
     * The value is stored as given, with no unit conversion. For the steps type the source comes
     * from AppState, and when the preferred step counter is Devices.DROOBI the payload is copied
     * from the "TEMP_TEST_DATA" preference.
     */
    public LoggableReading(double steps, int categoryId, int typeId, Unit preferredUnit) {
        this.categoryId = categoryId;
        this.unitId = UnitHelper.getId(preferredUnit);
        this.typeId = typeId;
        this.patientId = AppState.getPatientId();
        this.value = steps;
        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
            if (AppState.getPreferredStepCounter() == Devices.DROOBI)
                this.payload = Preferences.getString("TEMP_TEST_DATA");
        }
    }

    /**
     * sugarVal is converted through UnitHelper.getBGLForServer and the unit id is forced to mgdl.
     * The timestamp comes from the OTR date. If otrKey is null, isOTR and otrReading both stay
     * null, so otr itself must not be null, but the key may be.
     */
    public LoggableReading(int categoryId, int minValue, int maxValue, int typeId, double sugarVal, OTR otr, String otrKey) {
        this.categoryId = categoryId;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.unitId = UnitHelper.getId(Unit.mgdl);
        this.typeId = typeId;
        this.value = UnitHelper.getBGLForServer(sugarVal); // mgdl is default unit to store over server
        this.readingTimestamp = DateTimeUtils.getRawLongDate(otr.getDate());
        if (otrKey != null) {
            isOTR = true;
            otrReading = new OTRDetails(otrKey, otr.getAnchor());
        }
        this.required = true;
        this.patientId = AppState.getPatientId();

        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
        }
    }

    /**
     * Same as the OTR constructor above, but it also records frequency. That argument is an
     * Integer unboxed into an int, so passing null throws a NullPointerException.
     */
    public LoggableReading(int categoryId, int minValue, int maxValue, int typeId, double sugarVal, OTR otr, String otrKey, Integer frequency) {
        this.categoryId = categoryId;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.unitId = UnitHelper.getId(Unit.mgdl);
        this.typeId = typeId;
        this.value = UnitHelper.getBGLForServer(sugarVal); // mgdl is default unit to store over server
        this.readingTimestamp = DateTimeUtils.getRawLongDate(otr.getDate());
        if (otrKey != null) {
            isOTR = true;
            this.otrReading = new OTRDetails(otrKey, otr.getAnchor());
        }
        this.required = true;
        this.frequency = frequency;
        this.patientId = AppState.getPatientId();

        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
            if (AppState.getPreferredStepCounter() == Devices.DROOBI)
                this.payload = Preferences.getString("TEMP_TEST_DATA");
        }
    }

    /**
     * When isValueInMGDL is true, sugarVal is stored as is. Otherwise it is converted the way the
     * other OTR constructors convert it.
     */
    public LoggableReading(int categoryId, int minValue, int maxValue, int typeId, double sugarVal, OTR otr, String otrKey, boolean isValueInMGDL) {
        this.categoryId = categoryId;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.unitId = UnitHelper.getId(Unit.mgdl);
        this.typeId = typeId;
        if (isValueInMGDL)
            this.value = sugarVal; // mgdl is default unit to store over server
        else
            this.value = UnitHelper.getBGLForServer(sugarVal); // mgdl is default unit to store over server
        this.readingTimestamp = DateTimeUtils.getRawLongDate(otr.getDate());
        if (otrKey != null) {
            isOTR = true;
            otrReading = new OTRDetails(otrKey, otr.getAnchor());
        }
        this.required = true;
        this.patientId = AppState.getPatientId();

        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
        }
    }

    /**
     * Marks the reading as OTR without attaching OTRDetails, stores sugarVal unconverted, and puts
     * idKey into the local temp id rather than the server id.
     */
    public LoggableReading(int idKey, int categoryId, int minValue, int maxValue, int typeId, double sugarVal, Long readingTimestamp) {
        this.name = LocaleManager.getString(R.string.other);
        this.categoryId = categoryId;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.unitId = UnitHelper.getId(Unit.mgdl);
        this.typeId = typeId;
        this.value = sugarVal;
        this.readingTimestamp = readingTimestamp;
        this.isOTR = true;
        this.required = true;
        this.tempId = idKey;
        this.patientId = AppState.getPatientId();

        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
        }
    }

    /**
     * Type ids 5701 and 5698 get the name "Libre Sync", and 5702 and 5699 get "Libre Scan". Any
     * other type keeps the localized "other" name. libreId becomes the server id, so equals and
     * hashCode work on it.
     */
    public LoggableReading(int idKey, int categoryId, int minValue, int maxValue, int typeId, double sugarVal, Long readingTimestamp, int libreId) {
        this.name = LocaleManager.getString(R.string.other);
        if (typeId == 5701 || typeId == 5698)
            this.name = "Libre Sync";
        if (typeId == 5702 || typeId == 5699)
            this.name = "Libre Scan";

        this.categoryId = categoryId;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.unitId = UnitHelper.getId(Unit.mgdl);
        this.typeId = typeId;
        this.value = sugarVal;
        this.readingTimestamp = readingTimestamp;
        this.isOTR = true;
        this.required = true;
        this.tempId = idKey;
        this.id = libreId;
        this.patientId = AppState.getPatientId();

        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
        }
    }

    /**
     * Builds an empty slot from a plan entry, copying targets, unit, type, frequency and the
     * localized title. The value therefore keeps its 0 default and the timestamp stays null.
     */
    public LoggableReading(int tempId, int categoryId, ActivePlan.ReadingTimes readingTime) {
        this.categoryId = categoryId;
        this.maxValue = readingTime.getMaxValue();
        this.minValue = readingTime.getMinValue();
        this.name = readingTime.getTitle().localize();
        this.unitId = readingTime.getUnitId();
        this.typeId = readingTime.getTypeId();
        this.tempId = tempId;
        this.frequency = readingTime.getFrequency();
        this.patientId = AppState.getPatientId();

        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
        }
    }

    public LoggableReading(int tempId, int categoryId, ActivePlan.ReadingTimes readingTime, boolean isSelected) {
        this.categoryId = categoryId;
        this.maxValue = readingTime.getMaxValue();
        this.minValue = readingTime.getMinValue();
        this.name = readingTime.getTitle().localize();
        this.unitId = readingTime.getUnitId();
        this.typeId = readingTime.getTypeId();
        this.tempId = tempId;
        this.frequency = readingTime.getFrequency();
        this.patientId = AppState.getPatientId();
        this.selected = isSelected;

        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
        }
    }

    /**
     * Neither the patient id nor the targets are set here. getPatientId unboxes a null Integer and
     * throws, so set the patient id before calling it.
     */
    public LoggableReading(int tempId, int categoryId, Reading readingTime) {
        this.categoryId = categoryId;
        this.name = Excercise.getName(readingTime.getTypeId());
        this.unitId = readingTime.getUnitId();
        this.typeId = readingTime.getTypeId();
        this.tempId = tempId;
        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
            if (AppState.getPreferredStepCounter() == Devices.DROOBI)
                this.payload = Preferences.getString("TEMP_TEST_DATA");
        }
    }

    /**
     * A display-only item: category, unit and patient id stay null. Calling getCategoryId or
     * getPatientId on it throws from unboxing null.
     */
    public LoggableReading(int typeId, int maxValue, String title, int drawable) {
        this.maxValue = maxValue;
        this.typeId = typeId;
        this.name = title;
        this.image = drawable;
    }

    public LoggableReading(int id, Double value, Unit unit, int typeId, int categoryId) {
        this.id = id;
        this.value = value;
        this.unitId = UnitHelper.getId(unit);
        this.typeId = typeId;
        this.patientId = AppState.getPatientId();
        this.categoryId = categoryId;

        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
            if (AppState.getPreferredStepCounter() == Devices.DROOBI)
                this.payload = Preferences.getString("TEMP_TEST_DATA");
        }
    }

    public LoggableReading(Double value, Unit unit, int typeId, int categoryId) {
        this.value = value;
        this.unitId = UnitHelper.getId(unit);
        this.typeId = typeId;
        this.patientId = AppState.getPatientId();
        this.categoryId = categoryId;

        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
            if (AppState.getPreferredStepCounter() == Devices.DROOBI)
                this.payload = Preferences.getString("TEMP_TEST_DATA");
        }
    }

    /**
     * The only constructor that fills value2, for readings that need a second number.
     */
    public LoggableReading(Double value, Double value2, Unit unit, int typeId, int categoryId) {
        this.value = value;
        this.value2 = value2;
        this.unitId = UnitHelper.getId(unit);
        this.typeId = typeId;
        this.patientId = AppState.getPatientId();
        this.categoryId = categoryId;

        if (typeId == Excercise.STEPS) {
            this.readingSource = AppState.getPreferredStepCounterWithMapping();
            if (AppState.getPreferredStepCounter() == Devices.DROOBI)
                this.payload = Preferences.getString("TEMP_TEST_DATA");
        }

    }

    public boolean getIsOTR() {
        return (isOTR != null && isOTR);
    }

    public void setIsOTR(boolean anObject) {
        this.isOTR = anObject;
    }

    public OTRDetails getOtrReading() {
        return otrReading;
    }

    /**
     * A non-null detail also sets isOTR to true, but passing null leaves isOTR unchanged instead
     * of clearing it.
     */
    public void setOtrReading(OTRDetails otrReading) {
        this.otrReading = otrReading;
        if (otrReading != null) {
            this.isOTR = true;
        }
    }

    public int getMinValue() {
        return minValue == null ? 0 : minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue == null ? 0 : maxValue;
    }

    //Get Nutrient Grams of individual component according to percentage
    public int getNutrientGrams(double percentage) {
        int units = (typeId != 3001) ? 4 : 9;
        return (int) ((percentage / 100) * getMaxValue()) / units;
    }

    //Get Required Nutrient Grams
    public int getNutrientGrams() {
        // Scales the recommended calories by the max value read as a percentage. Example: 2000
        // calories with a max of 25 gives 500, and 500 / 4 gives 125 grams.
        double calories = AppState.getRecommendedCalories();
        int units = (typeId != 3001) ? 4 : 9;
        return (int) ((calories / 100) * getMaxValue()) / units;
    }

    //Nutrient Grams left to eat
    public String getGramsLeft() {
        // A negative difference shows up as "0" because the string contains "-".
        String value = String.valueOf(getNutrientGrams() - NumberUtil.getInt(getCurrentValue()));
        return LocaleManager.getString(R.string.g_left, value.isEmpty() ? "0" : (value.contains("-") ? "0" : value));
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Returns the raw stored number with no preferred-unit conversion. getColor relies on this to
     * compare against the targets.
     */
    public Double getValueMgdl() {
        return value == null ? 0 : value;
    }

    public Double getValue() {
        try {
            // Only category 3 values are converted to the preferred BGL unit. If the conversion
            // throws, the result falls back to 0.
            if (categoryId == 3) {
                return value == null ? 0 : UnitHelper.getPreferredBGLValue(value);
            } else {
                return value == null ? 0 : value;
            }
        } catch (Exception e) {
            return 0d;
        }
    }

    public Double getHalfRoundedValue() {
        try {
            if (categoryId == 3) {
                return value == null ? 0 : UnitHelper.getPreferredBGLValue(value);
            } else {
                // Outside category 3 the value is rounded to the nearest half. Category 3 takes
                // the same conversion path as getValue.
                return value == null ? 0 : NumberUtil.roundToHalf(value);
            }
        } catch (Exception e) {
            return 0d;
        }
    }

    public void setValueInMgdl(Double value) {
        // Converts the value through getBGLForServer before storing it, so it ends up in the same
        // form the sugarVal constructors store.
        this.value = UnitHelper.getBGLForServer(value);
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCurrentValue() {
        if (value != null) {
            boolean isFractional = false;
            // A negative fraction gives a remainder below zero, so for example -2.5 takes the
            // whole-number branch. A value of 2.5 returns "2.5", and 3.0 returns "3".
            if (value % 1 > 0)
                isFractional = true;
            return isFractional ? String.valueOf(NumberUtil.roundToHalf(value)).replace(".0", "") : String.valueOf(NumberUtil.getInt(value));
        } else
            return "0";
    }

    public String getCurrentValueInteger() {
        if (value != null) {
            return String.valueOf(NumberUtil.getRoundInt(value));
        } else
            return "0";
    }

    public String getReading() {
        if (value != null) {
            // This rewrites the stored value itself, rounded, so calling the method changes what
            // later getters return.
            value = NumberUtil.roundAsDouble(value);
        }

        // When the preferred BGL unit id is not 4 and the category is 3, the converted value is
        // rounded again. Otherwise ".0" is stripped, so 120.0 becomes "120". A value of zero
        // returns an empty string.
        if (UnitHelper.getBGLUnitId() != 4 && categoryId == 3) {
            if (getValue() != null && getValue() != 0.0d)
                return String.valueOf(NumberUtil.roundAsDouble(getValue()));
            else
                return "";
        } else {
            if (getValue() != null && getValue() != 0.0d)
                return String.valueOf(getValue()).replace(".0", "");
            else
                return "";
        }
    }

    public String getTime() {
        // A null or 0 timestamp gives an empty string rather than a formatted time.
        if (readingTimestamp != null && readingTimestamp != 0)
            return DateTimeUtils.formatTime(readingTimestamp);
        else
            return "";
    }

    public String getUnit() {
        return UnitHelper.getBGLUnit();
    }

    public String getEquivalent() {
        // Multiplies the stored value by 100, so 12.5 shows as 1250 steps. A null value throws on
        // unboxing.
        return LocaleManager.getString(R.string.equivalent_to_x_steps, NumberUtil.getInt(value * 100));
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public boolean canEdit() {
        return typeId != Excercise.MANUAL_STEPS;
    }

    public String getReadingSource() {
        return readingSource;
    }

    public void setReadingSource(String readingSource) {
        this.readingSource = readingSource;
    }

    public Long getReadingTimestamp() {
        return readingTimestamp;
    }

    public void setReadingTimestamp(Long readingTimestamp) {
        this.readingTimestamp = readingTimestamp;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getMinMaxHint() {
        // With BGL unit id 4 both bounds are shown as integers. Other units use the plain
        // preferred value, for example "70 - 180".
        if (UnitHelper.getBGLUnitId() == 4) {
            return UnitHelper.getPreferredBGLValueInteger(getMinValue()) + " - " + UnitHelper.getPreferredBGLValueInteger(getMaxValue());
        } else {
            return UnitHelper.getPreferredBGLValue(getMinValue()) + " - " + UnitHelper.getPreferredBGLValue(getMaxValue());
        }
    }

    public int getColor() {
        // Order matters. The in-range check runs first, then 54 or below, then below min, then
        // under 250, and anything left is 250 or above. Example: with targets 70 to 180, a value
        // of 200 is high, 50 is very low and 60 is low. A stored value of 0 means no reading and
        // returns black.
        if (getValueMgdl() != 0) {
            if (getValueMgdl() >= getMinValue() && getValueMgdl() <= getMaxValue())
                return R.color.bgl_normal;
            else if (getValueMgdl() <= 54)
                return R.color.bgl_very_low;
            else if (getValueMgdl() < getMinValue())
                return R.color.bgl_low;
            else if (getValueMgdl() < 250)
                return R.color.bgl_high;
            else if (getValueMgdl() >= 250)
                return R.color.bgl_very_high;
            else
                return R.color.bgl_else; // fail safe
        } else
            return R.color.black;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LoggableReading that = (LoggableReading) o;
        // Only the server id counts. Two different instances with null ids are never equal, so
        // unsaved readings compare by reference.
        return getId() != null && getId().equals(that.getId());
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the id, so changing the id after putting an instance into
        // a hash set or map breaks lookup.
        return Objects.hash(getId());
    }

    public int getTempId() {
        return tempId;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public boolean isPickedAlready() {
        return isPickedAlready;
    }

    public void setPickedAlready(boolean pickedAlready) {
        isPickedAlready = pickedAlready;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Calendar getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedDay(Calendar selectedDay) {
        this.selectedDay = selectedDay;
    }
}
