package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LastVerEntity;

/**
 * Declares result callbacks for five requests, each as a success method with its model and a fail
 * method with a message. Four of them succeed with a plain BaseEntity; only the version check
 * returns a LastVerEntity.
 */
public interface SetUpView extends BaseView {


    //获取验证码
    void getSmsCodeSuccess(BaseEntity userEntity);

    void getSmsCodeFail(String msg);

    //修改绑定手机号
    void updatePhoneSuccess(BaseEntity userEntity);

    void updatePhoneFail(String msg);

    //修改交易密码
    void updateSetJYSuccess(BaseEntity userEntity);

    void updateSetJYFail(String msg);

    //修改登录密码
    void updatePassSuccess(BaseEntity userEntity);

    void updatePassFail(String msg);


    //检查版本更新
    void getLastVerSuccess(LastVerEntity userEntity);

    void getLastVerFail(String msg);

}
