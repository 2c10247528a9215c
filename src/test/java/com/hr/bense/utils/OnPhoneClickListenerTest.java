/*
 * Clicks a phone-number TextView through OnPhoneClickListener and picks menu items by index. Item
 * 0 dials. Item 1 copies the number and shows a toast. Item 2 opens a second menu, whose item 0
 * adds a new contact and item 1 adds the number to an existing one. Each path is checked through
 * the intent the activity started. The test must set activity and phone before it calls choose.
 */
package com.hr.bense.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.hr.bense.AppTestBase;
import com.hr.bense.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class OnPhoneClickListenerTest extends AppTestBase {

    private Activity activity;
    private TextView phone;

    /** Clicks the phone number, picks the item of the first menu (and of the second, if given). */
    private Intent choose(int... items) {
        // A new listener handles each click, so every call starts again from the first menu.
        new OnPhoneClickListener(activity).onClick(phone);
        for (int item : items) {
            // Takes the latest alert dialog on each pass, so the second index goes to the submenu
            // that the first pick opened.
            AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(menu).clickOnItem(item);
        }
        // getNextStartedActivity removes the intent from the shadow's queue and gives null if
        // nothing was started; the copy path's caller ignores it.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theNumberCanBeCalledCopiedAndAddedAsANewOrExistingContact() {
        activity = launch(UserAgreementActivity.class);
        phone = new TextView(activity);
        phone.setText("4008001234");

        Intent call = choose(0);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        choose(1);
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("4008001234", clip.getText().toString());
        assertEquals("号码4008001234已复制到剪贴板！", latestToast());

        Intent add = choose(2, 0);
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("vnd.android.cursor.dir/person", add.getType());
        // A new contact gets the number as SECONDARY_PHONE, while an existing contact gets it as
        // PHONE with TYPE_WORK.
        assertEquals("4008001234", add.getCharSequenceExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE).toString());

        Intent edit = choose(2, 1);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, edit.getAction());
        assertEquals("vnd.android.cursor.item/contact", edit.getType());
        assertEquals("4008001234", edit.getCharSequenceExtra(ContactsContract.Intents.Insert.PHONE).toString());
        assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_WORK,
                edit.getIntExtra(ContactsContract.Intents.Insert.PHONE_TYPE, -1));
    }
}
