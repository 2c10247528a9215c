package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's PlatformConfig, written from MyApplication's calls. No
 * platform is contacted, so the calls do nothing.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
