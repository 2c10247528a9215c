/*
 * Fetches the user's invitation code and passes the result to a YaoqingView. getYaoqingCode uses
 * the inherited apiStores and mvpView, which the constructor sets up through attachView.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.YaoQingEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.YaoqingView;

public class YaoqingPresenter extends BasePresenter<YaoqingView, ApiStores> {


    public YaoqingPresenter(YaoqingView yaoqingView) {
        attachView(yaoqingView, ApiStores.class);
    }


    public void getYaoqingCode() {
        // The request carries the static MyApplication.token as it is at call time. A success
        // model goes to getYaoqingCodeSuccess and an error message goes to getYaoqingCodeFail.
        addSubscription(apiStores.getYaoqingCode(MyApplication.token),
                new ApiCallback<YaoQingEntity>() {
                    @Override
                    public void onSuccess(YaoQingEntity model) {
                        mvpView.getYaoqingCodeSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getYaoqingCodeFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
