/*
 * Binds a customer-info layout to a CustomerEditViewModel, showing ten string LiveData fields of
 * the model, each trimmed, in its own TextView and exposing the five block rows to the fragment.
 * Construction sorts the views by id into a slot array and then calls invalidateAll to schedule
 * the first binding. Setting the model, or a change in any observed field, marks mDirtyFlags and
 * requests a rebind. executeBindings then clears the flags and rewrites all ten texts in one pass,
 * registering each LiveData again under local ids 0 to 9.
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
 * Binding of app_fragment_customer_info, used by CustomerInfoFragment: the rows show viewModel's nickname, mobile,
 * customer time, source and VIP time, and in the rows that open their editors its name, sex, birthday, area and
 * WeChat id.
 */
public class AppFragmentCustomerInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the view's slot in the array that mapBindings returns, with slot 0 being
        // the root; slots 6 to 15 must keep the order of the fields array in executeBindings,
        // because values[i] takes slot 6 + i.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block_name, 1);
        sViewsWithIds.put(R.id.block_sex, 2);
        sViewsWithIds.put(R.id.block_birth, 3);
        sViewsWithIds.put(R.id.block_area, 4);
        sViewsWithIds.put(R.id.block_wx, 5);
        sViewsWithIds.put(R.id.tv_info_nickname, 6);
        sViewsWithIds.put(R.id.tv_info_mobile, 7);
        sViewsWithIds.put(R.id.tv_info_customer_time, 8);
        sViewsWithIds.put(R.id.tv_info_source, 9);
        sViewsWithIds.put(R.id.tv_info_vip_time, 10);
        sViewsWithIds.put(R.id.tv_info_name, 11);
        sViewsWithIds.put(R.id.tv_info_sex, 12);
        sViewsWithIds.put(R.id.tv_info_birthday, 13);
        sViewsWithIds.put(R.id.tv_info_area, 14);
        sViewsWithIds.put(R.id.tv_info_wechat, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout blockName;
    @NonNull
    public final android.widget.LinearLayout blockSex;
    @NonNull
    public final android.widget.LinearLayout blockBirth;
    @NonNull
    public final android.widget.LinearLayout blockArea;
    @NonNull
    public final android.widget.LinearLayout blockWx;
    /** The value views, in the order of the view model's fields that executeBindings shows. */
    private final android.widget.TextView[] values = new android.widget.TextView[10];
    // variables
    @Bindable
    @Nullable
    protected app.customer.ui.CustomerEditViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentCustomerInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AppFragmentCustomerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local field ids, one for each LiveData registered in executeBindings.
        super(bindingComponent, root, 10);
        this.blockName = (android.widget.LinearLayout) bindings[1];
        this.blockSex = (android.widget.LinearLayout) bindings[2];
        this.blockBirth = (android.widget.LinearLayout) bindings[3];
        this.blockArea = (android.widget.LinearLayout) bindings[4];
        this.blockWx = (android.widget.LinearLayout) bindings[5];
        // values is already allocated here, because field initializers run right after the
        // superclass constructor; for example, i = 3 takes slot 9, tv_info_source, which shows
        // getSourceText().
        for (int i = 0; i < values.length; i++) values[i] = (android.widget.TextView) bindings[6 + i];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; executeBindings rebinds everything,
                // whichever bit is set.
                mDirtyFlags = 0x2L;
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
            // Id 6 is the only variable accepted; an object of the wrong type throws
            // ClassCastException.
            setViewModel((app.customer.ui.CustomerEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.customer.ui.CustomerEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.customer.ui.CustomerEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with field id 0, and every registered field leads to the same
        // full rebind, so the local id is not checked.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Because the flags are cleared before the model is read, a change that arrives during
            // the pass sets a bit again and another rebind follows.
            mDirtyFlags = 0;
        }
        app.customer.ui.CustomerEditViewModel vm = mViewModel;
        // With no model, the views keep their last text.
        if (vm == null) return;
        app.core.StringLiveData[] fields = {vm.getNickname(), vm.getMobile(), vm.getCustomerTime(), vm.getSourceText(),
                vm.getVipTime(), vm.getName(), vm.getSexLabel(), vm.getBirthdayText(), vm.getAddress(), vm.getWechat()};
        for (int i = 0; i < fields.length; i++) {
            updateLiveDataRegistration(i, fields[i]);
            // Registering under index i lets a later change to that field reach onFieldChange;
            // leading and trailing whitespace is trimmed before display.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(values[i], fields[i].getValue().trim());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
