package com.qn.device.out;

import android.content.Context;
import android.text.TextUtils;

import com.dravanex.heightscale.ble.HeightScaleBleService;
import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.measure.ble.ScaleFoodietManager;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.WSPWiFIInfo;
import com.dravanex.scale.wsp.ble.ScaleNewWspService;
import com.dravanex.scale.wsp.ble.ScaleWspBleService;
import com.dravanex.tape.ble.TapeBleService;
import com.dravanex.tape.model.TapeUser;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNUnit;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNResultCallback;
import java.util.Calendar;

import qnsdk.core.inner.config.ConfigHolder;
import qnsdk.core.inner.config.UnitConverter;
import qnsdk.core.inner.receiver.BleDeviceListener;
import qnsdk.core.inner.receiver.RulerReceiver;
import sdk.network.nit.AlgorithmMatcher;
import sdk.network.nit.ConfigSwitch;
import qnsdk.core.inner.util.Logger;

/**
 * @category 体脂称相关api
 **/
public class QNBleApi implements QNUnit {

    private final Context context;
    private BleDeviceListener bleDeviceListener;
    private RulerReceiver rulerReceiver;
    private QNBleDevice bleDevice;
    private QNUser currentUser;
    private ScaleEventReceiver scaleReceiver;
    private QNBleRulerDevice rulerDevice;
    private BleUser lastBleUser;
    private BleScale lastScale;
    private DataEventReceiver dataEventReceiver;
    private QNBleKitchenDevice kitchenDevice;
    private KitchenDataReceiver kitchenDataReceiver;
    /**
     * Both fields are static, so every instance shares them. lastStatus starts as not-initialized
     * and holds the outcome of the latest call that set it.
     */
    static boolean sdkInitialized;
    static CheckStatus lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;

    /**
     * 连接厨房秤，开始搜索
     *
     * @param device   厨房秤device
     * @param callback 回调（可以返回初始化的结果状态）
     */
    public void connectBleKitchenDevice(QNBleKitchenDevice device, QNResultCallback callback) {
        // With no callback the call returns silently and lastStatus is not updated.
        if (callback == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice--callback==null");
            return;
        }
        // Initialization is checked before the arguments, so an uninitialized SDK reports that
        // error even when the device is invalid.
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice");
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice--" + lastStatus.getMsg());
            return;
        }
        // A device with a null or empty MAC counts as an illegal argument.
        if (device == null || TextUtils.isEmpty(device.getMac())) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (kitchenDataReceiver == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice--mKitchenEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        // Stops here when checkBle fails; that method is handed the callback.
        if (!checkBle(callback)) return;
        // Device is stored and given to the receiver before the connect starts.
        this.kitchenDevice = device;
        kitchenDataReceiver.setDevice(device);
        BleScale bleScale = new BleScale();
        bleScale.setMac(device.getMac());
        // Kitchen connections always use category 101 and carry no user.
        bleScale.setScaleCategory(101);
        ScaleFoodietManager.getInstance(context).startConnect(bleScale);
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        Logger.info("QNBleApi-qnsdkX-2.21.1", "connectBleKitchenDevice--蓝牙连接服务开启成功,开始连接");
    }

    /**
     * 连接蓝牙秤
     *
     * @param device   bleDevice
     * @param user     qnUser
     * @param callback 回调（可以返回初始化的结果状态）
     */
    public void connectDevice(QNBleDevice device, QNUser user, QNResultCallback callback) {
        if (callback == null) {
            Logger.info("QNBleApi-qnsdkX-2.21.1", "connectDevice--callback==null");
            return;
        }
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDevice还未初始化就调用了此方法");
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDevice--" + lastStatus.getMsg());
            return;
        }
        if (device == null || TextUtils.isEmpty(device.getMac())) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDevice--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        // A null user is not an error. It is replaced by a default male user, 170 tall, born 30
        // years before now.
        if (user == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDevice--qnUser==null,构建默认user");
            QNUser qnUser = new QNUser();
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -30);

