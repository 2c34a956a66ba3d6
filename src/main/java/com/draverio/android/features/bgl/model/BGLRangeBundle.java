/*
 * Groups BGLRange entries under a single frequency value and creates its list on the first add.
 * get and getBundle return the same field, and set and setBundle write the same field.
 */
package com.draverio.android.features.bgl.model;

import java.util.ArrayList;
import java.util.List;

public class BGLRangeBundle {
    private List<BGLRange> bundle;
    private Integer frequency;

    public BGLRangeBundle(Integer frequency) {
        this.frequency = frequency;
    }

    /**
     * Returns this so that adds can be chained. The list is created only here, so a bundle that
     * has never been added to reports size 0 and get returns null.
     */
    public BGLRangeBundle add(BGLRange bglRange) {

        if(bundle == null) {
            bundle = new ArrayList<>();
        }

        bundle.add(bglRange);

        return this;
    }

    public int getSize() {
        return bundle != null ? bundle.size() : 0;
    }

    public List<BGLRange> get() {
        return bundle;
    }

    public List<BGLRange> getBundle() {
        return bundle;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void set(List<BGLRange> bundle) {
        this.bundle = bundle;
    }

    public void setBundle(List<BGLRange> bundle) {
        this.bundle = bundle;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }
}
