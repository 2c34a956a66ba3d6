/*
 * Connects a body-composition scale to the app through the QN Bluetooth API and reports each
 * reading as a JSONObject through nativeCallBackEventTrigger.scanResultData. The constructor
 * registers this object as the API's state, discovery and data listener and tries to start
 * discovery. Each discovered device is connected with a QNUser built from the profile. Unsteady
 * weights are sent as they arrive, emitResult sends the full measurement, and scale state 9 sends
 * the result again before discovery is stopped and the device disconnected. All of these send the
 * one shared resultObj, so the values it holds depend on the order in which the callbacks fire.
 */
package com.draverio.android.blemanager.trackyV2;

import android.content.Context;
import android.util.Log;

import com.draverio.android.blemanager.NativeCallBackEventTrigger;
import com.dravanex.scale.model.BleScaleData;
import com.qn.device.constant.HeightDecision;
import com.qn.device.constant.QNBLEState;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.listener.QNBleStateListener;
import com.qn.device.listener.QNResultCallback;
import com.qn.device.listener.QNScaleDataListener;
import com.qn.device.out.QNBleApi;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNScaleStoreData;
import com.qn.device.out.QNUser;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the three listener interfaces so that one instance receives the BLE state, discovery
 * and scale-data callbacks that the constructor registers with QNBleApi.
 */
public class TrackyVersionV2 implements QNBleStateListener, QNBleDeviceDiscoveryListener, QNScaleDataListener {

    NativeCallBackEventTrigger nativeCallBackEventTrigger;
    /**
     * Shared by every callback. Failure, unsteady-weight and state-9 paths change keys on the
     * current object in place, while emitResult replaces it with a new one.
     */
    JSONObject resultObj;
    String TAG = "TrackyVersionV2";
    Context mContext;
    ProfileEntity mProfileEntity;
    boolean mIsConnected = false;
    int qnStatus = -1;

    private QNBleDevice mBleDevice;
    private QNBleApi mQNBleApi;
    private Config mConfig;
    /**
     * Set to true only in startDiscoveryWhenReady and never reset in this class, so discovery
     * starts at most once per instance.
     */
    private boolean isScanning;
    /**
     * Once stopScanResult sets this, later system-state callbacks cannot restart discovery.
     */
    private boolean isStopped;



    /**
     * The last device passed to connectDevice. stopScanResult disconnects this device, and it
     * stays null until onDeviceDiscover runs.
     */
    QNBleDevice qnBleDevice;
    QNBleStateListener qnBleStateListener;
    QNBleDeviceDiscoveryListener qnBleDeviceDiscoveryListener;
    QNScaleDataListener qnScaleDataListener;

