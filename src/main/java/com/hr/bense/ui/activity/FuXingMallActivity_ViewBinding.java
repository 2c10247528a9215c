/*
 * Binds fourteen views from a source view onto fields of a FuXingMallActivity, or of a subclass of
 * it, and clears them again. The constructor looks up each view by id with findRequiredViewAsType,
 * which fails when a view is missing or has the wrong type. unbind must run at most once after
 * construction, because it nulls the fields and then the stored target.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class FuXingMallActivity_ViewBinding<T extends FuXingMallActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public FuXingMallActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recview = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'recview'", RecyclerView.class);
    target.shaiLin1 = Utils.findRequiredViewAsType(source, R.id.shai_lin1, "field 'shaiLin1'", LinearLayout.class);
    target.shaiTv1 = Utils.findRequiredViewAsType(source, R.id.shai_tv1, "field 'shaiTv1'", TextView.class);
    target.shaiRa1 = Utils.findRequiredViewAsType(source, R.id.shai_ra1, "field 'shaiRa1'", RadioButton.class);
    target.shaiLin2 = Utils.findRequiredViewAsType(source, R.id.shai_lin2, "field 'shaiLin2'", LinearLayout.class);
    target.shaiTv2 = Utils.findRequiredViewAsType(source, R.id.shai_tv2, "field 'shaiTv2'", TextView.class);
    target.shaiRa2 = Utils.findRequiredViewAsType(source, R.id.shai_ra2, "field 'shaiRa2'", RadioButton.class);
    target.shaiLin3 = Utils.findRequiredViewAsType(source, R.id.shai_lin3, "field 'shaiLin3'", LinearLayout.class);
    target.shaiTv3 = Utils.findRequiredViewAsType(source, R.id.shai_tv3, "field 'shaiTv3'", TextView.class);
    target.shaiRa3 = Utils.findRequiredViewAsType(source, R.id.shai_ra3, "field 'shaiRa3'", RadioButton.class);
    // The view with id save is stored in the field jiluTv.
    target.jiluTv = Utils.findRequiredViewAsType(source, R.id.save, "field 'jiluTv'", TextView.class);
    target.fabuBt = Utils.findRequiredViewAsType(source, R.id.fabu_bt, "field 'fabuBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backBt = null;
    target.title = null;
    target.recview = null;
    target.shaiLin1 = null;
    target.shaiTv1 = null;
    target.shaiRa1 = null;
    target.shaiLin2 = null;
    target.shaiTv2 = null;
    target.shaiRa2 = null;
    target.shaiLin3 = null;
    target.shaiTv3 = null;
    target.shaiRa3 = null;
    target.jiluTv = null;
    target.fabuBt = null;

    // Clearing the target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
