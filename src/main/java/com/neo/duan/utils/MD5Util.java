/*
 * Hashes text to a lower-case hex MD5 string.
 */
package com.neo.duan.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class MD5Util {

    /** MD5 of the UTF-8 bytes of text, as 32 lower-case hex digits. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff makes the byte unsigned so it prints as two digits; for example, -1
                // becomes 255, "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null text, surfaces as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
