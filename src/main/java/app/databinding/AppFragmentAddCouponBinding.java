/*
 * Drives the coupon edit form from CouponEditViewModel with one dirty bit per observed LiveData.
 * Bits 0 to 14 follow the fifteen local fields in onFieldChange's order, 0x8000 marks a new view
 * model, and 0x10000 a full invalidation. Each block in executeBindings tests its own bit plus
 * 0x18000, so a change to one LiveData refreshes only the views built from it, while a new view
 * model or invalidateAll refreshes every block. The six text inputs are two-way: values flow from
 * LiveData into the EditTexts, and watchers attached only on full invalidation send typed text
 * back. Boolean fields choose checked options, visible rows and the enabled state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_add_coupon: the name, total count, face value, per-person limit, threshold and valid-days inputs two-way to viewModel.couponName, count, amount, perLimit, useThreshold and effectiveDays; the validity row and the start/end times show viewModel.validityLabel and effectiveStart/EndTimeText; the row under 其他设置 shows viewModel.otherSettingText; the row under 选择商品 the number of goods picked (viewModel.spuCount).
 * The threshold options and the threshold row follow useThresholdEnabled, the goods options and the 选择商品 row allSpu,
 * the start/end rows or the valid-days row fixedTime; inputs and options take enabled (false for an ended coupon).
 */
public class AppFragmentAddCouponBinding extends EditFormBinding2 {

