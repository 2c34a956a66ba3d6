package com.qn.device.out;

import android.content.Context;
import android.text.TextUtils;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.config.WspUserDeleteConfig;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.WSPWiFIInfo;
import com.dravanex.scale.model.WspOTAInfo;
import com.dravanex.scale.wsp.ble.ScaleNewWspService;
import com.dravanex.scale.wsp.ble.ScaleWspBleService;
import com.dravanex.scale.wsp.model.send.VisitUser;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNUnit;
import com.qn.device.listener.QNResultCallback;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import qnsdk.internal.core.config.ConfigHolder;
import qnsdk.internal.core.config.UnitConverter;
import qnsdk.internal.core.listener.BleDeviceListener;
import sdk.network.nit.AlgorithmMatcher;
import qnsdk.internal.core.util.CoordinateUtils;
import qnsdk.internal.core.util.Logger;
import qnsdk.internal.core.util.SdkFlags;
import qnsdk.internal.core.util.WeightUtils;

import static com.qn.device.constant.CheckStatus.*;

/**
 * The public entry point for the scale SDK. sdkInitialized and lastStatus are static, so they are
 * shared by every instance. The last device and user passed to connectWspDevice are kept per
 * instance for later calls.
 */
public class QNBleApi implements QNUnit {

    private final Context context;

    //SDK初始化
    static boolean sdkInitialized = false;
    //最后一次状态
    static CheckStatus lastStatus = ERROR_NOT_INIT_SDK;
    private DataEventReceiver dataEventReceiver;
    private ScaleEventReceiver scaleEventReceiver;
    private BleDeviceListener bleDeviceListener;
    private OtaEventReceiver otaReceiver;

    private QNBleDevice device;
    private QNUser user;
    private WSPWiFIInfo wifiInfo;

    /**
     * 连接wsp蓝牙体脂秤
     *
     * @param bleDevice 设备
     * @param config    配置,包括目标用户是游客还是非游客等
     * @param callback  回调
     */
    public void connectWspDevice(QNBleDevice bleDevice, QNWspConfig config, QNResultCallback callback) {
        // With no callback there is nowhere to report a result, so the call only logs and returns.
        if (callback == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--callback==null");
            return;
        }

        if (!sdkInitialized) {
            lastStatus = ERROR_NOT_INIT_SDK;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--还未初始化就调用了此方法");
            return;
        }

        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--device==null");
            lastStatus = ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (config == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "QNWspConfig--config==null");
            lastStatus = ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (bleDevice.getDeviceType() != 140) {
            callback.onResult(ERROR_DEVICE_TYPE.getCode(), ERROR_DEVICE_TYPE.getMsg());
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--设备异常，该方法只支持wsp双模秤：" + ERROR_DEVICE_TYPE.getMsg());
            return;
        }

        // Non-visitor users may set at most one of change and regist. Visitors are not checked,
        // because their flags are ignored further down.
        if (!config.isVisitor() && (config.isChange() && config.isRegist())) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-isChange属性和isRegist属性，只允许其中一个为true");
            callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
            return;
        }

