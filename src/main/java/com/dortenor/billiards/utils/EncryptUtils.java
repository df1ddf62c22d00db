/*
 * Turns text into its MD5 digest written as hex, mapping each half-byte through a fixed
 * 16-character table.
 */
package com.dortenor.billiards.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * The MD5 of the text's UTF-8 bytes as 32 upper-case hex digits.
     */
    public static String encryptMD5ToString(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The high half-byte comes first, so byte 0x3C gives '3' then 'C'; the 0x0F mask
                // drops the sign bits the shift carries in for negative bytes, so 0xFF gives 'F'.
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
                out[i * 2 + 1] = HEX[digest[i] & 0x0F];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform carries MD5.
            throw new IllegalStateException(e);
        }
    }
}
