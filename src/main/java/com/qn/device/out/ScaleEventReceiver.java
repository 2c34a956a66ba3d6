/*
 * Turns scale broadcasts from the Bluetooth layer into listener callbacks for the bound devices.
 * Devices are keyed by MAC address in a map filled by the constructor and addDevice. Each
 * broadcast carries a device address extra that is looked up in that map, and broadcasts for
 * addresses not in the map are only logged or dropped. The bound user is shared state: onReceive
 * ignores everything until a user and at least one device are set, and a successful registration
 * writes the scale's user index into that same user object before handing it on. Most results
 * reach the listener as numeric codes through onScaleEventChange, while WSP and user-scale results
 * also go to the extra methods of QNWspScaleDataListener or QNUserScaleDataListener when the
 * listener implements them.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanex.scale.wsp.model.recieve.UserDefinedDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserRegisterResult;
import com.dravanex.scale.wsp.model.recieve.UserVisitResult;
import com.qn.device.listener.QNScaleDataListener;
import com.qn.device.listener.QNUserScaleDataListener;
import com.qn.device.listener.QNWspScaleDataListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import sdk.network.util.QNLogger;

public class ScaleEventReceiver extends BroadcastReceiver {
    /**
     * Keyed by QNBleDevice.getMac(); adding a second device with the same MAC replaces the first,
     * so only the latest object receives the capability flags written in onReceive.
     */
    private Map<String, QNBleDevice> devices = new HashMap<>();
    /**
     * The same instance is passed to the registration callbacks, and its user index is overwritten
     * in place when a registration succeeds.
     */
    private QNUser user;
    /**
     * May be null; every callback is guarded, so a null listener reduces events to logging, though
     * capability flags are still stored on devices.
     */
    private QNScaleDataListener listener;
    // 支持 OTA 与版本号回调的型号
    ArrayList<String> supportedModelIds = new ArrayList<>(Arrays.asList("0981",
            "0996", "0997",
            "0998", "099A",
            "099B", "09F3", "0A3D", "0A40",
            "0A41", "0A44"));

    /**
     * A null device is skipped, which leaves the map empty, so onReceive ignores all broadcasts
     * until addDevice supplies one.
     */
    public ScaleEventReceiver(QNBleDevice device, QNUser user, QNScaleDataListener listener) {
        if (device != null) {
            devices.put(device.getMac(), device);
        }
        this.user = user;
        this.listener = listener;
    }

    /**
     * Lets one receiver serve several scales at once; null is ignored.
     */
    public void addDevice(QNBleDevice device) {
        if (device != null) {
            devices.put(device.getMac(), device);
        }
    }

    /**
     * Replacing the user affects only later registrations; an index already written stays on the
     * previous object.
     */
    public void setUser(QNUser user) {
        this.user = user;
    }

    /**
     * Checks two guards, then dispatches on the action string; each case reads the device address
     * extra and resolves it against devices, so a broadcast for an unknown MAC never reaches the
     * listener.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            return;
        }
        // Every action is dropped while no device is bound, including the capability update that
        // needs no listener.
        if (devices.isEmpty()) {
            QNLogger.e("ScaleEventReceiver", "当前绑定的设备为null");
            return;
        }
        // A null user also blocks every action, even those that never read it.
        if (user == null) {
            QNLogger.e("ScaleEventReceiver", "当前绑定的用户为null");
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE": {
                // A missing state extra defaults to 0, which matches no case below and is silently
                // ignored.
                int state = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // States map to event codes out of numeric order: 20 gives 1, 22 gives 2 and 21
                // gives 3, matching the setting, success and failure log lines. Any other state
                // gets neither a callback nor a log.
                switch (state) {
                    case 20:
                        if (listener != null && devices.get(mac) != null) {
                            listener.onScaleEventChange(devices.get(mac), 1);
                        }
                        QNLogger.i("ScaleEventReceiver", "蓝牙秤正在设置WIFI");
                        break;
                    case 22:
                        if (listener != null && devices.get(mac) != null) {
                            listener.onScaleEventChange(devices.get(mac), 2);
                        }
                        QNLogger.i("ScaleEventReceiver", "蓝牙秤设置WIFI成功");
                        break;
                    case 21:
                        if (listener != null && devices.get(mac) != null) {
                            listener.onScaleEventChange(devices.get(mac), 3);
                        }
                        QNLogger.i("ScaleEventReceiver", "蓝牙秤设置WIFI失败");
                        break;
                }
                break;
            }
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_REGISTER_DATA":
            case "com.dravanex.scale.constant.BROADCAST_VA_USER_REGISTER_DATA": {
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // The GET and VA actions carry the same extra, so one handler serves both.
                UserRegisterResult userRegisterResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_REGISTER_DATA");
                // A missing parcel returns before the final log line, so no result is logged.
                if (null == userRegisterResult) {
                    QNLogger.i("ScaleEventReceiver", "用户管理秤注册用户结果: userRegisterResult对象为null");
                    return;
                }
                // Success reports event 4 and failure reports 5, always before the typed
                // registration callback below.
                if (listener != null && devices.get(mac) != null) {
                    if (userRegisterResult.isSuccess()) {
                        listener.onScaleEventChange(devices.get(mac), 4);
                    } else {
                        listener.onScaleEventChange(devices.get(mac), 5);
                    }
                    // The WSP interface is tested first, so a listener implementing both
                    // interfaces gets only wspRegisterUserComplete. Failed registrations produce
                    // no typed callback.
                    if (listener instanceof QNWspScaleDataListener) {
                        if (userRegisterResult.isSuccess() && devices != null) {
                            if (user != null) {
                                // The scale's index is stored on the shared user before the
                                // callback, so the listener reads it from the object it already
                                // holds; a result index of 3 makes user.getUserIndex() return 3.
                                user.setUserIndex(userRegisterResult.getUserIndex());
                                ((QNWspScaleDataListener) listener).wspRegisterUserComplete(devices.get(mac), user);
                            }
                        }
                    } else if (listener instanceof QNUserScaleDataListener) {
                        if (userRegisterResult.isSuccess() && devices != null) {
                            if (user != null) {
                                user.setUserIndex(userRegisterResult.getUserIndex());
                                ((QNUserScaleDataListener) listener).registerUserComplete(devices.get(mac), user);
                            }
                        }
                    }
                }
                // This line is also reached for unknown MACs and a null listener, so every
                // non-null result is logged.
                QNLogger.i("ScaleEventReceiver", "用户管理秤注册用户结果: " + userRegisterResult.isSuccess());
            }
            break;
            case "com.dravanex.scale.constant.BROADCAST_VA_USER_VISIT_DATA":
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_VISIT_DATA": {
                UserVisitResult userVisitResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_VISIT_DATA");
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (null == userVisitResult) {
                    QNLogger.e("ScaleEventReceiver", "用户管理秤访问用户结果: userVisitResult 对象为null");
                    return;
                }
                // Only a visit result of exactly 1 counts as success and gives event 6; any other
                // value, such as 0 or 2, gives event 7.
                if (listener != null && devices.get(mac) != null) {
                    if (userVisitResult.getVisitResult() == 1) {
                        listener.onScaleEventChange(devices.get(mac), 6);
                    } else {
                        listener.onScaleEventChange(devices.get(mac), 7);
                    }
                }
                QNLogger.i("ScaleEventReceiver", "用户管理秤用户访问结果: " + userVisitResult.getVisitResult());
            }
            break;
            case "com.dravanex.scale.constant.EVENT_SCALE_NOW_IN_OTA":// 蓝牙秤进入 OTA
            {
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    // getModeId is matched against the list by exact, case-sensitive string
                    // equality, so "099a" would not match "099A". State 15 goes through
                    // onScaleStateChange, a different callback from the event code 15 used for
                    // config failures.
                    if (supportedModelIds.contains(devices.get(mac).getModeId())) {
                        listener.onScaleStateChange(devices.get(mac), 15);
                    }
                }
            }
            break;
            case "com.dravanex.scale.constant.BROADCAST_GET_VA_SCALE_INFO": //蓝牙秤获取版本号
            {
                // Defaults to 0 when the extra is absent, and that 0 is still passed to
                // onGetBleVer for supported models.
                int bleVersion = intent.getIntExtra("com.dravanex.scale.constant.EXTRA_OTA_BLE_VERSION", 0);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    if (supportedModelIds.contains(devices.get(mac).getModeId())) {
                        listener.onGetBleVer(devices.get(mac), bleVersion);
                    }
                }
            }
            break;
            case "com.dravanex.scale.constant.BROADCAST_GET_DEVICE_SUPPORT_FUNCTION": { //设备是否支持功能
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // Both flags default to false, so a broadcast that lacks an extra clears a
                // capability previously set on the device.
                boolean isSupportFatControl = intent.getBooleanExtra("extra_is_support_control_fat_measurement", false);
                boolean isSupportIdentifyWeight = intent.getBooleanExtra("extra_is_support_identify_weight", false);
                // Unlike the other cases, this one needs no listener; it only writes flags onto
                // the stored device.
                QNBleDevice device = devices.get(mac);
                if (device != null) {
                    device.setSupportControlFatMeasurement(isSupportFatControl);
                    device.setSupportUpdateIdentifyWeight(isSupportIdentifyWeight);
                    QNLogger.i("设置 isSupportControlFatMeasurement " + isSupportFatControl);
                    QNLogger.i("设置 isSupportIdentifyWeight " + isSupportIdentifyWeight);
                }
            }
            break;
            case "com.dravanex.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE": // 同步用户结束
            {
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    // The result is read only after the device check; true gives event 10, and
                    // false or a missing extra gives 11.
                    boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_ON_SYNC_USER_RESULT", false);
                    if (result) {
                        listener.onScaleEventChange(devices.get(mac), 10);
                    } else {
                        listener.onScaleEventChange(devices.get(mac), 11);
                    }
                }
            }
            break;
            case "com.dravanex.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT": // 成功回调 14, 失败回调 15
            {
                // Codes 14 and 15 are shared with the normal-scale fat-measurement result below,
                // so the listener cannot tell the two operations apart by code alone.
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_SET_USER_SCALE_CONFIG_RESULT", false);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    if (result) {
                        listener.onScaleEventChange(devices.get(mac), 14);
                    } else {
                        listener.onScaleEventChange(devices.get(mac), 15);
                    }
                }
            }
            break;
            // Same mapping as the config result: true gives 14, while false or a missing extra
            // gives 15.
            case "com.dravanex.scale.constant.BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT": // 成功回调 14, 失败回调 15
            {
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_SET_NORMAL_SCALE_MEASURE_FAT_RESULT", false);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    if (result) {
                        listener.onScaleEventChange(devices.get(mac), 14);
                    } else {
                        listener.onScaleEventChange(devices.get(mac), 15);
                    }
                }
            }
            break;
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_DELETE_DATA": //WSP秤删除用户
            {
                UserDeleteResult userDeleteResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_DELETE_DATA");
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (null == userDeleteResult) {
                    QNLogger.e("ScaleEventReceiver", "WSP秤删除用户结果: UserDeleteResult 对象为null");
                    return;
                }
                if (listener != null && devices.get(mac) != null) {
                    // Deletion counts as successful only for result 1, which gives event 8;
                    // anything else gives 9. The user-defined delete case below reuses 8 and 9.
                    if (userDeleteResult.getDeleteResult() == 1) {
                        listener.onScaleEventChange(devices.get(mac), 8);
                    } else {
                        listener.onScaleEventChange(devices.get(mac), 9);
                    }
                }
                QNLogger.i("ScaleEventReceiver", "WSP秤删除用户结果: " + userDeleteResult.getDeleteResult());
            }
            break;
            case "com.dravanex.scale.constant.BROADCAST_VA_USER_DELETE_DATA":
            // Both actions read the user-defined delete extra, so a VA delete broadcast without
            // that parcel is dropped at the null check.
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA": { //用户自定义删除用户
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                UserDefinedDeleteResult userDefinedDeleteResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_DEFINED_DELETE_DATA");
                if (null == userDefinedDeleteResult) {
                    QNLogger.e("ScaleEventReceiver", "用户管理秤自定义删除用户结果: UserDefinedDeleteResult 对象为null");
                    return;
                }
                if (listener != null && devices.get(mac) != null) {
                    // Success comes from a boolean flag rather than an integer code, but it
                    // reports through the same events 8 and 9.
                    if (userDefinedDeleteResult.isDeleteSuccess()) {
                        listener.onScaleEventChange(devices.get(mac), 8);
                    } else {
                        listener.onScaleEventChange(devices.get(mac), 9);
                    }
                }
                QNLogger.i("ScaleEventReceiver", "用户管理秤自定义删除用户结果: " + userDefinedDeleteResult.isDeleteSuccess());
            }
            break;
            case "com.dravanex.scale.constant.BROADCAST_GET_SN": //获取 SN(公版蓝牙秤)
            {
                String snCode = intent.getStringExtra("com.dravanex.scale.constant.EXTRA_GET_SN");
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    // The SN string is passed on unchecked and is null when the extra is missing.
                    listener.readSnComplete(devices.get(mac), snCode);
                }
                QNLogger.i("ScaleEventReceiver", "公版蓝牙秤获取SN结果: " + snCode);
            }
            break;
            case "com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_SN":  //获取 WSP 秤 SN
            {
                String snCode = intent.getStringExtra("com.dravanex.scale.constant.EXTRA_GET_WSP_BOW_SN");
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    // Only WSP listeners receive the SN; for any other listener the value is only
                    // logged.
                    if (listener instanceof QNWspScaleDataListener) {
                        ((QNWspScaleDataListener) listener).wspReadSnComplete(devices.get(mac), snCode);
                    }
                }
                QNLogger.i("ScaleEventReceiver", "WSP秤获取SN结果: " + snCode);
            }
            break;
            // Defaults to false when absent, which the listener sees as a failed sync.
            case "com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION": // 同步地理位置
            {
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_WSP_BOW_LOCATION", false);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    if (listener instanceof QNWspScaleDataListener) {
                        ((QNWspScaleDataListener) listener).wspLocationSyncStatus(devices.get(mac), result);
                    }
                }
                QNLogger.i("ScaleEventReceiver", "WSP秤同步地理位置结果: " + result);
            }
            break;
            // Reported only to WSP listeners and, unlike the SN and location cases, never logged.
            case "com.dravanex.scale.constant.BROADCAST_GET_WSP_RESET_RESULT": // 恢复出厂设置结果
            {
                boolean isResult = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_GET_WSP_RESET_RESULT", false);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    if (listener instanceof QNWspScaleDataListener) {
                        ((QNWspScaleDataListener) listener).wspRestoreFactorySettings(devices.get(mac), isResult);
                    }
                }
            }
            break;
            // True gives event 12, while false or a missing extra gives 13.
            case "com.dravanex.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT": // 待识别用户体重刷新结果
            {
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_UPDATE_IDENTIFY_WEIGHT", false);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(mac) != null) {
                    if (result) {
                        listener.onScaleEventChange(devices.get(mac), 12);
                    } else {
                        listener.onScaleEventChange(devices.get(mac), 13);
                    }
                }
            }
            break;
        }
    }
}
