/*
 * Fetches the latest-version record through SetUpPresenter with a proxy view, then hands it to
 * UpdateAppUtils.downloadApk. It inspects what Robolectric's DownloadManager shadow recorded,
 * finding the request by the id that downloadApk saved in the default shared preferences. The
 * second test builds records by hand to check that an empty address enqueues nothing and that a
 * bare address is trimmed and given http. The answer array is shared by the proxy and lastVer and
 * is reset before each fetch.
 */
package com.hr.bense.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.preference.PreferenceManager;

import com.hr.bense.AppTestBase;
import com.hr.bense.model.LastVerEntity;
import com.hr.bense.ui.presenter.SetUpPresenter;
import com.hr.bense.ui.view.SetUpView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

public class UpdateAppUtilsTest extends AppTestBase {

    /**
     * The proxy fills slot 0 with the name of the last SetUpView method called and slot 1 with its
     * first argument.
     */
    private final Object[] answer = new Object[2];

    /** A settings view that keeps the last callback's name and argument. */
    private SetUpView view() {
        return (SetUpView) Proxy.newProxyInstance(SetUpView.class.getClassLoader(), new Class<?>[] {SetUpView.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        answer[0] = method.getName();
                        // args is null for a method without parameters, so slot 1 is then null.
                        answer[1] = args == null ? null : args[0];
                        return null;
                    }
                });
    }

    private LastVerEntity lastVer(String appid) {
        // Clearing slot 0 makes the wait below end only on a callback from this call.
        answer[0] = null;
        new SetUpPresenter(view()).getLastVer(appid, "android");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        // A failure callback leaves a different name here, so the test stops on this assertion
        // rather than on the cast below.
        assertEquals("getLastVerSuccess", answer[0]);
        return (LastVerEntity) answer[1];
    }

    private static ShadowDownloadManager downloads(Application app) {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void theLatestVersionIsDownloadedThroughDownloadManagerAndItsIdKept() {
        LastVerEntity release = lastVer("com.hr.bense");
        assertEquals("修复已知问题，优化福袋兑换", release.getData().getDescription());
        assertEquals("https://download.example.com/bense-1.1.0.apk", release.getData().getDownloadUrl());

        Application app = RuntimeEnvironment.getApplication();
        UpdateAppUtils.downloadApk(app, release, "奔瑟 1.1.0", "bense.apk");
        // Exactly one request is queued for one call.
        assertEquals(1, downloads(app).getRequestCount());
        // If no id was saved, getLong returns -1, and the lookup below finds no request.
        long id = PreferenceManager.getDefaultSharedPreferences(app).getLong(UpdateAppUtils.DOWNLOAD_APK_ID_PREFS, -1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads(app).getRequest(id));
        assertEquals("https://download.example.com/bense-1.1.0.apk", request.getUri().toString());
        assertEquals("奔瑟 1.1.0", request.getTitle().toString());
        assertEquals("修复已知问题，优化福袋兑换", request.getDescription().toString());
        // The destination ends in Download/ followed by the file name passed to downloadApk.
        assertTrue(request.getDestination().toString().endsWith("/Download/bense.apk"));
    }

    @Test
    public void anAddressWithoutSchemeGetsHttpAndAnEmptyOneIsNotEnqueued() {
        Application app = RuntimeEnvironment.getApplication();
        LastVerEntity release = new LastVerEntity();
        release.setData(new LastVerEntity.DataBean());
        release.getData().setDownloadUrl("");
        UpdateAppUtils.downloadApk(app, release, "t", "a.apk");
        // An empty address adds no request to the queue.
        assertEquals(0, downloads(app).getRequestCount());

        release.getData().setDownloadUrl(" dl.example.com/a.apk ");
        UpdateAppUtils.downloadApk(app, release, "t", "a.apk");
        long id = PreferenceManager.getDefaultSharedPreferences(app).getLong(UpdateAppUtils.DOWNLOAD_APK_ID_PREFS, -1);
        assertEquals("http://dl.example.com/a.apk", shadowOf(downloads(app).getRequest(id)).getUri().toString());
    }
}
