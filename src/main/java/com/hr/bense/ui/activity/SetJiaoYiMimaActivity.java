/*
 * Lets the logged-in user set a transaction password, confirmed by an SMS code sent to the mobile
 * number cached on the global user. The code button asks the presenter for an SMS code, and a
 * success starts a 60-second countdown on the button. The confirm button checks the inputs in turn
 * and asks the presenter to save the password. The presenter answers through the SetUpView
 * callbacks. On success the cached user's pay-password flag becomes 2 and the screen closes. The
 * countdown runs on the shared handler, which onDestroy clears.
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
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LastVerEntity;
import com.hr.bense.ui.presenter.SetUpPresenter;
import com.hr.bense.ui.view.SetUpView;
import com.nanchen.compresshelper.StringUtil;

public class SetJiaoYiMimaActivity extends BaseMvpActivity<SetUpPresenter> implements SetUpView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.ok_bt)
    Button okBt;
    @BindView(R.id.change_mima_et)
    EditText mimaEt;
    @BindView(R.id.change_querenmima_et)
    EditText querenmimaEt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.login_yanzhengma_et)
    EditText codeEt;
    @BindView(R.id.login_getcode_bt)
    Button sendCodeBt;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    /**
     * Seconds shown on the code button during the countdown; counts down from 60 and is set back
     * to 60 when the countdown ends.
     */
    int time = 60;
    /**
     * Created with the activity on the main thread, so each countdown tick runs on the UI thread
     * and may update the button directly.
     */
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setjiaoyi_password);
        getApplicationContext();
        initView();

    }

    @Override
    protected SetUpPresenter createPresenter() {
        return new SetUpPresenter(this);
    }

    private void initView() {
        // String concatenation turns a null mobile into the text "null" instead of throwing, so
        // the label is never null for the code request below.
        phoneTv.setText(MyApplication.user.getResponse_data().getMobile() + "");
        title.setText("设置交易密码");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three inputs are trimmed, so "abc " and "abc" count as equal passwords.
                String code = codeEt.getText().toString().trim();
                String mima = mimaEt.getText().toString().trim();
                String querenmima = querenmimaEt.getText().toString().trim();
                String phone = phoneTv.getText().toString().trim();
                // Checks run in a fixed order: code, then password, then confirmation. Only the
                // first failure is toasted; for example, code "1234", password "abc" and
                // confirmation "abd" reach the mismatch toast and send nothing.
                if (StringUtil.isEmpty(code)) {
                    Toast.makeText(SetJiaoYiMimaActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (StringUtil.isEmpty(mima)) {
                        Toast.makeText(SetJiaoYiMimaActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!mima.equals(querenmima)) {
                            Toast.makeText(SetJiaoYiMimaActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the code and password are sent; the answer arrives in
                            // updateSetJYSuccess or updateSetJYFail.
                            mvpPresenter.updateSetJYPass(code, mima);
                        }
                    }
                }
            }
        });
        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = phoneTv.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    Toast.makeText(SetJiaoYiMimaActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The number comes from the label filled in initView, not from user input.
                    mvpPresenter.getSmsCode(phone);
                }
            }
        });
    }

    @Override
    public void getLastVerSuccess(LastVerEntity lastVerEntity) {

    }

    @Override
    public void getLastVerFail(String msg) {

    }

    @Override
    public void updatePassSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void updatePassFail(String msg) {

    }

    @Override
    public void getSmsCodeSuccess(BaseEntity baseEntity) {
        // Status 1 means the server accepted the request, and only then does the countdown start;
        // any other status shows the server's error text.
        if (baseEntity.getStatus() == 1) {
            startJishi();
        } else {
            Toast.makeText(this, "" + baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSmsCodeFail(String msg) {
        // Shows a fixed network message; the msg argument is not displayed.
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateSetJYSuccess(BaseEntity baseEntity) {
        if (baseEntity.getStatus() == 1) {
            // Any flag value other than 1 makes SetupActivity.onResume show the change-password
            // row instead of the set-password row, so returning there swaps the rows.
            MyApplication.user.getResponse_data().setIs_pay_password(2);
            Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "" + baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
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
     * Disables the button, shows the remaining seconds and re-posts itself every 1000 ms on the
     * activity's main-thread handler. Starting from 60, it shows "60 s" down to "1 s", re-enables
     * after about 60 seconds and resets time to 60.
     */
    private void startJishi() {
        sendCodeBt.setEnabled(false);
        sendCodeBt.setText(time + " s");
        // A new start drops a tick still pending, so two starts keep one countdown.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so no runnable touches this activity's views after it
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
