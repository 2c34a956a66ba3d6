package com.qn.device.out;

import android.content.Context;
import android.text.TextUtils;

import com.dravanex.qnble.utils.BleUtils;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNAreaType;
import com.qn.device.constant.QNBLEState;
import com.qn.device.constant.QNUnit;
import com.qn.device.listener.QNResultCallback;
import com.yl.pack.YLPacker;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import sdk.internal.core.config.ConfigStore;
import sdk.internal.core.util.ApiAsyncTask;
import sdk.network.nit.ConfigSwitch;
import sdk.internal.core.util.FileParser;
import sdk.internal.core.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 秤的SDK操作类
 */
public class QNBleApi implements QNUnit {

    private final Context mContext;
    /**
     * These fields are static, so the init state and last status are shared by all instances.
     */
    static boolean initFinish = false;
    static CheckStatus check = CheckStatus.ERROR_NOT_INIT_SDK;
    private QNResultCallback callback;

    private BleScale otaBackUpBleScale;
    private BleUser otaBackUpUser;


    private String appId;   //appId


    /**
     * A static nested class holds no implicit outer reference. The instance is passed in through
     * the ApiAsyncTask constructor instead.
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
            // The task does nothing but log when the callback was cleared or the path is empty.
            if (!TextUtils.isEmpty(fileName) && qnBleApi.callback != null) {
                qnBleApi.initFromFile(params[0], false, qnBleApi.callback);
            } else {
                Logger.log("QNAsyncTask", "doInBackground中数据异常:" + fileName);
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
        if (callback == null) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--callback==null");
            return;
        }
        if (!initFinish) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--未初始化就调用了此方法");
            // check keeps the most recent status code across calls.
            check = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(check.getCode(), check.getMsg());
            return;
        }
        if (scale == null) {
            check = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(check.getCode(), check.getMsg());
            Logger.log("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--设置断开的设备为Null");
            return;
        }
        disconnectDevice2(scale.getMac(), callback);
    }

    /**
     * 使用mac断开设备
     *
     * @param mac
     * @param callback
     */
    public void disconnectDevice(final String mac, QNResultCallback callback) {
        if (callback == null) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--callback==null");
            return;
        }
        if (!initFinish) {
            check = CheckStatus.ERROR_NOT_INIT_SDK;
            callback.onResult(check.getCode(), check.getMsg());
            Logger.log("QNBleApi-qnsdkX-2.21.1", "disconnectDevice--还未初始化就调用了此方法");
            return;
        }
        if (TextUtils.isEmpty(mac)) {
            check = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(check.getCode(), check.getMsg());
            Logger.log("QNBleApi-qnsdkX-2.21.1", "设置断开的设备mac为Null");
            return;
        }

