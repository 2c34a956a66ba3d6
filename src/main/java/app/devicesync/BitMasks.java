/*
 * Splits a byte into its low six value bits and its high two flag bits, and widens a byte to an
 * int from 0 to 255.
 */
package app.devicesync;

public final class BitMasks {
    // Unsigned only lower six bits.
    public static byte getValueBits(final byte input) {
        return ((byte)(input & 0x3f));
    }

    // Unsigned only upper two bits.
    public static byte getFlagBits(final byte input) {
        // The cast back to byte keeps the sign, so 0xC5 gives flags 0xC0, which reads as -64,
        // while getValueBits gives 0x05.
        return ((byte)(input & 0xc0));
    }

    // Returns the byte as an unsigned value.
    public static int toUnsigned(final byte input) {
        return (input & 0xff);
    }

}
