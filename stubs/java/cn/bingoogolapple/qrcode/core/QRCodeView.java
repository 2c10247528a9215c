package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BGAQRCode 1.2.x's QRCodeView, written from this app's scanner screen. There is no
 * camera here: startCamera/stopCamera, spotting and the flashlight are kept as state, the preview
 * area is a dark fill while the camera is started and a white frame marks the scan box once it is
 * shown. Pictures handed to decodeQRCode are decoded by the subclass and the text (null when no
 * code is found) goes to the delegate; a found code ends spotting, as a camera hit would.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private static final int PREVIEW_COLOR = Color.parseColor("#222222");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private boolean cameraStarted;
    private boolean spotting;
    private boolean rectShown;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /** Decodes a QR code in the picture; null when there is none. */
    protected abstract String decode(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraStarted = true;
        invalidate();
    }

    public void stopCamera() {
        cameraStarted = false;
        spotting = false;
        rectShown = false;
        flashlightOn = false;
        invalidate();
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        spotting = true;
        rectShown = true;
        invalidate();
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    public void decodeQRCode(Bitmap bitmap) {
        String result = bitmap == null ? null : decode(bitmap);
        if (result != null) {
            spotting = false;
        }
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraStarted) {
            canvas.drawColor(PREVIEW_COLOR);
        }
        if (rectShown) {
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, paint);
        }
    }
}
