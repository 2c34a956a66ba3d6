/*
 * Carries a measurement together with the user and protocol type it is recomputed for. Callers set
 * all three, call generate, then read the measurement back through getData.
 */
package com.dravanex.scale.model;

/**
 * A stored measurement to recompute. generate stands in for the vendor's algorithm, which is not
 * in the tree: the data is left as it was given.
 */
public class ScaleMeasuredBean {
    private BleScaleData data;
    private BleUser user;
    private int scaleProtocolType;

    public void setData(BleScaleData data) {
        this.data = data;
    }

    public BleScaleData getData() {
        return data;
    }

    public void setUser(BleUser user) {
        this.user = user;
    }

    public void setScaleProtocolType(int scaleProtocolType) {
        this.scaleProtocolType = scaleProtocolType;
    }

    public void generate() {
    }
}
