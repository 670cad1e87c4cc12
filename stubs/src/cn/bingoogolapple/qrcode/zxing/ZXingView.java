// Part of the stand-in for BGAQRCode (cn.bingoogolapple.qrcode, not served): the scanner view that
// reads codes with ZXing core.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** ALL reads every format; extra hints are added to ZXing's. */
    public void setType(BarcodeType barcodeType, Map<DecodeHintType, Object> hintMap) {
        if (hintMap != null) hints.putAll(hintMap);
    }

    @Override
    public void decodeQRCode(String picturePath) {
        String text = null;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            try {
                text = new MultiFormatReader().decode(
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
            } catch (NotFoundException e) {
                text = null;
            }
        }
        if (delegate != null) delegate.onScanQRCodeSuccess(text);
    }
}
