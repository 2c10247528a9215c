package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;

/**
 * Declares result callbacks for four requests, each as a success method with its model and a fail
 * method with a message. The account login here succeeds with a LoginEntity, while UserZhuceView's
 * login callback takes a UserEntity.
 */
public interface UserLoginView extends BaseView {

    //登录成功
    void getUserLoginSuccess(LoginEntity userEntity);

    void getUserLoginFail(String msg);

    //微信登录成功
    void getWxLoginSuccess(WxLoginEntity userEntity);

    void getWxLoginFail(String msg);

    //查询用户信息
    void queryUserInfoSuccess(UserEntity userEntity);

    void queryUserInfoFail(String msg);


    //获取验证码
    void getSmsCodeSuccess(BaseEntity userEntity);

    void getSmsCodeFail(String msg);
}
