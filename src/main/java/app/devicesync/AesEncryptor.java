/*
 * Encrypts a string with AES in CBC mode under a key read once from StringType and a fixed IV, and
 * returns the ciphertext as Base64 text. Each call builds its own key spec and Cipher, so calls
 * share only the static key and IV and no cipher state.
 */
package app.devicesync;

import android.util.Base64;

import com.fenvevik.devicesync.b.StringType;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {
   private static final String keyString = StringType.ENCRYPTION_SYMMETRIC_KEY.get();
   private static final byte[] iv = new byte[]{
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0,
            0x0
   };

   public static String encrypt(String input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // SecretKeySpec takes the UTF-8 bytes as they are, but Cipher.init throws
        // InvalidKeyException unless they are 16, 24 or 32 bytes long.
        SecretKeySpec keySpec = new SecretKeySpec(keyString.getBytes(StandardCharsets.UTF_8), "AES");
      Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
       // encryption pass the keys
       c.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
       // PKCS5 padding always adds 1 to 16 bytes, so a 5-byte input gives 16 bytes of ciphertext
       // and a 16-byte input gives 32. A null input throws NullPointerException here.
       byte[] encVal = c.doFinal(input.getBytes());


       // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, and callers
       // receive those characters as part of the result.
       return Base64.encodeToString(encVal,Base64.DEFAULT);
   }
}
