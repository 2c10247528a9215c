/*
 * Checks both login screens. The password screen rejects empty fields and shows the server's
 * refusal; with the seeded account it saves the token and opens main, whose drawer then shows the
 * nickname. Its links open register, forgotten password and SMS login, and the last one also
 * finishes the screen. The SMS screen disables its code button through a sixty-second countdown,
 * refuses a wrong code and logs in with a code it requests. Its agreement text holds a single
 * clickable span that opens the user agreement.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.app.MyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends AppTestBase {

    /**
     * Launches a fresh password-login screen, fills the mobile and password fields and taps login,
     * so each call starts from an empty form.
     */
    private static Activity logIn(String mobile, String password) {
        Activity login = launch(LoginActivity.class);
        type(login, R.id.login_shouji_et, mobile);
        type(login, R.id.login_yanzhengma_et, password);
        click(login, R.id.login_bt);
        return login;
    }

    @Test
    public void seededAccountLogsInWithItsPasswordAndTheDrawerShowsItsNickname() {
        Activity login = logIn(SEED_MOBILE, SEED_PASSWORD);
        Intent next = waitForStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The token kept in the "user" preferences must match the one held in MyApplication.token.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("token", "");
        assertEquals(MyApplication.token, token);
        Activity main = follow(next);
        assertEquals("种子用户", text(main, R.id.main_name));
    }

    @Test
    public void passwordLoginChecksItsFieldsAndShowsTheServersRefusal() {
        logIn("", SEED_PASSWORD);
        assertEquals("手机号不能为空", latestToast());
        // A password of one space is treated like an empty one; the message shown is the code
        // field's message.
        logIn(SEED_MOBILE, " ");
        assertEquals("验证码不能为空", latestToast());
        Activity login = logIn(SEED_MOBILE, "wrong");
        waitForToast("密码错误");
        // A refused login must not start any screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void linksOpenSmsLoginRegisterAndForgottenPassword() {
        Activity login = launch(LoginActivity.class);
        click(login, R.id.zhuce_bt);
        assertEquals(ZhuCeActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        click(login, R.id.loginwangjipass_tv);
        assertEquals(ForgetPasswordActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        click(login, R.id.duanxin_bt);
        assertEquals(Login2Activity.class.getName(), waitForStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsLoginCountsDownAndLogsInWithThePrintedCode() {
        Activity login = launch(Login2Activity.class);
        TextView send = login.findViewById(R.id.login_getcode_bt);
        type(login, R.id.login_shouji_et, SEED_MOBILE);
        click(login, R.id.login_getcode_bt);
        // The button shows "60 s" and is disabled once the code is sent; after sixty seconds of
        // idle it shows the retry text and is enabled again.
        waitFor(() -> "60 s".equals(send.getText().toString()));
        assertFalse(send.isEnabled());
        idleFor(60000);
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());

        // Picks a code that surely differs from the one the server holds for the mobile: 111111 if
        // that code is 000000, otherwise 000000.
        type(login, R.id.login_yanzhengma_et, "000000".equals(smsCode(SEED_MOBILE)) ? "111111" : "000000");
        click(login, R.id.login_bt);
        waitForToast("验证码错误");
        // Requests a fresh code for the mobile and types it, so the second login attempt succeeds.
        type(login, R.id.login_yanzhengma_et, requestCode(login, SEED_MOBILE));
        click(login, R.id.login_bt);
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }

    @Test
    public void agreementWordsOpenTheUserAgreement() {
        Activity login = launch(Login2Activity.class);
        TextView words = login.findViewById(R.id.xieyi_tv);
        // The agreement words must carry exactly one ClickableSpan, and calling its onClick stands
        // in for a tap on that text.
        ClickableSpan[] spans = ((Spanned) words.getText()).getSpans(0, words.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(words);
        Activity agreement = follow(waitForStarted(login));
        assertEquals(UserAgreementActivity.class, agreement.getClass());
    }
}
