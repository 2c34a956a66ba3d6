package com.qn.device.out;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.dravanex.heightscale.ble.HeightScaleBleService;
import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.measure.ble.ScaleFoodietManager;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;
import com.dravanex.scale.ota.jieli.OtaEventUtil;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.dravanex.scale.wsp.ble.ScaleNewWspService;
import com.dravanex.scale.wsp.ble.ScaleWspBleService;
import com.dravanex.tape.ble.TapeBleService;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNUnit;
import com.qn.device.listener.QNResultCallback;
import com.yl.pack.YLPacker;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import sdk.network.core.config.ConfigManager;
import sdk.network.nit.ConfigSwitch;
import sdk.network.core.util.DeviceFilter;
import sdk.network.core.util.FileDataParser;
import sdk.network.core.util.SdkLogger;

/**
 * ble蓝牙设备对外总类.
 */
public class QNBleApi implements QNUnit {
    private final Context context;
    private final WeakContextHandler handler;
    static boolean sdkInitialized = false;
    /**
     * This is shared by every instance. Each check writes it before calling the callback, and it
     * starts as not-initialised.
     */
    static CheckStatus lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
    private QNBleDevice scaleDevice;
    private QNBleRulerDevice rulerDevice;
    private QNBleKitchenDevice kitchenDevice;

    private String appId;
    private QNUser user;

    private static class InstanceHolder {
        private static QNBleApi instance;

        /**
         * The first context passed in is kept. Later calls return with the existing instance and
         * ignore their context.
         */
        private static void createInstance(Context context) {
            if (null == instance) {
                instance = new QNBleApi(context);
            }
        }
    }

    /**
     * The list is cleared and refilled on every decode that passes the checks, and left empty when
     * the file lists no package names.
     */
    private final List<String> packageNames = new ArrayList<>();

