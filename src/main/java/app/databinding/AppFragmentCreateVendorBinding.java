/*
 * Connects a shop-creation form to a ShopCreateViewModel held in mViewModel. executeBindings reads
 * five LiveData values into the views: shop name, address, chosen category, agreement state and
 * invitation code. It also registers an observer on each, so a later change sets that value's own
 * dirty bit and refreshes only its view. User edits flow back through a text watcher on each
 * EditText and a checked-change listener on the agreement box, all writing into the same LiveData
 * objects. Until setViewModel is called, every view is bound to null text or unchecked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_create_vendor, used by CreateVendorFragment: etVendorName two-way to viewModel.shopName; tvRegion shows viewModel.addressDetail and tvCategory the name of viewModel.selectedCategory; the invitation code field (binding_9) two-way to viewModel.invitationCode.
 */
public class AppFragmentCreateVendorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.et_vendor_name, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_region, 4);
        sViewsWithIds.put(R.id.tv_category, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
        sViewsWithIds.put(R.id.tv_agreement, 7);
        // cb_agreement is slot 8. Slot 9, the invitation code field, has no id entry here and is
        // found by mapBindings through its binding tag.
        sViewsWithIds.put(R.id.cb_agreement, 8);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.EditText etVendorName;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvRegion;
    @NonNull
    public final android.widget.TextView tvCategory;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvAgreement;
    @NonNull
    public final android.widget.CheckBox cbAgreement;
    @NonNull
    public final android.widget.EditText etInvitationCode;
    // variables
    @Bindable
    @Nullable
    protected account.ShopCreateViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentCreateVendorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, eight views by id, and the tagged invitation code field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppFragmentCreateVendorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per LiveData observed in executeBindings: 0 is the shop name and
        // 4 is the invitation code.
        super(bindingComponent, root, 5);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.etVendorName = (android.widget.EditText) bindings[2];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.tvRegion = (android.widget.TextView) bindings[4];
        this.tvCategory = (android.widget.TextView) bindings[5];
        this.tvSave = (android.widget.TextView) bindings[6];
        this.tvAgreement = (android.widget.TextView) bindings[7];
        this.cbAgreement = (android.widget.CheckBox) bindings[8];
        this.etInvitationCode = (android.widget.EditText) bindings[9];
        // Clears the binding tag now that this view has been mapped.
        this.etInvitationCode.setTag(null);
        // checked two-way with viewModel.agreeChecked
        this.cbAgreement.setOnCheckedChangeListener((button, checked) -> {
            // A null view model drops the change. When executeBindings calls setChecked itself,
            // this listener fires too and writes the same value back; the rebind that follows
            // finds the box already matching and stops there.
            if (mViewModel != null) mViewModel.getAgreeChecked().setValue(checked);
        });
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData. */
    private final androidx.databinding.InverseBindingListener etVendorNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mViewModel at the moment of typing, so it follows a view model that was set
            // after the watcher was installed.
            if (mViewModel != null) mViewModel.getShopName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVendorName));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all bit: every mask in executeBindings includes it, and it alone
                // installs the text watchers.
                mDirtyFlags = 0x10L;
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
        // 6 is the variable id for viewModel; any other id returns false without storing anything.
        if (6 == variableId) {
            setViewModel((account.ShopCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable account.ShopCreateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in every value mask, so a new view model re-reads all five values and
            // moves each observer registration to its LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        // Notifies anything observing this binding that the viewModel property changed, before the
        // rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public account.ShopCreateViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..4: shopName, addressDetail, selectedCategory, agreeChecked, invitationCode.
        if (fieldId != 0 || localFieldId > 4) return false;
        synchronized(this) {
            // agreeChecked takes flag 0x20 and invitationCode 0x40: 0x8 is the view model, 0x10 invalidateAll
            mDirtyFlags |= localFieldId == 3 ? 0x20L : localFieldId == 4 ? 0x40L : 1L << localFieldId;
        }
        // Returning true makes the base class schedule a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        account.ShopCreateViewModel viewModel = mViewModel;
        // 0x19 is the shop name (0x1), the view model (0x8) and the all bit (0x10) together; each
        // later mask combines its own bit with 0x8 and 0x10 the same way.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getShopName() : null;
            // Registers v under local field 0 and replaces any earlier LiveData there; a null v
            // drops the observer.
            updateLiveDataRegistration(0, v);
            // Shows null text when there is no view model or no value. setText leaves the field
            // alone when the text is unchanged, which keeps the watcher's write-back from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVendorName, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getAddressDetail() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegion, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.MutableLiveData<com.cn.quatarel.repository.entity.ClassEntity> v = viewModel != null ? viewModel.getSelectedCategory() : null;
            updateLiveDataRegistration(2, v);
            // Shows the category's name; a null view model or a null LiveData value gives null
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, v != null && v.getValue() != null ? v.getValue().getName() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getAgreeChecked() : null;
            updateLiveDataRegistration(3, v);
            boolean checked = v != null && Boolean.TRUE.equals(v.getValue());
            // The box is written only when its state differs, so a rebind caused by the listener's
            // own write ends here.
            if (this.cbAgreement.isChecked() != checked) this.cbAgreement.setChecked(checked);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            app.core.StringLiveData v = viewModel != null ? viewModel.getInvitationCode() : null;
            updateLiveDataRegistration(4, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInvitationCode, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed only on the 0x10 pass, which comes from invalidateAll. setViewModel does
            // not reinstall it, so the lambda looks up mViewModel each time the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInvitationCode, null, null, null, () -> {
                if (mViewModel != null) mViewModel.getInvitationCode().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInvitationCode));
            });
            // The vendor name watcher reuses the listener field instead of creating a new lambda.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVendorName, null, null, null, etVendorNameandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
