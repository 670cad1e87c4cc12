/*
 * Holds final references to a row's views: an area label, a delete icon, three dividers, and two
 * parallel groups, first and next. Each group has an item input and a price input, plus label,
 * unit and price-suffix texts, and the next group also has tvNextEtPrefix and tvNextPrice. There
 * is no bound model and no method apart from the constructor, which copies each argument into the
 * field of the same name. The subclass must therefore supply the views in the declared order.
 */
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
    /**
     * etFirstItem, etFirstItemPrice, etNextItem and etNextItemPrice are all EditText, so nothing
     * but argument position tells them apart when they are passed in.
     */
    @NonNull
    public final android.widget.EditText etFirstItem;
    @NonNull
    public final android.widget.EditText etFirstItemPrice;
    @NonNull
    public final android.widget.EditText etNextItem;
    @NonNull
    public final android.widget.EditText etNextItemPrice;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvFirstLabel;
    @NonNull
    public final android.widget.TextView tvFirstPriceSuffix;
    @NonNull
    public final android.widget.TextView tvFirstUnit;
    @NonNull
    public final android.widget.TextView tvLabelArea;
    @NonNull
    public final android.widget.TextView tvNextLabel;
    /**
     * Only the next group has this prefix field; the first group has no matching view.
     */
    @NonNull
    public final android.widget.TextView tvNextEtPrefix;
    @NonNull
    public final android.widget.TextView tvNextPrice;
    @NonNull
    public final android.widget.TextView tvNextPriceSuffix;
    @NonNull
    public final android.widget.TextView tvNextUnit;

    /**
     * Ten of the eighteen view parameters are TextView and four are EditText. The argument order
     * is the only thing tying each field to its view, and a swap between same-typed arguments
     * compiles without complaint.
     */
    public EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dividerHorizontal
        , android.view.View dividerUnderArea
        , android.view.View dividerVertical
        , android.widget.EditText etFirstItem
        , android.widget.EditText etFirstItemPrice
        , android.widget.EditText etNextItem
        , android.widget.EditText etNextItemPrice
        , android.widget.ImageView ivDelete
        , android.widget.TextView tvArea
        , android.widget.TextView tvFirstLabel
        , android.widget.TextView tvFirstPriceSuffix
        , android.widget.TextView tvFirstUnit
        , android.widget.TextView tvLabelArea
        , android.widget.TextView tvNextLabel
        , android.widget.TextView tvNextEtPrefix
        , android.widget.TextView tvNextPrice
        , android.widget.TextView tvNextPriceSuffix
        , android.widget.TextView tvNextUnit
        ) {
        // ViewDataBinding is initialised with the binding component, the root view and the local
        // field count before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerHorizontal = dividerHorizontal;
        this.dividerUnderArea = dividerUnderArea;
        this.dividerVertical = dividerVertical;
        this.etFirstItem = etFirstItem;
        this.etFirstItemPrice = etFirstItemPrice;
        this.etNextItem = etNextItem;
        this.etNextItemPrice = etNextItemPrice;
        this.ivDelete = ivDelete;
        this.tvArea = tvArea;
        this.tvFirstLabel = tvFirstLabel;
        this.tvFirstPriceSuffix = tvFirstPriceSuffix;
        this.tvFirstUnit = tvFirstUnit;
        this.tvLabelArea = tvLabelArea;
        this.tvNextLabel = tvNextLabel;
        this.tvNextEtPrefix = tvNextEtPrefix;
        this.tvNextPrice = tvNextPrice;
        this.tvNextPriceSuffix = tvNextPriceSuffix;
        this.tvNextUnit = tvNextUnit;
    }
}