    private void doDisconnectDevice(String mac, QNResultCallback callback) {
        // 停止当前设备的连接
        if (kitchenDevice != null && mac.equals(kitchenDevice.getMac())) {
            SdkLogger.info("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--断开蓝牙厨房秤的连接");
            ScaleFoodietManager.getInstance(context).stopConnect();
            // The kitchen device is cleared and the callback fires 200 ms later, after
            // stopConnect.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    kitchenDevice = null;
                    lastStatus = CheckStatus.OK;
                    callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
            }, 200L);
        } else if (rulerDevice != null && mac.equals(rulerDevice.getMac())) {
            SdkLogger.info("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--断开围度尺的连接");
            // 断开围度尺的连接
            TapeBleService.stop(context);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rulerDevice = null;
                    lastStatus = CheckStatus.OK;
                    callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
            }, 200L);
        } else if (scaleDevice == null) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--还没有设置连接设备就调用断开连接");
            lastStatus = CheckStatus.OK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        } else if (mac.equals(scaleDevice.getMac())) {
            // 按设备类型停止对应的服务
            if (scaleDevice.getDeviceType() == 120 && !scaleDevice.getOneToOne()) {
                ScaleBroadcastService.stop(context);
            } else if (scaleDevice.getDeviceType() == 140) {
                if (scaleDevice.isVaScale()) {
                    // An OTA in progress is failed before the VA connection is stopped.
                    if (OtaEventUtil.isInOta) {
                        OtaEventUtil.onOtaFail(null);
                    }
                    ScaleVAManagerService.getInstance(context).stopConnect();
                } else if (scaleDevice.isOldWspScale()) {
                    ScaleWspBleService.stop(context);
                } else if (scaleDevice.isNewWspScale()) {
                    ScaleNewWspService.stop(context);
                }
            } else if (scaleDevice.getDeviceType() == 160) {
                HeightScaleBleService.stop(context);
            } else {
                // 断开普通秤的连接
                ScaleBleService.stop(context);
                ScaleBroadcastService.stop(context);
                ScaleFoodietManager.getInstance(context).stopConnect();
            }

            SdkLogger.info("QNBleApi-qnsdkX-2.21.1", "disconnectDevice方法调用");
            // The scale reference is cleared and OK is reported only after 200 ms, through the
            // handler. Until then the field still matches this mac, so a repeat call inside that
            // window stops the services again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scaleDevice = null;
                    lastStatus = CheckStatus.OK;
                    callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
            }, 200L);
        } else {
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--设置断开的设备不是当前连接的设备");
        }

    }

    private void decodeFileData(String jsonString, boolean fromCache, QNResultCallback callback) {
        // 解密
        String data = YLPacker.unpack(jsonString);
        FileData fileData = FileDataParser.parse(data);
        if (fileData == null) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "decodeFileData--解析出来的数据异常：" + data);
            QNBleApi.lastStatus = CheckStatus.ERROR_INIT_FILE;
            callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
            return;
        }
        SdkLogger.debug("QNBleApi-qnsdkX-2.21.1", "decodeFileData--fileData：" + fileData);

        // 已保存的配置比该文件新或AppId不同时，直接校验
        if (fromCache && (ConfigSwitch.updateTimeStamp > fileData.getUpdateTimeStamp() || !ConfigSwitch.appId.equals(fileData.getAppId()))) {
            verifyPackageName(callback);
            return;
        }
        // AppId是否一致
        if (!appId.equalsIgnoreCase(fileData.getAppId())) {
            QNBleApi.lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
            return;
        }
        // 判断包名是否一致
        if (!TextUtils.isEmpty(fileData.getPackageNameArray()) && !fileData.getPackageNameArray().contains(context.getPackageName())) {
            QNBleApi.lastStatus = CheckStatus.ERROR_PACKAGE_NAME;
            callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
            return;
        }
        // The config is stored only after both the appId and package checks pass.
        ConfigSwitch.update(fileData);
        // 服务器类型为0且不是缓存数据时联网检查
        boolean checkOnline = fileData.getServerType() == 0 && !fromCache;

        packageNames.clear();
        if (!TextUtils.isEmpty(fileData.getPackageNameArray())) {
            // Entries are not trimmed, so spaces around commas stay part of each name.
            packageNames.addAll(Arrays.asList(fileData.getPackageNameArray().split(",")));
        }

        // On the online path the freshly parsed list is verified first, then a fetch starts. Only
        // server type 0 files that did not come from the cache go online.
        if (checkOnline) {
            SdkLogger.info("decodeFileData--联网检查配置文件合法性");
            verifyPackageName(callback);
            fetchFileData(appId);
        } else {
            verifyPackageName(callback);
            SdkLogger.info("decodeFileData--离线检查配置文件合法性");
        }
    }

    private boolean checkBle(QNResultCallback callback) {
        // 判断手机是否支持蓝牙
        if (!BleUtils.isSupportBLE(context)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "checkBle--不支持蓝牙BLE");
            return false;
        }
        // 判断蓝牙是否打开
        if (!BleUtils.isEnable(context)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_CLOSED;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "checkBle--没有开启蓝牙");
            return false;
        }

        // 判断是否配置不检查定位
        QNConfig config = ConfigManager.getInstance().getConfig();
        boolean notCheckGps = false;
        if (config != null) {
            notCheckGps = config.isNotCheckGPS();
        }
        // 判断是否在Android12模式
        if (BleUtils.isRunOnAndroid12Mode(context) || notCheckGps) {
            return true;
        }
        // 判断是否location权限
        if (!BleUtils.hasLocationPermission(context)) {
            lastStatus = CheckStatus.ERROR_LOCATION_PERMISSION;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "checkBle--没有定位权限");
            return false;
        }
        // Location being off is only logged and does not fail the check.
        if (!BleUtils.isLocationOpen(context)) {
            SdkLogger.info("QNBleApi-qnsdkX-2.21.1", "checkBle--没有开启定位功能，可能导致扫描不到设备");
        }
        return true;
    }

    /**
     * 执行ota升级配置文件.
     *
     * @param configFile ota升级配置文件
     * @param callback   操作结果回调
     */
    public void applyOta(byte[] configFile, QNResultCallback callback) {
        CheckStatus checkStatus;
        // 先确定状态
        if (user == null || scaleDevice == null) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "调用applyData 分支2");
            checkStatus = CheckStatus.ERROR_DEVICE_TYPE;
        } else {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "调用applyData 分支1");
            // Only a VA scale can take the file. A false return from applyOta maps to
            // ERROR_DEVICE_TYPE too. This method never writes lastStatus.
            if (scaleDevice.isVaScale() && ScaleVAManagerService.getInstance(context).applyOta(configFile, otaListener)) {
                checkStatus = CheckStatus.OK;
            } else {
                checkStatus = CheckStatus.ERROR_DEVICE_TYPE;
            }
        }
        callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
    }

    /**
     * 通过广播扫描结果数据和设备型号构建广播秤设备数据.
     *
     * @param bluetoothDevice 蓝牙设备对象，扫描返回
     * @param rssi            信号强度
     * @param scanRecord      广播包
     * @param callback        操作结果回调
     * @return 返回广播秤设备对象, 当返回为空时，请根据onResult的code值获取错误码
     */
    public QNBleBroadcastDevice buildBroadcastDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord, QNResultCallback callback) {
        CheckStatus checkStatus;
        // 还没有初始化直接返回空
        if (!sdkInitialized) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "buildDevice--还未初始化就调用了此方法");
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
        } else {
            ScanResult result = new ScanResult(bluetoothDevice, ScanRecord.parseFromBytes(scanRecord), rssi, null);
            // 类型判断
            int type = ScaleBleUtils.checkScaleType(result);
            // The brand and filter test runs before the type test, so a foreign device reports
            // ERROR_ILLEGAL_ARGUMENT even if its type code is 120 or 121.
            if (!ScaleBleUtils.isQNScale(result) || !DeviceFilter.isAllowed(result)) {
                checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "buildBroadcastDevice--参数异常");
            } else if (type != 121 && type != 120) {
                checkStatus = CheckStatus.ERROR_DEVICE_TYPE;
                SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "buildBroadcastDevice--不是广播秤");
            } else {
                // This local shadows the field, so the connected scale is not changed.
                QNBleBroadcastDevice scaleDevice = new QNBleBroadcastDevice();
                scaleDevice.buildData(context, result);
                lastStatus = CheckStatus.OK;
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                return scaleDevice;
            }
        }
        lastStatus = checkStatus;
        callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
        return null;
    }

    /**
     * 通过扫描结果数据和设备型号构建秤设备数据.
     *
     * @param bluetoothDevice 蓝牙设备对象，扫描返回
     * @param rssi            信号强度
     * @param scanRecord      广播包
     * @param callback        操作结果回调
     * @return 返回秤设备对象, 当返回为空时，请根据onResult的code值获取错误码
     */
    public QNBleDevice buildDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord, QNResultCallback callback) {
        // A null callback returns null without touching lastStatus.
        if (callback == null) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "buildDevice--callback==null");
            return null;
        }
        // 还没有初始化直接返回空
        if (!sdkInitialized) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "buildDevice--还未初始化就调用了此方法");
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        // 参数检测
        if (bluetoothDevice == null || scanRecord == null) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "buildDevice--参数为null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        QNBleDevice scaleDevice = new QNBleDevice().buildFromScanRecord(bluetoothDevice, rssi, scanRecord);
        // On success this method neither calls the callback nor changes lastStatus, unlike
        // buildBroadcastDevice and buildKitchenDevice.
        if (scaleDevice == null) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "buildDevice--广播数据异常");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        return scaleDevice;
    }

    /**
     * 为flutter插件提供的替代方法
     */
    @Deprecated
    public QNBleDevice buildFlutterDevice(String mac, String deviceName) {
        return new QNBleDevice().buildFromMac(mac, deviceName);
    }

    /**
     * 通过扫描结果数据和设备型号构建秤设备数据.
     *
     * @param bluetoothDevice 蓝牙设备对象，扫描返回
     * @param rssi            信号强度
     * @param scanRecord      广播包
     * @param callback        操作结果回调
     * @return 返回秤设备对象, 当返回为空时，请根据onResult的code值获取错误码
     */
    public QNBleKitchenDevice buildKitchenDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord, QNResultCallback callback) {
        if (!sdkInitialized) {
            QNBleApi.lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "buildKitchenDevice--还未初始化就调用了此方法");
            return null;
        }
        ScanResult result = new ScanResult(bluetoothDevice, ScanRecord.parseFromBytes(scanRecord), rssi, null);
        // 类型判断
        int type = ScaleBleUtils.checkScaleType(result);
        if (!ScaleBleUtils.isQNScale(result) || !DeviceFilter.isAllowed(result)) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "buildKitchenDevice--参数异常");
            QNBleApi.lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
            return null;
        }
        // Type codes 123 and 101 are the only ones accepted. 101 builds with the flag true and 123
        // with false.
        if (type != 123 && type != 101) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1", "buildKitchenDevice--不是厨房秤");
            QNBleApi.lastStatus = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
            return null;
        }
        QNBleKitchenDevice scaleDevice;
        if (type == 123) {
            scaleDevice = new QNBleKitchenDevice();
            scaleDevice.buildData(result, false);
        } else {
            scaleDevice = new QNBleKitchenDevice();
            scaleDevice.buildData(result, true);
        }
        QNBleApi.lastStatus = CheckStatus.OK;
        callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
        return scaleDevice;
    }


}
