/*
 * Goal enum with an integer code; GOAL_NONE is code 0.
 */
package com.qn.device.constant;

public enum UserGoal {
    GOAL_NONE(0);

    private final int code;

    UserGoal(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
