/*
 * Handles a forgotten password: it requests an SMS code and then sets a new password with it.
 * Neither call sends a token, so both work before login.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.UpdatePassView;

public class UpdatePassPresenter extends BasePresenter<UpdatePassView, ApiStores> {
    public UpdatePassPresenter(UpdatePassView updatePassView) {


        attachView(updatePassView, ApiStores.class);
    }

    /**
     * No token is used. mobile plus code identify the account. Results share the updatePass
     * callbacks with SetUpPresenter's view.
     */
    public void updatePass(String mobile, String code, String password) {
        addSubscription(apiStores.wangjipass(mobile, code, password), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.updatePassSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.updatePassFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * The request and callbacks match the getSmsCode of the other presenters. The result goes to
     * this view's getSmsCodeSuccess or getSmsCodeFail.
     */
    public void getSmsCode(String mobile) {
        addSubscription(apiStores.getSmsCode(mobile), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.getSmsCodeSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getSmsCodeFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }
}
