/*
 * Loads the user's team list with MyApplication.token, paging and two sort options. It passes the
 * result to the view's queryMyTeam callbacks.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.MyTeamEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.MyTeamView;

public class MyTeamPresenter extends BasePresenter<MyTeamView, ApiStores> {
    public MyTeamPresenter(MyTeamView myTeamView) {


        attachView(myTeamView, ApiStores.class);
    }

    /**
     * starLevelOrder and ctimeOrder are forwarded as given. The values the server accepts are not
     * set here.
     */
    public void queryTeam(int page, int pageSize, String starLevelOrder, String ctimeOrder) {
        addSubscription(apiStores.queryMyTeam(MyApplication.token, page, pageSize, starLevelOrder, ctimeOrder), new ApiCallback<MyTeamEntity>() {

            @Override
            public void onSuccess(MyTeamEntity model) {
                mvpView.queryMyTeamSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.queryMyTeamFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }
}
