/*
 * Connects ChangePhoneActivity's view fields to its layout. The constructor looks up each id in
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

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // stated class; the quoted field name is only used in that error message.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_yanzhengma_et, "field 'codeEt'", EditText.class);
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.login_getcode_bt, "field 'sendCodeBt'", Button.class);
    target.okBt = Utils.findRequiredViewAsType(source, R.id.ok_bt, "field 'okBt'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.mima_et, "field 'passwordEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.newphoneEt = Utils.findRequiredViewAsType(source, R.id.change_newphone_et, "field 'newphoneEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it twice fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBt = null;
    target.codeEt = null;
    target.sendCodeBt = null;
    target.okBt = null;
    target.title = null;
    target.passwordEt = null;
    target.phoneEt = null;
    target.newphoneEt = null;

    // Clearing target last lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
