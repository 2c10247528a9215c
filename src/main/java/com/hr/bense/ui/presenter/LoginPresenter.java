/*
 * Runs the login-related requests through ApiStores: phone login, user info, WeChat login, QQ
 * login and the SMS code. Each one passes its result straight to a success or fail method on the
 * view. None of them reads MyApplication.token.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.UserLoginView;

public class LoginPresenter extends BasePresenter<UserLoginView, ApiStores> {
    public LoginPresenter(UserLoginView userLoginView) {


        attachView(userLoginView, ApiStores.class);
    }

    /**
     * All three values are sent together. The server decides whether code or password is checked.
     */
    public void userPassLogin(final String mobile, final String code, final String password) {
        addSubscription(apiStores.userLoginByPhone(mobile, code, password), new ApiCallback<LoginEntity>() {

            @Override
            public void onSuccess(LoginEntity model) {
                mvpView.getUserLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getUserLoginFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Takes the token as an argument rather than reading MyApplication.token. It therefore works
     * with any token the caller holds.
     */
    public void queryuserInfo(String token) {
        addSubscription(apiStores.queryUserInfo(token), new ApiCallback<UserEntity>() {

            @Override
            public void onSuccess(UserEntity model) {
                mvpView.queryUserInfoSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.queryUserInfoFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Only the code is sent, and the response is a WxLoginEntity.
     */
    public void wxLogin(String code) {
        addSubscription(apiStores.userLoginByWx(code), new ApiCallback<WxLoginEntity>() {

            @Override
            public void onSuccess(WxLoginEntity model) {
                mvpView.getWxLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getWxLoginFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Reports through the same getWxLoginSuccess and getWxLoginFail callbacks as wxLogin. The view
     * cannot tell from the callback which login produced the result.
     */
    public void qqLogin(String openid, String userinfo) {
        addSubscription(apiStores.userLoginByQQ(openid, userinfo), new ApiCallback<WxLoginEntity>() {

            @Override
            public void onSuccess(WxLoginEntity model) {
                mvpView.getWxLoginSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.getWxLoginFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * Requests an SMS code for mobile without a token. SetUpPresenter and UpdatePassPresenter
     * have identical copies.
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
