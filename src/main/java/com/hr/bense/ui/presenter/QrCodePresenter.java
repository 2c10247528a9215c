/*
 * Looks up a code by its number through ApiStores using MyApplication.token. It reports back to
 * the view together with that number.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.CarBarnCodeEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.QrCodeView;

public class QrCodePresenter extends BasePresenter<QrCodeView, ApiStores> {
    public QrCodePresenter(QrCodeView qrCodeView) {


        attachView(qrCodeView, ApiStores.class);
    }

    /**
     * no is final so the success callback can return it with the model. The request takes no
     * before the token.
     */
    public void getCarbarnCode(final String no) {
        addSubscription(apiStores.getCarBarnCode(no, MyApplication.token), new ApiCallback<CarBarnCodeEntity>() {

            @Override
            public void onSuccess(CarBarnCodeEntity model) {
                mvpView.getCarBarnCodeSuccess(model, no);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getCarBarnCodeFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }
}
