/*
 * Launches WebViewActivity with url and title extras and checks three things: the title bar shows
 * the title, the WebView loaded exactly that URL with its access_token query unchanged, and back
 * finishes the screen.
 */
package com.hr.bense.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.net.Api;

import org.junit.Test;

public class WebViewActivityTest extends AppTestBase {

    @Test
    public void showsTheTitleLoadsTheUrlAndBackCloses() {
        String url = Api.H5_ADDRESS + "users/vipStars?access_token=t1";
        WebViewActivity web = launch(WebViewActivity.class,
                new Intent().putExtra("url", url).putExtra("title", "星级达人"));
        assertEquals("星级达人", text(web, R.id.title));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        click(web, R.id.iv_back);
        assertTrue(web.isFinishing());
    }
}
