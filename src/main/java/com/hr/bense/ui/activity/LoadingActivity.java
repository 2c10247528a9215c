package com.hr.bense.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.ui.presenter.LoginPresenter;
import com.hr.bense.ui.view.UserLoginView;
import com.nanchen.compresshelper.StringUtil;

public class LoadingActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView{

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // Prefs file "user", mode 0 (private). The token is stored here under "token".
        sharedPreferences=getSharedPreferences("user", 0);
        editor = sharedPreferences.edit();
        final String token = sharedPreferences.getString("token","");
        // With no saved token, the user is sent to login after a 2000 ms splash. Otherwise, after
        // the same delay, the token is published to MyApplication and the user info is fetched.
        if(StringUtil.isEmpty(token)){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent in = new Intent(LoadingActivity.this,LoginActivity.class);
                    startActivity(in);
                    finish();
                }
            },2000);
        }else{
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApplication.token = token;
                    mvpPresenter.queryuserInfo(token);
                }
            },2000);
        }


    }


    @Override
    public void getUserLoginSuccess(LoginEntity userEntity) {

    }

    @Override
    public void getUserLoginFail(String msg) {

    }

    @Override
    public void getWxLoginSuccess(WxLoginEntity wxLoginEntity) {

    }

    @Override
    public void getWxLoginFail(String msg) {

    }

    @Override
    public void getInvlitdCodeSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void getInvlitdCodeFail(String msg) {

    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        // Only status 1 counts as a valid session. Any other status sends the user back to login.
        // Both paths finish this activity so Back does not return to the splash.
        if(userEntity.getStatus() == 1){
            MyApplication.user=userEntity;
            Intent in = new Intent(LoadingActivity.this,MainActivity.class);
            startActivity(in);
            finish();
        }else{
            Intent in = new Intent(LoadingActivity.this,LoginActivity.class);
            startActivity(in);
            finish();
        }
    }

    @Override
    public void queryUserInfoFail(String msg) {

    }
}
