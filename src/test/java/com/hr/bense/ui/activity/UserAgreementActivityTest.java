/*
 * Opens the agreement screen from an explicit intent, checks that its title and body come from the
 * agreement string resource, and checks that the back button finishes it.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserAgreementActivityTest extends AppTestBase {

    @Test
    public void theAgreementOpensFromAnIntentShowsItsTextAndTheBackButtonClosesIt() {
        Activity agreement = follow(new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class));
        assertEquals("用户协议", text(agreement, R.id.title));
        String body = text(agreement, R.id.agreement_tv);
        // The body must equal the whole string resource, and its opening text pins down which
        // resource is shown.
        assertEquals(agreement.getString(R.string.user_agreement), body);
        assertTrue(body.startsWith("欢迎使用本应用"));
        assertFalse(agreement.isFinishing());
        click(agreement, R.id.back_bt);
        assertTrue(agreement.isFinishing());
    }
}
