/*
 * Checks the framing of meter messages: OutgoingMessage wraps a body in a frame and cuts it into
 * packets, and ResponseMessage joins packets, checks the frame and extracts the payload. As these
 * asserts show, a frame is start byte 2, a two-byte length (8, 0 for eight bytes), the body, end
 * byte 3 and a two-byte CRC, six bytes more than the body. Each packet is one header byte and at
 * most 19 frame bytes. The header's top two bits separate begin, transfer (0x41), acknowledge
 * (0x81) and not-acknowledge (0xC1).
 */
package packets;

import static org.junit.Assert.*;

import com.fenvevik.devicesync.enumeration.ICDPacketSequence;
import com.fenvevik.devicesync.enumeration.OneTouchError;
import java.util.Arrays;
import org.junit.Test;

public class FramingTest {

    /**
     * Builds a body as the tests use it: byte 0x20, a status byte (6 is the one treated as
     * success), then payload bytes 0x30, 0x31 and so on, so that a lost or shifted byte shows in
     * comparisons.
     */
    private static byte[] body(int status, int payloadLen) {
        byte[] b = new byte[2 + payloadLen];
        b[0] = 0x20;
        b[1] = (byte) status;
        for (int i = 0; i < payloadLen; i++) b[2 + i] = (byte) (0x30 + i);
        return b;
    }

    @Test
    public void shortFrameIsOnePacketWithMarkersLengthAndCrc() {
        OutgoingMessage out = new OutgoingMessage(new byte[]{0x04, 0x06});
        byte[] f = out.getData();
        assertEquals(8, f.length);
        assertArrayEquals(new byte[]{2, 8, 0, 0x04, 0x06, 3}, Arrays.copyOf(f, 6));
        assertTrue(out.isComplete());

        Packet p = out.nextPacket();
        // The single packet is a header byte of 1 in front of the whole frame; its last two bytes
        // are the frame's CRC, taken from f rather than computed again.
        assertArrayEquals(new byte[]{1, 2, 8, 0, 0x04, 0x06, 3, f[6], f[7]}, p.getRawBytes());
        assertEquals(ICDPacketSequence.BEGIN_SEQUENCE, p.getSequence());
        assertTrue(p.isValid());
        assertArrayEquals(new byte[]{(byte) 0x81}, p.getHeader());
        assertNull(out.nextPacket());
        out.reset();
        // After reset the very same Packet object comes back, so packets are kept and only the
        // position is rewound.
        assertSame(p, out.nextPacket());
    }

    @Test
    public void longResponseIsSplitThenReassembledAndItsPayloadExtracted() {
        OutgoingMessage out = new OutgoingMessage(body(6, 18)); // 26-byte frame
        Packet first = out.nextPacket(), second = out.nextPacket();
        assertNull(out.nextPacket());
        // The 26 bytes split as 19 + 7: the begin packet has header 2, where the one-packet
        // message had 1, plus 19 frame bytes, and the transfer packet carries the last 7.
        assertEquals(20, first.getRawBytes().length);
        assertEquals(2, first.getRawBytes()[0]);
        assertEquals(8, second.getRawBytes().length);
        assertEquals(0x41, second.getRawBytes()[0]);
        assertEquals(ICDPacketSequence.TRANSFER, second.getSequence());
        assertTrue(first.isValid() && second.isValid());

        ResponseMessage in = new ResponseMessage(new byte[0]);
        in.addPacket(first);
        // With only one of the two packets in, the sequence does not match yet.
        assertFalse(in.matchesSequence());
        in.addPacket(second);
        assertTrue(in.matchesSequence());
        assertArrayEquals(out.getData(), in.getData());
        byte[] payload = in.extractPayload(in.getData());
        // The payload drops the 0x20 and status bytes, leaving the 18 bytes from index 2.
        assertArrayEquals(Arrays.copyOfRange(body(6, 18), 2, 20), payload);
    }

    @Test
    public void frameOfTwoFullChunksPlusOneByteIsSentWhole() {
        OutgoingMessage out = new OutgoingMessage(body(6, 31)); // 39-byte frame: 19 + 19 + 1
        ResponseMessage in = new ResponseMessage(new byte[0]);
        int count = 0;
        for (Packet p = out.nextPacket(); p != null; p = out.nextPacket(), count++) {
            assertTrue(p.isValid());
            in.addPacket(p);
        }
        // count rises in the loop's update step, so it counts the packets: two full chunks and one
        // carrying a single frame byte.
        assertEquals(3, count);
        assertTrue(in.matchesSequence());
        assertArrayEquals(out.getData(), in.getData());
        assertArrayEquals(Arrays.copyOfRange(body(6, 31), 2, 33), in.extractPayload(in.getData()));
    }

    @Test
    public void badFramesAndPacketsAreRejected() {
        // status other than OK: no payload, error mapped
        ResponseMessage failed = new ResponseMessage(new OutgoingMessage(body(15, 4)).getData());
        assertNull(failed.extractPayload(failed.getData()));
        assertEquals(OneTouchError.OPERATION_FAILED, failed.getError());
        ResponseMessage badParam = new ResponseMessage(new OutgoingMessage(body(9, 4)).getData());
        assertNull(badParam.extractPayload(badParam.getData()));
        assertEquals(OneTouchError.INVALID_PARAMETER, badParam.getError());

        // OK status but a corrupted byte, a wrong length or a missing end marker
        byte[] good = new OutgoingMessage(body(6, 4)).getData();
        assertEquals(4, new ResponseMessage(good).extractPayload(good).length);
        byte[] bad = good.clone(); bad[6] ^= 0x10;
        assertFalse(new ResponseMessage(bad).isChecksumValid());
        assertNull(new ResponseMessage(bad).extractPayload(bad));
        bad = good.clone(); bad[1]++;
        assertFalse(new ResponseMessage(bad).isComplete());
        bad = good.clone(); bad[good.length - 3] = 4;
        assertFalse(new ResponseMessage(bad).isComplete());

        // begin packet with index > 1 must be full; acknowledge packets are no data sequence
        assertFalse(new Packet(new byte[]{2, 1, 2, 3}).isValid());
        assertTrue(new Packet(new byte[20]).getSequence() == ICDPacketSequence.BEGIN_SEQUENCE);
        Packet ack = new Packet(new byte[]{(byte) 0x81});
        assertEquals(ICDPacketSequence.ACKNOWLEDGE, ack.getSequence());
        assertFalse(ack.isValid());
        assertEquals(ICDPacketSequence.NOT_ACKNOWLEDGE, new Packet(new byte[]{(byte) 0xC1}).getSequence());
    }
}
