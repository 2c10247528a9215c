/*
 * Attaches a CustomView with the ApiStores service and adds no requests of its own.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.base.BasePresenter;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.CustomView;

public class CustomPresenter extends BasePresenter<CustomView, ApiStores> {
    public CustomPresenter(CustomView customView) {


        attachView(customView, ApiStores.class);
    }


}
