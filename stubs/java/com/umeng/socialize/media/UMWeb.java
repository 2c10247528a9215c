package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's UMWeb, written from YaoQingActivity's calls: a link to
 * share. Nothing is sent anywhere, so the link, title, thumbnail and description are dropped.
 */
public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
