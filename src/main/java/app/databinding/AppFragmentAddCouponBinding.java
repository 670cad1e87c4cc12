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
 */
public class AppFragmentAddCouponBinding extends EditFormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    private final android.widget.TextView mboundView27;
    private final android.widget.TextView mboundView28;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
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
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData (the base's public field: the form assigns it directly). */
    private final androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (viewModel != null) viewModel.getCouponName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput));
        }
    };
    private final androidx.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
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
                mDirtyFlags = 0x1000L;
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
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..10: couponName, count, amount, perLimit, useThreshold, effectiveDays, validityLabel, effectiveStartTimeText, effectiveEndTimeText, otherSettingText, spuCount.
        if (fieldId != 0 || localFieldId > 10) return false;
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.coupon.CouponEditViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getCouponName() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getCount() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getAmount() : null;
            updateLiveDataRegistration(2, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getPerLimit() : null;
            updateLiveDataRegistration(3, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getUseThreshold() : null;
            updateLiveDataRegistration(4, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getEffectiveDays() : null;
            updateLiveDataRegistration(5, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getValidityLabel() : null;
            updateLiveDataRegistration(6, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getEffectiveStartTimeText() : null;
            updateLiveDataRegistration(7, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getEffectiveEndTimeText() : null;
            updateLiveDataRegistration(8, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label3, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getOtherSettingText() : null;
            updateLiveDataRegistration(9, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            androidx.lifecycle.MutableLiveData<Integer> v = viewModel != null ? viewModel.getSpuCount() : null;
            updateLiveDataRegistration(10, v);
            Integer n = v != null ? v.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, n == null || n == 0 ? "" : "已选" + n + "件商品");
        }
        if ((dirtyFlags & 0x1000L) != 0) {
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
