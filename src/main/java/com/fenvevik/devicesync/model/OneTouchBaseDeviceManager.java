/*
 * Manages Bluetooth LE blood glucose meters: it finds them by scanning, pairs them, keeps a
 * paired-device list and runs read and write tasks against them. Every request method pushes a
 * DeviceTask onto mOperationStack and calls executeOperation(). That method starts the top task
 * only while no other task is IN_PROGRESS. Each task's completion listener removes it and starts
 * the next one. The paired list is stored as JSON in SharedPreferences, and its key depends on
 * mIsInitialized. Broadcast receivers registered in the constructor, in pair() and in
 * subscribeForBluetoothChanges() forward adapter-state, bond and connection events to the
 * registered OneTouchDeviceManagerListener objects.
 */
package com.fenvevik.devicesync.model;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.companion.CompanionDeviceManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.location.LocationManagerCompat;

import ble.operation.BleSessionManager;
import ble.operation.ClockSetOperation;
import ble.operation.DeviceDiscoveryWorker;
import ble.operation.DeviceInfoOperation;
import ble.operation.DeviceScanner;
import ble.operation.GlucoseCounterOperation;
import ble.operation.GlucoseRecordsOperation;
import ble.operation.TargetRangeOperation;
import ble.operation.WriteMealTagOperation;

import bluetooth.receiver.BondStateReceiver;

import companion.CompanionScanner;

import app.sync.AnalyticsCollector;
import app.devicesync.AnalyticsPrefs;
import app.devicesync.AppVersionTracker;
import app.devicesync.DateFormatter;
import app.devicesync.EnumStrings;
import app.devicesync.ToggleFlags;
import app.devicesync.TimeUtils;

import device.task.BloodGlucoseReadTask;
import device.task.ClockWriteTask;
import device.task.DeviceInfoReadTask;
import device.task.DeviceTask;
import device.task.TargetRangeWriteTask;
import device.task.TaskStatus;
import device.task.WriteMealTagStackItem;

import license.LicenseManager;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.getkeepsafe.relinker.ReLinker;
import com.fenvevik.devicesync.analytics.enums.AnalyticsEventLabel;
import com.fenvevik.devicesync.b.StringType;
import com.fenvevik.devicesync.communication.cdm.DeviceFoundListener;
import com.fenvevik.devicesync.license.LicenseChecker;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTargetType;
import com.fenvevik.devicesync.enumeration.BloodGlucoseTestType;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceManagerState;
import com.fenvevik.devicesync.enumeration.OneTouchError;
import com.fenvevik.devicesync.enumeration.OneTouchLogLevel;
import com.fenvevik.devicesync.listener.BondListener;
import com.fenvevik.devicesync.listener.OneTouchDeviceManagerListener;
import com.fenvevik.devicesync.listener.OperationCompletionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.TreeSet;

/**
 * This is the implementation for interfacing with One Touch devices. If the Android device has BLE
 * capabilities, this class is used to "discover, pair, read glucose values from, and write clock
 * time to" One Touch blood glucose devices.
 */
public abstract class OneTouchBaseDeviceManager {

    /**
     * Serves both as the SharedPreferences file name and as the key of the paired-device JSON used
     * while mIsInitialized is false.
     */
    private static final String PAIRED_DEVICES = "PAIRED_DEVICES";
    /**
     * Key of the paired-device JSON inside the PAIRED_DEVICES file, used for reads and writes
     * while mIsInitialized is true.
     */
    private static final String PREF_PAIRED_DEVICES_SDKPLUS = "PREF_PAIRED_DEVICES_SDKPLUS";
    /**
     * Used both as the preferences file name and as the boolean key inside it.
     */
    private static final String AUTO_CLOCK_SYNC_PREFERENCE = "AUTO_CLOCK_SYNC_PREFERENCE";
    /**
     * One shared Jackson mapper turns the paired-device set into a JSON array and back.
     */
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    /**
     * Inclusive bounds checked by bloodGlucoseValueIsValid(). Every target-range write must also
     * pass them, after its per-type range check.
     */
    private static final int BLOOD_GLUCOSE_TARGET_MIN = 60;
    private static final int BLOOD_GLUCOSE_TARGET_MAX = 300;
    public static final int MAX_EVENT_TAGS_SUPPORTED_ON_METER = 5;
    /**
     * When a meter reported by isReflectMeter() says it holds exactly this many records, the blood
     * glucose read uses two record passes instead of one.
     */
    public static final int REFLECT_DEVICE_MAX_RECORD_COUNT = 750;

    /**
     * Static, so all instances share it, and each constructor replaces it with a new empty map.
     */
    public static Map<String, BluetoothGatt> mPairedDevices;
    public BluetoothAdapter mBluetoothAdapter;
    protected DeviceDiscoveryWorker mDiscoveringWorker;
    protected Context mApplicationContext;
    /**
     * Only read in the code here. When true, paired devices are read through
     * migrateMCKTOSDKSharePref() and written under PREF_PAIRED_DEVICES_SDKPLUS. When false, the
     * PAIRED_DEVICES key is used.
     */
    protected boolean mIsInitialized;
    private BleSessionManager mOneTouchBluetoothProcessor;
    /**
     * Set once by the constructor and afterwards only by notifyObserversWithChangedState(), so it
     * follows adapter broadcasts and serviceIsReady() checks.
     */
    private OneTouchDeviceManagerState mState;

    private SharedPreferences mAutoClockSyncSharedPreferences;
    private SharedPreferences mPairedDevicesSharedPreferences;
    /**
     * Works as a LIFO queue of pending requests. The newest task is the one executeOperation()
     * starts, and a task leaves the stack only through popStackAndExecuteNext().
     */
    protected final Stack<DeviceTask> mOperationStack = new Stack<>();
    /**
     * Holds no duplicates, because addListener() checks equals() first. Every callback loops over
     * it on the thread that delivers the event.
     */
    private final List<OneTouchDeviceManagerListener> mListeners = new ArrayList<>();
    /**
     * Kept so that cancelScanForDevices() can pass the same callback object to stopScan() that was
     * given to startScan().
     */
    private DeviceScanner mOneTouchScanCallback;

    /**
     * Leaves every field at its default: no context, preferences, adapter or state, and no
     * registered receivers.
     */
    public OneTouchBaseDeviceManager() {
    }

    /**
     * Parametrized constructor
     **/
    protected OneTouchBaseDeviceManager(Context context) {
        // Delegates with shouldLoadNativeFiles set to true, so the native libraries are loaded
        // before anything else.
        this(context, true);
    }

