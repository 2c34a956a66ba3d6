/*
 * Computes a 16-bit CRC with polynomial 0x1021 and initial value 0xFFFF. Bits are processed most
 * significant first, with no reflection and no final XOR, which is the CRC-16/CCITT-FALSE variant.
 * The result is returned as two bytes, low byte first, and verify recomputes it and compares it
 * byte by byte.
 */
package crc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Crc16 {

    public byte[] computeCrc(byte bytes[]) {
        int crc = 0xFFFF;          // initial value
        int polynomial = 0x1021;   // 0001 0000 0010 0001  (0, 5, 12)

        for (byte b : bytes) {
            for (int i = 0; i < 8; i++) {
                // Reads the data byte from its top bit down to its bottom bit.
                boolean bit   = ((b   >> (7-i) & 1) == 1);
                // Bit 15 has to be read before the shift moves it out. Bits above 15 build up in
                // the int and are cleared only by the mask at the end.
                boolean c15   = ((crc >> 15    & 1) == 1);
                crc <<= 1;
                if (c15 ^ bit) crc ^= polynomial;
            }
        }

        crc &= 0xffff;
        return this.toBytes(crc);
    }


    /**
     * Writing little-endian puts the low byte first. For example, 0x29B1 becomes {0xB1, 0x29}.
     */
    private byte[] toBytes(int value){
        ByteBuffer b = ByteBuffer.allocate(4);
        b.order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(value);

        byte[] result = new byte[2];
        result[0] = b.array()[0];
        result[1] = b.array()[1];
        return result;
    }



    /**
     * The expected checksum must be in the same low-byte-first order. A length other than two
     * returns false.
     */
    public boolean verify(byte[] message, byte[] computed) {
        byte[] messageChecksum = this.computeCrc(message);
        if (messageChecksum.length != computed.length){
            return false;
        }
        for( int index = 0; index < messageChecksum.length; index ++){
            byte left = messageChecksum[index];
            byte right = computed[index];
            if (left != right){
                return false;
            }
        }
        return true;
    }
}
