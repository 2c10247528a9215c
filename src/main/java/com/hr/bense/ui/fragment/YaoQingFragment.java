/*
 * Builds an invitation card. Once the view exists, it encodes the QR content passed in the
 * arguments into an image on a background thread, picks a background picture and shows the user's
 * invitation code. The whole card view can then be captured as a bitmap, either written to
 * external storage or handed to the hosting YaoQingActivity for sharing. The presenter is created
 * for the registration view contract, but every callback of that contract is left empty here.
 */
package com.hr.bense.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseMvpFragment;
import com.hr.bense.model.AddressShengBean;
import com.hr.bense.model.AddressShiBean;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.model.YaoQingUserEntity;
import com.hr.bense.model.ZhuceEntity;
import com.hr.bense.ui.activity.YaoQingActivity;
import com.hr.bense.ui.presenter.ZhucePresenter;
import com.hr.bense.ui.view.UserZhuceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YaoQingFragment extends BaseMvpFragment<ZhucePresenter> implements UserZhuceView {

    @BindView(R.id.img_erweima)
    ImageView erweimaImg;
    @BindView(R.id.yaoqing_code_tv)
    TextView yaoqingCode;
    @BindView(R.id.yaoqing_bg)
    ImageView imgbgView;

    View rootView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only once per instance; this same root is later captured as the card
        // image.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_yaoqing_card, container, false);

        }
        return rootView;
    }

    @SuppressLint("StaticFieldLeak")
    private void makeCard(final String content) {
        // Encoding runs in doInBackground and the result is applied in onPostExecute on the main
        // thread; a null bitmap means encoding failed, and a toast is shown instead.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                // The side length is 100 dp converted to pixels for the current screen, e.g. 300
                // px on a display with a density of 3.
                return QRCodeEncoder.syncEncodeQRCode(content, BGAQRCodeUtil.dp2px(getActivity(), 100));
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    erweimaImg.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(getActivity(), "生成二维码失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * view生成bitmap
     */
    private Bitmap convertViewToBitmap(View view) {
        // Enabling the drawing cache makes getDrawingCache return a bitmap of what the view shows
        // at that moment, so the QR image appears in the capture only after onPostExecute has set
        // it.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 生成图片，引导分享、保存
     */
    public void ErWeiMaSave() {
        // The whole root is captured, so the background, QR code and invitation text all end up in
        // the saved picture.
        Bitmap bitmap = convertViewToBitmap(rootView);
        saveBitmap(bitmap);
    }

    /**
     * Hands the captured card to the host for sharing; the host must be a YaoQingActivity or the
     * cast throws.
     */
    public void toFenxiangAfter() {
        Bitmap bitmap = convertViewToBitmap(rootView);
        ((YaoQingActivity)getActivity()).showFenxiang(bitmap);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // ErWeiMaMake holds the text encoded into the QR image, and imgBg selects the background.
        String result = bundle.getString("ErWeiMaMake");
        makeCard(result);
        String imgbg = bundle.getString("imgBg");
        // Values 2 and 3 load the same picture; any other value keeps the layout's own background.
        if (imgbg.equals("1")) {
            MyApplication.imageUtils.load(R.mipmap.icon_yaoqing_newbg2,imgbgView);
        } else if (imgbg.equals("2")) {
            MyApplication.imageUtils.load(R.mipmap.icon_yaoqing_newbg1,imgbgView);
        } else if (imgbg.equals("3")){
            MyApplication.imageUtils.load(R.mipmap.icon_yaoqing_newbg1,imgbgView);
        }
        Log.i("zzzzzzzzzzzzzz",result);
        // The invitation code comes from the logged-in user held in MyApplication, so that user
        // must already be loaded when this view is created.
        yaoqingCode.setText("我的邀请码：" + MyApplication.user.getResponse_data().getInvitation_code());
    }

    @Override
    protected ZhucePresenter createPresenter() {
        return new ZhucePresenter(this);
    }



    //将bitmap保存到SD卡
    public void saveBitmap(Bitmap bmp) {
        try {
            // Files go to a bense folder at the root of external storage, and the folder is
            // created on first use.
            String sdCardDir = Environment.getExternalStorageDirectory() + "/bense/";
            File dirFile = new File(sdCardDir);  //目录转化成文件夹
            if (!dirFile.exists()) {              //如果不存在，那就建立这个文件夹
                dirFile.mkdirs();
            }                         //文件夹有啦，就可以保存图片啦

            // The millisecond timestamp prefix keeps repeated saves from overwriting each other.
            File file = new File(sdCardDir, System.currentTimeMillis() + "bensecard.jpg");// 在SDcard的目录下创建图片文件
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);

            Snackbar.make(rootView,"保存成功",1000).show();
            // The media scanner broadcast asks the system to index the new file so it shows up
            // among the device's pictures.
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
            out.flush();
            out.close();

        } catch (IOException e) {
            // Reached when the folder or file cannot be created or written; the user gets a
            // failure message instead of the success one.
            e.printStackTrace();
            Snackbar.make(rootView,"保存失败",1000).show();
        }
    }


    @Override
    public void getUserLoginSuccess(UserEntity userEntity) {

    }

    @Override
    public void getUserLoginFail(String error_msg) {

    }

    @Override
    public void getWxLoginSuccess(WxLoginEntity wxLoginEntity) {

    }

    @Override
    public void getWxLoginFail(String error_msg) {

    }

    @Override
    public void getSmsCodeSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void getSmsCodeFail(String error_msg) {

    }

    @Override
    public void ZhuceSuccess(ZhuceEntity zhuceEntity) {

    }

    @Override
    public void ZhuceFail(String error_msg) {

    }

    @Override
    public void getYaoqingSuccess(YaoQingUserEntity yaoQingUserEntity) {

    }

    @Override
    public void getYaoqingFail(String error_msg) {

    }

    @Override
    public void getShengSuccess(AddressShengBean addressShengBean) {

    }

    @Override
    public void getShengFail(String error_msg) {

    }

    @Override
    public void getShiSuccess(AddressShiBean addressShiBean) {

    }

    @Override
    public void getShiFail(String error_msg) {

    }
}
