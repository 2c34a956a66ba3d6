/*
 * Enumerates result codes, each pairing a fixed integer with a message. Codes run from 0 to 24 in
 * declaration order, so each code equals its constant's ordinal. Callbacks receive getCode and
 * getMsg, not the enum itself.
 */
package com.qn.device.constant;

/**
 * Result codes reported through QNResultCallback. OK is 0; every other value is an error.
 */
public enum CheckStatus {
    OK(0, "OK"),
    ERROR_NOT_INIT_SDK(1, "SDK not initialised"),
    ERROR_INVALIDATE_APP_ID(2, "invalid appId"),
    ERROR_PACKAGE_NAME(3, "package name not allowed"),
    ERROR_INIT_FILE(4, "init file could not be read"),
    ERROR_FIRST_DATA_FILE_URI(5, "init file not found"),
    ERROR_ILLEGAL_ARGUMENT(6, "illegal argument"),
    ERROR_BLUETOOTH_UNSUPPORTED(7, "Bluetooth LE not supported"),
    ERROR_BLUETOOTH_CLOSED(8, "Bluetooth is off"),
    ERROR_LOCATION_PERMISSION(9, "location permission missing"),
    ERROR_MISS_DISCOVERY_LISTENER(10, "discovery listener missing"),
    ERROR_MISS_DATA_LISTENER(11, "data listener missing"),
    ERROR_DEVICE_TYPE(12, "device type not supported"),
    ERROR_USER_ID_EMPTY(13, "user id missing"),
    ERROR_USER_GENDER(14, "invalid gender"),
    ERROR_USER_BIRTHDAY(15, "invalid birthday"),
    ERROR_USER_ATHLETE_TYPE(16, "invalid athlete type"),
    ERROR_USER_SHAPE_GOAL_TYPE(17, "no algorithm for shape and goal"),
    ERROR_USER_INDEX(18, "invalid user index"),
    ERROR_USER_SECRET(19, "invalid user secret"),
    ERROR_WIFI_PARAMS(20, "invalid Wi-Fi parameters"),
    ERROR_REGISTER_DEVICE(21, "device registration failed"),
    /**
     * These last three lack the ERROR_ prefix but still report failure, because only code 0 means
     * success.
     */
    INVALIDATE_HMAC(22, "invalid hmac"),
    DATA_VALIDATION_FAILED(23, "data validation failed"),
    SHOULD_ENABLE_RES_ENCRYPT(24, "resistance encryption is not enabled");

    /**
     * The code, not the ordinal, is the value callers see. Inserting a constant in the middle of
     * the list would shift the ordinals, while the codes stay as written.
     */
    private final int code;
    private final String msg;

    CheckStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
