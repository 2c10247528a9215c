/*
 * Queries the lucky-star income and expense records through ApiStores with MyApplication.token. It
 * passes the model or the error message to the view's fuxingshouzhi callbacks.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.FuXingShouzhiEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.FuxingShouZhiView;

public class FuXingShouZhiPresenter extends BasePresenter<FuxingShouZhiView, ApiStores> {
    public FuXingShouZhiPresenter(FuxingShouZhiView fuxingShouZhiView) {


        attachView(fuxingShouZhiView, ApiStores.class);
    }

    /**
     * page, num, time and type are forwarded unchanged. The format of time is left to the caller
     * and the server.
     */
    public void fuxingShouzhi(int page, int num, String time, int type) {
        addSubscription(apiStores.queryFuxingSouZhi(MyApplication.token, page, num, time, type), new ApiCallback<FuXingShouzhiEntity>() {

            @Override
            public void onSuccess(FuXingShouzhiEntity model) {
                mvpView.fuxingshouzhiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.fuxingshouzhiFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }
}
