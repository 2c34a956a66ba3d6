/*
 * Holds one reading value with its date, anchor, timing label, display color and saved flag, and
 * can be written with Java serialization.
 */
package com.draverio.android.features.bgl.model;

import com.draverio.android.R;

import java.io.Serializable;

public class OTR implements Serializable {
    String timing;
    int value;
    /**
     * date is a boxed Long and may be null; getDate returns it unchanged.
     */
    Long date;
    int anchor;
    /**
     * Because color is transient it is not serialized. A deserialized copy gets 0, not
     * colorGrayDark, because field initializers do not run when Java deserializes this class.
     */
    transient int color = R.color.colorGrayDark;

    boolean saved;

    public OTR(int value, Long date, int anchor) {
        this.value = value;
        this.date = date;
        this.anchor = anchor;
    }

    public int getAnchor() {
        return anchor;
    }

    public int getColor() {
        return color;
    }

    public Long getDate() {
        return date;
    }

    public String getTiming() {
        return timing;
    }

    public int getValue() {
        return value;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
