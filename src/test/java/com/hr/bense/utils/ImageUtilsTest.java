/*
 * Uses native graphics mode so that Bitmap encoding and decoding work on real pixels. The test
 * writes a 4000×3000 PNG, runs ImageUtils.compressPic on it and decodes only the bounds of the
 * result. It then calls each Glide-backed load method on a new ImageView and checks that a Glide
 * Request was left on every view.
 */
package com.hr.bense.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.ui.activity.UserAgreementActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest extends AppTestBase {

    @Test
    public void compressPicWritesAJpegWithinTenEightyByNineteenTwentyAndTheLoadsReachGlide() throws Exception {
        Activity activity = launch(UserAgreementActivity.class);
        Bitmap photo = Bitmap.createBitmap(4000, 3000, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 120, 200));
        File source = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageUtils utils = new ImageUtils(activity);

        File compressed = utils.compressPic(source.getPath());
        // The compressed file goes into ImageUtils.CACHE_PATH under a name of the form
        // road_<digits>.jpg.
        assertEquals(new File(ImageUtils.CACHE_PATH), compressed.getParentFile());
        assertTrue(compressed.getName().matches("road_\\d+\\.jpg"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(compressed)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        assertEquals("image/jpeg", bounds.outMimeType);
        // Scaling 4000×3000 down to 1080 wide keeps the 4:3 ratio: 3000 × 1080 / 4000 = 810, which
        // stays within the 1080×1920 bound.
        assertEquals(1080, bounds.outWidth);
        assertEquals(810, bounds.outHeight);

        ImageView[] views = new ImageView[8];
        for (int i = 0; i < views.length; i++) {
            views[i] = new ImageView(activity);
        }
        // The URL points at an upload the server does not have; the test checks only that each
        // load was started, not that it succeeded.
        String url = server.baseUrl() + "uploads/none.png";
        utils.load(R.mipmap.iv_head, views[0]);
        utils.load(url, views[1]);
        utils.loadRound(url, views[2]);
        utils.loadCircle(url, views[3]);
        utils.loadCircle(Uri.fromFile(compressed), views[4]);
        utils.loadCircle(compressed, views[5]);
        utils.load(compressed, views[6]);
        utils.colorFilterLoad(url, views[7], Color.RED);
        for (ImageView view : views) {
            // Every view, whatever its source (a resource id, a URL, a Uri or a File), must carry
            // a Glide Request as its tag. Glide's view targets keep the request there once a load
            // starts.
            assertTrue(view.getTag() instanceof Request);
        }
    }
}