    public TrackyVersionV2(Context mContext, ProfileEntity mProfileEntity, NativeCallBackEventTrigger nativeCallBackEventTrigger) {
        this.mContext = mContext;
        this.mProfileEntity = mProfileEntity;
        this.nativeCallBackEventTrigger = nativeCallBackEventTrigger;
        // These fields only alias this. The setters below receive the same object through them.
        qnBleStateListener = this;
        qnBleDeviceDiscoveryListener = this;
        qnScaleDataListener = this;


        try{
            // Created before the SDK calls, so the catch block below can still fill and send it if
            // getInstance or a setter throws.
            resultObj = new JSONObject();
            mQNBleApi = QNBleApi.getInstance(mContext);
            // This connection listener only logs, so connection errors and disconnects send
            // nothing through scanResultData.
            mQNBleApi.setBleConnectionChangeListener(new QNBleConnectionChangeListener() {
                @Override
                public void onConnecting(QNBleDevice device) {
                    Log.d("Tracky_BaseApplication", "enter onConnecting >>>" + device.getBluetoothName());
                }

                @Override
                public void onConnected(QNBleDevice device) {
                    Log.d("Tracky_BaseApplication", "enter onConnected >>>" + device.getBluetoothName());
                }

                @Override
                public void onServiceSearchComplete(QNBleDevice device) {
                    Log.d("Tracky_BaseApplication", "enter onServiceSearchComplete >>>" + device.getBluetoothName());
                }

                @Override
                public void onStartInteracting(QNBleDevice device) {

                }

                @Override
                public void onDisconnecting(QNBleDevice device) {

                }

                @Override
                public void onDisconnected(QNBleDevice device) {
                    Log.d("Tracky_BaseApplication", "enter onDisconnected >>>" + device.getBluetoothName());
                }

                @Override
                public void onConnectError(QNBleDevice device, int errorCode) {
                    Log.d("Tracky_BaseApplication", "enter onConnectError >>>" + device.getBluetoothName());
                }
            });

            // Listeners are registered before startDiscoveryWhenReady, so state changes and
            // devices found once discovery starts reach this object.
            mQNBleApi.setBleStateListener(qnBleStateListener);
            mQNBleApi.setBleDeviceDiscoveryListener(qnBleDeviceDiscoveryListener);
            mQNBleApi.setDataListener(qnScaleDataListener);
            // Discovery starts here only when the system state is 5. Otherwise onBleSystemState
            // starts it once the state becomes 5, unless stopScanResult was called first.
            startDiscoveryWhenReady();
        }catch(Exception e){
            e.printStackTrace();
            try {
                // Unlike the other paths, this one writes the prefixed keys "Tracky_scan" and
                // "Tracky_status".
                resultObj.put("Tracky_scan", "2");
                resultObj.put("Tracky_status", "3");
                nativeCallBackEventTrigger.scanResultData(resultObj);
            }catch (Exception ea){
                ea.printStackTrace();
            }
        }
    }

