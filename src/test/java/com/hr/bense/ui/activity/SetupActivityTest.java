/*
 * Each change is checked both on screen and against the server. loginStatus logs in through the
 * API with an empty code and returns the status, which these tests expect to be 1 when the
 * password works and 0 when it does not. savedToken reads the token kept in the user preferences,
 * which logging out and changing the login password set to the empty string.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.app.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Settings and the password and phone changes it leads to. */
public class SetupActivityTest extends AppTestBase {

    private static int loginStatus(String mobile, String password) {
        return api("user/user/mobile_login", "mobile", mobile, "code", "", "password", password).get("status").getAsInt();
    }

    private static String savedToken() {
        // Mode 0 is the private mode; a null result means no token was ever saved, which differs
        // from the empty string written on logout.
        return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("token", null);
    }

    @Test
    public void settingsShowTheVersionOpenTheRowsAndLogOut() {
        signIn(SEED_MOBILE, SEED_PASSWORD);
        Activity main = launch(MainActivity.class);
        click(main, R.id.rl_setup);
        Activity setup = follow(waitForStarted(main));
        // The seed account has no trade password yet, so only the set row shows and the change row
        // is gone.
        assertEquals("当前版本v1.0.0", text(setup, R.id.banben_tv));
        assertEquals(View.VISIBLE, setup.findViewById(R.id.setup_shezhijiaoyimima_rel).getVisibility());
        assertEquals(View.GONE, setup.findViewById(R.id.setup_xiugaijiaoyimima_rel).getVisibility());
        click(setup, R.id.setup_xiugaishouji_rel);
        assertEquals(ChangePhoneActivity.class.getName(), waitForStarted(setup).getComponent().getClassName());
        click(setup, R.id.setup_xiugaidenglumima_rel);
        // The login password row opens its screen with intentType 1, the same extra that the
        // change test passes.
        assertEquals(1, waitForStarted(setup).getIntExtra("intentType", 0));
        click(setup, R.id.setup_shezhijiaoyimima_rel);
        assertEquals(SetJiaoYiMimaActivity.class.getName(), waitForStarted(setup).getComponent().getClassName());

        click(setup, R.id.logout);
        assertEquals(LoginActivity.class.getName(), waitForStarted(setup).getComponent().getClassName());
        assertEquals("", savedToken());
        // Logging out both empties the saved token and clears the in-memory user data.
        assertNull(MyApplication.user.getResponse_data());
    }

    @Test
    public void setTradePasswordFlipsTheFlagAndSettingsThenOffersTheChange() {
        String mobile = registerUser("pw0001");
        signIn(mobile, "pw0001");
        Activity set = launch(SetJiaoYiMimaActivity.class);
        type(set, R.id.login_yanzhengma_et, requestCode(set, mobile));
        type(set, R.id.change_mima_et, "123456");
        type(set, R.id.change_querenmima_et, "654321");
        click(set, R.id.ok_bt);
        // A mismatch is rejected before any request is sent, so the toast is read at once without
        // waiting.
        assertEquals("两次密码不一致", latestToast());
        type(set, R.id.change_querenmima_et, "123456");
        click(set, R.id.ok_bt);
        waitForToast("设置成功");
        assertTrue(set.isFinishing());
        // After the trade password is set, the pay password flag reads 2 and the login password
        // still works.
        assertEquals(2, MyApplication.user.getResponse_data().getIs_pay_password());
        assertEquals(1, loginStatus(mobile, "pw0001"));
        Activity setup = launch(SetupActivity.class);
        assertEquals(View.VISIBLE, setup.findViewById(R.id.setup_xiugaijiaoyimima_rel).getVisibility());
        click(setup, R.id.setup_xiugaijiaoyimima_rel);
        Activity change = follow(waitForStarted(setup));
        assertEquals("修改交易密码", text(change, R.id.title));
        // The change screen is the same form with a new title and a numeric-only input.
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) change.findViewById(R.id.change_mima_et)).getInputType());
        type(change, R.id.login_yanzhengma_et, requestCode(change, mobile));
        type(change, R.id.change_mima_et, "222333");
        type(change, R.id.change_querenmima_et, "222333");
        click(change, R.id.ok_bt);
        waitForToast("修改成功");
        assertTrue(change.isFinishing());
    }

    @Test
    public void leavingTheTradePasswordScreenStopsItsCountdown() {
        String mobile = registerUser("pw0005");
        signIn(mobile, "pw0005");
        ActivityController<SetJiaoYiMimaActivity> screen = Robolectric.buildActivity(SetJiaoYiMimaActivity.class).setup();
        requestCode(screen.get(), mobile);
        // Right after a code request, the button shows the start of the countdown.
        assertEquals("60 s", text(screen.get(), R.id.login_getcode_bt));
        screen.pause().stop().destroy();
        idleFor(2000);
        // Two seconds after destroy, the label still reads 60 s, so the countdown no longer
        // updates the torn-down screen.
        assertEquals("60 s", text(screen.get(), R.id.login_getcode_bt));
    }

    @Test
    public void changeLoginPasswordAsksForANewLoginAndTheNewPasswordWorks() {
        String mobile = registerUser("pw0002");
        signIn(mobile, "pw0002");
        Activity change = launch(ChangePassWordActivity.class, new Intent().putExtra("intentType", 1));
        assertEquals(mobile, text(change, R.id.phone_tv));
        click(change, R.id.ok_bt);
        // The empty code is caught locally; the request and its toast come only once every field
        // is filled.
        assertEquals("验证码不能为空", latestToast());
        type(change, R.id.login_yanzhengma_et, requestCode(change, mobile));
        type(change, R.id.change_mima_et, "pw0003");
        type(change, R.id.change_querenmima_et, "pw0003");
        click(change, R.id.ok_bt);
        waitForToast("修改成功,请重新登录");
        assertEquals(LoginActivity.class.getName(), waitForStarted(change).getComponent().getClassName());
        assertEquals("", savedToken());
        assertEquals(1, loginStatus(mobile, "pw0003"));
        // The new password logs in and the old one fails.
        assertEquals(0, loginStatus(mobile, "pw0002"));
    }

    @Test
    public void changePhoneSendsTheCodeToTheNewPhoneAndTheNewPhoneLogsIn() {
        String mobile = registerUser("pw0004");
        signIn(mobile, "pw0004");
        String newMobile = newMobile();
        Activity change = launch(ChangePhoneActivity.class);
        assertEquals(mobile, text(change, R.id.phone_et));
        type(change, R.id.change_newphone_et, newMobile);
        // The code is requested for the new number, not for the current one shown above.
        type(change, R.id.login_yanzhengma_et, requestCode(change, newMobile));
        type(change, R.id.mima_et, "wrong");
        click(change, R.id.ok_bt);
        // The server refuses a wrong account password, and the screen stays usable for a retry.
        waitForToast("密码错误");
        type(change, R.id.mima_et, "pw0004");
        click(change, R.id.ok_bt);
        waitForToast("修改成功,请重新登录");
        assertEquals(LoginActivity.class.getName(), waitForStarted(change).getComponent().getClassName());
        // After the change, the account logs in only with the new number.
        assertEquals(1, loginStatus(newMobile, "pw0004"));
        assertEquals(0, loginStatus(mobile, "pw0004"));
    }
}
