package com.hr.bense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hr.bense.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app started as the manifest declares it (MyApplication, then the launcher activity). Also
 * the README's start command: it prints the screen reached and writes a PNG of it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void freshStartShowsLoginAfterTheSplash() {
        assertEquals("com.hr.bense.app.MyApplication", RuntimeEnvironment.getApplication().getClass().getName());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.hr.bense");
        Activity splash = follow(launcher);
        idleFor(2000);
        Activity screen = follow(waitForStarted(splash));
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class, screen.getClass());
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " ("
                + screenshot(screen, "start-screen").getAbsolutePath() + ")");
    }
}
