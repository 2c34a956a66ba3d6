/*
 * Holds one public static key byte array that stays null until some code assigns it. The private
 * constructor prevents instances.
 */
package app.devicesync;

/**
 * AES key for EnablePremiumModeCommand. The vendor key is not in the tree, so it stays unset and
 * the premium mode command cannot be built.
 */
public final class EncryptionKeys {
    public static byte[] key;

    private EncryptionKeys() {
    }
}
