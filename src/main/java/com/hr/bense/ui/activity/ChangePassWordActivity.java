/*
 * Screen that changes either the login password or the trading password, chosen by the intentType
 * extra, after an SMS code check. initView shows the user's phone number, adapts labels, hints and
 * input type to the mode, and wires the buttons: send asks the presenter for an SMS code, and OK
 * checks the fields locally before calling the presenter's update method for that mode. Results
 * return through the SetUpView callbacks; a successful SMS request starts a 60-second countdown on
 * the send button driven by a Handler, which onDestroy clears. A successful login-password change
 * also resets the in-memory user and stored token and opens the login screen.
 */
package com.hr.bense.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LastVerEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.ui.presenter.SetUpPresenter;
import com.hr.bense.ui.view.SetUpView;
import com.nanchen.compresshelper.StringUtil;

/**
 * 修改  交易密码  密码页面
 */
public class ChangePassWordActivity extends BaseMvpActivity<SetUpPresenter> implements SetUpView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.login_yanzhengma_et)
    EditText codeEt;
    @BindView(R.id.login_getcode_bt)
    Button sendCodeBt;
    @BindView(R.id.ok_bt)
    Button okBt;
    @BindView(R.id.change_mima_et)
    EditText mimaEt;
    @BindView(R.id.change_querenmima_et)
    EditText querenmimaEt;
    @BindView(R.id.change_mima_tv)
    TextView mimaTv;
    @BindView(R.id.change_querenmima_tv)
    TextView querenmimaTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.change_tishi_lin)
    LinearLayout tishiLin;
    /**
     * 1 means login password and any other value trading password; read once in initView, then
     * used by the OK click and updatePassSuccess.
     */
    private int intentType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        getApplicationContext();
        initView();
    }

    @Override
    protected SetUpPresenter createPresenter() {
        return new SetUpPresenter(this);
    }

    /**
     * Needs MyApplication.user and its response data to be set; the +"" turns a null mobile into
     * the text "null".
     */
    private void initView() {

        phoneTv.setText(MyApplication.user.getResponse_data().getMobile()+"");
        // With no extra the default 1 applies, so the screen opens in login-password mode.
        intentType = getIntent().getIntExtra("intentType",1);//1修改登录密码，否则修改交易密码
        if(intentType==1){
            title.setText("修改登录密码");
            mimaTv.setText("新密码");
            mimaEt.setHint("请输入新密码");
            querenmimaEt.setHint("请再次输入新密码");
            tishiLin.setVisibility(View.GONE);
        }else {
            tishiLin.setVisibility(View.VISIBLE);
            mimaEt.setHint("请输入交易密码");
            // Only trading-password mode switches both fields to a numeric keyboard; login mode
            // keeps the layout's input type.
            mimaEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            querenmimaEt.setHint("请再次输入交易密码");
            querenmimaEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            mimaTv.setText("交易密码");
            title.setText("修改交易密码");
        }
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone comes from the shown text, so the code goes to the number the user
                // sees.
                String phone = phoneTv.getText().toString().trim();
                if(StringUtil.isEmpty(phone)){
                    Toast.makeText(ChangePassWordActivity.this,"手机号不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    mvpPresenter.getSmsCode(phone);
                }

            }
        });
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: code, new password, then match; the first failure shows a
                // toast and stops. Values are trimmed, so " abc" and "abc" match, and an empty
                // confirmation already fails the match because mima is non-empty.
                String code = codeEt.getText().toString().trim();
                String mima = mimaEt.getText().toString().trim();
                String querenmima = querenmimaEt.getText().toString().trim();
                String phone = phoneTv.getText().toString().trim();
                if(StringUtil.isEmpty(code)){
                    Toast.makeText(ChangePassWordActivity.this,"验证码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(StringUtil.isEmpty(mima)){
                    Toast.makeText(ChangePassWordActivity.this,"密码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!mima.equals(querenmima)){
                    Toast.makeText(ChangePassWordActivity.this,"两次密码不一致",Toast.LENGTH_SHORT).show();
                    return;
                }
               // Only the code and new password go to the presenter; the phone read above is not
               // sent.
               if(intentType==1){
                   mvpPresenter.updatePass(code,mima);
               }else {
                   mvpPresenter.updateSetJYPass(code,mima);
               }


            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so it cannot run after the views are gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void getLastVerSuccess(LastVerEntity lastVerEntity) {

    }

    @Override
    public void getLastVerFail(String msg) {

    }

    @Override
    public void updatePassSuccess(BaseEntity baseEntity) {
        if(baseEntity.getStatus()==1){
            if(intentType==1){
                Toast.makeText(this,"修改成功,"+"请重新登录",Toast.LENGTH_SHORT).show();
                //清除用户实体类
                MyApplication.user = new UserEntity();
                //清空保存的token值

                SharedPreferences sharedPreferences = super.getSharedPreferences("user",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit(); //获取编辑器

                // The token is overwritten with an empty string instead of removed; commit writes
                // synchronously before the login screen starts.
                editor.putString("token", "");
                editor.commit();

                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }else {
                Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
                finish();
            }

        }else {
            Toast.makeText(this,"修改失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updatePassFail(String msg) {

    }

    @Override
    public void getSmsCodeSuccess(BaseEntity baseEntity) {
        // The countdown starts only on status 1; otherwise the server's error_msg is shown,
        // printed as "null" if absent.
        if(baseEntity.getStatus()==1){//成功
            startJishi();

        }else {
            Toast.makeText(this,baseEntity.getError_msg()+"",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSmsCodeFail(String msg) {
        Toast.makeText(this,"发送失败,请检查网络~",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateSetJYSuccess(BaseEntity baseEntity) {
        if(baseEntity.getStatus()==1){
            Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
            finish();
        }else {
            Toast.makeText(this,"修改失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateSetJYFail(String msg) {

    }

    @Override
    public void updatePhoneSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void updatePhoneFail(String msg) {

    }

    /**
     * Seconds left in the countdown, kept across ticks and reset to 60 when it ends.
     */
    int time = 60;
    Handler handler = new Handler();
    /**
     * Each call shows time and schedules a tick one second later that decrements and calls again.
     * Trace: the button shows "60 s", then "59 s" down to "1 s"; the tick at time 1 restores and
     * re-enables the button and resets time to 60, about 60 seconds in all. The button stays
     * disabled meanwhile, blocking another send.
     */
    private void startJishi() {
        sendCodeBt.setEnabled(false);
        sendCodeBt.setText(time+" s");


        // handler was made on the main thread, so its ticks can update the button.
        // A new start drops a tick still pending, so two starts keep one countdown.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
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
}
