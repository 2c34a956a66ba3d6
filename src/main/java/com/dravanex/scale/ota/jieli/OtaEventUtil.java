/*
 * Keeps the state of one Jieli OTA upgrade in static fields and turns upgrade events into calls on
 * a single OtaListener. Progress events record each step's progress, and a first-step value of 99
 * or more sets otaNeedReconnect. While the FIRST step sits at exactly 99, noticeNeedOTAFile drops
 * its broadcast because a reconnect is expected. onOtaEnd and onOtaFail report once, drop the
 * listener and call release, which resets the progress and flag fields. Reconnect tasks are posted
 * through startReConnect on a main-thread Handler, and each new task cancels the one before it.
 * ctx must be set before any method that reaches the VA service or the broadcast manager.
 */
package com.dravanex.scale.ota.jieli;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.model.BleScale;

/**
 * 杰里ota 事件工具
 */
public class OtaEventUtil {

    /**
     * Context used for both the VA service lookup and local broadcasts, so it must be assigned
     * before any event method runs.
     */
    public static Context ctx;

    /**
     * Receiver of all upgrade callbacks. It is nulled after end or fail, so each upgrade reports
     * its outcome at most once.
     */
    public static OtaListener otaListener;

    // ota 升级中
    public static boolean isInOta;

    //步骤选择
    public static JieLiOtaStep otaStep = JieLiOtaStep.NONE;

    // 第一阶段进度到 99 之后 需要重新连接
    public static boolean otaNeedReconnect;

    /**
     * Last progress reported for each step, cleared by release. Once firstStepProgress is above 0,
     * onOtaUpgrading stops forwarding its callback.
     */
    public static int firstStepProgress;
    public static int secondStepProgress;

    // 是否发送过 需要进行OTA升级
    public static boolean hasSendNeedOta;

    public static byte[] otaData;

