/*
 * Fetches lucky-star info for the token in MyApplication.token. It hands the result to the view's
 * fuxingInfoSuccess or fuxingInfoFail.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.FuxingInfoEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.FuXingInfoView;

public class FuxingInfoPresenter extends BasePresenter<FuXingInfoView, ApiStores> {
    public FuxingInfoPresenter(FuXingInfoView v) {


        attachView(v, ApiStores.class);
    }

    /**
     * Takes no arguments. The token is read when the call is made.
     */
    public void fuxingInfo() {
        addSubscription(apiStores.fuxingInfo(MyApplication.token), new ApiCallback<FuxingInfoEntity>() {

            @Override
            public void onSuccess(FuxingInfoEntity model) {
                mvpView.fuxingInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.fuxingInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

}
