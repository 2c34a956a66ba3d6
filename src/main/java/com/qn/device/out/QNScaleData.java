/*
 * Wraps a raw scale measurement together with its device, user, resistance string and protocol
 * type. convertData sets the device, data and user on this instance and returns it, while
 * convertDataWithPhysiqueCalculation replaces only the data.
 */
package com.qn.device.out;

import com.dravanex.scale.model.BleScaleData;

/**
 * A measurement result for one user on one scale.
 */
public class QNScaleData {
    private QNBleDevice device;
    private QNUser user;
    private BleScaleData bleScaleData;
    private String curOriginResistances;
    private int protocolType;

    public BleScaleData getBleScaleData() {
        return bleScaleData;
    }

    /**
     * Stores the string as given; it has no getter here.
     */
    public void setCur_origin_resistances(String curOriginResistances) {
        this.curOriginResistances = curOriginResistances;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public QNScaleData convertData(QNBleDevice device, BleScaleData data, QNUser user) {
        this.device = device;
        this.bleScaleData = data;
        this.user = user;
        return this;
    }

    /**
     * Device and user are kept. For example, after convertData(d, a, u), calling this with b
     * leaves device d and user u but swaps the data to b.
     */
    public QNScaleData convertDataWithPhysiqueCalculation(BleScaleData data) {
        this.bleScaleData = data;
        return this;
    }
}
