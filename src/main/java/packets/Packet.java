/*
 * Wraps one raw chunk whose first byte is a header. parseSequence splits that byte into flag bits
 * and value bits. Signed flag values -128, -64, 0 and 64 map to ACKNOWLEDGE, NOT_ACKNOWLEDGE,
 * BEGIN_SEQUENCE and TRANSFER; anything else maps to UNKNOWN. buildHeader then puts the same value
 * bits after an 0x80 flag. Both read rawBytes[0], so an empty array throws in the constructor.
 */
package packets;

import com.fenvevik.devicesync.enumeration.ICDPacketSequence;

import app.devicesync.BitMasks;

public class Packet {

    private byte[] header;
    private ICDPacketSequence sequence;
    private byte index;
    private byte[] rawBytes;

    public Packet(byte[] bytes) {
        this.rawBytes = bytes;

        this.parseSequence();

        this.buildHeader();
    }

    private void buildHeader() {
        byte val = BitMasks.getValueBits(this.rawBytes[0]);
        // 0x80 is the flag that parseSequence reads as ACKNOWLEDGE.
        byte result = (byte) 0x80;
        result |= val;

        header = new byte[]{result};
    }

    public boolean hasValidSequence() {
        boolean valid = false;

        // ACKNOWLEDGE, NOT_ACKNOWLEDGE and UNKNOWN are never valid.
        switch(sequence) {
            case BEGIN_SEQUENCE:
                // When a begin packet announces several packets, it must be a full 20-byte chunk.
                // A count of 1 accepts any length, and a count of 0 is invalid.
                if ((index > 1 && rawBytes.length == 20) || index == 1 ) {
                    valid = true;
                }
                break;
            case TRANSFER:
                if (index >= 1) {
                    valid = true;
                }
                break;
        }

        return valid;
    }

    public boolean isValid() {
        // Allows 1 to 20 bytes. With 0 bytes, the constructor has already failed.
        return (rawBytes.length > 0 && rawBytes.length <= 20 && hasValidSequence());
    }

    public void parseSequence() {

        final byte sequenceFlag = BitMasks.getFlagBits(this.rawBytes[0]);
        index = BitMasks.getValueBits(this.rawBytes[0]);

        // The flag is a signed byte: -128 is 0x80, -64 is 0xC0, and 64 is 0x40.
        if (sequenceFlag == -128)
            this.sequence = ICDPacketSequence.ACKNOWLEDGE;
        else
        if (sequenceFlag == -64)
            this.sequence = ICDPacketSequence.NOT_ACKNOWLEDGE;
        else
        if (sequenceFlag == 0)
            this.sequence = ICDPacketSequence.BEGIN_SEQUENCE;
        else
        if (sequenceFlag == 64)
            this.sequence = ICDPacketSequence.TRANSFER;
        else
            this.sequence = ICDPacketSequence.UNKNOWN;
    }
    public byte[] getHeader() {
        return header;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

    public ICDPacketSequence getSequence() {
        return sequence;
    }
}
