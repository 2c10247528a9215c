package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK's ShareAction, written from YaoQingActivity's calls. No
 * platform app is opened: share() keeps the action as the last one shared and reports to the
 * callback on the main looper, onStart then onResult.
 */
public class ShareAction {
    private static ShareAction lastShared;

    private Object media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /**
     * The UMImage or UMWeb handed to withMedia.
     */
    public Object getMedia() {
        return media;
    }

    /**
     * The last action whose share() was called, or null.
     */
    public static ShareAction getLastShared() {
        return lastShared;
    }

    public void share() {
        lastShared = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(platform);
                callback.onResult(platform);
            }
        });
    }
}
