/*
 * Shows the wallet screen. initView sets the title and makes the star row open FuXingInfoActivity.
 * It also makes the ticket row open a web page in WebViewActivity and fills the three balance
 * labels. Balances are read from the user held in MyApplication, so that user must already be
 * loaded when this activity starts.
 */
package com.hr.bense.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.hr.bense.net.Api;
import com.hr.bense.ui.presenter.LoginPresenter;
import com.hr.bense.ui.view.UserLoginView;
import com.hr.bense.ui.webview.WebViewActivity;

import java.text.DecimalFormat;

/**
 * 我的钱包
 */

public class MyQianBaoActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
     @BindView(R.id.qianbao_renminbi)
     TextView renminbiTv;
     @BindView(R.id.qianbao_fuxing)
     TextView fuxingTv;
    @BindView(R.id.qianbao_fuxing_rel)
    RelativeLayout fuxingRel;
    @BindView(R.id.qianbao_fupiao)
    TextView fupiaoTv;
    @BindView(R.id.qianbao_fupiao_rel)
    RelativeLayout fupiaoRel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qianbao);
        this.getApplicationContext();
        initView();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    private  void  initView(){
        title.setText("我的钱包");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fuxingRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyQianBaoActivity.this,FuXingInfoActivity.class));
            }
        });
        fupiaoRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(MyQianBaoActivity.this, WebViewActivity.class);
                // The page URL is the H5 base address plus the path, with the current
                // MyApplication.token added as the access_token query parameter. WebViewActivity
                // receives it in the url extra along with a title extra.
                String url  = Api.H5_ADDRESS+"users/fuPiao";
                in.putExtra("url", url+"?access_token="+ MyApplication.token);
                in.putExtra("title", "我的福票");
                startActivity(in);
            }
        });

        // Stored star and ticket counts are divided by 10000 and shown with exactly four decimals.
        // For example, 123456 becomes 12.3456 and 5 becomes 0.0005.
        DecimalFormat df3  = new DecimalFormat("0.0000");
        // The cast to double is applied before the division, so the fractional part is kept rather
        // than dropped by whole-number division.
        String num2 = df3.format((double) MyApplication.user.getResponse_data().getWallet().getStar()/10000);
        String num3 = df3.format((double) MyApplication.user.getResponse_data().getWallet().getTicket()/10000);
        fuxingTv.setText("福星("+num2+")");
        fupiaoTv.setText("福票("+num3+")");
        renminbiTv.setText("人民币(暂无)");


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

    @Override
    public void getSmsCodeFail(String msg) {
        // Ignores msg and always shows the same short network-failure toast.
        Toast.makeText(this,"发送失败,请检查网络~",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }

}
