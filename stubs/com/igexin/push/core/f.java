/*
 * Stand-in for a push SDK internal (com.igexin.push.core.f), named as the SDK's tasks call it: the
 * runtime values they store (z: the stored client id bytes, r: the session id, s: the device id).
 */
package com.igexin.push.core;

public class f {

    public static byte[] z;
    public static long r;
    public static String s;
}
