/*
 * Wraps raw advertisement bytes without parsing them. getBytes returns the same array that was
 * passed in, so changes to it show through.
 */
package com.dravanex.qnble.scanner;

/**
 * Raw advertisement of a scanned device.
 */
public class ScanRecord {
    private final byte[] bytes;

    private ScanRecord(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ScanRecord parseFromBytes(byte[] bytes) {
        return new ScanRecord(bytes);
    }

    public byte[] getBytes() {
        return bytes;
    }
}
