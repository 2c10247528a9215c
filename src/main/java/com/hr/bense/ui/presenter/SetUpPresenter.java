/*
 * Serves the settings screen. It checks for the latest version and changes the password, phone
 * number and JY password, and it requests SMS codes. Every call except getLastVer and getSmsCode
 * sends MyApplication.token. Each result goes to that action's success or fail method on the view.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LastVerEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.SetUpView;

public class SetUpPresenter extends BasePresenter<SetUpView, ApiStores> {
    public SetUpPresenter(SetUpView setUpView) {


        attachView(setUpView, ApiStores.class);
    }

    /**
     * Sends appid and os without a token, so it works while logged out.
     */
    public void getLastVer(String appid, String os) {
        addSubscription(apiStores.getLastVer(appid, os), new ApiCallback<LastVerEntity>() {

            @Override
            public void onSuccess(LastVerEntity model) {
                mvpView.getLastVerSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getLastVerFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Pairs the current token with an SMS code. This differs from UpdatePassPresenter.updatePass,
     * which identifies the user by mobile number.
     */
    public void updatePass(String code, String password) {
        addSubscription(apiStores.updatePassWord(MyApplication.token, code, password), new ApiCallback<BaseEntity>() {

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
     * Sends the old phone number, the password, the new number and a code in one request. Any
     * check on them is left to the server.
     */
    public void updatePhone(String phone, String password, String newPhone, String code) {
        addSubscription(apiStores.updatePhone(MyApplication.token, phone, password, newPhone, code), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.updatePhoneSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.updatePhoneFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Same code-plus-password shape as updatePass, but it calls updateSetJYPass and reports to its
     * own callbacks.
     */
    public void updateSetJYPass(String code, String password) {
        addSubscription(apiStores.updateSetJYPass(MyApplication.token, code, password), new ApiCallback<BaseEntity>() {

            @Override
            public void onSuccess(BaseEntity model) {
                mvpView.updateSetJYSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.updateSetJYFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Requests a code without a token, the same way as LoginPresenter.getSmsCode.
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
