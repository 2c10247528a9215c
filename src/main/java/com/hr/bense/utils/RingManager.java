package com.hr.bense.utils;

import android.content.Context;

/**
 * Created once by MyApplication and kept there; holds the application context.
 */
public class RingManager {

    private Context mContext;

    public RingManager(Context context) {
        mContext = context;
    }
}
