package com.socks.library;

import android.util.Log;

/**
 * Stand-in for KLog's KLog: logs the message at info level under the tag.
 */
public class KLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