    /**
     * Bound to the main looper, so reconnect tasks run on the UI thread whichever thread schedules
     * them.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());
    private static final QNOtaLogger otaLogger = new QNOtaLogger(null);
    private static final String TAG = "OtaEventUtil";

    private static Runnable reConnectRunnable;

    private static ScaleVAManagerService getVaService() {
        return ScaleVAManagerService.getInstance(ctx);
    }


    /**
     * 通知需要OTA 升级文件
     * 1、 先判断 是否 会进行重连
     * 2、重连 OTA 不重复通知
     */
    public static void noticeNeedOTAFile() {

        // Example: after a FIRST step event at 99, a reconnect is expected, so the request is
        // logged and dropped instead of broadcast.
        if (shouldCheckIfNeedReconnect()) { // 第一阶段 99 之后 会重连 不广播
            otaLogger.e(TAG, "自动重连 不发送 noticeNeedOTAFile");
            return;
        }
        // Repeat requests give one broadcast until release clears hasSendNeedOta.
        if (!hasSendNeedOta) {

            otaLogger.e(TAG, "发送 noticeNeedOTAFile");

            hasSendNeedOta = true;
            Intent intent = new Intent("com.dravanex.scale.constant.EVENT_SCALE_NOW_IN_OTA");

            BleScale scale = ScaleVAManagerService.getInstance(ctx).getScale();
            // An empty address is sent when the service has no scale.
            intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", scale != null ? scale.getMac() : "");
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);

        } else {
            otaLogger.e(TAG, "已经发送过 noticeNeedOTAFile");

        }

    }


    static void noticeStepOne100() {
        try {
            if (otaListener != null) {
                otaLogger.e(TAG, "noticeStepOne100");
                otaListener.onOtaProgress(getVaService().getScale(), 100, JieLiOtaStep.FIRST);
            }
        } catch (Exception e) {
            otaLogger.e(TAG, "noticeStepOne100 error " + e);
        }
    }


    static void noticeStepTwo100() {
        try {
            if (otaListener != null) {
                otaLogger.e(TAG, "noticeStepTwo100");
                otaListener.onOtaProgress(getVaService().getScale(), 100, JieLiOtaStep.SECOND);
            }
        } catch (Exception e) {
            otaLogger.e(TAG, "noticeStepTwo100 error " + e);
        }
    }

    /**
     * Sends a final second-step 100 before onOtaEnd, then drops the listener. release runs even
     * with no listener, so the next upgrade starts from reset state.
     */
    static void onOtaEnd() {

        otaLogger.e(TAG, "onOtaEnd");
        otaNeedReconnect = false;
        if (otaListener != null) {

            noticeStepTwo100();
            otaListener.onOtaEnd(getVaService().getScale());
            otaListener = null;
        }

        release();
    }

    /**
     * A null code is reported as 5006. As in onOtaEnd, the listener is dropped and the state is
     * reset.
     */
    public static void onOtaFail(Integer code) {


        otaLogger.e(TAG, "onOtaFail  errorCode " + code);
        otaNeedReconnect = false;
        if (otaListener != null) {
            int errorCode;
            if (code != null) {
                errorCode = code;
            } else {
                // 默认错误码
                errorCode = 5006;
            }
            otaListener.onOtaFail(getVaService().getScale(), errorCode);
            otaListener = null;
        }

        release();
    }

    static void onOtaProgress(int progress, JieLiOtaStep step) {

        otaLogger.e(TAG, "onOtaProgress " + step + " " + progress);

        isInOta = true;

        if (step == JieLiOtaStep.FIRST) {

            firstStepProgress = progress;
            // Uses >= rather than ==, so 99 and 100 both set the flag, while
            // shouldCheckIfNeedReconnect matches only 99.
            otaNeedReconnect = firstStepProgress >= 99;

        } else {
            secondStepProgress = progress;

        }

        // The step is stored together with the progress, and shouldCheckIfNeedReconnect reads the
        // two as a pair.
        otaStep = step;
        if (otaListener != null) {
            otaListener.onOtaProgress(getVaService().getScale(), progress, step);
        }
    }


    public static void onOtaStart() {

        otaLogger.e(TAG, "onOtaStart");

        isInOta = true;
        if (otaListener != null) {
            otaListener.onOtaStart(getVaService().getScale());
        }
        otaNeedReconnect = false;
    }


    public static void onOtaUpgrading() {
        otaLogger.e(TAG, "onOtaUpgrading");
        isInOta = true;

        if (otaListener != null) {
            // Any first-step progress means this event belongs to the reconnect into the second
            // step, so it is not forwarded.
            if (firstStepProgress > 0) {
                otaLogger.e(TAG, "onOtaUpgrading 重连二阶段 屏蔽");
                return;
            }
            otaListener.onOtaUpgrading(getVaService().getScale());
        }
        otaNeedReconnect = false;
    }


    /**
     * Resets upgrade state but leaves otaListener, ctx and any pending reconnect task as they are.
     */
    static void release() {

        isInOta = false;
        otaData = null;
        otaStep = JieLiOtaStep.NONE;
        otaNeedReconnect = false;
        firstStepProgress = 0;
        secondStepProgress = 0;
        hasSendNeedOta = false;

    }

    public static void removeReConnectTask() {
        otaNeedReconnect = false;

        otaLogger.e(TAG, "removeReConnectTask otaNeedReconnect " + otaNeedReconnect);

        mHandler.removeCallbacks(reConnectRunnable);
    }

    public static boolean shouldCheckIfNeedReconnect() {
        // True only at exactly 99 during FIRST. A value of 100, or any SECOND event, gives false.
        return (firstStepProgress == 99 && otaStep == JieLiOtaStep.FIRST);
    }


    /**
     * Cancels the earlier task before posting, so only the latest runnable runs, 700 ms later on
     * the main thread.
     */
    public static void startReConnect(Runnable runnable) {
        mHandler.removeCallbacks(reConnectRunnable);
        reConnectRunnable = runnable;
        otaLogger.e(TAG, "添加重连任务!");

        mHandler.postDelayed(reConnectRunnable, 700);
    }


}
