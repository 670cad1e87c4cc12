/*
 * Holds the views of one seckill data row, an image plus ten TextViews, together with the
 * SeckillDataViewModel bound to it. The subclass passes them in parameter order to the
 * constructor, which only stores them; the model comes in through the abstract setViewModel and
 * getViewModel reads it back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of SecKillItemBinding: holds the views it passes in, in the same order.
 */
public abstract class SecKillDataItemBinding extends ViewDataBinding {
    @Bindable
    protected app.promotion2.SeckillDataViewModel viewModel;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView spuImageView;
    /**
     * Names pair a value view with a ...Str view, payOrderNumView with tvOrderNumStr for instance;
     * both members of a pair are TextViews, so the compiler cannot catch them swapped.
     */
    @NonNull
    public final android.widget.TextView payAmountView;
    @NonNull
    public final android.widget.TextView tvAmountStr;
    @NonNull
    public final android.widget.TextView spuNameView;
    @NonNull
    public final android.widget.TextView activityPriceView;
    @NonNull
    public final android.widget.TextView payOrderNumView;
    @NonNull
    public final android.widget.TextView tvOrderNumStr;
    @NonNull
    public final android.widget.TextView payNumView;
    @NonNull
    public final android.widget.TextView tvPayNumStr;
    @NonNull
    public final android.widget.TextView saleNumView;
    @NonNull
    public final android.widget.TextView tvSalesStr;

    /**
     * Ten consecutive TextView parameters mean argument order alone ties each field to its view.
     */
    public SecKillDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tanis.baselib.widget.RoundImageView spuImageView
        , android.widget.TextView payAmountView
        , android.widget.TextView tvAmountStr
        , android.widget.TextView spuNameView
        , android.widget.TextView activityPriceView
        , android.widget.TextView payOrderNumView
        , android.widget.TextView tvOrderNumStr
        , android.widget.TextView payNumView
        , android.widget.TextView tvPayNumStr
        , android.widget.TextView saleNumView
        , android.widget.TextView tvSalesStr
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spuImageView = spuImageView;
        this.payAmountView = payAmountView;
        this.tvAmountStr = tvAmountStr;
        this.spuNameView = spuNameView;
        this.activityPriceView = activityPriceView;
        this.payOrderNumView = payOrderNumView;
        this.tvOrderNumStr = tvOrderNumStr;
        this.payNumView = payNumView;
        this.tvPayNumStr = tvPayNumStr;
        this.saleNumView = saleNumView;
        this.tvSalesStr = tvSalesStr;
    }

    public abstract void setViewModel(@Nullable app.promotion2.SeckillDataViewModel viewModel);

    /**
     * Returns the field as it stands, null until something assigns it.
     */
    @Nullable
    public app.promotion2.SeckillDataViewModel getViewModel() {
        return viewModel;
    }
}
