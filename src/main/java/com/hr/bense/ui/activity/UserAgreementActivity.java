package com.hr.bense.ui.activity;

import android.os.Bundle;

import com.hr.bense.R;
import com.hr.bense.base.BaseActivity;

/**
 * The user agreement; its binding wires R.id.back_bt to click().
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
    }

    void click() {
        finish();
    }
}
