package app.devicesync;

import java.io.UnsupportedEncodingException;

public class ByteUtils {
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b: bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public static int bytesToInt(byte[] bytes) {
        return bytesToIntWithOrder(bytes, true /* big endian */);
    }

    public static String bytesToString(byte[] bytes) {
        String s = null;
        try {
            s = new String(bytes, "UTF-8");
            s = s.trim();
            s = s.replace("\u0000","");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    public static byte[] reverseBytes(final byte[] bytes) {
        byte[] reversedBytes = null;
        if (bytes != null) {
            reversedBytes = new byte[bytes.length];
            for (int index = 0; index < reversedBytes.length; ++index) {
                reversedBytes[reversedBytes.length - index - 1] = bytes[index];
            }
        }
        return reversedBytes;
    }

    /** Convert the bytes to an int, the first byte being the least significant one
     * e.g. [0xAA, 0x01] => 0x01AA
     *
     * @param bytes One or more bytes to convert to an int. But care must be taken when converting
     *              large values since they may be signed.
     * @param isBigEndian Byte-order flag; either value gives the same result.
     * @return The converted int value.
     */
    public static int bytesToIntWithOrder(byte[] bytes, boolean isBigEndian) {
        int value = 0;
        int index = isBigEndian ? (bytes.length - 1) : 0;

        for (int i = 0; i < bytes.length; i++) {
            final int shift = Math.abs(index - i);

            value |= (bytes[shift] & 0xFF) << (shift * 8);
        }

        return value;
    }
    public static byte[] hexToBytes(String hexString) {
        int byteLength = hexString.length() / 2;
        byte[] bytes = new byte[byteLength];

        for (int index = 0; index < byteLength; ++index) {
            int stringIndex = index * 2;
            String hexToConvert = hexString.substring(stringIndex, stringIndex + 2);
            int parsedInt = Integer.parseInt(hexToConvert, 16);
            byte newByte  = (byte) parsedInt;
            bytes[index] = newByte;
        }
        return bytes;
    }
}
