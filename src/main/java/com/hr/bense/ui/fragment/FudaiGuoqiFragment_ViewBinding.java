/*
 * Fills FudaiGuoqiFragment's RecyclerView, SmartRefreshLayout and ClassicsFooter from the root
 * view, and nulls them on unbind. The type bound is T extends FudaiGuoqiFragment, so the same
 * binding can fill a subclass such as FudaiMeFragment. Such a subclass's layout then needs the
 * same three ids.
 */
package com.hr.bense.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import com.hr.bense.R;

public class FudaiGuoqiFragment_ViewBinding<T extends FudaiGuoqiFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FudaiGuoqiFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing fuxing_order_rv, or one that is not a RecyclerView, throws here naming
        // recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fuxing_order_rv, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.refreshLayout = null;
        target.footer = null;

        this.target = null;
    }
}
