/*
 * Fills LoadingFragment's image, tip image, two tip texts and the confirm button from the
 * fragment's root view. No click listener is wired here, so the fragment sets its own on btSure.
 * unbind nulls all five fields. The tip field is looked up as an ImageView, so the layout's tip id
 * has to be an ImageView or the constructor throws.
 */
package com.hr.bense.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class LoadingFragment_ViewBinding<T extends LoadingFragment> implements Unbinder {
    protected T target;

    @UiThread
    public LoadingFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        // tip is cast to ImageView; another view class under this id makes the lookup throw naming
        // tip.
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", ImageView.class);
        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
        target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is null after the first unbind, so a repeated call throws here.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;
        target.tip = null;
        target.tvTip1 = null;
        target.tvTip2 = null;
        target.btSure = null;

        this.target = null;
    }
}
