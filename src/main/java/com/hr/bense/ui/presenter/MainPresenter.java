/*
 * Forwards a city code and coordinates to ApiStores.getByCity. It hands the SearchCarbarnEntity or
 * the error message to the view.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.SearchCarbarnEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.MainView;

/**
 * Looks up the machines of a city for the map page.
 */
public class MainPresenter extends BasePresenter<MainView, ApiStores> {
    public MainPresenter(MainView mainView) {


        attachView(mainView, ApiStores.class);
    }

    /**
     * lat and lon are passed as strings, unchanged and unchecked. No token is sent.
     */
    public void getByCity(String citycode, String lat, String lon) {
        addSubscription(apiStores.getByCity(citycode, lat, lon), new ApiCallback<SearchCarbarnEntity>() {

            @Override
            public void onSuccess(SearchCarbarnEntity model) {
                mvpView.getByCitySuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getByCityFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }


}
