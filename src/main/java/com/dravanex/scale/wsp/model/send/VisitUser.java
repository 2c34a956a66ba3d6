/*
 * Holds one user index, set through setUserIndex and read through getIndex.
 */
package com.dravanex.scale.wsp.model.send;

/**
 * A user slot on a user-management scale.
 */
public class VisitUser {
    private int userIndex;

    public int getIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }
}
