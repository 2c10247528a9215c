/*
 * Checks the invitation card screen: its QR image decodes to the register URL carrying the user's
 * invitation code, the save button writes one JPEG of the card, and each share option sends the
 * right platform and media. decode reads a bitmap's pixels and runs the ZXing QR reader on them.
 * shows searches the view tree for a displayed text and is used to wait for the save message on
 * screen.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class YaoQingActivityTest extends AppTestBase {

    private static String decode(Bitmap b) throws Exception {
        // Pixels are copied as packed ARGB ints in row-major order, one row per width, which is
        // the layout RGBLuminanceSource expects; the reader throws if it finds no QR code.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    private static boolean shows(View v, String text) {
        // A match that is not shown returns false only for itself; the parent loop keeps checking
        // the remaining children, so any displayed match counts.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.isShown();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void cardShowsTheLinkAsQrAndTheCodeSavesAndShares() throws Exception {
        signIn(registerUser("pw1234"), "pw1234");
        final String code = com.hr.bense.app.MyApplication.user.getResponse_data().getInvitation_code();
        final YaoQingActivity a = launch(YaoQingActivity.class);
        // The QR image is set asynchronously, so this waits until the save button is visible and
        // the image has a drawable.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(R.id.save).getVisibility() == View.VISIBLE
                        && a.findViewById(R.id.img_erweima) != null
                        && ((ImageView) a.findViewById(R.id.img_erweima)).getDrawable() != null;
            }
        });
        ImageView qr = a.findViewById(R.id.img_erweima);
        assertEquals(server.baseUrl() + "register?invitation_code=" + code,
                decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertEquals("我的邀请码：" + code, text(a, R.id.yaoqing_code_tv));
        // Waits until the background image has also loaded before saving.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) a.findViewById(R.id.yaoqing_bg)).getDrawable() != null;
            }
        });

        File dir = new File(Environment.getExternalStorageDirectory(), "bense");
        click(a, R.id.save);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shows(a.getWindow().getDecorView(), "保存成功");
            }
        });
        // Exactly one file is expected, so the directory must hold nothing from earlier runs.
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith("bensecard.jpg"));
        byte[] head = new byte[2];
        new FileInputStream(saved[0]).read(head);
        // The first two bytes, 0xFF 0xD8, are the JPEG start-of-image marker, which shows the file
        // holds JPEG data and is not only named like one.
        assertEquals(0xFFD8, (head[0] & 0xFF) << 8 | head[1] & 0xFF);

        int[] rows = {R.id.fenxiang_weixin_lin, R.id.fenxiang_pengyouquan_lin, R.id.fenxiang_weibo_lin,
                R.id.fenxiang_qq_lin};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ};
        // The card view is the QR image's grandparent, and every shared image must match its
        // width.
        View card = (View) qr.getParent().getParent();
        for (int i = 0; i < rows.length; i++) {
            // Reset so that waitForToast sees only this round's toast.
            ShadowToast.reset();
            // Row 0 uses the link button and is expected to share a web link; the other three rows
            // use the picture button and share the card image.
            click(a, i == 0 ? R.id.fenxiang_lianjie_bt : R.id.fenxiang_tu_bt);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            assertTrue(sheet.findViewById(rows[i]).performClick());
            assertFalse(sheet.isShowing());
            waitForToast("成功了");
            assertEquals(platforms[i], ShareAction.getLastShared().getPlatform());
            Object media = ShareAction.getLastShared().getMedia();
            assertEquals(i == 0, media instanceof UMWeb);
            if (i > 0) {
                assertEquals(card.getWidth(), ((UMImage) media).getBitmap().getWidth());
            }
        }
    }
}
