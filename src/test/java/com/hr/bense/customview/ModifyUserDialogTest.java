/*
 * Exercises ModifyUserDialog in its two modes, hosted on a launched UserAgreementActivity: type 0
 * edits a nickname, type 1 picks a sex with radio buttons. The listener stores each reported code
 * in reported[0], which show resets to null. A null that remains after a rejected confirm
 * therefore proves nothing was reported.
 */
package com.hr.bense.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.listener.ModifyUserLitener;
import com.hr.bense.ui.activity.UserAgreementActivity;

import org.junit.Test;

public class ModifyUserDialogTest extends AppTestBase {

    /**
     * One-element array so the anonymous listener can write the reported code.
     */
    private final String[] reported = new String[1];

    private ModifyUserDialog show(int type) {
        reported[0] = null;
        ModifyUserDialog dialog = new ModifyUserDialog(launch(UserAgreementActivity.class), type, new ModifyUserLitener() {
            @Override
            public void setOnClick(boolean isPhone, boolean isNewOrOld, String code) {
                // Both modes must report with isPhone true.
                assertTrue(isPhone);
                reported[0] = code;
            }
        });
        dialog.show();
        return dialog;
    }

    private static void confirm(ModifyUserDialog dialog, String nickname) {
        ((EditText) dialog.findViewById(R.id.et_modify)).setText(nickname);
        assertTrue(dialog.findViewById(R.id.bt_sure).performClick());
    }

    @Test
    public void theNicknameMustBeTwoToSixteenCharactersAfterTrimmingAndIsReported() {
        ModifyUserDialog dialog = show(0);
        assertEquals(View.GONE, dialog.findViewById(R.id.sex_radio_group).getVisibility());
        // "  a  " trims to one character and is rejected as too short. 17 characters are rejected
        // as too long. 16 characters after trimming pass, and the trimmed text is what gets
        // reported.
        confirm(dialog, "  a  ");
        assertEquals("昵称过短", latestToast());
        confirm(dialog, "12345678901234567");
        assertEquals("昵称过长", latestToast());
        assertNull(reported[0]);
        confirm(dialog, " 1234567890123456 ");
        assertEquals("1234567890123456", reported[0]);
    }

    @Test
    public void typeOneChoosesTheSexAndReportsItAsZeroOrOne() {
        ModifyUserDialog dialog = show(1);
        assertEquals("修改性别", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sex_radio_group).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.et_modify).getVisibility());
        ((RadioButton) dialog.findViewById(R.id.radio_woman)).setChecked(true);
        assertTrue(dialog.findViewById(R.id.bt_sure).performClick());
        assertEquals("1", reported[0]);
        ((RadioButton) dialog.findViewById(R.id.radio_man)).setChecked(true);
        assertTrue(dialog.findViewById(R.id.bt_sure).performClick());
        assertEquals("0", reported[0]);
    }
}
