/*
 * Binds ZhuCeActivity's annotated view fields: the constructor looks up each id in the source view
 * and stores the typed view in the matching field of target. unbind nulls the same eleven fields
 * and drops target. The instance therefore supports one bind followed by one unbind.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class ZhuCeActivity_ViewBinding<T extends ZhuCeActivity> implements Unbinder {
	protected T target;

	@UiThread
	public ZhuCeActivity_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws, naming the field, if the id is missing or the view has
		// another type, so a layout change breaks binding at startup rather than later.
		target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
		target.codeEt = Utils.findRequiredViewAsType(source, R.id.login_yanzhengma_et, "field 'codeEt'", EditText.class);
		target.sendCodeBt = Utils.findRequiredViewAsType(source, R.id.login_getcode_bt, "field 'sendCodeBt'", Button.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
		target.mimaEt = Utils.findRequiredViewAsType(source, R.id.mima_et, "field 'mimaEt'", EditText.class);
		target.querenmimaEt = Utils.findRequiredViewAsType(source, R.id.querenmima_et, "field 'querenmimaEt'", EditText.class);
		target.yaoqingmaEt = Utils.findRequiredViewAsType(source, R.id.yaoqing_et, "field 'yaoqingmaEt'", EditText.class);
		target.addressRel = Utils.findRequiredViewAsType(source, R.id.shengshi_rel, "field 'addressRel'", RelativeLayout.class);
		target.addressTv = Utils.findRequiredViewAsType(source, R.id.shengshi_et, "field 'addressTv'", TextView.class);
		target.zhuceBt = Utils.findRequiredViewAsType(source, R.id.zhuce_bt, "field 'zhuceBt'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws rather than passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.backBt = null;
		target.codeEt = null;
		target.sendCodeBt = null;
		target.title = null;
		target.phoneEt = null;
		target.mimaEt = null;
		target.querenmimaEt = null;
		target.yaoqingmaEt = null;
		target.addressRel = null;
		target.addressTv = null;
		target.zhuceBt = null;

		// Dropping target releases the activity and marks this binding as cleared for the check
		// above.
		this.target = null;
	}
}
