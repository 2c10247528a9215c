package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.FuxingInfoEntity;

/**
 * Declares the success and failure callbacks for one query; success receives a FuxingInfoEntity.
 */
public interface FuXingInfoView extends BaseView {



    //获取幅星值是否领取
    void fuxingInfoSuccess(FuxingInfoEntity userEntity);

    void fuxingInfoFail(String msg);
}
