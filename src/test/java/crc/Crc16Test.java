/*
 * Checks Crc16 against the usual check string "123456789", whose CRC must come out low byte first,
 * and checks that verify accepts only that exact two-byte value for unchanged data.
 */
package crc;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Crc16Test {

    @Test
    public void crcOfKnownInputIsLowByteFirstAndVerifyRejectsChanges() {
        Crc16 crc = new Crc16();
        byte[] check = "123456789".getBytes(StandardCharsets.US_ASCII);
        // poly 0x1021, init 0xFFFF, MSB first, no final XOR: 0x29B1, emitted low byte first
        assertArrayEquals(new byte[]{(byte) 0xB1, 0x29}, crc.computeCrc(check));
        // Empty input leaves the initial 0xFFFF untouched.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xFF}, crc.computeCrc(new byte[0]));

        assertTrue(crc.verify(check, new byte[]{(byte) 0xB1, 0x29}));
        assertFalse(crc.verify(check, new byte[]{0x29, (byte) 0xB1}));
        check[4] ^= 1;
        assertFalse(crc.verify(check, new byte[]{(byte) 0xB1, 0x29}));
        assertFalse(crc.verify("123456789".getBytes(StandardCharsets.US_ASCII), new byte[]{(byte) 0xB1}));
    }
}
