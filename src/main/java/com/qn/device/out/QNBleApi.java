/*
 * Serves as the entry point of a Bluetooth scale SDK. One process-wide instance from getInstance
 * loads a packed configuration file, validates users and scanned devices, starts and stops the
 * connection service that fits each device type, and rebuilds measurement results from packed
 * result strings. initSdk must come first, since most public methods check the static
 * sdkInitialized flag, and only a passed appId and package check sets it. Listeners given to the
 * setXxxListener methods become broadcast receivers, and the connect methods hand them the chosen
 * device and user, so listeners are set before connecting. Results arrive as QNResultCallback
 * codes and are often mirrored in the static lastStatus.
 */
package com.qn.device.out;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dravanex.heightscale.ble.HeightScaleBleService;
import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanConfig;
import com.dravanex.qnble.scanner.ScanConfigManager;
import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.qnble.utils.QNExternalLogManager;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.config.WspUserDeleteConfig;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;
import com.dravanex.scale.decoder.utils.UnitTransform;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.measure.ble.ScaleFoodietManager;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.measure.broadcast.QNAdvertiseManager;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.EightResistanceData;
import com.dravanex.scale.model.VaCustomConfig;
import com.dravanex.scale.model.WSPWiFIInfo;
import com.dravanex.scale.model.WspCustomConfig;
import com.dravanex.scale.model.WspOTAInfo;
import com.dravanex.scale.model.vaconfig.Buzzer;
import com.dravanex.scale.model.vaconfig.VaScaleConfig;
import com.dravanex.scale.ota.jieli.JieLiOtaStep;
import com.dravanex.scale.ota.jieli.OtaEventUtil;
import com.dravanex.scale.ota.jieli.OtaListener;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.dravanex.scale.wsp.ble.ScaleNewWspService;
import com.dravanex.scale.wsp.ble.ScaleWspBleService;
import com.dravanex.scale.wsp.model.send.VisitUser;
import com.dravanex.tape.ble.TapeBleService;
import com.dravanex.tape.model.TapeUser;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNAreaType;
import com.qn.device.constant.QNBLEState;
import com.qn.device.constant.QNBuzzerMode;
import com.qn.device.constant.QNUnit;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNBleKitchenDataListener;
import com.qn.device.listener.QNBleOTAListener;
import com.qn.device.listener.QNBleProtocolDelegate;
import com.qn.device.listener.QNBleRulerListener;
import com.qn.device.listener.QNBleStateListener;
import com.qn.device.listener.QNLogListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;
import com.yl.pack.YLPacker;
import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import qnsdk.internal.core.util.CoordinateUtils;
import qnsdk.internal.core.util.WeightUtils;
import sdk.core.impl.receiver.DeviceDiscoveryReceiver;
import sdk.core.impl.receiver.RulerReceiver;
import sdk.internal.core.config.UnitConverter;
import sdk.internal.core.util.ApiAsyncTask;
import sdk.internal.core.util.DateUtils;
import sdk.network.config.ConfigManager;
import sdk.network.core.util.DeviceFilter;
import sdk.network.nit.AlgorithmMatcher;
import sdk.network.nit.ApiClient;
import sdk.network.nit.ConfigSwitch;
import sdk.network.receiver.BleDeviceListener;
import sdk.network.receiver.BleStateReceiver;
import sdk.network.receiver.StatusReceiver;
import sdk.network.util.FileDataParser;
import sdk.network.util.FileUtils;
import sdk.network.util.PreferenceCache;
import sdk.network.util.QNLogger;
import static com.qn.device.constant.CheckStatus.*;

/**
 * All connection state lives in instance fields of the single instance. Each scale connect method
 * overwrites currentDevice and currentUser, so only one scale at a time is tracked as current.
 * Kitchen scales and rulers are kept in their own fields beside it, which lets doDisconnectDevice
 * tell them apart by mac.
 */
public class QNBleApi implements QNUnit {
    /**
     * Scan identifier for BleScanService. startBleDeviceDiscovery passes the same literal rather
     * than this constant, so a change to the identifier has to be made in both places.
     */
    public static final String SCAN_ID = "qn-sdk-scan";

    /**
     * Holds the lazily created instance. createInstance builds it on the first getInstance call,
     * and later calls reuse it and ignore the context they pass.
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
     * Static, so it is shared by the whole process. Only verifyPackageName sets it to true, after
     * a successful check. checkAppId clears it at the start of every check, so it reads false
     * while a re-check is running and stays false if the check fails.
     */
    static boolean sdkInitialized = false;
    /**
     * Static status shared by all calls. Several public methods report a local status instead and
     * leave this field unchanged, so it does not always describe the latest callback.
     */
    static CheckStatus lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that first calls getInstance. The 200 ms disconnect callbacks run on that thread, and
     * DeviceDiscoveryReceiver gets the same handler.
     */
    private final WeakContextHandler contextHandler;
    /**
     * Preference store whose long values, keyed by the request url (the appId in practice), record
     * when fetchFileData last got fresh data. That timestamp drives its 30-minute throttle.
     */
    private final PreferenceCache cache;
    /**
     * Init callback, kept only while FileInitTask runs. The task reads it in the background, and
     * onPostExecute clears it afterwards.
     */
    private QNResultCallback callback;
    private final Context context;
    private BleUser bleUser;
    /**
     * Set by each initSdk overload before any file is parsed. Both decodeFileData overloads
     * compare it case-insensitively with the appId inside the file, and fetchFileData also sends
     * it as the request url.
     */
    private String APPID;
    /**
     * Package names split on commas from the init file. checkAppId reads an empty list as allowing
     * any package, so a file without names accepts every app that has the right appId.
     */
    private final List<String> PACKAGE_NAME_ARR = new ArrayList<>();
    /**
     * User from the last connect or protocol-handler call. applyOta, the VA switches and the
     * identify-weight update refuse to act while it is null and report ERROR_DEVICE_TYPE.
     */
    private QNUser currentUser;
    /**
     * Receiver created by setQNBleOTAListener. The callbacks in otaListener forward an event only
     * when this receiver and its listener are both set. Connect calls that carry an OTA config
     * fail with ERROR_MISS_DATA_LISTENER without it.
     */
    private OtaBroadcastReceiver otaReceiver;
    /**
     * Connection-state receiver, recreated by each registerBleReceivers call. It also holds the
     * Wi-Fi settings that connectDeviceSetWiFi stores and connectDevice reads back for type-140
     * devices.
     */
    private BleDeviceListener bleDeviceListener;
    /**
     * Adapter on/off receiver, registered on the real context rather than through
     * LocalBroadcastManager. registerBleReceivers and setBleStateListener create it only while it
     * is null.
     */
    private BleStateReceiver bleStateReceiver;
    /**
     * BleScale that the last VA connect handed to ScaleVAManagerService. getOtaBackUpBleScale
     * returns it, and onOtaFail takes its mac when the failing scale is not given. Disconnecting
     * does not clear it.
     */
    private BleScale connectedScale;
    /**
     * Kept apart from currentDevice so that doDisconnectDevice can match a mac against the ruler
     * before it tries the current scale.
     */
    private QNBleRulerDevice rulerDevice;
    /**
     * Set by connectBleKitchenDevice. doDisconnectDevice checks it first and clears it 200 ms
     * after stopping ScaleFoodietManager.
     */
    private QNBleKitchenDevice kitchenDevice;
    private QNBleDevice currentDevice;
    /**
     * Remembered so that startBleDeviceDiscovery can refuse to scan without a listener, and so
     * that stopBleDeviceDiscovery can call onStopScan directly for scale types whose scan is left
     * running.
     */
    private QNBleDeviceDiscoveryListener discoveryListener;
    private StatusReceiver statusReceiver;
    /**
     * Last Wi-Fi settings built by connectUserScaleDevice or connectWspDevice. Each successful
     * Wi-Fi branch replaces the object before handing it to the BleScale.
     */
    private WSPWiFIInfo wifiInfo;
    /**
     * Created together with dataEventReceiver by setDataListener. Every scale connect path and
     * buildProtocolHandler report ERROR_MISS_DATA_LISTENER when either of the two is null.
     */
    private ScaleEventReceiver eventReceiver;
    private DataEventReceiver dataEventReceiver;
    /**
     * Handed to RegisterDeviceTask. registerWiFiBleDevice answers OK at once, without a request,
     * for any mac already in the list.
     */
    private final List<String> macList = new ArrayList<>();

    /**
     * Handler that keeps only a weak reference to its context, so holding the handler does not
     * hold the context. handleMessage reads the reference but acts on no message, so only posted
     * Runnables have any effect.
     */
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

    /**
     * Set by setKitchenDataListener. connectBleKitchenDevice reports ERROR_MISS_DATA_LISTENER
     * while it is null and, on success, passes it the device so incoming data can be attributed.
     */
    private KitchenDataReceiver kitchenDataReceiver;

    /**
     * Keeps the application context rather than the given one, so the long-lived singleton does
     * not keep an Activity alive. It also installs a default QNConfig in ConfigManager when the
     * instance is built; the connect methods still test for a null config.
     */
    private QNBleApi(Context context) {
        this.context = context.getApplicationContext();
        this.contextHandler = new WeakContextHandler(context.getApplicationContext());
        this.cache = PreferenceCache.getInstance(context.getApplicationContext());
        ConfigManager.getInstance().setConfig(new QNConfig());
    }

    /**
     * Registers dataEventReceiver for measurement broadcasts. setDataListener calls it right after
     * creating the receiver. The connection-state action is also in registerWeightReceiver, so
     * both receivers get every connection-state broadcast.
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
     * Runs checkAppId. On OK it installs a default ScanConfig before setting sdkInitialized, so
     * scans started afterwards find a scan configuration. Any other status clears the flag. The
     * callback may be null, as in the background re-verify from decodeFileData(String); then only
     * the flag and lastStatus change.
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
     * Reads the locally stored packed file, drops newlines and surrounding whitespace, and feeds
     * the result to the one-argument decodeFileData. A missing or empty file is ignored without
     * any report, and the current configuration stays as it was.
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
     * Runs on FileInitTask's background thread. Readable, non-empty content goes to the
     * three-argument decodeFileData with the caller's callback, and the method returns. A missing
     * file, null content and empty content all fall through to the shared
     * ERROR_FIRST_DATA_FILE_URI report. isLocal becomes fromCache; FileInitTask passes false.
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
        // Shared exit for the three failure branches above; only the success branch returns before
        // it. The callback is used without a null check, so callers must supply one.
        lastStatus = CheckStatus.ERROR_FIRST_DATA_FILE_URI;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
    }

    /**
     * Registers eventReceiver for device-side events: serial numbers, user register, delete and
     * visit results, sync completion, location and reset results, configuration results, supported
     * functions, VA scale info and the in-OTA notice. setDataListener calls it right after
     * creating the receiver.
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
        LocalBroadcastManager.getInstance(context).registerReceiver(eventReceiver, intentFilter);
    }

    /**
     * QNBleApi 单例
     */
    public static QNBleApi getInstance(Context context) {
        // Passes the application context, so the stored context cannot be an Activity. After the
        // first call the context argument has no effect on the instance that is returned.
        SingletonHolder.createInstance(context.getApplicationContext());
        return SingletonHolder.instance;
    }

