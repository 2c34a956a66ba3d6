/*
 * Callbacks for scale events, each naming the QNBleDevice concerned. They cover steady and
 * unsteady weight, stored records, battery level, Bluetooth version, connection state, SN reads
 * and other scale events.
 */
package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNScaleStoreData;

import java.util.List;

public interface QNScaleDataListener {

    void onGetScaleData(QNBleDevice device, QNScaleData data);

    void onGetUnsteadyWeight(QNBleDevice device, double weight);

    void onGetStoredScale(QNBleDevice device, List<QNScaleStoreData> storedDataList);

    void onGetElectric(QNBleDevice device, int battery);

    void onGetBleVer(QNBleDevice device, int ver);


    /**
     * 返回秤的连接状态
     */
    void onScaleStateChange(QNBleDevice device, int state);


    /**
     * 读取 SN 完成
     */
    void readSnComplete(QNBleDevice device, String result);


    void onScaleEventChange(QNBleDevice device, int event);


}