    /**
     * Creates the manager and registers its Bluetooth receivers
     *
     * @param context               application context
     * @param shouldLoadNativeFiles whether the native libraries should be loaded
     */
    protected OneTouchBaseDeviceManager(Context context, boolean shouldLoadNativeFiles) {
        // The application context is stored and used for all receivers, so they outlive the
        // caller's Activity.
        mApplicationContext = context.getApplicationContext();
        if (shouldLoadNativeFiles) {
            loadNativeLibraries(mApplicationContext);
        }
        mAutoClockSyncSharedPreferences = mApplicationContext.getSharedPreferences(
                AUTO_CLOCK_SYNC_PREFERENCE, Context.MODE_PRIVATE);
        mPairedDevicesSharedPreferences = mApplicationContext.getSharedPreferences(
                PAIRED_DEVICES, Context.MODE_PRIVATE);

        // With no adapter or no LE feature, the state becomes BLUETOOTH_NOT_SUPPORTED and no
        // adapter-state receiver is registered. Otherwise the state mirrors isEnabled(), and later
        // changes arrive through subscribeForBluetoothChanges().
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null ||
                !context.getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            mState = OneTouchDeviceManagerState.BLUETOOTH_NOT_SUPPORTED;
        } else {
            mState = mBluetoothAdapter.isEnabled() ? OneTouchDeviceManagerState.READY :
                    OneTouchDeviceManagerState.BLUETOOTH_OFF;
            subscribeForBluetoothChanges(mApplicationContext);
        }

        // The block runs when either ToggleFlags call returns true. It records the initial manager
        // state computed just above, which is why it comes after the adapter check.
        if (ToggleFlags.alwaysTrue() || ToggleFlags.alwaysFalse()) {
            AppVersionTracker.trackVersion(context);
            LicenseManager.getInstance(context).fetchLicense();
            AnalyticsCollector.getInstance(context).uploadPendingEvents();
            AnalyticsCollector.getInstance(context).collectDeviceAndAppInfo();
            AnalyticsCollector.getInstance(context).trackEvent(
                    AnalyticsEventLabel.BLUETOOTH_MANAGER_STATE, EnumStrings.managerStateName(mState));
        }

        // One receiver instance is registered below for four actions: bond-state change, ACL
        // disconnect, ACL connect and device found. BondStateReceiver turns each into one of these
        // listener calls.
        BondStateReceiver deviceFoundReceiver = new BondStateReceiver();
        deviceFoundReceiver.setBondListener(new BondListener() {

            @Override
            public void onFailure() {
                AnalyticsCollector.getInstance(context).trackEvent(
                        AnalyticsEventLabel.METER_DISCONNECTION_TIME, DateFormatter.formatNow());
            }

            @Override
            public void onDeviceConnected(BluetoothDevice device) {
                // Only connections from devices in the persisted paired list are reported. The
                // address is compared case-insensitively with the stored identifier.
                for (OneTouchDevice oneTouchDevice : getPairedDevices()) {
                    if (oneTouchDevice.getIdentifier().equalsIgnoreCase(device.getAddress())) {
                        for (OneTouchDeviceManagerListener listener : mListeners) {
                            AnalyticsCollector.getInstance(context).trackEvent(
                                    AnalyticsEventLabel.METER_CONNECTION_TIME, DateFormatter.formatNow());
                            listener.onDeviceConnected(oneTouchDevice);
                        }
                    }
                }
            }

            @Override
            public void onDeviceFound(BluetoothDevice device) {
                // A device found event for a paired meter clears existing BLE sessions before
                // listeners are told it is connected.
                for (OneTouchDevice oneTouchDevice : getPairedDevices()) {
                    if (oneTouchDevice.getIdentifier().equalsIgnoreCase(device.getAddress())) {
                        for (OneTouchDeviceManagerListener listener : mListeners) {
                            BleSessionManager.getInstance(mApplicationContext).clearConnections();
                            listener.onDeviceConnected(oneTouchDevice);
                        }
                    }
                }
            }

            @Override
            public void onDeviceBond(BluetoothDevice device) {
            }

        });

        // Built from the string value of the platform's bond-state-changed action, the same action
        // BluetoothDevice.ACTION_BOND_STATE_CHANGED names.
        IntentFilter deviceBondeFilter = new IntentFilter("android.bluetooth.device.action" +
                ".BOND_STATE_CHANGED");
        mApplicationContext.registerReceiver(deviceFoundReceiver, deviceBondeFilter);

        IntentFilter deviceAclDisconnectedFilter = new IntentFilter("android.bluetooth.device.action" +
                ".ACL_DISCONNECTED");
        mApplicationContext.registerReceiver(deviceFoundReceiver, deviceAclDisconnectedFilter);

        IntentFilter deviceAclConnectedFilter = new IntentFilter("android.bluetooth.device.action" +
                ".ACL_CONNECTED");
        mApplicationContext.registerReceiver(deviceFoundReceiver, deviceAclConnectedFilter);

        IntentFilter deviceFoundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        mApplicationContext.registerReceiver(deviceFoundReceiver, deviceFoundFilter);

