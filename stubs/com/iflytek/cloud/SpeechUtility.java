/*
 * Stand-in for the speech SDK's SpeechUtility (com.iflytek.cloud), which no registry serves: the
 * SDK's start-up with the app's parameters ("appid=..."). The cloud engine itself is not rebuilt;
 * SpeechSynthesizer speaks through the device's own text-to-speech.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    /**
     * Only keeps params; the SDK's createUtility also starts its engine.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility(params);
        }
        return utility;
    }
}
