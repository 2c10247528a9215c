/*
 * Settings screen that shows the app version and offers logout. Four rows open the phone-change,
 * login-password-change, transaction-password-change and transaction-password-set screens. One
 * shared listener dispatches the four rows by view id. onResume shows only one of the two
 * transaction-password rows, chosen from the cached user's pay-password flag. It runs again after
 * every return, so a password set in SetJiaoYiMimaActivity shows up at once.
 */
package com.hr.bense.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LastVerEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.ui.presenter.SetUpPresenter;
import com.hr.bense.ui.view.SetUpView;

public class SetupActivity extends BaseMvpActivity<SetUpPresenter> implements SetUpView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.logout)
    Button logout;
    @BindView(R.id.setup_xiugaishouji_rel)
    RelativeLayout shoujiRel;
    @BindView(R.id.setup_xiugaidenglumima_rel)
    RelativeLayout gaidengRel;
    @BindView(R.id.setup_xiugaijiaoyimima_rel)
    RelativeLayout gaijiaoRel;
    @BindView(R.id.setup_shezhijiaoyimima_rel)
    RelativeLayout shejiaoRel;
    @BindView(R.id.banben_tv)
    TextView banbenTv;

    @OnClick(R.id.iv_back)
    void clickBack() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        mTitle.setText("设置");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A flag of 1 shows the set row and hides the change row; any other value does the
        // opposite.
        if (MyApplication.user.getResponse_data().getIs_pay_password() == 1) {
            shejiaoRel.setVisibility(View.VISIBLE);
            gaijiaoRel.setVisibility(View.GONE);
        } else {
            shejiaoRel.setVisibility(View.GONE);
            gaijiaoRel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SetUpPresenter createPresenter() {
        return new SetUpPresenter(this);
    }

    private void initView() {
        try {
            // Reads this app's own version name; if the lookup throws NameNotFoundException, the
            // stack trace is printed and the label keeps its layout text.
            PackageManager packageManager = getPackageManager();
            // 读取当前应用的版本名
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
                    0);
            String now_versionName = packInfo.versionName;
            banbenTv.setText("当前版本v" + now_versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replacing the global user with an empty UserEntity drops the cached profile in
                // memory, and clearing the token stops later requests from reusing it.
                MyApplication.user = new UserEntity();
                // 将user从缓存中去除
                SharedPreferences sharedPreferences = getSharedPreferences("user",
                        Context.MODE_PRIVATE); // 私有数据
                SharedPreferences.Editor editor = sharedPreferences.edit();// 获取编辑器
                // Only the "token" key is overwritten with an empty string; other entries in the
                // "user" preferences stay.
                editor.putString("token", "");

                // commit writes synchronously, so the empty token is stored before the login
                // screen starts.
                editor.commit();

                Intent intent=new Intent(SetupActivity.this,LoginActivity.class);
                startActivity(intent);
            }
        });
        shoujiRel.setOnClickListener(listener);
        gaidengRel.setOnClickListener(listener);
        gaijiaoRel.setOnClickListener(listener);
        shejiaoRel.setOnClickListener(listener);
    }

    /**
     * Shared by the four rows registered in initView; a view id outside the switch does nothing.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.setup_xiugaishouji_rel:
                    Intent in = new Intent(SetupActivity.this, ChangePhoneActivity.class);
                    startActivity(in);
                    break;
                case R.id.setup_xiugaidenglumima_rel:
                    in = new Intent(SetupActivity.this, ChangePassWordActivity.class);
                    // The login-password and transaction-password rows open the same activity,
                    // told apart only by intentType 1 and 2.
                    in.putExtra("intentType", 1);
                    startActivity(in);
                    break;
                case R.id.setup_xiugaijiaoyimima_rel:
                    in = new Intent(SetupActivity.this, ChangePassWordActivity.class);
                    in.putExtra("intentType", 2);
                    startActivity(in);
                    break;
                case R.id.setup_shezhijiaoyimima_rel:
                    in = new Intent(SetupActivity.this, SetJiaoYiMimaActivity.class);
                    startActivity(in);
                    break;
            }
        }
    };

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

    }

    @Override
    public void getSmsCodeFail(String msg) {

    }

    @Override
    public void updateSetJYSuccess(BaseEntity baseEntity) {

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
}