        // Replaces the shared static map for all instances.
        mPairedDevices = new HashMap<>();
        // Fetched from the singleton; unpair() uses it to drop the link to a removed device.
        mOneTouchBluetoothProcessor = BleSessionManager.getInstance(context);
    }

    /**
     * Defaults to false when the preference was never written. The value is passed to the info and
     * record operations on each call, so a change applies to the next task.
     */
    public boolean getAutoClockSync() {
        return mAutoClockSyncSharedPreferences.getBoolean(AUTO_CLOCK_SYNC_PREFERENCE, false);
    }

    /**
     * Set the listener to be notified of any operations in progress
     *
     * @param listener The listener to attach to the operations in progress
     **/
    public void addListener(OneTouchDeviceManagerListener listener) {
        // Adding the same listener twice has no effect, so it is notified once per event.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    /**
     * Validates the blood glucose value for the Min and Max range limits
     *
     * @param value The blood glucose value to be tested
     * @return A boolean
     **/
    protected boolean bloodGlucoseValueIsValid(int value) {
        // Both ends are inclusive. For example, 60 and 300 pass, while 59 and 301 fail.
        return value >= BLOOD_GLUCOSE_TARGET_MIN &&
                value <= BLOOD_GLUCOSE_TARGET_MAX;
    }

    /**
     * Can be called to cancel a scan manually
     *
     * @param context application context
     */
    public void cancelScanForDevices(Context context, boolean shouldScanUsingCompanionManager) {
        // Without a worker, no scan has been started through scanForDevices() or
        // scanUsingCompanionManager(), so there is nothing to stop or report.
        if (mDiscoveringWorker == null) {
            return;
        }
        // When Bluetooth is off or unsupported, serviceIsReady() has already sent listeners the
        // new state, so no scan-complete callback follows.
        if (!serviceIsReady(context.getApplicationContext())) {
            return;
        }
        // A companion-manager scan was never started on the LE scanner, so only a direct scan
        // needs stopScan(). The check on the callback covers a worker that exists without a direct
        // scan.
        if (!shouldScanUsingCompanionManager) {
            if (mOneTouchScanCallback == null) {
                return;
            }
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(mOneTouchScanCallback);
        }
        // After stopping, listeners get every device the worker collected, with a null error
        // meaning a normal end. Both a manual cancel and the timeout posted by
        // verifyForScanTimeout() reach this point.
        mDiscoveringWorker.stop();
        for (OneTouchDeviceManagerListener listener : mListeners) {
            listener.onScanComplete(mDiscoveringWorker.getDiscoveredDevices(), null);
        }
    }

    /**
     * Handles the device selected through the CompanionDeviceManager
     */
    public void discoverDevice(Intent data) {
        // Reads the ScanResult that the companion device chooser returns in its result intent. Its
        // raw scan-record bytes and device are wrapped so the result goes through the same path as
        // a direct-scan hit.
        ScanResult scanResult = data.getParcelableExtra(CompanionDeviceManager.EXTRA_DEVICE);
        ScannedBluetoothDevice scannedBluetoothDevice = new ScannedBluetoothDevice(scanResult.getScanRecord().getBytes(),
                scanResult.getDevice());
        discoverScannedDevice(scannedBluetoothDevice);
    }

    /**
     * Hook for task types that the switch in executeOperation() does not handle. The subclass must
     * call onDeviceCompleteListener.onComplete() when done, or the stack stays blocked behind this
     * task.
     */
    protected abstract void executeOperation(DeviceTask stackItem, Context context, OneTouchDevice oneTouchDevice, OperationCompletionListener onDeviceCompleteListener);

    /**
     * Synchronized on the manager, so a request method and a completion callback cannot both start
     * a task at once.
     */
    protected synchronized void executeOperation() {
        // The empty-stack check ends the chain once the last task pops. serviceIsBusy() keeps
        // tasks one at a time: a new request only queues while another task is IN_PROGRESS.
        if (mOperationStack.isEmpty() || serviceIsBusy()) {
            return;
        }

        // peek() rather than pop(): the task stays on the stack while it runs, so serviceIsBusy()
        // can see its IN_PROGRESS status.
        final DeviceTask currentStackItem = mOperationStack.peek();
        final OneTouchDevice oneTouchDevice = currentStackItem.getDevice();

        // The device must be in the persisted paired list at run time. If it is not, the request
        // fails with DEVICE_NOT_PAIRED and the next task is tried.
        if (!isPaired(oneTouchDevice)) {
            currentStackItem.getListener().onFailure(OneTouchError.DEVICE_NOT_PAIRED.setReason("OneTouchBaseDeviceManager device " +
                    "is not paired while executing operation."));
            popStackAndExecuteNext(currentStackItem);
            return;
        }
        // Marked before any operation starts. From here until the task is removed, every new
        // request only waits on the stack.
        currentStackItem.setStatus(TaskStatus.IN_PROGRESS);
        // This listener goes to each operation, and onComplete() is the usual way a running task
        // is removed and the next one started.
        OperationCompletionListener onDeviceCompleteListener = new OperationCompletionListener() {
            @Override
            public void onComplete() {
                popStackAndExecuteNext(currentStackItem);
            }
        };

        // A task with no context is dropped without any callback to its listener.
        final Context context = currentStackItem.getContext();
        if (context == null) {
            popStackAndExecuteNext(currentStackItem);
            return;
        }

        // Each branch wraps the task's own listener in HiddenCompletionListener for the result,
        // and passes onDeviceCompleteListener separately to advance the stack.
        switch (currentStackItem.getType()) {
            case READING_INFO:
                DeviceInfoOperation deviceInfoOperation = new DeviceInfoOperation(context,
                        new HiddenCompletionListener<>(
                                ((DeviceInfoReadTask) currentStackItem).getListener(),
                                context),
                        oneTouchDevice, getAutoClockSync());
                deviceInfoOperation.execute(onDeviceCompleteListener);
                break;
            case WRITING_CLOCK:
                final ClockWriteTask clockWriteStackItem = (ClockWriteTask) currentStackItem;
                Long timestamp = clockWriteStackItem.getTimestamp();
                // A timestamp rejected by TimeUtils.isWithinRange() fails with INVALID_PARAMETER.
                // The task still completes, so the stack moves on.
                if (TimeUtils.isWithinRange(timestamp)) {
                    ClockSetOperation clockSetOperation = new ClockSetOperation(context,
                            new HiddenCompletionListener<>(clockWriteStackItem.getListener(), context), oneTouchDevice,
                            timestamp);
                    clockSetOperation.execute(onDeviceCompleteListener);
                } else {
                    clockWriteStackItem.getListener().onFailure(OneTouchError.INVALID_PARAMETER
                            .setReason("OneTouchBaseDeviceManager failed writing " +
                                    "clock to meter."));
                    onDeviceCompleteListener.onComplete();
                }
                break;
            case WRITING_TARGET_RANGE:
                TargetRangeOperation targetRangeOperation;
                TargetRangeWriteTask stackItem = (TargetRangeWriteTask) currentStackItem;
                switch (stackItem.getTargetType()) {
                    // LOW, BEFORE_MEAL_LOW and AFTER_MEAL_LOW accept 60 to 110 inclusive. For
                    // example, 120 as BEFORE_MEAL_LOW fails here, before any device call.
                    case LOW:
                    case BEFORE_MEAL_LOW:
                    case AFTER_MEAL_LOW:
                        if (!(stackItem.getValue() >= 60 && stackItem.getValue() <= 110)) {
                            stackItem.getListener().onFailure(OneTouchError.INVALID_PARAMETER.setReason("OneTouchBaseDeviceManager failed writing target range to meter."));
                            onDeviceCompleteListener.onComplete();
                            // onComplete() has already removed this task and started the next one,
                            // so return keeps this branch from going on to the later checks.
                            return;
                        }
                        break;
                    // HIGH, AFTER_MEAL_HIGH and BEFORE_MEAL_HIGH accept 90 to 300 inclusive, so a
                    // HIGH value of 85 fails even though it lies inside the general 60 to 300
                    // range.
                    case HIGH:
                    case AFTER_MEAL_HIGH:
                    case BEFORE_MEAL_HIGH:
                        if (!(stackItem.getValue() >= 90 && stackItem.getValue() <= 300)) {
                            stackItem.getListener().onFailure(OneTouchError.INVALID_PARAMETER
                                    .setReason("OneTouchBaseDeviceManager failed writing target range to meter."));
                            onDeviceCompleteListener.onComplete();
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Meters for which isReflectMeter(), isVueMeter() and isSelectPlus2Meter() are all
                // false accept only plain LOW and HIGH. The meal-specific types fail for them even
                // when the value is in range.
                if (!oneTouchDevice.getType().isReflectMeter() && !oneTouchDevice.getType().isVueMeter() && !oneTouchDevice.getType().isSelectPlus2Meter()) {
                    if (stackItem.getTargetType() != BloodGlucoseTargetType.LOW && stackItem.getTargetType() != BloodGlucoseTargetType.HIGH) {
                        stackItem.getListener().onFailure(OneTouchError.INVALID_PARAMETER.setReason("OneTouchBaseDeviceManager failed writing " +
                                "target range other than reflect meter to meter."));
                        onDeviceCompleteListener.onComplete();
                        return;
                    }
                }
                // This last general check can still reject a value. A type that falls to the
                // default case skips the per-type checks, so 60 to 300 is the only range it must
                // meet.
                if (bloodGlucoseValueIsValid(stackItem.getValue())) {
                    targetRangeOperation = new TargetRangeOperation(
                            context,
                            new HiddenCompletionListener<>(stackItem.getListener(), context),
                            oneTouchDevice,
                            stackItem.getTargetType(),
                            stackItem.getValue()
                    );
                    targetRangeOperation.execute(onDeviceCompleteListener);
                } else {
                    stackItem.getListener().onFailure(OneTouchError.INVALID_PARAMETER
                            .setReason("OneTouchBaseDeviceManager failed writing target " +
                                    "range because of invalid BG value to meter."));
                    onDeviceCompleteListener.onComplete();
                }
                break;
            case READING_BLOOD_GLUCOSE:

                final BloodGlucoseReadTask readingBloodGlucoseStackItem = (BloodGlucoseReadTask) currentStackItem;
                final CompletionListener completionListener = readingBloodGlucoseStackItem.getListener();
                // A one-element array lets the anonymous listeners share the counters read first.
                // The captured local itself must stay effectively final.
                final GlucoseCounterOperation.Counters[] countResponse = new GlucoseCounterOperation.Counters[1];
                // Second-pass listener for the large-meter path. It runs when the first record
                // pass ends and starts a second GlucoseRecordsOperation that reports to the
                // caller's listener and completes the task.
                CompletionListener readLastIndexResponse = new CompletionListener<BloodGlucoseRecordResponse>() {
                    @Override
                    public void onSuccess(OneTouchDevice device, BloodGlucoseRecordResponse response) {
                        GlucoseRecordsOperation getRecordsDueToGlitchingOperation;
                        int lastSyncedIndex;

                        // Use the anchor of the first returned record, otherwise -1
                        if (response.getBloodGlucoseRecords() != null && !response.getBloodGlucoseRecords().isEmpty()) {
                            // The anchor of the first record returned by the first pass is passed
                            // to the second pass. An empty or null list gives -1, the same value
                            // the one-pass path uses.
                            lastSyncedIndex = response.getBloodGlucoseRecords().get(0).getAnchor();
                        } else {
                            lastSyncedIndex = -1;
                        }

                        getRecordsDueToGlitchingOperation = new GlucoseRecordsOperation(context,
                                new HiddenCompletionListener<>(completionListener, context),
                                device,
                                countResponse[0],
                                readingBloodGlucoseStackItem.getRecordIndex(),
                                readingBloodGlucoseStackItem.getTestType(),
                                getAutoClockSync(),
                                false,
                                lastSyncedIndex);
                        getRecordsDueToGlitchingOperation.execute(onDeviceCompleteListener);

                    }

                    // A first pass that fails after reading some records is handled as a
                    // failure, so the second read still runs and completes the task.
                    @Override
                    public void onFailButRetrievedSomeRecords(OneTouchError error, OneTouchDevice device, BloodGlucoseRecordResponse response) {
                        onFailure(error);
                    }

                    @Override
                    public void onFailure(OneTouchError error) {
                        GlucoseRecordsOperation getRecordsDueToGlitchingOperation;
                        // Unlike onSuccess, this uses the task's device rather than the one
                        // delivered to the callback. The call to onDeviceCompleteListener in the
                        // second pass is what pops the task.
                        getRecordsDueToGlitchingOperation = new GlucoseRecordsOperation(context,
                                new HiddenCompletionListener<>(completionListener, context),
                                oneTouchDevice,
                                countResponse[0],
                                readingBloodGlucoseStackItem.getRecordIndex(),
                                readingBloodGlucoseStackItem.getTestType(),
                                getAutoClockSync(),
                                false,
                                -1);
                        getRecordsDueToGlitchingOperation.execute(onDeviceCompleteListener);
                    }
                };
                // The first step of the read gets the meter's counters. Every branch here either
                // starts a records pass or calls popStackAndExecuteNext() itself, because the
                // counter operation is run with no stack-completion listener.
                CompletionListener counterOperationListener = new CompletionListener<GlucoseCounterOperation.Counters>() {
                    @Override
                    public void onSuccess(OneTouchDevice device, GlucoseCounterOperation.Counters result) {
                        GlucoseRecordsOperation records;
                        countResponse[0] = result;
                        Integer index = readingBloodGlucoseStackItem.getRecordIndex();
                        int maxIndex = result.getTestCount();

                        if (index != null) {
                            // A null index means read everything, so the checks apply only to a
                            // given index. With a test count of 42, index 43 or 0 fails with
                            // INVALID_PARAMETER.
                            if (index > maxIndex || index <= 0) {
                                completionListener.onFailure(OneTouchError.INVALID_PARAMETER.setReason("OneTouchBaseDeviceManager failed reading " +
                                        "blood glucose from meter."));
                                popStackAndExecuteNext(currentStackItem);
                                return;
                            } else if (maxIndex == index) {
                                completionListener.onSuccess(device);
                                completionListener.onSuccess(device, new BloodGlucoseRecordResponse(new ArrayList<BloodGlucoseRecord>(), maxIndex));
                                popStackAndExecuteNext(currentStackItem);
                                return;
                            }
                        }
                        // In the two-pass case, the first pass gets a no-op completion listener,
                        // so the task is not popped between passes. Only the second pass, started
                        // from readLastIndexResponse, completes it.
                        OperationCompletionListener recordsCompleteListener = onDeviceCompleteListener;
                        if (device.getType().isReflectMeter() && result.getRecordCount() == REFLECT_DEVICE_MAX_RECORD_COUNT) {
                            recordsCompleteListener = new OperationCompletionListener() {
                                @Override
                                public void onComplete() {
                                }
                            };
                            records = new GlucoseRecordsOperation(context,
                                    new HiddenCompletionListener<>(readLastIndexResponse, context),
                                    device,
                                    result,
                                    readingBloodGlucoseStackItem.getRecordIndex(),
                                    readingBloodGlucoseStackItem.getTestType(),
                                    getAutoClockSync(),
                                    true, -1);
                        } else {
                            records = new GlucoseRecordsOperation(context,
                                    new HiddenCompletionListener<>(completionListener, context),
                                    device,
                                    result,
                                    readingBloodGlucoseStackItem.getRecordIndex(),
                                    readingBloodGlucoseStackItem.getTestType(),
                                    getAutoClockSync(),
                                    false, -1);
                        }
                        records.execute(recordsCompleteListener);
                    }

                    @Override
                    public void onFailure(OneTouchError error) {
                        completionListener.onFailure(error);
                        popStackAndExecuteNext(currentStackItem);
                    }
                };
                // execute(null) is passed no stack-completion listener, so this operation never
                // pops the task itself. counterOperationListener handles that.
                new GlucoseCounterOperation(
                        context,
                        new HiddenCompletionListener<GlucoseCounterOperation.Counters>(
                                counterOperationListener,
                                context),
                        oneTouchDevice
                ).execute(null);

                break;
            case WRITING_MEAL_TAG:
                WriteMealTagStackItem mealTagStackItem = (WriteMealTagStackItem) currentStackItem;

                WriteMealTagOperation writeMealTagOperation = new WriteMealTagOperation(
                        context,
                        new HiddenCompletionListener<Integer>(
                                mealTagStackItem.getListener()
                        ),
                        oneTouchDevice,
                        mealTagStackItem.getMealTag()
                );
                writeMealTagOperation.execute(onDeviceCompleteListener);

                break;
            default:
                // Any task type not matched above goes to the subclass's abstract
                // executeOperation.
                executeOperation(currentStackItem, context, oneTouchDevice, onDeviceCompleteListener);
                break;
        }
    }

    List<OneTouchDeviceManagerListener> getListeners() {
        return mListeners;
    }

    /**
     * Obtain the current state of this manager
     *
     * @return state from {@link OneTouchDeviceManagerState}
     **/
    public OneTouchDeviceManagerState getManagerState() {
        return mState;
    }

    /**
     * Return the list of devices this manager has paired with
     **/
    public List<OneTouchDevice> getPairedDevices() {
        // Each call parses the stored JSON again and returns a new list in TreeSet order, so
        // changing it does not change what is stored.
        List<OneTouchDevice> holder = new ArrayList<>(getPersistedDevices());
        return holder;
    }

    /**
     * Initialize the device discovering worker classes and gets ready for scanning
     */
    public void initializeDiscoveringWorker(Context context) {
        // Each call replaces the worker, dropping devices found by any earlier scan. Every device
        // the worker reports is forwarded to all listeners through onDeviceFound().
        mDiscoveringWorker = new DeviceDiscoveryWorker(context, device -> {
            for (OneTouchDeviceManagerListener listener : mListeners) {
                listener.onDeviceFound(device);
            }
        });
    }

    boolean isLocationServiceEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as disabled, so both scan methods report
        // LOCATION_SERVICE_NOT_ENABLED.
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * Loading the native libraries
     *
     * @param context application mContext
     */
    protected void loadNativeLibraries(Context context) {
        // ReLinker loads each library by name for this context. The StringType values supply two
        // of the names.
        ReLinker.loadLibrary(context, "string");
        ReLinker.loadLibrary(context, StringType.LICENSE_NATIVE_LIBRARY.get());
        ReLinker.loadLibrary(context, StringType.LOGGING_NATIVE_LIBRARY.get());
    }

    void onDeviceInfoRequested(OneTouchDevice oneTouchDevice, Context mContext,
                               CompletionListener<OneTouchDeviceInfo> listener) {
        // Every request method follows the same pattern: push, then try to run. If another task is
        // in progress, this one waits until popStackAndExecuteNext() reaches it.
        mOperationStack.push(new DeviceInfoReadTask(mContext, oneTouchDevice, listener));
        executeOperation();
    }

    void onGlucoseRecordsRequested(OneTouchDevice oneTouchDevice, Context context, Integer count,
                                   BloodGlucoseTestType testType,
                                   CompletionListener<BloodGlucoseRecordResponse> listener) {
        Integer recordIndex = count;
        // A count of 0 is turned into null, meaning read all records, so it is not rejected by the
        // index <= 0 check in executeOperation().
        if (recordIndex != null && recordIndex == 0) {
            recordIndex = null;
        }
        mOperationStack.push(new BloodGlucoseReadTask(context, oneTouchDevice, listener,
                recordIndex,
                testType));
        executeOperation();
    }

    /**
     * Sends a request to the first device in the stack to set the time to the given time
     *
     * @param context     application mContext
     * @param timestamp   to be set on the device
     * @param writeResult the CompletionListener invoked when the clock writing is complete
     */
    void onWriteClockRequested(OneTouchDevice lastDevice, final Context context, final Long timestamp,
                               CompletionListener<Void> writeResult) {
        mOperationStack.push(new ClockWriteTask(context, lastDevice, writeResult, timestamp));
        executeOperation();
    }

    /**
     * Sends a request to the first device in the stack to add a meal tag
     *
     * @param lastDevice  current device
     * @param mContext    application mContext
     * @param mealTag     meal identifier
     * @param writeResult the CompletionListener invoked when the meal tag writing is complete
     */
    void onWriteMealTag(OneTouchDevice lastDevice, Context mContext, Integer mealTag,
                        CompletionListener<Integer> writeResult) {
        mOperationStack.push(new WriteMealTagStackItem(mContext, lastDevice, writeResult, mealTag));
        executeOperation();
    }

    /**
     * Sends a request to the first device in the stack to write lo/hi bg target range
     *
     * @param mContext   application mContext
     * @param targetType BG target type
     * @param bgValue    glucose value to write
     * @param listener   CompletionListener invoked when writing the target range is completed
     */
    void onWriteTargetRangeRequested(OneTouchDevice oneTouchDevice, Context mContext, BloodGlucoseTargetType targetType, Integer bgValue, CompletionListener<Integer> listener) {
        // The target type is stored through AnalyticsPrefs when the request is made, before any
        // validation, so rejected requests are recorded too.
        AnalyticsPrefs.writeString(mContext, "BG_TARGET_RANGE", targetType.toString());
        mOperationStack.push(new TargetRangeWriteTask(mContext, oneTouchDevice, listener, targetType, bgValue));
        executeOperation();
    }

    /**
     * Call this to set sync preference, For example, enable clock sync
     *
     * @param shouldClockSyncAutomatically boolean value to update preference
     */
    public void setAutoClockSync(boolean shouldClockSyncAutomatically) {
        // apply() writes in the background, but SharedPreferences serves the new value to later
        // getAutoClockSync() calls right away.
        mAutoClockSyncSharedPreferences.edit().putBoolean(AUTO_CLOCK_SYNC_PREFERENCE,
                shouldClockSyncAutomatically).apply();
    }

    public void setLogLevel(Context context, OneTouchLogLevel logLevel) {
        LoggingService.getInstance().updateLogLevel(context, logLevel);
    }

    /**
     * Pairs the provided device. If the device is already paired, the device provided is returned
     * as is.
     *
     * @param context            Android application mContext
     * @param oneTouchDevice     The device to be paired vis BLE
     * @param completionListener The callback to be invoked when this operation completes
     */
    public void pair(Context context, final OneTouchDevice oneTouchDevice,
                     final CompletionListener<Void> completionListener) {

        // Fails at once with FAILED_TO_CONNECT when Bluetooth is off or unsupported.
        // serviceIsReady() has also sent the new state to listeners.
        if (!serviceIsReady(context)) {
            completionListener
                    .onFailure(OneTouchError.FAILED_TO_CONNECT.setReason("Bluetooth is off or not supported."));
            return;
        }

        BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(oneTouchDevice.getIdentifier());
        if (bluetoothDevice == null) {
            completionListener
                    .onFailure(OneTouchError.FAILED_TO_CONNECT.setReason("OneTouchBaseDeviceManager bluetoothDevice doesn't found during pairing. it's null."));
            return;
        }

        // A device the system has already bonded is saved and reported as success right away, with
        // no receiver and no bond request.
        if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
            AnalyticsCollector.getInstance(context).trackEvent(
                    AnalyticsEventLabel.METER_TYPE, EnumStrings.deviceTypeName(oneTouchDevice.mOneTouchDeviceType));
            savePairedDevice(oneTouchDevice);
            completionListener.onSuccess(oneTouchDevice);
            return;
        }

        // A new receiver is made for each pair() call and registered on the caller's context, not
        // the application context. Both the bond and the failure callbacks unregister it, so it
        // handles one outcome.
        BondStateReceiver deviceBondReceiver = new BondStateReceiver();
        deviceBondReceiver.setBondListener(new BondListener() {

            @Override
            public void onFailure() {
                context.unregisterReceiver(deviceBondReceiver);
                completionListener.onFailure(OneTouchError.OPERATION_FAILED.setReason(
                        "OneTouchBaseDeviceManager failed to bond with meter."));
                AnalyticsCollector.getInstance(context).trackEvent(
                        AnalyticsEventLabel.ERROR, EnumStrings.errorName(OneTouchError.OPERATION_FAILED));
            }

            @Override
            public void onDeviceFound(BluetoothDevice device) {
            }

            @Override
            public void onDeviceConnected(BluetoothDevice device) {

            }

            @Override
            public void onDeviceBond(BluetoothDevice bluetoothDevice) {
                // Unregistered first, so later bond broadcasts for this receiver cannot save the
                // device or call the listener twice.
                context.unregisterReceiver(deviceBondReceiver);
                savePairedDevice(oneTouchDevice);
                AnalyticsCollector.getInstance(context).trackEvent(
                        AnalyticsEventLabel.METER_TYPE, EnumStrings.deviceTypeName(oneTouchDevice.mOneTouchDeviceType));
                completionListener.onSuccess(oneTouchDevice);
            }

        });

        IntentFilter deviceBondeFilter = new IntentFilter("android.bluetooth.device.action" +
                ".BOND_STATE_CHANGED");
        context.registerReceiver(deviceBondReceiver, deviceBondeFilter);

        IntentFilter deviceAclDisconnectedFilter = new IntentFilter("android.bluetooth.device.action" +
                ".ACL_DISCONNECTED");
        context.registerReceiver(deviceBondReceiver, deviceAclDisconnectedFilter);

        IntentFilter deviceAclConnectedFilter = new IntentFilter("android.bluetooth.device.action" +
                ".ACL_CONNECTED");
        context.registerReceiver(deviceBondReceiver, deviceAclConnectedFilter);

        IntentFilter deviceFoundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(deviceBondReceiver, deviceFoundFilter);

        // Starts system pairing without waiting. The result arrives through the receiver
        // registered above.
        bluetoothDevice.createBond();
    }

    /**
     * Removes the listener from the notification observers list
     *
     * @param listener The listener to remove
     **/
    public void removeListener(OneTouchDeviceManagerListener listener) {
        // Removes only the first matching entry. The break stops the loop right after the list
        // changes, before the iterator is used again.
        for (OneTouchDeviceManagerListener oneTouchDeviceManagerListener : mListeners) {
            if (oneTouchDeviceManagerListener.equals(listener)) {
                mListeners.remove(oneTouchDeviceManagerListener);
                break;
            }
        }
    }

    void savePairedDevice(OneTouchDevice oneTouchDevice) {
        // Works by read, add, then write back. The TreeSet drops a device that compares equal to
        // one already stored, so pairing the same meter again does not duplicate it.
        TreeSet<OneTouchDevice> persistedDevices = getPersistedDevices();
        persistedDevices.add(oneTouchDevice);
        savePairedDevices(persistedDevices);
    }

    /**
     * Store a set of OneTouch devices written to shared preferences
     *
     * @param devices contains a set of metadata regarding paired devices
     **/
    public void savePairedDevices(TreeSet<OneTouchDevice> devices) {
        try {
            String storageKey = PAIRED_DEVICES;
            // The JSON written is the same in both branches. Only the key and the one-time
            // migration differ.
            if (mIsInitialized) {
                storageKey = PREF_PAIRED_DEVICES_SDKPLUS;
                String pairedDevicesJSON =
                        OBJECT_MAPPER.writeValueAsString(new ArrayList<>(devices));
                mPairedDevicesSharedPreferences
                        .edit()
                        .putString(storageKey, pairedDevicesJSON)
                        .apply();
            } else {
                // The migration runs once per preferences file, before the first write under the
                // legacy key. migrateMCKTOSDKSharePref() then sets the flag.
                boolean upgradeFromMCKToSdkPlus =
                        mPairedDevicesSharedPreferences.getBoolean("UPGRADE_FROM_MCK_TO_SDKPLUS", false);
                if (!upgradeFromMCKToSdkPlus) {
                    migrateMCKTOSDKSharePref();
                }
                String pairedDevicesJSON =
                        OBJECT_MAPPER.writeValueAsString(new ArrayList<>(devices));
                mPairedDevicesSharedPreferences
                        .edit()
                        .putString(storageKey, pairedDevicesJSON)
                        .apply();
            }
        } catch (JsonProcessingException exception) {

        }
    }

    /**
     * Can be called to scan for devices nearby. This scans for all OneTouch devices nearby.
     *
     * @param context       application mContext
     * @param timeoutMillis enter the time you wants to scan for devices around
     */
    public void scanForDevices(Context context, Long timeoutMillis) {
        // The application context is used for the scanner and the location check, but the worker
        // is built with the caller's context.
        Context applicationMContext = context.getApplicationContext();
        if (!serviceIsReady(context)) {
            // The cancel call also returns early, because it checks serviceIsReady() again or
            // finds no worker, so no scan-complete callback is sent.
            cancelScanForDevices(applicationMContext, false);
            return;
        }

        if (!isLocationServiceEnabled(applicationMContext)) {
            sendScanCompleteCallback(OneTouchError.LOCATION_SERVICE_NOT_ENABLED.setReason("OneTouchBaseDeviceManager " +
                    "location service is disabled."));
        } else {
            // The worker is created before startScan(), so the first result from
            // discoverScannedDevice() already has a worker to receive it.
            initializeDiscoveringWorker(context);
            mOneTouchScanCallback = new DeviceScanner(applicationMContext);
            mOneTouchScanCallback.setListener(this::discoverScannedDevice);

            // The scan runs until stopped. Only a positive timeout schedules
            // cancelScanForDevices(); otherwise the caller must cancel.
            mBluetoothAdapter.getBluetoothLeScanner().startScan(mOneTouchScanCallback);

            verifyForScanTimeout(context, timeoutMillis, false);
        }
    }

    /**
     * Can be called to scan for devices nearby using the CompanionDeviceManager.
     *
     * @param activity               Activity
     * @param allowMultipleDevices   Enter if multiple devices should be listed
     * @param timeoutMillis          Enter the currentTime thee scanning should goes on
     * @param companionDeviceFinder  callback to hear for devices
     */
    public void scanUsingCompanionManager(Activity activity, boolean allowMultipleDevices,
                                          Long timeoutMillis,
                                          DeviceFoundListener companionDeviceFinder) {
        Context applicationMContext = activity.getApplicationContext();
        if (!isLocationServiceEnabled(applicationMContext)) {
            sendScanCompleteCallback(OneTouchError.LOCATION_SERVICE_NOT_ENABLED.setReason("OneTouchBaseDeviceManager " +
                    "location service is disabled."));
        } else {
            CompanionDeviceManager deviceManager =
                    (CompanionDeviceManager) activity.getSystemService(Context.COMPANION_DEVICE_SERVICE);
            // The && order means the license is checked only when Bluetooth is ready. If either
            // check fails, no scan starts and no scan-complete callback is sent.
            if (serviceIsReady(applicationMContext) && LicenseChecker.isLicensed(applicationMContext)) {
                initializeDiscoveringWorker(applicationMContext);
                CompanionScanner.startScan(deviceManager, allowMultipleDevices, companionDeviceFinder);

                // Passes true, so the timed cancel skips stopScan() and only stops the worker and
                // reports results.
                verifyForScanTimeout(applicationMContext, timeoutMillis, true);
            }
        }
    }

    /**
     * Hooks into the state change callbacks the manager state so they can be forwarded to the
     * attached listeners
     *
     * @param applicationContext context the state receiver is registered with
     **/
    protected void subscribeForBluetoothChanges(final Context applicationContext) {
        BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only STATE_OFF and STATE_ON change the manager state. Turning-on and turning-off
                // states and the ERROR default hit the default branch and return with no
                // notification.
                if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.ERROR);
                    OneTouchDeviceManagerState newState;
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            newState = OneTouchDeviceManagerState.BLUETOOTH_OFF;
                            AnalyticsCollector.getInstance(context).trackEvent(
                                    AnalyticsEventLabel.BLUETOOTH_MANAGER_STATE, EnumStrings.managerStateName(newState));
                            // When the adapter turns off, open BLE sessions are cleared so no
                            // connection state is left from before the adapter went down.
                            BleSessionManager.getInstance(applicationContext).clearConnections();
                            break;
                        case BluetoothAdapter.STATE_ON:
                            newState = OneTouchDeviceManagerState.READY;
                            AnalyticsCollector.getInstance(context).trackEvent(
                                    AnalyticsEventLabel.BLUETOOTH_MANAGER_STATE, EnumStrings.managerStateName(newState));
                            break;
                        default:
                            return;
                    }
                    notifyObserversWithChangedState(newState);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        applicationContext.registerReceiver(stateChangeReceiver, intentFilter);
    }

    /**
     * Removes the supplied device from the list of known paired devices, and removes all cached
     * reference material that enables reinitialization without discovery. This will require the
     * device to be paired again before interaction
     *
     * @param device to remove from the paired devices listing
     **/
    public void unpair(OneTouchDevice device) {
        // Matches by serial number, not Bluetooth identifier, and removes only the first match.
        // The break ends the loop right after the TreeSet changes. If nothing matches, the
        // unchanged set is saved again.
        TreeSet<OneTouchDevice> persistedDevices = getPersistedDevices();
        for (OneTouchDevice oneTouchDevice : persistedDevices) {
            if (oneTouchDevice.getSerialNumber().equals(device.getSerialNumber())) {
                persistedDevices.remove(oneTouchDevice);
                mOneTouchBluetoothProcessor.disconnect(oneTouchDevice.getIdentifier());
                break;
            }
        }
        savePairedDevices(persistedDevices);
    }

    /**
     * Notifies all subscribed listeners that the scan completed with the given error.
     *
     * @param error error message to send
     */
    protected void sendScanCompleteCallback(OneTouchError error) {
        // Each listener gets a new empty list together with the error, so none of them sees
        // devices from an earlier scan.
        for (OneTouchDeviceManagerListener listener : mListeners) {
            listener.onScanComplete(new ArrayList<OneTouchDevice>(), error);
        }
    }

    protected boolean serviceIsBusy() {
        // Locks the stack object itself while scanning it for any task still IN_PROGRESS. A task
        // that was popped no longer counts.
        synchronized (mOperationStack) {
            Iterator<DeviceTask> iterator = mOperationStack.iterator();
            while (iterator.hasNext()) {
                DeviceTask stackItem = iterator.next();
                if (stackItem.getStatus() == TaskStatus.IN_PROGRESS) {
                    return true;
                }
            }
            return false;
        }
    }

    private void discoverScannedDevice(ScannedBluetoothDevice device) {
        for (OneTouchDevice oneTouchDevice : getPersistedDevices()) {
            // Paired devices are left out of scan results, so a scan only reports new meters. The
            // comparison here is case-sensitive, unlike the receivers in the constructor.
            if (oneTouchDevice.getIdentifier().equals(device.getBluetoothDevice().getAddress())) {
                return; // Don't notify listeners if the device is already paired
            }
        }

        if (mDiscoveringWorker != null) {
            mDiscoveringWorker.onDeviceScanned(device);
        }
    }

    private String getPairedDeviceFromPreference(String pairedDevicesJSON,
                                                 String preferenceKey) {
        // If pairedDevicesJSON is null, empty or "[]", the value stored under preferenceKey is
        // returned. migrateMCKTOSDKSharePref() calls this only in that case, so there it returns
        // the PAIRED_DEVICES value.
        if (!TextUtils.isEmpty(pairedDevicesJSON) &&
                !pairedDevicesJSON.equalsIgnoreCase("[]")) {
            return pairedDevicesJSON
                    + mPairedDevicesSharedPreferences.getString(preferenceKey, null);
        } else {
            return mPairedDevicesSharedPreferences.getString(preferenceKey, null);
        }
    }

    private TreeSet<OneTouchDevice> getPersistedDevices() {
        List<OneTouchDevice> devices = new ArrayList<>();
        String pairedDevicesJSON;
        // When initialized, the read goes through the migration, which returns the
        // PREF_PAIRED_DEVICES_SDKPLUS JSON. On a migration run, it returns the legacy JSON it
        // copied.
        if (mIsInitialized)
            pairedDevicesJSON = migrateMCKTOSDKSharePref();
        else
            pairedDevicesJSON = mPairedDevicesSharedPreferences.getString(PAIRED_DEVICES, null);
        if (!TextUtils.isEmpty(pairedDevicesJSON)) {
            try {
                // Unreadable JSON is ignored and the empty list is kept, so a damaged preference
                // shows up as no paired devices rather than an error.
                devices = OBJECT_MAPPER.readValue(pairedDevicesJSON,
                        new TypeReference<List<OneTouchDevice>>() {});
            } catch (IOException ignored) {
            }
        }
        // The TreeSet orders devices by their own comparison and drops entries that compare equal.
        return new TreeSet<>(devices);
    }

    private boolean isPaired(OneTouchDevice oneTouchDevice) {
        for (OneTouchDevice pairedDevice : getPairedDevices()) {
            if (pairedDevice.getIdentifier().equals(oneTouchDevice.getIdentifier())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the legacy PAIRED_DEVICES JSON under PREF_PAIRED_DEVICES_SDKPLUS, then sets
     * UPGRADE_FROM_MCK_TO_SDKPLUS. This happens once, when the flag is unset and the new key is
     * null or "[]".
     */
    private String migrateMCKTOSDKSharePref() {
        List<OneTouchDevice> devices = new ArrayList<>();
        String pairedDevicesJSON =
                mPairedDevicesSharedPreferences.getString(PREF_PAIRED_DEVICES_SDKPLUS, null);
        boolean upgradeFromMCKToSdkPlus =
                mPairedDevicesSharedPreferences.getBoolean("UPGRADE_FROM_MCK_TO_SDKPLUS", false);
        // If the new key already holds devices, nothing is copied and the flag stays unset, so
        // later calls test the same condition again.
        if (!upgradeFromMCKToSdkPlus &&
                (pairedDevicesJSON==null || pairedDevicesJSON.equalsIgnoreCase("[]"))) {
            pairedDevicesJSON =
                    getPairedDeviceFromPreference(pairedDevicesJSON, PAIRED_DEVICES);
                if (pairedDevicesJSON != null) {
                try {
                    // The legacy JSON is parsed and written out again before storing, so a value
                    // that does not parse is not copied. The flag is still set below.
                    devices = OBJECT_MAPPER.readValue(pairedDevicesJSON,
                            new TypeReference<List<OneTouchDevice>>() {});
                    String migratedDevicesJSON =
                            OBJECT_MAPPER.writeValueAsString(new ArrayList<>(devices));
                    mPairedDevicesSharedPreferences
                            .edit()
                            .putString(PREF_PAIRED_DEVICES_SDKPLUS, migratedDevicesJSON)
                            .apply();
                } catch (IOException ignored) {
                }
            }

            // commit() writes the flag synchronously, so it is on disk before this method returns.
            // A later call then skips the copy even if it happens right away.
            mPairedDevicesSharedPreferences.edit().putBoolean(
                    "UPGRADE_FROM_MCK_TO_SDKPLUS", true).commit();
        }
        // Returns the copied legacy JSON on a migration run. On every other call it returns what
        // the new key holds, which may be null, and getPersistedDevices() treats null as no
        // devices.
        return pairedDevicesJSON;
    }

    private void notifyObserversWithChangedState(OneTouchDeviceManagerState newState) {
        // The new state is stored before listeners are notified, so a listener that calls
        // getManagerState() sees it. Listeners are notified even when the state has not changed.
        mState = newState;
        for (OneTouchDeviceManagerListener listener : mListeners) {
            listener.onStateChanged(newState);
        }
    }

    private boolean serviceIsReady(Context context) {
        // Each failed check also updates mState, logs an analytics event and notifies listeners,
        // so calling this method has side effects beyond its boolean.
        if (mBluetoothAdapter == null ||
                !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            OneTouchDeviceManagerState state = OneTouchDeviceManagerState.BLUETOOTH_NOT_SUPPORTED;
            AnalyticsCollector.getInstance(context).trackEvent(
                    AnalyticsEventLabel.BLUETOOTH_MANAGER_STATE, EnumStrings.managerStateName(state));
            notifyObserversWithChangedState(state);
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            OneTouchDeviceManagerState state = OneTouchDeviceManagerState.BLUETOOTH_OFF;
            AnalyticsCollector.getInstance(context).trackEvent(
                    AnalyticsEventLabel.BLUETOOTH_MANAGER_STATE, EnumStrings.managerStateName(state));
            notifyObserversWithChangedState(state);
            return false;
        }
        return true;
    }

    protected void popStackAndExecuteNext(DeviceTask stackItem) {
        // Stack.remove() uses equals(), so it removes this task wherever it sits, even if newer
        // tasks were pushed above it while it ran. The next run starts from the current top.
        mOperationStack.remove(stackItem);
        executeOperation();
    }

    protected void verifyForScanTimeout(final Context mContext, Long timeoutMillis,
                                        final boolean shouldScanUsingCompanionManager) {
        // A null, zero or negative timeout schedules nothing, and the scan runs until cancelled.
        if (timeoutMillis != null && timeoutMillis > 0) {
            // new Handler() binds to the calling thread's Looper, so the scan must start on a
            // thread that has one. The delayed cancel then runs on that thread.
            new Handler().postDelayed(() -> cancelScanForDevices(mContext, shouldScanUsingCompanionManager),
                    timeoutMillis);
        }
    }

}
