package com.qn.device.out;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNExternalLogManager;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.wsp.ble.ScaleWspBleService;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNBLEState;
import com.qn.device.constant.QNUnit;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNBleKitchenDataListener;
import com.qn.device.listener.QNBleRulerListener;
import com.qn.device.listener.QNBleStateListener;
import com.qn.device.listener.QNLogListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;
import com.yl.pack.YLPacker;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import sdk.core.impl.receiver.BleDeviceListener;
import sdk.core.impl.receiver.BleStateReceiver;
import sdk.core.impl.receiver.DeviceDiscoveryReceiver;
import sdk.core.impl.receiver.RulerReceiver;
import sdk.network.nit.ConfigSwitch;
import sdk.core.impl.util.SdkLogger;
import org.json.JSONObject;

public class QNBleApi implements QNUnit {

    /**
     * This flag is static, so it is shared by every instance in the process.
     */
    static boolean sdkInitialized = false;//sdk是否初始化完成

    private final Context context;
    private final WeakContextHandler handler;
    private String appId;
    private String notificationTitle = "";
    private String fileCache = "";

    private BleDeviceListener deviceListener;
    private BleStateReceiver bleStateReceiver;
    private DeviceDiscoveryReceiver bleScanner;
    private DataEventReceiver dataEventReceiver;
    private ScaleEventReceiver eventReceiver;
    private QNBleDeviceDiscoveryListener discoveryListener;
    private KitchenDataReceiver kitchenDataReceiver;
    private RulerReceiver rulerReceiver;

    /**
     * This static field is overwritten by several methods, and it is reported back by
     * setNotificationInfo before initialization.
     */
    static CheckStatus lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;

    private QNUser currentUser;
    private QNBleDevice currentDevice;

    /**
     * These MACs are checked before any registration request is sent. The list is handed to the
     * registration task.
     */
    private final List<String> registeredMacs = new ArrayList<>();

