// Part of the stand-in for BGAQRCode (cn.bingoogolapple.qrcode, not served): the scanner view. A
// camera can't be had here, so the view shows no preview and its camera and flashlight calls do
// nothing; a code in a picture file is read with ZXing core (decodeQRCode).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        /** The text of the code read, or null when none was found. */
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Frames the scan box for QR codes; there is no scan box drawn here. */
    public void changeToScanQRCodeStyle() {
    }

    /** Opens the camera and starts reading; there is no camera. */
    public void startSpotAndShowRect() {
    }

    /** Starts reading the preview again; there is no camera. */
    public void startSpot() {
    }

    public void stopCamera() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        delegate = null;
    }

    /** Reads a code in the picture file and tells the delegate. */
    public abstract void decodeQRCode(String picturePath);
}
