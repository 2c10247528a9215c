package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.RongyuFuEntity;

/**
 * Declares callbacks for two requests. The exchange action reports a plain BaseEntity on success,
 * while the query reports a RongyuFuEntity.
 */
public interface RongYuFuView extends BaseView {

    //荣誉福
    void duihuanrongyufuSuccess(BaseEntity userEntity);

    void duihuanrongyufuFail(String msg);


    //查询兑换荣誉福
    void queryrongyufuSuccess(RongyuFuEntity userEntity);

    void queryrongyufuFail(String msg);

}
