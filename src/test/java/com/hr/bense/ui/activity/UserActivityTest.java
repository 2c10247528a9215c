/*
 * Checks the profile screen: editing the nickname and sex, rejection both locally and by the
 * server, and a save that updates the in-memory user, the server record and three refresh events
 * on the app's event bus. A second test follows the avatar path from the main screen through the
 * permission request, the image picker and the upload on save, ending with the main screen's head
 * image loading the stored URL.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.rxjavamanager.RxFlowableBus;

import io.reactivex.functions.Consumer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class UserActivityTest extends AppTestBase {

    private static JsonObject userInfo(String token) {
        // Reads the account's stored profile back from the server, independently of what the app
        // holds in memory.
        return api("user/user/user_info", "access_token", token).getAsJsonObject("response_data");
    }

    private static void waitFinished(final Activity activity) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void editsNameAndSexAndSavesWithoutANewAvatar() {
        String token = signIn(registerUser("123456"), "123456");
        final List<String> posted = new ArrayList<>();
        // Records each event as key plus value, so the final check sees the order and the value of
        // every post on the three keys.
        for (final String key : new String[]{"mainRefresh", "homeRefresh", "zhunayunRefresh"}) {
            RxFlowableBus.getInstance().<Integer>register(key).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer value) {
                    posted.add(key + value);
                }
            });
        }
        UserActivity user = launch(UserActivity.class);
        assertEquals("个人资料", text(user, R.id.title));
        assertEquals(MyApplication.user.getResponse_data().getNickname(), text(user, R.id.user_name_et));
        // A fresh account's sex shows as the unset value.
        assertEquals("保密", text(user, R.id.sex_tv));

        click(user, R.id.sex_rel);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picking an option updates the label and dismisses the sheet. The second pick overrides
        // the first, so male is what gets saved, as sex 1.
        assertTrue(sheet.findViewById(R.id.changesex_nv_rel).performClick());
        assertEquals("女", text(user, R.id.sex_tv));
        assertFalse(sheet.isShowing());
        click(user, R.id.sex_rel);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.changesex_nan_rel).performClick());
        assertEquals("男", text(user, R.id.sex_tv));

        type(user, R.id.user_name_et, "  ");
        click(user, R.id.save);
        // A blank nickname is rejected before any request is sent, so the toast is read at once.
        assertEquals("昵称不能为空", latestToast());

        // A refused update keeps the screen open with the server's message.
        type(user, R.id.user_name_et, "新昵称");
        // An invalid token makes the server refuse the update: the screen stays open and no
        // refresh event is posted.
        MyApplication.token = "expired";
        click(user, R.id.save);
        waitForToast("token无效");
        assertFalse(user.isFinishing());
        assertTrue(posted.isEmpty());

        MyApplication.token = token;
        click(user, R.id.save);
        waitFinished(user);
        assertEquals("保存成功", latestToast());
        assertEquals("新昵称", MyApplication.user.getResponse_data().getNickname());
        assertEquals(1, MyApplication.user.getResponse_data().getSex());
        JsonObject saved = userInfo(token);
        assertEquals("新昵称", saved.get("nickname").getAsString());
        assertEquals(1, saved.get("sex").getAsInt());
        // No avatar was picked, so the saved avatar stays the empty string.
        assertEquals("", saved.get("avatar").getAsString());
        // Each of the three keys gets the value 1 once, in the order it was subscribed.
        assertEquals("[mainRefresh1, homeRefresh1, zhunayunRefresh1]", posted.toString());
    }

    @Test
    public void pickedAvatarIsUploadedSavedAndLoadedByTheDrawer() throws Exception {
        String token = signIn(registerUser("123456"), "123456");
        final MainActivity main = launch(MainActivity.class);
        click(main, R.id.rl_geren);
        UserActivity user = (UserActivity) follow(waitForStarted(main));

        click(user, R.id.user_head);
        ShadowActivity.PermissionsRequest asked = shadowOf(user).getLastRequestedPermission();
        assertEquals("[" + Manifest.permission.CAMERA + ", " + Manifest.permission.READ_EXTERNAL_STORAGE + "]",
                java.util.Arrays.toString(asked.requestedPermissions));
        // Granting the permissions in the shadow application and then calling the callback by hand
        // plays out the user accepting both of them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        user.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once the permissions are granted, the screen opens a content picker.
        Intent pick = waitForStarted(user);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Builds a 40 by 30 solid red PNG with the JVM's AWT, so the picker can return a real
        // image file.
        File png = File.createTempFile("avatar", ".png");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 40, 30);
        ImageIO.write(image, "png", png);
        shadowOf(user).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        click(user, R.id.save);
        waitFinished(user);
        String avatar = userInfo(token).get("avatar").getAsString();
        // The upload is stored under the server's uploads path with a numeric file name; the
        // message argument shows the actual URL if the check fails.
        assertTrue(avatar, avatar.matches(server.baseUrl() + "uploads/\\d+\\.png"));
        assertEquals(avatar, MyApplication.user.getResponse_data().getAvatar());

        final ImageView head = (ImageView) main.findViewById(R.id.main_head_img);
        // Glide keeps its request as the view's tag. Polling until that request completes shows
        // that the main screen reloaded the head image after the save.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Request request = (Request) head.getTag();
                return request != null && request.isComplete();
            }
        });
        // The request's model field holds the URL it loaded, which must be the uploaded avatar.
        assertEquals(avatar, ReflectionHelpers.getField(head.getTag(), "model"));
    }
}
