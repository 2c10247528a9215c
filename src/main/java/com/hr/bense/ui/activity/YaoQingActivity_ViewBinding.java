/*
 * Connects seven view fields of YaoQingActivity to views in a source hierarchy, and clears them
 * again. The constructor assigns each field and unbind sets them back to null, so the activity
 * must not use them after unbinding.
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

import com.hr.bense.R;

public class YaoQingActivity_ViewBinding<T extends YaoQingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YaoQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // its message; magicIndicator is not bound here.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.yaoqing_vp, "field 'viewPager'", ViewPager.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveTv'", TextView.class);
    target.cardRel = Utils.findRequiredViewAsType(source, R.id.zhong_card, "field 'cardRel'", RelativeLayout.class);
    target.lianjieBt = Utils.findRequiredViewAsType(source, R.id.fenxiang_lianjie_bt, "field 'lianjieBt'", TextView.class);
    target.tuBt = Utils.findRequiredViewAsType(source, R.id.fenxiang_tu_bt, "field 'tuBt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBt = null;
    target.title = null;
    target.viewPager = null;
    target.saveTv = null;
    target.cardRel = null;
    target.lianjieBt = null;
    target.tuBt = null;

    // Dropping the reference lets the activity be collected and marks the binding as spent.
    this.target = null;
  }
}
