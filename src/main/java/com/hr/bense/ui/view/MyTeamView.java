package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.MyTeamEntity;

/**
 * Declares the success and failure callbacks for one query that returns a MyTeamEntity.
 */
public interface MyTeamView extends BaseView {

    //查询我的团队
    void queryMyTeamSuccess(MyTeamEntity userEntity);

    void queryMyTeamFail(String msg);

}
