package com.hr.bense.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.hr.bense.app.MyApplication;

/**
 * Registered by MyApplication for connectivity changes: tells the user when the network is gone.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MyApplication.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
        }
    }
}
