/*
 * Base class for the meter commands. A subclass calls initialize with its request payload and
 * encryption flag, which creates the outgoing message and a ResponseMessage built from that
 * message's data. Before initialize runs, getPacket and getDecoded return null. The service and
 * notify UUIDs default to fixed constants, and setDeviceType fills deviceType for subclasses that
 * branch on the meter model.
 */
package core;

import ble.operation.BleUuids;
import ble.operation.GattCharacteristicUuids;

import com.fenvevik.devicesync.enumeration.BleCommandType;
import com.fenvevik.devicesync.enumeration.OneTouchDeviceType;

import packets.OutgoingMessage;
import packets.ResponseMessage;

import java.util.UUID;

public abstract class BleCommand {

    private boolean encrypted;

    private OutgoingMessage packet;
    private ResponseMessage decoded;

    protected OneTouchDeviceType deviceType;

    protected UUID serviceUuid = BleUuids.SERVICE_UUID;
    protected UUID notifyUuid = GattCharacteristicUuids.NOTIFY_UUID;
    protected UUID writeUuid = GattCharacteristicUuids.WRITE_UUID;

    @Override
    public String toString() {
        // String output is the command type, so a subclass that returns null from getCommandType
        // makes toString throw.
        return getCommandType().toString();
    }

    /**
     * Calling it again replaces the packet, the response and the flag, which TargetRangeCommand
     * and EnablePremiumModeCommand rely on when they rebuild their requests.
     */
    public void initialize(byte[] data, boolean encrypted) {
        this.encrypted = encrypted;
        this.packet = new OutgoingMessage(data);
        this.decoded = new ResponseMessage(this.packet.getData());
    }

    /**
     * Gets the outgoing packet.
     */
    public OutgoingMessage getPacket() {
        return this.packet;
    }

    public void setDeviceType(OneTouchDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Gets the response packet.
     */
    public ResponseMessage getDecoded() {
        return this.decoded;
    }

    public UUID getNotifyUuid() {
        return this.notifyUuid;
    }

    public UUID getServiceUuid() {
        return this.serviceUuid;
    }

    /**
     * Gets the command type.
     */
    public abstract BleCommandType getCommandType();

    public boolean isEncrypted() {
        return encrypted;
    }
}
