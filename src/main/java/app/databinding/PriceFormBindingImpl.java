/*
 * Shows a SkuItem's name, supply price, price without tax, tax summary and an editable price, and
 * writes edits of that price back into the item. Seven ObservableField<String> getters are watched
 * as local fields 0–6, each owning one dirty bit from 0x1 to 0x40; 0x80 marks a new view model and
 * 0x100 a full invalidation. Setters and field callbacks only OR bits into mDirtyFlags under the
 * object lock and request a rebind; executeBindings later snapshots and clears the flags, re-reads
 * just the values whose bits are set and updates the matching views. The price EditText is
 * two-way: editTextListener sets priceInEdit, whose change marks 0x40 and re-applies the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;

import com.cn.quatarel.R;

import app.cashout.model.ViewBindingAdapter;
import app.goods2.SkuItem;

public class PriceFormBindingImpl extends FormBaseBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views go to bindings slots 9–12; slots 0–8 are the tagged views the constructor
        // later untags, giving the 13 slots mapBindings allocates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_line, 9);
        sViewsWithIds.put(R.id.cash_plus_name, 10);
        sViewsWithIds.put(R.id.fragment_call_type_tab_layout, 11);
        sViewsWithIds.put(R.id.pay_block, 12);
    }

    // Writes the edited text back into the view model's priceInEdit field
    public InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(PriceFormBindingImpl.this.priceEdit);
            SkuItem viewModel = PriceFormBindingImpl.this.mViewModel;
            // With no view model or a null priceInEdit field, the typed text is dropped, not
            // buffered.
            if (viewModel != null) {
                ObservableField<String> priceInEdit = viewModel.getPriceInEdit();
                if (priceInEdit != null) {
                    // ObservableField.set notifies when the new value is a different object
                    // (compared by reference); that notification reaches onFieldChange as slot 6
                    // and marks bit 0x40.
                    priceInEdit.set(textString);
                }
            }
        }
    };
    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll overwrites it with 0x100.
     * Bits 0x1–0x40 track local fields 0–6, 0x80 the view model, 0x100 a full refresh.
     */
    public long mDirtyFlags = -1L;

    /**
     * The layout root, taken from slot 0.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * mapBindings scans root once, filling 13 slots (0–12) from the layout tags and the id table
     * above; the array constructor then distributes them.
     */
    public PriceFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public PriceFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, ids 0–6, that onFieldChange handles; each
        // slot is cast to the widget type the superclass expects, so a layout change that alters a
        // view's type fails here with ClassCastException.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings located these views by tag; once the references are held the tags are
        // cleared.
        this.supplyPriceDivider.setTag(null);
        this.priceEdit.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceWithoutTaxText.setTag(null);
        this.supplyPriceLabel.setTag(null);
        this.nameText.setTag(null);
        this.supplyPriceText.setTag(null);
        this.newPriceHintText.setTag(null);
        this.taxInfoText.setTag(null);
        // setRootTag lets the binding be found from its root view; invalidateAll then schedules
        // the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((app.goods2.SkuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.goods2.SkuItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTotalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtotalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTaxRateChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onDiscountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onFinalChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onNoteChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, taxFee, bit 0x1. Only BR._all counts, which is what ObservableField.set reports; any
     * other fieldId returns false and marks nothing. The bit rebuilds the tax summary and the hint
     * and tax visibility.
     */
    public final boolean onTotalChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, currentPriceWithoutTax, bit 0x2: refreshes the priceEdit hint and
     * priceWithoutTaxText.
     */
    public final boolean onSubtotalChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentPriceWithoutTax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, currentPrice, bit 0x4: rebuilds the tax summary text only, since the visibility mask
     * 0x181 lacks this bit.
     */
    public final boolean onTaxRateChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelTaxFee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, supplyPrice, bit 0x8: refreshes supplyPriceText.
     */
    public final boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelSupplyPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, name, bit 0x10: refreshes nameText.
     */
    public final boolean onDiscountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, newPriceHint, bit 0x20: refreshes the text of newPriceHintText, not its visibility.
     */
    public final boolean onFinalChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPriceHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, priceInEdit, bit 0x40: re-applies priceEdit's text; this is how writes from
     * editTextListener come back to the view.
     */
    public final boolean onNoteChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceInEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> ViewModelName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTaxFee = null;
        java.lang.String ViewModelTaxFeeString = null;
        boolean ViewModelPriceOne = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentPriceWithoutTax = null;
        app.goods2.SkuItem ViewModel = this.mViewModel;
        java.lang.String ViewModelCurrentPriceWithoutTaxString = null;
        boolean ViewModelIsEntity = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelSupplyPrice = null;
        java.lang.String ViewModelNameString = null;
        java.lang.String stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelSupplyPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelNewPriceHint = null;
        java.lang.String ViewModelNewPriceHintString = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPriceInEdit = null;
        java.lang.String ViewModelPriceInEditString = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPriceInEdit1 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPrice = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTaxFee = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPriceWithoutTaxGet = null;
        java.lang.String ViewModelTotalPricePlusViewModelTaxFeeGet = null;
        java.lang.String ViewModelTaxFeePlusViewModelCurrentPriceWithoutTaxGet = null;
        java.lang.String ViewModelDiscountString = null;
        java.lang.String ViewModelSupplyPricePlus = null;
        java.lang.String ViewModelType = null;
        boolean ViewModelNameString1 = false;

        // 0x1ff spans all nine bits, so the reads are skipped only when the snapshot is zero.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // taxFee and currentPrice both feed the tax summary, so a change to either (0x1 or
            // 0x4) re-reads and re-registers both, as slots 0 and 2.
            if ((dirtyFlags & 0x185L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.taxFee
                        ViewModelTaxFee = ViewModel.getTaxFee();
                        // read viewModel.currentPrice
                        ViewModelPriceInEdit = ViewModel.getCurrentPrice();
                    }
                    // Registering on each pass moves the listener to whatever observable the
                    // current item returns.
                    updateRegistration(0, ViewModelTaxFee);
                    updateRegistration(2, ViewModelPriceInEdit);


                    if (ViewModelTaxFee != null) {
                        // read viewModel.taxFee.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTaxFee = ViewModelTaxFee.get();
                    }
                    if (ViewModelPriceInEdit != null) {
                        // read viewModel.currentPrice.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPrice = ViewModelPriceInEdit.get();
                    }


                        // read ("(税费:") + (viewModel.taxFee.get())
                        ViewModelTotalPricePlusViewModelTaxFeeGet = ("(税费:") + (androidxDatabindingViewDataBindingSafeUnboxViewModelTaxFee);
                        // read ("(税费:") + (viewModel.taxFee.get()) + ("元，实际价格:")
                        ViewModelTaxFeeString = ViewModelTotalPricePlusViewModelTaxFeeGet + ("元，实际价格:");
                        // read ("(税费:") + (viewModel.taxFee.get()) + ("元，实际价格:") + (viewModel.currentPrice.get())
                        ViewModelTaxFeePlusViewModelCurrentPriceWithoutTaxGet = ViewModelTaxFeeString + androidxDatabindingViewDataBindingSafeUnboxViewModelTotalPrice;
                        // read ("(税费:") + (viewModel.taxFee.get()) + ("元，实际价格:") + (viewModel.currentPrice.get()) + ("元)")
                        ViewModelDiscountString = ViewModelTaxFeePlusViewModelCurrentPriceWithoutTaxGet + ("元)");

                    // The empty check runs only for taxFee or model changes (0x181). Example:
                    // taxFee "" yields true, "1.5" false, and a null value keeps false. The
                    // summary above concatenates raw values, so taxFee 1.5 and currentPrice 11.5
                    // give (税费:1.5元，实际价格:11.5元), and a null value appears as the word null.
                    if ((dirtyFlags & 0x181L) != 0 && androidxDatabindingViewDataBindingSafeUnboxViewModelTaxFee != null) {
                // read viewModel.taxFee.get().empty
                ViewModelPriceOne = androidxDatabindingViewDataBindingSafeUnboxViewModelTaxFee.isEmpty();
                    }
            }
            // type is not observable, so it is re-read only for a new model or a full refresh.
            // ViewModelIsEntity is true unless type equals "2"; a null type or null model also
            // gives true.
            if ((dirtyFlags & 0x180L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.type
                        ViewModelType = ViewModel.getType();
                    }


                        // read viewModel.type.contentEquals("2")
                        ViewModelNameString1 = ViewModelType != null ? ViewModelType.contentEquals("2") : false;


                        // read !viewModel.type.contentEquals("2")
                        ViewModelIsEntity = !ViewModelNameString1;
            }
            // Slot 1's value serves twice: raw as the priceEdit hint and with the " 元" suffix for
            // priceWithoutTaxText, e.g. 10 gives "10 元" and null gives "null 元".
            if ((dirtyFlags & 0x182L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.currentPriceWithoutTax
                        ViewModelCurrentPriceWithoutTax = ViewModel.getCurrentPriceWithoutTax();
                    }
                    updateRegistration(1, ViewModelCurrentPriceWithoutTax);


                    if (ViewModelCurrentPriceWithoutTax != null) {
                        // read viewModel.currentPriceWithoutTax.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPriceWithoutTaxGet = ViewModelCurrentPriceWithoutTax.get();
                    }


                        // read (viewModel.currentPriceWithoutTax.get()) + (" 元")
                        ViewModelCurrentPriceWithoutTaxString = androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPriceWithoutTaxGet + (" 元");
            }
            // Same suffix rule for supplyPriceText, registered as slot 3.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.supplyPrice
                        ViewModelSupplyPrice = ViewModel.getSupplyPrice();
                    }
                    updateRegistration(3, ViewModelSupplyPrice);


                    if (ViewModelSupplyPrice != null) {
                        // read viewModel.supplyPrice.get()
                        stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelSupplyPriceGet = ((java.lang.String) ViewModelSupplyPrice.get());
                    }


                        // read (viewModel.supplyPrice.get()) + (" 元")
                        ViewModelSupplyPricePlus = stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxViewModelSupplyPriceGet + (" 元");
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.name
                        ViewModelName = ViewModel.getName();
                    }
                    updateRegistration(4, ViewModelName);


                    if (ViewModelName != null) {
                        // read viewModel.name.get()
                        ViewModelNameString = ViewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.newPriceHint
                        ViewModelNewPriceHint = ViewModel.getNewPriceHint();
                    }
                    updateRegistration(5, ViewModelNewPriceHint);


                    if (ViewModelNewPriceHint != null) {
                        // read viewModel.newPriceHint.get()
                        ViewModelNewPriceHintString = ViewModelNewPriceHint.get();
                    }
            }
            // priceInEdit is both what priceEdit shows and what editTextListener writes, closing
            // the two-way loop.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (ViewModel != null) {
                        // read viewModel.priceInEdit
                        ViewModelPriceInEdit1 = ViewModel.getPriceInEdit();
                    }
                    updateRegistration(6, ViewModelPriceInEdit1);


                    if (ViewModelPriceInEdit1 != null) {
                        // read viewModel.priceInEdit.get()
                        ViewModelPriceInEditString = ViewModelPriceInEdit1.get();
                    }
            }
        }
        // Divider, label and value share one flag, so the supply price row toggles as a unit.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingAdapter.setVisible(this.supplyPriceDivider, ViewModelIsEntity);
            ViewBindingAdapter.setVisible(this.supplyPriceLabel, ViewModelIsEntity);
            ViewBindingAdapter.setVisible(this.supplyPriceText, ViewModelIsEntity);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The hint uses the raw value, without the unit suffix shown in priceWithoutTaxText.
            this.priceEdit.setHint(androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentPriceWithoutTaxGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceWithoutTaxText, ViewModelCurrentPriceWithoutTaxString);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // TextViewBindingAdapter.setText leaves the EditText alone when the text is unchanged,
            // so a value echoed back through editTextListener does not start another round.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceEdit, ViewModelPriceInEditString);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only in passes carrying 0x100, that is after invalidateAll, so swapping the
            // view model does not reinstall it; with the three callbacks null, only
            // editTextListener hears text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.priceEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ViewModelNameString);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplyPriceText, ViewModelSupplyPricePlus);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Both views take the same flag, true only when taxFee holds an empty string.
            ViewBindingAdapter.setVisible(this.newPriceHintText, ViewModelPriceOne);
            ViewBindingAdapter.setVisible(this.taxInfoText, ViewModelPriceOne);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPriceHintText, ViewModelNewPriceHintString);
        }
        if ((dirtyFlags & 0x185L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxInfoText, ViewModelDiscountString);
        }
    }

}
