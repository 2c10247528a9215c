/*
 * Checks a first launch end to end. The manifest's launcher intent is followed to the first
 * activity, which shows a three-page guide pager. The last page's confirm button finishes that
 * activity and starts LoginActivity. A second launch from the same intent must hide the pager, and
 * after two seconds of idled main-looper time it moves on to LoginActivity by itself. On the way
 * the test prints the screen reached and writes its screenshot.
 */
package com.hr.bense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hr.bense.ui.activity.LoginActivity;
import com.hr.bense.ui.adapter.BigViewpagerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app started as the manifest declares it (MyApplication, then the launcher activity). Also
 * the README's start command: it prints the screen reached and writes a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    /**
     * Selects the page without animation, then idles until the adapter's fragment for that index
     * has a view, because a page's view exists only once the pager has created it. Returns that
     * view so its texts can be read.
     */
    private static View guidePage(final ViewPager guide, final int index) {
        guide.setCurrentItem(index, false);
        waitFor(() -> ((BigViewpagerAdapter) guide.getAdapter()).getItem(index).getView() != null);
        return ((BigViewpagerAdapter) guide.getAdapter()).getItem(index).getView();
    }

    @Test
    public void freshStartShowsTheGuideWhoseConfirmOpensLoginAndTheNextStartShowsTheSplash() {
        assertEquals("com.hr.bense.app.MyApplication", RuntimeEnvironment.getApplication().getClass().getName());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.hr.bense");
        Activity first = follow(launcher);
        ViewPager guide = first.findViewById(R.id.loading_vp);
        assertEquals(View.VISIBLE, guide.getVisibility());
        View page = guidePage(guide, 0);
        assertEquals("找到附近洗车机", text(page, R.id.tv_tip1));
        assertEquals("驶入洗车位", text(page, R.id.tv_tip2));
        // This printed line and the PNG under target/ are the start command's output named in the
        // class comment.
        System.out.println("Screen reached: " + first.getClass().getSimpleName() + ", guide page 1 of 3 ("
                + screenshot(first, "start-screen").getAbsolutePath() + ")");

        page = guidePage(guide, 2);
        assertEquals(View.VISIBLE, page.findViewById(R.id.bt_sure).getVisibility());
        assertEquals("开始使用", text(page, R.id.bt_sure));
        // performClick returns true only when a click listener is attached, so this asserts the
        // button is wired and not merely visible.
        assertTrue(page.findViewById(R.id.bt_sure).performClick());
        assertTrue(first.isFinishing());
        assertEquals(LoginActivity.class, follow(waitForStarted(first)).getClass());

        // Same launcher intent a second time in this test; the pager must now be GONE, so this
        // screen is the splash.
        Activity splash = follow(launcher);
        assertEquals(View.GONE, splash.findViewById(R.id.loading_vp).getVisibility());
        // Advances the main looper's clock by two seconds, so a delayed start posted by the splash
        // runs without real waiting.
        idleFor(2000);
        Activity screen = follow(waitForStarted(splash));
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class, screen.getClass());
    }
}
