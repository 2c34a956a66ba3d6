/*
 * Holds one lazily created, process-wide instance of a OneTouch device manager, and all of its
 * working behaviour comes from the base class. The two getInstance overloads share one static
 * field, so whichever runs first picks the constructor, and later calls ignore their arguments.
 * executeOperation is overridden with an empty body, so tasks routed here get no work and no
 * listener callback from this class.
 */
package com.fenvevik.devicesync.model;

import android.content.Context;

import device.task.DeviceTask;
import com.fenvevik.devicesync.listener.OperationCompletionListener;

/**
 * Singleton device manager for OneTouch devices.
 */
public class OneTouchDeviceManager extends OneTouchBaseDeviceManager {

    /**
     * Both getInstance overloads read and write this field, and this class never resets it to
     * null.
     */
    private static OneTouchDeviceManager sSingleton = null;

    // Intentionally does nothing
    @Override
    protected void executeOperation(DeviceTask task, Context context, OneTouchDevice device,
                                    OperationCompletionListener operationCompletionListener) {
    }

    private OneTouchDeviceManager(Context context) {
        super(context);
    }

    private OneTouchDeviceManager(Context context, boolean connectPeripheral) {
        super(context, connectPeripheral);
    }

    /**
     * connectPeripheral only matters on the very first call, and after that this returns the
     * existing instance whatever flag it was built with.
     */
    static OneTouchDeviceManager getInstance(Context context, boolean connectPeripheral) {
        if (sSingleton == null) {
            sSingleton = new OneTouchDeviceManager(context, connectPeripheral);
        }
        return sSingleton;
    }

    /**
     * Retrieve a singleton of OneTouchDeviceManager Instance
     *
     * @param context context
     * @return Singleton of {@link OneTouchDeviceManager}
     */
    public static OneTouchDeviceManager getInstance(Context context) {
        // When the instance already exists, including one built by the two-argument overload,
        // context is ignored and that same instance is returned.
        if (sSingleton == null) {
            sSingleton = new OneTouchDeviceManager(context);
        }
        return sSingleton;
    }
}
