package com.qn.device.out;

import android.content.Context;
import android.text.TextUtils;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.config.WspUserDeleteConfig;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.VaCustomConfig;
import com.dravanex.scale.model.WSPWiFIInfo;
import com.dravanex.scale.model.WspCustomConfig;
import com.dravanex.scale.model.WspOTAInfo;
import com.dravanex.scale.model.vaconfig.Buzzer;
import com.dravanex.scale.model.vaconfig.VaScaleConfig;
import com.dravanex.scale.wsp.ble.ScaleNewWspService;
import com.dravanex.scale.wsp.ble.ScaleWspBleService;
import com.dravanex.scale.wsp.model.send.VisitUser;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNAreaType;
import com.qn.device.constant.QNBuzzerMode;
import com.qn.device.constant.QNUnit;
import com.qn.device.listener.QNResultCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import qn.sdk.core.base.QNConfigManager;
import qn.sdk.core.base.UnitConverter;
import qn.sdk.core.listener.BleDeviceListener;
import sdk.network.nit.AlgorithmMatcher;
import qn.sdk.core.util.FmfConfig;
import qn.sdk.core.util.QNLogger;

/**
 * Entry point for connecting user-management scales. Most rejections are reported through the
 * caller's callback and also stored in the shared lastStatus, but the device-type, user-flag,
 * secret, index and Wi-Fi checks report only through the callback and leave lastStatus as it was.
 */
public class QNBleApi implements QNUnit {

    /**
     * Static, so the flag is shared by every instance in the process.
     */
    static boolean sdkInitialized = false;

    /**
     * Starts as "not initialised" so that a status read before any call reflects that state.
     */
    static CheckStatus lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
    private final Context context;
    private BleDeviceListener bleDeviceListener;
    private DataEventReceiver dataEventReceiver;
    private BleScale vaScale;
    private BleUser vaUser;
    private WSPWiFIInfo wifiInfo;
    private ScaleEventReceiver scaleEventReceiver;
    private OtaBroadcastReceiver otaReceiver;
    private QNBleDevice device;
    private QNUser currentUser;


