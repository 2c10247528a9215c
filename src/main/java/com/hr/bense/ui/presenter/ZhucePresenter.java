/*
 * Drives a registration flow: it requests an SMS code, checks an invitation code, submits the
 * registration and loads the two-level area lists. Each public method starts one request through
 * the inherited addSubscription. It forwards the parsed model to a matching success method of
 * UserZhuceView, or the error message to its fail method; onFinish does nothing in any of them.
 * The requests do not depend on one another, so the view must order them, for example calling
 * queryshi only after it has a parent id from the first list.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.AddressShengBean;
import com.hr.bense.model.AddressShiBean;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.YaoQingUserEntity;
import com.hr.bense.model.ZhuceEntity;
import com.hr.bense.net.Api;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.UserZhuceView;

public class ZhucePresenter extends BasePresenter<UserZhuceView, ApiStores> {

    public ZhucePresenter(UserZhuceView userZhuceView) {
        attachView(userZhuceView, ApiStores.class);
    }

    public void getSmsCode(String mobile) {
        addSubscription(apiStores.getSmsCode(mobile),
                new ApiCallback<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity model) {
                        mvpView.getSmsCodeSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getSmsCodeFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    public void getyaoqinguser(String invitation_code) {
        // The invitation code is sent without a token. The answer goes to getYaoqingSuccess or
        // getYaoqingFail, so the view can check a code before registering.
        addSubscription(apiStores.getyaoqinguser(invitation_code),
                new ApiCallback<YaoQingUserEntity>() {
                    @Override
                    public void onSuccess(YaoQingUserEntity model) {
                        mvpView.getYaoqingSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getYaoqingFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    public void Zhuce(String phoneNum, String mainPass, String valicateCode, String yaoqingmaStr, String province_id, String city_id) {
        // The arguments go to userZhuce in the order they arrive, so swapping province_id and
        // city_id at the call site would not be caught here.
        addSubscription(apiStores.userZhuce(phoneNum, mainPass, valicateCode, yaoqingmaStr, province_id, city_id),
                new ApiCallback<ZhuceEntity>() {
                    @Override
                    public void onSuccess(ZhuceEntity model) {
                        mvpView.ZhuceSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.ZhuceFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * 查询省份
     */
    public void querysheng() {
        // Unlike the other requests, the area calls get a complete URL built here from
        // Api.BASE_HOST, with parent_id fixed at 0.
        String parent_dom = Api.BASE_HOST + "user/user/area_lists?parent_id=0";
        addSubscription(apiStores.getAddressSheng(parent_dom), new

                ApiCallback<AddressShengBean>() {
                    @Override
                    public void onSuccess(AddressShengBean model) {
                        mvpView.getShengSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getShengFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * 查询市
     */
    public void queryshi(String parent_id) {
        // The caller's id is appended unencoded. For example, "12" gives BASE_HOST +
        // "user/user/area_lists?parent_id=12", and a null id becomes the text "null".
        String parent_dom = Api.BASE_HOST + "user/user/area_lists?parent_id=" + parent_id;
        addSubscription(apiStores.getAddressShi(parent_dom), new

                ApiCallback<AddressShiBean>() {
                    @Override
                    public void onSuccess(AddressShiBean model) {
                        mvpView.getShiSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getShiFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
