package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.FuDaiDuihuanEntity;
import com.hr.bense.model.FuDaiMeEntity;

/**
 * Declares callbacks for three requests, each as a success method with its model and a fail method
 * with a message. The exchange action's success carries only a plain BaseEntity.
 */
public interface MyFudaiView extends BaseView {

    //获取福袋状态
    void getFudaiMeSuccess(FuDaiMeEntity userEntity);

    void getFudaiMeFail(String msg);

    //获取兑换福袋值
    void duihuanFuDaiSuccess(BaseEntity userEntity);

    void duihuanFuDaiFail(String msg);

    //获取福袋兑换记录
    void getFudaiDuihuanSuccess(FuDaiDuihuanEntity userEntity);

    void getFudaiDuihuanFail(String msg);

}
