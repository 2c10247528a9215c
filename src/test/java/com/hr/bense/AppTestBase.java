/*
 * Shared base for the Robolectric tests. Before each test it points Api.BASE_HOST and
 * Api.H5_ADDRESS at one ApiServer, which is started lazily on a free port and shared by every test
 * in the JVM. It also resets the activity list, the token and the user. The helpers drive screens
 * (launch, follow, click, type, text), set up accounts through the server's form endpoints (api,
 * registerUser, signIn), and read SMS codes from System.out, which is teed into a buffer before
 * the server starts. waitFor is the common wait loop the other waits build on: it idles the main
 * looper and polls a condition, failing after ten seconds.
 */
package com.hr.bense;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hr.bense.app.MyApplication;
import com.hr.bense.R;
import com.hr.bense.base.BaseActivity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.net.Api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apistub.ApiServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the API server stand-in, started once in-process on a
 * free port; Api.BASE_HOST and H5_ADDRESS point at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;
    /**
     * Everything written to System.out since the tee was installed; smsCode scans it.
     * StringBuffer's methods are synchronized, so appends from other threads don't race with
     * reads.
     */
    private static final StringBuffer printed = new StringBuffer();
    protected static final String SEED_MOBILE = "13800000000";
    protected static final String SEED_PASSWORD = "123456";
    /**
     * Default invitation code passed by registerUser(String).
     */
    protected static final String SEED_CODE = "A00001";
    /**
     * First number handed out by newMobile. For a non-negative nanoTime the offset is a multiple
     * of 100 below 10^8: nanoTime % 10^6 = 123456 gives 13912345600, and the largest is
     * 13999999900. Numbers stay 11 digits and are likely to differ between JVM runs.
     */
    private static long nextMobile = 13900000000L + (System.nanoTime() % 1000000L) * 100;

    @Before
    public void pointAppAtServer() {
        // Only the first test installs the tee and starts the server; later tests reuse both. The
        // tee must be in place before ApiServer.start so that SMS lines printed by the server are
        // captured.
        if (server == null) {
            final PrintStream out = System.out;
            // Each byte goes to the real stdout and into printed. The char cast is exact only for
            // ASCII, which covers the SMS pattern that smsCode matches.
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    printed.append((char) b);
                }
            }, true));
            // Port 0 lets the OS choose a free port; baseUrl and port report the one chosen.
            server = ApiServer.start(0);
        }
        // Reassigned on every test because a test may overwrite BASE_HOST, as
        // FuXingInfoJiLuActivityTest does with unreachableHost.
        Api.BASE_HOST = server.baseUrl();
        Api.H5_ADDRESS = server.baseUrl() + "h5/";
        // Clears static state left by the previous test, so each test starts signed out with an
        // empty user.
        BaseActivity.mActivities.clear();
        MyApplication.token = null;
        MyApplication.user = new UserEntity();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) {
        // Deadline in wall-clock time, not looper time. idle() runs only tasks already due, and
        // the sleep lets background threads such as network calls progress between polls.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception thrown by the condition, or an interrupt, fails at once as an
            // AssertionError instead of being retried.
            throw new AssertionError(e);
        }
        // Reached only after ten seconds of false results.
        throw new AssertionError("condition not reached in time");
    }

    /**
     * Advances the paused main looper's clock and runs tasks scheduled within that span, so
     * delayed posts fire without real sleeping.
     */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Null when no toast has been shown since the last reset.
     */
    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The next activity the given one started, or an AssertionError after ten seconds. */
    protected static Intent waitForStarted(final Activity activity) {
        // One-element array because the anonymous Callable can only capture effectively final
        // locals; it carries the intent out.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so each start is reported
                // once.
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // Mutates the given intent to name the class, then setup() takes the activity through
        // create, start, resume and visible.
        intent.setClassName("com.hr.bense", cls.getName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Intent intent) {
        try {
            // The intent must name a component; a class missing from the classpath becomes an
            // AssertionError.
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // Fails when the view has no click listener, since performClick then returns false.
        assertTrue(activity.findViewById(id).performClick());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The activity's fragment of the given type, or null. */
    protected static <F> F fragment(FragmentActivity activity, Class<F> type) {
        // Only fragments currently in the support fragment manager are searched; the first
        // instance of the type wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The last code the stand-in printed for the mobile. */
    protected static String smsCode(final String mobile) {
        // The mobile's digits are literal in the regex, and the six digits after it are captured.
        final Pattern p = Pattern.compile("SMS to " + mobile + ": (\\d{6})");
        final String[] code = new String[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Matcher m = p.matcher(printed.toString());
                // Keeps the last match, so a code sent again to the same mobile replaces an
                // earlier one.
                while (m.find()) {
                    code[0] = m.group(1);
                }
                return code[0] != null;
            }
        });
        return code[0];
    }

    /** Clicks the screen's send-code button and returns the code the stand-in then printed. */
    protected static String requestCode(final Activity activity, String mobile) {
        click(activity, R.id.login_getcode_bt);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The button turning disabled is taken as the sign that the send request went out
                // before the code is read.
                return !activity.findViewById(R.id.login_getcode_bt).isEnabled();
            }
        });
        return smsCode(mobile);
    }

    protected static synchronized String newMobile() {
        // Synchronized, so concurrent callers never receive the same number.
        return String.valueOf(nextMobile++);
    }

    /** The stand-in's address with a port that nothing listens on, so every request fails. */
    protected static String unreachableHost() {
        // Binding port 0 yields a free port number, and the socket is released on close. The URL
        // keeps the server's host and path and swaps only the port.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            return server.baseUrl().replace(":" + server.port() + "/", ":" + free.getLocalPort() + "/");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A form POST straight to the stand-in, for setting the scene of a test. */
    protected static JsonObject api(String path, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            // form is name/value pairs: names at even indexes, values at odd ones, values
            // URL-encoded. ("mobile","138","code","1 2") gives mobile=138&code=1+2. An odd length
            // throws, which surfaces as an AssertionError.
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                        .append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            // The \A delimiter makes next() return the whole body as one token; an empty body
            // makes next() throw.
            Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
            // The reply must be a JSON object; anything else fails the test.
            return new JsonParser().parse(s.next()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new account invited by the seeded one and returns its mobile. */
    protected static String registerUser(String password) {
        return registerUser(password, SEED_CODE);
    }

    /** Registers a new account invited by the given code and returns its mobile. */
    protected static String registerUser(String password, String invitationCode) {
        String mobile = newMobile();
        // Requests a code, then reads it back from stdout through smsCode before registering.
        // Province and city ids are fixed.
        api("user/user/send_sms", "mobile", mobile);
        api("user/user/register", "mobile", mobile, "code", smsCode(mobile), "password", password,
                "invitation_code", invitationCode, "province_id", "110000", "city_id", "110100");
        return mobile;
    }

    /** Logs in through the stand-in and sets the session the way LoginActivity leaves it. */
    protected static String signIn(String mobile, String password) {
        // An empty code with a password signs in by password. A reply without
        // response_data.access_token fails with an exception.
        String token = api("user/user/mobile_login", "mobile", mobile, "code", "", "password", password)
                .getAsJsonObject("response_data").get("access_token").getAsString();
        MyApplication.token = token;
        // Stored in prefs "user" under key "token"; commit writes it before returning.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("token", token).commit();
        // The whole user_info reply is mapped onto UserEntity by Gson.
        MyApplication.user = new com.google.gson.Gson().fromJson(
                api("user/user/user_info", "access_token", token), UserEntity.class);
        return token;
    }

    /** Draws the activity's window into a PNG file. */
    protected static File screenshot(Activity activity, String name) {
        try {
            View root = activity.getWindow().getDecorView();
            // At least 1×1, because createBitmap rejects a zero size, which a window not yet laid
            // out would report.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path under target/ in the working directory; that directory must exist,
            // and an earlier file of the same name is overwritten.
            File file = new File("target", name + ".png");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // The quality of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            FileOutputStream out = new FileOutputStream(file);
            out.write(png.toByteArray());
            out.close();
            return file;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
