package com.qn.device.out;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;
import com.dravanex.scale.decoder.utils.UnitTransform;
import com.dravanex.scale.measure.broadcast.QNAdvertiseManager;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.WSPWiFIInfo;
import com.dravanex.scale.ota.jieli.JieLiOtaStep;
import com.dravanex.scale.ota.jieli.OtaListener;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNUnit;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNResultCallback;
import com.yl.pack.YLPacker;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import sdk.network.config.ConfigManager;
import sdk.network.receiver.BleDeviceListener;
import sdk.network.receiver.BleStateReceiver;
import sdk.network.receiver.EventReceiver;
import sdk.network.receiver.StatusReceiver;
import sdk.network.nit.ApiClient;
import sdk.network.nit.ConfigSwitch;
import sdk.network.util.FileDataParser;
import sdk.network.util.FileUtils;
import sdk.network.util.PreferenceCache;
import sdk.network.util.QNLogger;
import org.json.JSONObject;

public class QNBleApi implements QNUnit {
    public static final String SCAN_ID = "qn-sdk-scan";

    /**
     * Only the first call builds the instance. Later calls keep it and ignore their context.
     */
    private static class SingletonHolder {
        private static QNBleApi instance;

        private static void createInstance(Context context) {
            if (instance == null) {
                instance = new QNBleApi(context);
            }
        }
    }

    /**
     * These stay false and ERROR_NOT_INIT_SDK until verifyPackageName sees an OK check.
     */
    static boolean sdkInitialized = false;
    static CheckStatus lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;

    private final WeakContextHandler contextHandler;
    private final PreferenceCache cache;
    private QNResultCallback callback;
    private final Context context;
    private BleUser bleUser;
    private String APPID;
    private final List<String> PACKAGE_NAME_ARR = new ArrayList<>();
    private QNUser currentUser;
    private OtaBroadcastReceiver otaReceiver;
    private BleDeviceListener bleDeviceListener;
    private BleStateReceiver bleStateReceiver;
    private BleScale connectedScale;
    private QNBleRulerDevice rulerDevice;
    private QNBleKitchenDevice kitchenDevice;
    private QNBleDevice currentDevice;
    private WeightReceiver weightReceiver;
    private QNBleDeviceDiscoveryListener discoveryListener;
    private StatusReceiver statusReceiver;
    private WSPWiFIInfo wifiInfo;
    private EventReceiver eventReceiver;
    private DataEventReceiver dataEventReceiver;
    private final List<String> macList = new ArrayList<>();

    private static class WeakContextHandler extends Handler {
        private final WeakReference<Context> contextWeakReference;

        public WeakContextHandler(Context context) {
            super();
            contextWeakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = contextWeakReference.get();
        }
    }

    private KitchenDataReceiver kitchenDataReceiver;

    private QNBleApi(Context context) {
        // The application context is kept so the singleton never holds an Activity.
        this.context = context.getApplicationContext();
        this.contextHandler = new WeakContextHandler(context.getApplicationContext());
        this.cache = PreferenceCache.getInstance(context.getApplicationContext());
        ConfigManager.getInstance().setConfig(new QNConfig());
    }

    /**
     * dataEventReceiver must be created before this call, since it is registered as is. The
     * connection state action is also in the other filters, so each receiver gets it.
     */
    private void registerScaleReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // 蓝牙连接状态广播
        intentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        // 实时体重广播
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");

        // 实时测量数据广播
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        // 存储数据广播
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA");
        // 电池数据广播
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA");
        intentFilter.addAction("com.dravanex.heightscale.ACTION_MEASURE_HEIGHT_FAIL");

