/*
 * Assigns the QR image, invitation code text and background image of the invitation card layout to
 * a YaoQingFragment. unbind nulls those three fields and then its own reference, so calling unbind
 * twice throws.
 */
package com.hr.bense.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class YaoQingFragment_ViewBinding<T extends YaoQingFragment> implements Unbinder {
    protected T target;

    @UiThread
    public YaoQingFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each id must exist in source with the matching view type, or the lookup throws an
        // exception naming the field.
        target.erweimaImg = Utils.findRequiredViewAsType(source, R.id.img_erweima, "field 'erweimaImg'", ImageView.class);
        target.yaoqingCode = Utils.findRequiredViewAsType(source, R.id.yaoqing_code_tv, "field 'yaoqingCode'", TextView.class);

        target.imgbgView = Utils.findRequiredViewAsType(source, R.id.yaoqing_bg, "field 'imgbgView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.erweimaImg = null;
        target.yaoqingCode = null;
        target.imgbgView = null;

        this.target = null;
    }

}