    /**
     * Checks run in a fixed order and the first failure returns. OK means a connection service was
     * started, not that the scale is connected yet.
     */
    public void connectUserScaleDevice(QNBleDevice device, QNUserScaleConfig config, QNResultCallback callback) {
        // With no callback there is nowhere to report to, so the call is only logged.
        if (callback == null) {
            QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--callback==null");
            return;
        }
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--还未初始化就调用了此方法");
            return;
        }
        if (device == null || TextUtils.isEmpty(device.getMac())) {
            QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (config == null) {
            QNLogger.error("QNBleApi-qnsdkX-2.21.1", "QNWspConfig--config==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        // Only device type 140 is accepted here.
        if (device.getDeviceType() != 140) {
            CheckStatus status = CheckStatus.ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--设备异常，该方法只支持用户管理秤：" + status.getMsg());
            return;
        }
        // Outside visitor mode, change and register may not both be set. A visitor config skips
        // this check because the visitor branch below takes precedence over both flags.
        if (!config.isVisitor() && config.isChange() && config.isRegist()) {
            QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-isChange属性和isRegist属性，只允许其中一个为true");
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(status.getCode(), status.getMsg());
            return;
        }
        if (dataEventReceiver == null) {
            QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--mDataEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (scaleEventReceiver == null) {
            QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--mScaleEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        QNBleOTAConfig qnBleOTAConfig = config.getOtaConfig();
        if (qnBleOTAConfig != null) {
            // The OTA listener is required only when an OTA config is passed.
            if (otaReceiver == null) {
                QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--mQNBleOTAEventReceiver==null");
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
        // Network setup may come without a user, so a placeholder is built with index and key -1
        // and no sync. The per-user checks further down test config.getCurUser() and are therefore
        // skipped for it.
        if (qnUser == null) {
            //通过配网有可能不传入用户信息
            bleUser = new BleUser();
            bleUser.setVisitorMode(false);
            bleUser.setNeedSyncUserInfo(false);
            bleUser.setUserIndex(-1);
            bleUser.setUserKey(-1);
            bleUser.setBirthday(new Date());
            qnUser = new QNUser();
            qnUser.setBleUser(bleUser);
            QNLogger.info("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--未设置用户信息直接进行配网");
        } else {
            bleUser = qnUser.getBleUser(qnUser, device.isUserScale());
        }
        // Receivers and fields take this device and user before the remaining checks run, so they
        // keep them even if a later check fails.
        this.device = device;
        this.currentUser = qnUser;
        if (bleDeviceListener != null) {
            bleDeviceListener.setDevice(device);
        }
        if (dataEventReceiver != null) {
            dataEventReceiver.setDevice(device);
            dataEventReceiver.setUser(qnUser);
        }
        if (scaleEventReceiver != null) {
            scaleEventReceiver.addDevice(device);
            scaleEventReceiver.setUser(qnUser);
        }
        if (otaReceiver != null) {
            otaReceiver.setDevice(device);
        }
        QNConfig qnConfig = QNConfigManager.getInstance().getConfig();
        int unit;
        // With no global config, the unit is derived from 0.
        if (null == qnConfig) {
            unit = UnitConverter.toScaleUnit(0);
        } else {
            unit = UnitConverter.toScaleUnit(qnConfig.getUnit());
        }
        // Writes the unit into the shared scale config, which is visible beyond this call.
        BleScaleConfig bleScaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        bleScaleConfig.setScaleUnit(unit);
        ScaleConfigManager.getInstance().setScaleConfig(bleScaleConfig);
        BleScale bleScale = new BleScale();
        int algorithmType = 0;
        //匹配算法
        int matchResult = AlgorithmMatcher.matchShapeGoal(qnUser.getUserShape(), qnUser.getUserGoal());
        // Order matters. -1 rejects the call; 0 or 10 falls back to the device's algorithm; any
        // other value is used as is. A valid selfhood then overrides that, and a device algorithm
        // of 1 overrides everything.
        if (matchResult == -1) {
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--匹配算法失败:" + lastStatus.getMsg());
            return;
        } else if (matchResult == 0 || matchResult == 10) {
            algorithmType = device.getAlgorithmType();
        } else {
            algorithmType = matchResult;
        }
        //判断是否有特殊体质
        if (qnUser.isSelfhoodValid()) {
            algorithmType = qnUser.getSelfhood();
        }
        if (device.getAlgorithmType() == 1) {
            algorithmType = 1;
        }
        QNLogger.debug("QNBleApi-qnsdkX-2.21.1", "传入的用户信息 " + qnUser);
        QNLogger.debug("QNBleApi-qnsdkX-2.21.1", "fmf: " + FmfConfig.fmf);
        bleScale.setAlgorithm(algorithmType);
        bleScale.setMac(device.getMac());
        bleScale.setModelId(device.getModeId());
        bleScale.setSupportBow(device.isSupportBow());
        // Exact, case-sensitive name match.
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
        QNLogger.debug("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--秤类型:" + device.getDeviceType());
        QNLogger.debug("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--DecoderDeviceType:" + device.getScaleCategory());
        bleScale.setScaleCategory(device.getScaleCategory());
        // The athlete type and algorithm are converted to the user-scale form. An eight-electrode
        // device then replaces that with 7, so the override must stay after this line.
        bleUser.setAlgorithm(AlgorithmMatcher.toUserScaleAlgorithm(bleUser.getAthleteType(),
                algorithmType));
        QNLogger.debug("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--使用算法:" + algorithmType + ", 转化后的用户管理秤算法：" + bleUser.getAlgorithm());
        if (device.isSupportEightElectrodes()) {
            bleScale.setSupportWSPEight(true);
            bleUser.setAlgorithm(7);
        }
        // Slots 1 to 8 that hold no listed user are queued for deletion. For example, listed
        // indices {1, 3} queue 2, 4, 5, 6, 7 and 8. An empty list queues all eight, and indices
        // outside 1 to 8 have no effect.
        if (config.getUserlist() != null) {
            List<Integer> list = new ArrayList<>();
            for (QNUser user : config.getUserlist()) {
                list.add(user.getIndex());
                QNLogger.debug("QNBleApi-qnsdkX-2.21.1", "传入当前已注册用户坑位" + user.getIndex());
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
                QNLogger.debug("QNBleApi-qnsdkX-2.21.1", "传入当前需删除的用户坑位" + userIndex);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(deleteUser);
        }

        // Runs after the list-derived deletions, so explicit delete indices are the last value
        // set. getDeleteUsers() must not return null.
        if (!config.getDeleteUsers().isEmpty()) {
            List<VisitUser> deleteUser = new ArrayList<>();
            for (Integer userIndex : config.getDeleteUsers()) {
                VisitUser user = new VisitUser();
                user.setUserIndex(userIndex);
                deleteUser.add(user);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(deleteUser);
        }

        // Visitor mode wins over register, and register wins over an existing user.
        if (config.getCurUser() != null) {
            if (config.isVisitor()) {
                bleUser.setVisitorMode(true);
                bleUser.setNeedSyncUserInfo(true);
            } else if (config.isRegist()) {
                // Index -1 on register leaves slot choice to the scale. The secret must be in 1 to
                // 9999.
                bleUser.setUserIndex(-1);
                if (config.getCurUser().getSecret() < 1
                        || config.getCurUser().getSecret() > 9999) {
                    QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--传入的用户secret错误：" + config.getCurUser().getSecret());
                    CheckStatus status = CheckStatus.ERROR_USER_SECRET;
                    callback.onResult(status.getCode(), status.getMsg());
                    return;
                }
            } else if (!bleUser.isVisitorMode()) {
                // Existing users must name a slot from 1 to 8, matching the slot range used for
                // deletions above.
                if (config.getCurUser().getIndex() < 1 ||
                        config.getCurUser().getIndex() > 8) {
                    QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--QNWspConfig中传入的用户index错误：" + config.getCurUser().getIndex());
                    CheckStatus status = CheckStatus.ERROR_USER_INDEX;
                    callback.onResult(status.getCode(), status.getMsg());
                    return;
                }
                if (config.isChange()) {
                    bleUser.setNeedSyncUserInfo(true);
                }
            }
        }

        // SSID, server URL, OTA URL and a key of exactly 16 characters are required. The Wi-Fi
        // password may be empty.
        if (config.getWifiConfig() != null) {
            if (TextUtils.isEmpty(config.getWifiConfig().getSsid())) {
                QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-wifi 配置名称为null");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getWifiConfig().getServeUrl())) {
                QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-dataUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getOtaUrl())) {
                QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-otaUrl 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getEncryption())) {
                QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-encryption 为空");
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return;
            }
            if (config.getEncryption().length() != 16) {
                QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-encryption密钥长度错误，长度应该为16");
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
            QNLogger.debug("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-设置的WiFi信息为：" + wifiInfo);
            bleScale.setWspWiFIInfo(wifiInfo);
        } else {
            // No Wi-Fi config explicitly clears the Wi-Fi info on the scale object.
            bleScale.setWspWiFIInfo(null);
            QNLogger.info("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-配网信息为空");
        }

        bleScale.setUseResistanceEncrypt(device.isSupportEncryptRes());

        if (device.isSupportBuzzer()) {
            QNLogger.info("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice-秤端支持蜂鸣器 " + config.getBuzzerMode());
            // DEFAULT leaves the buzzer unset. CLOSE maps to DISABLE, OPEN to ENABLE, and any
            // other mode to NO_SET.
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

        // VA is checked first, so a device reporting both VA and WSP is connected as VA.
        if (device.isVaScale()) {
            VaCustomConfig vaCustomConfig = new VaCustomConfig();
            vaCustomConfig.setCloseMeasureFat(config.isCloseMeasureFat());
            vaCustomConfig.setEffectDurable(config.isLongTimeValid());
            vaCustomConfig.setBabyMeasure(config.isBabyCarryingModel());
            bleUser.setVaCustomConfig(vaCustomConfig);
            // Any area other than Asia gets fat grade 2; Asia gets 1.
            if (config.getQnAreaType() != QNAreaType.AreaTypeAsia.getCode()) {
                bleUser.setFatGrade(2);
            } else {
                bleUser.setFatGrade(1);
            }
            bleUser.setChangeScaleBodyAge(qnUser.isAdjustBodyAge());

            bleScale.setSupportChangeScaleBodyAge(device.isSupportAdjustBodyAge());
            bleScale.setVaSupportBabyMeasure(device.isSupportBabyCarryingModel());
            bleScale.setVaSupportBuzzer(device.isSupportBuzzer());
            // On VA this is always true, unlike WSP, which takes it from the device.
            bleScale.setSupportVisitorResistanceAdjust(true);

            ScaleVAManagerService.getInstance(context).startConnect(context, bleScale, bleUser);
            // The scale and user are kept only on the VA path.
            vaScale = bleScale;
            vaUser = bleUser;
            QNLogger.info("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--开启va蓝牙体脂秤连接服务");
        } else {
            WspCustomConfig wspCustomConfig = new WspCustomConfig();
            wspCustomConfig.setCloseMeasureFat(config.isCloseMeasureFat());
            wspCustomConfig.setEffectDurable(config.isLongTimeValid());
            bleUser.setWspCustomConfig(wspCustomConfig);
            if (device.isOldWspScale()) {
                bleScale.setSupportIdentifyWeight(device.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(device.isSupportVisitorResistanceAdjust());
                ScaleWspBleService.start(context, bleScale, bleUser);
                QNLogger.info("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--开启wsp蓝牙体脂秤连接服务");
            } else if (device.isNewWspScale()) {
                bleScale.setSupportIdentifyWeight(device.isSupportUpdateIdentifyWeight());
                bleScale.setSupportVisitorResistanceAdjust(device.isSupportVisitorResistanceAdjust());
                ScaleNewWspService.start(context, bleScale, bleUser);
                QNLogger.info("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--开启新版wsp蓝牙体脂秤连接服务");
            } else {
                QNLogger.error("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--连接不支持的设备!");
                return;
            }
        }
        lastStatus = CheckStatus.OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        QNLogger.info("QNBleApi-qnsdkX-2.21.1", "connectUserScaleDevice--蓝牙连接服务开启成功,开始连接");
    }

}
