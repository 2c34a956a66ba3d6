/*
 * Carries one int result code across a Parcel. CREATOR rebuilds an instance by reading back the
 * single int that writeToParcel wrote.
 */
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result broadcast by the Wi-Fi scale services.
 */
public class UserDeleteResult implements Parcelable {
    /**
     * Assigned only in createFromParcel; an instance built directly reports 0.
     */
    private int deleteResult;

    public int getDeleteResult() {
        return deleteResult;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deleteResult);
    }

    public static final Creator<UserDeleteResult> CREATOR = new Creator<UserDeleteResult>() {
        @Override
        public UserDeleteResult createFromParcel(Parcel source) {
            UserDeleteResult result = new UserDeleteResult();
            result.deleteResult = source.readInt();
            return result;
        }

        @Override
        public UserDeleteResult[] newArray(int size) {
            return new UserDeleteResult[size];
        }
    };
}
