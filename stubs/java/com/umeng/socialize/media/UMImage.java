package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the Umeng share SDK's UMImage, written from YaoQingActivity's calls: an image to
 * share, held as a Bitmap. setThumb does nothing, as no thumbnail is shown.
 */
public class UMImage {
    private final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
