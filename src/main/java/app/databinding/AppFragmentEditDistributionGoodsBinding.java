/*
 * Binds the edit-distribution-goods screen. Eight views are cast from the array mapBindings fills,
 * and a DistributionGoodsViewModel passed to setViewModel drives the right button's text, the
 * change tip and the confirm checkbox. executeBindings reads four LiveData values from the model
 * and registers them as local fields 0 to 3, so a change to any of them marks bit 0x1 in
 * onFieldChange and reruns the whole block. The checkbox listener attached on the invalidateAll
 * pass writes the tick back into confirmedChange, which is itself observed and applied to the
 * checkbox.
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
 * Binding of app_fragment_edit_distribution_goods, used by EditDistributionGoodsFragment: the views it reads, found by id in the layout's tree;
 * the main button shows viewModel.actionLabel and the change tip viewModel.changeDesc (shown while there is one);
 * 我已确认商品变更信息 shows while the change needs confirming (changeNeedConfirm) and writes its tick to confirmedChange,
 * which 确认变更 requires.
 */
public class AppFragmentEditDistributionGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the array; the 9 passed below is the root in slot 0
        // plus these eight.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fl_change_tips, 2);
        sViewsWithIds.put(R.id.tv_btn_right, 3);
        sViewsWithIds.put(R.id.tv_btn_left, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.tv_change_desc, 7);
        sViewsWithIds.put(R.id.cb_confirm_change, 8);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout flChangeTips;
    @NonNull
    public final android.widget.TextView tvBtnRight;
    @NonNull
    public final android.widget.TextView tvBtnLeft;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvChangeDesc;
    @NonNull
    public final android.widget.CheckBox cbConfirmChange;
    // variables
    @Bindable
    @Nullable
    protected app.distribution.DistributionGoodsViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private final androidx.databinding.InverseBindingListener cbConfirmChangeandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no model the tick is not recorded. Otherwise confirmedChange is set, and the
            // change comes back through local field 3 and a rebind.
            if (mViewModel != null) mViewModel.getConfirmedChange().setValue(cbConfirmChange.isChecked());
        }
    };

    public AppFragmentEditDistributionGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppFragmentEditDistributionGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four LiveData registrations made in executeBindings.
        super(bindingComponent, root, 4);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.flChangeTips = (android.widget.FrameLayout) bindings[2];
        this.tvBtnRight = (android.widget.TextView) bindings[3];
        this.tvBtnLeft = (android.widget.TextView) bindings[4];
        this.llBottom = (android.widget.LinearLayout) bindings[5];
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.tvChangeDesc = (android.widget.TextView) bindings[7];
        this.cbConfirmChange = (android.widget.CheckBox) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x6 sets data bit 0x2, so the view update runs on the first pass, and bit 0x4,
                // which attaches the checkbox listener.
                mDirtyFlags = 0x6L;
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
        // Id 6 is the only variable this binding takes.
        if (6 == variableId) {
            setViewModel((app.distribution.DistributionGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.distribution.DistributionGoodsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new model and any observed field change share bit 0x1, so either one reruns the
            // same block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.distribution.DistributionGoodsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is viewModel.actionLabel, the main button's word; 1 is viewModel.changeDesc;
        // 2 changeNeedConfirm, 3 confirmedChange
        if (localFieldId > 3 || fieldId != 0) return false;
        // Local ids 0 to 3 reported with field id 0 qualify; anything else returned false just
        // above, and nothing is rebound.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        app.distribution.DistributionGoodsViewModel vm = mViewModel;
        // Runs on bit 0x1 or 0x2 and only when a model is set; with none, the views keep their
        // last values and earlier registrations stay in place.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            updateLiveDataRegistration(0, vm.getActionLabel());
            // handleActionClick dispatches by this word
            if (vm.getActionLabel().getValue() != null) tvBtnRight.setText(vm.getActionLabel().getValue());
            // Registered as local field 1, so a new description refreshes both the tip text and
            // its container's visibility.
            updateLiveDataRegistration(1, vm.getChangeDesc());
            tvChangeDesc.setText(vm.getChangeDesc().getValue());
            // An empty description hides the tip container; any other text shows it.
            flChangeTips.setVisibility(vm.getChangeDesc().getValue().isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
            updateLiveDataRegistration(2, vm.getChangeNeedConfirm());
            // The checkbox is hidden while changeNeedConfirm is false and shown while it is true.
            app.cashout.model.ViewBindingAdapter.setGoneIf(cbConfirmChange, !vm.getChangeNeedConfirm().getValue());
            updateLiveDataRegistration(3, vm.getConfirmedChange());
            // Setting the checkbox here and writing it back in the listener forms a loop;
            // CompoundButtonBindingAdapter.setChecked only touches the view when the state
            // differs, which ends it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(cbConfirmChange, vm.getConfirmedChange().getValue());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on passes carrying bit 0x4, that is, after invalidateAll; the null
            // means no plain checked-change listener is added beside the inverse one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(cbConfirmChange, null, cbConfirmChangeandroidCheckedAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
