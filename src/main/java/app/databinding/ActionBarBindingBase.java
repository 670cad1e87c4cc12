/*
 * Holds the toolbar, text views and web container of the screen bound to a PaymentViewModel, for
 * the binding subclass. The constructor hands the binding component, root and local field count to
 * ViewDataBinding before storing each view. setViewModel is left to the subclass. getViewModel
 * returns the protected field, which is null until assigned.
 */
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
    public final android.widget.FrameLayout flBuy;
    @NonNull
    public final android.widget.TextView tvBuy;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView tvTelephone;
    @NonNull
    public final android.widget.TextView tvWx;
    @NonNull
    public final android.widget.FrameLayout webContainer;

    /**
     * Public, unlike AccountEditBindingBase's protected constructor, but the class is abstract, so
     * only a subclass can complete the object.
     */
    public ActionBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar nToolbar
        , android.widget.LinearLayout markLayout
        , android.widget.FrameLayout flBuy
        , android.widget.TextView tvBuy
        , android.widget.TextView titleText
        , android.widget.TextView tvTelephone
        , android.widget.TextView tvWx
        , android.widget.FrameLayout webContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nToolbar = nToolbar;
        this.markLayout = markLayout;
        this.flBuy = flBuy;
        this.tvBuy = tvBuy;
        this.titleText = titleText;
        this.tvTelephone = tvTelephone;
        this.tvWx = tvWx;
        this.webContainer = webContainer;
    }

    public abstract void setViewModel(@Nullable moneytransfer.PaymentViewModel viewModel);

    @Nullable
    public moneytransfer.PaymentViewModel getViewModel() {
        return viewModel;
    }
}
