/*
 * Runs the phone-and-password login screen, sharing LoginPresenter, the UserLoginView callbacks
 * and the token flow of Login2Activity. A login tap checks both fields and calls userPassLogin
 * with the password. A status 1 reply saves the access token to the "user" preferences and
 * MyApplication.token, and the user query that follows opens MainActivity on success. The two
 * login screens swap by starting the other one and finishing themselves. Strings on the
 * "LoginRxBus" bus go to wxLogin until onDestroy unregisters the subscription.
 */
package com.hr.bense.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.rxjavamanager.RxFlowableBus;
import com.hr.bense.ui.presenter.LoginPresenter;
import com.hr.bense.ui.view.UserLoginView;
import com.hr.bense.utils.BackHandlerHelper;
import com.nanchen.compresshelper.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.login_wx_bt)
    ImageView wxLogin_bt;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.duanxin_bt)
    TextView duanxinBt;
    /**
     * mimaEt is bound to the same login_yanzhengma_et id as Login2Activity's code field, and its
     * text is sent as the password.
     */
    @BindView(R.id.login_yanzhengma_et)

    EditText mimaEt;
    @BindView(R.id.login_shouji_et)
    EditText phoneEt;


    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    @BindView(R.id.login_qq_bt)
    ImageView qqBt;
    @BindView(R.id.zhuce_bt)
    TextView zhuceTv;
    @BindView(R.id.loginwangjipass_tv)
    TextView zhaohuiTv;
    private final String APP_ID = "YOUR_QQ_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Removing itself from mActivities before the loop keeps this screen open while every
        // other tracked activity is finished.
        mActivities.remove(this);
        for (int i = 0; i < mActivities.size(); i++) {
            mActivities.get(i).finish();
        }
        // This is the same "user" preferences file Login2Activity uses, so a token saved by either
        // screen lands under one "token" key.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        getApplicationContext();
        initView();
        initRxListener();
        // The click listeners from initView only dereference these fields when tapped, so setting
        // them after initView is still in time.
        umShareAPI = UMShareAPI.get(this);
        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        };

    }

    private void initRxListener() {
        // Each string posted under "LoginRxBus" goes to the presenter's wxLogin until onDestroy
        // unregisters this subscription.
        flowable = RxFlowableBus.getInstance().register("LoginRxBus");
        flowable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                mvpPresenter.wxLogin(s);
            }
        });
    }

    /**
     * Kept so onDestroy can unregister exactly the subscription made in initRxListener.
     */
    Flowable<String> flowable;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    private void initView() {
        // setFlags overwrites all paint flags with the underline flag alone, so anti-aliasing is
        // switched on again afterwards.
        zhuceTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        zhuceTv.getPaint().setAntiAlias(true);

        titleTv.setText("登录");
        wxLogin_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN,umAuthListener);
            }
        });
        qqBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ,umAuthListener);

            }
        });
        backBt.setVisibility(View.GONE);
        loginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                String mima = mimaEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    Toast.makeText(LoginActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(mima)) {
                    Toast.makeText(LoginActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Password login sends an empty second argument and the password third, the
                    // mirror of Login2Activity's code-login call.
                    mvpPresenter.userPassLogin(phone, "", mima);
                }
            }
        });

        duanxinBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(LoginActivity.this, Login2Activity.class);
                startActivity(in);
                // Finishing here leaves only the SMS-code screen, which switches back the same
                // way.
                finish();
            }
        });

        zhuceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ZhuCeActivity.class));
            }
        });
        zhaohuiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This screen posts no countdown ticks, so only the bus subscription needs releasing.
        RxFlowableBus.getInstance().unregister("LoginRxBus", flowable);
    }

    private UMAuthListener umAuthListener;
    private UMShareAPI umShareAPI;

    // 将第三方授权的回调结果交给友盟SDK处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getUserLoginSuccess(LoginEntity loginEntity) {
        // Status 1 means success. The token is committed synchronously and set on
        // MyApplication.token before the user query uses it; the answer comes back in
        // queryUserInfoSuccess.
        if (loginEntity.getStatus() == 1) {
            editor.putString("token", loginEntity.getResponse_data().getAccess_token());
            editor.commit();
            MyApplication.token = loginEntity.getResponse_data().getAccess_token();
            mvpPresenter.queryuserInfo(MyApplication.token);
        } else {
            Toast.makeText(this, loginEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getUserLoginFail(String msg) {
        // The presenter's message is ignored, and a fixed network-error text is shown.
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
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
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        if (userEntity.getStatus() == 1) {
            // The user is stored globally before MainActivity opens, and finishing keeps back from
            // returning to this screen.
            MyApplication.user = userEntity;
            Intent in = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(in);
            finish();
        } else {
            Toast.makeText(this, "获取用户信息失败", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }

    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // BackHandlerHelper is asked first; the double-press exit below runs only when it returns
        // false.
        if (!BackHandlerHelper.handleBackPress(this)) {
            /**
             * 如果Fragment没有消耗back key,则Activity自己处理退出事件
             */
            long secondTime = System.currentTimeMillis();
            // firstTime starts at 0, so the first press always toasts. Presses 1500 ms apart exit,
            // and a gap of exactly 2000 also exits, because only a gap above 2000 toasts again.
            if (secondTime - firstTime > 2000) {// 如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;// 更新firstTime
            } else {
                // 如果两次按键时间间隔小于2秒，则退出应用

                exitApp();
                super.onBackPressed();
            }
        }
    }

}
