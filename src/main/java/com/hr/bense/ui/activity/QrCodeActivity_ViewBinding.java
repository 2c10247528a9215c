/*
 * Binds QrCodeActivity's view fields from the inflated layout and connects the back button to the
 * activity's onclick. unbind undoes both, in that order, and can run only once.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hr.bense.R;

public class QrCodeActivity_ViewBinding<T extends QrCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-button view so unbind can detach its click listener.
   */
  private View view2131230953;

  @UiThread
  public QrCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type. The quoted
    // field name appears in that error.
    target.mRlScan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'mRlScan'", RelativeLayout.class);
    target.mZxing = Utils.findRequiredViewAsType(source, R.id.zxing, "field 'mZxing'", ZXingView.class);
    target.openDeng = Utils.findRequiredViewAsType(source, R.id.open_deng, "field 'openDeng'", ImageView.class);
    target.openDengTv = Utils.findRequiredViewAsType(source, R.id.open_deng_tv, "field 'openDengTv'", TextView.class);
    target.bt_Xiangce = Utils.findRequiredViewAsType(source, R.id.select_xiangce, "field 'bt_Xiangce'", TextView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootview'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    view2131230953 = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after the last one, so a
    // double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlScan = null;
    target.mZxing = null;
    target.openDeng = null;
    target.openDengTv = null;
    target.bt_Xiangce = null;
    target.rootview = null;

    // The listener is removed before the view reference is dropped, so the view no longer calls
    // into the activity.
    view2131230953.setOnClickListener(null);
    view2131230953 = null;

    this.target = null;
  }
}
