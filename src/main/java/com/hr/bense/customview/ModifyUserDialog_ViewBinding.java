/*
 * Binds the views of a ModifyUserDialog for ButterKnife. The constructor looks up each id in the
 * source view and assigns it to the matching dialog field, failing at bind time if one is missing.
 * unbind nulls those fields and drops the target, so a binding can be cleared only once.
 */
package com.hr.bense.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class ModifyUserDialog_ViewBinding<T extends ModifyUserDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyUserDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field description in its message, when the id
    // is absent or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etModify = Utils.findRequiredViewAsType(source, R.id.et_modify, "field 'etModify'", EditText.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", TextView.class);
    target.btCancle = Utils.findRequiredViewAsType(source, R.id.bt_cancle, "field 'btCancle'", TextView.class);
    target.etCancle = Utils.findRequiredViewAsType(source, R.id.et_cancle, "field 'etCancle'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.modifyTips = Utils.findRequiredViewAsType(source, R.id.modify_tips, "field 'modifyTips'", TextView.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_radio_group, "field 'sexGroup'", RadioGroup.class);
    target.radioMan = Utils.findRequiredViewAsType(source, R.id.radio_man, "field 'radioMan'", RadioButton.class);
    target.radioWoman = Utils.findRequiredViewAsType(source, R.id.radio_woman, "field 'radioWoman'", RadioButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the dialog's references to the inflated views.
    target.title = null;
    target.etModify = null;
    target.btSure = null;
    target.btCancle = null;
    target.etCancle = null;
    target.line = null;
    target.modifyTips = null;
    target.sexGroup = null;
    target.radioMan = null;
    target.radioWoman = null;

    // Cleared last, after the field resets, so the check above catches any repeated call.
    this.target = null;
  }
}
