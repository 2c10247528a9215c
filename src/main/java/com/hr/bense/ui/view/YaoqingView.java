/*
 * Declares the success and failure callbacks that YaoqingPresenter uses for the invitation-code
 * request.
 */
package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.YaoQingEntity;

public interface YaoqingView extends BaseView {


    //获取邀请码
    void getYaoqingCodeSuccess(YaoQingEntity userEntity);

    void getYaoqingCodeFail(String msg);


}
