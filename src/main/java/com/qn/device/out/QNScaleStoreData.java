/*
 * Holds one stored scale measurement and moves it between raw BleScaleData, a JSON record packed
 * by YLPacker into hmac, and computed QNScaleData. initFromScaleData copies the readings, fills
 * zero resistances from the true values, optionally derives public resistances and builds hmac.
 * buildStoreData goes the other way: it unpacks a stored string, checks weight, time, MAC and
 * model against the given values, and reports through the callback. generateScaleData needs a user
 * from setUser, picks an algorithm, and either converts a complete stored BleScaleData or computes
 * indicators from the saved resistances.
 */
package com.qn.device.out;

import android.text.TextUtils;

import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNResultCallback;
import com.yl.pack.YLPacker;

import java.text.SimpleDateFormat;
import java.util.Date;

import sdk.network.nit.AlgorithmMatcher;
import sdk.network.nit.ConfigSwitch;
import sdk.network.util.QNLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理离线数据
 */
public class QNScaleStoreData {

    /**
     * Written by packStoreJson as a side effect, or set directly by setHmac.
     */
    private String hmac;

    //测量时间
    private Date measureTime;
    //体重
    private double weight;
    //mac 地址
    private String mac;
    //心律
    private int heartRate;
    /**
     * BMI from the device or the stored JSON. It stays null when neither gave one, and then
     * generateScaleData keeps the algorithm's value.
     */
    private Double bmi = null;

    // 内阻50
    private int innerResistance50;
    // 内阻500
    private int innerResistance500;

    // 公共内阻
    private int publicResistance50;
    // 公共内阻
    private int publicResistance500;

    // 身高
    private double height;
    /**
     * 1 when the device lacks WiFi support, else 0. generateScaleData passes category == 1 to
     * calcEightData.
     */
    private int category;

    /**
     * 1 or 0. It picks the toBleUser variant in generateScaleData.
     */
    private int userScaleFlag;
    /**
     * Eight-electrode resistances at 20 and 100. A resistanceLH20 above 0 marks the record as
     * eight-electrode.
     */
    private double resistanceLH20;
    private double resistanceLF20;
    private double resistanceRH20;
    private double resistanceRF20;
    private double resistanceT20;

    private double resistanceLH100;
    private double resistanceLF100;
    private double resistanceRH100;
    private double resistanceRF100;
    private double resistanceT100;

    // 完整的秤数据
    private BleScaleData scaleData;
    // 数据是否完整
    private boolean dataComplete;

    /**
     * Required by generateScaleData. setUser refuses it once dataComplete is true.
     */
    private QNUser user;
    private QNBleDevice device;
    private int scaleProtocolType;

    /**
     * Only the left-hand 20 value is checked, so a record with it at 0 takes the
     * non-eight-electrode path.
     */
    private boolean hasEightElectrodeData() {
        return resistanceLH20 > 0;
    }


