package com.qn.device.out;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.EightResistanceData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNUnit;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNBleProtocolDelegate;
import com.qn.device.listener.QNResultCallback;
import com.yl.pack.YLPacker;
import java.text.SimpleDateFormat;
import java.util.Date;

import sdk.network.nit.AlgorithmMatcher;
import sdk.internal.core.util.DateUtils;
import sdk.internal.core.util.logger;
import sdk.internal.core.config.SdkConfig;
import sdk.internal.core.config.UnitConverter;
import org.json.JSONObject;

/**
 * Public entry point for building users and protocol handlers and for recomputing results from an
 * hmac. Each build call runs its checks in a fixed order, and the first failing check decides the
 * status. That status goes to the callback and is stored in the static lastStatus, which all
 * instances share.
 */
public class QNBleApi implements QNUnit {
    //初始化标记
    static boolean sdkInitialized;

    /**
     * 最近的一次检查状态
     */
    static CheckStatus lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
    /**
     * 上下文
     */
    private final Context context;
    /**
     * 用户数据
     */
    private QNUser currentUser;
    /**
     * 当前设备
     */
    private QNBleDevice currentDevice;
    /**
     * 数据事件接收器
     */
    private DataEventReceiver dataEventReceiver;
    /**
     * 秤事件接收器
     */
    private ScaleManager scaleManager;

    /**
     * 创建蓝牙协议处理器
     */
    public QNBleProtocolHandler buildProtocolHandler(QNBleDevice qnBleDevice, QNUser qnUser, QNBleProtocolDelegate qnBleProtocolDelegate, QNResultCallback buildProtocolHandlerResultCallback) {
        logger.debug("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler---------------");
        // The callback is invoked without a null check on every path, so callers must always pass
        // one. Each failure reports exactly once and returns null.
        if (!sdkInitialized) {
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler------还未初始化就调用了此方法");
            return null;
        }

        // An empty MAC counts the same as a missing device, because the MAC is later copied into
        // the BleScale.
        if (qnBleDevice == null || TextUtils.isEmpty(qnBleDevice.getMac())) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--device==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (qnUser == null) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--user==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (qnBleProtocolDelegate == null) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--delegate==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // Both receivers must be set before this call. A missing one of either kind is reported as
        // ERROR_MISS_DATA_LISTENER.
        if (dataEventReceiver == null) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--mDataEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (scaleManager == null) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--mScaleEventReceiver==null");
            lastStatus = CheckStatus.ERROR_MISS_DATA_LISTENER;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // A null BleUser is reported as a gender error, since that is the only conversion failure
        // this method distinguishes.
        BleUser bleUser = qnUser.toBleUser(qnUser, qnBleDevice.isUserScale());
        if (bleUser == null) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--qnUser中的性别设置异常");
            lastStatus = CheckStatus.ERROR_USER_GENDER;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // From here on, shared state is changed before the algorithm match below. A call that then
        // fails with ERROR_USER_SHAPE_GOAL_TYPE has already replaced the current device and user,
        // the receivers' state and the scale config.
        currentDevice = qnBleDevice;
        currentUser = qnUser;
        if (dataEventReceiver != null) {
            dataEventReceiver.setDevice(qnBleDevice);
            dataEventReceiver.setUser(qnUser);
        }
        if (scaleManager != null) {
            scaleManager.addDevice(qnBleDevice);
            scaleManager.setUser(qnUser);
        }

        //更新单位
        QNConfig qnConfig = SdkConfig.getInstance().getConfig();
        // With no config, the unit is derived from 0 through UnitConverter.
        int unit;
        if (qnConfig == null) {
            unit = UnitConverter.convert(0);
        } else {
            unit = UnitConverter.convert(qnConfig.getUnit());
        }
        // The config is read, changed and written back on the ScaleConfigManager singleton. A
        // config height unit of 0 becomes 1 and 1 becomes 2. Any other value, or no config, leaves
        // the stored height unit unchanged.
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
        // -1 means this shape/goal pair has no algorithm.
        int algorithmId = AlgorithmMatcher.match(qnUser.getUserShape(), qnUser.getUserGoal());
        if (algorithmId == -1) {
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildProtocolHandler--匹配算法失败:" + lastStatus.getMsg());
            return null;
        }
        // 0 和 10 时使用设备自身的算法
        if (algorithmId == 0 || algorithmId == 10) {
            algorithmId = qnBleDevice.getAlgorithmId();
        }
        // A valid selfhood replaces both the matched id and the device's own id.
        bleScale.setAlgorithm(qnUser.isSelfhoodValid() ? qnUser.getSelfhood() : algorithmId);
        bleScale.setMac(qnBleDevice.getMac());

        bleScale.setScaleCategory(qnBleDevice.getCategory());
        bleScale.setModelId(qnBleDevice.getModeId());

        // OK is reported before the handler is constructed.
        lastStatus = CheckStatus.OK;
        buildProtocolHandlerResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
        return new QNBleProtocolHandler(bleScale, bleUser, qnBleDevice, qnBleProtocolDelegate, context);
    }

