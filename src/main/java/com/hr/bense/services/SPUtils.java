package com.hr.bense.services;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences, opened once with the application context.
 */
public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();
    private SharedPreferences preferences;

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }
}
