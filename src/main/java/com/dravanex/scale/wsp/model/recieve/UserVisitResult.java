/*
 * Carries one int visit result across a Parcel; the only field is written as a single int and read
 * back the same way.
 */
package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result broadcast by the Wi-Fi scale services.
 */
public class UserVisitResult implements Parcelable {
    /**
     * Assigned only in createFromParcel; an instance built directly reports 0.
     */
    private int visitResult;

    public int getVisitResult() {
        return visitResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(visitResult);
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels, so it must stay public
     * static and keep that name.
     */
    public static final Parcelable.Creator<UserVisitResult> CREATOR = new Parcelable.Creator<UserVisitResult>() {
        @Override
        public UserVisitResult createFromParcel(Parcel in) {
            UserVisitResult result = new UserVisitResult();
            result.visitResult = in.readInt();
            return result;
        }

        @Override
        public UserVisitResult[] newArray(int size) {
            return new UserVisitResult[size];
        }
    };
}