        // Both the data receiver and the scale receiver must be registered before connecting.
        if (dataEventReceiver == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--mDataEventReceiver==null");
            lastStatus = ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }
        if (scaleEventReceiver == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--mScaleEventReceiver==null");
            lastStatus = ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        // An OTA config needs a registered OTA receiver. Without one, the call fails before any
        // state is recorded.
        final QNBleOTAConfig otaConfig = config.getOtaConfig();
        if (otaConfig != null && otaReceiver == null) {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--mQNBleOTAEventReceiver==null");
            lastStatus = ERROR_MISS_DATA_LISTENER;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return;
        }

        if (!checkBle(callback)) {
            return;
        }

        QNUser user = config.getCurUser();
        BleUser bleUser;
        // With no current user, a placeholder with index -1 and key -1 is built. It has visitor
        // mode and user-info sync turned off, so the connection only carries provisioning data.
        if (user == null) {
            bleUser = new BleUser();
            bleUser.setVisitorMode(false);
            bleUser.setNeedSyncUserInfo(false);
            bleUser.setUserIndex(-1);
            bleUser.setUserKey(-1);
            bleUser.setBirthday(new Date());

            user = new QNUser();
            user.initFromBleUser(bleUser);
            Logger.info("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--未设置用户信息直接进行配网");
        } else {
            bleUser = user.toBleUser(user, bleDevice.isUserScale());
        }
        bleUser.setCloseMeasureBodyFat(!user.isMeasureFat());
        bleUser.setHideIndicator(!user.isIndicateDis());
        bleUser.setHideWeight(config.isHideWeight());
        bleUser.setCloseHeartRate(config.isCloseHeartRate());
        bleUser.setBleTransfer(config.isBleTransfer());
        if (bleDevice.supportsBow()) {
            String longitude = config.getLongitude();
            String latitude = config.getLatitude();
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                if (CoordinateUtils.isValidCoordinate(longitude) && CoordinateUtils.isValidCoordinate(latitude)) {
                    config.setLongitude(CoordinateUtils.formatCoordinate(longitude));
                    config.setLatitude(CoordinateUtils.formatCoordinate(latitude));
                } else {
                    Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--bow秤QNWspConfig设置的经纬度格式不匹配");
                    lastStatus = ERROR_ILLEGAL_ARGUMENT;
                    callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
                }
            } else {
                Logger.info("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--bow秤QNWspConfig没有同时设置经纬度");
            }
        }
        //开启连接前记录当前连接的设备和用户
        device = bleDevice;
        this.user = user;



        if (bleDeviceListener != null) {
            bleDeviceListener.setDevice(bleDevice);
        }
        if (dataEventReceiver != null) {
            dataEventReceiver.setDevice(bleDevice);
            dataEventReceiver.setUser(user);
        }
        if (scaleEventReceiver != null) {
            scaleEventReceiver.setDevice(bleDevice);
            scaleEventReceiver.setUser(user);
        }
        if (otaReceiver != null) {
            otaReceiver.setDevice(bleDevice);
        }

        int unit = 0;
        //用户配置的数据
        QNConfig globalConfig = ConfigHolder.getInstance().getConfig();
        if (globalConfig != null)
            unit = globalConfig.getUnit();
        //转换成内部的单位
        unit = UnitConverter.toScaleUnit(unit);
        //设置全局配置
        BleScaleConfig scaleConfig = ScaleConfigManager.getInstance().getScaleConfig();
        scaleConfig.setScaleUnit(unit);
        ScaleConfigManager.getInstance().setScaleConfig(scaleConfig);


        BleScale scale = new BleScale();

        int type = AlgorithmMatcher.fromShapeGoal(user.getUserShape(), user.getUserGoal());
        if (type == -1) {
            lastStatus = ERROR_USER_SHAPE_GOAL_TYPE;
            callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--匹配算法失败:" + lastStatus.getMsg());
            return;
        }

        // Match results 0 and 10 fall back to the device default algorithm. A result of -1 has
        // already been rejected above.
        if (type == 0 || type == 10) {
            type = bleDevice.getDefaultAlgorithm();
        }

        // A valid selfhood value replaces whatever the shape/goal match or the device default
        // produced.
        if (user.isSelfhoodValid()) {
            type = user.getSelfhood();
        }

