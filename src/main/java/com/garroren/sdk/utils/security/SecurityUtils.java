/*
 * Hashes text to lowercase hex MD5, and encrypts text with DES under a fixed key, returning it as
 * Base64.
 */
package com.garroren.sdk.utils.security;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class SecurityUtils {

    /**
     * The DES key the server shares.
     */
    private static final String DES_KEY = "gr3nMx5K";

    public static String md5(String text) throws Exception {
        // Text is hashed as its UTF-8 bytes; the 16-byte digest becomes 32 hex characters.
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // The & 0xff makes a negative byte print as two digits, so 0xAB prints as ab, not
            // ffffffab.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * DES in ECB mode with PKCS5 padding, as Base64 text; null when it cannot encode.
     */
    public static String encodeOfDesEcb(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // DESKeySpec takes the first 8 bytes of the key's UTF-8 encoding.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes("UTF-8"))));
            // NO_WRAP keeps the Base64 text on one line, with no line breaks.
            return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
