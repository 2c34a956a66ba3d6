/*
 * Maps OneTouch meter models between a one-character type code and a JSON key string that Jackson
 * reads and writes. It also answers family checks such as flex or reflect. UNKNOWN carries no code
 * or key, so its lookups and checks fall through to defaults.
 */
package com.fenvevik.devicesync.enumeration;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum OneTouchDeviceType {
    VERIO_FLEX('Z', "OneTouchVerioFlex"),
    VERIO_REFLECT('K', "OneTouchVerioReflect"),
    SELECT_PLUS_FLEX('G', "OneTouchSelectPlusFlex"),
    ULTRA_PLUS_FLEX('F', "OneTouchUltraPlusFlex"),
    ULTRA_PLUS_REFLECT('P', "OneTouchUltraPlusReflect"),
    VERIO_VUE('Y', "OneTouchVerioVue"),
    SELECT_PLUS2('B', "OneTouchSelectPlus2"),
    UNKNOWN();

    private char mType;
    private String mJsonKey;

    OneTouchDeviceType() {
    }

    OneTouchDeviceType(char type, String jsonKey) {
        mType = type;
        mJsonKey = jsonKey;
    }

    public static OneTouchDeviceType fromCharType(char type) {
        for (OneTouchDeviceType tag : OneTouchDeviceType.values()) {
            if (type == tag.mType) {
                return tag;
            }
        }

        return OneTouchDeviceType.UNKNOWN;
    }

    @JsonCreator
    public static OneTouchDeviceType fromJsonKey(String jsonKey) {
        for (OneTouchDeviceType device : OneTouchDeviceType.values()) {
            // UNKNOWN has no JSON key
            if (device.mJsonKey != null && device.mJsonKey.equals(jsonKey)) {
                return device;
            }
        }

        // Unlike fromCharType, an unmatched key, including null, yields null rather than UNKNOWN.
        return null;
    }

    public boolean isFlexMeter() {
        // Compares by JSON key, so UNKNOWN, whose key is null, is never a flex meter; the same
        // holds for the other checks.
        return VERIO_FLEX.mJsonKey.equals(mJsonKey) || SELECT_PLUS_FLEX.mJsonKey.equals(mJsonKey) ||
               ULTRA_PLUS_FLEX.mJsonKey.equals(mJsonKey);
    }

    public boolean isReflectMeter() {
        return VERIO_REFLECT.mJsonKey.equals(mJsonKey) || ULTRA_PLUS_REFLECT.mJsonKey.equals(mJsonKey);
    }

    public boolean isSelectPlus2Meter() {
        return SELECT_PLUS2.mJsonKey.equals(mJsonKey);
    }

    public boolean isVueMeter() {
        return VERIO_VUE.mJsonKey.equals(mJsonKey);
    }

    @JsonValue
    public String toJsonValue() {
        // Null for UNKNOWN.
        return mJsonKey;
    }
}
