/*
 * Offers pass-through encrypt and decrypt methods, two AES ciphers that are built on first request
 * and cached in static fields, and helpers that convert between byte arrays and lowercase hex
 * strings. The cipher getters share the key field, and each one builds its cipher only while its
 * cached field is still null.
 */
package com.norrevik.circketlive.Util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Contains security related methods
 */
public class Security {

    final static String key = "00000000000000000000000000000000";

    private static Cipher sEncryptCipher;
    private static Cipher sDecryptCipher;

    /**
     * Returns the given string unchanged
     */
    public static String encrypt(String text) {
        return text;
    }

    /**
     * Returns the given string unchanged
     */
    public static String decrypt(String encText) {
        return encText;
    }

    private static Cipher getEncryptCipher() {
        // If building the cipher throws, only the message is logged, the field stays null, and
        // null is returned; the next call tries again.
        if (sEncryptCipher == null) {
            // first initialization for encryption
            try {
                SecretKeySpec skey = new SecretKeySpec(key.getBytes(), "AES");
                sEncryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                sEncryptCipher.init(Cipher.ENCRYPT_MODE, skey);
                return sEncryptCipher;
            } catch (Exception e) {
                Logger.logV("Security", e.getMessage());
            }
        }
        return sEncryptCipher;
    }

    private static Cipher getDecryptCipher() {
        if (sDecryptCipher == null) {
            // first initialization for decryption
            try {
                SecretKeySpec skey = new SecretKeySpec(key.getBytes(), "AES");
                sDecryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                sDecryptCipher.init(Cipher.DECRYPT_MODE, skey);
                return sDecryptCipher;
            } catch (Exception e) {
                Logger.logV("Security", e.getMessage());
            }
        }
        return sDecryptCipher;
    }

    public static String bytesToHex(byte[] in) {
        if (in == null)
            return null;

        final int len = in.length;
        String out = "";
        for (int i = 0 ; i < len; i++) {
            // Masking with 0xff turns signed bytes into 0 to 255, so -1 becomes "ff". Values below
            // 16 get a leading zero so each byte yields exactly two characters, e.g. 10 gives
            // "0a". An empty array gives "".
            if ((in[i] & 0xff) < 16)
                out += "0"+Integer.toHexString(in[i] & 0xff);
            else
                out += Integer.toHexString(in[i] & 0xff);
        }

        return out;
    }

    public static byte[] hexToBytes(String in) {
        if (in == null || in.length() < 2)
            return null;

        // An odd trailing character is dropped, so "abc" gives one byte, 0xab. A pair that is not
        // hex makes parseInt throw NumberFormatException, and the byte cast wraps "ff" to -1.
        final int len = in.length()/2;
        byte[] buffer = new byte[len];
        for (int i = 0; i < len; i++) {
            buffer[i] =(byte) Integer.parseInt(in.substring(i*2, i*2+2), 16);
        }

        return buffer;
    }
}
