package com.qn.device.out;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.wsp.ble.ScaleNewWspService;
import com.dravanex.scale.wsp.ble.ScaleWspBleService;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNUnit;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNBleOTAListener;
import com.qn.device.listener.QNResultCallback;
import java.lang.ref.WeakReference;

import sdk.internal.core.config.SdkConfig;
import sdk.internal.core.scan.DeviceDiscoveryReceiver;
import sdk.network.nit.AlgorithmMatcher;
import sdk.network.nit.ConfigSwitch;
import sdk.internal.core.util.Logger;
import sdk.internal.core.util.WeakAsyncTask;

public class QNBleApi implements QNUnit {
    /**
     * SDK是否已初始化
     */
    static boolean sdkInitialized;
    /**
     * 最近一次检查的状态
     */
    static CheckStatus lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
    private DeviceDiscoveryReceiver bleScanner;
    private QNBleDeviceDiscoveryListener discoveryListener;
    private OtaBroadcastReceiver otaReceiver;
    private QNUser user;
    private QNResultCallback callback;
    private QNBleDevice device;
    private String configString;
    private final Context context;

    
    /**
     * 设置BLE的OTA数据监听
     *
     * @param listener 数据监听
     */
    public void setQNBleOTAListener(QNBleOTAListener listener) {
        // Without BLE support nothing is registered or removed, even when listener is null.
        if (!BleUtils.isSupportBLE(context )) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "setQNBleOTAListener--手机设备不支持蓝牙BLE");
            return;
        }
        // A null listener unregisters the current OTA receiver; calling again with null does
        // nothing.
        if (listener == null) {
            Logger.debug("QNBleApi-qnsdkX-2.21.1", "setQNBleOTAListener--listener==null");
            //移除OTA
            if (otaReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(otaReceiver);
                otaReceiver = null;
            }
            return;
        } else {
            Logger.debug("QNBleApi-qnsdkX-2.21.1", "setQNBleOTAListener--设置蓝牙数据监听");
        }

        // The receiver listens to the OTA lifecycle actions plus the generic BLE error broadcast,
        // all through LocalBroadcastManager, so only in-process broadcasts reach it.
        otaReceiver = new OtaBroadcastReceiver(listener);
        IntentFilter intentFilter = new IntentFilter("action_ota_start");
        intentFilter.addAction("action_ota_upgrading");
        intentFilter.addAction("action_ota_completed");
        intentFilter.addAction("action_ota_failed");
        intentFilter.addAction("action_ota_progress");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        //注册广播
        LocalBroadcastManager.getInstance(context).registerReceiver(otaReceiver, intentFilter);
    }

    /**
     * 搜索设备
     *
     * @param callback 错误结果回调
     */
    public void startBleDeviceDiscovery(QNResultCallback callback) {
        // With no callback there is nowhere to report, so lastStatus is left unchanged.
        if (callback == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "startBleDeviceDiscovery" + "--callback为null");
            return;
        }

        // Checks run in order: SDK initialized, then listener and scanner present, then Bluetooth
        // state. Each failure except the last stores its status in lastStatus before reporting it.
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            Logger.error("QNBleApi-qnsdkX-2.21.1", "startBleDeviceDiscovery" + "还未初始化就调用了此方法");
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (discoveryListener == null || bleScanner == null) {
            lastStatus = CheckStatus.ERROR_MISS_DISCOVERY_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            Logger.error("QNBleApi-qnsdkX-2.21.1", "startBleDeviceDiscovery--但是没有设置扫描监听");
            return;
        }

        if (!checkBle(callback)) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "startBleDeviceDiscovery" + "--蓝牙检测未通过，未开启扫描");
            return;
        }

        boolean notCheckGPS = false;
        QNConfig mConfig = SdkConfig.getInstance().getConfig();
        if (mConfig != null) {
            notCheckGPS = mConfig.isNotCheckGPS();
            // Advertising starts before the scan, and only when the config enables enhanced
            // broadcast.
            if (mConfig.isEnhanceBleBroadcast()) {
                startBroadcastAdvertise(mConfig);
            }
        }

        // In Android 12 mode the GPS check is always skipped, overriding the config value.
        if (BleUtils.isRunOnAndroid12Mode(context)) {
            notCheckGPS = true;
        }
        BleScanService.startScan(context, "qn-sdk-scan", notCheckGPS);
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "startBleDeviceDiscovery" + "--开始蓝牙扫描");
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
    }

    /**
     * 停止搜索设备
     *
     * @param callback 错误结果回调
     */
    public void stopBleDeviceDiscovery(QNResultCallback callback) {
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "进入stopBleDeviceDiscovery");
        QNConfig mConfig = SdkConfig.getInstance().getConfig();
        // Advertising stops before the broadcast-scale branch, so it stops even when that branch
        // returns early.
        if (mConfig != null && mConfig.isEnhanceBleBroadcast()) {
            stopAdvertise();
        }
        // For these four device types, scanning is left running. Only the listener's onStopScan is
        // called, and the cached lastStatus is reported.
        if (null != device && null != discoveryListener) {
            // 广播秤不需要停止扫描
            if (device.getDeviceType() == 124
                    || device.getDeviceType() == 121
                    || device.getDeviceType() == 120
                    || device.getDeviceType() == 123) {
                discoveryListener.onStopScan();
                if (null != callback) {
                    callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
                Logger.debug("QNBleApi-qnsdkX-2.21.1", "是广播秤 return");
                return;
            }
        }

        if (bleScanner != null) {
            bleScanner.stopScan();
            Logger.debug("QNBleApi-qnsdkX-2.21.1", "stopBleDeviceDiscovery" + "--停止蓝牙扫描");
        }
        if (null == callback) {
            Logger.debug("QNBleApi-qnsdkX-2.21.1", "stopBleDeviceDiscovery--callback==null");
            return;
        }
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
    }

    /**
     * 切换用户称用户
     *
     * @param user     切换的用户
     * @param callback 错误结果回调
     */
    public void switchUserScaleUser(QNUser user, QNResultCallback callback) {
        // Without a device the result is ERROR_DEVICE_TYPE, and lastStatus is not touched.
        if (null != device) {
            BleUser mBleUser = user.toBleUser(user, device.isUserScale());
            // The overrides apply in this order, and later ones win. Example: the match returns 10
            // and the device default is 3, so the value becomes 3. A valid selfhood replaces it. A
            // device default of 1 forces 1 over both.
            int algorithm = AlgorithmMatcher.findAlgorithm(user.getUserShape(), user.getUserGoal());
            // -1 means no algorithm matches the shape and goal. Only this failure updates
            // lastStatus.
            if (algorithm != -1) {
                if (algorithm == 0 || algorithm == 10) {
                    algorithm = device.getDefaultAlgorithm();
                }
                if (user.isSelfhoodValid()) {
                    algorithm = user.getSelfhood();
                }
                // 默认算法为1时固定使用算法1
                if (device.getDefaultAlgorithm() == 1) {
                    algorithm = 1;
                }
                Logger.info("QNBleApi-qnsdkX-2.21.1", "切换到用户 " + user);
                Logger.info("QNBleApi-qnsdkX-2.21.1", "fmf: " + ConfigSwitch.fmf);
                Logger.info("QNBleApi-qnsdkX-2.21.1", "switchUserScaleUser--秤类型:" + device.getDeviceType());
                Logger.info("QNBleApi-qnsdkX-2.21.1", "switchUserScaleUser--DecoderDeviceType:" + device.getDecoderDeviceType());
                mBleUser.setAlgorithm(AlgorithmMatcher.convertAlgorithm(mBleUser.getAthleteType(), algorithm));
                Logger.info("QNBleApi-qnsdkX-2.21.1", "switchUserScaleUser--使用算法:" + algorithm + ", 转化后的用户管理秤算法：" + mBleUser.getAlgorithm());
                // Eight-electrode devices get 7 after conversion, so the logged converted value is
                // not the one sent.
                if (device.isSupportEightElectrodes()) {
                    mBleUser.setAlgorithm(7);
                }
                boolean result = ScaleVAManagerService.getInstance(context).switchUser(mBleUser);
                // A false switchUser result is reported as ERROR_DEVICE_TYPE.
                CheckStatus checkStatus = result ? CheckStatus.OK : CheckStatus.ERROR_DEVICE_TYPE;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                return;
            } else {
                lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                Logger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--匹配算法失败:" + lastStatus.getMsg());
                return;
            }
        }
        callback.onResult(CheckStatus.ERROR_DEVICE_TYPE.getCode(), CheckStatus.ERROR_DEVICE_TYPE.getMsg());
    }

    /**
     * 更新用户秤的唯一标示重量
     *
     * @param weightKg 重量
     * @param callback 错误结果回调
     */
    public void updateUserScaleIdentifyWeight(double weightKg, QNResultCallback callback) {
        boolean result = false;
        // Both a user and a device are required. The call goes to the service for the scale
        // family, and any other device type is rejected. A false result from the service is also
        // reported as ERROR_DEVICE_TYPE. lastStatus is never changed here.
        if (null != user && null != device) {
            if (device.isVaScale()) {
                result = ScaleVAManagerService.getInstance(context).identifyWeight(weightKg);
            } else if (device.isOldWspScale()) {
                result = ScaleWspBleService.identifyWeight(context, weightKg);
            } else if (device.isNewWspScale()) {
                result = ScaleNewWspService.identifyWeight(context, weightKg);
            } else {
                callback.onResult(CheckStatus.ERROR_DEVICE_TYPE.getCode(), CheckStatus.ERROR_DEVICE_TYPE.getMsg());
                return;
            }
            CheckStatus checkStatus = result ? CheckStatus.OK : CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            return;
        }
        callback.onResult(CheckStatus.ERROR_DEVICE_TYPE.getCode(), CheckStatus.ERROR_DEVICE_TYPE.getMsg());
    }

    private static class InstanceHolder {
        private static QNBleApi instance;

        /**
         * Only the first context is used; later calls keep the existing instance.
         */
        private static void createInstance(Context context) {
            if (null == instance) {
                instance = new QNBleApi(context);
            }
        }
    }

    private static class FileInitTask extends WeakAsyncTask<String, Integer, Void, QNBleApi> {

        public FileInitTask(QNBleApi weakTarget) {
            super(weakTarget);
        }

        @Override
        protected void onPreExecute(QNBleApi qnBleApi) {

        }

        @Override
        protected Void doInBackground(QNBleApi qnBleApi, String... objects) {
            // Needs a non-empty path in the first argument and a callback already set on the
            // instance; otherwise nothing is loaded.
            if (TextUtils.isEmpty(objects[0]) || qnBleApi.callback == null) {
                Logger.error("QNAsyncTask", "doInBackground中数据异常:" + objects[0]);
                return null;
            }
            qnBleApi.initFromFile(objects[0], false, qnBleApi.callback);
            return null;
        }

        @Override
        protected void onPostExecute(QNBleApi qnBleApi, Void aVoid) {
            // Clears the shared callback so it serves one file initialization only.
            qnBleApi.callback = null;
        }
    }

    /**
     * Holds the context weakly so queued messages do not keep it reachable.
     */
    private static class WeakContextHandler extends Handler {
        private final WeakReference<Context> contextRef;

        public WeakContextHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = contextRef.get();
        }
    }
}
