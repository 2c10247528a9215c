/*
 * Binds eight views of the home recommendation layout onto a HomeTJFragment and later clears them.
 * The constructor looks each view up by id in the source view and casts it to the type of the
 * matching field. unbind sets each of those fields back to null. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.hr.bense.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gongwen.marqueen.MarqueeView;
import com.hr.bense.R;

public class HomeTJFragment_ViewBinding<T extends HomeTJFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HomeTJFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has a different type, so the layout must contain all eight ids.
        target.bgabanner_main = Utils.findRequiredViewAsType(source, R.id.bgabanner_main, "field 'bgabanner_main'", BGABanner.class);

        target.marqueeView= Utils.findRequiredViewAsType(source,R.id.simpleMarqueeView, "field 'marqueeView'", MarqueeView.class);
        target.guanggaoImg = Utils.findRequiredViewAsType(source, R.id.tuijian_guanggao, "field 'guanggaoImg'", ImageView.class);
        target.tipTv = Utils.findRequiredViewAsType(source,R.id.tuijian_tip, "field 'tipTv'", TextView.class);

        target.xinshouImg= Utils.findRequiredViewAsType(source,R.id.tuijian_xinshou, "field 'xinshouImg'", ImageView.class);
        target.fudaiImg= Utils.findRequiredViewAsType(source,R.id.tuijian_fudai, "field 'fudaiImg'", ImageView.class);
        target.youxiImg= Utils.findRequiredViewAsType(source,R.id.tuijian_youxi, "field 'youxiImg'", ImageView.class);
        target.shimingImg= Utils.findRequiredViewAsType(source,R.id.tuijian_shiming, "field 'shimingImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target at the end of the first call means a second unbind call reaches this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bgabanner_main = null;

        target.marqueeView = null;

        target.guanggaoImg = null;

        target.tipTv = null;

        target.xinshouImg = null;
        target.fudaiImg = null;
        target.youxiImg = null;
        target.shimingImg = null;

        this.target = null;
    }

}
