package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.hr.bense.AppTestBase;
import com.hr.bense.app.MyApplication;
import com.hr.bense.net.Api;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoadingActivityTest extends AppTestBase {

    private static String screenAfterSplash(String savedToken) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("token", savedToken).commit();
        Activity splash = launch(LoadingActivity.class);
        idleFor(2000);
        return waitForStarted(splash).getComponent().getClassName();
    }

    @Test
    public void savedValidTokenFetchesTheUserAndOpensMain() {
        String token = signIn(SEED_MOBILE, SEED_PASSWORD);
        MyApplication.user = new com.hr.bense.model.UserEntity();
        assertEquals(MainActivity.class.getName(), screenAfterSplash(token));
        assertEquals(SEED_MOBILE, MyApplication.user.getResponse_data().getMobile());
    }

    @Test
    public void tokenTheServerRefusesLeadsToLogin() {
        assertEquals(LoginActivity.class.getName(), screenAfterSplash("not-a-token"));
    }

    @Test
    public void userInfoThatCannotBeFetchedLeadsToLoginWithAMessage() {
        Api.BASE_HOST = unreachableHost();
        assertEquals(LoginActivity.class.getName(), screenAfterSplash("some-token"));
        assertEquals("发送失败,请检查网络~", latestToast());
    }
}
