package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.BaseEntity;

/**
 * Declares success and failure callbacks for two requests; both success methods receive a plain
 * BaseEntity.
 */
public interface UpdatePassView extends BaseView {


    //设置密码
    void updatePassSuccess(BaseEntity userEntity);

    void updatePassFail(String msg);

    //获取验证码
    void getSmsCodeSuccess(BaseEntity userEntity);

    void getSmsCodeFail(String msg);


}
