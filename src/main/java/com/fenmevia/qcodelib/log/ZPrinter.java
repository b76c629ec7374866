/*
 * Prints a message to the Android log, splitting text longer than 3500 characters into consecutive
 * chunks under the same level and tag.
 */
package com.fenmevia.qcodelib.log;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

public class ZPrinter {

    static final int MAX_LENGTH_OF_SINGLE_MESSAGE = 3500;
    public static String lineSeparator = lineSeparator();

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String lineSeparator() {
        try {
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                return System.lineSeparator();
            }
        } catch (Exception e) {
            // ignore
        }
        // Used when the SDK is below KitKat or the check throws.
        return "\n";
    }

    private static void printChunk(int level, String tag, String chunk) {
        Log.println(level, tag, chunk);
    }

    public static void println(int level, String tag, String msg) {
        if (msg.length() <= MAX_LENGTH_OF_SINGLE_MESSAGE) {
            printChunk(level, tag, msg);
            return;
        }
        int length = msg.length();
        int countOfSub = MAX_LENGTH_OF_SINGLE_MESSAGE;
        // Chunks are cut at fixed character offsets, e.g. length 8000 gives [0,3500), [3500,7000),
        // [7000,8000), so one bordered line may span two log entries.
        for (int i = 0, http = countOfSub; i < length; i = http, http = Math.min(http + countOfSub, length)) {
            String sub = msg.substring(i, http);
            printChunk(level, tag, sub);
        }
    }
}
