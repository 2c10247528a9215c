/*
 * Acts as the start screen: it reads a saved token, then after a two-second delay goes to login or
 * asks for the user's info. With no token and the guide flag unset, it shows three guide pages
 * instead, and their confirm button leads to login. With a token, it sets MyApplication.token and
 * asks the presenter for the user info. The user-info callbacks then choose between the main
 * screen and login. onDestroy drops any delayed start that is still pending.
 */
package com.hr.bense.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseFragment;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.ui.adapter.BigViewpagerAdapter;
import com.hr.bense.ui.fragment.LoadingFragment;
import com.hr.bense.ui.presenter.LoginPresenter;
import com.hr.bense.ui.view.UserLoginView;
import com.nanchen.compresshelper.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LoadingActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView{

    /**
     * Opened in onCreate and also used by showGuide, which writes the guide flag through editor.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Bound to the looper of the thread that creates the activity, which is the main thread, so
     * the delayed starts run there.
     */
    Handler handler = new Handler();
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // Prefs file "user", private mode. The token is stored here under "token".
        sharedPreferences=getSharedPreferences("user", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The empty default makes a missing token follow the same path as an empty one.
        final String token = sharedPreferences.getString("token","");
        // The first start with no token shows the three guide pages instead of the splash.
        if(StringUtil.isEmpty(token) && !sharedPreferences.getBoolean("guide_seen", false)){
            showGuide();
            // Returning here schedules no delayed start, so the guide stays until its button is
            // pressed.
            return;
        }
        if(StringUtil.isEmpty(token)){
            // Without a token the splash shows for 2000 ms and then opens login.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent in = new Intent(LoadingActivity.this,LoginActivity.class);
                    startActivity(in);
                    finish();
                }
            },2000);
        }else{
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both steps run only after the delay, so leaving within 2000 ms sends no
                    // query and leaves the token unset.
                    MyApplication.token = token;
                    mvpPresenter.queryuserInfo(token);
                }
            },2000);
        }


    }

    /** The guide's confirm button marks the guide as seen and goes on to login. */
    private void showGuide() {
        View.OnClickListener done = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit writes the flag synchronously, so the guide is skipped on the next start
                // even if the process ends right after this.
                editor.putBoolean("guide_seen", true).commit();
                startActivity(new Intent(LoadingActivity.this, LoginActivity.class));
                finish();
            }
        };
        // Pages that the system re-created are shown in place of new ones, so they get it too.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof LoadingFragment) {
                ((LoadingFragment) restored).listener = done;
            }
        }
        List<BaseFragment> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each page gets its position, 0 to 2, under "index" and the same done listener.
            LoadingFragment page = new LoadingFragment(done);
            Bundle args = new Bundle();
            args.putInt("index", i);
            page.setArguments(args);
            pages.add(page);
        }
        ViewPager pager = findViewById(R.id.loading_vp);
        pager.setAdapter(new BigViewpagerAdapter(pages, getSupportFragmentManager()));
        pager.setVisibility(View.VISIBLE);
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
    public void getSmsCodeSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void getSmsCodeFail(String msg) {

    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        // Only status 1 stores the user in MyApplication.user and opens the main screen; any other
        // status goes back to login.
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
        // Without the user info the session cannot start, so the user is told and sent to login.
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(LoadingActivity.this,LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the splash drops the delayed start of the next screen.
        handler.removeCallbacksAndMessages(null);
    }
}