    /**
     * Null: the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 29 hold the id'd views and slot 0 is the root, so mapBindings is given an
        // array size of 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nameInput, 2);
        sViewsWithIds.put(R.id.phoneInput, 3);
        sViewsWithIds.put(R.id.emailInput, 4);
        sViewsWithIds.put(R.id.addressInput, 5);
        sViewsWithIds.put(R.id.remarkInput, 6);
        sViewsWithIds.put(R.id.extraInput, 7);
        sViewsWithIds.put(R.id.containerLayout, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.option1, 11);
        sViewsWithIds.put(R.id.label1, 12);
        sViewsWithIds.put(R.id.option2, 13);
        sViewsWithIds.put(R.id.label2, 14);
        sViewsWithIds.put(R.id.label3, 15);
        sViewsWithIds.put(R.id.spinner5, 16);
        sViewsWithIds.put(R.id.label4, 17);
        sViewsWithIds.put(R.id.option3, 18);
        sViewsWithIds.put(R.id.label5, 19);
        sViewsWithIds.put(R.id.spinner3, 20);
        sViewsWithIds.put(R.id.spinner6, 21);
        sViewsWithIds.put(R.id.spinner4, 22);
        sViewsWithIds.put(R.id.spinner1, 23);
        sViewsWithIds.put(R.id.spinner2, 24);
        sViewsWithIds.put(R.id.option4, 25);
        sViewsWithIds.put(R.id.label6, 26);
        sViewsWithIds.put(R.id.label7, 27);
        sViewsWithIds.put(R.id.label8, 28);
        sViewsWithIds.put(R.id.divider, 29);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The same objects as slots 27 and 28 handed to the base. They are kept here as the targets
     * for otherSettingText and the goods-count text.
     */
    private final android.widget.TextView mboundView27;
    private final android.widget.TextView mboundView28;
    /**
     * These four rows are not in the id table. The constructor finds them with findViewById on the
     * root and stores them only for visibility switching.
     */
    private final View thresholdRow;
    private final View fixedTimeRows;
    private final View daysRow;
    private final View goodsRow;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 local fields, ids 0 to 14, one for each observed LiveData in onFieldChange.
        super(bindingComponent, root, 15
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.CheckedTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckedTextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckedTextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.CheckedTextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView28 = (android.widget.TextView) bindings[28];
        // Looked up after the base constructor and after mapBindings, from the same root view.
        this.thresholdRow = root.findViewById(R.id.thresholdRow);
        this.fixedTimeRows = root.findViewById(R.id.fixedTimeRows);
        this.daysRow = root.findViewById(R.id.daysRow);
        this.goodsRow = root.findViewById(R.id.goodsRow);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData (the base's public field: the form assigns it directly). */
    private final androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel is the base class's field. With it null, typed text is not stored anywhere
            // but the view.
            if (viewModel != null) viewModel.getCouponName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput));
        }
    };
    private final androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Input names do not follow the values they carry: phoneInput holds count, emailInput
            // amount, addressInput perLimit, remarkInput useThreshold and extraInput
            // effectiveDays.
            if (viewModel != null) viewModel.getCount().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput));
        }
    };
    private final androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) viewModel.getAmount().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput));
        }
    };
    private final androidx.databinding.InverseBindingListener addressInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) viewModel.getPerLimit().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput));
        }
    };
    private final androidx.databinding.InverseBindingListener remarkInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) viewModel.getUseThreshold().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarkInput));
        }
    };
    private final androidx.databinding.InverseBindingListener extraInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) viewModel.getEffectiveDays().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(extraInput));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 16 appears in every block's mask, so a full invalidation rebinds all fifteen
                // fields and also attaches the watchers.
                mDirtyFlags = 0x10000L;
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
        if (6 == variableId) {
            setViewModel((app.coupon.CouponEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.coupon.CouponEditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 15 is in every value block's mask but not in the watcher block's, so a new view
            // model refreshes all views without re-adding watchers.
            mDirtyFlags |= 0x8000L;
        }
        // 6 is the view-model variable id, the same id setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..14: couponName, count, amount, perLimit, useThreshold, effectiveDays, validityLabel, effectiveStartTimeText, effectiveEndTimeText, otherSettingText, spuCount, useThresholdEnabled, allSpu, fixedTime, enabled.
        if (fieldId != 0 || localFieldId > 14) return false;
        synchronized(this) {
            // One bit per field. For example, localFieldId 12 (allSpu) sets 0x1000, which together
            // with 0x18000 falls only in the 0x19000 block.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock keeps changes made during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        app.coupon.CouponEditViewModel viewModel = this.viewModel;
        // 0x18001 is 0x10000, 0x8000 and bit 0 (couponName). Every block below follows the same
        // pattern with its own bit.
        if ((dirtyFlags & 0x18001L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getCouponName() : null;
            // Registering before reading lets later setValue calls on this LiveData set bit 0. A
            // null LiveData drops the earlier observer for id 0.
            updateLiveDataRegistration(0, v);
            // A null view model or null value gives the input null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getCount() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getAmount() : null;
            updateLiveDataRegistration(2, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getPerLimit() : null;
            updateLiveDataRegistration(3, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getUseThreshold() : null;
            updateLiveDataRegistration(4, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getEffectiveDays() : null;
            updateLiveDataRegistration(5, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getValidityLabel() : null;
            updateLiveDataRegistration(6, v);
            // label1 shows validityLabel, label2 and label3 below show the start and end time
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getEffectiveStartTimeText() : null;
            updateLiveDataRegistration(7, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getEffectiveEndTimeText() : null;
            updateLiveDataRegistration(8, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label3, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getOtherSettingText() : null;
            updateLiveDataRegistration(9, v);
            // The other-settings row gets otherSettingText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            androidx.lifecycle.MutableLiveData<Integer> v = viewModel != null ? viewModel.getSpuCount() : null;
            updateLiveDataRegistration(10, v);
            Integer n = v != null ? v.getValue() : null;
            // null or 0 shows an empty string. For example, n = 3 yields "已选3件商品".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, n == null || n == 0 ? "" : "已选" + n + "件商品");
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getUseThresholdEnabled() : null;
            updateLiveDataRegistration(11, v);
            // A null LiveData or null value counts as off: option1 is checked, option2 unchecked,
            // and thresholdRow hidden.
            boolean on = v != null && Boolean.TRUE.equals(v.getValue());
            this.option1.setChecked(!on);
            this.option2.setChecked(on);
            // The row is shown only when the threshold option is on.
            app.cashout.model.ViewBindingAdapter.setVisible(this.thresholdRow, on);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getAllSpu() : null;
            updateLiveDataRegistration(12, v);
            // True checks option3 and hides goodsRow. False or null checks option4 and shows
            // goodsRow so goods can be picked.
            boolean all = v != null && Boolean.TRUE.equals(v.getValue());
            this.option3.setChecked(all);
            this.option4.setChecked(!all);
            app.cashout.model.ViewBindingAdapter.setVisible(this.goodsRow, !all);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getFixedTime() : null;
            updateLiveDataRegistration(13, v);
            // Exactly one of the two row groups is visible. Null counts as not fixed, so daysRow
            // shows and fixedTimeRows hides.
            boolean fixed = v != null && Boolean.TRUE.equals(v.getValue());
            app.cashout.model.ViewBindingAdapter.setVisible(this.fixedTimeRows, fixed);
            app.cashout.model.ViewBindingAdapter.setVisible(this.daysRow, !fixed);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getEnabled() : null;
            updateLiveDataRegistration(14, v);
            // Defaults to enabled: only an explicit Boolean.FALSE disables. A null LiveData, a
            // null value or TRUE leaves the inputs on.
            boolean enabled = v == null || !Boolean.FALSE.equals(v.getValue());
            // The list covers the six text inputs and the four options. The time and goods rows
            // and the labels are not changed.
            for (View input : new View[] {nameInput, phoneInput, emailInput, addressInput, remarkInput, extraInput, option1, option2, option3, option4}) input.setEnabled(enabled);
        }
        // Only on full invalidation, so watchers are attached once from the constructor and not
        // again on setViewModel.
        if ((dirtyFlags & 0x10000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, addressInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkInput, null, null, null, remarkInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.extraInput, null, null, null, extraInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
