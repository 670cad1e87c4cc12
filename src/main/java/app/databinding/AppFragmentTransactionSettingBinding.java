/*
 * Drives the transaction-settings form from a TransSettingViewModel whose values are LiveData
 * observed at nine local slots: five row values, the stock-reduce hint, the two ID-card flags and
 * the enabled flag. setViewModel marks bit 0x1 and invalidateAll marks 0x2; a change in any
 * observed LiveData reaches onFieldChange, which marks 0x1, and a rebind follows. executeBindings
 * attaches the box listeners only on a full rebind, then registers each LiveData and copies its
 * value into the views. Ticking a box works the other way: an inverse listener writes the box's
 * state into the view model.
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
 * Binds layout app_fragment_transaction_setting. Its views are looked up by id; the stock-reduce row's hint
 * (viewModel.stockReduceHint) shows under it once a way is set; the 下单需填写身份证信息 / 下单需上传身份证照片 boxes
 * (binding_14, binding_15) two-way to needIdCardInfo / needIdCardImage; the rows, boxes and 保存 enabled while
 * viewModel.enabled (the settings are loaded).
 */
public class AppFragmentTransactionSettingBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        // Rows sit at slots 2 to 6 and their texts at 8 to 12 in the same order, so rowTexts[i]
        // lines up with fields[i] in executeBindings. Slot 13 is the hint; the boxes use slots 14
        // and 15, which have no entry here.
        sViewsWithIds.put(R.id.btn_order_cancel_time, 2);
        sViewsWithIds.put(R.id.btn_auto_confirm_receive_time, 3);
        sViewsWithIds.put(R.id.btn_after_sale_type, 4);
        sViewsWithIds.put(R.id.btn_over_sold_handle_type, 5);
        sViewsWithIds.put(R.id.btn_store_count_reduce_type, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
        sViewsWithIds.put(R.id.tv_order_cancel_time, 8);
        sViewsWithIds.put(R.id.tv_auto_confirm_receive_time, 9);
        sViewsWithIds.put(R.id.tv_after_sale_type, 10);
        sViewsWithIds.put(R.id.tv_over_sold_handle_type, 11);
        sViewsWithIds.put(R.id.tv_store_count_reduce_type, 12);
        sViewsWithIds.put(R.id.tv_store_count_reduce_hint, 13);
    }

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.FrameLayout btnOrderCancelTime;
    @NonNull
    public final android.widget.FrameLayout btnAutoConfirmReceiveTime;
    @NonNull
    public final android.widget.FrameLayout btnAfterSaleType;
    @NonNull
    public final android.widget.FrameLayout btnOverSoldHandleType;
    @NonNull
    public final android.widget.FrameLayout btnStoreCountReduceType;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvStoreCountReduceHint;
    @NonNull
    private final android.widget.CompoundButton mboundView14;
    @NonNull
    private final android.widget.CompoundButton mboundView15;
    // each row's text: its title and the value the view model holds
    private final android.widget.TextView[] rowTexts = new android.widget.TextView[5];
    /**
     * Read by executeBindings and by both inverse listeners. While it is null, ticks are not
     * stored and a rebind stops after the listener step.
     */
    @Bindable
    @Nullable
    protected app.notifyset.TransSettingViewModel mViewModel;

    public AppFragmentTransactionSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, the 13 mapped views and the two boxes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AppFragmentTransactionSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed fields, local slots 0 to 8, in the order executeBindings
        // registers them.
        super(bindingComponent, root, 9);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.btnOrderCancelTime = (android.widget.FrameLayout) bindings[2];
        this.btnAutoConfirmReceiveTime = (android.widget.FrameLayout) bindings[3];
        this.btnAfterSaleType = (android.widget.FrameLayout) bindings[4];
        this.btnOverSoldHandleType = (android.widget.FrameLayout) bindings[5];
        this.btnStoreCountReduceType = (android.widget.FrameLayout) bindings[6];
        this.tvSave = (android.widget.TextView) bindings[7];
        // Slots 8 to 12 fill rowTexts[0] to rowTexts[4].
        for (int i = 0; i < 5; i++) rowTexts[i] = (android.widget.TextView) bindings[8 + i];
        this.tvStoreCountReduceHint = (android.widget.TextView) bindings[13];
        this.mboundView14 = (android.widget.CompoundButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.CompoundButton) bindings[15];
        this.mboundView15.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** A ticked or cleared box goes back into the view model's flag. */
    private final androidx.databinding.InverseBindingListener mboundView14androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model the tick is dropped. Otherwise the new state is written into the
            // LiveData, and the observer at slot 6 turns that write into a rebind.
            if (mViewModel != null) mViewModel.getNeedIdCardInfo().setValue(mboundView14.isChecked());
        }
    };
    private final androidx.databinding.InverseBindingListener mboundView15androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the first box, through the LiveData watched at slot 7.
            if (mViewModel != null) mViewModel.getNeedIdCardImage().setValue(mboundView15.isChecked());
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind and is the only bit that re-attaches the box listeners;
            // setViewModel and field changes set 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 6 is the one variable accepted; any other id returns false.
        if (6 == variableId) {
            setViewModel((app.notifyset.TransSettingViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the view model, marks bit 0x1, notifies listeners and schedules a rebind; that rebind
     * registers the new model's LiveData at slots 0 to 8, replacing earlier registrations.
     */
    public void setViewModel(@Nullable app.notifyset.TransSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.notifyset.TransSettingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0..5: the row texts and the hint; 6, 7: needIdCardInfo, needIdCardImage; 8: enabled
        if (fieldId != 0 || localFieldId > 8) return false;
        // Any of the nine slots marks 0x1, so a change in one LiveData refreshes the whole form on
        // the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets a new bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.notifyset.TransSettingViewModel vm = mViewModel;
        // The constructor's invalidateAll makes the first pass a full one, so the boxes are wired
        // before they can be ticked.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(mboundView14, null, mboundView14androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(mboundView15, null, mboundView15androidCheckedAttrChanged);
        }
        // If neither bit is set, nothing changed. If there is no view model, the views keep what
        // they last showed.
        if ((dirtyFlags & 0x3L) == 0 || vm == null) return;
        // local fields 0..4: cancel time (minutes), auto-confirm time (days), after-sale type, oversold and stock-reduce titles
        androidx.lifecycle.LiveData<?>[] fields = { vm.getOrderTimeoutLimitField(), vm.getOrderTimeoutLimit(),
                vm.getAfterSaleTypeTitle(), vm.getOversoldTitle(), vm.getStockReduceTitle() };
        // units[i] goes with fields[i]: the first two values get a unit suffix and the three
        // titles get none.
        String[] units = { "分钟", "天", "", "", "" };
        for (int i = 0; i < 5; i++) {
            // Registering at slot i replaces whatever LiveData that slot watched before, so a new
            // view model's fields take over from the old one.
            updateLiveDataRegistration(i, fields[i]);
            Object value = fields[i].getValue();
            // A null or empty value clears the text; otherwise the text is the view's hint, a
            // full-width colon, the value and the unit. For example, value 30 on row 0 gives hint
            // + "：30分钟", and value X on row 2 gives hint + "：X".
            rowTexts[i].setText(value == null || value.toString().isEmpty() ? "" : rowTexts[i].getHint() + "：" + value + units[i]);
        }
        // local field 5: the stock-reduce hint, gone while empty
        updateLiveDataRegistration(5, vm.getStockReduceHint());
        String hint = vm.getStockReduceHint().getValue();
        tvStoreCountReduceHint.setText(hint);
        // The hint view is gone while the text is null or empty and shows as soon as it has text.
        app.cashout.model.ViewBindingAdapter.setGoneIf(tvStoreCountReduceHint, hint == null || hint.isEmpty());
        // local fields 6, 7: the ID-card boxes
        updateLiveDataRegistration(6, vm.getNeedIdCardInfo());
        // The adapter's setChecked touches the box only when its state differs, so the write-back
        // from the inverse listener settles after one round.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(mboundView14, vm.getNeedIdCardInfo().getValue());
        updateLiveDataRegistration(7, vm.getNeedIdCardImage());
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(mboundView15, vm.getNeedIdCardImage().getValue());
        // local field 8: the rows, the boxes and 保存 take taps once the settings are loaded
        updateLiveDataRegistration(8, vm.getEnabled());
        // One flag gates all eight views, so the rows, boxes and save text become enabled or
        // disabled together.
        boolean enabled = vm.getEnabled().getValue();
        for (View v : new View[] { btnOrderCancelTime, btnAutoConfirmReceiveTime, btnAfterSaleType, btnOverSoldHandleType,
                btnStoreCountReduceType, mboundView14, mboundView15, tvSave }) v.setEnabled(enabled);
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces the value with 0x2
     * before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
