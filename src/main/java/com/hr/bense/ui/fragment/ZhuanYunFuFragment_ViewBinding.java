/*
 * Connects a ZhuanYunFuFragment to its layout using ButterKnife. The constructor finds each
 * required view in source, casts it, and stores it in the matching field of target. It also puts a
 * debounced click listener on the head image that calls target.openDraw(). unbind() undoes this:
 * it clears every field, removes that listener, and drops the target. It may be called only once
 * per binding.
 */
package com.hr.bense.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.bense.R;
import com.hr.bense.widget.WaterView;

public class ZhuanYunFuFragment_ViewBinding<T extends ZhuanYunFuFragment> implements Unbinder {
  /**
   * The target stays non-null until unbind() runs. unbind() uses it as its "still bound" check.
   */
  protected T target;

  /**
   * Holds the head image view so that unbind() can remove its click listener. The field's name is
   * used as it stands.
   */
  private View view2131231358;

  @UiThread
  public ZhuanYunFuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.mWaterView = Utils.findRequiredViewAsType(source, R.id.wv_water, "field 'mWaterView'", WaterView.class);
    target.zhuanyun_bg_rel = Utils.findRequiredViewAsType(source, R.id.zhuanyun_main_rel, "field 'zhuanyun_bg_rel'", RelativeLayout.class);
    target.startBt = Utils.findRequiredViewAsType(source, R.id.zhuanyun_start, "field 'startBt'", ImageView.class);
    target.guanggaoImg = Utils.findRequiredViewAsType(source, R.id.zhuanyun_guanggao_img, "field 'guanggaoImg'", ImageView.class);
    target.fudaiLin = Utils.findRequiredViewAsType(source, R.id.zhuanyun_fudai_lin, "field 'fudaiLin'", LinearLayout.class);
    target.fuxingLin = Utils.findRequiredViewAsType(source, R.id.zhuanyun_fuxing_lin, "field 'fuxingLin'", LinearLayout.class);
    target.yaoqingLin = Utils.findRequiredViewAsType(source, R.id.zhuanyun_yaoqing_lin, "field 'yaoqingLin'", LinearLayout.class);
    target.jinkaLin = Utils.findRequiredViewAsType(source, R.id.zhuanyun_jinka_lin, "field 'jinkaLin'", LinearLayout.class);
    target.buqianImg = Utils.findRequiredViewAsType(source, R.id.zhuanyun_buqian, "field 'buqianImg'", ImageView.class);
    // The head view is found once and serves both the headImg field and the click listener. Its
    // description names the field and openDraw for the same reason.
    View view = Utils.findRequiredView(source, R.id.zhuanyun_head, "field 'headImg' and method 'openDraw'");
    target.headImg = Utils.castView(view, R.id.zhuanyun_head, "field 'headImg'", ImageView.class);
    view2131231358 = view;
    // DebouncingOnClickListener lets rapid repeat taps through as a single call to openDraw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDraw();
      }
    });
    target.fuxingTv = Utils.findRequiredViewAsType(source, R.id.zhuanyun_fuxing_tv, "field 'fuxingTv'", TextView.class);
    target.huoyueTv = Utils.findRequiredViewAsType(source, R.id.zhuanyun_huoyue_tv, "field 'huoyueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches this check after the target was cleared, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaterView = null;
    target.zhuanyun_bg_rel = null;
    target.startBt = null;
    target.guanggaoImg = null;
    target.fudaiLin = null;
    target.fuxingLin = null;
    target.yaoqingLin = null;
    target.jinkaLin = null;
    target.buqianImg = null;
    target.headImg = null;
    target.fuxingTv = null;
    target.huoyueTv = null;

    // Removing the listener drops the anonymous class and the target reference it holds.
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
  }
}
