package com.socks.library;

import android.util.Log;

/**
 * Stand-in for KLog's KLog: logs the messages, joined by spaces, at info level under the tag.
 */
public class KLog {

    public static void i(String tag, Object... msg) {
        StringBuilder text = new StringBuilder();
        for (Object part : msg) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(part);
        }
        Log.i(tag, text.toString());
    }
}
