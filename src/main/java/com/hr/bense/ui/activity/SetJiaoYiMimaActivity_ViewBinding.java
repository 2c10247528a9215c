/*
 * Binds the eight view fields of SetJiaoYiMimaActivity from a root view and clears them again. The
 * constructor looks up each id and stores it directly into the activity's package-private fields.
 * unbind nulls those fields and the target, and a second call fails.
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

public class SetJiaoYiMimaActivity_ViewBinding <T extends SetJiaoYiMimaActivity>  implements Unbinder{

    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public SetJiaoYiMimaActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.backBt=Utils.findRequiredViewAsType(source,R.id.iv_back,"field 'backBt'", ImageView.class);
        target.okBt=Utils.findRequiredViewAsType(source,R.id.ok_bt,"field 'okBt'", Button.class);
        target.mimaEt=Utils.findRequiredViewAsType(source,R.id.change_mima_et,"field 'mimaEt'", EditText.class);
        target.querenmimaEt=Utils.findRequiredViewAsType(source,R.id.change_querenmima_et,"field 'querenmimaEt'", EditText.class);
        target.title=Utils.findRequiredViewAsType(source,R.id.title,"field 'title'", TextView.class);
        target.codeEt=Utils.findRequiredViewAsType(source,R.id.login_yanzhengma_et,"field 'codeEt'", EditText.class);
        target.sendCodeBt=Utils.findRequiredViewAsType(source,R.id.login_getcode_bt,"field 'sendCodeBt'", Button.class);
        target.phoneTv=Utils.findRequiredViewAsType(source,R.id.phone_tv,"field 'phoneTv'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBt=null;
        target.okBt=null;
        target.mimaEt=null;
        target.querenmimaEt=null;
        target.title=null;
        target.codeEt=null;
        target.sendCodeBt=null;
        target.phoneTv=null;

        // Dropping the target lets the activity be released even if this binding object lives on.
        this.target=null;
    }
}
