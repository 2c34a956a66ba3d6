/*
 * Builds the packet that enables premium mode. Without a key the payload is just the two bytes 4
 * and 17. Once setKey supplies a hex key that decodes to exactly 8 bytes, encrypt rearranges that
 * key into a 16-byte block, encryptAes encrypts it and the result is appended after the two bytes,
 * giving 18 bytes in all. The packet is rebuilt on construction and on each setKey call, so the
 * key has to be set before the packet is sent.
 */
package commands;

import core.BleCommand;

import app.devicesync.ByteUtils;
import app.devicesync.EncryptionKeys;

import com.fenvevik.devicesync.enumeration.BleCommandType;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EnablePremiumModeCommand extends BleCommand {

    /**
     * An empty key makes the constructor build the keyless two-byte packet.
     */
    private String key = "";

    public EnablePremiumModeCommand() {
        buildKeyPacket();
    }

    private void buildKeyPacket() {
        byte[] keyPacket = {4, 17};

        if(key.length() > 0){
            byte[] mainBulkKeyBuf = ByteUtils.hexToBytes(key);

            // A key that decodes to any length other than 8 bytes is ignored, and the keyless
            // packet stays in place.
            if(mainBulkKeyBuf.length == 8) {
                byte[] encKeyBuf = encrypt(mainBulkKeyBuf);
                byte[] encAesKeyBuf = encryptAes(encKeyBuf);

                keyPacket = new byte[2 + encAesKeyBuf.length];
                keyPacket[0] = 4;
                keyPacket[1] = 17;

                System.arraycopy(encAesKeyBuf, 0, keyPacket, 2, encAesKeyBuf.length);
            }
        }

        super.initialize(keyPacket, false);
    }

    public byte[] encrypt(byte[] keyBuffer) {
        byte[] encryptedKeyBuffer = new byte[16];

        // With reversed bytes r0..r7 the block becomes r2 r3 r4 r5 r6 r7 r0 r1, followed by the
        // same eight bytes again; if the reversal returns null, the block stays sixteen zero
        // bytes.
        byte[] reversedKeyBuffer = ByteUtils.reverseBytes(keyBuffer);

        if(reversedKeyBuffer != null) {
            // Rearrange the 8 key bytes and repeat them to fill a 16 byte block
            System.arraycopy(reversedKeyBuffer, 2, encryptedKeyBuffer, 0, 2);
            System.arraycopy(reversedKeyBuffer, 4, encryptedKeyBuffer, 2, 4);
            System.arraycopy(reversedKeyBuffer, 0, encryptedKeyBuffer, 6, 2);
            System.arraycopy(encryptedKeyBuffer, 0, encryptedKeyBuffer, 8, 8);
        }

        return encryptedKeyBuffer;
    }

    /**
     * AES in ECB mode with no padding needs input in whole 16-byte blocks, which the block from
     * encrypt provides, and its output is the same length. On any cipher exception the stack trace
     * is printed and the input is returned unencrypted.
     */
    public byte[] encryptAes(byte[] keyBuffer) {
        try{
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            final SecretKeySpec key = new SecretKeySpec(EncryptionKeys.key, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(keyBuffer);
        } catch (IllegalBlockSizeException | BadPaddingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException e){
            e.printStackTrace();
            return keyBuffer;
        }
    }

    @Override
    public BleCommandType getCommandType() {
        return BleCommandType.ENABLE_PREMIUM_MODE;
    }

    public void setKey(String key) {
        this.key = key;
        buildKeyPacket();
    }

    public String getKey() {
        return key;
    }
}