    /**
     * Compares the requested appId with the one ConfigSwitch took from the decoded file. If the
     * file listed package names, it then requires an exact match with the running package.
     * Example: list [a.b, c.d] with package c.d gives OK; an empty list gives OK for any package;
     * a null or different appId gives ERROR_INVALIDATE_APP_ID.
     */
    private void checkAppId(String appId) {
        sdkInitialized = false;
        String configAppId = ConfigSwitch.appId;
        if (appId != null && appId.equals(configAppId)) {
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
     * Stops the advertising that startBroadcastAdvertise started. The status callback it passes
     * ignores both outcomes, and stopBleDeviceDiscovery calls this only when enhanced advertising
     * is configured.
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

    /**
     * Holds the icon file name most recently given to setNotificationInfo.
     */
    private String fileCache = "";
    private String lastUrl = "";

    /**
     * Refreshes the configuration from the network at most once per 30 minutes per url. Example: a
     * success 20 minutes ago means only the stored file is reloaded; after 31 minutes the server
     * is asked again. Only a code other than 50000 or 20001 records the time and overwrites the
     * local file. Any exception, including a failed write, falls back to the stored file.
     */
    private void fetchFileData(String url) {
        long lastUsageTime = cache.getLong(url, 0);
        // 距离上次请求不足 30 分钟时直接读取本地文件
        if (System.currentTimeMillis() - lastUsageTime < 30L * 60L * 1000L) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "距离上次更新不足 30min");
            loadFileData(FileUtils.getLocalFilePath(context));
        } else {
            try {
                // The packed response, not the unpacked JSON, is what gets written to disk.
                // loadFileData unpacks it again when reading it back, so the stored file keeps the
                // same packed form as an init file.
                String data = ApiClient.initSdk(url);
                String jsonString = YLPacker.unpack(data);
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "请求结果:", jsonString);
                JSONObject jsonObject = new JSONObject(jsonString);
                String code = jsonObject.getString("code");

                // Code 50000 only sets lastStatus; it neither clears sdkInitialized nor notifies
                // anyone. Code 20001 just logs and stores no time, so the next call asks the
                // server again.
                if (code.equalsIgnoreCase("50000")) {
                    lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
                } else if (code.equalsIgnoreCase("20001")) {
                    QNLogger.e("QNBleApi-qnsdkX-2.21.1", "请求服务器数据时，服务器提示频繁");
                } else {
                    // The timestamp is stored before writing, so the 30-minute window starts even
                    // if the write then fails and the catch block reloads the older local file.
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
     * Each call creates and registers a new BleDeviceListener. The BleStateReceiver is created and
     * registered only when none exists, so one set by setBleStateListener keeps its listener.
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

        // Adapter state changes are system broadcasts, so this receiver goes through
        // context.registerReceiver and not LocalBroadcastManager. setBleStateListener later
        // unregisters it through the same context.
        if (bleStateReceiver == null) {
            bleStateReceiver = new BleStateReceiver();
            IntentFilter stateIntentFilter = new IntentFilter();
            stateIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            context.registerReceiver(bleStateReceiver, stateIntentFilter);
        }
    }

    /**
     * 开启广播
     */
    private void startBroadcastAdvertise(QNConfig config) {
        QNLogger.i("QNBleApi-qnsdkX-2.21.1", "发送增强广播");
        // Only the unit part varies: it is the QNConfig unit converted by
        // UnitTransform.bleToBroadcast. The callback ignores both start outcomes. connectDevice
        // and startBleDeviceDiscovery call this only when isEnhanceBleBroadcast is set, and
        // stopBleDeviceDiscovery stops it under the same setting.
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
        // Background refresh path used by loadFileData. Unlike the three-argument overload, it
        // reports nothing for a bad file, a different appId or a package mismatch; it returns and
        // keeps the previous configuration. Only a matching file updates ConfigSwitch and the
        // package list, then re-runs verifyPackageName with no callback, which can still change
        // sdkInitialized.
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
        // contains is a substring test on the raw comma-separated text, so a listed name that
        // merely contains the running package name also passes here. checkAppId, reached through
        // verifyPackageName, then does the exact per-entry match.
        if (!TextUtils.isEmpty(fileDataModel.getPackageNameArray()) && !fileDataModel.getPackageNameArray().contains(context.getPackageName())) {
            return;
        }
        ConfigSwitch.update(fileDataModel);
        // 设置包名
        PACKAGE_NAME_ARR.clear();
        // The list is cleared before refilling, so names from an older file do not linger. An
        // empty field leaves the list empty, which checkAppId reads as any package allowed.
        if (!TextUtils.isEmpty(fileDataModel.getPackageNameArray())) {
            PACKAGE_NAME_ARR.addAll(Arrays.asList(fileDataModel.getPackageNameArray().split(",")));
        }
        verifyPackageName(null);
    }

    /**
     * Bridges OTA events from the VA service to the app's QNBleOTAListener, reporting them against
     * currentDevice rather than the scale in the event. Start, progress, end and fail are dropped
     * unless the event's mac equals currentDevice's mac. Upgrading is forwarded without that mac
     * check.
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
                // The step is reduced to a plain number: 1 for JieLiOtaStep.FIRST and 2 for any
                // other step.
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

        @Override
        public void onOtaFail(BleScale bleScale, int errorCode) {
            // When bleScale is null, the mac comes from connectedScale, or stays empty when no VA
            // connect has happened. An empty mac can only match a current device whose mac is
            // itself empty.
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

    /**
     * Matches mac against the kitchen scale first, then the ruler, then currentDevice, and stops
     * only the services for the matched kind. Each matched branch clears that field and reports OK
     * 200 ms later on contextHandler's thread. With no current device it reports OK at once; a
     * different mac gets ERROR_ILLEGAL_ARGUMENT.
     */
    private void doDisconnectDevice(String mac, QNResultCallback callback) {
        // 停止当前设备的连接
        if (kitchenDevice != null && mac.equals(kitchenDevice.getMac())) {
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--断开蓝牙厨房秤的连接");
            ScaleFoodietManager.getInstance(context).stopConnect();
            contextHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    kitchenDevice = null;
                    lastStatus = CheckStatus.OK;
                    callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
            }, 200L);
        } else if (rulerDevice != null && mac.equals(rulerDevice.getMac())) {
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--断开围度尺的连接");
            // 断开围度尺的连接
            TapeBleService.stop(context);
            contextHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rulerDevice = null;
                    lastStatus = CheckStatus.OK;
                    callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
            }, 200L);
        } else if (currentDevice == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--还没有设置连接设备就调用断开连接");
            lastStatus = CheckStatus.OK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        } else if (mac.equals(currentDevice.getMac())) {
            // 按设备类型停止对应的服务
            if (currentDevice.getDeviceType() == 120 && !currentDevice.getOneToOne()) {
                // Routing mirrors connectDevice. Type 120 without one-to-one stops the broadcast
                // service. Type 140 stops the VA, old or new protocol service. Type 160 stops the
                // height service. Any other type stops the BLE, broadcast and kitchen services
                // together, which also covers one-to-one devices.
                ScaleBroadcastService.stop(context);
            } else if (currentDevice.getDeviceType() == 140) {
                if (currentDevice.isVaScale()) {
                    // An OTA still running on a VA scale is marked failed through OtaEventUtil
                    // before the VA connection is stopped. That call passes no scale, which is the
                    // case onOtaFail handles by falling back to connectedScale.
                    if (OtaEventUtil.isInOta) {
                        OtaEventUtil.onOtaFail(null);
                    }
                    ScaleVAManagerService.getInstance(context).stopConnect();
                } else if (currentDevice.isOldWspScale()) {
                    ScaleWspBleService.stop(context);
                } else if (currentDevice.isNewWspScale()) {
                    ScaleNewWspService.stop(context);
                }
            } else if (currentDevice.getDeviceType() == 160) {
                HeightScaleBleService.stop(context);
            } else {
                // 断开普通秤的连接
                ScaleBleService.stop(context);
                ScaleBroadcastService.stop(context);
                ScaleFoodietManager.getInstance(context).stopConnect();
            }

            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "disconnectDevice方法调用");
            contextHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentDevice = null;
                    lastStatus = CheckStatus.OK;
                    callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
            }, 200L);
        } else {
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--设置断开的设备不是当前连接的设备");
        }

    }

    /**
     * Validates a packed init file and reports through callback. A cached file whose timestamp is
     * older than the stored config, or whose appId differs from it, skips every check and just
     * re-verifies. Otherwise the file must match APPID and, when it lists packages, contain the
     * running package before ConfigSwitch adopts it.
     */
    private void decodeFileData(String jsonString, boolean fromCache, QNResultCallback callback) {
        // 解密
        String data = YLPacker.unpack(jsonString);
        FileData fileData = FileDataParser.parse(data);
        if (fileData == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "decodeFileData--解析出来的数据异常：" + data);
            QNBleApi.lastStatus = CheckStatus.ERROR_INIT_FILE;
            callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
            return;
        }
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "decodeFileData--fileData：" + fileData);

        // 已保存的配置比该文件新或AppId不同时，直接校验
        if (fromCache && (ConfigSwitch.updateTimeStamp > fileData.getUpdateTimeStamp() || !ConfigSwitch.appId.equals(fileData.getAppId()))) {
            // This shortcut applies only when fromCache is true; a file passed with fromCache
            // false always goes through the appId and package checks below.
            verifyPackageName(callback);
            return;
        }
        // AppId是否一致
        if (!APPID.equalsIgnoreCase(fileData.getAppId())) {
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
        // ConfigSwitch adopts the file before the package list is rebuilt, because
        // verifyPackageName reads the appId back from ConfigSwitch.appId.
        ConfigSwitch.update(fileData);
        // 服务器类型为0且不是缓存数据时联网检查
        boolean checkOnline = fileData.getServerType() == 0 && !fromCache;

        // The list is rebuilt from the comma-separated field. An empty field leaves it empty, and
        // checkAppId then accepts any package.
        PACKAGE_NAME_ARR.clear();
        if (!TextUtils.isEmpty(fileData.getPackageNameArray())) {
            PACKAGE_NAME_ARR.addAll(Arrays.asList(fileData.getPackageNameArray().split(",")));
        }

        // Example: serverType 0 read with fromCache false verifies first and then calls
        // fetchFileData for a network refresh; any other serverType verifies offline only. The
        // callback thus answers from the file on hand, and the refresh, running later on the same
        // background thread, can only update the configuration afterwards.
        if (checkOnline) {
            QNLogger.i("decodeFileData--联网检查配置文件合法性");
            verifyPackageName(callback);
            fetchFileData(APPID);
        } else {
            verifyPackageName(callback);
            QNLogger.i("decodeFileData--离线检查配置文件合法性");
        }
    }

    /**
     * Gate before scanning or connecting. It reports and returns false for missing BLE support or
     * a disabled adapter. Location permission is required only when neither Android 12 mode nor
     * the config's notCheckGPS applies. A switched-off location service only logs a warning and
     * still returns true.
     */
    private boolean checkBle(QNResultCallback callback) {
        // 判断手机是否支持蓝牙
        if (!BleUtils.isSupportBLE(context)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "checkBle--不支持蓝牙BLE");
            return false;
        }
        // 判断蓝牙是否打开
        if (!BleUtils.isEnable(context)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_CLOSED;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "checkBle--没有开启蓝牙");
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
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "checkBle--没有定位权限");
            return false;
        }
        if (!BleUtils.isLocationOpen(context)) {
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "checkBle--没有开启定位功能，可能导致扫描不到设备");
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
        // Hands the OTA file to the VA service with otaListener as its event sink. A missing user
        // or device, a non-VA device, or a refusal by the service all come back as
        // ERROR_DEVICE_TYPE. The status is local, so lastStatus is left unchanged.
        CheckStatus checkStatus;
        // 先确定状态
        if (currentUser == null || currentDevice == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "调用applyData 分支2");
            checkStatus = CheckStatus.ERROR_DEVICE_TYPE;
        } else {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "调用applyData 分支1");
            if (currentDevice.isVaScale() && ScaleVAManagerService.getInstance(context).applyOta(configFile, otaListener)) {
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
        // Wraps the raw scan bytes in a ScanResult. The device is accepted only if ScaleBleUtils
        // recognises it, DeviceFilter allows it, and its type is 120 or 121. Example: a recognised
        // type-100 device gives ERROR_DEVICE_TYPE and null; an unrecognised one gives
        // ERROR_ILLEGAL_ARGUMENT whatever its type.
        CheckStatus checkStatus;
        // 还没有初始化直接返回空
        if (!sdkInitialized) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildDevice--还未初始化就调用了此方法");
            checkStatus = CheckStatus.ERROR_NOT_INIT_SDK;
        } else {
            // The scan record is parsed without a prior null check, so callers must pass a
            // non-null device and scan record, unlike in buildDevice, which tests both first.
            ScanResult result = new ScanResult(bluetoothDevice, ScanRecord.parseFromBytes(scanRecord), rssi, null);
            // 类型判断
            int type = ScaleBleUtils.checkScaleType(result);
            if (!ScaleBleUtils.isQNScale(result) || !DeviceFilter.isAllowed(result)) {
                checkStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildBroadcastDevice--参数异常");
            } else if (type != 121 && type != 120) {
                checkStatus = CheckStatus.ERROR_DEVICE_TYPE;
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildBroadcastDevice--不是广播秤");
            } else {
                QNBleBroadcastDevice scaleDevice = new QNBleBroadcastDevice();
                scaleDevice.buildData(context, result);
                lastStatus = CheckStatus.OK;
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                return scaleDevice;
            }
        }
        // Both failure branches share this report; the success branch has already returned with
        // its own OK.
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
        // Checks the callback, initialisation and non-null arguments, then lets
        // QNBleDevice.buildFromScanRecord parse the advertisement. A null result becomes
        // ERROR_ILLEGAL_ARGUMENT.
        if (callback == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildDevice--callback==null");
            return null;
        }
        // 还没有初始化直接返回空
        if (!sdkInitialized) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildDevice--还未初始化就调用了此方法");
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        // 参数检测
        if (bluetoothDevice == null || scanRecord == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildDevice--参数为null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        QNBleDevice scaleDevice = new QNBleDevice().buildFromScanRecord(bluetoothDevice, rssi, scanRecord);
        if (scaleDevice == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildDevice--广播数据异常");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        // Success returns the device without calling the callback or touching lastStatus, so
        // callers learn of success only from the non-null return.
        return scaleDevice;
    }

    /**
     * 为flutter插件提供的替代方法
     */
    @Deprecated
    public QNBleDevice buildFlutterDevice(String mac, String deviceName) {
        // Skips the initialisation and argument checks and builds from a mac and a name alone,
        // with no advertisement data behind it.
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
        // Uses the same recognition and filter steps as buildBroadcastDevice, but only types 123
        // and 101 pass.
        if (!sdkInitialized) {
            QNBleApi.lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildKitchenDevice--还未初始化就调用了此方法");
            return null;
        }
        ScanResult result = new ScanResult(bluetoothDevice, ScanRecord.parseFromBytes(scanRecord), rssi, null);
        // 类型判断
        int type = ScaleBleUtils.checkScaleType(result);
        if (!ScaleBleUtils.isQNScale(result) || !DeviceFilter.isAllowed(result)) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildKitchenDevice--参数异常");
            QNBleApi.lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
            return null;
        }
        if (type != 123 && type != 101) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildKitchenDevice--不是厨房秤");
            QNBleApi.lastStatus = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(QNBleApi.lastStatus.getCode(), QNBleApi.lastStatus.getMsg());
            return null;
        }
        QNBleKitchenDevice scaleDevice;
        // The two branches differ only in the flag passed to buildData: false for type 123 and
        // true for type 101.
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



    /**
     * 创建蓝牙协议处理器
     */
    public QNBleProtocolHandler buildProtocolHandler(QNBleDevice qnBleDevice, QNUser qnUser, QNBleProtocolDelegate qnBleProtocolDelegate, QNResultCallback buildProtocolHandlerResultCallback) {
        // Runs the same validation, unit setup and algorithm choice as connectDevice, but returns
        // a QNBleProtocolHandler built from the BleScale, BleUser, device and delegate instead of
        // starting a service. Every failed check sets lastStatus and reports before returning
        // null.
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler---------------");
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler------还未初始化就调用了此方法");
            return null;
        }

        if (qnBleDevice == null || TextUtils.isEmpty(qnBleDevice.getMac())) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (qnUser == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--user==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (qnBleProtocolDelegate == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--delegate==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (dataEventReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--mDataEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (eventReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--mScaleEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // A null from toBleUser is reported as ERROR_USER_GENDER.
        BleUser bleUser = qnUser.toBleUser(qnUser, qnBleDevice.isUserScale());
        if (bleUser == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--qnUser中的性别设置异常");
            lastStatus = CheckStatus.ERROR_USER_GENDER;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // The device and user are stored, and handed to both receivers, before the algorithm check
        // below, so a later ERROR_USER_SHAPE_GOAL_TYPE still leaves them set as current.
        currentDevice = qnBleDevice;
        currentUser = qnUser;
        if (dataEventReceiver != null) {
            dataEventReceiver.setDevice(qnBleDevice);
            dataEventReceiver.setUser(qnUser);
        }
        if (eventReceiver != null) {
            eventReceiver.addDevice(qnBleDevice);
            eventReceiver.setUser(qnUser);
        }

        //更新单位
        QNConfig qnConfig = ConfigManager.getInstance().getConfig();
        int unit;
        // Without a QNConfig the unit code 0 is converted. Height unit 0 maps to scale height unit
        // 1 and 1 maps to 2, while any other value leaves the scale config's height unit as it
        // was. The changed object is then written back to ScaleConfigManager.
        if (qnConfig == null) {
            unit = UnitConverter.toScaleUnit(0);
        } else {
            unit = UnitConverter.toScaleUnit(qnConfig.getUnit());
        }
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(unit);
        if (qnConfig != null) {
            if (qnConfig.getHeightUnit() == 0) {
                scaleConfig.setHeightUnit(1);
            } else if (1 == qnConfig.getHeightUnit()) {
                scaleConfig.setHeightUnit(2);
            }
        }
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);

        BleScale bleScale = new BleScale();
        // AlgorithmMatcher returns -1 for an unsupported shape and goal pair; 0 and 10 defer to
        // the device default, and a valid selfhood wins over both. Example: a match of 10 on a
        // device whose default is 3 gives 3, or the selfhood value if the user has one. Unlike
        // connectDevice, a device default of 1 does not force algorithm 1 here.
        int algorithmId = AlgorithmMatcher.match(qnUser.getUserShape(), qnUser.getUserGoal());
        if (algorithmId == -1) {
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--匹配算法失败:" + lastStatus.getMsg());
            return null;
        }
        // 0 和 10 时使用设备自身的算法
        if (algorithmId == 0 || algorithmId == 10) {
            algorithmId = qnBleDevice.getDefaultAlgorithm();
        }
        bleScale.setAlgorithm(qnUser.isSelfhoodValid() ? qnUser.getSelfhood() : algorithmId);
        bleScale.setMac(qnBleDevice.getMac());

        bleScale.setScaleCategory(qnBleDevice.getDecoderDeviceType());
        bleScale.setModelId(qnBleDevice.getModeId());

        lastStatus = CheckStatus.OK;
        buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        return new QNBleProtocolHandler(bleScale, bleUser, qnBleDevice, qnBleProtocolDelegate, context);
    }

    /**
     * 创建用户
     */
    public QNUser buildUser(String account, int height, String sex, Date birthDay, int athleteType, UserShape userShape, UserGoal userGoal, double clothesWeight, QNResultCallback buildUserResultCallback) {
        // The shorter overloads fill the missing values with defaults (athlete type 0, no shape or
        // goal, clothes weight 0.0, selfhood 0, algorithm function type 0) and all end in the full
        // overload below, so every check there applies to them too.
        return buildUser(account, height, sex, birthDay, athleteType, userShape, userGoal, clothesWeight, 0, 0, buildUserResultCallback);
    }

    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athleteType, UserShape userShape, UserGoal userGoal, QNResultCallback buildUserResultCallback) {
        return buildUser(userId, height, gender, birthDay, athleteType, userShape, userGoal, 0.0, 0, 0, buildUserResultCallback);
    }

    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athleteType, QNResultCallback buildUserResultCallback) {
        return buildUser(userId, height, gender, birthDay, athleteType, UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.0, 0, 0, buildUserResultCallback);
    }

    public QNUser buildUser(String userId, int height, String gender, Date birthDay, UserShape userShape, UserGoal userGoal, QNResultCallback buildUserResultCallback) {
        return buildUser(userId, height, gender, birthDay, 0, userShape, userGoal, 0.0, 0, 0, buildUserResultCallback);
    }

    public QNUser buildUser(String userId, int height, String gender, Date birthDay, QNResultCallback buildUserResultCallback) {
        return buildUser(userId, height, gender, birthDay, 0, UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.0, 0, 0, buildUserResultCallback);
    }

    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athleteType, UserShape userShape, UserGoal userGoal, double clothesWeight, int selfhood, int algorithmFuncType, QNResultCallback buildUserResultCallback) {
        return buildUser(userId, height, gender, birthDay, athleteType, userShape, userGoal, clothesWeight, selfhood, algorithmFuncType, null, buildUserResultCallback);
    }

    /**
     * Checks in a fixed order and reports the first failure: callback, initialisation, shape,
     * goal, gender, userId, birthday, athlete type, the AlgorithmMatcher pair, then non-negative
     * clothes weight, selfhood and algorithm function type. Height is not checked. On success only
     * the callback hears OK; lastStatus keeps whatever value it had before.
     */
    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athleteType, UserShape userShape, UserGoal userGoal, double clothesWeight, int selfhood, int algorithmFuncType, QNIndicateConfig qnIndicateConfig, QNResultCallback buildUserResultCallback) {
        if (buildUserResultCallback == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--callback==null");
            return null;
        }

        if (!sdkInitialized) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--还未初始化SDK就调用了此方法");
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (userShape == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--userShape==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (userGoal == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--userGoal==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // The gender comparison is case-sensitive, so "Male" or "MALE" gets ERROR_USER_GENDER just
        // like null.
        if (gender == null || (!gender.equals("male") && !gender.equals("female"))) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--设置gender异常;gender:" + gender);
            lastStatus = CheckStatus.ERROR_USER_GENDER;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (userId == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--userId==null");
            lastStatus = CheckStatus.ERROR_USER_ID_EMPTY;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (birthDay == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--birthDay==null");
            lastStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // A birthday for which DateUtils.compare returns a negative value is rejected with the
        // same status as a missing one.
        if (DateUtils.compare(birthDay) < 0) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--设置birthDay异常;birthDay:" + DateUtils.format(birthDay));
            lastStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (athleteType != 0 && athleteType != 1) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--模式设置参数异常");
            lastStatus = CheckStatus.ERROR_USER_ATHLETE_TYPE;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        int algorithmId = AlgorithmMatcher.match(userShape, userGoal);
        if (algorithmId == -1) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--算法匹配失败:"
                    + "userShape:" + userShape.getCode() + ";userGoal:" + userGoal.getCode());
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (clothesWeight < 0) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--clothesWeight小于0:" + clothesWeight);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (selfhood < 0) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--index:" + selfhood);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (algorithmFuncType < 0) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "buildUser--secret:" + algorithmFuncType);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        QNUser qnUser = new QNUser().init(userId, height, gender, birthDay, athleteType, userShape, userGoal, clothesWeight, selfhood, algorithmFuncType, qnIndicateConfig);
        CheckStatus status = CheckStatus.OK;
        buildUserResultCallback.onResult(status.getCode(), status.getMsg());
        return qnUser;
    }

    /**
     * 通过Hmac 计算出  QNScaleData
     *
     * @param qnUser        用户
     * @param hmac          本次测量的hmac
     * @param lastEightHmac 上一次八电极测量的hmac，四电极数据时必须为null
     * @return 计算结果，出错时为null
     */
    public QNScaleData calculateScaleDataByHmac(QNUser qnUser, String hmac, String lastEightHmac) {
        // Rebuilds a QNScaleData from a packed measurement string. The device comes from
        // ScaleHelper.parseDevice, the user is converted for that device, and weight, resistances,
        // heart rate, height and time come from the unpacked JSON. Any exception, including a
        // missing required key, ends in null.
        try {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac   传入user " + qnUser);
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac   传入hmac " + hmac);
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac   传入lastHmac " + lastEightHmac);

            QNBleDevice qnBleDevice = ScaleHelper.parseDevice(hmac);
            BleUser bleUser = ScaleHelper.toBleUser(qnUser, qnBleDevice.isUserScale());
            int lastDataMethod = ScaleHelper.calcMethod(qnUser, qnBleDevice);
            JSONObject jsonObject = new JSONObject(YLPacker.unpack(hmac));
            boolean isHmsLastData = jsonObject.getInt("eight_flag") == 1;
            Double weight = jsonObject.getDouble("weight");
            // measure_time may be text in yyyy-MM-dd HH:mm:ss or a count of seconds. Seconds are
            // multiplied by 1000 for Date, so 1700000000 becomes 1700000000000 ms.
            Object measure_time_ob = jsonObject.get("measure_time");
            Date measureTime;
            if (measure_time_ob instanceof String) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                measureTime = sdf.parse((String) measure_time_ob);
            } else {
                measureTime = new Date(Long.valueOf(measure_time_ob.toString()) * 1000);
            }
            int r50 = jsonObject.getInt("resistance_50");         //50kHz阻抗
            int r500 = jsonObject.getInt("resistance_500");        //500kHz阻抗
            int heartRate = jsonObject.optInt("heart_rate");       //心率
            double scaleHeight = jsonObject.optDouble("stature");  //身高
            //模拟数据进行计算
            BleScaleData bleScaleData = new BleScaleData();
            // The public and the true resistance fields receive the same raw values read from the
            // string.
            bleScaleData.setWeight(weight);
            bleScaleData.setResistance50(r50);
            bleScaleData.setResistance500(r500);
            bleScaleData.setTrueResistance50(r50);
            bleScaleData.setTrueResistance500(r500);
            bleScaleData.setHeartRate(heartRate);
            bleScaleData.setMethod(lastDataMethod);
            bleScaleData.setHeight(scaleHeight);
            bleScaleData.setMac(qnBleDevice.getMac());
            bleScaleData.setMeasureTime(measureTime);

            // eight_flag 1 selects the eight-electrode path. lastEightHmac is optional there, but
            // when given it must itself carry eight_flag 1 and a method key, or null is returned
            // before any calculation.
            if (isHmsLastData) {
                if (!TextUtils.isEmpty(lastEightHmac)) {
                    JSONObject tryData = new JSONObject(YLPacker.unpack(lastEightHmac));
                    if (tryData.optInt("eight_flag") != 1) {
                        QNLogger.e("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac 八电极数据计算 lastEightHmac必须也是八电极的!");
                        return null;
                    }
                    if (!tryData.has("method")) {
                        QNLogger.e("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac 八电极数据计算 lastEightHmac必须是测量数据!");
                        return null;
                    }
                }
                bleScaleData.setMethod(7);
                // adc is 0 for Wi-Fi capable devices and 1 otherwise. It becomes the first
                // argument of calcSpecialtyBodyDataFit, followed by the current and the previous
                // resistance sets from buildResistancePair.
                int adc = qnBleDevice.isSupportWifi() ? 0 : 1;
                Pair<EightResistanceData, EightResistanceData> resistancePair = ScaleHelper.buildResistancePair(hmac, lastEightHmac);
                EightResistanceData resistanceData = resistancePair.first;
                EightResistanceData lastResistanceData = resistancePair.second;
                bleScaleData.calcSpecialtyBodyDataFit(adc, bleUser.getHeight(), bleUser.getGender(), bleUser.calcAge(),
                        resistanceData.getWeight(), resistanceData.getResistanceRH20(
                        ), resistanceData.getResistanceLH20(), resistanceData.getResistanceT20(),
                        resistanceData.getResistanceRF20(), resistanceData.getResistanceLF20(), resistanceData.getResistanceRH100(
                        ), resistanceData.getResistanceLH100(), resistanceData.getResistanceT100(),
                        resistanceData.getResistanceRF100(), resistanceData.getResistanceLF100(), lastResistanceData.getWeight(
                        ), lastResistanceData.getResistanceRH20(), lastResistanceData.getResistanceLH20(),
                        lastResistanceData.getResistanceT20(), lastResistanceData.getResistanceRF20(), lastResistanceData.getResistanceLF20(),
                        lastResistanceData.getResistanceRH100(), lastResistanceData.getResistanceLH100(), lastResistanceData.getResistanceT100(),
                        lastResistanceData.getResistanceRF100(), lastResistanceData.getResistanceLF100(), 0,
                        resistanceData.getTimestamp(), lastResistanceData.getTimestamp()
                );
                QNScaleData qnScaleData = new QNScaleData();
                // Keeps the string's own origin_resistances when present. Otherwise it builds an
                // 11-value list: LH, RH, LF, RF, T at 20, then the same five at 100, then weight.
                // That is 5 + 5 + 1 = 11 values.
                qnScaleData.setCur_origin_resistances(jsonObject.has("origin_resistances") ? jsonObject.getString("origin_resistances") : (
                        resistanceData.getResistanceLH20() + "," + resistanceData.getResistanceRH20() + ","
                                + resistanceData.getResistanceLF20() + "," + resistanceData.getResistanceRF20() + ","
                                + resistanceData.getResistanceT20() + "," + resistanceData.getResistanceLH100() + ","
                                + resistanceData.getResistanceRH100() + "," + resistanceData.getResistanceLF100() + ","
                                + resistanceData.getResistanceRF100() + "," + resistanceData.getResistanceT100() + "," + resistanceData.getWeight()
                ));
                qnScaleData.convertData(qnBleDevice,bleScaleData,qnUser);
                return qnScaleData;
            }
            // The four-electrode path refuses any non-null lastEightHmac, even an empty one,
            // whereas the eight-electrode path above treats an empty one as absent.
            if (lastEightHmac != null) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac 四电极数据计算 不允许传入lastEightHmac !");
                return null;
            }
            // A height from the scale replaces the user's height only for init, and the old value
            // is put back on bleUser afterwards. The cast truncates, so 172.8 becomes 172. A
            // stored bmi then overrides the computed one; without a scale height the user's own
            // height is used.
            if (scaleHeight > 0) {
                // 临时使用秤上的身高计算，算完后恢复
                int lastHeight = bleUser.getHeight();
                bleUser.setHeight((int) scaleHeight);
                bleScaleData.init(lastDataMethod,bleUser , 0);
                bleUser.setHeight(lastHeight);
                if (jsonObject.has("bmi")){
                    bleScaleData.setBmi(jsonObject.optDouble("bmi"));
                }
            }else {
                bleScaleData.init(lastDataMethod,bleUser , 0);
            }
            QNScaleData qnScaleData = new QNScaleData();
            qnScaleData.convertData(qnBleDevice,bleScaleData,qnUser);
            return qnScaleData;
        } catch (Exception e) {
            e.printStackTrace();
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac出错" + e);
        }
        return null;
    }



    /**
     * 连接厨房秤，开始搜索
     *
     * @param device   厨房秤device
     * @param callback 回调（可以返回初始化的结果状态）
     */
    public void connectBleKitchenDevice(QNBleKitchenDevice device, QNResultCallback callback) {
        // Requires initialisation, a device with a mac and a kitchen data listener, then checkBle,
        // before handing a BleScale of category 101 to ScaleFoodietManager. The device is stored
        // as kitchenDevice, so that doDisconnectDevice can recognise its mac later. OK means the
        // connection was started, not that the scale is already connected.
        if (callback == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice--callback==null");
            return;
        }
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice");
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice--" + lastStatus.getMsg());
            return;
        }
        if (device == null || TextUtils.isEmpty(device.getMac())) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (kitchenDataReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice--mKitchenEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (!checkBle(callback)) return;
        this.kitchenDevice = device;
        kitchenDataReceiver.setDevice(device);
        BleScale bleScale = new BleScale();
        bleScale.setMac(device.getMac());
        bleScale.setScaleCategory(101);
        ScaleFoodietManager.getInstance(context).startConnect(bleScale);
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 连接蓝牙秤
     *
     * @param device   bleDevice
     * @param user     qnUser
     * @param callback 回调（可以返回初始化的结果状态）
     */
    public void connectDevice(QNBleDevice device, QNUser user, QNResultCallback callback) {
        // Main connect path for most scale kinds. After the argument and listener checks it
        // converts the user, records the device and user with each receiver, applies the unit
        // settings, chooses an algorithm and a scale category, then starts the service for the
        // device type. A null user is replaced by a fixed default user rather than rejected.
        if (callback == null) {
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectDevice--callback==null");
            return;
        }
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDevice还未初始化就调用了此方法");
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDevice--" + lastStatus.getMsg());
            return;
        }
        if (device == null || TextUtils.isEmpty(device.getMac())) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDevice--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (user == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDevice--qnUser==null,构建默认user");
            QNUser qnUser = new QNUser();
            // The default user is male, 170 tall, born 30 years before today, with no shape or
            // goal and zero clothes weight, selfhood and function type.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -30);

            user = qnUser.init("123456789", 170, "male", calendar.getTime(), 0, UserShape.SHAPE_NONE,
                    UserGoal.GOAL_NONE, 0.0, 0, 0, null);
            QNLogger.e(new String[]{"QNBleApi-qnsdkX-2.21.1", "构建用户:" + user});
        }

        // Both dataEventReceiver and eventReceiver must be set, and either missing one gives the
        // same missing-listener status.
        if (dataEventReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDevice--mDataEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (eventReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDevice--mScaleEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        // checkBle runs only after the listener checks, so a missing listener is reported even
        // while Bluetooth is off.
        if (!checkBle(callback)) return;
        BleUser bleUser = user.toBleUser(user, device.isUserScale());
        if (bleUser == null) {
            QNLogger.e("QNUser", "connectDevice--qnUser中的性别设置异常");
            lastStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        currentDevice = device;
        currentUser = user;
        if (bleDeviceListener != null) {
            bleDeviceListener.setDevice(device);
        }
        if (dataEventReceiver != null) {
            dataEventReceiver.setDevice(device);
            dataEventReceiver.setUser(user);
        }
        if (eventReceiver != null) {
            eventReceiver.addDevice(device);
            eventReceiver.setUser(user);
        }
        //设置单位
        QNConfig config = ConfigManager.getInstance().getConfig();
        int unit = UnitConverter.toScaleUnit(config == null ? 0 : config.getUnit());
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(unit);
        if (config != null) {
            if (config.getHeightUnit() == 0) {
                scaleConfig.setHeightUnit(1);
            } else if (1 == config.getHeightUnit()) {
                scaleConfig.setHeightUnit(2);
            }
        }
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);

        BleScale bleScale = new BleScale();
        // Order of precedence, last one wins: the matcher result, then the device default for 0 or
        // 10, then the user's selfhood, and finally a device default of 1, which forces 1.
        // Example: matcher 10, device default 1 and selfhood 4 give 1; with device default 3 they
        // give 4.
        int algorithm = AlgorithmMatcher.match(user.getUserShape(), user.getUserGoal());
        if (algorithm == -1) {
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDevice--匹配算法失败:" + lastStatus.getMsg());
            return;
        }

        if (algorithm == 0 || algorithm == 10) {
            algorithm = device.getDefaultAlgorithm();
        }
        if (user.isSelfhoodValid()) {
            algorithm = user.getSelfhood();
        }
        if (device.getDefaultAlgorithm() == 1) {
            algorithm = 1;
        }
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "传入的用户信息 " + user);
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "fmf: " + ConfigSwitch.fmf);
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectDevice--使用算法:" + algorithm);
        bleScale.setAlgorithm(algorithm);
        bleScale.setMac(device.getMac());
        bleScale.setModelId(device.getModeId());
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectDevice--秤类型:" + device.getDeviceType());
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectDevice--DecoderDeviceType:" + device.getDecoderDeviceType());
        // Type 120 without one-to-one gets 120, or 121 when it is an extended broadcast scale. Any
        // one-to-one device gets 124; otherwise a Wi-Fi capable device gets 130 and the rest 100.
        // The 140, 160 and plain BLE branches below overwrite this with getDecoderDeviceType.
        if (device.getDeviceType() == 120 && device.getOneToOne() == false) {
            if (!device.isExtendedBroadcastScale()) {
                bleScale.setScaleCategory(120);
            } else {
                bleScale.setScaleCategory(121);
            }
        } else if (device.getOneToOne()) {
            bleScale.setScaleCategory(124);
        } else if (device.isSupportWifi()) {
            bleScale.setScaleCategory(130);
        } else {
            bleScale.setScaleCategory(100);
        }
        // Type 120 and one-to-one devices go to ScaleBroadcastService. Enhanced advertising starts
        // first when configured, and the shared config's duration is set to 0 each time.
        if (device.getDeviceType() == 120 || device.getOneToOne()) {
            QNConfig qnConfig = ConfigManager.getInstance().getConfig();
            boolean isNotCheckGPS = false;
            if (qnConfig != null) {
                isNotCheckGPS = qnConfig.isNotCheckGPS();
                if (qnConfig.isEnhanceBleBroadcast()) {
                    startBroadcastAdvertise(qnConfig);
                }
                qnConfig.setDuration(0);
            }
            // Android 12 mode skips the location checks in the broadcast service whatever the
            // config says, the same rule checkBle applies.
            if (BleUtils.isRunOnAndroid12Mode(context)) {
                isNotCheckGPS = true;
            }
            ScaleBroadcastService.start(context, bleScale, bleUser, isNotCheckGPS);
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启蓝牙广播秤连接服务");
        } else {
            // For type 140, Wi-Fi settings stored by connectDeviceSetWiFi are copied in. The OTA
            // url and the encryption key come from a newly built QNUserScaleConfig, so they are
            // that class's defaults, not values the caller set.
            if (device.getDeviceType() == 140) {
                if (bleDeviceListener != null) {
                    QNWiFiConfig qnWiFiConfig = bleDeviceListener.getWiFiConfig();
                    if (qnWiFiConfig != null) {
                        QNUserScaleConfig userScaleConfig = new QNUserScaleConfig();
                        WSPWiFIInfo wspWiFIInfo = new WSPWiFIInfo();
                        wspWiFIInfo.setWifiName(qnWiFiConfig.getSsid());
                        wspWiFIInfo.setWifiPassword(qnWiFiConfig.getPwd());
                        wspWiFIInfo.setServerUrl(qnWiFiConfig.getServeUrl());
                        wspWiFIInfo.setFotaUrl(userScaleConfig.getOtaUrl());
                        wspWiFIInfo.setEncryptionKey(userScaleConfig.getEncryption());
                        bleScale.setWspWiFIInfo(wspWiFIInfo);
                    }
                }
                bleScale.setScaleCategory(device.getDecoderDeviceType());
                bleScale.setSupportWSPReadDeviceInfo(device.isSupportReadDeviceInfo());
                // The user algorithm is converted by athlete type, sync is requested, and
                // eight-electrode devices then force algorithm 7 over the converted value.
                bleUser.setAlgorithm(AlgorithmMatcher.convertAlgorithm(bleUser.getAthleteType(), algorithm));
                bleUser.setNeedSyncUserInfo(true);
                //wsp设备默认是访客模式
                bleUser.setVisitorMode(true);
                //设置电阻加密参数
                bleScale.setUseResistanceEncrypt(device.isSupportEncryptRes());
                /*
                 * 支持八电极时，将其标注到bleScale对象中，并强制algorithm为7
                 * */
                if (device.isSupportEightElectrodes()) {
                    bleScale.setSupportWSPEight(true);
                    bleUser.setAlgorithm(7);
                }
                // Only the VA branch records connectedScale and bleUser, which
                // getOtaBackUpBleScale, getOtaBackUpUser and onOtaFail read later.
                if (device.isVaScale()) {
                    bleScale.setSupportVisitorResistanceAdjust(true);
                    bleUser.setChangeScaleBodyAge(user.isAdjustBodyAge());
                    bleScale.setSupportChangeScaleBodyAge(device.isSupportAdjustBodyAge());
                    bleScale.setVaSupportBabyMeasure(device.isSupportBabyCarryingModel());
                    bleScale.setVaSupportBuzzer(device.isSupportBuzzer());
                    ScaleVAManagerService.getInstance(context).startConnect(context, bleScale, bleUser);
                    connectedScale = bleScale;
                    this.bleUser = bleUser;
                    QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启va蓝牙体脂秤连接服务");
                } else if (device.isOldWspScale()) {
                    bleScale.setSupportIdentifyWeight(device.isSupportUpdateIdentifyWeight());
                    bleScale.setSupportVisitorResistanceAdjust(device.isSupportVisitorResistanceAdjust());
                    ScaleWspBleService.start(context, bleScale, bleUser);
                    QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启wsp蓝牙体脂秤连接服务");
                } else if (device.isNewWspScale()) {
                    bleScale.setSupportIdentifyWeight(device.isSupportUpdateIdentifyWeight());
                    bleScale.setSupportVisitorResistanceAdjust(device.isSupportVisitorResistanceAdjust());
                    ScaleNewWspService.start(context, bleScale, bleUser);
                    QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启新版wsp蓝牙体脂秤连接服务");
                } else {
                    // A type-140 device that is neither VA nor old or new protocol returns here
                    // after logging, without calling the callback.
                    QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDevice--连接不支持的设备!");
                    return;
                }


            } else if (device.isThirdPartyScale()) {
                // Third-party scales reach this branch, which only logs; the method still goes on
                // to report OK below.
                try {
                    QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启蓝牙乐福秤连接服务,但是该版本已经屏蔽此功能");
                } catch (Exception e) {
                    QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDevice--乐福秤连接服务不存在");
                }
            } else {
                if (device.getDeviceType() == 160) {

                    bleScale.setScaleCategory(device.getDecoderDeviceType());
                    HeightScaleBleService.start(context, bleScale, bleUser);
                    QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启身高一体机连接服务");
                } else {
                    bleScale.setScaleCategory(device.getDecoderDeviceType());
                    if (device.getDecoderDeviceType() == 127) {
                        bleScale.setAlgorithm(7);
                        bleUser.setAlgorithm(7);
                    }
                    ScaleBleService.start(context, bleScale, bleUser);
                    QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启蓝牙体脂秤连接服务");
                }
            }
        }
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 连接设置wifi的wsp设备，开始搜索
     *
     * @param device   设备信息
     * @param user     用户信息
     * @param wiFiConfig 需要设置给设备的wifi信息
     * @param callback 回调（可以返回初始化的结果状态）
     */
    public void connectDeviceSetWiFi(QNBleDevice device, QNUser user, QNWiFiConfig wiFiConfig, QNResultCallback callback) {
        // Checks the Wi-Fi settings, stores them on bleDeviceListener and delegates to
        // connectDevice, whose type-140 branch reads them back. A type-140 device is rejected when
        // checkServerVail returns true, a device without Wi-Fi support gets ERROR_DEVICE_TYPE, and
        // both checkPWDVail and checkSSIDVail must hold. bleDeviceListener exists only after an
        // initSdk call.
        CheckStatus checkStatus;
        if (device.getDeviceType() == 140 && wiFiConfig.checkServerVail()) {
            checkStatus = CheckStatus.ERROR_WIFI_PARAMS;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectDeviceSetWiFi--参数错误，是wsp双模秤，但是wifi信息不对：" + CheckStatus.ERROR_DEVICE_TYPE.getMsg() + "  serveUrl：" + wiFiConfig.getServeUrl());
            return;
        }

        if (!device.isSupportWifi()) {
            checkStatus = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            QNLogger.e(new String[]{"QNBleApi-qnsdkX-2.21.1", "connectDeviceSetWiFi--设备异常，非双模称：" + checkStatus.getMsg()});
            return;
        }

        if (wiFiConfig.checkPWDVail() && wiFiConfig.checkSSIDVail()) {
            this.bleDeviceListener.setWiFiConfig(wiFiConfig);
            connectDevice(device, user, callback);
            return;
        }
        checkStatus = CheckStatus.ERROR_WIFI_PARAMS;
        callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        QNLogger.e(new String[]{"QNBleApi-qnsdkX-2.21.1", "connectDeviceSetWiFi--参数错误：" + checkStatus.getMsg()});


    }

    /**
     * 连接蓝牙卷尺，开始搜索
     *
     * @param device   卷尺device
     * @param callback 回调（可以返回初始化的结果状态）
     */
    public void connectRulerDevice(QNBleRulerDevice device, QNResultCallback callback) {
        // Requires a ruler listener from setBleRulerListener, then starts TapeBleService with a
        // TapeUser built from the ruler's mac, model id and Bluetooth name and an empty user id.
        // Unlike the scale paths, it neither checks initialisation nor runs checkBle.
        if (rulerReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectRulerDevice--BleRulerListener==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        this.rulerDevice = device;
        rulerReceiver.setDevice(device);
        TapeUser tapeUser = new TapeUser();
        tapeUser.setUserId("");
        tapeUser.setMac(device.getMac());
        tapeUser.setInternalModel(device.getModeId());
        tapeUser.setBluetoothName(device.getBluetoothName());

        TapeBleService.start(context, tapeUser);
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectRulerDevice--蓝牙连接服务开启成功,开始连接");
    }


    /**
     * Connects a type-140 device with per-user slot handling. It checks the config and listeners,
     * builds or synthesises the BleUser, chooses the algorithm as connectDevice does, then applies
     * slot deletions, the register or change rules, Wi-Fi, buzzer and VA or protocol-specific
     * settings, and starts the VA, old or new protocol service.
     */
    public void connectUserScaleDevice(QNBleDevice device, QNUserScaleConfig config, QNResultCallback callback) {
        if (callback == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--callback==null");
            return;
        }
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--还未初始化就调用了此方法");
            return;
        }
        if (device == null || TextUtils.isEmpty(device.getMac())) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (config == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "QNWspConfig--config==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (device.getDeviceType() != 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--设备异常，该方法只支持用户管理秤：" + status.getMsg());
            return;
        }
        // Outside visitor mode, change and register cannot both be set. A visitor config may set
        // both, because the visitor branch below is tried first.
        if (!config.isVisitor() && config.isChange() && config.isRegist()) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-isChange属性和isRegist属性，只允许其中一个为true");
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(status.getCode(), status.getMsg());
            return;
        }
        if (dataEventReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--mDataEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (eventReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--mScaleEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        QNBleOTAConfig qnBleOTAConfig = config.getOtaConfig();
        if (qnBleOTAConfig != null) {
            if (otaReceiver == null) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--mQNBleOTAEventReceiver==null");
                lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                return;
            }
        }
        if (!checkBle(callback)) {
            return;
        }

        BleUser bleUser;
        QNUser qnUser = config.getCurUser();
        // No user in the config means Wi-Fi setup alone. The code builds a non-visitor BleUser
        // with index and key -1, no sync and today as birthday, mirrored into a new QNUser, so the
        // algorithm and receiver steps still have a user.
        if (qnUser == null) {
            //通过配网有可能不传入用户信息
            bleUser = new BleUser();
            bleUser.setVisitorMode(false);
            bleUser.setNeedSyncUserInfo(false);
            bleUser.setUserIndex(-1);
            bleUser.setUserKey(-1);
            bleUser.setBirthday(new Date());
            qnUser = new QNUser();
            qnUser.initFromBleUser(bleUser);
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--未设置用户信息直接进行配网");
        } else {
            bleUser = qnUser.toBleUser(qnUser, device.isUserScale());
        }
        this.currentDevice = device;
        this.currentUser = qnUser;
        if (bleDeviceListener != null) {
            bleDeviceListener.setDevice(device);
        }
        if (dataEventReceiver != null) {
            dataEventReceiver.setDevice(device);
            dataEventReceiver.setUser(qnUser);
        }
        if (eventReceiver != null) {
            eventReceiver.addDevice(device);
            eventReceiver.setUser(qnUser);
        }
        if (otaReceiver != null) {
            otaReceiver.setDevice(device);
        }
        QNConfig qnConfig = ConfigManager.getInstance().getConfig();
        int unit;
        if (null == qnConfig) {
            unit = UnitConverter.toScaleUnit(0);
        } else {
            unit = UnitConverter.toScaleUnit(qnConfig.getUnit());
        }
        BleScaleConfig bleScaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        bleScaleConfig.setScaleUnit(unit);
        ScaleConfigManager.getInstance().setScaleConfig(bleScaleConfig);
        BleScale bleScale = new BleScale();
        int algorithmType = 0;
        //匹配算法
        int matchResult = AlgorithmMatcher.match(qnUser.getUserShape(), qnUser.getUserGoal());
        // The algorithm follows the same precedence as connectDevice: matcher result, device
        // default for 0 or 10, selfhood, then a device default of 1 forces 1.
        if (matchResult == -1) {
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--匹配算法失败:" + lastStatus.getMsg());
            return;
        } else if (matchResult == 0 || matchResult == 10) {
            algorithmType = device.getDefaultAlgorithm();
        } else {
            algorithmType = matchResult;
        }
        //判断是否有特殊体质
        if (qnUser.isSelfhoodValid()) {
            algorithmType = qnUser.getSelfhood();
        }
        if (device.getDefaultAlgorithm() == 1) {
            algorithmType = 1;
        }
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "传入的用户信息 " + qnUser);
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "fmf: " + ConfigSwitch.fmf);
        bleScale.setAlgorithm(algorithmType);
        bleScale.setMac(device.getMac());
        bleScale.setModelId(device.getModeId());
        bleScale.setSupportBow(device.isSupportBow());
        if ("QardioBase X".equals(device.getBluetoothName())) {
            bleScale.setQardioScale(true);
        }
        bleScale.setDelayScreenOff(config.isDelayScreenOff());
        bleScale.setReadSN(config.isReadSN());
        bleScale.setSupportWSPReadSN(device.isSupportReadSN());
        if (qnBleOTAConfig != null) {
            WspOTAInfo wspOTAInfo = new WspOTAInfo();
            wspOTAInfo.setOTAData(qnBleOTAConfig.getOTAData());
            wspOTAInfo.setOTAVer(qnBleOTAConfig.getOTAVer());
            bleScale.setWspOTAInfo(wspOTAInfo);
        }
        bleScale.setSupportWSPReadDeviceInfo(device.isSupportReadDeviceInfo());
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--秤类型:" + device.getDeviceType());
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--DecoderDeviceType:" + device.getDecoderDeviceType());
        bleScale.setScaleCategory(device.getDecoderDeviceType());
        bleUser.setAlgorithm(AlgorithmMatcher.convertAlgorithm(bleUser.getAthleteType(),
                algorithmType));
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--使用算法:" + algorithmType + ", 转化后的用户管理秤算法：" + bleUser.getAlgorithm());
        if (device.isSupportEightElectrodes()) {
            bleScale.setSupportWSPEight(true);
            bleUser.setAlgorithm(7);
        }
        // Slots are numbered 1 to 8, and each slot not held by a user in the list is queued for
        // deletion. Example: users at 2 and 5 queue 1, 3, 4, 6, 7 and 8. A non-empty
        // getDeleteUsers list below calls setDeleteUser again after this one.
        if (config.getUserlist() != null) {
            List<Integer> list = new ArrayList<>();
            for (QNUser user : config.getUserlist()) {
                list.add(user.getIndex());
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "传入当前已注册用户坑位" + user.getIndex());
            }
            List<Integer> santooIndex = new ArrayList<>();
            for (Integer id : Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8)) {
                if (!list.contains(id)) {
                    santooIndex.add(id);
                }
            }
            List<VisitUser> deleteUser = new ArrayList<>();
            for (Integer userIndex : santooIndex) {
                VisitUser user = new VisitUser();
                user.setUserIndex(userIndex);
                deleteUser.add(user);
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "传入当前需删除的用户坑位" + userIndex);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(deleteUser);
        }

        if (!config.getDeleteUsers().isEmpty()) {
            List<VisitUser> deleteUser = new ArrayList<>();
            for (Integer userIndex : config.getDeleteUsers()) {
                VisitUser user = new VisitUser();
                user.setUserIndex(userIndex);
                deleteUser.add(user);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(deleteUser);
        }

        // With a real user, visitor mode turns on sync, and register sets the index to -1 and
        // needs a secret from 1 to 9999. Otherwise a non-visitor user needs an index from 1 to 8
        // and syncs only when change is set. Example: index 9 gives ERROR_USER_INDEX and secret 0
        // gives ERROR_USER_SECRET; neither updates lastStatus.
        if (config.getCurUser() != null) {
            if (config.isVisitor()) {
                bleUser.setVisitorMode(true);
                bleUser.setNeedSyncUserInfo(true);
            } else if (config.isRegist()) {
                bleUser.setUserIndex(-1);
                if (config.getCurUser().getSecret() < 1
                        || config.getCurUser().getSecret() > 9999) {
                    QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--传入的用户secret错误：" + config.getCurUser().getSecret());
                    CheckStatus status = CheckStatus.ERROR_USER_SECRET;
                    callback.onResult(status.getCode(), status.getMsg());
                    return;
                }
            } else if (!bleUser.isVisitorMode()) {
                if (config.getCurUser().getIndex() < 1 ||
                        config.getCurUser().getIndex() > 8) {
                    QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--QNWspConfig中传入的用户index错误：" + config.getCurUser().getIndex());
                    CheckStatus status = CheckStatus.ERROR_USER_INDEX;
                    callback.onResult(status.getCode(), status.getMsg());
                    return;
                }
                if (config.isChange()) {
                    bleUser.setNeedSyncUserInfo(true);
                }
            }
        }

        // Once a Wi-Fi config is given, an ssid, a server url, an OTA url and a 16-character
        // encryption key are all required. Unlike connectWspDevice there is no dataUrl fallback
        // here, and the password is not checked.
        if (config.getWifiConfig() != null) {
            if (TextUtils.isEmpty(config.getWifiConfig().getSsid())) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-wifi 配置名称为null");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getWifiConfig().getServeUrl())) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-dataUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getOtaUrl())) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-otaUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getEncryption())) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-encryption 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (config.getEncryption().length() != 16) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-encryption密钥长度错误，长度应该为16");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            wifiInfo = new WSPWiFIInfo();
            wifiInfo.setEncryptionKey(config.getEncryption());
            wifiInfo.setFotaUrl(config.getOtaUrl());
            wifiInfo.setServerUrl(config.getWifiConfig().getServeUrl());
            wifiInfo.setWifiPassword(config.getWifiConfig().getPwd());
            wifiInfo.setWifiName(config.getWifiConfig().getSsid());
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-设置的WiFi信息为：" + wifiInfo);
            bleScale.setWspWiFIInfo(wifiInfo);
        } else {
            bleScale.setWspWiFIInfo(null);
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-配网信息为空");
        }

        bleScale.setUseResistanceEncrypt(device.isSupportEncryptRes());

        // The setting is attached only when the device reports buzzer support. Mode DEFAULT sends
        // nothing; CLOSE maps to DISABLE, OPEN to ENABLE, and any other mode to NO_SET.
        if (device.isSupportBuzzer()) {
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-秤端支持蜂鸣器 " + config.getBuzzerMode());
            if (config.getBuzzerMode() != QNBuzzerMode.DEFAULT) {
                VaScaleConfig vaScaleConfig = new VaScaleConfig();
                vaScaleConfig.setBuzzerSetting(
                        config.getBuzzerMode() == QNBuzzerMode.CLOSE ? Buzzer.DISABLE :
                                config.getBuzzerMode() == QNBuzzerMode.OPEN ? Buzzer.ENABLE :
                                        Buzzer.NO_SET
                );
                bleUser.setVaScaleConfig(vaScaleConfig);
            }
        }

        if (device.isVaScale()) {
            VaCustomConfig vaCustomConfig = new VaCustomConfig();
            vaCustomConfig.setCloseMeasureFat(config.isCloseMeasureFat());
            vaCustomConfig.setEffectDurable(config.isLongTimeValid());
            vaCustomConfig.setBabyMeasure(config.isBabyCarryingModel());
            bleUser.setVaCustomConfig(vaCustomConfig);
            if (config.getQnAreaType() != QNAreaType.AreaTypeAsia.getCode()) {
                bleUser.setFatGrade(2);
            } else {
                bleUser.setFatGrade(1);
            }
            bleUser.setChangeScaleBodyAge(qnUser.isAdjustBodyAge());

            bleScale.setSupportChangeScaleBodyAge(device.isSupportAdjustBodyAge());
            bleScale.setVaSupportBabyMeasure(device.isSupportBabyCarryingModel());
            bleScale.setVaSupportBuzzer(device.isSupportBuzzer());
            bleScale.setSupportVisitorResistanceAdjust(true);

            ScaleVAManagerService.getInstance(context).startConnect(context, bleScale, bleUser);
            connectedScale = bleScale;
            this.bleUser = bleUser;
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--开启va蓝牙体脂秤连接服务");
        } else {
            // Devices that are not VA get a WspCustomConfig with only the fat and long-time flags.
            // Baby mode, area type and body-age adjustment apply only to VA devices.
            WspCustomConfig wspCustomConfig = new WspCustomConfig();
            wspCustomConfig.setCloseMeasureFat(config.isCloseMeasureFat());
            wspCustomConfig.setEffectDurable(config.isLongTimeValid());
            bleUser.setWspCustomConfig(wspCustomConfig);
            if (device.isOldWspScale()) {
                bleScale.setSupportIdentifyWeight(device.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(device.isSupportVisitorResistanceAdjust());
                ScaleWspBleService.start(context, bleScale, bleUser);
                QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--开启wsp蓝牙体脂秤连接服务");
            } else if (device.isNewWspScale()) {
                bleScale.setSupportIdentifyWeight(device.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(device.isSupportVisitorResistanceAdjust());
                ScaleNewWspService.start(context, bleScale, bleUser);
                QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--开启新版wsp蓝牙体脂秤连接服务");
            } else {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--连接不支持的设备!");
                return;
            }
        }
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--蓝牙连接服务开启成功,开始连接");
    }


    /**
     * 连接wsp蓝牙体脂秤
     *
     * @param bleDevice 设备
     * @param config    配置,包括目标用户是游客还是非游客等
     * @param callback  回调
     */
    public void connectWspDevice(QNBleDevice bleDevice, QNWspConfig config, QNResultCallback callback) {
        // Connects a type-140 device through the old or new protocol service. Compared with
        // connectUserScaleDevice, it adds per-user display and measurement switches, bow
        // coordinates and a dataUrl fallback for the server url. It queues only explicit deletions
        // and has no free-slot queue.
        if (callback == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            lastStatus = ERROR_NOT_INIT_SDK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--还未初始化就调用了此方法");
            return;
        }

        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--device==null");
            lastStatus = ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (config == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "QNWspConfig--config==null");
            lastStatus = ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (bleDevice.getDeviceType() != 140) {
            callback.onResult(ERROR_DEVICE_TYPE.getCode(), ERROR_DEVICE_TYPE.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--设备异常，该方法只支持wsp双模秤：" + ERROR_DEVICE_TYPE.getMsg());
            return;
        }

        if (!config.isVisitor() && (config.isChange() && config.isRegist())) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-isChange属性和isRegist属性，只允许其中一个为true");
            callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
            return;
        }

        if (dataEventReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--mDataEventReceiver==null");
            lastStatus = ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (eventReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--mScaleEventReceiver==null");
            lastStatus = ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        final QNBleOTAConfig otaConfig = config.getOtaConfig();
        if (otaConfig != null && otaReceiver == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--mQNBleOTAEventReceiver==null");
            lastStatus = ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (!checkBle(callback)) {
            return;
        }

        QNUser user = config.getCurUser();
        BleUser bleUser;
        if (user == null) {
            bleUser = new BleUser();
            bleUser.setVisitorMode(false);
            bleUser.setNeedSyncUserInfo(false);
            bleUser.setUserIndex(-1);
            bleUser.setUserKey(-1);
            bleUser.setBirthday(new Date());

            user = new QNUser();
            user.initFromBleUser(bleUser);
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--未设置用户信息直接进行配网");
        } else {
            bleUser = user.toBleUser(user, bleDevice.isUserScale());
        }
        // Body fat is switched off when the user does not measure fat, and indicators are hidden
        // when indicateDis is false. The hide-weight, heart-rate and transfer flags come straight
        // from the config.
        bleUser.setCloseMeasureBodyFat(!user.isMeasureFat());
        bleUser.setHideIndicator(!user.isIndicateDis());
        bleUser.setHideWeight(config.isHideWeight());
        bleUser.setCloseHeartRate(config.isCloseHeartRate());
        bleUser.setBleTransfer(config.isBleTransfer());
        // For bow-capable devices, a complete and valid coordinate pair is normalised in the
        // config before being copied to the scale. An invalid value fails with
        // ERROR_ILLEGAL_ARGUMENT, and a missing half only logs, so both values pass through as
        // given.
        if (bleDevice.isSupportBow()) {
            String longitude = config.getLongitude();
            String latitude = config.getLatitude();
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                if (CoordinateUtils.isValidCoordinate(longitude) && CoordinateUtils.isValidCoordinate(latitude)) {
                    config.setLongitude(CoordinateUtils.formatCoordinate(longitude));
                    config.setLatitude(CoordinateUtils.formatCoordinate(latitude));
                } else {
                    QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--bow秤QNWspConfig设置的经纬度格式不匹配");
                    lastStatus = ERROR_ILLEGAL_ARGUMENT;
                    callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                    return;
                }
            } else {
                QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--bow秤QNWspConfig没有同时设置经纬度");
            }
        }
        //开启连接前记录当前连接的设备和用户
        currentDevice = bleDevice;
        this.currentUser = user;



        if (bleDeviceListener != null) {
            bleDeviceListener.setDevice(bleDevice);
        }
        if (dataEventReceiver != null) {
            dataEventReceiver.setDevice(bleDevice);
            dataEventReceiver.setUser(user);
        }
        if (eventReceiver != null) {
            eventReceiver.addDevice(bleDevice);
            eventReceiver.setUser(user);
        }
        if (otaReceiver != null) {
            otaReceiver.setDevice(bleDevice);
        }

        int unit = 0;
        //用户配置的数据
        QNConfig globalConfig = ConfigManager.getInstance().getConfig();
        if (globalConfig != null)
            unit = globalConfig.getUnit();
        //转换成内部的单位
        unit = UnitConverter.toScaleUnit(unit);
        //设置全局配置
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(unit);
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);


        BleScale scale = new BleScale();

        // The algorithm follows the same precedence as connectDevice, including the forced 1 for a
        // device default of 1, before the athlete-type conversion and the eight-electrode override
        // to 7.
        int type = AlgorithmMatcher.match(user.getUserShape(), user.getUserGoal());
        if (type == -1) {
            lastStatus = ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--匹配算法失败:" + lastStatus.getMsg());
            return;
        }

        if (type == 0 || type == 10) {
            type = bleDevice.getDefaultAlgorithm();
        }

        if (user.isSelfhoodValid()) {
            type = user.getSelfhood();
        }

        if (bleDevice.getDefaultAlgorithm() == 1) {
            type = 1;
        }
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "selfhood:" + user.getSelfhood() + " fmf: " + ConfigSwitch.fmf);
        scale.setAlgorithm(type);
        scale.setMac(bleDevice.getMac());
        scale.setModelId(bleDevice.getModeId());
        scale.setSupportBow(bleDevice.isSupportBow());
        if ("QardioBase X".equals(bleDevice.getBluetoothName())) {
            scale.setQardioScale(true);
        }
        scale.setLongitude(config.getLongitude());
        scale.setLatitude(config.getLatitude());
        scale.setReadSN(config.isReadSN());
        scale.setDelayScreenOff(config.isDelayScreenOff());
        scale.setSupportWSPReadSN(bleDevice.isSupportReadSN());
        if (otaConfig != null) {
            WspOTAInfo wspOTAInfo = new WspOTAInfo();
            wspOTAInfo.setOTAData(otaConfig.getOTAData());
            wspOTAInfo.setOTAVer(otaConfig.getOTAVer());
            scale.setWspOTAInfo(wspOTAInfo);
        }
        scale.setSupportWSPReadDeviceInfo(bleDevice.isSupportReadDeviceInfo());
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--秤类型:" + bleDevice.getDeviceType());
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--DecoderDeviceType:" + bleDevice.getDecoderDeviceType());
        scale.setScaleCategory(bleDevice.getDecoderDeviceType());
        int selfAlgorithm = AlgorithmMatcher.convertAlgorithm(bleUser.getAthleteType(), type);
        bleUser.setAlgorithm(selfAlgorithm);
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--使用算法:" + type + ", 转化后的wsp算法：" + bleUser.getAlgorithm());

        if (bleDevice.isSupportEightElectrodes()) {
            //如果设备是8电极，则算法用7
            scale.setSupportWSPEight(true);
            bleUser.setAlgorithm(7);
        }

        // Only an explicit delete list reaches WspUserDeleteConfig here; an empty list leaves any
        // earlier queue untouched.
        if (!config.getDeleteUsers().isEmpty()) {
            List<VisitUser> users = new ArrayList<>();
            for (Integer index : config.getDeleteUsers()) {
                VisitUser u = new VisitUser();
                u.setUserIndex(index);
                users.add(u);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(users);
        }

        if (config.getCurUser() != null) {
            if (config.isVisitor()) {
                bleUser.setVisitorMode(true);
                bleUser.setNeedSyncUserInfo(true);
            } else {
                if (config.isRegist()) {
                    bleUser.setUserIndex(-1);
                    if (config.getCurUser().getSecret() < 1 || config.getCurUser().getSecret() > 9999) {
                        QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--传入的用户secret错误：" + config.getCurUser().getSecret());
                        callback.onResult(ERROR_USER_SECRET.getCode(), ERROR_USER_SECRET.getMsg());
                        return;
                    }
                } else {
                    if (!bleUser.isVisitorMode()) {
                        if (config.getCurUser().getIndex() < 1 || config.getCurUser().getIndex() > 8) {
                            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--QNWspConfig中传入的用户index错误：" + config.getCurUser().getIndex());
                            callback.onResult(ERROR_USER_INDEX.getCode(), ERROR_USER_INDEX.getMsg());
                            return;
                        }
                        if (config.isChange()) {
                            bleUser.setNeedSyncUserInfo(true);
                        }
                    }
                }
            }
        }

        if (config.getWifiConfig() != null) {
            if (TextUtils.isEmpty(config.getWifiConfig().getSsid())) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-wifi 配置名称为null");
                callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
                return;
            }
            // The server url falls back to dataUrl when only dataUrl is set, and the fallback is
            // written back into the caller's Wi-Fi config object.
            if (TextUtils.isEmpty(config.getWifiConfig().getServeUrl()) && TextUtils.isEmpty(config.getDataUrl())) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-dataUrl和ServeUrl 均为空");
                callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
                return;
            } else if (TextUtils.isEmpty(config.getWifiConfig().getServeUrl()) && !TextUtils.isEmpty(config.getDataUrl())) {
                QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-将dataUrl赋值给ServeUrl");
                config.getWifiConfig().setServeUrl(config.getDataUrl());
            }
            if (TextUtils.isEmpty(config.getOtaUrl())) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-otaUrl 为空");
                callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getEncryption())) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-encryption 为空");
                callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
                return;
            } else if (config.getEncryption().length() != 16) {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-encryption密钥长度错误，长度应该为16");
                callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
                return;
            }
            wifiInfo = new WSPWiFIInfo();
            wifiInfo.setEncryptionKey(config.getEncryption());
            wifiInfo.setFotaUrl(config.getOtaUrl());
            wifiInfo.setServerUrl(config.getWifiConfig().getServeUrl());
            wifiInfo.setWifiPassword(config.getWifiConfig().getPwd());
            wifiInfo.setWifiName(config.getWifiConfig().getSsid());
            // 不记录WiFi密码和加密密钥
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-设置的WiFi信息为：" + config.getWifiConfig().getSsid()
                    + ", " + config.getWifiConfig().getServeUrl());
            scale.setWspWiFIInfo(wifiInfo);
        } else {
            scale.setWspWiFIInfo(null);
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-配网信息为空");
        }

        // A type-140 device that is neither old nor new protocol returns after logging, without
        // calling the callback.
        if (bleDevice.isOldWspScale()) {
            scale.setSupportIdentifyWeight(bleDevice.isSupportUpdateIdentifyWeight());
            scale.setSupportVisitorResistanceAdjust(bleDevice.isSupportVisitorResistanceAdjust());
            ScaleWspBleService.start(context, scale, bleUser);
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--开启wsp蓝牙体脂秤连接服务");
        } else if (bleDevice.isNewWspScale()) {
            scale.setSupportIdentifyWeight(bleDevice.isSupportUpdateIdentifyWeight());
            scale.setSupportVisitorResistanceAdjust(bleDevice.isSupportVisitorResistanceAdjust());
            ScaleNewWspService.start(context, scale, bleUser);
            QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--开启新版wsp蓝牙体脂秤连接服务");
        } else {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--连接不支持的设备!");
            return;
        }

        lastStatus = OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        QNLogger.i("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--蓝牙连接服务开启成功,开始连接");

    }



    /**
     * 将公斤的体重值转为目标单位的体重值
     *
     * @param weightByKg 公斤为单位的体重值，可以是电子秤内部获取的没有四舍五入的值
     * @param targetUnit 目标单位
     */
    public double convertWeight(double weightByKg, int targetUnit) {
        // The app unit code is converted to the internal scale unit before WeightUtils converts
        // the weight, so targetUnit takes the same codes as QNConfig.getUnit.
        return WeightUtils.convertWeight(weightByKg, UnitConverter.toScaleUnit(targetUnit));
    }

    /**
     * 将公斤的体重值转为目标单位的体重值，并带上目标单位描述
     *
     * @param weightByKg 公斤为单位的体重值，可以是电子秤内部获取的没有四舍五入的值
     * @param targetUnit 目标单位
     */
    @Deprecated
    public String convertWeightWithTargetUnit(double weightByKg, int targetUnit) {
        return WeightUtils.convertWeightWithUnit(weightByKg, UnitConverter.toScaleUnit(targetUnit));
    }

    /**
     * 删除蓝牙指令连接的秤端存储的用户
     *
     * @param deleteUserList 传入需要删除的用户的index
     */
    public void deleteScaleUsers(List<Integer> deleteUserList, QNResultCallback callback) {
        // Routes by decoder type: 128, 129, 134 and 143 go to the VA service, 131 to the old
        // protocol service and 132 to the new one. Any other type leaves result false. A false
        // result and an unknown type both report ERROR_DEVICE_TYPE, and lastStatus is not touched.
        CheckStatus status = OK;
        boolean result = false;
        if (currentDevice == null) {
            status = ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            return;
        }
        int type = currentDevice.getDecoderDeviceType();
        switch (type) {
            case 128:
            case 129:
                result = ScaleVAManagerService.getInstance(context).deleteUser(deleteUserList);
                break;
            case 131:
                result = ScaleWspBleService.deleteUser(context, deleteUserList);
                break;
            case 132:
                result = ScaleNewWspService.deleteUser(context, deleteUserList);
                break;
            case 134:
            case 143:
                result = ScaleVAManagerService.getInstance(context).deleteUser(deleteUserList);
                break;
        }

        if (result) {
            status = OK;
        } else {
            status = ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(), status.getMsg());
        return;
    }


    /**
     * Background loader for initSdk. It reads the init file through initFromFile with the stored
     * callback, then clears that callback in onPostExecute, so each stored callback serves one
     * run.
     */
    private static class FileInitTask extends ApiAsyncTask<String, Integer, Void, QNBleApi> {

        public FileInitTask(QNBleApi qnBleApi) {
            super(qnBleApi);
        }

        @Override
        protected void onPreExecute(QNBleApi qnBleApi) {
        }

        @Override
        protected Void doInBackground(QNBleApi qnBleApi, String... params) {
            //doInBackground处理任务
            String fileName = params[0];
            // Needs a non-empty file name and a stored callback; otherwise it only logs, and the
            // caller receives no result.
            if (!TextUtils.isEmpty(fileName) && qnBleApi.callback != null) {
                qnBleApi.initFromFile(params[0], false, qnBleApi.callback);
            } else {
                QNLogger.d("QNAsyncTask", "doInBackground中数据异常:" + fileName);
            }
            return null;
        }

        @Override
        protected void onPostExecute(QNBleApi qnBleApi, Void v) {
            //完成任务后将代理类中的引用的外部对象置空
            qnBleApi.callback = null;
        }

    }

    /**
     * 断开设备
     *
     * @param scale
     * @param callback
     */
    public void disconnectDevice(QNBleDevice scale, QNResultCallback callback) {
        // Checks the callback, initialisation and a non-null device, then disconnects by the
        // device's mac. doDisconnectDevice decides by mac whether that means the kitchen scale,
        // the ruler or the current scale.
        if (callback == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--callback==null");
            return;
        }
        if (!sdkInitialized) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--未初始化就调用了此方法");
            // lastStatus keeps the most recent status code across calls.
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (scale == null) {
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--设置断开的设备为Null");
            return;
        }
        doDisconnectDevice(scale.getMac(), callback);
    }

    /**
     * 使用mac断开设备
     *
     * @param mac
     * @param callback
     */
    public void disconnectDevice(final String mac, QNResultCallback callback) {
        // Runs the same checks as the device overload, rejecting a null or empty mac.
        // disconnectRulerDevice goes through this overload.
        if (callback == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--callback==null");
            return;
        }
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--还未初始化就调用了此方法");
            return;
        }
        if (TextUtils.isEmpty(mac)) {
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "设置断开的设备mac为Null");
            return;
        }

        doDisconnectDevice(mac, callback);

    }

    public void disconnectRulerDevice(QNBleRulerDevice bleRulerDevice, QNResultCallback callback) {
        // Delegates to the mac-based disconnect, which finds the ruler by mac; the ruler argument
        // must be non-null.
        disconnectDevice(bleRulerDevice.getMac(), callback);
    }

    /**
     * 根据服务器返回的加密字符串校验并生成体重数据
     *
     * @param user        当前测量的user
     * @param modelId     设备型号
     * @param weight      计算过程中获得的体重数值
     * @param resistance1 测量过程中获得的firstResistance
     * @param resistance2 测量过程中获得的secondResistance
     * @param heartRate   测量过程中获得的心率
     * @param hmac        服务器回传的加密格式的结果
     * @param measureTime 测量时间
     * @return 校验不通过时返回null
     */
    public QNScaleData generateScaleData(QNUser user, String modelId, double weight, int resistance1, int resistance2, int heartRate, String hmac, Date measureTime) {
        // Used only when resistance encryption is off. It unpacks the server string and returns
        // null unless the model id matches, the heart rate is equal, the weight and both
        // resistances are within 0.5, and the time matches in the format the string uses.
        // Surviving data becomes inner resistances in a QNScaleStoreData.
        boolean encryption = ConfigSwitch.isResEncryptEnabled();
        if (encryption) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "启用阻抗加密时不能使用此方法!");
            return null;
        }
        int category = 0;
        int flag = 0;
        String modelID2 = "";
        String mac = "";
        String measureTimeStr;

        QNScaleStoreData storeData = new QNScaleStoreData();
        String hmacDecodeString = YLPacker.unpack(hmac);
        if (hmacDecodeString == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "hmac 不合法，无法进行解析");
            return null; //验证不通过，返回NULL
        }
        try {
            JSONObject jsonObject = new JSONObject(hmacDecodeString);
            modelID2 = jsonObject.getString("model_id");
            Double weight2 = jsonObject.getDouble("weight");
            Object measureTime2 = jsonObject.get("measure_time");
            int resistance1_2 = jsonObject.getInt("resistance_50");
            int resistance2_2 = jsonObject.getInt("resistance_500");
            int heartRate2 = jsonObject.optInt("heart_rate");
            if (jsonObject.has("mac")) {
                mac = jsonObject.getString("mac");
            }
            if (jsonObject.has("category")) {
                category = jsonObject.getInt("category");
            }
            if (jsonObject.has("user_scale_flag")) {
                flag = QNUtils.getIntMaybeBoolean(jsonObject, "user_scale_flag");
            }

            // Example: 70.0 passed against 70.4 stored passes; 70.0 against 70.6 returns null.
            if (Math.abs(weight2 - weight) > 0.5) {//服务器的体重与传进来的不一致
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "体重不一致,weight=" + weight + ",hWeight=" + weight2);
                return null;
            }

            // Time is compared as text. If the string stores formatted text, the given Date is
            // formatted the same way; otherwise its whole seconds are compared, so 1700000000123
            // ms becomes "1700000000".
            if (measureTime2 instanceof String) {//转为格式化时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                measureTimeStr = simpleDateFormat.format(measureTime);
            } else {
                measureTimeStr = String.valueOf(measureTime.getTime() / 1000);
            }

            if (!String.valueOf(measureTime2).equalsIgnoreCase(measureTimeStr)) {//判断测量时间
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "上传时间不一致,measureTime=" + measureTimeStr + ",hMeaureTime=" + measureTime2);
                return null;
            }

            if (TextUtils.isEmpty(modelID2) || !modelID2.equals(modelId)) {//判断设备是否一致
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "服务器返回设备型号为空或者与modelId不一致,hModel_id=" + modelID2 + "modeId： " + modelId);
                return null;
            }

            if (heartRate2 != heartRate) {//心率
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "心率不一致,heartRate=" + heartRate + ",hHeartRate=" + heartRate2);
                return null;
            }

            // The resistances are ints, so the 0.5 tolerance in practice requires them to be
            // equal.
            if (Math.abs(resistance1 - resistance1_2) > 0.5 || Math.abs(resistance2 - resistance2_2) > 0.5) {//判断阻抗
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "阻抗不一致,resistance=" + resistance1 + ",hResistance_50=" + resistance1_2);
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "阻抗不一致,secResistance=" + resistance2 + ",hResistance_500=" + resistance2_2);
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "generateScaleData 加密字符串解析错误:" + e.getMessage());
            return null;
        }

        QNBleDevice bleDevice = new QNBleDevice().withModelAndMac(modelId, mac);

        storeData.setUser(user);
        storeData.setWeight(weight);
        BigDecimal decimal;
        // Inner resistances: r50 = round(3·r2 − 1.5·r1) and r500 = round(1.5·r1 − r2), rounding
        // half up. Example: r1 = 500 and r2 = 400 give 1200 − 750 = 450 and 750 − 400 = 350. With
        // r1 = 501, 1200 − 751.5 = 448.5 rounds to 449. Going through String stops binary fraction
        // noise from entering the rounding.
        double tmp1 = resistance1 * 1.5;
        double tmp2 = resistance2 * 3;
        decimal = new BigDecimal(String.valueOf(tmp2 - tmp1));
        storeData.setInnerResistance50(decimal.setScale(0, RoundingMode.HALF_UP).intValue());

        decimal = new BigDecimal(String.valueOf(tmp1 - resistance2));
        storeData.setInnerResistance500(decimal.setScale(0, RoundingMode.HALF_UP).intValue());

        storeData.setHeartRate(heartRate);
        storeData.setCategory(category);
        storeData.setMeasureTime(measureTime);
        storeData.setUserScaleFlag(flag);
        storeData.setDevice(bleDevice);
        return storeData.generateScaleData();
    }

    /**
     * 获得当前config配置
     *
     * @return
     */
    public QNConfig getConfig() {
        // When ConfigManager has no config, a fresh default is returned but not stored, so changes
        // to that object do not reach the connect methods.
        QNConfig config = ConfigManager.getInstance().getConfig();
        if (config == null) {
            config = new QNConfig();
        }
        return config;
    }

    /**
     * 获得当前手机蓝牙状态
     *
     * @return
     */
    public int getCurSystemBleState() {
        // Returns the QNBLEState ordinal, so the integer depends on the enum's declaration order.
        // An exception while reading the adapter leaves Unknown.
        QNBLEState state = QNBLEState.Unknown;
        if (!BleUtils.isSupportBLE(context)) {
            state = QNBLEState.Unsupported;
        } else if (!BleUtils.hasBlePermission(context)) {
            state = QNBLEState.Unauthiorized;
        } else {
            try {
                if (BleUtils.getBluetoothAdapter(context).isEnabled()) {
                    state = QNBLEState.PoweredOn;
                } else {
                    state = QNBLEState.PoweredOff;
                }
            } catch (Exception e) {

            }

        }
        return state.ordinal();
    }


    /**
     * Both getters return what the last VA connect stored. They stay null until one happens and
     * keep their values after a disconnect.
     */
    public BleScale getOtaBackUpBleScale() {
        return connectedScale;
    }

    public BleUser getOtaBackUpUser() {
        return bleUser;
    }

    /**
     * SDK需要通过此方法进行初始化操作
     * <p>
     * 初始化文件在后台任务中读取，初始化回调不能保证立即回调。
     *
     * @param appId          请使用平台获取的appId
     * @param firstDataFile  初始化文件信息
     * @param checkCallback  结果回调，用于校验初始化是否成功
     */
    public void initSdk(String appId, String firstDataFile, QNResultCallback checkCallback) {
        // Checks the callback, appId, file name and BLE support, then stores the appId, also in
        // BleScaleData.NOW_APP_ID, and starts FileInitTask, which reports later.
        // registerBleReceivers runs at once, before the file has been checked, and it also runs
        // after a failure to start the task.
        if (checkCallback == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--callback为null");
            return;
        }
        if (appId == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--appId为null");
            lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (firstDataFile == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--firstDataFile为null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (!BleUtils.isSupportBLE(context)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        this.APPID = appId;
        BleScaleData.NOW_APP_ID = appId;
        try {
            this.callback = checkCallback;
            FileInitTask initTask = new FileInitTask(QNBleApi.this);
            initTask.execute(firstDataFile);
        } catch (Exception e) {
            e.printStackTrace();
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "读取文件数据异常：" + e);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        }

        registerBleReceivers();
    }


    /**
     * 使用初始化文件的内容进行初始化
     *
     * @param appId
     * @param fileData
     * @param checkCallback
     */
    public void initSdk(String appId, String fileData, boolean isBase64, QNResultCallback checkCallback) {
        // Synchronous variant: the content is stripped, unpacked and checked here for appId and
        // package, then adopted by ConfigSwitch and verified, so the callback fires before the
        // method returns. This path has no cache comparison and no network refresh.
        if (checkCallback == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--callback为null");
            return;
        }
        if (appId == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--appId为null");
            lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (TextUtils.isEmpty(fileData)) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--fileContent为null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (!BleUtils.isSupportBLE(context)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }
        this.APPID = appId;
        this.callback = checkCallback;

        String decodeFileData = YLPacker.unpack(fileData.replaceAll("\\n", "").trim());
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "decodeFileData：" + decodeFileData);

        FileData fileDataDecode = FileDataParser.parse(decodeFileData);

        if (fileDataDecode == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "decodeFileData--解析出来的数据异常：" + decodeFileData);
            lastStatus = CheckStatus.ERROR_INIT_FILE;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (!appId.equalsIgnoreCase(fileDataDecode.getAppId())) {
            lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "decodeFileData--APPID异常：" + fileDataDecode.getAppId());
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        // This is again a substring test on the listed names; verifyPackageName below then checks
        // each entry exactly.
        if (!TextUtils.isEmpty(fileDataDecode.getPackageNameArray())) {
            if (!fileDataDecode.getPackageNameArray().contains(context.getPackageName())) {
                lastStatus = CheckStatus.ERROR_PACKAGE_NAME;
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "decodeFileData--包名异常：");
                checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                return;
            }
        }

        ConfigSwitch.update(fileDataDecode);

        verifyPackageName(checkCallback);

        registerBleReceivers();
    }


    /**
     * 使用初始化文件的uri进行初始化，初始化回调不能保证立即回调。
     *
     * @param appId
     * @param fileUri
     * @param checkCallback
     */
    public void initSdk(String appId, URI fileUri, QNResultCallback checkCallback) {
        if (checkCallback == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--callback为null");
            return;
        }
        if (appId == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--appId为null");
            lastStatus = CheckStatus.ERROR_INVALIDATE_APP_ID;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (fileUri == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--uri为null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (!BleUtils.isSupportBLE(context)) {
            lastStatus = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        this.APPID = appId;
        try {
            // new File(URI) throws for a URI that is not an absolute hierarchical file URI. The
            // catch reports that as ERROR_ILLEGAL_ARGUMENT, and registerBleReceivers still runs
            // afterwards.
            File file = new File(fileUri);
            String path = file.getAbsolutePath();
            this.callback = checkCallback;
            FileInitTask initTask = new FileInitTask(QNBleApi.this);
            initTask.execute(path);
        } catch (Exception e) {
            e.printStackTrace();
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "uri异常：" + e);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            checkCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        }
        registerBleReceivers();
    }

    /**
     * 根据体重计算体质数据。
     *
     * @param bleUser    需要获取的用户信息
     * @param areaType   人种，指定采用哪种算法；参见{@link QNAreaType}
     * @param weightKg   体重，千克(kg)
     * @param measureTime 测量时间
     * @return 根据参数获得的体质相关结果集
     */
    public QNScaleData physiqueCalculation(QNUser bleUser, int areaType, double weightKg, Date measureTime) {
        // Computes body data from weight alone when ConfigSwitch allows it. The user is converted
        // as a user that is not on a user-managed scale, and the measurement time goes into
        // BleScaleData unchanged.
        if (!ConfigSwitch.isPhysiqueEnabled()) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "当前配置不支持体质推算");
            return null;
        }
        BleUser user = bleUser.toBleUser(bleUser, false);
        BleScaleData bleScaleData = new BleScaleData();
        bleScaleData.setWeight(weightKg);
        bleScaleData.setMeasureTime(measureTime);
        // The Asia area selects 8 and any other area 1 as the first argument of
        // initWithSecAthlete.
        bleScaleData.initWithSecAthlete(areaType == QNAreaType.AreaTypeAsia.getCode() ? 8 : 1,
                user.getHeight(), user.calcAge(), user.getGender(),
                user.getAthleteType(), BleScaleData.getAdjustProtein());
        return new QNScaleData().convertDataWithPhysiqueCalculation(bleScaleData);
    }

    /**
     * 用于读取授权的设备信息
     *
     * @return 授权的设备
     */
    public Map<String, String> readAuthDeviceInfoList(QNResultCallback callback) {
        // Builds a map from ConfigSwitch: one update_time_stamp entry, plus one entry per item in
        // models from internal model to model. A later duplicate internal model overwrites an
        // earlier one, so the map can hold fewer entries than models plus one.
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "readAuthDeviceInfoList 还未初始化就调用了此方法");
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("update_time_stamp", String.valueOf(ConfigSwitch.updateTimeStamp));

        for (int i = 0; i < ConfigSwitch.models.size(); i++) {
            FileData.ModelsBean modelsBean = ConfigSwitch.models.get(i);
            hashMap.put(modelsBean.getInternalModel(), modelsBean.getModel());
        }
        CheckStatus status = CheckStatus.OK;
        callback.onResult(status.getCode(), status.getMsg());
        return hashMap;
    }


    private String notificationTitle = "";
    /**
     * Discovery receiver. setBleDeviceDiscoveryListener replaces or releases it, and
     * startBleDeviceDiscovery needs it together with discoveryListener.
     */
    private DeviceDiscoveryReceiver bleScanner;
    /**
     * Set by setBleRulerListener. connectRulerDevice refuses to run without it and passes it the
     * ruler device.
     */
    private RulerReceiver rulerReceiver;
    /**
     * 重新计算一次数据
     * @param user 用户
     * @param imp50 50k阻抗值(原生, 未使用公式解密)
     * @param imp500 500k阻抗值(原生, 未使用公式解密)
     * @param hmac 数据加密字符串
     * @param result 回调
     */
    public QNScaleData recalculateScaleData(QNUser user, int imp50, int imp500, String hmac, QNResultCallback result) {
        // Counterpart of generateScaleData for when resistance encryption is on. It reads stored
        // values from the string, checks imp50 and imp500 against them, then builds the store data
        // from the stored values. Disabled encryption gives SHOULD_ENABLE_RES_ENCRYPT, a bad
        // string INVALIDATE_HMAC, and a failed check DATA_VALIDATION_FAILED; lastStatus is not
        // touched.
        CheckStatus status;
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
            if (json != null) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String modelId = jsonObject.getString("model_id");
                    weight = jsonObject.getDouble("weight");
                    Object originTime = jsonObject.get("measure_time");
                    resistance_50 = jsonObject.getInt("resistance_50");
                    resistance_500 = jsonObject.getInt("resistance_500");
                    heartRate = jsonObject.optInt("heart_rate");
                    mac = jsonObject.has("mac") ? jsonObject.getString("mac") : "";
                    category = jsonObject.has("category") ? jsonObject.getInt("category") : 0;
                    supportHR = jsonObject.has("user_scale_flag") ? QNUtils.getIntMaybeBoolean(jsonObject, "user_scale_flag") : 0;
                    if (originTime instanceof String) {
                        measureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) originTime);
                    } else {
                        measureTime = new Date(Long.valueOf(originTime.toString()) * 1000);
                    }
                    if (TextUtils.isEmpty(modelId)) {
                        QNLogger.e("QNBleApi-qnsdkX-2.21.1","设备型号为空");
                        status = CheckStatus.INVALIDATE_HMAC;
                        result.onResult(status.getCode(), status.getMsg());
                        return null;
                    }
                    BleScaleData bleScaleData = new BleScaleData();
                    // A zero from either calibration call fails the validation before decryption
                    // is tried.
                    if (bleScaleData.calcCalibrationPublicResistance(weight, imp50) == 0
                            || bleScaleData.calcCalibrationPublicResistance(weight, imp500) == 0) {
                        QNLogger.e("QNBleApi-qnsdkX-2.21.1","校验失败");
                        status = CheckStatus.DATA_VALIDATION_FAILED;
                        result.onResult(status.getCode(), status.getMsg());
                        return null;
                    }
                    double dR50 = bleScaleData.calcDecryptPublicResistance(weight, imp50);
                    double dR500 = bleScaleData.calcDecryptPublicResistance(weight, imp500);
                    // The decrypted values must be within 0.5 of the stored ones, and the stored
                    // integers, not the decrypted doubles, go into the result.
                    if (Math.abs(dR50 - resistance_50) > 0.5 || Math.abs(dR500 - resistance_500) > 0.5) {
                        QNLogger.e("QNBleApi-qnsdkX-2.21.1","阻抗不一致");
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
                    storeData.setDevice(device);
                } catch (Exception e) {
                    e.printStackTrace();
                    QNLogger.e("QNBleApi-qnsdkX-2.21.1","解析hmac出错");
                    status = CheckStatus.INVALIDATE_HMAC;
                    result.onResult(status.getCode(), status.getMsg());
                    return null;
                }
            } else {
                QNLogger.e("QNBleApi-qnsdkX-2.21.1","hmac 不合法，无法进行解析");
                status = CheckStatus.INVALIDATE_HMAC;
                result.onResult(status.getCode(), status.getMsg());
                return null;
            }
            status = CheckStatus.OK;
            result.onResult(status.getCode(), status.getMsg());
            return storeData.generateScaleData();
        } else {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","未启用阻抗加密时不能使用此方法!");
            status = CheckStatus.SHOULD_ENABLE_RES_ENCRYPT;
            result.onResult(status.getCode(), status.getMsg());
            return null;
        }
    }

    /**
     * 注册WiFi双模设备
     */
    public void registerWiFiBleDevice(QNBleDevice device, QNResultCallback callback) {
        // Only type 100 with Wi-Fi support is registered; type 140 and everything else get
        // ERROR_DEVICE_TYPE. A mac already in macList gets OK at once. Otherwise
        // RegisterDeviceTask receives the callback and macList and is started with the appId, mac
        // and model id.
        if (device.getDeviceType() == 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","connectDeviceSetWiFi--设备异常，该方法不支持用户管理秤：" + status.getMsg());
        } else if (device.getDeviceType() == 100 && device.isSupportWifi()) {
            if (macList.size() > 0 && macList.contains(device.getMac())) {
                // 已注册
                lastStatus = CheckStatus.OK;
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                return;
            }
            try {
                RegisterDeviceTask registerTask = new RegisterDeviceTask(this, callback, macList);
                registerTask.execute(APPID, device.getMac(), device.getModeId());
            } catch (Exception e) {
                e.printStackTrace();
                QNLogger.e("QNBleApi-qnsdkX-2.21.1","registerWiFiBleDevice--注册请求异常：" + e);
                lastStatus = CheckStatus.ERROR_REGISTER_DEVICE;
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            }
        } else {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","registerWiFiBleDevice--设备异常，非双模秤：" + status.getMsg());
        }
    }

    /**
     * 恢复出厂设置
     */
    public void restoreFactorySettingsCallback(QNResultCallback callback) {
        CheckStatus status;
        // Resets through the old protocol service whatever device is current. A false return
        // becomes ERROR_DEVICE_TYPE.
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
        // Requires a current user and a VA device. A false return from the service is reported the
        // same way as a wrong device.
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
        // Returns after logging when BLE is unsupported, before init, or for a null listener, so
        // null does not clear an earlier listener. It also rebinds bleDeviceListener to
        // currentDevice, which may still be null.
        if (!BleUtils.isSupportBLE(context)) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","setBleConnectionChangeListener--手机设备不支持蓝牙BLE");
            return;
        }
        if (!sdkInitialized) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","setBleConnectionChangeListener--还未初始化就调用了此方法");
            return;
        }
        if (null == listener) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","setBleConnectionChangeListener--listener==null");
            return;
        }
        QNLogger.i("QNBleApi-qnsdkX-2.21.1","setBleConnectionChangeListener--设置连接状态监听");
        if (bleDeviceListener != null) {
            bleDeviceListener.setConnectionChangeListener(listener);
            bleDeviceListener.setDevice(currentDevice);
        }
    }

    /**
     * 设置设备扫描监听
     */
    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener) {
        // A null listener releases and unregisters the scanner. A non-null one unregisters any
        // previous scanner and registers a new DeviceDiscoveryReceiver on the shared handler for
        // device-appear, start, stop and failure actions. discoveryListener keeps its value on
        // null, which is why startBleDeviceDiscovery also tests bleScanner.
        if (null == listener) {
            if (bleScanner != null) {
                bleScanner.release();
                try {
                    LocalBroadcastManager.getInstance(context).unregisterReceiver(bleScanner);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bleScanner = null;
            }
            QNLogger.i("QNBleApi-qnsdkX-2.21.1","setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener为null");
            return;
        }
        if (bleScanner != null) {
            try {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(bleScanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        discoveryListener = listener;
        bleScanner = new DeviceDiscoveryReceiver(listener, contextHandler, context);
        IntentFilter discoveryFilter = new IntentFilter();
        discoveryFilter.addAction("action_device_appear");
        discoveryFilter.addAction("action_start_scan");
        discoveryFilter.addAction("action_stop_scan");
        discoveryFilter.addAction("action_scan_fail");
        LocalBroadcastManager.getInstance(context).registerReceiver(bleScanner, discoveryFilter);
        QNLogger.i("QNBleApi-qnsdkX-2.21.1","setBleDeviceDiscoveryListener--设置扫描监听QNBleDeviceDiscoveryListener成功");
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
        // A null listener clears and unregisters the receiver. A non-null listener is applied only
        // when no receiver exists, so while a receiver is set a second listener is not installed.
        if (listener == null) {
            if (rulerReceiver != null) {
                rulerReceiver.setRulerListener((QNBleRulerListener) null);
                rulerReceiver.unregister(context);
                rulerReceiver = null;
            }
        } else {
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
        // Reports Unsupported or Unauthiorized straight to the listener and stops there. Null
        // unregisters the adapter receiver. Otherwise the receiver created at init is reused, or a
        // new one is registered, and the listener is swapped in.
        if (!BleUtils.isSupportBLE(context)) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","setBleStateListener--手机设备不支持蓝牙BLE");
            if (listener != null) {
                listener.onBleSystemState(QNBLEState.Unsupported);
            }
            return;
        }
        if (!BleUtils.hasBlePermission(context)) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","setBleStateListener--手机未打开蓝牙权限");
            if (listener != null) {
                listener.onBleSystemState(QNBLEState.Unauthiorized);
            }
            return;
        }
        if (null == listener) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","setBleStateListener--listener==null");
            if (null != bleStateReceiver) {
                context.unregisterReceiver(bleStateReceiver);
                bleStateReceiver = null;
            }
            return;
        }
        if (bleStateReceiver == null) {
            bleStateReceiver = new BleStateReceiver();
            context.registerReceiver(bleStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
        bleStateReceiver.setStateListener(listener);
    }

    /**
     * 设置秤测量的数据监听
     */
    public void setDataListener(QNScaleDataListener listener) {
        // Once BLE is supported, both receivers are torn down first, so null simply removes them.
        // A new pair is built from the current device and user, so a listener set after connecting
        // still knows the connection; later connect calls update both.
        if (!BleUtils.isSupportBLE(context)) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","setDataListener--手机设备不支持蓝牙BLE");
            return;
        }
        if (dataEventReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(dataEventReceiver);
            dataEventReceiver = null;
        }
        if (eventReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(eventReceiver);
            eventReceiver = null;
        }
        if (null == listener) {
            QNLogger.i("QNBleApi-qnsdkX-2.21.1","setDataListener--listener==null");
            return;
        }
        QNLogger.i("QNBleApi-qnsdkX-2.21.1","setDataListener--设置蓝牙数据监听");
        dataEventReceiver = new DataEventReceiver(currentDevice, currentUser, listener);
        registerScaleReceiver();

        QNLogger.i("QNBleApi-qnsdkX-2.21.1","setDataListener--设置秤事件监听");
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
        // VA and old protocol devices take both switches, ordinary pregnant scales only isOpen,
        // and new protocol devices leave isSuccess false, so they report ERROR_DEVICE_TYPE.
        CheckStatus status;
        if (currentUser == null || currentDevice == null) {
            status = CheckStatus.ERROR_DEVICE_TYPE;
        } else {
            boolean isSuccess = false;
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
        // Null unregisters and clears the receiver. A non-null listener creates and registers a
        // new receiver for food-scale data, connection state and error actions.
        if (!BleUtils.isSupportBLE(context)) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","setKitchenDataListener--手机设备不支持蓝牙BLE");
            return;
        }

        if (null == listener) {
            QNLogger.i("QNBleApi-qnsdkX-2.21.1","setKitchenDataListener--listener==null");
            if (null != kitchenDataReceiver) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(kitchenDataReceiver);
                kitchenDataReceiver = null;
            }
            return;
        }
        QNLogger.i("QNBleApi-qnsdkX-2.21.1","setKitchenDataListener--设置蓝牙数据监听");
        kitchenDataReceiver = new KitchenDataReceiver(listener);
        IntentFilter kitchenDataFilter = new IntentFilter("com.dravanex.scale.constant.BROADCAST_GET_FOOD_SCALE_DATA");
        kitchenDataFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        kitchenDataFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        LocalBroadcastManager.getInstance(context).registerReceiver(kitchenDataReceiver, kitchenDataFilter);
    }

    /**
     * 设置SDK日志回调，可接入自己APP日志
     */
    public void setLogListener(QNLogListener listener) {
        // The log manager gets a forwarding lambda on every call; with a null listener, that
        // lambda drops each line.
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
        // Before init, the callback gets lastStatus as it stands, so an SDK that was never
        // initialised reports ERROR_NOT_INIT_SDK. After init, the title and file name are stored
        // and OK is reported.
        if (null == callback) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","setNotificationInfo--callback==null");
            return;
        }
        if (!sdkInitialized) {
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1","setNotificationInfo--" + lastStatus.getMsg());
            return;
        }
        notificationTitle = title;
        fileCache = fileName;
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
    }

    private String configString;
    /**
     * 设置BLE的OTA数据监听
     *
     * @param listener 数据监听
     */
    public void setQNBleOTAListener(QNBleOTAListener listener) {
        // Null unregisters the OTA receiver. Otherwise a new OtaBroadcastReceiver replaces the
        // field and registers for the start, upgrading, completed, failed, progress and BLE error
        // actions. Connect calls carrying an OTA config require it, and otaListener forwards VA
        // OTA events through it.
        if (!BleUtils.isSupportBLE(context )) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "setQNBleOTAListener--手机设备不支持蓝牙BLE");
            return;
        }
        if (listener == null) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "setQNBleOTAListener--listener==null");
            //移除OTA
            if (otaReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(otaReceiver);
                otaReceiver = null;
            }
            return;
        } else {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "setQNBleOTAListener--设置蓝牙数据监听");
        }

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
        // The callback, initialisation, discovery listener and checkBle must all pass before
        // enhanced advertising starts and BleScanService scans under the SCAN_ID literal. Location
        // checks are dropped when notCheckGPS is set or in Android 12 mode.
        if (callback == null) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "startBleDeviceDiscovery" + "--callback为null");
            return;
        }

        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "startBleDeviceDiscovery" + "还未初始化就调用了此方法");
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (discoveryListener == null || bleScanner == null) {
            lastStatus = CheckStatus.ERROR_MISS_DISCOVERY_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "startBleDeviceDiscovery--但是没有设置扫描监听");
            return;
        }

        if (!checkBle(callback)) {
            QNLogger.e("QNBleApi-qnsdkX-2.21.1", "startBleDeviceDiscovery" + "--蓝牙检测未通过，未开启扫描");
            return;
        }

        boolean notCheckGPS = false;
        QNConfig mConfig = ConfigManager.getInstance().getConfig();
        if (mConfig != null) {
            notCheckGPS = mConfig.isNotCheckGPS();
            if (mConfig.isEnhanceBleBroadcast()) {
                startBroadcastAdvertise(mConfig);
            }
        }

        if (BleUtils.isRunOnAndroid12Mode(context)) {
            notCheckGPS = true;
        }
        BleScanService.startScan(context, "qn-sdk-scan", notCheckGPS);
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "startBleDeviceDiscovery" + "--开始蓝牙扫描");
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
    }

    /**
     * 停止搜索设备
     *
     * @param callback 错误结果回调
     */
    public void stopBleDeviceDiscovery(QNResultCallback callback) {
        // Stops enhanced advertising when configured. When a callback is given, it receives
        // lastStatus rather than a fresh OK.
        QNLogger.d("QNBleApi-qnsdkX-2.21.1", "进入stopBleDeviceDiscovery");
        QNConfig mConfig = ConfigManager.getInstance().getConfig();
        if (mConfig != null && mConfig.isEnhanceBleBroadcast()) {
            stopAdvertise();
        }
        // If the current device's type is 124, 121, 120 or 123, the scan keeps running and only
        // onStopScan goes to the app. For any other type, or with no current device, the scanner
        // itself stops.
        if (null != currentDevice && null != discoveryListener) {
            // 广播秤不需要停止扫描
            if (currentDevice.getDeviceType() == 124
                    || currentDevice.getDeviceType() == 121
                    || currentDevice.getDeviceType() == 120
                    || currentDevice.getDeviceType() == 123) {
                discoveryListener.onStopScan();
                if (null != callback) {
                    callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
                QNLogger.d("QNBleApi-qnsdkX-2.21.1", "是广播秤 return");
                return;
            }
        }

        if (bleScanner != null) {
            bleScanner.stopScan();
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "stopBleDeviceDiscovery" + "--停止蓝牙扫描");
        }
        if (null == callback) {
            QNLogger.d("QNBleApi-qnsdkX-2.21.1", "stopBleDeviceDiscovery--callback==null");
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
        // Switches the user on the VA service with the same algorithm precedence as connectDevice,
        // plus the eight-electrode override to 7. With no current device, or when the service
        // refuses, it reports ERROR_DEVICE_TYPE; a failed match reports
        // ERROR_USER_SHAPE_GOAL_TYPE.
        if (null != currentDevice) {
            BleUser mBleUser = user.toBleUser(user, currentDevice.isUserScale());
            int algorithm = AlgorithmMatcher.match(user.getUserShape(), user.getUserGoal());
            if (algorithm != -1) {
                if (algorithm == 0 || algorithm == 10) {
                    algorithm = currentDevice.getDefaultAlgorithm();
                }
                if (user.isSelfhoodValid()) {
                    algorithm = user.getSelfhood();
                }
                // 默认算法为1时固定使用算法1
                if (currentDevice.getDefaultAlgorithm() == 1) {
                    algorithm = 1;
                }
                QNLogger.i("QNBleApi-qnsdkX-2.21.1", "切换到用户 " + user);
                QNLogger.i("QNBleApi-qnsdkX-2.21.1", "fmf: " + ConfigSwitch.fmf);
                QNLogger.i("QNBleApi-qnsdkX-2.21.1", "switchUserScaleUser--秤类型:" + currentDevice.getDeviceType());
                QNLogger.i("QNBleApi-qnsdkX-2.21.1", "switchUserScaleUser--DecoderDeviceType:" + currentDevice.getDecoderDeviceType());
                mBleUser.setAlgorithm(AlgorithmMatcher.convertAlgorithm(mBleUser.getAthleteType(), algorithm));
                QNLogger.i("QNBleApi-qnsdkX-2.21.1", "switchUserScaleUser--使用算法:" + algorithm + ", 转化后的用户管理秤算法：" + mBleUser.getAlgorithm());
                if (currentDevice.isSupportEightElectrodes()) {
                    mBleUser.setAlgorithm(7);
                }
                boolean result = ScaleVAManagerService.getInstance(context).switchUser(mBleUser);
                CheckStatus checkStatus = result ? CheckStatus.OK : CheckStatus.ERROR_DEVICE_TYPE;
                callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
                return;
            } else {
                lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
                callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                QNLogger.e("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--匹配算法失败:" + lastStatus.getMsg());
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
        // Sends the identify weight to the service that matches the current device. Any other
        // device kind, a missing user or device, and a refusal by the service all give
        // ERROR_DEVICE_TYPE, and lastStatus is not touched.
        boolean result = false;
        if (null != currentUser && null != currentDevice) {
            if (currentDevice.isVaScale()) {
                result = ScaleVAManagerService.getInstance(context).identifyWeight(weightKg);
            } else if (currentDevice.isOldWspScale()) {
                result = ScaleWspBleService.identifyWeight(context, weightKg);
            } else if (currentDevice.isNewWspScale()) {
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
}
