/*
 * Assembles one frame from incoming packets and validates it. The first byte of each packet is a
 * header and is dropped; the rest is appended to data. The command byte is taken from the first
 * packet. isComplete checks, in order, a start byte of 2, a length byte equal to the frame size,
 * an end marker of 3 just before the checksum, and a CRC over everything except the last two
 * bytes.
 */
package packets;

import app.devicesync.BitMasks;

import crc.Crc16;

import java.util.ArrayList;
import java.util.Arrays;

public class Message2 {

    protected byte[] data     = null;

    protected int packetCount = 0;
    /**
     * When this is 0, the next addPacket starts a new frame. resetReceived sets it back to 0.
     */
    protected int receivedCount = 0;

    protected ArrayList<Packet> packets     = new ArrayList<>();

    protected byte command;

    public Message2() {
        this.setPacketCount(1);
    }

    public void addPacket(final Packet packet) {
        receivedCount ++;
        final byte[] raw = packet.getRawBytes();
        // Drops the packet's header byte.
        final byte[] data  = Arrays.copyOfRange((raw), 1, raw.length);
        if (receivedCount > 1) { // Combine the arrays
            final int destLen   = data.length;
            final int sourceLen = this.data.length;
            final byte[] b = new byte [sourceLen + destLen];
            System.arraycopy(this.data, 0, b, 0, sourceLen);
            System.arraycopy(data, 0, b, sourceLen, destLen);
            this.data = b;

        } else {
            // The first packet replaces any earlier frame.
            command = packet.getRawBytes()[0];
            this.data = data;
        }

    }

    public int getPacketCount() {
        // Counts 20-byte units for the frame plus one byte. Example: a 40-byte frame gives ceil(41
        // / 20) = 3.
        double length = getLength()+1;
        return (int) Math.ceil(length / 20d);
    }

    public boolean isChecksumValid() {
        // The last two bytes are compared in their stored order against Crc16 output, which is low
        // byte first.
        byte upper = data[data.length - 2];
        byte lower = data[data.length - 1];
        byte[] received = {upper, lower};

        byte[] message = new byte[data.length - 2];
        System.arraycopy(data, 0, message, 0, message.length);

        Crc16 crc16 = new Crc16();

        return crc16.verify(message, received);
    }

    public boolean hasEndMarker() {
        // Check has end marker
        return (data[data.length - 3] == 3);
    }

    public boolean isLengthValid() {
        //Check correct Length
        int len = BitMasks.toUnsigned(data[1]);
        return (data.length == len) ;
    }

    public boolean isStartValid() {
        //Check has start marker
        return (data[0] == 2);
    }

    /**
     * Checks short-circuit, so the later ones are skipped once one fails. A null data throws
     * NullPointerException.
     */
    public boolean isComplete() {
        return isStartValid() &&
                isLengthValid() &&
                hasEndMarker() &&
                isChecksumValid();
    }

    public int getLength() {
        return data != null ? data.length : 0;
    }



    public void setPacketCount(int value) {
        packetCount = value;
    }


    public byte[] getData() {

        return this.data;
    }

    public void resetReceived() {
        this.receivedCount = 0;
    }
}
