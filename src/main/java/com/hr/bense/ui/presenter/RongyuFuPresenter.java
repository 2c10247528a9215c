/*
 * Reads the user's honour items and exchanges them through ApiStores. Both calls send
 * MyApplication.token and report to the matching view callbacks.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.RongyuFuEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.RongYuFuView;

public class RongyuFuPresenter extends BasePresenter<RongYuFuView, ApiStores> {
    public RongyuFuPresenter(RongYuFuView rongYuFuView) {


        attachView(rongYuFuView, ApiStores.class);
    }

    /**
     * Takes no arguments. The token is read at call time.
     */
    public void queryRongyu() {
        addSubscription(apiStores.queryRongyuFu(MyApplication.token), new ApiCallback<RongyuFuEntity>() {

            @Override
            public void onSuccess(RongyuFuEntity model) {
                mvpView.queryrongyufuSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.queryrongyufuFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * productId and number are sent unchecked, so a zero or negative number reaches the server as
     * is.
     */
    public void duihuanRongyu(int productId, int number) {
        addSubscription(apiStores.duihuanRongyuFu(MyApplication.token, productId, number), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.duihuanrongyufuSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.duihuanrongyufuFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }
}
