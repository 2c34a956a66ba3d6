/*
 * Runs one GATT session with a meter and works through a queue of commands on it. start stores the
 * address, queue and callback and connects, reusing any cached BluetoothGatt for that address; the
 * gatt callbacks then move from connection to service discovery, notification setup and the
 * command loop. Each command either reads a characteristic or writes packets to the send
 * characteristic and waits for a one-byte acknowledgement or a longer response notification, which
 * handleResponse decodes and acknowledges. advanceSequence is the hub that reports success when
 * the queue empties or sends the next command or acknowledgement, while writes are serialized
 * through writePending and pendingWrites and a TimeoutTimer, reset on progress, reports a stalled
 * session.
 */
package ble.operation;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import commands.EnablePremiumModeCommand;
import commands.ReadDieIdCommand;
import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.enumeration.BleOperationSequenceState;
import com.fenvevik.devicesync.enumeration.OneTouchError;
import com.fenvevik.devicesync.license.LicenseChecker;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.model.BluetoothCharacteristics;
import com.fenvevik.devicesync.b.StringType;
import core.BleCommand;
import packets.OutgoingMessage;
import packets.Packet;
import packets.ResponseMessage;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import static app.devicesync.ByteUtils.toHexString;
import static com.fenvevik.devicesync.enumeration.BleOperationSequenceState.SEND_ACKNOWLEDGEMENT_AND_FAIL;
import static com.fenvevik.devicesync.enumeration.BleOperationSequenceState.SEND_ACKNOWLEDGEMENT_AND_SUCCEED;
import static com.fenvevik.devicesync.enumeration.BleOperationSequenceState.SEND_ICD_COMMAND;
import static com.fenvevik.devicesync.enumeration.BleOperationSequenceState.WAITING_FOR_ACKNOWLEDGEMENT;
import static com.fenvevik.devicesync.enumeration.BleOperationSequenceState.WAITING_FOR_RESPONSE;
import static com.fenvevik.devicesync.enumeration.OneTouchError.BLUETOOTH_NOT_SUPPORTED;
import static com.fenvevik.devicesync.enumeration.OneTouchError.BLUETOOTH_OFF;
import static com.fenvevik.devicesync.enumeration.OneTouchError.FAILED_TO_CONNECT;
import static com.fenvevik.devicesync.enumeration.OneTouchError.OPERATION_FAILED;
import static com.fenvevik.devicesync.enumeration.OneTouchError.OPERATION_TIMED_OUT;

/**
 * This class connects to meter and received response and write to characteristics.
 */
@SuppressLint("StaticFieldLeak")
public final class BleSessionManager {

    /**
     * Lazily created by getInstance and shared by every operation, so a second start replaces the
     * address, queue and callback of the session in progress.
     */
    private static BleSessionManager instance;

    private final Context context;
    /**
     * Writes requested while another characteristic write was still in flight, in arrival order;
     * onCharacteristicWrite pops one after each completed write.
     */
    private final LinkedList<byte[]> pendingWrites = new LinkedList<>();
    /**
     * dieId is parsed from the READ_DIE_ID response in handleResponse and later copied into the
     * premium mode command's key by sendCommand.
     */
    private String deviceAddress, dieId;
    /**
     * Tells onCharacteristicWrite what a completed write means: finish the command, send the next
     * packet, or nothing.
     */
    private BleOperationSequenceState sequenceState;
    private CommandQueue queue;
    private SessionCallback callback;
    /**
     * writePending holds the return value of the last writeCharacteristic call; connecting is true
     * only between connectGatt and the first connection state change, and servicesFound picks
     * which error the timeout reports.
     */
    private boolean writePending, connecting, servicesFound;
    private BluetoothGatt gatt;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Rebuilt on every service discovery; writeToMeter needs its send-general characteristic to be
     * set before any command is sent.
     */
    private BluetoothCharacteristics characteristics;
    /**
     * Replaced on every connect; callbacks reset it on progress and reportFailure cancels it.
     */
    private TimeoutTimer timeoutTimer;
    /**
     * One BluetoothGatt per device address, reused by connect and closed and removed by disconnect
     * and clearConnections.
     */
    private Map<String, BluetoothGatt> gattByAddress;

