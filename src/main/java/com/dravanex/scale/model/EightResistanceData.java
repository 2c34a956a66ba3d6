/*
 * Reads one measurement from a JSON object in the constructor and keeps it in final fields that
 * only getters read. The weight, the time and ten resistances are each copied once, so later
 * changes to the JSON object do not reach an instance.
 */
package com.dravanex.scale.model;

import org.json.JSONObject;

/**
 * Eight-electrode resistances of one measurement, read from its unpacked hmac JSON (the keys that
 * QNScaleStoreData writes).
 */
public class EightResistanceData {
    private final double weight;
    private final long timestamp;
    /**
     * LH, LF, RH, RF and T read the left_arm, left_leg, right_arm, right_leg and trunk keys. The
     * 20 set reads the res20_ keys and the 100 set reads the res100_ keys.
     */
    private final double resistanceLH20, resistanceLF20, resistanceRH20, resistanceRF20, resistanceT20;
    private final double resistanceLH100, resistanceLF100, resistanceRH100, resistanceRF100, resistanceT100;

    /**
     * json must not be null; the first optDouble call would throw.
     */
    public EightResistanceData(JSONObject json) {
        // optDouble gives NaN for a missing or non-numeric key and optLong gives 0, so absent
        // values show up as NaN or 0 rather than as an exception.
        weight = json.optDouble("weight");
        timestamp = json.optLong("measure_time");
        resistanceLH20 = json.optDouble("res20_left_arm");
        resistanceLF20 = json.optDouble("res20_left_leg");
        resistanceRH20 = json.optDouble("res20_right_arm");
        resistanceRF20 = json.optDouble("res20_right_leg");
        resistanceT20 = json.optDouble("res20_trunk");
        resistanceLH100 = json.optDouble("res100_left_arm");
        resistanceLF100 = json.optDouble("res100_left_leg");
        resistanceRH100 = json.optDouble("res100_right_arm");
        resistanceRF100 = json.optDouble("res100_right_leg");
        resistanceT100 = json.optDouble("res100_trunk");
    }

    public double getWeight() {
        return weight;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public double getResistanceLH20() {
        return resistanceLH20;
    }

    public double getResistanceLF20() {
        return resistanceLF20;
    }

    public double getResistanceRH20() {
        return resistanceRH20;
    }

    public double getResistanceRF20() {
        return resistanceRF20;
    }

    public double getResistanceT20() {
        return resistanceT20;
    }

    public double getResistanceLH100() {
        return resistanceLH100;
    }

    public double getResistanceLF100() {
        return resistanceLF100;
    }

    public double getResistanceRH100() {
        return resistanceRH100;
    }

    public double getResistanceRF100() {
        return resistanceRF100;
    }

    public double getResistanceT100() {
        return resistanceT100;
    }
}
