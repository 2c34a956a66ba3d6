/*
 * Reports tape measure events to the app by local broadcast. Connection state changes carry the
 * device address held here, while results carry only the TapeMeasureResult extra. The address
 * comes from the constructor and can be replaced by setDeviceAddress, which affects later state
 * broadcasts.
 */
package com.dravanex.tape.decode;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.tape.model.TapeMeasureResult;

/**
 * 卷尺协议类
 */
public class TapeMeasurePresenter {

    protected Context mCtx;
    protected String mDeviceAddress;

    public TapeMeasurePresenter(String deviceAddress, Context ctx) {
        this.mDeviceAddress = deviceAddress;
        this.mCtx = ctx;
    }

    /**
     * 连接状态变化
     */
    public void onMeasureStateChange(int state) {
        Intent intent = new Intent("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        intent.putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", state);
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", this.mDeviceAddress);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }


    /**
     * 发送卷尺结果广播
     */
    public void onGetMeasureTapeResult(TapeMeasureResult result) {
        Intent intent = new Intent("com.dravanex.tape.ACTION_GET_TAPE_MEASURE_DATA");
        // Intent.putExtra accepts objects only as Parcelable or Serializable, so TapeMeasureResult
        // must be one of them.
        intent.putExtra("com.dravanex.tape.EXTRA_TAPE_MEASURE_DATA", result);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }


    public void setDeviceAddress(String mDeviceAddress) {
        this.mDeviceAddress = mDeviceAddress;
    }

}
