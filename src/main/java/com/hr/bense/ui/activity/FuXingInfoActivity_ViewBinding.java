/*
 * Connects the fields of a FuXingInfoActivity to views from its inflated layout and clears them
 * again. The constructor looks up each id in source and assigns the view to the matching field;
 * unbind sets those fields to null and drops the target so the binding cannot be used a second
 * time.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class FuXingInfoActivity_ViewBinding<T extends FuXingInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Butter Knife's findRequiredViewAsType throws if an id is missing
   * from source or the view is not of the given class; the quoted field name is used in that error
   * message.
   */
  @UiThread
  public FuXingInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.jiluTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'jiluTv'", TextView.class);
    target.jihuoLin = Utils.findRequiredViewAsType(source, R.id.fuxinginfo_jihuolin, "field 'jihuoLin'", LinearLayout.class);
    target.myDJSTv = Utils.findRequiredViewAsType(source, R.id.fuxinginfo_mydaojishi_tv, "field 'myDJSTv'", TextView.class);
    target.jihuo1DJSTv = Utils.findRequiredViewAsType(source, R.id.fuxinginfo_jihuodaojishi1_tv, "field 'jihuo1DJSTv'", TextView.class);
    target.jihuo2DJSTv = Utils.findRequiredViewAsType(source, R.id.fuxinginfo_jihuodaojishi2_tv, "field 'jihuo2DJSTv'", TextView.class);
    target.myFuxingTv = Utils.findRequiredViewAsType(source, R.id.fuxinginfo_myfuxing_tv, "field 'myFuxingTv'", TextView.class);
    target.jihuo1FuxingTv = Utils.findRequiredViewAsType(source, R.id.fuxinginfo_jihuofuxing1_tv, "field 'jihuo1FuxingTv'", TextView.class);
    target.jihuo2FuxingTv = Utils.findRequiredViewAsType(source, R.id.fuxinginfo_jihuofuxing2_tv, "field 'jihuo2FuxingTv'", TextView.class);
    target.daojishiLin = Utils.findRequiredViewAsType(source, R.id.daojishi_lin, "field 'daojishiLin'", LinearLayout.class);
    target.jihuo2Lin = Utils.findRequiredViewAsType(source, R.id.jihuo2_lin, "field 'jihuo2Lin'", RelativeLayout.class);
  }

  /**
   * A second call fails with IllegalStateException because the first call set target to null.
   * Subclasses that override this must call super so the shared fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBt = null;
    target.title = null;
    target.jiluTv = null;
    target.jihuoLin = null;
    target.myDJSTv = null;
    target.jihuo1DJSTv = null;
    target.jihuo2DJSTv = null;
    target.myFuxingTv = null;
    target.jihuo1FuxingTv = null;
    target.jihuo2FuxingTv = null;
    target.daojishiLin = null;
    target.jihuo2Lin = null;

    // Drops the reference to the activity so this binding does not keep it reachable.
    this.target = null;
  }
}
