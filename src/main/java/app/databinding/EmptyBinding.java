package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of EmptyBinding2: holds the views it passes in, in the same order.
 */
public abstract class EmptyBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View dividerHorizontal;
    @NonNull
    public final android.view.View dividerUnderArea;
    @NonNull
    public final android.view.View dividerVertical;
    @NonNull
    public final android.widget.EditText etFirst;
    @NonNull
    public final android.widget.EditText etFirstPrice;
    @NonNull
    public final android.widget.EditText etNext;
    @NonNull
    public final android.widget.EditText etNextPrice;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvFirst;
    @NonNull
    public final android.widget.TextView tvFirstPriceSuffix;
    @NonNull
    public final android.widget.TextView tvFirstSuffix;
    @NonNull
    public final android.widget.TextView tvLabelArea;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvNextEtPrefix;
    @NonNull
    public final android.widget.TextView tvNextPrice;
    @NonNull
    public final android.widget.TextView tvNextPriceSuffix;
    @NonNull
    public final android.widget.TextView tvNextSuffix;

    public EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerHorizontal
        , android.view.View dividerUnderArea
        , android.view.View dividerVertical
        , android.widget.EditText etFirst
        , android.widget.EditText etFirstPrice
        , android.widget.EditText etNext
        , android.widget.EditText etNextPrice
        , android.widget.ImageView ivDelete
        , android.widget.TextView tvArea
        , android.widget.TextView tvFirst
        , android.widget.TextView tvFirstPriceSuffix
        , android.widget.TextView tvFirstSuffix
        , android.widget.TextView tvLabelArea
        , android.widget.TextView tvNext
        , android.widget.TextView tvNextEtPrefix
        , android.widget.TextView tvNextPrice
        , android.widget.TextView tvNextPriceSuffix
        , android.widget.TextView tvNextSuffix
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerHorizontal = dividerHorizontal;
        this.dividerUnderArea = dividerUnderArea;
        this.dividerVertical = dividerVertical;
        this.etFirst = etFirst;
        this.etFirstPrice = etFirstPrice;
        this.etNext = etNext;
        this.etNextPrice = etNextPrice;
        this.ivDelete = ivDelete;
        this.tvArea = tvArea;
        this.tvFirst = tvFirst;
        this.tvFirstPriceSuffix = tvFirstPriceSuffix;
        this.tvFirstSuffix = tvFirstSuffix;
        this.tvLabelArea = tvLabelArea;
        this.tvNext = tvNext;
        this.tvNextEtPrefix = tvNextEtPrefix;
        this.tvNextPrice = tvNextPrice;
        this.tvNextPriceSuffix = tvNextPriceSuffix;
        this.tvNextSuffix = tvNextSuffix;
    }
}
