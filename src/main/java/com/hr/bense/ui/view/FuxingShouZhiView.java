package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.FuXingShouzhiEntity;

/**
 * Declares the success and failure callbacks for one request; success carries a
 * FuXingShouzhiEntity and failure a message.
 */
public interface FuxingShouZhiView extends BaseView {

    //获取幅星值收支
    void fuxingshouzhiSuccess(FuXingShouzhiEntity userEntity);

    void fuxingshouzhiFail(String msg);
}