    // @formatter:off
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // Only the first state change after connectGatt is handled, because connecting is cleared
        // at once; later changes on the same gatt are ignored.
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            if (connecting) {
                connecting = false;
                if (status == 0) {
                    servicesFound = true;
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        LoggingService.getInstance().log(context, String.format(StringType.CONNECTED_TO.get(), gatt.getDevice().getName()));
                        // Thread.sleep blocks the thread delivering this callback for 300 ms
                        // before discovery starts.
                        pauseBriefly();                                // always give the device a moment before querying it
                        gatt.discoverServices();
                        timeoutTimer.reset();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        timeoutTimer.cancel();
                        // connect finds this address already in gattByAddress, so it calls
                        // discoverServices on the cached gatt instead of connecting again, and
                        // connecting stays false.
                        connect();
                    }
                } else {
                    failOperation(gatt, true, OneTouchError.FAILED_TO_CONNECT.setReason("d Gatt failure on onConnectionStateChange with status code " + status + "."));
                }
            }
        }

        // saveServices enables notifications on the response-general characteristic, and the
        // completion of that descriptor write in onDescriptorWrite sends the first command.
        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            if (status == 0) {
                servicesFound = true;
                pauseBriefly();                                                                             // give the device a moment to settle
                saveServices(gatt.getServices());
                timeoutTimer.reset();
            } else {
                failOperation(gatt, false, OneTouchError.OPERATION_FAILED.setReason("d Gatt failure on onServicesDiscovered with status code " + status + "."));
            }
        }

        @Override
        public void onCharacteristicRead(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, final int status) {
            // The type comes from the queue head, which is the command sendCommand started a
            // characteristic read for.
            BleCommandType type = queue.peekCurrent().getCommandType();
            if (status == 0) {
                timeoutTimer.reset();
                // Only these two string reads complete here, passing the text to onCommandStarted
                // and moving to the next command; any other successful read leaves the queue where
                // it is.
                if (type == BleCommandType.READ_SOFTWARE_REVISION || type == BleCommandType.READ_MANUFACTURER_NAME) {
                    callback.onCommandStarted(characteristic.getStringValue(0), type);
                    finishCommand();
                }
            } else {
                failOperation(gatt, true, OneTouchError.OPERATION_FAILED.setReason("d Gatt failure on onCharacteristicRead with status code " + status + "."));
            }
        }

        // A notification longer than one byte is a response packet; a single byte is an
        // acknowledgement of the packet just sent.
        @Override
        public void onCharacteristicChanged(final BluetoothGatt ignore, final BluetoothGattCharacteristic characteristic) {
            timeoutTimer.reset();
            byte[] data = characteristic.getValue();
            if (data.length > 1) {
                handleResponse(data);
            } else {
                byte[] headerOfCurrentPacket = queue.peekCurrent().getPacket().getCurrentPacket().getHeader();
                // A match calls sendCommand again for the same head command, since the queue was
                // not advanced, which sends its next packet or switches to WAITING_FOR_RESPONSE
                // when none are left.
                if (data[0] == headerOfCurrentPacket[0]) {
                    advanceSequence(null, SEND_ICD_COMMAND);
                }
            }
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, final int status) {
            // Only the client characteristic configuration write from enableNotifications is
            // expected, and its completion starts the command loop.
            if (GattCharacteristicUuids.CLIENT_CHARACTERISTIC_CONFIG.compareTo(descriptor.getUuid()) == 0) {
                timeoutTimer.reset();
                advanceSequence(null, SEND_ICD_COMMAND);
            } else {
                failOperation(BleSessionManager.this.gatt, true, OneTouchError.OPERATION_FAILED.setReason("d Gatt failure on onDescriptorWrite with status code " + status + "."));
            }
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt ignore, final BluetoothGattCharacteristic characteristic, final int status) {
            // The flag is cleared first so the popped write can actually go out, keeping queued
            // acknowledgements in order before the status is looked at.
            writePending = false;

            if (!pendingWrites.isEmpty()) writeToMeter(pendingWrites.pop());

            if (status == 0) {
                // After an acknowledgement sent with SEND_ACKNOWLEDGEMENT_AND_SUCCEED the command
                // is finished here, so the queue only advances once the meter has been
                // acknowledged.
                if (sequenceState != SEND_ACKNOWLEDGEMENT_AND_FAIL) timeoutTimer.reset();
                if (sequenceState == SEND_ACKNOWLEDGEMENT_AND_SUCCEED) finishCommand();
                else if (sequenceState == SEND_ICD_COMMAND) advanceSequence(null, SEND_ICD_COMMAND);
            } else {
                failOperation(gatt, true, OneTouchError.OPERATION_FAILED.setReason("d Gatt failure on onCharacteristicWrite with status code " + status));
            }
        }
    };

    /**
     * Only the error argument is used; nothing is reported once the timer says it has expired, so
     * a failure after a timeout does not reach the callback a second time.
     */
    private void failOperation(BluetoothGatt gatt, boolean reason, OneTouchError error) {
        if (timeoutTimer== null || !timeoutTimer.isExpired()) reportFailure(error);
    }

    /**
     * Both flags are cleared so a retry starts clean; isBluetoothReady reports its own failure, so
     * this method just stops when it returns false.
     */
    private void connect() {
        writePending = false;
        servicesFound = false;
        if (isBluetoothReady()) {
            final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(deviceAddress);
            if (device == null) {
                callback.onFailure(OneTouchError.NO_ERROR.setReason("d device not found. it's null."));
            } else {
                // The connection work and the new timer both run on the main looper, posted from
                // whatever thread called start or the callback.
                final Looper looper =context.getMainLooper();
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        // reuse a cached connection for this address if there is one
                        if (gattByAddress.get(deviceAddress) == null) {
                            // connectGatt is called with autoConnect true; the gatt is cached
                            // right away, so any later connect for this address takes the reuse
                            // branch below.
                            gatt = device.connectGatt(context, true, gattCallback);
                            connecting = true;
                            gattByAddress.put(deviceAddress, gatt);
                        } else {
                            gatt = gattByAddress.get(deviceAddress);
                            // With a cached gatt there is no connection state change to wait for;
                            // discovery is started directly and onServicesDiscovered continues the
                            // flow.
                            gatt.discoverServices();
                        }
                        // The previous session's timer is cancelled before it is replaced, so it
                        // cannot fire into the new session.
                        if (timeoutTimer!= null && !timeoutTimer.isExpired())
                            timeoutTimer.cancel();

                        timeoutTimer = new TimeoutTimer(looper, new TimeoutTimer.TimeoutCallback() {
                            @Override
                            public void onTimeout() {
                                bluetoothAdapter.cancelDiscovery();
                                // servicesFound selects the error: true gives a timed out
                                // operation, false a failed connection.
                                reportFailure(servicesFound
                                        ? OPERATION_TIMED_OUT.setReason("d timeout occurred while discovering service.")
                                        : FAILED_TO_CONNECT.setReason("d timeout occurred while connecting to gatt."));
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Sends the queue head: packet commands write their next packet and wait for an
     * acknowledgement, while commands without an outgoing message read their notify
     * characteristic, answered in onCharacteristicRead.
     */
    private void sendCommand() {
        BleCommand command = queue.peekCurrent();
        LoggingService.getInstance().log(context, String.format(StringType.COMMAND_STARTED.get(), command.getCommandType().name()));

        if (command.getCommandType() == BleCommandType.ENABLE_PREMIUM_MODE) {
            EnablePremiumModeCommand KeyAssignedCommand = (EnablePremiumModeCommand)command;
            // The key comes from the die ID read that CommandQueue places just before this
            // command, so READ_DIE_ID must have completed first.
            if (!(KeyAssignedCommand.getKey().equals(dieId))) {
                KeyAssignedCommand.setKey(dieId);
            }
        }

        OutgoingMessage packet = command.getPacket();
        if (packet != null) {
            Packet nextPacket = packet.nextPacket();
            // A null next packet means every packet of this command has gone out, so only the
            // response notifications remain.
            if (nextPacket != null) {
                if (nextPacket.getSequence() != null) {
                    LoggingService.getInstance().log(context, String.format(StringType.SENT_PACKET.get(), toHexString(nextPacket.getHeader())));
                }
                sequenceState = WAITING_FOR_ACKNOWLEDGEMENT;
                writeToMeter(nextPacket.getRawBytes());
            } else {
                sequenceState = WAITING_FOR_RESPONSE;
            }
        } else {
            BluetoothGattService gattService = gatt.getService(command.getServiceUuid());
            BluetoothGattCharacteristic gattCharacteristic;
            try {
                gattCharacteristic = gattService.getCharacteristic(command.getNotifyUuid());
                gatt.readCharacteristic(gattCharacteristic);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Checks in order: manager present, adapter present, adapter enabled, license valid; the first
     * check that fails is logged and reported through reportFailure. It also stores
     * bluetoothAdapter, which connect and the timeout callback use.
     */
    private boolean isBluetoothReady() {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        OneTouchError error = null;
        String reason = "";
        if (bluetoothManager == null) {
            error = BLUETOOTH_NOT_SUPPORTED;
            logBluetoothError(error);
            reason = "d failed because of bluetooth not supported.";
        } else {
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) {
                error = BLUETOOTH_NOT_SUPPORTED;
                logBluetoothError(error);
                reason = "d failed because bluetooth is not supported.";
            } else if (!bluetoothAdapter.isEnabled()) {
                error = BLUETOOTH_OFF;
                logBluetoothError(error);
                reason = "d failed because bluetooth is off.";
            } else if (!LicenseChecker.isLicensed(context)) {
                error = OPERATION_FAILED;
                logBluetoothError(error);
                reason = "d native license is invalid.";
            } else {
                return true;
            }
        }
        reportFailure(error.setReason(reason));
        return false;
    }

    /**
     * advanceSequence checks isFinished first, so removing the last command reports success
     * instead of sending anything.
     */
    private void finishCommand() {
        LoggingService.getInstance().log(context, StringType.COMMAND_SUCCEEDED.get());
        queue.advance();
        advanceSequence(null, SEND_ICD_COMMAND);
    }

    private void pauseBriefly() {
        try {
            Thread.sleep(300);
        } catch (Exception ignore) {
        }
    }

    /**
     * Any running timer is cancelled first; with an invalid license every error is replaced by
     * OPERATION_FAILED before it reaches the callback.
     */
    private void reportFailure(OneTouchError error) {
        if (timeoutTimer != null && !timeoutTimer.isExpired())
            timeoutTimer.cancel();
        if (!LicenseChecker.isLicensed(context)) error = OPERATION_FAILED.setReason("d Native license is invalid.");
        callback.onFailure(error);
    }

    /**
     * Forgets cached connections. Like disconnect, it calls disconnect and close on each of them
     * first.
     */
    public void clearConnections(){
        for (BluetoothGatt cached : gattByAddress.values()) {
            if (cached != null) {
                cached.disconnect();
                cached.close();
            }
        }
        // Later calls to connect for any address will call connectGatt again.
        gattByAddress.clear();
    }

    /**
     * Only one characteristic write is issued at a time; extras wait in pendingWrites. If
     * writeCharacteristic returns false, writePending stays false and the next write is sent
     * immediately.
     */
    private void writeToMeter(byte[] bytes) {
        if (writePending) {
            pendingWrites.add(bytes);
            return;
        }
        BluetoothGattCharacteristic writeCharacteristic = characteristics.getSendGeneralCharacteristicUuid();
        writeCharacteristic.setValue(bytes);
        writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        writePending = gatt.writeCharacteristic(writeCharacteristic);
    }

    public void disconnect(String address) {
        BluetoothGatt gatt = gattByAddress.get(address);
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            // Removing the entry makes the next connect to this address open a new connection
            // instead of reusing the closed one.
            gattByAddress.remove(address);
        }
    }

    /**
     * Notifications are enabled locally and then on the device through the configuration
     * descriptor; the descriptor write result comes back in onDescriptorWrite.
     */
    private void enableNotifications(final BluetoothGattCharacteristic characteristic) {
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor desc = characteristic.getDescriptor(GattCharacteristicUuids.CLIENT_CHARACTERISTIC_CONFIG);
        desc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(desc);
    }

    /**
     * Entry point for DeviceOperation.execute: stores the session's inputs on the shared instance
     * and starts the connection.
     */
    public void start(final String deviceAddress, final CommandQueue queue, final SessionCallback callback) {
        this.deviceAddress = deviceAddress;
        this.queue = queue;
        this.callback = callback;
        connect();
    }


    /**
     * Records the new state and, unless the queue is empty, acts on it. Each acknowledgement state
     * writes the received packet's header back to the meter, and nothing is written when
     * receivedPacket is null. SEND_ICD_COMMAND sends the head command, and other states do
     * nothing.
     */
    private void advanceSequence(final Packet receivedPacket, final BleOperationSequenceState newState) {
        sequenceState = newState;
        if (queue.isFinished()) {
            // Success is reported before the timer is cancelled; the session's gatt is left open
            // in the cache.
            callback.onSuccess();
            timeoutTimer.cancel();
            pauseBriefly();
            bluetoothAdapter.cancelDiscovery();
        } else {
            switch (newState) {
                // Part of a longer response has arrived; the acknowledgement asks the meter for
                // the rest while the command stays at the head.
                case SEND_ACKNOWLEDGEMENT_AND_WAIT: {
                    if (receivedPacket != null) {
                        LoggingService.getInstance().log(context, String.format(StringType.SENT_ACK_AND_WAITING.get(), toHexString(receivedPacket.getRawBytes())));
                        writeToMeter(receivedPacket.getHeader());
                    }
                    break;
                }
                case SEND_ACKNOWLEDGEMENT_AND_SUCCEED: {
                    if (receivedPacket != null) {
                        LoggingService.getInstance().log(context, String.format(StringType.SENT_ACK_AND_SUCCEEDED.get(), toHexString(receivedPacket.getRawBytes())));
                        writeToMeter(receivedPacket.getHeader());
                    }
                    break;
                }
                case SEND_ACKNOWLEDGEMENT_AND_FAIL: {
                    if (receivedPacket != null) {
                        LoggingService.getInstance().log(context, String.format(StringType.SENT_ACK_AND_FAILED.get(), toHexString(receivedPacket.getRawBytes())));
                        writeToMeter(receivedPacket.getHeader());
                    }
                    break;
                }
                case SEND_ICD_COMMAND:
                    sendCommand();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The Context passed on the first call is kept for every later call, since the instance is
     * created only once.
     */
    public static BleSessionManager getInstance(Context context) {
        if (instance == null) instance = new BleSessionManager(context);
        return instance;
    }

    private BleSessionManager(Context context) {
        this.context = context;
        this.gattByAddress = new HashMap<>();
    }

    private void logBluetoothError(OneTouchError error) {
        LoggingService.getInstance().log(context, String.format(StringType.BLUETOOTH_SERVICE_ERROR.get(), error));
    }

    /**
     * Each valid packet is added to the head command's decoded response. When the response
     * sequence is complete and a payload is extracted, it goes to onResult and an acknowledgement
     * is sent that later finishes the command. A missing payload sends a failure acknowledgement
     * and reports the response's error, and an incomplete sequence is acknowledged so the meter
     * keeps sending.
     */
    private void handleResponse(byte[] data) {
        BleOperationSequenceState state;
        Packet packet;
        ResponseMessage response;
        BleCommand command;
        byte[] payload;

        packet = new Packet(data);
        if (packet.isValid()) {
            response = queue.peekCurrent().getDecoded();
            response.addPacket(packet);
            if (response.matchesSequence()) {
                payload = response.extractPayload(response.getData());
                if (payload != null) {
                    command = queue.peekCurrent();
                    if (command.getCommandType() == BleCommandType.READ_DIE_ID)
                        dieId = ((ReadDieIdCommand)command).parseDieId(payload);
                    callback.onResult(payload, command);
                    LoggingService.getInstance().log(context, String.format(StringType.VALUE_UPDATED.get(), toHexString(payload)));
                    state = BleOperationSequenceState.SEND_ACKNOWLEDGEMENT_AND_SUCCEED;
                } else {
                    OneTouchError error = response.getError();
                    // The meter is acknowledged before the failure is reported, and the early
                    // return skips the shared advanceSequence call at the end.
                    advanceSequence(packet, BleOperationSequenceState.SEND_ACKNOWLEDGEMENT_AND_FAIL);
                    failOperation(gatt, true, error.setReason("d failed to parse response from meter. Error: " + error.name() + "."));
                    return;
                }
            } else {
                state = BleOperationSequenceState.SEND_ACKNOWLEDGEMENT_AND_WAIT;
            }
        } else {
            // packet is cleared so advanceSequence writes no acknowledgement for an invalid
            // packet; no failure is reported here, so the session waits for more data or the
            // timeout.
            state = BleOperationSequenceState.SEND_ACKNOWLEDGEMENT_AND_FAIL;
            packet = null;

        }
        advanceSequence(packet, state);
    }


    /**
     * A new holder is made on every discovery, so characteristics from an earlier session are not
     * kept.
     */
    private void saveServices(List<BluetoothGattService> gattServices) {
        characteristics = new BluetoothCharacteristics();
        if (gattServices != null) {
            LoggingService.getInstance().log(context, String.format(StringType.DISCOVERED_SERVICES.get(), gattServices.size()));
            for (BluetoothGattService service : gattServices) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    assignCharacteristic(characteristic);
                }
                LoggingService.getInstance().log(context, String.format(StringType.DISCOVERED_CHARACTERISTICS.get(), service.getCharacteristics().size()));
            }
        } else {
            failOperation(gatt, true, OneTouchError.OPERATION_FAILED.setReason("d Doesn't found any gattServices while saving BLE characteristics and services. it's null."));
        }
    }

    /**
     * Characteristics are matched by UUID; only response-general gets notifications, which starts
     * the descriptor write that leads to the first command, and unmatched UUIDs are ignored.
     */
    private void assignCharacteristic(final BluetoothGattCharacteristic characteristic) {

        if (GattCharacteristicUuids.SEND_GLUCOSE.compareTo(characteristic.getUuid()) == 0) {
            characteristics.setSendGlucoseCharacteristicUuid(characteristic);
        } else if (GattCharacteristicUuids.RESPONSE_GLUCOSE.compareTo(characteristic.getUuid()) == 0) {
            characteristics.setResponseGlucoseCharacteristicUuid(characteristic);
        } else if (GattCharacteristicUuids.RESPONSE_GENERAL.compareTo(characteristic.getUuid()) == 0) {
            characteristics.setResponseGeneralCharacteristicUuid(characteristic);
            enableNotifications(characteristic);
        } else if (GattCharacteristicUuids.SEND_GENERAL.compareTo(characteristic.getUuid()) == 0) {
            characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            characteristics.setSendGeneralCharacteristicUuid(characteristic);
        }

    }

    /**
     * Implemented in DeviceOperation.execute; onCommandStarted carries the string values from
     * characteristic reads, and onResult carries each decoded payload.
     */
    interface SessionCallback {

        void onCommandStarted(String message, BleCommandType type);

        void onResult(byte[] data, BleCommand command);

        void onFailure(OneTouchError error);

        void onSuccess();
    }
    // @formatter:on
}
