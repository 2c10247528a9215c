/*
 * Fills AddressFragment's Tencent MapView and its scan, huiwei and cart image buttons from the
 * fragment's root view. unbind nulls all four fields. Each lookup is required, so the fragment
 * layout has to hold every one of these ids before the binding is built.
 */
package com.hr.bense.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.tencentmap.mapsdk.map.MapView;

import com.hr.bense.R;

public class AddressFragment_ViewBinding<T extends AddressFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AddressFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The MapView lookup fails with IllegalStateException naming mapView if the map id is
        // missing or holds a view of another class.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        target.scanBt = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'scanBt'", ImageView.class);
        target.mHuiwei = Utils.findRequiredViewAsType(source, R.id.iv_huiwei, "field 'mHuiwei'", ImageView.class);
        target.shopCart = Utils.findRequiredViewAsType(source, R.id.shop_cart, "field 'shopCart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mapView = null;
        target.scanBt = null;
        target.mHuiwei = null;
        target.shopCart = null;

        this.target = null;
    }
}
