package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.app.MyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends AppTestBase {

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
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("token", "");
        assertEquals(MyApplication.token, token);
        Activity main = follow(next);
        assertEquals("种子用户", text(main, R.id.main_name));
    }
}
