/*
 * Edits the cached user's nickname, sex and avatar. It prefills the fields from the global user
 * and picks sex in a bottom sheet. It chooses an avatar through Matisse once camera and storage
 * permissions are granted. Save takes one of two paths. Without a new image, it calls updateUser
 * with the current avatar URL. With one, it uploads first, and uploadSuccess then calls updateUser
 * with the first returned URL. updateSuccess copies the nickname and sex into the cached user,
 * posts refresh events and closes. The fields sex and filetou carry the edits between these steps.
 */
package com.hr.bense.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.listener.PermissionListener;
import com.hr.bense.model.UpdateUserEntity;
import com.hr.bense.model.UploadEntity;
import com.hr.bense.rxjavamanager.RxFlowableBus;
import com.hr.bense.ui.presenter.UserPresenter;
import com.hr.bense.ui.view.UserView;
import com.hr.bense.utils.FileUtils;
import com.hr.bense.utils.GifSizeFilter;
import com.hr.bense.utils.ZhihuGlideEngine;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

/*修改个人资料*/
public class UserActivity extends BaseMvpActivity<UserPresenter> implements UserView {
    private static final int PRC_PHOTO_PICKER = 1;
    @BindView(R.id.user_name_et)
    EditText nameEt;
    @BindView(R.id.user_head)
    ImageView headImg;
    @BindView(R.id.sex_rel)
    RelativeLayout sexRel;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title)
    TextView title;
    /**
     * 1 is shown as male, 2 as female, and any other value as undisclosed. It starts from the
     * cached user, only the sex dialog changes it, and it is sent as text.
     */
    private int sex;
    private String touxiang;

    @OnClick(R.id.iv_back)
    void clickback() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        initView();
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    private void initView() {
        title.setText("个人资料");
        save.setVisibility(View.VISIBLE);
        sex=MyApplication.user.getResponse_data().getSex();
        touxiang=MyApplication.user.getResponse_data().getAvatar();
        // Concatenating with "" shows "null" rather than failing when the nickname or avatar is
        // missing.
        nameEt.setText(""+MyApplication.user.getResponse_data().getNickname());
        MyApplication.imageUtils.loadCircle(""+MyApplication.user.getResponse_data().getAvatar(), headImg);
        switch (MyApplication.user.getResponse_data().getSex()){
            case 1:
                sexTv.setText("男");
                break;
            case 2:
                sexTv.setText("女");
                break;
            default:
                sexTv.setText("保密");
                break;
        }
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera is requested along with storage because the picker also offers capture;
                // the picker opens only from onGranted.
                String[] perms = { Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE};
                requestRuntimePermission(perms, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        initChoosePicZhihu();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
            }
        });
        sexRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangeSexDialog();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming first means a name of only spaces is rejected as empty.
                if (nameEt.getText().toString().trim().equals("")){
                    Toast.makeText(UserActivity.this, "昵称不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    // filetou is null when no new image was picked or the picked one has already
                    // been uploaded. In that case the cached avatar URL is sent unchanged.
                    if (filetou == null) {
                        String name = nameEt.getText().toString().trim();
                        mvpPresenter.updateUser(MyApplication.token, name, sex+"", MyApplication.user.getResponse_data().getAvatar() + "");
                    } else{
                        // With a new image, only the upload starts here; the profile update
                        // follows in uploadSuccess, which reads the name again at that point.
                        mvpPresenter.upload(MyApplication.token, filetou);
                    }
                }
            }
        });
    }

    /**
     * Image picked for the avatar but not yet uploaded; set in onActivityResult and cleared once
     * an upload succeeds.
     */
    File filetou;
    List<Uri> mSelected;
    /**
     * 知乎选择器部分
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;//zhihu选择
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;

    private void initChoosePicZhihu() {
        // maxSelectable(1) matches onActivityResult, which uses only the first URI. The GIF filter
        // is given 320 by 320 and 5 * 1024 * 1024 bytes (5 MB), and captured photos go through the
        // named FileProvider authority.
        Matisse.from(UserActivity.this)
                .choose(MimeType.ofAll(), false)
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.hr.bense.file.provider"))//图片存储路径和FileProvider
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new ZhihuGlideEngine())
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ZHIHU_CODE_CHOOSE:
                // A cancelled picker leaves any earlier choice and the shown avatar as they were.
                if (resultCode == RESULT_OK) {
                    mSelected = Matisse.obtainResult(data);
                    //调用方法获取当前选中的图片路径
                    if (mSelected != null && mSelected.size() > 0) {
                        File file = null;
                        try {
                            // If the URI cannot be turned into a file, the exception is printed,
                            // file stays null, and nothing is queued for upload.
                            file = FileUtils.uriToFile(mSelected.get(0), mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (file != null && file.exists()) {
                            MyApplication.imageUtils.loadCircle(file, headImg);
                            filetou = file;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void uploadSuccess(UploadEntity uploadEntity) {
        // Status 1 means the upload worked; otherwise the server's error text is shown and filetou
        // is kept for the next save.
        if(uploadEntity.getStatus()==1){
            filetou=null;
            String name = nameEt.getText().toString().trim();
            // Only the first returned URL is used. An empty list sends no update, so the screen
            // stays open with filetou already cleared.
            if(uploadEntity.getResponse_data().size() > 0){
                // The cached avatar is updated before the profile request. If that request fails,
                // the next save takes the filetou == null path and sends this URL without
                // uploading again.
                MyApplication.user.getResponse_data().setAvatar(uploadEntity.getResponse_data().get(0));
                mvpPresenter.updateUser(MyApplication.token,name,sex+"",uploadEntity.getResponse_data().get(0));
                Log.i("zzzzzzzzzzzzzz",name);
            }
        }else{
            Toast.makeText(this, uploadEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void uploadFail(String msg) {

    }

    @Override
    public void updateSuccess(UpdateUserEntity baseEntity, String name, String sex) {
        if(baseEntity.getStatus()==1){
            MyApplication.user.getResponse_data().setNickname(name);
            // sex arrives here as text; Integer.parseInt throws NumberFormatException if it is not
            // a whole number.
            MyApplication.user.getResponse_data().setSex(Integer.parseInt(sex));
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            // Three keys are each posted with value 1 so that any subscribers to them on the bus
            // reload the changed profile.
            RxFlowableBus.getInstance().post("mainRefresh", 1);
            RxFlowableBus.getInstance().post("homeRefresh", 1);
            RxFlowableBus.getInstance().post("zhunayunRefresh", 1);
            finish();
        }else{
            Toast.makeText(this, baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showChangeSexDialog() {
        final BottomSheetDialog dialog;
        dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_changesex_dialog, null);
        dialog.setContentView(view);

        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RelativeLayout nanRel = view.findViewById(R.id.changesex_nan_rel);
        RelativeLayout nvRel = view.findViewById(R.id.changesex_nv_rel);
        RelativeLayout quxiaoRel = view.findViewById(R.id.changesex_quxiao_rel);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        nanRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexTv.setText("男");
                // Only the label and the field change here; the server sees the new value on the
                // next save.
                sex=1;
                dialog.dismiss();
            }
        });
        nvRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexTv.setText("女");
                sex=2;
                dialog.dismiss();
            }
        });
        quxiaoRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling keeps the current sex value and label.
                dialog.dismiss();
            }
        });
    }
}
