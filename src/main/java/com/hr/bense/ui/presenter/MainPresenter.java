package com.hr.bense.ui.presenter;

import com.hr.bense.base.BasePresenter;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.MainView;

/**
 * Has no requests of its own. It only attaches the view and ApiStores.
 */
public class MainPresenter extends BasePresenter<MainView, ApiStores> {
    public MainPresenter(MainView mainView) {


        attachView(mainView, ApiStores.class);
    }


}
