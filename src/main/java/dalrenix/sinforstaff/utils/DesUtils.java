/*
 * Encrypts and decrypts protocol text with single DES. encrypt turns UTF-8 text into Base64 cipher
 * text and decrypt reverses it. Both get a fresh Cipher and rebuild the key through secretKey on
 * every call, so the class keeps no state between calls or threads. A caller must use the same key
 * text on both sides, or decryption fails with a padding error instead of giving wrong text.
 */
package dalrenix.sinforstaff.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES of the server protocol's RequestData/ResponseData: "DES/ECB/PKCS5Padding", the key is the
 * first 8 bytes of the key text in UTF-8, the plain text is UTF-8 and the cipher text is Base64
 * without line breaks.
 */
public class DesUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    public static String encrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
        // Base64 input whose decoded length is not a multiple of the 8-byte block, or whose last
        // block has bad padding, makes doFinal throw, and the caller gets that as the declared
        // Exception.
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), UTF8);
    }

    /**
     * DESKeySpec throws when the key text encodes to fewer than 8 bytes. Keys that share their
     * first 8 bytes give the same cipher.
     */
    private static SecretKey secretKey(String key) throws Exception {
        // DESKeySpec takes the first 8 bytes of the key.
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF8)));
    }
}
