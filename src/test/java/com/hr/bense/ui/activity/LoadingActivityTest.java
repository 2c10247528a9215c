/*
 * Checks where the splash screen leads. Each of the first three cases saves a token in the "user"
 * preferences, launches the splash, lets its two-second wait pass and reads the next screen it
 * starts. A token the server accepts loads the user and opens main. A refused token, or a user
 * fetch that fails with a network toast, opens login instead. The last case restores the guide
 * pager from saved state and checks that the confirm button on its third page still opens login.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.net.Api;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LoadingActivityTest extends AppTestBase {

    /**
     * The token is committed before the launch because the splash reads it when it starts; the
     * idle lets its two-second delay run out before the started Intent is read.
     */
    private static String screenAfterSplash(String savedToken) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("token", savedToken).commit();
        Activity splash = launch(LoadingActivity.class);
        idleFor(2000);
        return waitForStarted(splash).getComponent().getClassName();
    }

    @Test
    public void savedValidTokenFetchesTheUserAndOpensMain() {
        String token = signIn(SEED_MOBILE, SEED_PASSWORD);
        // An empty user entity is installed first, so a mobile number found afterwards must come
        // from the fetch the splash made.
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
        // Pointing the API at a host that cannot be reached makes the user-info request fail
        // rather than be refused.
        Api.BASE_HOST = unreachableHost();
        assertEquals(LoginActivity.class.getName(), screenAfterSplash("some-token"));
        assertEquals("发送失败,请检查网络~", latestToast());
    }

    @Test
    public void theGuideRestoredAfterTheProcessWasStoppedStillConfirms() {
        ActivityController<LoadingActivity> before = Robolectric.buildActivity(LoadingActivity.class).setup();
        ((ViewPager) before.get().findViewById(R.id.loading_vp)).setCurrentItem(2, false);
        Bundle state = new Bundle();
        // The saved bundle is taken before the first activity is torn down, so the second one is
        // rebuilt from it as if the process had been stopped.
        before.saveInstanceState(state).pause().stop().destroy();

        final LoadingActivity after = Robolectric.buildActivity(LoadingActivity.class).setup(state).get();
        ((ViewPager) after.findViewById(R.id.loading_vp)).setCurrentItem(2, false);
        final View[] sure = new View[1];
        // After the restore the guide pages are fragments rebuilt by the fragment manager, so page
        // 2 is found by its "index" argument and only once its view exists.
        waitFor(() -> {
            for (Fragment page : after.getSupportFragmentManager().getFragments()) {
                if (page.getArguments().getInt("index") == 2 && page.getView() != null) {
                    sure[0] = page.getView().findViewById(R.id.bt_sure);
                }
            }
            return sure[0] != null;
        });
        sure[0].performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(after).getComponent().getClassName());
    }
}
