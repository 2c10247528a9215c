/*
 * Exercises the QR scanning screen with the seed account signed in through three inputs: a code
 * picked from the gallery, a code fed straight to the scan callback, and the flashlight button.
 * After either code is handled, its message must appear and the scanner must be spotting again, so
 * each result path restarts scanning. Snackbar text is read from the window's decor view through
 * the design library's view id.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics give bitmaps real pixels, so the QR image encoded and compressed here can be
 * decoded again once it is picked.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeActivityTest extends AppTestBase {

    private static QrCodeActivity scanner() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        return launch(QrCodeActivity.class);
    }

    /** The text of the Snackbar shown in the activity's window, or null. */
    private static String snackbar(Activity activity) {
        TextView tv = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return tv == null ? null : tv.getText().toString();
    }

    private static void waitForSnackbar(final Activity activity, final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(snackbar(activity));
            }
        });
    }

    @Test
    public void aQrCodeFromTheGalleryOfABusyMachineShowsItsMessageAndScanningRestarts() {
        QrCodeActivity activity = scanner();
        click(activity, R.id.select_xiangce);
        // Taking the next for-result request consumes it; its intent is kept so that the result
        // can be matched back to it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a scan URL for a machine number that the server reports as busy into a 400 px QR
        // bitmap, then compresses it to PNG bytes.
        QRCodeEncoder.syncEncodeQRCode("https://bense.example/scan?no=BS110002", 400)
                .compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registering the stream makes the content resolver return these PNG bytes for the picked
        // URI.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        ZXingView zxing = activity.findViewById(R.id.zxing);
        // Scanning is stopped while the picked image is handled and restarts only after the
        // server's reply.
        assertFalse(zxing.isSpotting());
        waitForToast("设备使用中");
        assertTrue(zxing.isSpotting());
    }

    @Test
    public void anUnknownCodeShowsTheErrorAndScanningRestarts() {
        QrCodeActivity activity = scanner();
        ZXingView zxing = activity.findViewById(R.id.zxing);
        // With the camera stopped first, spotting being true afterwards proves that the error path
        // restarted it; the callback is called directly, bypassing the camera.
        zxing.stopCamera();
        activity.onScanQRCodeSuccess("https://bense.example/scan?no=NOPE999");
        waitForSnackbar(activity, "设备不存在");
        assertTrue(zxing.isSpotting());
    }

    @Test
    public void theFlashlightButtonTogglesItsLabelAndIcon() {
        QrCodeActivity activity = scanner();
        ZXingView zxing = activity.findViewById(R.id.zxing);
        // Each tap toggles the torch and swaps both the label and the icon resource, so two taps
        // return everything to its starting state.
        click(activity, R.id.open_deng);
        assertTrue(zxing.isFlashlightOn());
        assertEquals("关闭手电筒", text(activity, R.id.open_deng_tv));
        assertEquals(R.mipmap.iv_shoudian_click, shadowOf(((ImageView) activity.findViewById(R.id.open_deng)).getDrawable()).getCreatedFromResId());
        click(activity, R.id.open_deng);
        assertFalse(zxing.isFlashlightOn());
        assertEquals("打开手电筒", text(activity, R.id.open_deng_tv));
        assertEquals(R.mipmap.iv_shoudian, shadowOf(((ImageView) activity.findViewById(R.id.open_deng)).getDrawable()).getCreatedFromResId());
    }
}
