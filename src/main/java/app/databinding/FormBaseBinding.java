/*
 * Holds references to a price form's views, with an app.goods2.SkuItem as the bound model. The
 * views include a price input, supply-price label and text, tax, hint and name texts, and two
 * plain View separators. The constructor copies each view into a public final field in declared
 * order. setViewModel is left abstract for the subclass, and getViewModel hands back the
 * mViewModel field as stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of PriceFormBindingImpl: holds the views it passes in, in the same order.
 */
public abstract class FormBaseBinding extends ViewDataBinding {
    /**
     * Holds an app.goods2.SkuItem rather than a view-model class. getViewModel returns it
     * unchanged, so it is null until set.
     */
    @Bindable
    protected app.goods2.SkuItem mViewModel;
    @NonNull
    public final android.view.View cashPlusName;
    @NonNull
    public final android.view.View supplyPriceDivider;
    /**
     * The only EditText here; every other text-bearing field is declared as TextView.
     */
    @NonNull
    public final android.widget.EditText priceEdit;
    @NonNull
    public final android.widget.TextView priceWithoutTaxText;
    @NonNull
    public final android.widget.TextView bottomLine;
    @NonNull
    public final android.widget.TextView fragmentCallTypeTabLayout;
    @NonNull
    public final android.widget.TextView supplyPriceLabel;
    @NonNull
    public final android.widget.TextView payBlock;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView supplyPriceText;
    @NonNull
    public final android.widget.TextView newPriceHintText;
    @NonNull
    public final android.widget.TextView taxInfoText;

    /**
     * Nine TextView parameters follow the single EditText back to back. The caller must keep this
     * exact order, because swapping any two of them compiles and silently rewires the fields.
     */
    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View cashPlusName
        , android.view.View supplyPriceDivider
        , android.widget.EditText priceEdit
        , android.widget.TextView priceWithoutTaxText
        , android.widget.TextView bottomLine
        , android.widget.TextView fragmentCallTypeTabLayout
        , android.widget.TextView supplyPriceLabel
        , android.widget.TextView payBlock
        , android.widget.TextView nameText
        , android.widget.TextView supplyPriceText
        , android.widget.TextView newPriceHintText
        , android.widget.TextView taxInfoText
        ) {
        // The base class is set up with the component, root view and local field count before the
        // twelve view fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.cashPlusName = cashPlusName;
        this.supplyPriceDivider = supplyPriceDivider;
        this.priceEdit = priceEdit;
        this.priceWithoutTaxText = priceWithoutTaxText;
        this.bottomLine = bottomLine;
        this.fragmentCallTypeTabLayout = fragmentCallTypeTabLayout;
        this.supplyPriceLabel = supplyPriceLabel;
        this.payBlock = payBlock;
        this.nameText = nameText;
        this.supplyPriceText = supplyPriceText;
        this.newPriceHintText = newPriceHintText;
        this.taxInfoText = taxInfoText;
    }

    /**
     * The subclass implements storage and binding of the SkuItem; null is accepted.
     */
    public abstract void setViewModel(@Nullable app.goods2.SkuItem viewModel);

    @Nullable
    public app.goods2.SkuItem getViewModel() {
        return mViewModel;
    }
}
