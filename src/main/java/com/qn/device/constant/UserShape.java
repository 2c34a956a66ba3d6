/*
 * Shape enum with an integer code; SHAPE_NONE is code 0.
 */
package com.qn.device.constant;

public enum UserShape {
    SHAPE_NONE(0);

    private final int code;

    UserShape(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
