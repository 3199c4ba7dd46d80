/*
 * Decrypts Base64 AES text with the shared key, and appends a fixed suffix to strings.
 */
package util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TextDecoder {
    // AES key of the database texts, set by HomeScreen from R.string.data
    public static String key;

    public static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes must number 16, 24 or 32, or init throws; a null key throws before
        // that.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
    }

    public static String decode(String s) {
        return s.concat("inh");
    }
}
