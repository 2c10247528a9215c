/*
 * Resets a password with an SMS code. The send-code button sends the phone number to
 * UpdatePassPresenter, and a success reply starts a one-second countdown on that button. The
 * submit button checks phone, code, password and the confirmation in turn, then calls updatePass.
 * A successful reply closes the screen. The time counter and handler are shared by startJishi and
 * onDestroy, which removes any pending tick.
 */
package com.hr.bense.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.ui.presenter.UpdatePassPresenter;
import com.hr.bense.ui.view.UpdatePassView;
import com.nanchen.compresshelper.StringUtil;

public class ForgetPasswordActivity extends BaseMvpActivity<UpdatePassPresenter> implements UpdatePassView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_et)
    EditText phoneEt;

    @BindView(R.id.login_yanzhengma_et)
    EditText codeEt;
    @BindView(R.id.mima_et)
    EditText mimaEt;
    @BindView(R.id.querenmima_et)
    EditText querenmimaEt;

    @BindView(R.id.login_getcode_bt)
    Button sendCodeBt;

    @BindView(R.id.zhuce_bt)
    Button okBt;

    /**
     * Seconds left on the resend countdown. It starts at 60, drops by one each tick, and resets to
     * 60 when the button is enabled again.
     */
    int time=60;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpass);
        this.getApplicationContext();
        initView();
    }

    @Override
    protected UpdatePassPresenter createPresenter() {
        return new UpdatePassPresenter(this);
    }




    private void initView() {
        title.setText("忘记密码");
        // With the back icon hidden, only the system back key leaves this screen.
        backBt.setVisibility(View.GONE);

        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=phoneEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)){
                    Toast.makeText(ForgetPasswordActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    mvpPresenter.getSmsCode(phone);
                }
            }
        });
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone=phoneEt.getText().toString().trim();
                // The checks are nested, so each field is read only after the one before it
                // passes, and only the first problem is reported.
                if (StringUtil.isEmpty(phone)){
                    Toast.makeText(ForgetPasswordActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    String code=codeEt.getText().toString().trim();
                    if (StringUtil.isEmpty(code)){
                        Toast.makeText(ForgetPasswordActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                    }else{
                        String mima=mimaEt.getText().toString().trim();
                        if (StringUtil.isEmpty(mima)){
                            Toast.makeText(ForgetPasswordActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                        }else{
                            String querenmima=querenmimaEt.getText().toString().trim();
                            // Both values are trimmed before comparing, so "abc" and "abc " match.
                            // An empty confirmation against a non-empty password fails here as a
                            // mismatch.
                            if (!querenmima.equals(mima)){
                                Toast.makeText(ForgetPasswordActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                            }else{
                                // The argument order is phone, code, password.
                                mvpPresenter.updatePass(phone,code,mima);
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public void getSmsCodeFail(String msg) {
        // The presenter's msg is ignored; a fixed network-failure message is shown.
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }


    // Counts the resend button down once per second, then re-enables it
    private void startJishi() {
        sendCodeBt.setEnabled(false);
        sendCodeBt.setText(time+" s");
        // A new start drops a tick still pending, so two starts keep one countdown.
        handler.removeCallbacksAndMessages(null);
        // Each tick calls startJishi again, which updates the label and posts the next tick one
        // second later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time>1){
                    time--;
                    startJishi();
                }else{
                    sendCodeBt.setText("重新获取");
                    sendCodeBt.setEnabled(true);
                    time=60;
                }
            }
        }, 1000);
    }

    @Override
    public void updatePassSuccess(BaseEntity baseEntity) {
        // Status 1 closes the screen after the toast; any other status shows the server's message
        // and keeps the form open for another try.
        if (baseEntity.getStatus() == 1) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updatePassFail(String msg) {

    }

    @Override
    public void getSmsCodeSuccess(BaseEntity baseEntity) {
        // Only status 1 starts the countdown, so a rejected request leaves the button enabled.
        if (baseEntity.getStatus() == 1) {

            startJishi();
        } else {
            Toast.makeText(this, "" +baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so that the countdown Runnable does not touch views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
