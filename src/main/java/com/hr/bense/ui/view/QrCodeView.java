package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.CarBarnCodeEntity;

/**
 * Declares result callbacks for one request; success passes an out_trade_no string alongside the
 * CarBarnCodeEntity.
 */
public interface QrCodeView extends BaseView {


    //获取二维码
    void getCarBarnCodeSuccess(CarBarnCodeEntity userEntity, String out_trade_no);

    void getCarBarnCodeFail(String msg);

}
