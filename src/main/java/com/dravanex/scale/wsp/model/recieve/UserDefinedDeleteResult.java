package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result broadcast by the Wi-Fi scale services.
 */
public class UserDefinedDeleteResult implements Parcelable {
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
        dest.writeBoolean(deleteSuccess);
    }
}
