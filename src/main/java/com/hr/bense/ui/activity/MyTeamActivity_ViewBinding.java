/*
 * Connects MyTeamActivity's @BindView fields to the views of a layout and disconnects them again.
 * The constructor looks up each id under source with Utils.findRequiredViewAsType and writes the
 * result straight into the target's package-private fields. unbind then sets every one of those 26
 * fields back to null and drops the target. Each instance can be unbound only once, because a
 * second unbind throws.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;
import com.hr.bense.widget.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Generic in T so a subclass of MyTeamActivity can be bound with the same set of fields.
 */
public class MyTeamActivity_ViewBinding<T extends MyTeamActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null value is how unbind detects a repeated
   * call.
   */
  protected T target;

  @UiThread
  public MyTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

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
    target.shaiLin4 = Utils.findRequiredViewAsType(source, R.id.shai_lin4, "field 'shaiLin4'", LinearLayout.class);
    target.shaiTv4 = Utils.findRequiredViewAsType(source, R.id.shai_tv4, "field 'shaiTv4'", TextView.class);
    target.shaiRa4 = Utils.findRequiredViewAsType(source, R.id.shai_ra4, "field 'shaiRa4'", RadioButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    // The field uses the project's own RatingBar widget, so the view with this id must be that
    // class, not the platform RatingBar.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.washrecord_info_ratingbar, "field 'ratingBar'", RatingBar.class);
    target.shimingTv = Utils.findRequiredViewAsType(source, R.id.myteam_shiming_num, "field 'shimingTv'", TextView.class);
    target.tuanduiTv = Utils.findRequiredViewAsType(source, R.id.myteam_tuandui_num, "field 'tuanduiTv'", TextView.class);
    target.zhituiTv = Utils.findRequiredViewAsType(source, R.id.myteam_zhitui_num, "field 'zhituiTv'", TextView.class);
    target.xiaoquTv = Utils.findRequiredViewAsType(source, R.id.myteam_xiaoqu_num, "field 'xiaoquTv'", TextView.class);
    target.tuanhuoTv = Utils.findRequiredViewAsType(source, R.id.myteam_tuanhuo_num, "field 'tuanhuoTv'", TextView.class);
    target.daquTv = Utils.findRequiredViewAsType(source, R.id.myteam_daqu_num, "field 'daquTv'", TextView.class);
    target.darenTv = Utils.findRequiredViewAsType(source, R.id.xingji_tv, "field 'darenTv'", TextView.class);
    target.shouyiTv = Utils.findRequiredViewAsType(source, R.id.myteam_shouyi_tv, "field 'shouyiTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of passing silently.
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
    target.shaiLin4 = null;
    target.shaiTv4 = null;
    target.shaiRa4 = null;
    target.refreshLayout = null;
    target.footer = null;
    target.ratingBar = null;
    target.shimingTv = null;
    target.tuanduiTv = null;
    target.zhituiTv = null;
    target.xiaoquTv = null;
    target.tuanhuoTv = null;
    target.daquTv = null;
    target.darenTv = null;
    target.shouyiTv = null;

    // Cleared last, after all field resets, so the check above catches any later call.
    this.target = null;
  }
}