    /**
     * 重新计算一次数据
     * @param user 用户
     * @param imp50 50k阻抗值(原生, 未使用公式解密)
     * @param imp500 500k阻抗值(原生, 未使用公式解密)
     * @param hmac 数据加密字符串
     * @param result 回调
     */
    public QNScaleData recalculateScaleData(QNUser user, int imp50, int imp500, String hmac, QNResultCallback result) {
        CheckStatus status;
        // The hmac path runs only when resistance encryption is enabled. Every path calls result
        // exactly once before returning, so result must not be null.
        if (ConfigSwitch.isResEncryptEnabled()) {
            QNScaleStoreData storeData = new QNScaleStoreData();
            String json = YLPacker.unpack(hmac);
            double weight;
            int resistance_50;
            int resistance_500;
            Date measureTime;
            int heartRate;
            int category;
            String mac;
            int supportHR;
            // A null unpack result is treated the same as a bad hmac.
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // model_id, weight, measure_time and both resistances are required. A missing
                    // key throws and ends in the catch below as INVALIDATE_HMAC.
                    String modelId = jsonObject.getString("model_id");
                    weight = jsonObject.getDouble("weight");
                    Object originTime = jsonObject.get("measure_time");
                    resistance_50 = jsonObject.getInt("resistance_50");
                    resistance_500 = jsonObject.getInt("resistance_500");
                    // optInt yields 0 when heart_rate is absent. The next three optional keys fall
                    // back to "" or 0 in the same way.
                    heartRate = jsonObject.optInt("heart_rate");
                    mac = jsonObject.has("mac") ? jsonObject.getString("mac") : "";
                    category = jsonObject.has("category") ? jsonObject.getInt("category") : 0;
                    supportHR = jsonObject.has("user_scale_flag") ? QNUtils.getIntMaybeBoolean(jsonObject, "user_scale_flag") : 0;
                    if (originTime instanceof String) {
                        measureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) originTime);
                    } else {
                        // A non-string measure_time is read as whole seconds and multiplied by
                        // 1000 because Date takes milliseconds. For example, 1000 becomes 1000000
                        // ms.
                        measureTime = new Date(Long.valueOf(originTime.toString()) * 1000);
                    }
                    // An empty model_id passes JSON parsing, so it is rejected here.
                    if (TextUtils.isEmpty(modelId)) {
                        SdkLogger.error("QNBleApi-qnsdkX-2.21.1","设备型号为空");
                        status = CheckStatus.INVALIDATE_HMAC;
                        result.onResult(status.getCode(), status.getMsg());
                        return null;
                    }
                    BleScaleData bleScaleData = new BleScaleData();
                    // A calibration result of 0 for either impedance rejects the data before any
                    // decryption is tried.
                    if (bleScaleData.calcCalibrationPublicResistance(weight, imp50) == 0
                            || bleScaleData.calcCalibrationPublicResistance(weight, imp500) == 0) {
                        SdkLogger.error("QNBleApi-qnsdkX-2.21.1","校验失败");
                        status = CheckStatus.DATA_VALIDATION_FAILED;
                        result.onResult(status.getCode(), status.getMsg());
                        return null;
                    }
                    double dR50 = bleScaleData.calcDecryptPublicResistance(weight, imp50);
                    double dR500 = bleScaleData.calcDecryptPublicResistance(weight, imp500);
                    // Both decrypted resistances must lie within 0.5 of the values in the hmac.
                    // For example, 500.4 against 500 passes, while 500.6 against 500 fails with
                    // DATA_VALIDATION_FAILED.
                    if (Math.abs(dR50 - resistance_50) > 0.5 || Math.abs(dR500 - resistance_500) > 0.5) {
                        SdkLogger.error("QNBleApi-qnsdkX-2.21.1","阻抗不一致");
                        status = CheckStatus.DATA_VALIDATION_FAILED;
                        result.onResult(status.getCode(), status.getMsg());
                        return null;
                    }
                    QNBleDevice device = new QNBleDevice().withModelAndMac(modelId, mac);
                    storeData.setUser(user);
                    storeData.setWeight(weight);
                    storeData.setInnerResistance50(resistance_50);
                    storeData.setInnerResistance500(resistance_500);
                    storeData.setHeartRate(heartRate);
                    storeData.setCategory(category);
                    storeData.setMeasureTime(measureTime);
                    storeData.setUserScaleFlag(supportHR);
                    storeData.setBleDevice(device);
                } catch (Exception e) {
                    e.printStackTrace();
                    SdkLogger.error("QNBleApi-qnsdkX-2.21.1","解析hmac出错");
                    status = CheckStatus.INVALIDATE_HMAC;
                    result.onResult(status.getCode(), status.getMsg());
                    return null;
                }
            } else {
                SdkLogger.error("QNBleApi-qnsdkX-2.21.1","hmac 不合法，无法进行解析");
                status = CheckStatus.INVALIDATE_HMAC;
                result.onResult(status.getCode(), status.getMsg());
                return null;
            }
            // OK is reported before the scale data is generated, and the data is returned only on
            // this path.
            status = CheckStatus.OK;
            result.onResult(status.getCode(), status.getMsg());
            return storeData.generateScaleData();
        } else {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","未启用阻抗加密时不能使用此方法!");
            status = CheckStatus.SHOULD_ENABLE_RES_ENCRYPT;
            result.onResult(status.getCode(), status.getMsg());
            return null;
        }
    }

    /**
     * 注册WiFi双模设备
     */
    public void registerWiFiBleDevice(QNBleDevice device, QNResultCallback callback) {
        // Type 140 is rejected on its own branch only so it gets a distinct log message. The
        // status is the same as for any other unsupported device.
        if (device.getDeviceType() == 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","connectDeviceSetWiFi--设备异常，该方法不支持用户管理秤：" + status.getMsg());
        } else if (device.getDeviceType() == 100 && device.isSupportWifi()) {
            // A MAC already in the list is reported as OK without sending a new request.
            if (registeredMacs.size() > 0 && registeredMacs.contains(device.getMac())) {
                // 已注册
                lastStatus = CheckStatus.OK;
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                return;
            }
            try {
                RegisterDeviceTask registerTask = new RegisterDeviceTask(this, callback, registeredMacs);
                // The task receives its parameters in this order: app id, MAC, model id.
                registerTask.execute(appId, device.getMac(), device.getModeId());
            } catch (Exception e) {
                e.printStackTrace();
                SdkLogger.error("QNBleApi-qnsdkX-2.21.1","registerWiFiBleDevice--注册请求异常：" + e);
                lastStatus = CheckStatus.ERROR_REGISTER_DEVICE;
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            }
        } else {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","registerWiFiBleDevice--设备异常，非双模秤：" + status.getMsg());
        }
    }

    /**
     * 恢复出厂设置
     */
    public void restoreFactorySettingsCallback(QNResultCallback callback) {
        CheckStatus status;
        // Any reset failure is reported as ERROR_DEVICE_TYPE.
        if (ScaleWspBleService.reset(context)){
            status = CheckStatus.OK;
        }else{
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(), status.getMsg());
    }
    /**
     * 设置带娃体重秤 携带模式开关
     *
     * @param isOpen 携带模式开关
     */
    public void setBabyCarryingModelSwitch(boolean isOpen, QNResultCallback callback) {
        CheckStatus status;
        // Because of short-circuiting, the VA service is called only when a user and device are
        // set and the device is a VA scale.
        if (currentUser != null && currentDevice != null && currentDevice.isVaScale() && ScaleVAManagerService.getInstance(context).setBabyCarryingModelSwitch(isOpen)) {
            status = CheckStatus.OK;
        } else {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(), status.getMsg());
    }

    /**
     * 设置连接状态监听
     */
    public void setBleConnectionChangeListener(QNBleConnectionChangeListener listener) {
        if (!BleUtils.isSupportBLE(context)) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","setBleConnectionChangeListener--手机设备不支持蓝牙BLE");
            return;
        }
        if (!sdkInitialized) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","setBleConnectionChangeListener--还未初始化就调用了此方法");
            return;
        }
        if (null == listener) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","setBleConnectionChangeListener--listener==null");
            return;
        }
        SdkLogger.info("QNBleApi-qnsdkX-2.21.1","setBleConnectionChangeListener--设置连接状态监听");
        // Without a device listener the call returns silently, so the listener is never attached.
        if (deviceListener != null) {
            deviceListener.setConnectionChangeListener(listener);
            deviceListener.setDevice(currentDevice);
        }
    }

    /**
     * 设置设备扫描监听
     */
    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener) {
        if (null == listener) {
            // A null listener tears down the current scanner. Unregister errors are only printed,
            // and the field is cleared anyway.
            if (bleScanner != null) {
                bleScanner.release();
                try {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(bleScanner);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bleScanner = null;
            }
            SdkLogger.info("QNBleApi-qnsdkX-2.21.1","setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener为null");
            return;
        }
        // The previous scanner is unregistered first so that only one receiver delivers discovery
        // broadcasts.
        if (bleScanner != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(bleScanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        discoveryListener = listener;
        bleScanner = new DeviceDiscoveryReceiver(listener, handler, context);
        IntentFilter discoveryFilter = new IntentFilter();
        discoveryFilter.addAction("action_device_appear");
        discoveryFilter.addAction("action_start_scan");
        discoveryFilter.addAction("action_stop_scan");
        discoveryFilter.addAction("action_scan_fail");
        LocalBroadcastManager.getInstance(context).registerReceiver(bleScanner, discoveryFilter);
        SdkLogger.info("QNBleApi-qnsdkX-2.21.1","setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener成功");
    }

    /**
     * 设置厨房秤解析的配置项
     */
    public void setBleKitchenDeviceConfig(QNBleKitchenConfig config) {
        KitchenConfigManager.getInstance().setConfig(config);
    }

    /**
     * 尺子的监听器
     */
    public void setBleRulerListener(QNBleRulerListener listener) {
        if (listener == null) {
            if (rulerReceiver != null) {
                // The listener is detached before unregistering, so no late broadcast reaches it.
                rulerReceiver.setRulerListener((QNBleRulerListener) null);
                rulerReceiver.unregister(context);
                rulerReceiver = null;
            }
        } else {
            // A non-null listener takes effect only when no receiver exists. While one is
            // registered, the first listener stays in place.
            if (rulerReceiver == null) {
                rulerReceiver = new RulerReceiver();
                rulerReceiver.setRulerListener(listener);
                rulerReceiver.register(context);
            }
        }
    }

    /**
     * 设置蓝牙打开\断开状态监听
     */
    public void setBleStateListener(QNBleStateListener listener) {
        // Missing BLE support and missing permission are reported to the listener and then return.
        // In these cases even a null listener leaves any existing receiver registered.
        if (!BleUtils.isSupportBLE(context)) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","setBleStateListener--手机设备不支持蓝牙BLE");
            if (listener != null) {
                listener.onBleSystemState(QNBLEState.Unsupported);
            }
            return;
        }
        if (!BleUtils.hasBlePermission(context)) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","setBleStateListener--手机未打开蓝牙权限");
            if (listener != null) {
                listener.onBleSystemState(QNBLEState.Unauthiorized);
            }
            return;
        }
        if (null == listener) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","setBleStateListener--listener==null");
            if (null != bleStateReceiver) {
                // This receiver lives in the Context, not in LocalBroadcastManager, so it must be
                // unregistered there.
                context.unregisterReceiver(bleStateReceiver);
                bleStateReceiver = null;
            }
            return;
        }
        bleStateReceiver.setStateListener(listener);
    }

    /**
     * 设置秤测量的数据监听
     */
    public void setDataListener(QNScaleDataListener listener) {
        if (!BleUtils.isSupportBLE(context)) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","setDataListener--手机设备不支持蓝牙BLE");
            return;
        }
        // Old receivers are always removed first, so passing null only clears them.
        if (dataEventReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(dataEventReceiver);
            dataEventReceiver = null;
        }
        if (eventReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(eventReceiver);
            eventReceiver = null;
        }
        if (null == listener) {
            SdkLogger.info("QNBleApi-qnsdkX-2.21.1","setDataListener--listener==null");
            return;
        }
        SdkLogger.info("QNBleApi-qnsdkX-2.21.1","setDataListener--设置蓝牙数据监听");
        // Both receivers keep the device and user references held now. Later reassignments of
        // currentDevice or currentUser are not seen until the listener is set again.
        dataEventReceiver = new DataEventReceiver(currentDevice, currentUser, listener);
        registerScaleReceiver();

        SdkLogger.info("QNBleApi-qnsdkX-2.21.1","setDataListener--设置秤事件监听");
        eventReceiver = new ScaleEventReceiver(currentDevice, currentUser, listener);
        registerWeightReceiver();
    }

    /**
     * 孕检秤测量脂肪的开关
     *
     * @param isOpen 脂肪测量开关
     * @param isDoubleFrequency 是否双频测量
     */
    public void setFatMeasurementSwitch(boolean isOpen, boolean isDoubleFrequency, QNResultCallback callback) {
        CheckStatus status;
        // Without a current user and device, the call reports ERROR_DEVICE_TYPE.
        if (currentUser == null || currentDevice == null) {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        } else {
            boolean isSuccess = false;
            // The first matching scale kind wins. New WSP scales leave isSuccess false and so
            // report ERROR_DEVICE_TYPE.
            if (currentDevice.isVaScale()) {
                isSuccess = ScaleVAManagerService.getInstance(context).setFatMeasurementSwitch(isOpen, isDoubleFrequency);
            } else if (currentDevice.isOldWspScale()) {
                isSuccess = ScaleWspBleService.setFatMeasurementSwitch(context, isOpen, isDoubleFrequency);
            } else if (currentDevice.isNewWspScale()) {
                // 新 WiSP 协议设备不支持此功能
            } else if (currentDevice.isNormalPregnantScale()) {
                isSuccess = ScaleBleService.setMeasureFatMode(context, isOpen);
            }

            if (isSuccess) {
                status = CheckStatus.OK;
            } else {
                status = CheckStatus.ERROR_DEVICE_TYPE;
            }
        }
        callback.onResult(status.getCode(), status.getMsg());
    }

    /**
     * 是否开启二合一设备的扫描广播过滤
     */
    public void setIgnoreAdvertise(boolean isIgnore) {
        BleUtils.setIgnoreAdvertise(isIgnore);
    }

    /**
     * 设置厨房秤数据监听
     */
    public void setKitchenDataListener(QNBleKitchenDataListener listener) {
        if (!BleUtils.isSupportBLE(context)) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","setKitchenDataListener--手机设备不支持蓝牙BLE");
            return;
        }

        if (null == listener) {
            SdkLogger.info("QNBleApi-qnsdkX-2.21.1","setKitchenDataListener--listener==null");
            if (null != kitchenDataReceiver) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(kitchenDataReceiver);
                kitchenDataReceiver = null;
            }
            return;
        }
        SdkLogger.info("QNBleApi-qnsdkX-2.21.1","setKitchenDataListener--设置蓝牙数据监听");
        kitchenDataReceiver = new KitchenDataReceiver(listener);
        // Connection state and error broadcasts are received together with the food scale data.
        IntentFilter kitchenDataFilter = new IntentFilter("com.dravanex.scale.constant.BROADCAST_GET_FOOD_SCALE_DATA");
        kitchenDataFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        kitchenDataFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        LocalBroadcastManager.getInstance(context).registerReceiver(kitchenDataReceiver, kitchenDataFilter);
    }

    /**
     * 设置SDK日志回调，可接入自己APP日志
     */
    public void setLogListener(QNLogListener listener) {
        // A wrapper is always installed, so a null listener just drops log lines instead of
        // clearing the hook.
        QNExternalLogManager.getInstance().setQnExternalLogListener(s -> {
            if (listener != null) {
                listener.onLog(s);
            }
        });
    }

    /**
     * 设置通知栏信息，可在初始化后调用
     *
     * @param title    通知栏标题
     * @param fileName 图标文件名称
     * @param callback 该方法是否调用成功@see CheckStatus
     */
    public void setNotificationInfo(String title, String fileName, QNResultCallback callback) {
        // Without a callback nothing is stored and there is no way to report the result.
        if (null == callback) {
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","setNotificationInfo--callback==null");
            return;
        }
        // Before initialization the result is whatever lastStatus holds, which is shared across
        // instances and may come from an earlier call.
        if (!sdkInitialized) {
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            SdkLogger.error("QNBleApi-qnsdkX-2.21.1","setNotificationInfo--" + lastStatus.getMsg());
            return;
        }
        // The title and file name are stored only after initialization, and the status becomes OK.
        notificationTitle = title;
        fileCache = fileName;
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
    }
}