            user = qnUser.createUser("123456789", 170, "male", calendar.getTime(), 0, UserShape.SHAPE_NONE,
                    UserGoal.GOAL_NONE, 0.0, 0, 0, null);
            Logger.error(new String[]{"QNBleApi-qnsdkX-2.21.1", "构建用户:" + user});
        }

        // Both dataEventReceiver and scaleReceiver must be set, and either missing one gives the
        // same missing-listener status.
        if (dataEventReceiver == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDevice--mDataEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (scaleReceiver == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDevice--mScaleEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (!checkBle(callback)) return;
        // A null result is reported as a gender error. This check runs after the listener and
        // Bluetooth checks, so those errors take priority.
        BleUser bleUser = user.toBleUser(user, device.isUserScale());
        if (bleUser == null) {
            Logger.error("QNUser", "connectDevice--qnUser中的性别设置异常");
            lastStatus = CheckStatus.ERROR_USER_GENDER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        bleDevice = device;
        currentUser = user;
        if (bleDeviceListener != null) {
            bleDeviceListener.setDevice(device);
        }
        if (dataEventReceiver != null) {
            dataEventReceiver.setDevice(device);
            dataEventReceiver.setUser(user);
        }
        if (scaleReceiver != null) {
            scaleReceiver.setDevice(device);
            scaleReceiver.setUser(user);
        }
        //设置单位
        QNConfig config = ConfigHolder.getInstance().getConfig();
        // Without a config the unit converter is given 0.
        int unit = UnitConverter.toScaleUnit(config == null ? 0 : config.getUnit());
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(unit);
        if (config != null) {
            // Height unit 0 maps to 1 and 1 maps to 2. Any other value leaves the existing height
            // unit in scaleConfig unchanged.
            if (config.getHeightUnit() == 0) {
                scaleConfig.setHeightUnit(1);
            } else if (1 == config.getHeightUnit()) {
                scaleConfig.setHeightUnit(2);
            }
        }
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);

        BleScale bleScale = new BleScale();
        int algorithm = AlgorithmMatcher.matchAlgorithm(user.getUserShape(), user.getUserGoal());
        // A result of -1 rejects the shape and goal pair. By this point bleDevice, currentUser and
        // the receivers already hold the new device and user.
        if (algorithm == -1) {
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDevice--匹配算法失败:" + lastStatus.getMsg());
            return;
        }

        // Algorithm precedence runs in this order, each step overriding the last. A matcher result
        // of 0 or 10 becomes the device default. A valid selfhood replaces that. A device default
        // of 1 always wins. Example: matcher 10, default 3, selfhood 5 gives 5; with default 1 it
        // gives 1.
        if (algorithm == 0 || algorithm == 10) {
            algorithm = device.getDefaultAlgorithm();
        }
        if (user.isSelfhoodValid()) {
            algorithm = user.getSelfhood();
        }
        if (device.getDefaultAlgorithm() == 1) {
            algorithm = 1;
        }
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "传入的用户信息 " + user);
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "fmf: " + ConfigSwitch.fmf);
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "connectDevice--使用算法:" + algorithm);
        bleScale.setAlgorithm(algorithm);
        bleScale.setMac(device.getMac());
        bleScale.setModelId(device.getModeId());
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "connectDevice--秤类型:" + device.getDeviceType());
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "connectDevice--DecoderDeviceType:" + device.getDecoderDeviceType());
        // Category choice: type 120 without one-to-one gives 120, or 121 if extended broadcast.
        // Any one-to-one device gives 124, even with type 120. Otherwise WiFi support gives 130,
        // else 100. The type 140 and direct-connection branches below overwrite this with the
        // decoder type.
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
        // Type 120 and one-to-one devices use the broadcast service, and every other device takes
        // the connection branches below.
        if (device.getDeviceType() == 120 || device.getOneToOne()) {
            QNConfig qnConfig = ConfigHolder.getInstance().getConfig();
            boolean isNotCheckGPS = false;
            if (qnConfig != null) {
                isNotCheckGPS = qnConfig.isNotCheckGPS();
                if (qnConfig.isEnhanceBleBroadcast()) {
                    startBroadcastAdvertise(qnConfig);
                }
                // Duration is reset on the shared config object after the advertise call. Later
                // reads of this config get 0.
                qnConfig.setDuration(0);
            }
            // In Android 12 mode the GPS check is skipped whatever the config says.
            if (BleUtils.isRunOnAndroid12Mode(context)) {
                isNotCheckGPS = true;
            }
            ScaleBroadcastService.start(context, bleScale, bleUser, isNotCheckGPS);
            Logger.info("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启蓝牙广播秤连接服务");
        } else {
            if (device.getDeviceType() == 140) {
                if (bleDeviceListener != null) {
                    // The WiFi config read here is the one stored by connectDeviceSetWiFi. Without
                    // it, no WiFi info is attached.
                    QNWiFiConfig qnWiFiConfig = bleDeviceListener.getWiFiConfig();
                    if (qnWiFiConfig != null) {
                        // OTA URL and encryption key come from a newly built QNUserScaleConfig,
                        // not from the caller's WiFi config.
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
                // For WSP devices the user's algorithm comes from the athlete mapping.
                // Eight-electrode support then forces 7 on the user only, while bleScale keeps the
                // algorithm computed above.
                bleUser.setAlgorithm(AlgorithmMatcher.algorithmForAthlete(bleUser.getAthleteType(), algorithm));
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
                if (device.isVaScale()) {
                    bleScale.setSupportVisitorResistanceAdjust(true);
                    bleUser.setChangeScaleBodyAge(user.isAdjustBodyAge());
                    bleScale.setSupportChangeScaleBodyAge(device.isSupportAdjustBodyAge());
                    bleScale.setVaSupportBabyMeasure(device.isSupportBabyCarryingModel());
                    bleScale.setVaSupportBuzzer(device.isSupportBuzzer());
                    ScaleVAManagerService.getInstance(context).startConnect(context, bleScale, bleUser);
                    // Only the VA path records lastScale and lastBleUser.
                    lastScale = bleScale;
                    lastBleUser = bleUser;
                    Logger.info("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启va蓝牙体脂秤连接服务");
                } else if (device.isOldWspScale()) {
                    bleScale.setSupportIdentifyWeight(device.isSupportUpdateIdentifyWeight());
                    bleScale.setSupportVisitorResistanceAdjust(device.supportsVisitorResistanceAdjust());
                    ScaleWspBleService.start(context, bleScale, bleUser);
                    Logger.info("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启wsp蓝牙体脂秤连接服务");
                } else if (device.isNewWspScale()) {
                    bleScale.setSupportIdentifyWeight(device.isSupportUpdateIdentifyWeight());
                    bleScale.setSupportVisitorResistanceAdjust(device.supportsVisitorResistanceAdjust());
                    ScaleNewWspService.start(context, bleScale, bleUser);
                    Logger.info("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启新版wsp蓝牙体脂秤连接服务");
                } else {
                    Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDevice--连接不支持的设备!");
                    // On this path the callback is never invoked and lastStatus keeps its previous
                    // value.
                    return;
                }


            } else if (device.isThirdPartyScale()) {
                // On this path only a log line is written and no service starts, yet the method
                // still reports OK below.
                try {
                    Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启蓝牙乐福秤连接服务,但是该版本已经屏蔽此功能");
                } catch (Exception e) {
                    Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDevice--乐福秤连接服务不存在");
                }
            } else {
                if (device.getDeviceType() == 160) {

                    bleScale.setScaleCategory(device.getDecoderDeviceType());
                    HeightScaleBleService.start(context, bleScale, bleUser);
                    Logger.info("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启身高一体机连接服务");
                } else {
                    bleScale.setScaleCategory(device.getDecoderDeviceType());
                    // Decoder type 127 forces algorithm 7 on both the scale and the user,
                    // replacing the precedence result.
                    if (device.getDecoderDeviceType() == 127) {
                        bleScale.setAlgorithm(7);
                        bleUser.setAlgorithm(7);
                    }
                    ScaleBleService.start(context, bleScale, bleUser);
                    Logger.info("QNBleApi-qnsdkX-2.21.1", "connectDevice--开启蓝牙体脂秤连接服务");
                }
            }
        }
        // Reaching this point means a connection service was started or the path only logged. It
        // does not mean the device is connected.
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        Logger.info("QNBleApi-qnsdkX-2.21.1", "connectDevice--蓝牙连接服务开启成功,开始连接");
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
        CheckStatus checkStatus;
        // Checks run in order: server check for type 140, then WiFi support, then password and
        // SSID. The first failure reports and returns.
        if (device.getDeviceType() == 140 && wiFiConfig.checkServerVail()) {
            checkStatus = CheckStatus.ERROR_WIFI_PARAMS;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectDeviceSetWiFi--参数错误，是wsp双模秤，但是wifi信息不对：" + CheckStatus.ERROR_DEVICE_TYPE.getMsg() + "  serveUrl：" + wiFiConfig.getServeUrl());
            return;
        }

        if (!device.isSupportWifi()) {
            checkStatus = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
            Logger.error(new String[]{"QNBleApi-qnsdkX-2.21.1", "connectDeviceSetWiFi--设备异常，非双模称：" + checkStatus.getMsg()});
            return;
        }

        if (wiFiConfig.checkPWDVail() && wiFiConfig.checkSSIDVail()) {
            // The config is stored on the listener before connecting, because connectDevice reads
            // it back for type 140 devices. This line needs bleDeviceListener to be set.
            this.bleDeviceListener.setWiFiConfig(wiFiConfig);
            connectDevice(device, user, callback);
            return;
        }
        // Reached when the password or SSID check fails.
        checkStatus = CheckStatus.ERROR_WIFI_PARAMS;
        callback.onResult(checkStatus.getCode(), checkStatus.getMsg());
        Logger.error(new String[]{"QNBleApi-qnsdkX-2.21.1", "connectDeviceSetWiFi--参数错误：" + checkStatus.getMsg()});


    }

    /**
     * 连接蓝牙卷尺，开始搜索
     *
     * @param device   卷尺device
     * @param callback 回调（可以返回初始化的结果状态）
     */
    public void connectRulerDevice(QNBleRulerDevice device, QNResultCallback callback) {
        // Here only rulerReceiver is checked before the tape service starts.
        if (rulerReceiver == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectRulerDevice--BleRulerListener==null");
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
        Logger.info("QNBleApi-qnsdkX-2.21.1", "connectRulerDevice--蓝牙连接服务开启成功,开始连接");
    }

}
