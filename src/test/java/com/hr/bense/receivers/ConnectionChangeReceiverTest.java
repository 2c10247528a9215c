/*
 * Sends the connectivity-change broadcast to the app and checks the toast of its registered
 * receiver. No toast appears while Robolectric's default active network is present; one appears
 * after the active network info is set to null.
 */
package com.hr.bense.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.hr.bense.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ConnectionChangeReceiverTest extends AppTestBase {

    @Test
    public void theRegisteredReceiverToastsOnlyWhenTheNetworkIsGone() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears earlier toasts, so null afterwards means this broadcast showed none.
        ShadowToast.reset();
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Lets the main looper deliver the broadcast.
        idleFor(100);
        assertNull(latestToast());

        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        idleFor(100);
        assertEquals("网络不可用，请检查网络设置", latestToast());
    }
}
