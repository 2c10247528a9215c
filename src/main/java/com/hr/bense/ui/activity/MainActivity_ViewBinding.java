/*
 * Fills MainActivity's eleven @BindView fields from a root view and later clears them. The
 * constructor finds each id in the source view and casts it to the field's type. unbind nulls the
 * same fields and drops the activity reference, so it can succeed only once.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;
import com.hr.bense.customview.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards; a repeated unbind detects this.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with a matching type; if it does not, the quoted
    // field name appears in the exception message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mNavigation'", NavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    target.homelin = Utils.findRequiredViewAsType(source, R.id.tab_home_lin, "field 'homelin'", LinearLayout.class);
    target.faxianlin = Utils.findRequiredViewAsType(source, R.id.tab_faxian_lin, "field 'faxianlin'", LinearLayout.class);
    target.xiaoxilin = Utils.findRequiredViewAsType(source, R.id.tab_xiaoxi_lin, "field 'xiaoxilin'", LinearLayout.class);
    target.zhuanyunlin = Utils.findRequiredViewAsType(source, R.id.tab_zhuanyunfu_lin, "field 'zhuanyunlin'", LinearLayout.class);
    target.homeTabImg = Utils.findRequiredViewAsType(source, R.id.main_tab_home, "field 'homeTabImg'", ImageView.class);
    target.faxianTabImg = Utils.findRequiredViewAsType(source, R.id.main_tab_faxian, "field 'faxianTabImg'", ImageView.class);
    target.xiaoxiTabImg = Utils.findRequiredViewAsType(source, R.id.main_tab_xiaoxi, "field 'xiaoxiTabImg'", ImageView.class);
    target.zhuanyunTabImg = Utils.findRequiredViewAsType(source, R.id.main_tab_zhuanyun, "field 'zhuanyunTabImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the activity sees null.
    target.drawerLayout = null;
    target.mNavigation = null;
    target.viewPager = null;
    target.homelin = null;
    target.faxianlin = null;
    target.xiaoxilin = null;
    target.zhuanyunlin = null;
    target.homeTabImg = null;
    target.faxianTabImg = null;
    target.xiaoxiTabImg = null;
    target.zhuanyunTabImg = null;

    this.target = null;
  }
}
