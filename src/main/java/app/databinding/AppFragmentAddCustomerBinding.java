/*
 * Binds the add-customer form to UserProfileViewModel with a five-bit dirty mask. 0x1 is mobile,
 * 0x2 name, 0x4 any of the four chosen-value fields, 0x8 a new view model and 0x10 full
 * invalidation. executeBindings refreshes the mobile input, the name input and the four choice
 * rows as separate blocks, each when its bit, 0x8 or 0x10 is set. It attaches the two text
 * watchers only on full invalidation. The choice-row block runs only while a view model is set.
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
 * Binding of app_fragment_add_customer, used by AddCustomerFragment: the mobile and name inputs two-way to
 * viewModel.mobileInput and realNameInput; the sex, birthday, area and label rows show what was chosen
 * (viewModel.extraInput, birthdayText, areaInput and aliasInput).
 */
public class AppFragmentAddCustomerBinding extends ViewDataBinding {

    /**
     * Null: this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 hold the id'd views and slot 0 is the root, matching the array size of 8
        // given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_save, 1);
        sViewsWithIds.put(R.id.tv_sex, 2);
        sViewsWithIds.put(R.id.tv_birth, 3);
        sViewsWithIds.put(R.id.tv_area, 4);
        sViewsWithIds.put(R.id.tv_label, 5);
        sViewsWithIds.put(R.id.et_mobile, 6);
        sViewsWithIds.put(R.id.et_name, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvSex;
    @NonNull
    public final android.widget.TextView tvBirth;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.EditText etMobile;
    @NonNull
    public final android.widget.EditText etName;
    // variables
    @Bindable
    @Nullable
    protected app.customer.ui.UserProfileViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    /** Typed mobile and name go back into the form. */
    private final androidx.databinding.InverseBindingListener etMobileChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model, the typed mobile number stays only in the EditText.
            if (mViewModel != null) mViewModel.getMobileInput().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile));
        }
    };
    private final androidx.databinding.InverseBindingListener etNameChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getRealNameInput().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName));
        }
    };

    public AppFragmentAddCustomerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddCustomerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields: mobileInput, realNameInput and the four chosen-value LiveData, ids 0 to
        // 5.
        super(bindingComponent, root, 6);
        this.tvSave = (android.widget.TextView) bindings[1];
        this.tvSex = (android.widget.TextView) bindings[2];
        this.tvBirth = (android.widget.TextView) bindings[3];
        this.tvArea = (android.widget.TextView) bindings[4];
        this.tvLabel = (android.widget.TextView) bindings[5];
        this.etMobile = (android.widget.EditText) bindings[6];
        this.etName = (android.widget.EditText) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the full-invalidation bit, which
                // every block's mask contains.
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
        // 6 is the view-model variable id. Other ids return false.
        if (6 == variableId) {
            setViewModel((app.customer.ui.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.customer.ui.UserProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.customer.ui.UserProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..1: mobileInput, realNameInput; 2..5: the chosen sex, birthday, area and labels.
        if (fieldId != 0 || localFieldId > 5) return false;
        synchronized(this) {
            // The four choice fields share one bit. For example, localFieldId 3 (birthdayText)
            // sets 0x4, which refreshes all four rows, while localFieldId 1 sets 0x2 and refreshes
            // only the name input.
            mDirtyFlags |= localFieldId > 1 ? 0x4L : 1L << localFieldId;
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
        app.customer.ui.UserProfileViewModel viewModel = mViewModel;
        // 0x19 is 0x10, 0x8 and the mobile bit 0x1. Likewise 0x1A covers name and 0x1C the choice
        // rows.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getMobileInput() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1AL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getRealNameInput() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, v != null ? v.getValue() : null);
        }
        // With a null view model this block is skipped, so the four rows keep whatever text they
        // last had.
        if ((dirtyFlags & 0x1CL) != 0 && viewModel != null) {
            app.core.StringLiveData[] chosen = {viewModel.getExtraInput(), viewModel.getBirthdayText(), viewModel.getAreaInput(), viewModel.getAliasInput()};
            android.widget.TextView[] views = {tvSex, tvBirth, tvArea, tvLabel};
            for (int i = 0; i < chosen.length; i++) {
                // Local ids 2 to 5 go to sex, birthday, area and labels in that order, inside the
                // range onFieldChange accepts.
                updateLiveDataRegistration(2 + i, chosen[i]);
                // Surrounding whitespace is trimmed before the value is shown.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(views[i], chosen[i].getValue().trim());
            }
        }
        // Watchers are added only on full invalidation, which happens once from the constructor.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, null, null, null, etMobileChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
