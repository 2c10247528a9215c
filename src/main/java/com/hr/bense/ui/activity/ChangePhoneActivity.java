/*
 * Lets a logged-in user move their account to a new mobile number. The current number is prefilled
 * from MyApplication.user. The send-code button checks the new number and asks SetUpPresenter for
 * an SMS code, and a successful reply starts a countdown on that button. The OK button checks the
 * four fields and calls updatePhone. A successful update clears the cached user and the saved
 * token, then opens LoginActivity. The time counter and the handler are shared by startJishi and
 * onDestroy.
 */
package com.hr.bense.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.hr.bense.model.UserEntity;
import com.hr.bense.ui.presenter.SetUpPresenter;
import com.hr.bense.ui.view.SetUpView;
import com.nanchen.compresshelper.StringUtil;

public class ChangePhoneActivity extends BaseMvpActivity<SetUpPresenter> implements SetUpView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.change_newphone_et)
    EditText newphoneEt;
    @BindView(R.id.login_yanzhengma_et)
    EditText codeEt;
    @BindView(R.id.mima_et)
    EditText passwordEt;

    @BindView(R.id.login_getcode_bt)
    Button sendCodeBt;
    @BindView(R.id.ok_bt)
    Button okBt;


    /**
     * Seconds left on the resend countdown. It shows 60 s first and drops by one per tick. When a
     * tick finds it at 1, it resets to 60 and the button is enabled again, so the wait is about 60
     * seconds.
     */
    int time=60;
    /**
     * The no-argument Handler binds to the looper of the thread building the activity, which is
     * the main thread, so its ticks may change views.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone);
        this.getApplicationContext();
        // initView works on the bound views, so it has to run after setContentView has inflated
        // the layout.
        initView();
    }

    @Override
    protected SetUpPresenter createPresenter() {
        return new SetUpPresenter(this);
    }




    private void initView() {
        title.setText("修改手机号");
        // MyApplication.user and its response data must already be set or this line throws; the
        // concatenation turns a null mobile into the text "null".
        phoneEt.setText(""+ MyApplication.user.getResponse_data().getMobile());
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is requested for the new number, not the current one shown in phoneEt.
                String phone=newphoneEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)){
                    Toast.makeText(ChangePhoneActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    mvpPresenter.getSmsCode(phone);
                }
            }
        });
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code=codeEt.getText().toString().trim();
                String mima=passwordEt.getText().toString().trim();
                String phone=phoneEt.getText().toString().trim();
                String newphone=newphoneEt.getText().toString().trim();
                // The checks run in a fixed order (code, password, current phone, new phone), and
                // only the first empty field gets a toast.
                if (StringUtil.isEmpty(code)){
                    Toast.makeText(ChangePhoneActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                }else if (StringUtil.isEmpty(mima)){
                    Toast.makeText(ChangePhoneActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                }else if (StringUtil.isEmpty(phone)){
                    Toast.makeText(ChangePhoneActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }else if (StringUtil.isEmpty(newphone)){
                    Toast.makeText(ChangePhoneActivity.this, "新手机号不能为空", Toast.LENGTH_SHORT).show();
                }else{
                    // The argument order is current phone, password, new phone, code, which
                    // differs from the order the fields were read in.
                    mvpPresenter.updatePhone(phone,mima,newphone,code);
                    Log.i("ppppppppppppp",phone+"==="+newphone);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so that no Runnable touches this activity's views after
        // it is destroyed.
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

    }

    @Override
    public void updatePassFail(String msg) {

    }

    @Override
    public void getSmsCodeSuccess(BaseEntity baseEntity) {
        // Status 1 counts as success and starts the countdown; any other status shows the server's
        // error message, and a null message appears as "null".
        if (baseEntity.getStatus() == 1) {

            startJishi();
        } else {
            Toast.makeText(this, "" +baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSmsCodeFail(String msg) {
        // The presenter's msg is ignored; a fixed network-failure message is always shown.
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateSetJYSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void updateSetJYFail(String msg) {

    }

    @Override
    public void updatePhoneSuccess(BaseEntity baseEntity) {
        // Only status 1 ends the session; any other status shows the server error and leaves the
        // user on this screen.
        if (baseEntity.getStatus() == 1) {
            Toast.makeText(this, "修改成功,请重新登录", Toast.LENGTH_SHORT).show();
            // Replaces the cached user with an empty entity so the old account data is no longer
            // held.
            MyApplication.user = new UserEntity();
            SharedPreferences sharedPreferences =  getSharedPreferences("user", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("token","");
            // commit writes synchronously, so the blank token is stored before the login screen
            // starts.
            editor.commit();
            Intent intent=new Intent(this,LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, "" +baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updatePhoneFail(String msg) {

    }



    // Counts the resend button down once per second, then re-enables it
    private void startJishi() {
        sendCodeBt.setEnabled(false);
        sendCodeBt.setText(time+" s");
        // A new start drops a tick still pending, so two starts keep one countdown.
        handler.removeCallbacksAndMessages(null);
        // Each tick calls startJishi again, which shows the new value and posts the next tick;
        // this chain is the countdown's only loop.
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
}
