/*
 * Shows a fixed-title screen whose only action is a back button that closes it. It is wired to
 * LoginPresenter through BaseMvpActivity and implements UserLoginView. Only the SMS-failure
 * callback does anything, showing a toast, and every other callback is empty, so replies from the
 * presenter have no effect on this screen.
 */
package com.hr.bense.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.ui.presenter.LoginPresenter;
import com.hr.bense.ui.view.UserLoginView;

public class ChuShouFuxingActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    RelativeLayout titleRel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chushoufuxing);
        this.getApplicationContext();
        initView();
    }

    @Override
    protected LoginPresenter createPresenter() {
        // The presenter gets this activity as its view, so any results it delivers arrive in the
        // callbacks below.
        return new LoginPresenter(this);
    }




    private void initView() {
        title.setText("出售福星");
        // parseColor accepts the #RRGGBB form used here and would throw IllegalArgumentException
        // on a malformed string.
        title.setTextColor(Color.parseColor("#333333"));

        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only closes this screen and returns to whatever started it.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * The msg argument is ignored and a fixed network-failure message is shown.
     */
    @Override
    public void getSmsCodeFail(String msg) {
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }

}
