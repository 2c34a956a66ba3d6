/*
 * Carries one success flag across a Parcel. writeToParcel writes the flag and CREATOR reads it
 * back at the same position, so the copy on the receiving side matches the sender.
 */
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result broadcast by the Wi-Fi scale services.
 */
public class UserDefinedDeleteResult implements Parcelable {
    /**
     * Assigned only in createFromParcel; an instance built directly holds false.
     */
    private boolean deleteSuccess;

    public boolean isDeleteSuccess() {
        return deleteSuccess;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeBoolean and readBoolean need API level 29. The read in CREATOR must stay in step
        // with this write.
        dest.writeBoolean(deleteSuccess);
    }

    public static final Creator<UserDefinedDeleteResult> CREATOR = new Creator<UserDefinedDeleteResult>() {
        @Override
        public UserDefinedDeleteResult createFromParcel(Parcel in) {
            UserDefinedDeleteResult result = new UserDefinedDeleteResult();
            result.deleteSuccess = in.readBoolean();
            return result;
        }

        @Override
        public UserDefinedDeleteResult[] newArray(int size) {
            return new UserDefinedDeleteResult[size];
        }
    };
}
