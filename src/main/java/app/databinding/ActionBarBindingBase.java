package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ActionBarBinding: holds the views it passes in, in the same order.
 */
public abstract class ActionBarBindingBase extends ViewDataBinding {
    @Bindable
    protected moneytransfer.PaymentViewModel viewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar nToolbar;
    @NonNull
    public final android.widget.LinearLayout markLayout;
    @NonNull
    public final android.widget.FrameLayout camera;
    @NonNull
    public final android.widget.TextView repeatPay;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView switchText;
    @NonNull
    public final android.widget.FrameLayout tvIntegral;

    public ActionBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar nToolbar
        , android.widget.LinearLayout markLayout
        , android.widget.FrameLayout camera
        , android.widget.TextView repeatPay
        , android.widget.TextView titleText
        , android.widget.TextView tv1
        , android.widget.TextView switchText
        , android.widget.FrameLayout tvIntegral
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nToolbar = nToolbar;
        this.markLayout = markLayout;
        this.camera = camera;
        this.repeatPay = repeatPay;
        this.titleText = titleText;
        this.tv1 = tv1;
        this.switchText = switchText;
        this.tvIntegral = tvIntegral;
    }

    public abstract void setViewModel(@Nullable moneytransfer.PaymentViewModel viewModel);

    @Nullable
    public moneytransfer.PaymentViewModel getViewModel() {
        return viewModel;
    }
}