    /**
     * 创建用户
     */
    public QNUser buildUser(String account, int height, String sex, Date birthDay, int athleteType, UserShape userShape, UserGoal userGoal, double clothesWeight, QNResultCallback buildUserResultCallback) {
        // These overloads fill in defaults: athleteType 0, SHAPE_NONE, GOAL_NONE, clothesWeight
        // 0.0, selfhood 0, algorithmFuncType 0 and no indicate config.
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

    public QNUser buildUser(String userId, int height, String gender, Date birthDay, int athleteType, UserShape userShape, UserGoal userGoal, double clothesWeight, int selfhood, int algorithmFuncType, QNIndicateConfig qnIndicateConfig, QNResultCallback buildUserResultCallback) {
        // This is the only failure that neither reports a status nor changes lastStatus.
        if (buildUserResultCallback == null) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--callback==null");
            return null;
        }

        if (!sdkInitialized) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--还未初始化SDK就调用了此方法");
            lastStatus = CheckStatus.ERROR_NOT_INIT_SDK;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (userShape == null) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--userShape==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (userGoal == null) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--userGoal==null");
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // The match is exact and case-sensitive, so "Male" is rejected.
        if (gender == null || (!gender.equals("male") && !gender.equals("female"))) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--设置gender异常;gender:" + gender);
            lastStatus = CheckStatus.ERROR_USER_GENDER;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // Only null is rejected, so an empty userId passes. Height is not range-checked anywhere
        // in this method.
        if (userId == null) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--userId==null");
            lastStatus = CheckStatus.ERROR_USER_ID_EMPTY;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (birthDay == null) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--birthDay==null");
            lastStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (DateUtils.compare(birthDay) < 0) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--设置birthDay异常;birthDay:" + DateUtils.format(birthDay));
            lastStatus = CheckStatus.ERROR_USER_BIRTHDAY;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // Only 0 and 1 are accepted.
        if (athleteType != 0 && athleteType != 1) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--模式设置参数异常");
            lastStatus = CheckStatus.ERROR_USER_ATHLETE_TYPE;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // The match result is only checked here and not kept. buildProtocolHandler matches again
        // from the stored shape and goal.
        int algorithmId = AlgorithmMatcher.match(userShape, userGoal);
        if (algorithmId == -1) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--算法匹配失败:"
                    + "userShape:" + userShape.getCode() + ";userGoal:" + userGoal.getCode());
            lastStatus = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        // Zero is accepted for clothesWeight, selfhood and algorithmFuncType; only negative values
        // fail.
        if (clothesWeight < 0) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--clothesWeight小于0:" + clothesWeight);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (selfhood < 0) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--index:" + selfhood);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        if (algorithmFuncType < 0) {
            logger.error("QNBleApi-qnsdkX-2.21.1", "buildUser--secret:" + algorithmFuncType);
            lastStatus = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            buildUserResultCallback.onResult(lastStatus.getCode(), lastStatus.getMsg());
            return null;
        }

        QNUser qnUser = new QNUser().init(userId, height, gender, birthDay, athleteType, userShape, userGoal, clothesWeight, selfhood, algorithmFuncType, qnIndicateConfig);
        // Success is reported through a local status, so lastStatus keeps whatever value it held
        // before this call.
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
        // Any exception is caught, including a malformed hmac, a missing required key or an
        // unparsable time, and the method returns null. Nothing here reads or changes the
        // instance's device or user.
        try {
            logger.error("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac   传入user " + qnUser);
            logger.error("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac   传入hmac " + hmac);
            logger.error("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac   传入lastHmac " + lastEightHmac);

            // The device comes from the hmac itself, not from currentDevice.
            QNBleDevice qnBleDevice = ScaleHelper.parseDevice(hmac);
            BleUser bleUser = ScaleHelper.toBleUser(qnUser, qnBleDevice.isUserScale());
            int lastDataMethod = ScaleHelper.calcMethod(qnUser, qnBleDevice);
            JSONObject jsonObject = new JSONObject(YLPacker.unpack(hmac));
            // getInt/getDouble/get throw when a key is missing, giving null. heart_rate defaults
            // to 0. A missing stature becomes NaN, which fails the scaleHeight > 0 test and falls
            // back to the user's height.
            boolean isHmsLastData = jsonObject.getInt("eight_flag") == 1;
            Double weight = jsonObject.getDouble("weight");
            Object measure_time_ob = jsonObject.get("measure_time");
            Date measureTime;
            // measure_time is either a "yyyy-MM-dd HH:mm:ss" string parsed in the default time
            // zone, or epoch seconds. For example, 1500 becomes 1,500,000 ms.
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
            bleScaleData.setWeight(weight);
            bleScaleData.setResistance50(r50);
            bleScaleData.setResistance500(r500);
            // The hmac carries one value per frequency, so the same value fills both the raw and
            // the true resistance.
            bleScaleData.setTrueResistance50(r50);
            bleScaleData.setTrueResistance500(r500);
            bleScaleData.setHeartRate(heartRate);
            bleScaleData.setMethod(lastDataMethod);
            bleScaleData.setHeight(scaleHeight);
            bleScaleData.setMac(qnBleDevice.getMac());
            bleScaleData.setMeasureTime(measureTime);

            if (isHmsLastData) {
                // lastEightHmac is checked only when non-empty. It must itself be an
                // eight-electrode record that contains "method".
                if (!TextUtils.isEmpty(lastEightHmac)) {
                    JSONObject tryData = new JSONObject(YLPacker.unpack(lastEightHmac));
                    if (tryData.optInt("eight_flag") != 1) {
                        logger.error("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac 八电极数据计算 lastEightHmac必须也是八电极的!");
                        return null;
                    }
                    if (!tryData.has("method")) {
                        logger.error("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac 八电极数据计算 lastEightHmac必须是测量数据!");
                        return null;
                    }
                }
                // This overrides the method computed from the user and device.
                bleScaleData.setMethod(7);
                // 0 for Wi-Fi devices, 1 otherwise.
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
                // An origin_resistances string from the hmac wins. Otherwise 11 comma-separated
                // values are built: LH, RH, LF, RF, T at 20, then the same order at 100, then
                // weight. Note that LH comes before RH here, while the call above passes RH first.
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
            // Unlike the eight-electrode check, this test is != null, so an empty string is also
            // rejected.
            if (lastEightHmac != null) {
                logger.error("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac 四电极数据计算 不允许传入lastEightHmac !");
                return null;
            }
            // The scale's stature is used only for this calculation and is truncated to int, so
            // 172.6 becomes 172. The user's height is then restored. A bmi from the hmac replaces
            // the computed one only in this branch.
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
            logger.error("QNBleApi-qnsdkX-2.21.1", "culateScaleDataByHmac出错" + e);
        }
        return null;
    }


}
