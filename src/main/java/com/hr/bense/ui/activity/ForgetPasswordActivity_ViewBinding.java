/*
 * Connects ForgetPasswordActivity's view fields to its layout. The constructor looks up each id in
 * the given root view and assigns the cast view to the matching field. unbind nulls every field
 * and then drops the target, so a second unbind throws IllegalStateException.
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

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class; the
    // quoted field name only labels that error.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_yanzhengma_et, "field 'codeEt'", EditText.class);
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.login_getcode_bt, "field 'sendCodeBt'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // The submit field okBt is bound to the zhuce_bt id, so the layout must have a Button with
    // that id.
    target.okBt = Utils.findRequiredViewAsType(source, R.id.zhuce_bt, "field 'okBt'", Button.class);
    target.mimaEt = Utils.findRequiredViewAsType(source, R.id.mima_et, "field 'mimaEt'", EditText.class);
    target.querenmimaEt = Utils.findRequiredViewAsType(source, R.id.querenmima_et, "field 'querenmimaEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings have already been cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBt = null;
    target.codeEt = null;
    target.sendCodeBt = null;
    target.title = null;
    target.phoneEt = null;
    target.okBt = null;
    target.mimaEt = null;
    target.querenmimaEt = null;

    this.target = null;
  }
}
