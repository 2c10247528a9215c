/*
 * Runs the phone-and-SMS-code login screen and hands work to LoginPresenter, whose results come
 * back through the UserLoginView callbacks. A login tap checks both fields and calls
 * userPassLogin. On status 1, getUserLoginSuccess stores the access token in the "user"
 * preferences and in MyApplication.token, then calls queryuserInfo, which leads to
 * queryUserInfoSuccess; that keeps the user and opens MainActivity. The code button calls
 * getSmsCode, and only a status 1 reply starts the 60-second countdown driven by handler and the
 * time field. Strings arriving on the "LoginRxBus" bus go to wxLogin, and onDestroy clears the
 * handler and releases that subscription.
 */
package com.hr.bense.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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

public class Login2Activity extends BaseMvpActivity<LoginPresenter> implements UserLoginView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.login_wx_bt)
    ImageView wxLogin_bt;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.mimalogin_bt)
    TextView mimaloginBt;
    @BindView(R.id.login_yanzhengma_et)

    EditText codeEt;
    @BindView(R.id.login_shouji_et)
    EditText phoneEt;
    @BindView(R.id.login_getcode_bt)
    Button sendCodeBt;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    @BindView(R.id.login_qq_bt)
    ImageView qqBt;
    @BindView(R.id.zhuce_bt)
    TextView zhuceTv;
    @BindView(R.id.loginwangjipass_tv)
    TextView zhaohuiTv;
    /**
     * Seconds left in the code-button countdown; startJishi counts it down from 60, and the last
     * tick puts it back to 60 for the next request.
     */
    int time = 60;
    /**
     * Created while the activity is constructed on the main thread, so countdown ticks run there
     * and may touch sendCodeBt.
     */
    Handler handler = new Handler();
    /**
     * Kept so onDestroy can hand this same subscription back to the bus under the key it was
     * registered with.
     */
    Flowable<String> flowable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        // Taking this activity out of mActivities first keeps the loop below from finishing the
        // login screen itself while it closes every other tracked activity.
        mActivities.remove(this);
        for (int i = 0; i < mActivities.size(); i++) {
            mActivities.get(i).finish();
        }
        // This is the same "user" preferences file both login screens write the token into.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        getApplicationContext();
        initView();
        initRxListener();
        // The WeChat and QQ click listeners set up in initView only read umShareAPI and
        // umAuthListener when tapped, so assigning them after initView is still in time.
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
        // Each string posted under the "LoginRxBus" key is passed to the presenter's wxLogin; the
        // subscription lasts until onDestroy unregisters it.
        flowable = RxFlowableBus.getInstance().register("LoginRxBus");
        flowable.subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                mvpPresenter.wxLogin(s);
            }
        });
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    private void initView() {
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched back on after it.
        zhuceTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        zhuceTv.getPaint().setAntiAlias(true);

        wxLogin_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                umShareAPI.getPlatformInfo(Login2Activity.this, SHARE_MEDIA.WEIXIN,umAuthListener);

            }
        });
        qqBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                umShareAPI.getPlatformInfo(Login2Activity.this, SHARE_MEDIA.QQ,umAuthListener);
            }
        });
        backBt.setVisibility(View.GONE);
        titleTv.setText("登录");
        TextView xieyiTv = findViewById(R.id.xieyi_tv);
        SpannableString xieyi = new SpannableString(xieyiTv.getText());
        // The span runs from the first 《 to the end of the text, so only the agreement title is
        // clickable. The layout text must contain 《, because otherwise indexOf gives -1 and
        // setSpan rejects a negative start.
        xieyi.setSpan(new MyClickableSpan(), xieyi.toString().indexOf("《"), xieyi.length(), 0);
        xieyiTv.setText(xieyi);
        // Without LinkMovementMethod the TextView would not pass touches to the span, and its
        // onClick would never run.
        xieyiTv.setMovementMethod(LinkMovementMethod.getInstance());
        loginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();
                String code = codeEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    Toast.makeText(Login2Activity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(code)) {
                    Toast.makeText(Login2Activity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Code login uses the same presenter call as password login, with the code in
                    // the second slot and an empty third argument.
                    mvpPresenter.userPassLogin(phone, code, "");
                }
            }
        });

        mimaloginBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Login2Activity.this, LoginActivity.class);
                startActivity(in);
                // Finishing here leaves only the password screen, which switches back the same
                // way.
                finish();
            }
        });

        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString().trim();

                if (StringUtil.isEmpty(phone)) {
                    Toast.makeText(Login2Activity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a non-empty phone is checked here; the countdown starts later, in
                    // getSmsCodeSuccess, once the server answers with status 1.
                    mvpPresenter.getSmsCode(phone);
                }
            }
        });
        zhuceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login2Activity.this, ZhuCeActivity.class));
            }
        });
        zhaohuiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login2Activity.this, ForgetPasswordActivity.class));
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so it cannot touch the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        RxFlowableBus.getInstance().unregister("LoginRxBus", flowable);
    }

    @Override
    public void getUserLoginSuccess(LoginEntity loginEntity) {
        // Status 1 means success. The token is written with a synchronous commit and set on
        // MyApplication.token before being passed to the user query, whose answer arrives in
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
        // The presenter's message is ignored, and a fixed network-error text is shown instead.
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
        if (baseEntity.getStatus() == 1) {
            startJishi();
        } else {
            // Prefixing an empty string turns a null error message into the text "null" rather
            // than handing null to the toast.
            Toast.makeText(this, "" + baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSmsCodeFail(String msg) {
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        if (userEntity.getStatus() == 1) {
            // The user is stored globally before MainActivity starts, and this screen then
            // finishes so that back does not return to login.
            MyApplication.user = userEntity;
            Intent in = new Intent(Login2Activity.this, MainActivity.class);
            startActivity(in);
            finish();
        } else {
            Toast.makeText(this, "获取用户信息失败", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }

    // 验证码按钮倒计时，每秒刷新一次，结束后恢复可点击
    private void startJishi() {

        sendCodeBt.setEnabled(false);
        sendCodeBt.setText(time + " s");
        // A new start drops a tick still pending, so two starts keep one countdown.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Trace: starting at 60, the button shows 60 s, then 59 s each second down to 1 s.
                // The tick after 1 s shows the retry text, re-enables the button and resets time
                // to 60, so the whole wait is 60 seconds.
                if (time > 1) {
                    time--;
                    startJishi();
                } else {
                    sendCodeBt.setText("重新获取");
                    sendCodeBt.setEnabled(true);
                    time = 60;
                }
            }
        }, 1000);
    }

    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // BackHandlerHelper gets the first chance at the back key; only when it returns false does
        // the double-press exit below apply.
        if (!BackHandlerHelper.handleBackPress(this)) {
            /**
             * 如果Fragment没有消耗back key,则Activity自己处理退出事件
             */
            long secondTime = System.currentTimeMillis();
            // firstTime starts at 0, so the first press always shows the toast. Presses at 10000
            // ms and 11500 ms are 1500 apart and exit. A gap of exactly 2000 also exits, since
            // only a gap above 2000 shows the toast again.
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

    /**
     * Click target for the agreement part of the text; it opens UserAgreementActivity.
     */
    class MyClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // Not calling super skips ClickableSpan's default link colour and underline, so the
            // span keeps the text's normal colour and shows no underline.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Login2Activity.this, UserAgreementActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Set in onCreate; the WeChat and QQ buttons pass this listener to getPlatformInfo, which
     * reports auth progress through its four callbacks.
     */
    private UMAuthListener umAuthListener;
    private UMShareAPI umShareAPI;

    // 将第三方授权的回调结果交给友盟SDK处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
