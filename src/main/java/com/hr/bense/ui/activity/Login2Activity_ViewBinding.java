/*
 * Binds the eleven views of Login2Activity by id from a source view and later clears them. The
 * constructor looks up each id and stores the view, cast to the field's type, in the matching
 * field of target. unbind sets those same fields to null and drops target, so a second unbind
 * throws.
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

public class Login2Activity_ViewBinding<T extends Login2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public Login2Activity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has another type, so every field is set before the activity uses it.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.wxLogin_bt = Utils.findRequiredViewAsType(source, R.id.login_wx_bt, "field 'wxLogin_bt'", ImageView.class);
    target.loginBt = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'loginBt'", Button.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_yanzhengma_et, "field 'codeEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.login_shouji_et, "field 'phoneEt'", EditText.class);
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.login_getcode_bt, "field 'sendCodeBt'", Button.class);
    target.qqBt = Utils.findRequiredViewAsType(source, R.id.login_qq_bt, "field 'qqBt'", ImageView.class);
    target.zhuceTv = Utils.findRequiredViewAsType(source, R.id.zhuce_bt, "field 'zhuceTv'", TextView.class);
    target.mimaloginBt = Utils.findRequiredViewAsType(source, R.id.mimalogin_bt, "field 'mimaloginBt'", TextView.class);
    target.zhaohuiTv = Utils.findRequiredViewAsType(source, R.id.loginwangjipass_tv, "field 'zhaohuiTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the exception keeps a double unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBt = null;
    target.titleTv = null;
    target.wxLogin_bt = null;
    target.loginBt = null;
    target.codeEt = null;
    target.phoneEt = null;
    target.sendCodeBt = null;
    target.qqBt = null;
    target.zhuceTv = null;
    target.mimaloginBt = null;
    target.zhaohuiTv = null;

    this.target = null;
  }
}
