/*
 * Keeps the scale, user, device and delegate passed to its constructor in final fields. The
 * Context argument is not stored. No method acts on these fields, so building a handler sends
 * nothing over the caller's link.
 */
package com.qn.device.out;

import android.content.Context;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleUser;
import com.qn.device.listener.QNBleProtocolDelegate;

/**
 * Stands in for the vendor's scale protocol over the caller's own BLE link (not in the tree, and no
 * scale can be had): it is built from its settings and does nothing.
 */
public class QNBleProtocolHandler {
    private final BleScale scale;
    private final BleUser user;
    private final QNBleDevice device;
    private final QNBleProtocolDelegate delegate;

    public QNBleProtocolHandler(BleScale scale, BleUser user, QNBleDevice device, QNBleProtocolDelegate delegate,
                                Context context) {
        this.scale = scale;
        this.user = user;
        this.device = device;
        this.delegate = delegate;
    }
}
