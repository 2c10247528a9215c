/*
 * Fills FuXingOrderJiLuActivity's fields from the source view: the back button, title, filter
 * text, title bar, a MagicIndicator with its ViewPager, and the mengRel layout. unbind nulls all
 * seven fields and then drops target, after which the activity must not use them. Every lookup is
 * required, so a layout that lacks any of these ids fails in the constructor.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.hr.bense.R;

public class FuXingOrderJiLuActivity_ViewBinding<T extends FuXingOrderJiLuActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FuXingOrderJiLuActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // shaiTv is taken from the view with id save.
        target.shaiTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'shaiTv'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fuxing_order_vp, "field 'viewPager'", ViewPager.class);
        target.titleRel = Utils.findRequiredViewAsType(source, R.id.title1, "field 'titleRel'", RelativeLayout.class);
        target.mengRel = Utils.findRequiredViewAsType(source, R.id.mengban, "field 'mengRel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once target has been cleared, a second call fails here rather than nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBt = null;
        target.title = null;
        target.shaiTv = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.titleRel = null;
        target.mengRel = null;

        this.target = null;
    }
}