        disconnectDevice2(mac, callback);

    }

    public void disconnectRulerDevice(QNBleRulerDevice bleRulerDevice, QNResultCallback callback) {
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
        // The method only works while impedance encryption is off; otherwise it always returns
        // null.
        boolean encryption = ConfigSwitch.isEncryptionEnabled();
        if (encryption) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "启用阻抗加密时不能使用此方法!");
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
            Logger.log("QNBleApi-qnsdkX-2.21.1", "hmac 不合法，无法进行解析");
            return null; //验证不通过，返回NULL
        }
        try {
            JSONObject jsonObject = new JSONObject(hmacDecodeString);
            // A missing model_id, weight, measure_time, resistance_50 or resistance_500 throws
            // JSONException, and the method returns null.
            modelID2 = jsonObject.getString("model_id");
            Double weight2 = jsonObject.getDouble("weight");
            Object measureTime2 = jsonObject.get("measure_time");
            int resistance1_2 = jsonObject.getInt("resistance_50");
            int resistance2_2 = jsonObject.getInt("resistance_500");
            // optInt yields 0 when heart_rate is absent, so the caller must then pass heartRate 0
            // to pass the check below.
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

            // The weight may differ from the server value by at most 0.5, inclusive.
            if (Math.abs(weight2 - weight) > 0.5) {//服务器的体重与传进来的不一致
                Logger.log("QNBleApi-qnsdkX-2.21.1", "体重不一致,weight=" + weight + ",hWeight=" + weight2);
                return null;
            }

            // The server's measure_time decides the comparison format. A string is matched against
            // the local time formatted as "yyyy-MM-dd HH:mm:ss" in the default time zone. Any
            // other value is matched against whole seconds, so getTime()=1500999 ms becomes
            // "1500".
            if (measureTime2 instanceof String) {//转为格式化时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                measureTimeStr = simpleDateFormat.format(measureTime);
            } else {
                measureTimeStr = String.valueOf(measureTime.getTime() / 1000);
            }

            // The comparison ignores case and is done on the string form, so the server value must
            // print exactly like measureTimeStr.
            if (!String.valueOf(measureTime2).equalsIgnoreCase(measureTimeStr)) {//判断测量时间
                Logger.log("QNBleApi-qnsdkX-2.21.1", "上传时间不一致,measureTime=" + measureTimeStr + ",hMeaureTime=" + measureTime2);
                return null;
            }

            // model_id must be non-empty and match modelId exactly, including case.
            if (TextUtils.isEmpty(modelID2) || !modelID2.equals(modelId)) {//判断设备是否一致
                Logger.log("QNBleApi-qnsdkX-2.21.1", "服务器返回设备型号为空或者与modelId不一致,hModel_id=" + modelID2 + "modeId： " + modelId);
                return null;
            }

            if (heartRate2 != heartRate) {//心率
                Logger.log("QNBleApi-qnsdkX-2.21.1", "心率不一致,heartRate=" + heartRate + ",hHeartRate=" + heartRate2);
                return null;
            }

            // Both sides are ints, so the 0.5 tolerance means any difference of 1 or more fails
            // and the resistances must be equal.
            if (Math.abs(resistance1 - resistance1_2) > 0.5 || Math.abs(resistance2 - resistance2_2) > 0.5) {//判断阻抗
                Logger.log("QNBleApi-qnsdkX-2.21.1", "阻抗不一致,resistance=" + resistance1 + ",hResistance_50=" + resistance1_2);
                Logger.log("QNBleApi-qnsdkX-2.21.1", "阻抗不一致,secResistance=" + resistance2 + ",hResistance_500=" + resistance2_2);
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.log("QNBleApi-qnsdkX-2.21.1", "generateScaleData 加密字符串解析错误:" + e.getMessage());
            return null;
        }

        // mac stays an empty string when the server result has no "mac" key.
        QNBleDevice bleDevice = new QNBleDevice().withModelAndMac(modelId, mac);

        storeData.setUser(user);
        storeData.setWeight(weight);
        BigDecimal decimal;
        double tmp1 = resistance1 * 1.5;
        double tmp2 = resistance2 * 3;
        // Convert through String.valueOf so BigDecimal sees the printed double and not its binary
        // expansion, then round half up. Example: resistance1=301 and resistance2=400 give
        // tmp1=451.5 and tmp2=1200, so 748.5 rounds to 749.
        decimal = new BigDecimal(String.valueOf(tmp2 - tmp1));
        storeData.setInnerResistance50(decimal.setScale(0, RoundingMode.HALF_UP).intValue());

        // Example: resistance1=500 and resistance2=400 give 750 - 400 = 350. The same inputs give
        // 1200 - 750 = 450 for the 50 value above.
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
        QNConfig config = ConfigStore.getInstance().load();
        // With no stored config, a default QNConfig is returned and nothing is saved.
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
        QNBLEState state = QNBLEState.Unknown;
        if (!BleUtils.isSupportBLE(mContext)) {
            state = QNBLEState.Unsupported;
        } else if (!BleUtils.hasBlePermission(mContext)) {
            state = QNBLEState.Unauthiorized;
        } else {
            try {
                if (BleUtils.getBluetoothAdapter(mContext).isEnabled()) {
                    state = QNBLEState.PoweredOn;
                } else {
                    state = QNBLEState.PoweredOff;
                }
            } catch (Exception e) {

            }

        }
        // The ordinal is returned, so the declaration order of QNBLEState is part of the result.
        return state.ordinal();
    }


    public BleScale getOtaBackUpBleScale() {
        return otaBackUpBleScale;
    }

    public BleUser getOtaBackUpUser() {
        return otaBackUpUser;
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
        if (checkCallback == null) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--callback为null");
            return;
        }
        if (appId == null) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--appId为null");
            check = CheckStatus.ERROR_INVALIDATE_APP_ID;
            checkCallback.onResult(check.getCode(), check.getMsg());
            return;
        }
        if (firstDataFile == null) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--firstDataFile为null");
            check = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            checkCallback.onResult(check.getCode(), check.getMsg());
            return;
        }
        if (!BleUtils.isSupportBLE(mContext)) {
            check = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            checkCallback.onResult(check.getCode(), check.getMsg());
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        this.appId = appId;
        // The static app id is set before the init file is validated, so it also holds after a
        // failed init.
        BleScaleData.NOW_APP_ID = appId;
        try {
            this.callback = checkCallback;
            // The file is read on a background thread, so checkCallback fires later, after this
            // method has returned.
            FileInitTask initTask = new FileInitTask(QNBleApi.this);
            initTask.execute(firstDataFile);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("QNBleApi-qnsdkX-2.21.1", "读取文件数据异常：" + e);
            check = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            checkCallback.onResult(check.getCode(), check.getMsg());
        }

        // Receivers are registered even when starting the task failed, and before the file has
        // been read.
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
        if (checkCallback == null) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--callback为null");
            return;
        }
        if (appId == null) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--appId为null");
            check = CheckStatus.ERROR_INVALIDATE_APP_ID;
            checkCallback.onResult(check.getCode(), check.getMsg());
            return;
        }
        if (TextUtils.isEmpty(fileData)) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--fileContent为null");
            check = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            checkCallback.onResult(check.getCode(), check.getMsg());
            return;
        }
        if (!BleUtils.isSupportBLE(mContext)) {
            check = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            checkCallback.onResult(check.getCode(), check.getMsg());
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }
        this.appId = appId;
        this.callback = checkCallback;

        // Newlines are stripped before unpacking, so content pasted across several lines decodes
        // the same way.
        String decodeFileData = YLPacker.unpack(fileData.replaceAll("\\n", "").trim());
        Logger.log("QNBleApi-qnsdkX-2.21.1", "decodeFileData：" + decodeFileData);

        FileData fileDataDecode = FileParser.decode(decodeFileData);

        if (fileDataDecode == null) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "decodeFileData--解析出来的数据异常：" + decodeFileData);
            check = CheckStatus.ERROR_INIT_FILE;
            checkCallback.onResult(check.getCode(), check.getMsg());
            return;
        }

        // The app id must match the one inside the file, ignoring case.
        if (!appId.equalsIgnoreCase(fileDataDecode.getAppId())) {
            check = CheckStatus.ERROR_INVALIDATE_APP_ID;
            Logger.log("QNBleApi-qnsdkX-2.21.1", "decodeFileData--APPID异常：" + fileDataDecode.getAppId());
            checkCallback.onResult(check.getCode(), check.getMsg());
            return;
        }
        // An empty package list skips the package-name check.
        if (!TextUtils.isEmpty(fileDataDecode.getPackageNameArray())) {
            if (!fileDataDecode.getPackageNameArray().contains(mContext.getPackageName())) {
                check = CheckStatus.ERROR_PACKAGE_NAME;
                Logger.log("QNBleApi-qnsdkX-2.21.1", "decodeFileData--包名异常：");
                checkCallback.onResult(check.getCode(), check.getMsg());
                return;
            }
        }

        // The switches from the file are applied before verifyPackageName, which reports the final
        // result.
        ConfigSwitch.apply(fileDataDecode);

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
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--callback为null");
            return;
        }
        if (appId == null) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--appId为null");
            check = CheckStatus.ERROR_INVALIDATE_APP_ID;
            checkCallback.onResult(check.getCode(), check.getMsg());
            return;
        }
        if (fileUri == null) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--uri为null");
            check = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            checkCallback.onResult(check.getCode(), check.getMsg());
            return;
        }
        if (!BleUtils.isSupportBLE(mContext)) {
            check = CheckStatus.ERROR_BLUETOOTH_UNSUPPORTED;
            checkCallback.onResult(check.getCode(), check.getMsg());
            Logger.log("QNBleApi-qnsdkX-2.21.1", "initSdk--手机设备不支持蓝牙BLE");
            return;
        }

        this.appId = appId;
        try {
            // File(URI) throws for a URI that is not an absolute file URI, and this ends in
            // ERROR_ILLEGAL_ARGUMENT.
            File file = new File(fileUri);
            String path = file.getAbsolutePath();
            this.callback = checkCallback;
            FileInitTask initTask = new FileInitTask(QNBleApi.this);
            initTask.execute(path);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("QNBleApi-qnsdkX-2.21.1", "uri异常：" + e);
            check = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            checkCallback.onResult(check.getCode(), check.getMsg());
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
        if (!ConfigSwitch.isPhysiqueEnabled()) {
            Logger.log("QNBleApi-qnsdkX-2.21.1", "当前配置不支持体质推算");
            return null;
        }
        BleUser user = bleUser.toBleUser(bleUser, false);
        BleScaleData bleScaleData = new BleScaleData();
        bleScaleData.setWeight(weightKg);
        bleScaleData.setMeasureTime(measureTime);
        // Every area type other than Asia takes the second value.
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
        if (!initFinish) {
            check = CheckStatus.ERROR_NOT_INIT_SDK;
            Logger.log("QNBleApi-qnsdkX-2.21.1", "readAuthDeviceInfoList 还未初始化就调用了此方法");
            callback.onResult(check.getCode(), check.getMsg());
            // Before init the method reports ERROR_NOT_INIT_SDK and returns null instead of a map.
            return null;
        }
        Map<String, String> hashMap = new HashMap<>();
        // The map always holds update_time_stamp beside the model entries.
        hashMap.put("update_time_stamp", String.valueOf(ConfigSwitch.updateTimeStamp));

        for (int i = 0; i < ConfigSwitch.models.size(); i++) {
            FileData.ModelsBean modelsBean = ConfigSwitch.models.get(i);
            // Keys are internal models, so a repeated internal model keeps only the last entry.
            hashMap.put(modelsBean.getInternalModel(), modelsBean.getModel());
        }
        CheckStatus status = CheckStatus.OK;
        callback.onResult(status.getCode(), status.getMsg());
        return hashMap;
    }

}
