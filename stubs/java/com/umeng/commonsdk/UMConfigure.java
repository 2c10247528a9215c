package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's UMConfigure, written from MyApplication's calls. There is
 * no analytics or push service here, so the calls do nothing.
 */
public class UMConfigure {

    public static void init(Context ctx, int type, String secret) {
    }

    public static void init(Context ctx, String key, String channelName, int type, String secret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
