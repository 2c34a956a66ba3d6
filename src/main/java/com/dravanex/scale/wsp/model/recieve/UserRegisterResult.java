/*
 * Carries a success flag and a user index across a Parcel. CREATOR rebuilds an instance from
 * exactly what writeToParcel wrote.
 */
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result broadcast by the Wi-Fi scale services after registering a user.
 */
public class UserRegisterResult implements Parcelable {
    private boolean success;
    /**
     * Assigned only in createFromParcel; an instance built directly has index 0, which the value
     * alone cannot tell apart from a real index 0.
     */
    private int userIndex;

    public boolean isSuccess() {
        return success;
    }

    public int getUserIndex() {
        return userIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields go out as a boolean then an int, and createFromParcel must read them in that
        // same order. Swapping either side would read the index from the flag's slot.
        dest.writeBoolean(success);
        dest.writeInt(userIndex);
    }

    public static final Creator<UserRegisterResult> CREATOR = new Creator<UserRegisterResult>() {
        @Override
        public UserRegisterResult createFromParcel(Parcel in) {
            UserRegisterResult result = new UserRegisterResult();
            result.success = in.readBoolean();
            result.userIndex = in.readInt();
            return result;
        }

        @Override
        public UserRegisterResult[] newArray(int size) {
            return new UserRegisterResult[size];
        }
    };
}
