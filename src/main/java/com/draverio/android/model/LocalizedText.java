/*
 * Holds one text in English and Arabic and returns the one matching the current layout direction.
 * It can be built from two strings, from two string resource ids resolved through LocaleManager,
 * or by Gson from the "en" and "ar" keys. It also implements Parcelable for passing between
 * Android components.
 */
package com.draverio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.draverio.android.utils.LocaleManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocalizedText implements Parcelable, Serializable {

    @SerializedName("ar")
    @Expose
    private String ar;

    @SerializedName("en")
    @Expose
    private String en;

    public LocalizedText(String en, String ar) {
        this.ar = ar;
        this.en = en;
    }

    /**
     * Looks up both strings once, at construction; the arguments are resource ids, not text.
     */
    public LocalizedText(int en, int ar) {
        this.ar = LocaleManager.getString(ar);
        this.en = LocaleManager.getString(en);
    }
    public LocalizedText() {
    }

    public String localize() {
        // Checks the direction on each call and can return null if the chosen language was never
        // set.
        return LocaleManager.isRTL()?ar:en;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes ar before en; the Parcel constructor must read in the same order, or the two
        // strings swap.
        parcel.writeString(this.ar);
        parcel.writeString(this.en);
    }

    protected LocalizedText(Parcel in){
        ar = in.readString();
        en = in.readString();
    }

    public static final Parcelable.Creator<LocalizedText> CREATOR = new Parcelable.Creator<LocalizedText>(){
        @Override
        public LocalizedText createFromParcel(Parcel in) {
            return new LocalizedText(in);
        }

        @Override
        public LocalizedText[] newArray(int i) {
            return new LocalizedText[i];
        }
    };

    public String getAr() {
        return ar;
    }

    public String getEn() {
        return en;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public void setEn(String en) {
        this.en = en;
    }
}
