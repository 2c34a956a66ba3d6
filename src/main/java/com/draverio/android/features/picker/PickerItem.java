/*
 * Carries an id and a title that can go into an Intent as a Parcelable. writeToParcel and the
 * Parcel constructor must use the same order: the int first, then the String.
 */
package com.draverio.android.features.picker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of a picker list: an id and its title.
 */
public class PickerItem implements Parcelable {
    private int id;
    private String title;

    public PickerItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Reads in exactly the order writeToParcel writes; swapping either side would mix up the id
     * and the title.
     */
    protected PickerItem(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // 0, because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild items, for example when a list is read back with
     * getParcelableArrayListExtra.
     */
    public static final Creator<PickerItem> CREATOR = new Creator<PickerItem>() {
        @Override
        public PickerItem createFromParcel(Parcel in) {
            return new PickerItem(in);
        }

        @Override
        public PickerItem[] newArray(int size) {
            return new PickerItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
