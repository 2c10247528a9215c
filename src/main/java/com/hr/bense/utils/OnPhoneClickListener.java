/*
 * Turns a click on a phone-number TextView into a menu of three actions: open the dialer, copy the
 * number, or add it to contacts. The index of the chosen item picks the action. The third action
 * opens a second dialog that chooses between creating a new contact and adding to an existing one.
 * Every action reads the number from the clicked view's text at the moment an item is chosen.
 */
package com.hr.bense.utils;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class OnPhoneClickListener implements View.OnClickListener {

    /**
     * This context builds both dialogs, starts every activity and fetches the clipboard, so it
     * must be able to show an AlertDialog.
     */
    Context mContext;

    public OnPhoneClickListener(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void onClick(final View v) {


        String[] strPhoneDealArr = {"呼叫", "复制", "添加到手机通讯录"};
        AlertDialog alertDialogPhone = new AlertDialog.Builder(mContext).setItems(strPhoneDealArr,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The indexes follow strPhoneDealArr's order: 0 dials, 1 copies, 2 opens
                        // the contact submenu.
                        switch (which) {
                            // 拨号
                            case 0:

                                Intent intent = new Intent();
                                // ACTION_DIAL opens the dialer with "tel:" plus the text filled in
                                // but does not place the call.
                                intent.setAction(Intent.ACTION_DIAL);

                                intent.setData(Uri.parse("tel:" + ((TextView) v).getText()));
                                // The NEW_TASK flag lets the dialer start even when the context is
                                // not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                break;
                            // 复制
                            case 1:

                                ClipboardManager clip = (ClipboardManager) mContext
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                // The text is copied exactly as displayed, spaces or dashes
                                // included, and the toast shows that same value.
                                clip.setText(((TextView) v).getText());
                                Toast.makeText(mContext, "号码" + ((TextView) v).getText() + "已复制到剪贴板！", Toast.LENGTH_SHORT).show();
                                break;
                            // 添加到电话簿
                            case 2:
                                String[] addInfo = {"新建联系人", "添加到已有联系人"};

                                AlertDialog.Builder add = new AlertDialog.Builder(mContext);
                                add.setItems(addInfo, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The indexes follow addInfo's order: 0 creates a new
                                        // contact, 1 hands the number to an insert-or-edit picker.
                                        switch (i) {
                                            case 0:
                                                // Inserts into the contacts directory URI, so the
                                                // user gets a new-contact form.
                                                Intent intent = new Intent(Intent.ACTION_INSERT, Uri
                                                        .withAppendedPath(Uri.parse("content://com.android.contacts"),
                                                                "contacts"));
                                                // 然后设置对话框的类型
                                                intent.setType("vnd.android.cursor.dir/person");
                                                // 在这里主要是要把获取到的电话号码显示到对话框中
                                                intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE,
                                                        ((TextView) v).getText());
                                                mContext.startActivity(intent);
                                                break;
                                            case 1:
                                                // INSERT_OR_EDIT lets the user pick an existing
                                                // contact or create one. The number is offered as
                                                // its phone, with the work type.
                                                Intent intent1 = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                                                intent1.setType("vnd.android.cursor.item/contact");
                                                intent1.putExtra(ContactsContract.Intents.Insert.PHONE,
                                                        ((TextView) v).getText());
                                                intent1.putExtra(
                                                        ContactsContract.Intents.Insert.PHONE_TYPE,
                                                        ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                                                mContext.startActivity(intent1);
                                                break;

                                            default:
                                                break;
                                        }
                                    }
                                });
                                AlertDialog alertDialog = add.create();
                                alertDialog.show();
                                break;

                            default:
                                break;
                        }
                    }
                }).create();
        alertDialogPhone.show();

    }
}
