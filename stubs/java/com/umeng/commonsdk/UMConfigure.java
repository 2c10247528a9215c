package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK's UMConfigure, written from MyApplication's calls. There is
 * no analytics or push service here: the settings are only recorded.
 */
public class UMConfigure {
    private static Context context;
    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static String pushSecret;
    private static boolean logEnabled;

    public static void init(Context ctx, int type, String secret) {
        context = ctx;
        deviceType = type;
        pushSecret = secret;
    }

    public static void init(Context ctx, String key, String channelName, int type, String secret) {
        context = ctx;
        appKey = key;
        channel = channelName;
        deviceType = type;
        pushSecret = secret;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
