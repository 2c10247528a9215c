package com.hr.bense.ui.presenter;

import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.UpdatePassView;

/**
 * Resets a password for a user who is not logged in.
 */
public class UpdatePassPresenter extends BasePresenter<UpdatePassView, ApiStores> {
    public UpdatePassPresenter(UpdatePassView userLoginView) {


        attachView(userLoginView, ApiStores.class);
    }

    /**
     * No token is used. mobile plus invlitdCode identify the account. Results share the updatePass
     * callbacks with SetUpPresenter's view.
     */
    public void updatePass(String mobile, String invlitdCode, String password) {
        addSubscription(apiStores.wangjipass(mobile, invlitdCode, password), new ApiCallback<BaseEntity>() {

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
     * Fetches the code that updatePass needs. Callers must call this first so a code exists to
     * send.
     */
    public void getInvlitdCode(String invlitdCode) {
        addSubscription(apiStores.getInvlitdCode(invlitdCode), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.getInvlitdCodeSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getInvlitdCodeFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }
}
