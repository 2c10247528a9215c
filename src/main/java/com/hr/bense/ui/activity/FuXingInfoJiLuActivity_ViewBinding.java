/*
 * Fills FuXingInfoJiLuActivity's view fields from the source view: the title bar, the date row,
 * the filter text, the record list in a SmartRefreshLayout with its ClassicsFooter, and two text
 * fields. unbind nulls the same nine fields, so activity code that touches them after unbind gets
 * null. Each view comes from a required lookup, so every listed id must be in the layout before
 * the constructor runs.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.hr.bense.R;

public class FuXingInfoJiLuActivity_ViewBinding<T extends FuXingInfoJiLuActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FuXingInfoJiLuActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException with the quoted field text when the id is
        // absent or the view is not of the given class.
        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.dateLin = Utils.findRequiredViewAsType(source, R.id.date_lin, "field 'dateLin'", LinearLayout.class);
        // shaiTv is taken from the view with id save, so the layout has to keep that id on a
        // TextView.
        target.shaiTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'shaiTv'", TextView.class);
        target.recview = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'recview'", RecyclerView.class);
        target.shouzhiFuxingTv = Utils.findRequiredViewAsType(source, R.id.shouzhi_fuxing, "field 'shouzhiFuxingTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end, so this check makes a repeated unbind throw instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBt = null;
        target.title = null;
        target.dateLin = null;
        target.shaiTv = null;
        target.recview = null;
        target.shouzhiFuxingTv = null;
        target.timeTv = null;
        target.refreshLayout = null;
        target.footer = null;

        this.target = null;
    }
}
