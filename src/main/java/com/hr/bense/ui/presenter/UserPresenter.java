/*
 * Uploads a file and updates the user's profile through ApiStores. The token is passed in by the
 * caller rather than read from MyApplication. Each result goes to the view's upload or update
 * callbacks.
 */
package com.hr.bense.ui.presenter;

import com.hr.bense.base.BasePresenter;
import com.hr.bense.model.UpdateUserEntity;
import com.hr.bense.model.UploadEntity;
import com.hr.bense.net.ApiCallback;
import com.hr.bense.net.ApiStores;
import com.hr.bense.ui.view.UserView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserPresenter extends BasePresenter<UserView, ApiStores> {
    public UserPresenter(UserView userView) {


        attachView(userView, ApiStores.class);
    }

    /**
     * Wraps the file as a multipart part under the form name "file" and keeps its file name. The
     * part body is typed multipart/form-data. The result comes back as an UploadEntity through
     * uploadSuccess or uploadFail.
     */
    public void upload(String token, File file) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

// MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody tokenBody = RequestBody.create(MediaType.parse("multipart/form-data"), token);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("token", tokenBody);
        addSubscription(apiStores.upload(body), new ApiCallback<UploadEntity>() {

            @Override
            public void onSuccess(UploadEntity model) {
                mvpView.uploadSuccess(model);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.uploadFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

    /**
     * nickName and sex are final so that the success callback can pass them to updateSuccess along
     * with the model. headUrl and token are sent but not returned.
     */
    public void updateUser(String token, final String nickName, final String sex, String headUrl) {
        addSubscription(apiStores.updateUser(token, nickName, sex, headUrl), new ApiCallback<UpdateUserEntity>() {

            @Override
            public void onSuccess(UpdateUserEntity model) {
                mvpView.updateSuccess(model, nickName, sex);
            }

            @Override
            public void onFailure(String msg) {
                mvpView.updateFail(msg);
            }

            @Override
            public void onFinish() {

            }

        });
    }

}
