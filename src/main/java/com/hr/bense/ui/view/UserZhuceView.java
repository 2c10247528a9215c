/*
 * Declares the callbacks that ZhucePresenter reports to: SMS code, invitation check, registration,
 * and the province and city lists. Each is a success method with its model and a fail method with
 * a message.
 */
package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.AddressShengBean;
import com.hr.bense.model.AddressShiBean;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.model.YaoQingUserEntity;
import com.hr.bense.model.ZhuceEntity;

public interface UserZhuceView extends BaseView {


    //登录成功
    void getUserLoginSuccess(UserEntity userEntity);

    void getUserLoginFail(String msg);

    //微信登录成功
    void getWxLoginSuccess(WxLoginEntity userEntity);

    void getWxLoginFail(String msg);


    //注册成功
    void ZhuceSuccess(ZhuceEntity userEntity);

    void ZhuceFail(String msg);


    //获取验证码
    void getSmsCodeSuccess(BaseEntity userEntity);

    void getSmsCodeFail(String msg);

    //省
    void getShengSuccess(AddressShengBean userEntity);

    void getShengFail(String msg);

    //市
    void getShiSuccess(AddressShiBean userEntity);

    void getShiFail(String msg);

    //查询邀请码是否有效
    void getYaoqingSuccess(YaoQingUserEntity userEntity);

    void getYaoqingFail(String msg);

}
