/*
 * Binds RongYuFuActivity's twelve view fields from the inflated layout. No click listeners are
 * wired here: the activity's initView sets them itself. unbind clears every field, and a second
 * unbind throws.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class RongYuFuActivity_ViewBinding<T extends RongYuFuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RongYuFuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. This fails binding
    // before initView can use a null field.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.buqianBt = Utils.findRequiredViewAsType(source, R.id.rongyu_buqian_bt, "field 'buqianBt'", TextView.class);
    target.jinkaBt = Utils.findRequiredViewAsType(source, R.id.rongyu_jinka_bt, "field 'jinkaBt'", TextView.class);
    target.recview = Utils.findRequiredViewAsType(source, R.id.rongyu_rv, "field 'recview'", RecyclerView.class);
    target.zhiTv = Utils.findRequiredViewAsType(source, R.id.rongyufu_zhi, "field 'zhiTv'", TextView.class);
    target.jinkazhiTv = Utils.findRequiredViewAsType(source, R.id.jinka_zhi, "field 'jinkazhiTv'", TextView.class);
    target.jinkabaiTv = Utils.findRequiredViewAsType(source, R.id.jinka_bai, "field 'jinkabaiTv'", TextView.class);
    target.jinkanameTv = Utils.findRequiredViewAsType(source, R.id.rongyu_jinka_tv, "field 'jinkanameTv'", TextView.class);
    target.jinkatimeTv = Utils.findRequiredViewAsType(source, R.id.jinka_time, "field 'jinkatimeTv'", TextView.class);
    target.buqiannameTv = Utils.findRequiredViewAsType(source, R.id.buqian_name, "field 'buqiannameTv'", TextView.class);
    target.buqianjiageTv = Utils.findRequiredViewAsType(source, R.id.buqian_jiage, "field 'buqianjiageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so this check makes a repeated unbind fail instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBt = null;
    target.title = null;
    target.buqianBt = null;
    target.jinkaBt = null;
    target.recview = null;
    target.zhiTv = null;
    target.jinkazhiTv = null;
    target.jinkabaiTv = null;
    target.jinkanameTv = null;
    target.jinkatimeTv = null;
    target.buqiannameTv = null;
    target.buqianjiageTv = null;

    // Dropping target releases the activity and marks these bindings as cleared.
    this.target = null;
  }
}
