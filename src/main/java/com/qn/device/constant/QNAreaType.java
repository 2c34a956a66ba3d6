/*
 * Region enum carrying an integer code; AreaTypeAsia has code 0.
 */
package com.qn.device.constant;

/**
 * Region whose body-composition tables apply.
 */
public enum QNAreaType {
    AreaTypeAsia(0);

    private final int code;

    QNAreaType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
