/*
 * Checks that the wallet screen shows the account's star and ticket counts in scaled form, and
 * that its two rows open the star info screen and a web page whose URL carries the sign-in token.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.hr.bense.R;
import com.hr.bense.SceneTestBase;

import org.junit.Test;

public class MyQianBaoActivityTest extends SceneTestBase {

    @Test
    public void walletShowsBalancesAndOpensFuxingAndFupiao() {
        String me = registerUser("pw1234");
        set(me, "star", 12345L, "ticket", 5L);
        String token = signIn(me, "pw1234");
        Activity a = launch(MyQianBaoActivity.class);
        assertEquals("福星(1.2345)", text(a, R.id.qianbao_fuxing));
        assertEquals("福票(0.0005)", text(a, R.id.qianbao_fupiao));
        assertEquals("人民币(暂无)", text(a, R.id.qianbao_renminbi));

        click(a, R.id.qianbao_fuxing_rel);
        // waitForStarted only returns the started intent; follow then launches it as a real
        // activity so that its views can be read.
        Intent next = waitForStarted(a);
        assertEquals(FuXingInfoActivity.class.getName(), next.getComponent().getClassName());
        click(a, R.id.qianbao_fupiao_rel);
        Activity web = follow(waitForStarted(a));
        assertEquals("我的福票", text(web, R.id.title));
        assertEquals(server.baseUrl() + "h5/users/fuPiao?access_token=" + token,
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
