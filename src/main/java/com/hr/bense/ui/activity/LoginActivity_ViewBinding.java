/*
 * Fills LoginActivity's fields from the source view: the two inputs phoneEt and mimaEt, the login
 * button, the duanxin text, the WeChat and QQ image buttons, the register and recover texts, and
 * the title bar. No click listeners are set here, so the activity has to wire its own. unbind
 * nulls all ten fields, so handlers that run after it find null views.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LoginActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field if the layout
        // lacks the id or the view has another class, for example if login_bt were not a Button.
        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        target.wxLogin_bt = Utils.findRequiredViewAsType(source, R.id.login_wx_bt, "field 'wxLogin_bt'", ImageView.class);
        target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", Button.class);
        target.duanxinBt = Utils.findRequiredViewAsType(source, R.id.duanxin_bt, "field 'duanxinBt'", TextView.class);
        // mimaEt is taken from the view with id login_yanzhengma_et.
        target.mimaEt = Utils.findRequiredViewAsType(source, R.id.login_yanzhengma_et, "field 'mimaEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_shouji_et, "field 'phoneEt'", EditText.class);
        target.qqBt = Utils.findRequiredViewAsType(source, R.id.login_qq_bt, "field 'qqBt'", ImageView.class);
        target.zhuceTv = Utils.findRequiredViewAsType(source, R.id.zhuce_bt, "field 'zhuceTv'", TextView.class);
        target.zhaohuiTv = Utils.findRequiredViewAsType(source, R.id.loginwangjipass_tv, "field 'zhaohuiTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBt = null;
        target.titleTv = null;
        target.wxLogin_bt = null;
        target.loginBt = null;
        target.duanxinBt = null;
        target.mimaEt = null;
        target.phoneEt = null;
        target.qqBt = null;
        target.zhuceTv = null;
        target.zhaohuiTv = null;

        this.target = null;
    }
}
