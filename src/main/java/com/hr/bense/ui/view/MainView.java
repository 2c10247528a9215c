package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.SearchCarbarnEntity;

/**
 * Declares two pairs of result callbacks. Both success methods receive a SearchCarbarnEntity, so
 * the two queries share one result model.
 */
public interface MainView extends BaseView {

    //根据手机号查询租赁状态
    void searchCarbarnSuccess(SearchCarbarnEntity userEntity);

    void searchCarbarnFail(String msg);

    //根据城市查询
    void getByCitySuccess(SearchCarbarnEntity userEntity);

    void getByCityFail(String msg);
}
