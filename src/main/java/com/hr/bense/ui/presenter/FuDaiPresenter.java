/*
 * Loads a user's lucky bags and exchange list, and exchanges a bag, through ApiStores. Each method
 * sends MyApplication.token as it stands at call time. It passes the result to the view's matching
 * success or fail method. onFinish is empty, so loading state must be settled in those view
 * methods.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.FuDaiDuihuanEntity;
import com.hr.bense.model.FuDaiMeEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.MyFudaiView;

public class FuDaiPresenter extends BasePresenter<MyFudaiView, ApiStores> {
    public FuDaiPresenter(MyFudaiView v) {


        attachView(v, ApiStores.class);
    }

    /**
     * page, num and status go to the server unchanged. No range check is made here.
     */
    public void getFudaiMe(int page, int num, int status) {
        addSubscription(apiStores.getfudaiMe(MyApplication.token, page, num, status), new ApiCallback<FuDaiMeEntity>() {

            @Override
            public void onSuccess(FuDaiMeEntity model) {
                mvpView.getFudaiMeSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getFudaiMeFail(msg);
            }

            // Nothing runs here, so the view's success or fail method is the only signal that the
            // request has ended.
            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Uses the same token and paging pattern as getFudaiMe, but without a status filter.
     */
    public void getFudaiDuiHuan(int page, int num) {
        addSubscription(apiStores.getfudaiDuihuan(MyApplication.token, page, num), new ApiCallback<FuDaiDuihuanEntity>() {

            @Override
            public void onSuccess(FuDaiDuihuanEntity model) {
                mvpView.getFudaiDuihuanSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getFudaiDuihuanFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Sends bagId to the server and returns only a BaseEntity to duihuanFuDaiSuccess.
     */
    public void duiHuanFudai(int bagId) {
        addSubscription(apiStores.duihuanFudai(MyApplication.token, bagId), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.duihuanFuDaiSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.duihuanFuDaiFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }
}
