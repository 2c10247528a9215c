package com.hr.bense.ui.view;

import com.hr.bense.base.BaseView;
import com.hr.bense.model.UpdateUserEntity;
import com.hr.bense.model.UploadEntity;

/**
 * Declares callbacks for an upload and a user update. The update's success also receives nickName
 * and sex strings alongside the UpdateUserEntity.
 */
public interface UserView extends BaseView {

    //上传文件
    void uploadSuccess(UploadEntity userEntity);

    void uploadFail(String msg);

    //更新用户信息
    void updateSuccess(UpdateUserEntity userEntity,String nickName,String sex);

    void updateFail(String msg);

}