        // 注册广播接收器
        LocalBroadcastManager.getInstance(context).registerReceiver(dataEventReceiver, intentFilter);
    }

    /**
     * The scan config is set and the SDK is marked initialised only on OK. The callback may be
     * null, as decodeFileData passes.
     */
    private void verifyPackageName(QNResultCallback callback) {
        checkAppId(APPID);
        if (lastStatus.equals(CheckStatus.OK)) {
            // 包名校验成功，设置扫描配置，初始化标记变为true
            ScanConfig scanConfig = ScanConfig.builder().build();
            ScanConfigManager.getInstance().setConfig(scanConfig);
            sdkInitialized = true;
            if (callback != null) {
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            }
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "包名校验成功");
        } else {
            // 包名校验失败，初始化标记变为false
            sdkInitialized = false;
            if (callback != null) {
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            }
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "包名校验失败：" + lastStatus.getMsg());
        }
    }

    /**
     * A missing or empty file is skipped without changing lastStatus.
     */
    private void loadFileData(String firstDataFilePath) {
        if (!FileUtils.isFileExists(context, firstDataFilePath)) return;
        String firstDataFilePathData = FileUtils.readFile(context, firstDataFilePath).replaceAll("\\n", "").trim();
        if (firstDataFilePathData == null) {
            return;
        }

        if (firstDataFilePathData.isEmpty()) {
            return;
        }
        decodeFileData(firstDataFilePathData);
    }

    /**
     * Only non-empty file content returns early. Every other path reports
     * ERROR_FIRST_DATA_FILE_URI through callback, so callback must be non-null here.
     */
    private void initFromFile(String firstDataFilePath, boolean isLocal, QNResultCallback callback) {
        // 先读取文件默认文件内容
        if (!FileUtils.isFileExists(context, firstDataFilePath)) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "initSdk--初始化文件地址错误,firstDataFilePath:" + firstDataFilePath);
        } else {
            String firstDataFilePathData = FileUtils.readFile(context, firstDataFilePath).replaceAll("\\n", "").trim();
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "initSdk--初始化文件读取数据:" + firstDataFilePathData + "；isLocal：" + isLocal);
            if (firstDataFilePathData == null) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "initSdk--初始化文件地址错误");
            } else {
                if (!firstDataFilePathData.isEmpty()) {
                    decodeFileData(firstDataFilePathData, isLocal, callback);
                    return;
                } else {
                    QNLogger.e("QNBleApi-qnsdkX-2.21.1", "initSdk--初始化文件读取数据异常,数据为空");
                }
            }
        }
        lastStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
    }

    /**
     * weightReceiver must be created before this call.
     */
    private void registerWeightReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // 蓝牙连接状态广播
        intentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_SN");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_REGISTER_DATA");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_VA_USER_REGISTER_DATA");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_DELETE_DATA");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_VA_USER_DELETE_DATA");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_USER_VISIT_DATA");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_VA_USER_VISIT_DATA");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_SN");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_WSP_RESET_RESULT");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_DEVICE_SUPPORT_FUNCTION");
        intentFilter.addAction("com.dravanex.scale.constant.BROADCAST_GET_VA_SCALE_INFO");
        // 体脂秤在升级OTA中
        intentFilter.addAction("com.dravanex.scale.constant.EVENT_SCALE_NOW_IN_OTA");
        // 注册广播接收器
        LocalBroadcastManager.getInstance(context).registerReceiver(weightReceiver, intentFilter);
    }

    /**
     * QNBleApi 单例
     */
    public static QNBleApi getInstance(Context context) {
        SingletonHolder.createInstance(context.getApplicationContext());
        return SingletonHolder.instance;
    }

    /**
     * This resets sdkInitialized before checking, so a failed check always leaves the SDK
     * uninitialised. A null appId, or one that differs from ConfigSwitch.appId, gives
     * ERROR_INVALIDATE_APP_ID.
     */
    private void checkAppId(String appId) {
        sdkInitialized = false;
        String configAppId = ConfigSwitch.appId;
        if (appId != null && appId.equals(configAppId)) {
            // With no package names configured, any package passes.
            if (!PACKAGE_NAME_ARR.isEmpty()) {
                String currentApkPackageName = context.getPackageName();
                boolean flag = false;
                for (String validPkgName : PACKAGE_NAME_ARR) {
                    if (validPkgName.equals(currentApkPackageName)) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    lastStatus = CheckStatus.OK;
                } else {
                    lastStatus = CheckStatus.ERROR_PACKAGE_NAME;
                }
            } else {
                lastStatus = CheckStatus.OK;
            }
        } else {
            lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
        }
    }

    /**
     * Start results are ignored here. Only stop() matters.
     */
    private void stopAdvertise() {
        QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
            @Override
            public void onStartSuccess() {

            }

            @Override
            public void onStartFailure() {

            }
        }).stop(context);
    }

    private String fileCache = "";
    private String lastUrl = "";

    /**
     * Requests are throttled per URL through the cache, which keeps the time of the last
     * successful download. Within 30 minutes (1,800,000 ms) the local file is read instead. For
     * example, a call 29 minutes after the last success never reaches the network.
     */
    private void fetchFileData(String url) {
        long lastUsageTime = cache.getLong(url, 0);
        // 距离上次请求不足 30 分钟时直接读取本地文件
        if (System.currentTimeMillis() - lastUsageTime < 30L * 60L * 1000L) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "距离上次更新不足 30min");
            loadFileData(FileUtils.getLocalFilePath(context));
        } else {
            try {
                String data = ApiClient.get(url);
                String jsonString = YLPacker.unpack(data);
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "请求结果:", jsonString);
                JSONObject jsonObject = new JSONObject(jsonString);
                String code = jsonObject.getString("code");

                // Codes 50000 and 20001 leave the timestamp unchanged, so the next call retries
                // the network. 50000 only sets the status and loads no local file.
                if (code.equalsIgnoreCase("50000")) {
                    lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                } else if (code.equalsIgnoreCase("20001")) {
                    QNLogger.e("QNBleApi-qnsdkX-2.21.1", "请求服务器数据时，服务器提示频繁");
                } else {
                    // The timestamp is saved before the file is written. If the write then fails,
                    // the old local file is still read and the network is skipped for the next 30
                    // minutes.
                    cache.putLong(url, System.currentTimeMillis());
                    //最后把内容写入新的文件
                    boolean isSuc = FileUtils.writeFile(context, data);
                    if (!isSuc) {
                        String reason = "写文件到本地时出错";
                        QNLogger.e("QNBleApi-qnsdkX-2.21.1", reason);
                        throw new Exception(reason);
                    }
                    loadFileData(FileUtils.getLocalFilePath(context));
                }
            } catch (Exception t) {
                loadFileData(FileUtils.getLocalFilePath(context));
            }
        }
    }

    /**
     * Each call creates and registers a new BleDeviceListener and BleStateReceiver.
     */
    private void registerBleReceivers() {
        bleDeviceListener = new BleDeviceListener();
        // 设备状态监听器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_ON_START_INTERACTING");
        intentFilter.addAction("com.dravanex.ble.DEVICE_READY");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECT_OUTTIME");
        LocalBroadcastManager.getInstance(context).registerReceiver(bleDeviceListener, intentFilter);

        bleStateReceiver = new BleStateReceiver();
        IntentFilter stateIntentFilter = new IntentFilter();
        // Bluetooth adapter state is a system broadcast, so it is registered on the context rather
        // than LocalBroadcastManager.
        stateIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(bleStateReceiver, stateIntentFilter);
    }

    /**
     * 开启广播
     */
    private void startBroadcastAdvertise(QNConfig config) {
        QNLogger.i("QNBleApi-qnsdkX-2.21.1", "发送增强广播");
        // The unit is converted from the config with UnitTransform.bleToBroadcast. The success and
        // failure callbacks do nothing.
        QNAdvertiseManager.getInstance(new AdvertiseStatusCallback() {
            @Override
            public void onStartSuccess() {

            }

            @Override
            public void onStartFailure() {

            }
        }).advertise(context, "00:00:00:00:00:00", "0000", UnitTransform.bleToBroadcast(config.getUnit()));
    }

    /**
     * 解码文件数据，校验 appId 和包名后更新配置
     */
    private void decodeFileData(String encodeFileData) {
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "decodeFileDataNet");
        String fileData = YLPacker.unpack(encodeFileData);
        FileData fileDataModel = FileDataParser.parse(fileData);
        if (fileDataModel == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "decodeFileData--解析出来的数据异常：" + fileData);
            return;
        } else {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "decodeFileData--fileData：" + fileDataModel);
        }
        if (!APPID.equalsIgnoreCase(fileDataModel.getAppId())) {
            return;
        }
        // This tests the raw comma-separated string with contains(). The stored list below holds
        // the exact names split on commas.
        if (!TextUtils.isEmpty(fileDataModel.getPackageNameArray()) && !fileDataModel.getPackageNameArray().contains(context.getPackageName())) {
            return;
        }
        // ConfigSwitch is updated first, so verifyPackageName checks APPID against the appId from
        // this file.
        ConfigSwitch.update(fileDataModel);
        // 设置包名
        PACKAGE_NAME_ARR.clear();
        if (!TextUtils.isEmpty(fileDataModel.getPackageNameArray())) {
            PACKAGE_NAME_ARR.addAll(Arrays.asList(fileDataModel.getPackageNameArray().split(",")));
        }
        verifyPackageName(null);
    }

    /**
     * Start, progress, end and fail are forwarded only when the reporting scale's MAC equals
     * currentDevice's MAC.
     */
    private final OtaListener otaListener = new OtaListener() {
        @Override
        public void onOtaStart(BleScale bleScale) {
            if (currentDevice == null) return;
            if (bleScale == null) return;
            if (!(currentDevice.getMac()).equals(bleScale.getMac())) {
                return;
            }
            if (otaReceiver != null && otaReceiver.getOtaListener() != null) {
                otaReceiver.getOtaListener().onOTAStart(currentDevice);
            }
        }

        @Override
        public void onOtaUpgrading(BleScale bleScale) {
            // Unlike the other events, this one has no MAC or null check and forwards
            // currentDevice as it is.
            if (otaReceiver != null && otaReceiver.getOtaListener() != null) {
                otaReceiver.getOtaListener().onOTAUpgrading(currentDevice);
            }
        }

        @Override
        public void onOtaProgress(BleScale bleScale, int progress, JieLiOtaStep step) {
            if (currentDevice == null) return;
            if (bleScale == null) return;
            if (!(currentDevice.getMac()).equals(bleScale.getMac())) {
                return;
            }
            if (otaReceiver != null && otaReceiver.getOtaListener() != null) {
                // JieLiOtaStep.FIRST is reported as 1, and any other step as 2.
                otaReceiver.getOtaListener().onOTAProgress(currentDevice, progress, step == JieLiOtaStep.FIRST ? 1 : 2);
            }
        }

        @Override
        public void onOtaEnd(BleScale bleScale) {
            if (currentDevice == null) return;
            if (bleScale == null) return;
            if (!(currentDevice.getMac()).equals(bleScale.getMac())) {
                return;
            }
            if (otaReceiver != null && otaReceiver.getOtaListener() != null) {
                otaReceiver.getOtaListener().onOTACompleted(currentDevice);
            }
        }

        // When bleScale is null, the MAC of connectedScale is used instead. If both are null, an
        // empty MAC is compared with currentDevice.
        @Override
        public void onOtaFail(BleScale bleScale, int errorCode) {
            String mac = "";
            if (bleScale == null) {
                if (connectedScale == null) {
                    mac = "";
                } else {
                    mac = connectedScale.getMac();
                }
            } else {
                mac = bleScale.getMac();
            }
            if (currentDevice == null) return;
            if (!(currentDevice.getMac()).equals(mac)) {
                return;
            }
            if (otaReceiver != null && otaReceiver.getOtaListener() != null) {
                otaReceiver.getOtaListener().onOTAFailed(currentDevice, errorCode);
            }
        }
    };
}