        // A device whose default algorithm is 1 always uses algorithm 1. This overrides both the
        // shape/goal match and the user's selfhood value, so this check must stay after those two.
        if (bleDevice.getDefaultAlgorithm() == 1) {
            type = 1;
        }
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "selfhood:" + user.getSelfhood() + " fmf: " + SdkFlags.fmf);
        scale.setAlgorithm(type);
        scale.setMac(bleDevice.getMac());
        scale.setModelId(bleDevice.getModeId());
        scale.setSupportBow(bleDevice.supportsBow());
        // This is an exact, case-sensitive match on the Bluetooth name.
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
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--秤类型:" + bleDevice.getDeviceType());
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--DecoderDeviceType:" + bleDevice.getDecoderDeviceType());
        scale.setScaleCategory(bleDevice.getDecoderDeviceType());
        // The WSP algorithm is derived from the athlete type and the final type. It must run after
        // every override of type above.
        int selfAlgorithm = AlgorithmMatcher.toWspAlgorithm(bleUser.getAthleteType(), type);
        bleUser.setAlgorithm(selfAlgorithm);
        Logger.debug("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--使用算法:" + type + ", 转化后的wsp算法：" + bleUser.getAlgorithm());

        // Eight-electrode devices get algorithm 7 regardless of the conversion just done, so this
        // has to come after it.
        if (bleDevice.isSupportEightElectrodes()) {
            //如果设备是8电极，则算法用7
            scale.setSupportWSPEight(true);
            bleUser.setAlgorithm(7);
        }

        // The delete list goes to a shared singleton. Nothing is written when the list is empty.
        // getDeleteUsers() must not return null.
        if (!config.getDeleteUsers().isEmpty()) {
            List<VisitUser> users = new ArrayList<>();
            for (Integer index : config.getDeleteUsers()) {
                VisitUser u = new VisitUser();
                u.setUserIndex(index);
                users.add(u);
            }
            WspUserDeleteConfig.getInstance().setDeleteUser(users);
        }

        // Visitor, registration and index rules apply only to a user the caller supplied. The
        // placeholder from above keeps index -1 and no sync.
        if (config.getCurUser() != null) {
            if (config.isVisitor()) {
                bleUser.setVisitorMode(true);
                bleUser.setNeedSyncUserInfo(true);
            } else {
                if (config.isRegist()) {
                    bleUser.setUserIndex(-1);
                    // Registration clears the index and requires a secret from 1 to 9999
                    // inclusive.
                    if (config.getCurUser().getSecret() < 1 || config.getCurUser().getSecret() > 9999) {
                        Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--传入的用户secret错误：" + config.getCurUser().getSecret());
                        callback.onResult(ERROR_WSP_USER_SECRET.getCode(), ERROR_WSP_USER_SECRET.getMsg());
                        return;
                    }
                } else {
                    // The visitor flag here comes from toBleUser. Only non-visitor users must have
                    // an index from 1 to 8 inclusive.
                    if (!bleUser.isVisitorMode()) {
                        if (config.getCurUser().getIndex() < 1 || config.getCurUser().getIndex() > 8) {
                            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--QNWspConfig中传入的用户index错误：" + config.getCurUser().getIndex());
                            callback.onResult(ERROR_WSP_USER_INDEX.getCode(), ERROR_WSP_USER_INDEX.getMsg());
                            return;
                        }
                        if (config.isChange()) {
                            bleUser.setNeedSyncUserInfo(true);
                        }
                    }
                }
            }
        }

        // WiFi provisioning needs an SSID, a server URL or a data URL, an OTA URL and a
        // 16-character encryption key. Each failure returns before any service starts.
        if (config.getWifiConfig() != null) {
            if (TextUtils.isEmpty(config.getWifiConfig().getSsid())) {
                Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-wifi 配置名称为null");
                callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getWifiConfig().getServeUrl()) && TextUtils.isEmpty(config.getDataUrl())) {
                Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-dataUrl和ServeUrl 均为空");
                callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
                return;
            } else if (TextUtils.isEmpty(config.getWifiConfig().getServeUrl()) && !TextUtils.isEmpty(config.getDataUrl())) {
                Logger.info("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-将dataUrl赋值给ServeUrl");
                config.getWifiConfig().setServeUrl(config.getDataUrl());
            }
            if (TextUtils.isEmpty(config.getOtaUrl())) {
                Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-otaUrl 为空");
                callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
                return;
            }
            if (TextUtils.isEmpty(config.getEncryption())) {
                Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-encryption 为空");
                callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
                return;
            } else if (config.getEncryption().length() != 16) {
                Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-encryption密钥长度错误，长度应该为16");
                callback.onResult(ERROR_ILLEGAL_ARGUMENT.getCode(), ERROR_ILLEGAL_ARGUMENT.getMsg());
                return;
            }
            // The WiFi info is also kept on this instance, not only handed to the scale.
            wifiInfo = new WSPWiFIInfo();
            wifiInfo.setEncryptionKey(config.getEncryption());
            wifiInfo.setFotaUrl(config.getOtaUrl());
            wifiInfo.setServerUrl(config.getWifiConfig().getServeUrl());
            wifiInfo.setWifiPassword(config.getWifiConfig().getPwd());
            wifiInfo.setWifiName(config.getWifiConfig().getSsid());
            // 不记录WiFi密码和加密密钥
            Logger.debug("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-设置的WiFi信息为：" + config.getWifiConfig().getSsid()
                    + ", " + config.getWifiConfig().getServeUrl());
            scale.setWspWiFIInfo(wifiInfo);
        } else {
            scale.setWspWiFIInfo(null);
            Logger.debug("QNBleApi-qnsdkX-2.21.1", "connectWspDevice-配网信息为空");
        }

        // Old and new WSP scales get the same two capability flags but are started by different
        // services.
        if (bleDevice.isOldWspScale()) {
            scale.setSupportIdentifyWeight(bleDevice.isSupportUpdateIdentifyWeight());
            scale.setSupportVisitorResistanceAdjust(bleDevice.supportsVisitorResistanceAdjust());
            ScaleWspBleService.start(context, scale, bleUser);
            Logger.info("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--开启wsp蓝牙体脂秤连接服务");
        } else if (bleDevice.isNewWspScale()) {
            scale.setSupportIdentifyWeight(bleDevice.isSupportUpdateIdentifyWeight());
            scale.setSupportVisitorResistanceAdjust(bleDevice.supportsVisitorResistanceAdjust());
            ScaleNewWspService.start(context, scale, bleUser);
            Logger.info("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--开启新版wsp蓝牙体脂秤连接服务");
        } else {
            Logger.error("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--连接不支持的设备!");
            return;
        }

        // OK is reported only after a connection service has been started.
        lastStatus = OK;
        callback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        Logger.info("QNBleApi-qnsdkX-2.21.1", "connectWspDevice--蓝牙连接服务开启成功,开始连接");

    }



    /**
     * 将公斤的体重值转为目标单位的体重值
     *
     * @param weightByKg 公斤为单位的体重值，可以是电子秤内部获取的没有四舍五入的值
     * @param targetUnit 目标单位
     */
    public double convertWeight(double weightByKg, int targetUnit) {
        // targetUnit is a public QNUnit value. It is mapped to the internal scale unit before
        // converting.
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
        // Same mapping as convertWeight. The result also carries the unit text.
        return WeightUtils.convertWeightWithUnit(weightByKg, UnitConverter.toScaleUnit(targetUnit));
    }

    /**
     * 删除蓝牙指令连接的秤端存储的用户
     *
     * @param deleteUserList 传入需要删除的用户的index
     */
    public void deleteScaleUsers(List<Integer> deleteUserList, QNResultCallback callback) {
        // This needs a device recorded by an earlier connectWspDevice call. callback must be
        // non-null on every path.
        CheckStatus status = OK;
        boolean result = false;
        if (device == null) {
            status = ERROR_DEVICE_TYPE;
            callback.onResult(status.getCode(), status.getMsg());
            return;
        }
        // Decoder types 128, 129, 134 and 143 are routed to the VA manager, 131 to the old WSP
        // service and 132 to the new one.
        int type = device.getDecoderDeviceType();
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

        // An unlisted decoder type and a failed delete are both reported as ERROR_DEVICE_TYPE.
        if (result) {
            status = OK;
        } else {
            status = ERROR_DEVICE_TYPE;
        }
        callback.onResult(status.getCode(), status.getMsg());
        return;
    }

}
