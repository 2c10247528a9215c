/*
 * Scans a QR code, either from the live camera preview or from an image picked in the gallery, and
 * passes the part after the last "=" to the presenter. The presenter reports back through
 * getCarBarnCodeSuccess or getCarBarnCodeFail. The camera starts in initView and again in
 * onResume, and stops in onStop. dengBoo holds the flashlight state across that cycle. Spotting
 * restarts after a failed request, an error response, or an isIdle value other than 1. In the
 * remaining case nothing in this class restarts it.
 */
package com.hr.bense.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hr.bense.R;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.CarBarnCodeEntity;
import com.hr.bense.ui.presenter.QrCodePresenter;
import com.hr.bense.ui.view.QrCodeView;

import java.io.IOException;
import java.io.InputStream;

public class QrCodeActivity extends BaseMvpActivity<QrCodePresenter> implements QrCodeView, QRCodeView.Delegate{
    @BindView(R.id.rl_scan)
    RelativeLayout mRlScan;
    @BindView(R.id.zxing)
    ZXingView mZxing;
    @BindView(R.id.open_deng)
    ImageView openDeng;
    @BindView(R.id.open_deng_tv)
    TextView openDengTv;
    View rootView;
    /**
     * True while the flashlight is on. The lamp button toggles it, and onResume reads it to switch
     * the light back on after the camera restarts.
     */
    boolean dengBoo=false;
    @BindView(R.id.select_xiangce)
    TextView bt_Xiangce;
    @BindView(R.id.root)
    RelativeLayout rootview;
    @OnClick(R.id.iv_back)
    void onclick(){
        finish();
    }
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult, so only
     * gallery results are decoded.
     */
    private static final int PHOTO_REQUEST_GALLERY=2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        mZxing.setDelegate(this);
        initView();
    }

    @Override
    protected QrCodePresenter createPresenter() {
        return new QrCodePresenter(this);
    }
    private void initView(){
        mZxing.startCamera();
        mZxing.startSpotAndShowRect();
        mRlScan.setVisibility(View.VISIBLE);
        // Each tap flips the flashlight, the label and the icon together, so the text always
        // offers the opposite of the current state.
        openDeng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dengBoo){
                    mZxing.closeFlashlight();
                    openDengTv.setText("打开手电筒");
                    openDeng.setImageResource(R.mipmap.iv_shoudian);
                    dengBoo=false;
                }else {
                    mZxing.openFlashlight();
                    openDengTv.setText("关闭手电筒");
                    openDeng.setImageResource(R.mipmap.iv_shoudian_click);
                    dengBoo=true;
                }
            }
        });
        bt_Xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK over external image content opens the gallery. setType then limits
                // the choice to image MIME types.
                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick skips everything here, including the spot restart.
        if(RESULT_OK == resultCode) {
            // Spotting restarts before the picked image is decoded.
            mZxing.startSpotAndShowRect();
            if (requestCode == PHOTO_REQUEST_GALLERY) {
                if (data != null) {
                    // Reads the picked image's content Uri, which is opened through the
                    // ContentResolver below.
                    Uri uri = data.getData();
                    Log.i("sssssssssssssss",uri.getPath());
                    ContentResolver cr = this.getContentResolver();
                    try (InputStream in = cr.openInputStream(uri)) {
                        // Only a file that cannot be read is caught: it is logged and nothing is
                        // decoded. The decoded bitmap goes to the same decode path as camera
                        // frames, so a hit ends in onScanQRCodeSuccess.
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        mZxing.decodeQRCode(bitmap);
                    } catch (IOException e) {
                        Log.e("Exception", e.getMessage(), e);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        // The camera is released on stop and started again in onResume, so returning from the
        // gallery picker resumes the preview, and the flashlight if it was on.
        mZxing.stopCamera();
        super.onStop();
    }

    private void vibrate() {
        // Vibrates for 200 milliseconds as feedback for a successful scan.
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // The Snackbar is attached to the root layout bound as rootview.
        Snackbar snackbar = Snackbar.make(rootview,"正在跳转~",Snackbar.LENGTH_SHORT);
        snackbar.show();
        Log.i("cccccccccccccccccc",result);
        // Keeps only the text after the last "=". A result ending in "id=42" gives "42". With no
        // "=", lastIndexOf returns -1, so the whole result is kept.
        String  code=result.substring(result.lastIndexOf("=")+1);
        // The lookup runs in the presenter. Its outcome comes back to getCarBarnCodeSuccess,
        // together with this code, or to getCarBarnCodeFail.
        mvpPresenter.getCarbarnCode(code);
    }

    /**
     * Camera open errors are ignored here, so no message is shown.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the camera is started here as well as in
        // initView.
        mZxing.startCamera();
        mZxing.startSpotAndShowRect();
        if (dengBoo) {
            mZxing.openFlashlight();
        }
    }

    @Override
    public void getCarBarnCodeSuccess(CarBarnCodeEntity carBarnCodeEntity,String code) {
        Log.i("cccccccccccccccccc",code);
        if ("ok".equals(carBarnCodeEntity.getResult())) {
            // An "ok" result with isIdle equal to 1 shows nothing and does not restart spotting.
            // Any other isIdle value restarts spotting and shows the server message.
            if (carBarnCodeEntity.getData().getIsIdle() != 1) {
                mZxing.startSpot();
                Toast.makeText(this, "" + carBarnCodeEntity.getData().getMsg(), Toast.LENGTH_SHORT).show();
            }
        }else {
            // A result other than "ok" restarts spotting so the user can scan again, then shows
            // errmsg.
            mZxing.startSpot();
            Snackbar snackbar = Snackbar.make(rootview,""+carBarnCodeEntity.getErrmsg(),Snackbar.LENGTH_SHORT);
            snackbar.show();
        }
    }

    @Override
    public void getCarBarnCodeFail(String msg) {
        Snackbar snackbar = Snackbar.make(rootview,"连接失败！请检查网络设置~",Snackbar.LENGTH_SHORT);
        snackbar.show();
        // After a network failure, spotting restarts so another scan can be tried.
        mZxing.startSpot();
    }
}
