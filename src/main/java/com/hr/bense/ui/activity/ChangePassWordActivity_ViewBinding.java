/*
 * Binds the ChangePassWordActivity views: the constructor looks up each view by id under source
 * and stores it in the activity's package-visible fields, and unbind sets them all back to null.
 * findRequiredViewAsType throws if an id is missing or the view has another type, naming the field
 * in the message.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class ChangePassWordActivity_ViewBinding<T extends ChangePassWordActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * source must contain every id listed below, or the first missing one throws and later fields
   * stay unset.
   */
  @UiThread
  public ChangePassWordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_yanzhengma_et, "field 'codeEt'", EditText.class);
    target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.login_getcode_bt, "field 'sendCodeBt'", Button.class);
    target.okBt = Utils.findRequiredViewAsType(source, R.id.ok_bt, "field 'okBt'", Button.class);
    target.mimaEt = Utils.findRequiredViewAsType(source, R.id.change_mima_et, "field 'mimaEt'", EditText.class);
    target.querenmimaEt = Utils.findRequiredViewAsType(source, R.id.change_querenmima_et, "field 'querenmimaEt'", EditText.class);
    target.mimaTv = Utils.findRequiredViewAsType(source, R.id.change_mima_tv, "field 'mimaTv'", TextView.class);
    target.querenmimaTv = Utils.findRequiredViewAsType(source, R.id.change_querenmima_tv, "field 'querenmimaTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tishiLin = Utils.findRequiredViewAsType(source, R.id.change_tishi_lin, "field 'tishiLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBt = null;
    target.codeEt = null;
    target.sendCodeBt = null;
    target.okBt = null;
    target.mimaEt = null;
    target.querenmimaEt = null;
    target.mimaTv = null;
    target.querenmimaTv = null;
    target.phoneTv = null;
    target.title = null;
    target.tishiLin = null;

    // Clearing the activity reference is what makes a later unbind fail fast.
    this.target = null;
  }
}
