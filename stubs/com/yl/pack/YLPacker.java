// Stands in for the scale vendor's YLPacker codec (com.yl.pack), which is not in the tree: it encodes and decodes nothing.
package com.yl.pack;

public final class YLPacker {

    private YLPacker() {
    }

    /**
     * No packed text can be made without the vendor codec.
     */
    public static String pack(String text) {
        return null;
    }

    /**
     * No packed text can be read without the vendor codec.
     */
    public static String unpack(String packed) {
        return null;
    }
}