    private String packStoreJson(double weight, Date measureTime, String mac, int innerResistance50, int innerResistance500, int heartRate, String model_id, boolean eightFlag, BleScaleData scaleData, int userScaleFlag, double height) {
        // Same pattern buildStoreData formats with, so a time packed here compares equal as a
        // string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {

            JSONObject hmacJsonObject = new JSONObject();
            hmacJsonObject.put("weight", weight);
            hmacJsonObject.put("measure_time", simpleDateFormat.format(measureTime));
            hmacJsonObject.put("mac", mac);
            hmacJsonObject.put("resistance_50", innerResistance50);
            hmacJsonObject.put("resistance_500", innerResistance500);
            hmacJsonObject.put("heart_rate", heartRate);
            hmacJsonObject.put("model_id", model_id);
            // buildStoreData reads the ten resistances back only when this is 1.
            hmacJsonObject.put("eight_flag", eightFlag ? 1 : 0);
            hmacJsonObject.put("platform", 2);
            hmacJsonObject.put("sdk_version", "2.21.1");
            hmacJsonObject.put("category", category);
            hmacJsonObject.put("user_scale_flag", userScaleFlag);
            hmacJsonObject.put("stature", height);

            // BMI is written only when the device data has a height. The field is set too, so
            // generateScaleData can apply it.
            if (scaleData.getHeight() > 0) {
                hmacJsonObject.put("bmi", scaleData.getBmi());
                bmi = scaleData.getBmi();
            }

            if (eightFlag) {
                hmacJsonObject.put("res20_left_arm", scaleData.getResistanceLH20());
                hmacJsonObject.put("res20_left_leg", scaleData.getResistanceLF20());
                hmacJsonObject.put("res20_right_arm", scaleData.getResistanceRH20());
                hmacJsonObject.put("res20_right_leg", scaleData.getResistanceRF20());
                hmacJsonObject.put("res20_trunk", scaleData.getResistanceT20());
                hmacJsonObject.put("res100_left_arm", scaleData.getResistanceLH100());
                hmacJsonObject.put("res100_left_leg", scaleData.getResistanceLF100());
                hmacJsonObject.put("res100_right_arm", scaleData.getResistanceRH100());
                hmacJsonObject.put("res100_right_leg", scaleData.getResistanceRF100());
                hmacJsonObject.put("res100_trunk", scaleData.getResistanceT100());
            }


            String json = hmacJsonObject.toString();
            hmac = YLPacker.pack(json);
        } catch (JSONException e) {
            e.printStackTrace();
            // initFromScaleData then stores this empty string as hmac.
            return "";
        }
        return hmac;
    }

    public QNScaleStoreData() {

    }


    /**
     * 由秤数据初始化，并生成加密字符串
     */
    QNScaleStoreData initFromScaleData(BleScaleData scaleData, QNBleDevice device) {

        // A nonzero device value wins. Example: resistance50 of 0 with trueResistance50 500 gives
        // innerResistance50 500.
        innerResistance50 = scaleData.getResistance50();
        innerResistance500 = scaleData.getResistance500();
        if (innerResistance50 == 0) {
            innerResistance50 = scaleData.getTrueResistance50();
        }
        if (innerResistance500 == 0) {
            innerResistance500 = scaleData.getTrueResistance500();
        }
        measureTime = scaleData.getMeasureTime();
        weight = scaleData.getWeight();

        this.device = device;
        this.mac = device.getMac();

        heartRate = scaleData.getHeartRate();
        height = scaleData.getHeight();

        category = device.isSupportWifi() ? 0 : 1;
        userScaleFlag = device.isUserScale() ? 1 : 0;

        // 8电极的值
        resistanceRH20 = scaleData.getResistanceRH20();
        resistanceLH20 = scaleData.getResistanceLH20();
        resistanceT20 = scaleData.getResistanceT20();
        resistanceRF20 = scaleData.getResistanceRF20();
        resistanceLF20 = scaleData.getResistanceLF20();

        resistanceRH100 = scaleData.getResistanceRH100();
        resistanceLH100 = scaleData.getResistanceLH100();
        resistanceT100 = scaleData.getResistanceT100();
        resistanceRF100 = scaleData.getResistanceRF100();
        resistanceLF100 = scaleData.getResistanceLF100();


        // setDataComplete(true) must come before this call. Otherwise scaleData stays null and
        // generateScaleData recomputes from resistances.
        if (dataComplete) {
            this.scaleData = scaleData;
        }

        // 计算公共内阻值
        if (ConfigSwitch.isResEncryptEnabled()) {
            BleScaleData bleScaleData = new BleScaleData();
            publicResistance50 = bleScaleData.calcEncryptPublicResistance(weight, innerResistance50);
            publicResistance500 = bleScaleData.calcEncryptPublicResistance(weight, innerResistance500);
        }
        hmac = packStoreJson(weight, measureTime, mac, innerResistance50, innerResistance500, heartRate, device.getModeId(),
                hasEightElectrodeData(), scaleData, userScaleFlag, height);

        return this;
    }


    /**
     * Each failed check reports ERROR_ILLEGAL_ARGUMENT to listener and returns null. Success
     * reports OK and returns this. listener and mac must be non-null.
     */
    public QNScaleStoreData buildStoreData(double weight, Date measureTime, String mac, String storeJson, QNResultCallback listener) {

        // A string that does not unpack into valid JSON ends in the JSONException branch.
        String s = YLPacker.unpack(storeJson);

        try {
            JSONObject hmacJson = new JSONObject(s);

            double hWeight = hmacJson.getDouble("weight");
            Object hMeaureTime = hmacJson.get("measure_time");
            String hMac = hmacJson.getString("mac");
            int hResistance50 = hmacJson.getInt("resistance_50");
            int hResistance500 = hmacJson.getInt("resistance_500");
            // heart_rate is optional and defaults to 0. The other keys are required, and a missing
            // one throws JSONException.
            int hHeart_rate = hmacJson.optInt("heart_rate");
            String hModel_id = hmacJson.getString("model_id");

            // Example: a given weight of 60.0 against a stored 60.4 passes, but against 60.6 it
            // fails.
            double absValue = Math.abs(hWeight - weight);

            if (absValue > 0.5d) {

                QNLogger.e("QNScaleStoreData", "体重不一致,weight=" + weight + ",hWeight=" + hWeight);

                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                listener.onResult(status.getCode(), status.getMsg());

                return null;
            }


            String s1;

            // The stored time may be a formatted string or a number of seconds, so the given time
            // is rendered the same way. Example: 12345678 ms becomes "12345".
            if (hMeaureTime instanceof String) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                s1 = simpleDateFormat.format(measureTime);
            } else {
                s1 = String.valueOf(measureTime.getTime() / 1000);
            }

            if (!String.valueOf(hMeaureTime).equalsIgnoreCase(s1)) {
                QNLogger.e("QNScaleStoreData", "上传时间不一致,measureTime=" + s1 + ",hMeaureTime=" + hMeaureTime);
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                listener.onResult(status.getCode(), status.getMsg());
                return null;
            }


            // Case-insensitive, so upper- and lower-case forms of the same MAC match.
            if (!mac.equalsIgnoreCase(hMac)) {

                QNLogger.e("QNScaleStoreData", "mac地址不一致,mac=" + mac + ",hMac=" + hMac);
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                listener.onResult(status.getCode(), status.getMsg());
                return null;
            }

            if (TextUtils.isEmpty(hModel_id)) {
                QNLogger.e("QNScaleStoreData", "服务器返回设备型号为空,hModel_id=" + hModel_id);
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                listener.onResult(status.getCode(), status.getMsg());
                return null;
            }

            // Without the flag, the ten resistance fields keep their current values.
            if (hmacJson.has("eight_flag") && hmacJson.getInt("eight_flag") == 1) {
                resistanceRH20 = hmacJson.getDouble("res20_right_arm");
                resistanceLH20 = hmacJson.getDouble("res20_left_arm");
                resistanceT20 = hmacJson.getDouble("res20_trunk");
                resistanceRF20 = hmacJson.getDouble("res20_right_leg");
                resistanceLF20 = hmacJson.getDouble("res20_left_leg");

                resistanceRH100 = hmacJson.getDouble("res100_right_arm");
                resistanceLH100 = hmacJson.getDouble("res100_left_arm");
                resistanceT100 = hmacJson.getDouble("res100_trunk");
                resistanceRF100 = hmacJson.getDouble("res100_right_leg");
                resistanceLF100 = hmacJson.getDouble("res100_left_leg");
            }

            // Weight, time and MAC come from the arguments, while resistances and heart rate come
            // from the JSON.
            this.weight = weight;
            this.measureTime = measureTime;
            this.mac = mac;
            this.innerResistance50 = hResistance50;
            this.innerResistance500 = hResistance500;
            this.heartRate = hHeart_rate;
            this.category = hmacJson.has("category") ? hmacJson.getInt("category") : 0;
            this.userScaleFlag = hmacJson.has("user_scale_flag") ? QNUtils.getIntMaybeBoolean(hmacJson, "user_scale_flag") : 0;


            // optDouble gives NaN for a missing key, and NaN > 0.5 is false, so height is left
            // unchanged.
            double v = hmacJson.optDouble("stature");

            //非身高类型数据没有身高参数,不覆盖身高
            if (v > 0.5d) {
                this.height = v;
            }

            if (hmacJson.has("bmi")) {
                bmi = hmacJson.optDouble("bmi");
                QNLogger.e("QNScaleStoreData", "hmacBmi:" + bmi);
            }

            // Replaces any earlier device with one built from the stored model and the given MAC.
            this.device = new QNBleDevice().withModelAndMac(hModel_id, mac);
            CheckStatus status = CheckStatus.OK;
            listener.onResult(status.getCode(), status.getMsg());

        } catch (JSONException e) {
            e.printStackTrace();

            QNLogger.e("QNScaleStoreData", "加密字符串解析错误:" + e.getMessage());

            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            listener.onResult(status.getCode(), status.getMsg());
            return null;
        }

        return this;
    }


    public String getHmac() {
        return hmac;
    }

    public int getResistance50() {
        return publicResistance50;
    }

    public int getResistance500() {
        return publicResistance500;
    }

    public String getMac() {
        return mac;
    }

    public double getHeight() {
        return height;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    void setDevice(QNBleDevice device) {
        this.device = device;
    }

    void setDataComplete(boolean dataComplete) {
        this.dataComplete = dataComplete;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public boolean isDataComplete() {
        return dataComplete;
    }

    public void setInnerResistance50(int resistance50) {
        this.innerResistance50 = resistance50;
    }

    public void setInnerResistance500(int resistance500) {
        this.innerResistance500 = resistance500;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    protected void setCategory(int unit) {
        this.category = unit;
    }

    /**
     * Returns false and ignores the user when the record already holds complete device data.
     */
    public boolean setUser(QNUser user) {
        if (dataComplete) {
            QNLogger.e("QNScaleStoreData", "完整的数据无需调用setUser");
            return false;
        }

        this.user = user;
        return true;
    }


    /**
     * 转换并生成数据
     */
    public QNScaleData generateScaleData() {

        if (user == null) {
            QNLogger.e("QNScaleData", "generateScaleData--请先设置用户资料");
            return null;
        }

        // -1 means no match. 0 or 10 fall back to the device's default algorithm.
        int mMethod = AlgorithmMatcher.match(user.getUserShape(), user.getUserGoal());

        if (mMethod != -1) {
            if (mMethod == 0 || mMethod == 10) {
                // 使用设备默认的算法类型
                mMethod = device.getDefaultAlgorithm();
            }


            // Device defaults override the match: 8 forces 8 and 12 forces 1. Example: a match of
            // 3 on a device with default 12 becomes 1, unless a valid selfhood replaces it.
            int deviceMethod = device.getDefaultAlgorithm();
            if (deviceMethod == 8) {
                mMethod = 8;
            } else if (deviceMethod == 12) {
                mMethod = 1;
            }


            //是否要使用自己的算法类型
            if (user.isSelfhoodValid()) {
                mMethod = user.getSelfhood();
            }
        } else {

            QNLogger.e("QNScaleData", "generateScaleData--用户资料中匹配算法失败");

            return null;
        }

        // 生成用户数据
        BleUser user = this.user.toBleUser(this.user, userScaleFlag == 1);
        if (user == null) {
            QNLogger.e("QNScaleData", "generateScaleData--设置的用户资料异常");
            return null;
        }
        // 生成待计算的数据
        BleScaleData data = new BleScaleData();
        data.setWeight(weight);
        data.setResistance50(innerResistance50);
        data.setResistance500(innerResistance500);
        // The stored inner values fill both the plain and the true resistances.
        data.setTrueResistance50(innerResistance50);
        data.setTrueResistance500(innerResistance500);
        data.setHeartRate(heartRate);
        data.setMethod(mMethod);
        data.setHeight(height);

        data.setMac(mac);
        data.setMeasureTime(measureTime);

        data.setResistanceRH20(resistanceRH20);
        data.setResistanceLH20(resistanceLH20);
        data.setResistanceT20(resistanceT20);
        data.setResistanceRF20(resistanceRF20);
        data.setResistanceLF20(resistanceLF20);

        data.setResistanceRH100(resistanceRH100);
        data.setResistanceLH100(resistanceLH100);
        data.setResistanceT100(resistanceT100);
        data.setResistanceRF100(resistanceRF100);
        data.setResistanceLF100(resistanceLF100);

        QNScaleData mQnScaleData = new QNScaleData();
        mQnScaleData.setProtocolType(getScaleProtocolType());

        // The complete path converts the stored scaleData and ignores mMethod and data.
        if (dataComplete && scaleData != null) {
            mQnScaleData = mQnScaleData.convertData(device, scaleData, this.user);
        } else {

            // The eight-electrode path computes in place on data, passing whether category is 1.
            if (hasEightElectrodeData()) {
                data.calcEightData(user, category == 1);
            } else {
                ScaleMeasuredBean measuredBean = new ScaleMeasuredBean();

                measuredBean.setScaleProtocolType(getScaleProtocolType());

                measuredBean.setData(data);
                measuredBean.setUser(user);
                measuredBean.generate();

                // With default algorithm 1, only weight, time, MAC, method and BMI are copied, so
                // every other indicator stays 0.
                if (device.getDefaultAlgorithm() == 1) {
                    //如果是体重秤，只传入算法生成的体重数据
                    BleScaleData scaleData = new BleScaleData();
                    scaleData.setWeight(measuredBean.getData().getWeight());
                    scaleData.setMeasureTime(measuredBean.getData().getMeasureTime());
                    scaleData.setMac(measuredBean.getData().getMac());
                    scaleData.setMethod(measuredBean.getData().getMethod());
                    scaleData.setBmi(measuredBean.getData().getBmi());
                    data = scaleData;

                    QNLogger.i("QNScaleStorageData", "体重秤，其他指标均为0");

                } else {
                    // A stored BMI replaces the value from measuredBean.generate.
                    if (bmi != null) {
                        QNLogger.i("QNScaleStorageData", "身高秤，原始bmi为 " + bmi + " 覆盖算法库计算的值");
                        measuredBean.getData().setBmi(bmi);
                    }
                    data = measuredBean.getData();
                }
            }

            mQnScaleData = mQnScaleData.convertData(device, data, this.user);
        }

        return mQnScaleData;
    }


    /**
     * Copied into the QNScaleData and ScaleMeasuredBean that generateScaleData builds.
     */
    protected void setScaleProtocolType(int inProtocolType) {
        this.scaleProtocolType = inProtocolType;
    }

    protected int getScaleProtocolType() {
        return this.scaleProtocolType;
    }

    protected void setUserScaleFlag(int inFlag) {
        this.userScaleFlag = inFlag;
    }
}
