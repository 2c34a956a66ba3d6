/*
 * Wraps command bytes in a frame: 0x02, total length, 0x00, the command, end marker 0x03, then the
 * two CRC bytes. That is 6 bytes more than the command. The frame is split into chunks of up to 19
 * bytes, each with a one-byte header. nextPacket hands out the chunks in order, and reset rewinds
 * to the first.
 */
package packets;

import crc.Crc16;

public class OutgoingMessage extends Message2 {

    private int packetIndex     = 0;
    private Packet currentPacket;

    public OutgoingMessage(byte[] command) {

        int length = command.length;
        length += 6;

        this.data = new byte[length];
        this.data[0] = (byte) 2;
        // Example: a 5-byte command gives an 11-byte frame. Frames over 255 bytes wrap in this
        // byte.
        this.data[1] = (byte) length;
        this.data[2] = (byte) 0;

        int csi = 3;
        for (byte aCommand : command) {
            data[csi] = aCommand;
            csi++;
        }

        data[csi] = (byte) 3;


        // The CRC covers everything up to and including the end marker, but not the two slots it
        // fills.
        final byte[] message = new byte[this.data.length - 2];
        System.arraycopy(this.data, 0, message, 0, message.length);

        final Crc16 crc16 = new Crc16();

        byte[] checksum = crc16.computeCrc(message);
        data[csi + 1] = checksum[0];
        data[csi + 2] = checksum[1];

        // Ceiling division. Example: an 11-byte frame gives 1 packet, and a 40-byte frame gives 3.
        this.setPacketCount((this.getLength() + 19 - 1) / 19);
        for (int index = 0; index < this.packetCount; index++ ) {
            this.packets.add(new Packet(this.getChunk(index)));
        }
    }


    /**
     * Returns null for an index past the last chunk. The last chunk can be shorter: with 40 bytes,
     * index 2 starts at 38 and copies 2 bytes into a 3-byte buffer.
     */
    public byte[] getChunk(int packetIndex) {
        byte[] buffer = null;

        int amount = 19;
        int totalPackets = (this.getLength() + amount - 1) / amount;

        if (packetIndex < totalPackets) {
            int begin = packetIndex * amount;
            int end = Math.min(this.getLength() - begin, amount);
            buffer = new byte[end + 1];

            //CONSTRUCT HEADER
            if (packetIndex == 0) {
                buffer[0] = (byte)0;
                buffer[0] = (byte)totalPackets;
            } else {
                buffer[0] = (byte)64;
                buffer[0] = (byte) ((byte)64 | packetIndex);
            }
            System.arraycopy(this.data, begin, buffer, 1, end);
        }

        return buffer;
    }

    /**
     * Returns null, and clears currentPacket, once every packet has been handed out.
     */
    public Packet nextPacket() {
        this.currentPacket = null;
        if (packetIndex < packets.size()) {
            this.currentPacket = packets.get(packetIndex);
            packetIndex++;
        }
        return this.currentPacket;
    }

    public Packet getCurrentPacket(){
        return this.currentPacket;
    }

    public void reset() {
        // Only rewinds the position. The packets built in the constructor are reused.
        packetIndex = 0;
    }
}