    public void stopScanResult(){
        // The flag is set before the SDK calls, so a state callback that arrives during shutdown
        // sees it and skips discovery.
        isStopped = true;
        mQNBleApi.stopBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                Log.d("Tracky_BaseApplication", code + "enter stopBleDeviceDiscovery stopped>>>" + msg);
            }
        });
        mQNBleApi.disconnectDevice(qnBleDevice, new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                Log.d("Tracky_BaseApplication", code + "enter disconnectDevice method stopped>>>" + msg);
            }
        });
    }

    @Override
    public void onBleSystemState(QNBLEState state) {
        Log.d("Tracky_BaseApplication", "onBleSystemState >>>" + state);
        startDiscoveryWhenReady();
    }

    /** Starts discovery once, when the system state is 5 and stopScanResult has not been called. */
    private void startDiscoveryWhenReady() {
        // For example, a callback with state 5 arriving after discovery has started, or after a
        // stop, does nothing here.
        if (!isScanning && !isStopped && mQNBleApi.getCurSystemBleState() == 5) {
            isScanning = true;
            mQNBleApi.startBleDeviceDiscovery(new QNResultCallback() {
                @Override
                public void onResult(int code, String msg) {
                    Log.d("Tracky_BaseApplication", code + " emit onResult >>>" + msg);
                }
            });
        }
    }

    @Override
    public void onDeviceDiscover(QNBleDevice device) {
        Log.d("Tracky_BaseApplication", "emit onDeviceDiscover >>>" + device.getBluetoothName());
        QNUser user;
        try {
            user = createQNUser();
        } catch (RuntimeException e) {
            e.printStackTrace();
            try {
                resultObj.put("scan", "2");
                resultObj.put("status", "4");
                nativeCallBackEventTrigger.scanResultData(resultObj);
            } catch (Exception ea) {
                ea.printStackTrace();
            }
            return;
        }

        Log.d("Tracky_BaseApplication", "User created >>>" + user);
        // Every discovered device triggers a connection attempt. qnBleDevice is overwritten with
        // the newest device only after connectDevice has been called.
        mQNBleApi.connectDevice(device, user,new QNResultCallback(){
            @Override
            public void onResult(int code, String msg) {
                Log.d("Tracky_BaseApplication", "Device Connection onDeviceDiscover >>>" + msg);
            }
        });
        qnBleDevice = device;
    }

    @Override
    public void onStartScan() {
        Log.d("Tracky_BaseApplication", "enter onStartScan>>>");
    }

    @Override
    public void onStopScan() {
        Log.d("Tracky_BaseApplication", "enter onStopScan>>>");
    }

    @Override
    public void onScanFail(int i) {
        Log.d("Tracky_BaseApplication", "enter onScanFail>>>" + i);
        try {
            // Sends the same scan "2" / status "4" pair as a failed user build.
            resultObj.put("scan", "2");
            resultObj.put("status", "4");
            nativeCallBackEventTrigger.scanResultData(resultObj);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBroadcastDeviceDiscover(QNBleBroadcastDevice qnBleBroadcastDevice) {
        Log.d("Tracky_BaseApplication", "enter onBroadcastDeviceDiscover>>>" + qnBleBroadcastDevice );
    }

    @Override
    public void onKitchenDeviceDiscover(QNBleKitchenDevice qnBleKitchenDevice) {
        Log.d("Tracky_BaseApplication", "enter onKitchenDeviceDiscover>>>" + qnBleKitchenDevice );
    }

    @Override
    public void onGetUnsteadyWeight(QNBleDevice device, double v) {
        Log.d("Tracky_BaseApplication", "enter onGetUnsteadyWeight>>>" + v);
        try {
            // Adds the live weight to whatever the shared object already holds, so keys from an
            // earlier full result stay in it. For example, 72.456 is sent as "72.46" with scan
            // "0".
            resultObj.put("body_weight", String.format("%.2f",v));
            resultObj.put("scan", "0");
            resultObj.put("status", "2");
            nativeCallBackEventTrigger.scanResultData(resultObj);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onGetScaleData(QNBleDevice device, QNScaleData data) {
        // Runs before the log lines, so the result is sent even if a later log call throws.
        emitResult(device, data);
        Log.d("Tracky_BaseApplication", "enter onGetScaleData>>>" + data.getBleScaleData().toString());
        Log.d("Tracky_BaseApplication", "enter onGetScaleData BMI >>>" + data.getBleScaleData().getBmi());
        Log.d("Tracky_BaseApplication", "enter onGetScaleData Body FAT >>>" + data.getBleScaleData().getBodyfat());
        Log.d("Tracky_BaseApplication", "enter onGetScaleData Body getBmr >>>" + data.getBleScaleData().getBmr());
    }

    @Override
    public void onGetStoredScale(QNBleDevice device, List<QNScaleStoreData> storedDatas) {

    }

    @Override
    public void onScaleStateChange(QNBleDevice device, int state) {
        Log.d("Tracky_BaseApplication", "enter onScaleStateChange>>>" + state);
        // 状态 9 时上报结果并断开蓝牙
        if (state == 9) {
            try {
                resultObj.put("scan", "1");
                resultObj.put("status", "2");
                nativeCallBackEventTrigger.scanResultData(resultObj);
                stopScanResult();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onGetElectric(QNBleDevice device, int electric) {

    }

    @Override
    public void onGetBleVer(QNBleDevice device, int ver) {

    }

    @Override
    public void readSnComplete(QNBleDevice device, String sn) {

    }

    @Override
    public void onScaleEventChange(QNBleDevice device, int event) {

    }


    private QNUser createQNUser() {
        // User 模型需要自行根据app内已存储的数据填写
        String user = mProfileEntity.getUserId();
        // The stored height is a string. It is parsed as a double and truncated, so "175.8"
        // becomes 175, and a null or non-numeric value throws.
        int height = (int) Double.parseDouble(mProfileEntity.getHeight());
        String gender = mProfileEntity.getGender();
        Date birthday = mProfileEntity.getDateofbirth();
        // Limits the height to 40..240 before buildUser, so 300 becomes 240 and 20 becomes 40.
        height = Math.max(40, Math.min(height, 240));

        QNUser qnUser = mQNBleApi.buildUser(user, height, gender,
                birthday , 0,
                UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.0, new QNResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        Log.d(TAG, "User result values :" + msg);
                    }
                });

        // 身高决策模式
        if (qnUser != null) {
            // Enum valueOf throws IllegalArgumentException when no constant has this name, and
            // that exception reaches the catch in onDeviceDiscover.
            qnUser.setHeightDecision(HeightDecision.valueOf("UserInfoHeight")); //设置身高决策模式
        }

        // A null user from buildUser is only logged. It is still returned and passed to
        // connectDevice.
        if (qnUser != null) {
            Log.d(TAG, "Tracky_Created QNUser: " + qnUser.toString());
        } else {
            Log.d(TAG, "Tracky_Failed to create QNUser");
        }

        return qnUser;
    }

    void emitResult(QNBleDevice qnBleDevice, QNScaleData qnScaleData){
        try {
            QNScaleData data = qnScaleData;
            BleScaleData bd = data.getBleScaleData();
            // A new object, so keys left by onGetUnsteadyWeight or an earlier reading are dropped.
            // String.format uses the default locale, so the decimal separator follows the device
            // settings. For example, 25% body fat at 80 kg gives "20.00" for body_fat.
            resultObj = new JSONObject();
            resultObj.put("body_bmi", String.format("%.2f", bd.getBmi()));
            // Multiplying by 1.0 makes the argument a double, which %.2f accepts even when the
            // getter returns a whole-number type.
            resultObj.put("body_bmr", String.format("%.2f", bd.getBmr() * 1.0));
            resultObj.put("body_fat_ratio", String.format("%.2f", bd.getBodyfat()));
            resultObj.put("body_muscle", String.format("%.2f", bd.getMuscle()));
            // body_fat is the fat mass in kg (percentage of the weight), as TrackyWeight reports it.
            resultObj.put("body_fat", String.format("%.2f", bd.getBodyfat() * bd.getWeight() / 100));
            resultObj.put("muscle_weight", String.format("%.2f", bd.getMuscleMass()));
            resultObj.put("bone_mass", String.format("%.2f", bd.getBone()));
            resultObj.put("water_content", String.format("%.2f", bd.getWater()));
            resultObj.put("body_weight", String.format("%.2f", bd.getWeight()));
            resultObj.put("lbm", String.format("%.2f", bd.getLbm()));
            resultObj.put("visceralfat", String.format("%.2f", bd.getVisfat() * 1.0));
            resultObj.put("body_protein", String.format("%.2f", bd.getProtein()));
            // %d needs an integral argument. A non-integral value would throw and skip sending the
            // whole result through the outer catch.
            resultObj.put("metabolic_age", String.format("%d", bd.getBodyAge()));
            resultObj.put("subcutaneous_fat", String.format("%.2f", bd.getSubfat()));
            // Kept in its own try, so a failure here only leaves out this key and the ones after
            // it in the block, and the result is still sent.
            try {
                resultObj.put("health_score", String.format("%.2f", bd.getScore()));
                resultObj.put("resistance_50", String.format("%d", bd.getResistance50()));
                resultObj.put("resistance_500", String.format("%d", bd.getResistance500()));
            } catch (Exception e) {
                Log.d(TAG, "Error in health score: " + e.getMessage());
            }
            resultObj.put("scan", "1");
            resultObj.put("status", "2");
            // Device identity is taken from the device passed to the callback, not from the
            // qnBleDevice field.
            resultObj.put("device_address", qnBleDevice.getMac());
            resultObj.put("name", qnBleDevice.getBluetoothName());
            Log.d("Tracky_BaseApplication", "Final Result Object : > " + resultObj);
            // A failure at any step before this line in the outer try means nothing is sent for
            // this reading. The freshly created object then stays in resultObj for later
            // callbacks.
            nativeCallBackEventTrigger.scanResultData(resultObj);
        }catch (Exception e){
            e.printStackTrace();
            Log.d("Tracky_BaseApplication", "Final Result Object ERROR : > " + e.getMessage());
        }
    }
}
