/*
 * Stand-in for a push SDK internal (com.igexin.push.util.f), named as the SDK's tasks call it: run
 * after the session values are saved; with no push cloud here there is nothing to notify.
 */
package com.igexin.push.util;

public class f {

    public static void a() {
    }
}
