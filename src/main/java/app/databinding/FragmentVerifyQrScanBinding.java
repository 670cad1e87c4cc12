/*
 * Holds references to a scanning screen's views: a ZXingView scanner, a back icon, a fake status
 * bar, a plain View, and texts for tips, torch switching, manual entry, records and photo
 * selection. No model is bound. The constructor copies each argument into the public final field
 * of the same name, in the declared order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ScannerBinding: holds the views it passes in, in the same order.
 */
public abstract class FragmentVerifyQrScanBinding extends ViewDataBinding {
    @NonNull
    public final com.tanis.baselib.widget.FakeStatusBar appFakeToolbar;
    @NonNull
    public final android.widget.ImageView vBack;
    /**
     * Declared as TextView rather than ImageView, so it is used through the TextView API.
     */
    @NonNull
    public final android.widget.TextView ivSelectPhoto;
    @NonNull
    public final cn.bingoogolapple.qrcode.zxing.ZXingView zxView;
    @NonNull
    public final android.widget.TextView tvTipsContent;
    @NonNull
    public final android.widget.TextView tvTipsTitle;
    @NonNull
    public final android.widget.TextView tvTorchSwitch;
    @NonNull
    public final android.widget.TextView tvVerifyManual;
    @NonNull
    public final android.widget.TextView tvVerifyRecord;
    @NonNull
    public final android.view.View v;

    /**
     * Six TextView parameters appear, five of them in one run. A swap among them compiles but
     * rewires the fields, so the caller must keep this order.
     */
    public FragmentVerifyQrScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tanis.baselib.widget.FakeStatusBar appFakeToolbar
        , android.widget.ImageView vBack
        , android.widget.TextView ivSelectPhoto
        , cn.bingoogolapple.qrcode.zxing.ZXingView zxView
        , android.widget.TextView tvTipsContent
        , android.widget.TextView tvTipsTitle
        , android.widget.TextView tvTorchSwitch
        , android.widget.TextView tvVerifyManual
        , android.widget.TextView tvVerifyRecord
        , android.view.View v
        ) {
        // ViewDataBinding is initialised before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.appFakeToolbar = appFakeToolbar;
        this.vBack = vBack;
        this.ivSelectPhoto = ivSelectPhoto;
        this.zxView = zxView;
        this.tvTipsContent = tvTipsContent;
        this.tvTipsTitle = tvTipsTitle;
        this.tvTorchSwitch = tvTorchSwitch;
        this.tvVerifyManual = tvVerifyManual;
        this.tvVerifyRecord = tvVerifyRecord;
        this.v = v;
    }
}
