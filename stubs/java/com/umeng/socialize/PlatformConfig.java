package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's PlatformConfig, written from MyApplication's calls. The
 * platform keys are only recorded; no platform is contacted.
 */
public class PlatformConfig {
    private static String[] weixin;
    private static String[] qqZone;
    private static String[] sinaWeibo;

    public static void setWeixin(String appId, String appSecret) {
        weixin = new String[]{appId, appSecret};
    }

    public static void setQQZone(String appId, String appKey) {
        qqZone = new String[]{appId, appKey};
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        sinaWeibo = new String[]{appKey, appSecret, redirectUrl};
    }
}
