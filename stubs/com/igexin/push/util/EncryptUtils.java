/*
 * Stand-in for the push SDK's EncryptUtils (com.igexin.push.util): scrambles a value before the SDK
 * stores it (a reversible XOR with the SDK's key; not meant as security).
 */
package com.igexin.push.util;

public class EncryptUtils {

    private static final byte[] KEY = "igexin".getBytes();

    public static byte[] getBytesEncrypted(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ KEY[i % KEY.length]);
        }
        return out;
    }
}
