/*
 * Base class for device operations. A subclass supplies the commands, handles each payload and
 * builds the final value. execute wraps the commands in a CommandQueue for the device type and
 * starts them on the shared BleSessionManager. It then sends the session's callbacks to the
 * subclass hooks and the listener, and finally to the optional completion listener.
 */
package ble.operation;

import android.content.Context;

import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.enumeration.OneTouchError;
import com.fenvevik.devicesync.listener.OperationCompletionListener;
import com.fenvevik.devicesync.logging.LoggingService;
import com.fenvevik.devicesync.model.BloodGlucoseRecordResponse;
import com.fenvevik.devicesync.model.HiddenCompletionListener;
import com.fenvevik.devicesync.model.OneTouchDevice;
import com.fenvevik.devicesync.b.StringType;
import core.BleCommand;

/**
 * This class perform an operation on a device by running its commands and reports the result to the listener.
 */
abstract class DeviceOperation<T> {

    protected final OneTouchDevice device;

    private final Context context;
    private final HiddenCompletionListener<T> listener;

    /**
     * Receives string values from characteristic reads.
     */
    abstract void onCommandStarted(String message, BleCommandType type);

    /**
     * Receives each decoded payload together with the command that produced it.
     */
    abstract void onResponse(byte[] data, BleCommand command);

    abstract BleCommand[] createCommands();

    /**
     * Called on success, and on failure for records operations, so it must work with the data
     * collected so far.
     */
    abstract T buildResult();

    DeviceOperation(Context context, HiddenCompletionListener<T> listener, OneTouchDevice device) {
        this.context = context;
        this.listener = listener;
        this.device = device;
    }

    public void execute(final OperationCompletionListener completionListener) {


        CommandQueue commandQueue = CommandQueue.builder()
                .setDeviceType(device.getType())
                .setCommands(createCommands())
                .build();

        // The device identifier is used as the Bluetooth address.
        BleSessionManager.getInstance(context).start(device.getIdentifier(), commandQueue, new BleSessionManager.SessionCallback() {

            @Override
            public void onCommandStarted(String message, BleCommandType type) {
                DeviceOperation.this.onCommandStarted(message, type);
            }

            @Override
            public void onResult(final byte[] data, final BleCommand command) {
                DeviceOperation.this.onResponse(data, command);
            }

            @Override
            public void onFailure(final OneTouchError error) {

                // A records operation that fails after collecting records passes them on together
                // with the error; buildResult is called twice here.
                if (DeviceOperation.this instanceof GlucoseRecordsOperation && !((BloodGlucoseRecordResponse) buildResult()).getBloodGlucoseRecords().isEmpty()) {
                    listener.onFailButRetrievedSomeRecords(error, device, buildResult());
                } else {
                    listener.onFailure(error);
                }
                LoggingService.getInstance().log(context, String.format(StringType.OPERATION_FAILED.get(), error.name()));
                if (completionListener != null) completionListener.onComplete();
            }

            @Override
            public void onSuccess() {
                // Both listener overloads are called, the second with the built result.
                listener.onSuccess(device);
                listener.onSuccess(device, buildResult());
                LoggingService.getInstance().log(context, StringType.OPERATION_COMPLETE.get());
                // The completion listener runs after the result listener on both success and
                // failure.
                if (completionListener != null) completionListener.onComplete();
            }
        });
    }

}
