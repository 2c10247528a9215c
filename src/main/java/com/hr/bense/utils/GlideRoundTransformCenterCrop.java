/*
 * Glide bitmap transformation that centre-crops to the requested size and then rounds the corners,
 * converting the radius from dp to pixels at transform time. equals, hashCode and
 * updateDiskCacheKey all depend only on the class ID and radiusDp, so Glide treats two instances
 * with the same radius as the same transformation when caching in memory and on disk.
 */
package com.hr.bense.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Centre-crops the image to the target size, then rounds its corners by the given radius in dp.
 */
public class GlideRoundTransformCenterCrop extends BitmapTransformation {

    private static final String ID = "com.hr.bense.utils.GlideRoundTransformCenterCrop";
    /**
     * Fed into the disk cache key; it is encoded once here instead of on every key computation.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radiusDp;

    public GlideRoundTransformCenterCrop(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Uses the system display density, not a context's; e.g. 8 dp at density 2.75 gives
        // Math.round(22.0) = 22 px.
        int radiusPx = Math.round(radiusDp * Resources.getSystem().getDisplayMetrics().density);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformCenterCrop
                && ((GlideRoundTransformCenterCrop) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added as four big-endian bytes, so keys differ whenever radiusDp differs;
        // without it, cached bitmaps of different radii could be reused for each other.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array());
    }
}
