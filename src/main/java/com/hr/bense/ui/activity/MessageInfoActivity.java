/*
 * Shows a message detail screen. onCreate sets the layout, wires the title and back button in
 * initView, then shows a fixed text in the content view with its first line indented by SJ. The
 * LoginPresenter and the UserLoginView callbacks follow the base activity's presenter contract. Of
 * those callbacks, only getSmsCodeFail does anything here.
 */
package com.hr.bense.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABannerUtil;

import com.hr.bense.R;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.ui.presenter.LoginPresenter;
import com.hr.bense.ui.view.UserLoginView;

public class MessageInfoActivity extends BaseMvpActivity<LoginPresenter>implements UserLoginView{
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message_info_content)
    TextView contentTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        this.getApplicationContext();
        // Runs after setContentView, so the bound title and back views already exist in the loaded
        // layout when initView uses them.
        initView();
        String  text = "为使用会员订阅服务（一下简称“会员订阅服务”），您读并遵循《会员订阅服务天款》（以下简称“本条款”）。 为使用会员订阅服务（一下简称“会员订阅服务”），您应当阅读并遵循《会员订阅服务天款》（以下简称“本条款”）。为使用会员订阅服务（一下简称“会员订阅服务”），您应当阅读并遵循《会员订阅服务天款》（以下简称“本条款”）。为使用会员订阅服务（一下简称“会员订阅服务”），您应当阅读并遵循《会员订阅服务天款》（以下简称“本条款”）。";
        // Indents the opening line of the text by 25 dp.
        SJ(this,contentTv,text,25);
    }

    /**
     * Wraps target in a SpannableString with a LeadingMarginSpan over its whole length. The
     * first-line margin is margin converted from dp to pixels, and later lines get 0, so only the
     * opening line is indented. For example, margin 25 on a screen of density 2 gives a 50 px
     * first-line indent. The result replaces whatever text the TextView held.
     */
    public void SJ(Context context, TextView textview, String target, int margin) {
        SpannableString span = new SpannableString(target);
        LeadingMarginSpan.Standard what = new LeadingMarginSpan.Standard(BGABannerUtil.dp2px(context, margin), 0); // 仅设置首行缩进
        // The span runs from 0 to the end of the string. The text has no line breaks, so it is one
        // paragraph and only its very first line moves in.
        span.setSpan(what, 0, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textview.setText(span);
    }
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    private  void  initView(){
        title.setText("消息");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
