/*
 * Connects MyQianBaoActivity's annotated view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in source and assigns it to the matching field.
 * The lookup fails with an exception naming the field if a view is missing or has another type.
 * unbind clears the same seven fields.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class MyQianBaoActivity_ViewBinding<T extends MyQianBaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyQianBaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.fuxingRel = Utils.findRequiredViewAsType(source, R.id.qianbao_fuxing_rel, "field 'fuxingRel'", RelativeLayout.class);
    target.renminbiTv = Utils.findRequiredViewAsType(source, R.id.qianbao_renminbi, "field 'renminbiTv'", TextView.class);
    target.fuxingTv = Utils.findRequiredViewAsType(source, R.id.qianbao_fuxing, "field 'fuxingTv'", TextView.class);
    target.fupiaoTv = Utils.findRequiredViewAsType(source, R.id.qianbao_fupiao, "field 'fupiaoTv'", TextView.class);
    target.fupiaoRel = Utils.findRequiredViewAsType(source, R.id.qianbao_fupiao_rel, "field 'fupiaoRel'", RelativeLayout.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides it must call it and these fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBt = null;
    target.title = null;
    target.fuxingRel = null;
    target.renminbiTv = null;
    target.fuxingTv = null;
    target.fupiaoTv = null;
    target.fupiaoRel = null;

    // Dropping the reference marks the binding as cleared and releases the activity.
    this.target = null;
  }
}
