/*
 * Holds references to a screen's views with a SettlementViewModel as the bound model. The views
 * are a toolbar, a currency image and text, content and currency LinearLayouts, an rlBandAccount
 * RelativeLayout, and tip, empty-tip and account-state texts. The constructor copies each argument
 * into the public final field of the same name. setViewModel is left to the subclass, and
 * getViewModel returns the shared mViewModel field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of FormBinding3: holds the views it passes in, in the same order.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    /**
     * Read back unchanged by getViewModel, so it is null until assigned.
     */
    @Bindable
    protected app.balance.detail.SettlementViewModel mViewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.widget.ImageView currencyImage;
    @NonNull
    public final android.widget.LinearLayout llContentLayout;
    @NonNull
    public final android.widget.LinearLayout llCurrency;
    @NonNull
    public final android.widget.RelativeLayout rlBandAccount;
    @NonNull
    public final android.widget.TextView currencyText;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView emptyTipText;
    @NonNull
    public final android.widget.TextView accountStateText;

    /**
     * Four TextView parameters end the list and two LinearLayout parameters sit together. Swapping
     * within either run compiles but binds the wrong views, so the caller must keep this order.
     */
    public FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.widget.ImageView currencyImage
        , android.widget.LinearLayout llContentLayout
        , android.widget.LinearLayout llCurrency
        , android.widget.RelativeLayout rlBandAccount
        , android.widget.TextView currencyText
        , android.widget.TextView tipText
        , android.widget.TextView emptyTipText
        , android.widget.TextView accountStateText
        ) {
        // ViewDataBinding is initialised before the nine view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.currencyImage = currencyImage;
        this.llContentLayout = llContentLayout;
        this.llCurrency = llCurrency;
        this.rlBandAccount = rlBandAccount;
        this.currencyText = currencyText;
        this.tipText = tipText;
        this.emptyTipText = emptyTipText;
        this.accountStateText = accountStateText;
    }

    /**
     * Abstract: each subclass stores and binds the SettlementViewModel; a null argument is
     * allowed.
     */
    public abstract void setViewModel(@Nullable app.balance.detail.SettlementViewModel viewModel);

    @Nullable
    public app.balance.detail.SettlementViewModel getViewModel() {
        return mViewModel;
    }
}
