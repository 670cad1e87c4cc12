/*
 * Keeps the gift-activity form and a GiftEditViewModel in step: the view model's LiveData fill the
 * texts, the time-kind label and the switch, and typing or toggling writes back into the same
 * LiveData. setViewModel or a LiveData change sets bits in mDirtyFlags and requests a rebind;
 * executeBindings then swaps the flags for zero under the lock and refreshes only the views whose
 * bits are set, re-registering each LiveData as a local field so later changes reach
 * onFieldChange. The write-back listeners are installed only on runs that follow invalidateAll.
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
 * Binding of app_fragment_add_gift, used by AddGiftFragment: the views it reads, found by id in the layout's tree;
 * the name, receive-days and per-person-limit inputs two-way to the view model, the chosen goods' name, the time span
 * and its kind (长期有效/固定时间) shown; the 支持直接购买 switch (binding_12) two-way to supportBuyDirectly.
 */
public class AppFragmentAddGiftBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fl_bottom, 2);
        sViewsWithIds.put(R.id.rl_select_goods, 3);
        sViewsWithIds.put(R.id.tv_start_time, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.tv_activity_time_type, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
        sViewsWithIds.put(R.id.et_activity_name, 8);
        sViewsWithIds.put(R.id.tv_goods_name, 9);
        sViewsWithIds.put(R.id.et_receive_limit, 10);
        sViewsWithIds.put(R.id.et_purchase_limit, 11);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final android.widget.RelativeLayout rlSelectGoods;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvActivityTimeType;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.EditText etActivityName;
    @NonNull
    public final android.widget.TextView tvGoodsName;
    @NonNull
    public final android.widget.EditText etReceiveLimit;
    @NonNull
    public final android.widget.EditText etPurchaseLimit;
    /**
     * The switch has no entry in the id table and is taken from slot 12, the one past the eleven
     * id slots, so mapBindings is asked for 13.
     */
    @NonNull
    private final android.widget.CompoundButton mboundView12;
    // variables
    @Bindable
    @Nullable
    protected app.gift.GiftEditViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers: typed text goes back into the view model's LiveData
    private androidx.databinding.InverseBindingListener typed(final int field) {
        // Text is copied back only for fields 0, 2 and 3; any other field value, or a missing view
        // model, makes the listener do nothing. Each listener reads mViewModel when it fires, so a
        // later setViewModel needs no new listener.
        return () -> {
            if (mViewModel == null) return;
            if (field == 0) mViewModel.getActivityName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etActivityName));
            if (field == 2) mViewModel.getReceiveTimeLimit().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReceiveLimit));
            if (field == 3) mViewModel.getPerLimit().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPurchaseLimit));
        };
    }

    public AppFragmentAddGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed local fields, 0 to 7, the slots updateLiveDataRegistration uses below.
        super(bindingComponent, root, 8);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.flBottom = (android.widget.FrameLayout) bindings[2];
        this.rlSelectGoods = (android.widget.RelativeLayout) bindings[3];
        this.tvStartTime = (android.widget.TextView) bindings[4];
        this.tvEndTime = (android.widget.TextView) bindings[5];
        this.tvActivityTimeType = (android.widget.TextView) bindings[6];
        this.tvSave = (android.widget.TextView) bindings[7];
        this.etActivityName = (android.widget.EditText) bindings[8];
        this.tvGoodsName = (android.widget.TextView) bindings[9];
        this.etReceiveLimit = (android.widget.EditText) bindings[10];
        this.etPurchaseLimit = (android.widget.EditText) bindings[11];
        this.mboundView12 = (android.widget.CompoundButton) bindings[12];
        this.mboundView12.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0–9: the seven LiveData bits, 0x80 for the view model, 0x100 that installs
                // the listeners, and 0x200 for supportBuyDirectly; only this method sets 0x100.
                mDirtyFlags = 0x3ffL;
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
            setViewModel((app.gift.GiftEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.gift.GiftEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only the view-model bit; since each data block below also tests 0x80, a new view
            // model refreshes every view but leaves the listeners in place.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.gift.GiftEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..6: activityName, spuName, receiveTimeLimit, perLimit, startTimeText, endTimeText, timeLimited;
        // 7 (dirty bit 0x200): supportBuyDirectly.
        if (fieldId != 0 || localFieldId > 7) return false;
        synchronized(this) {
            // Worked example: perLimit, local field 3, sets 1 << 3 = 0x8 and rebinds only the
            // purchase-limit input; supportBuyDirectly, field 7, sets 0x200 instead, because 0x80
            // already stands for the view model.
            mDirtyFlags |= localFieldId < 7 ? 1L << localFieldId : 0x200L;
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
        app.gift.GiftEditViewModel vm = mViewModel;
        android.widget.TextView[] views = {etActivityName, tvGoodsName, etReceiveLimit, etPurchaseLimit, tvStartTime, tvEndTime};
        for (int i = 0; i < 6; i++) {
            // A view is skipped unless its own bit or the view-model bit is set; the array order
            // matches the LiveData order chosen on the next line, so index i is both the view and
            // the local field.
            if ((dirtyFlags & ((1L << i) | 0x80L)) == 0) continue;
            androidx.lifecycle.MutableLiveData<String> v = vm == null ? null
                    : i == 0 ? vm.getActivityName() : i == 1 ? vm.getSpuName() : i == 2 ? vm.getReceiveTimeLimit()
                    : i == 3 ? vm.getPerLimit() : i == 4 ? vm.getStartTimeText() : vm.getEndTimeText();
            updateLiveDataRegistration(i, v);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // a watcher's write-back does not loop into setting the same text again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(views[i], v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> limited = vm == null ? null : vm.getTimeLimited();
            updateLiveDataRegistration(6, limited);
            // 0xc0 covers timeLimited (bit 6) and the view model (bit 7); a TRUE value picks
            // validity option 1, false or no value picks option 0, and the label is left as is
            // when there is no view model.
            if (vm != null) tvActivityTimeType.setText(vm.getValidityOptions().get(Boolean.TRUE.equals(limited.getValue()) ? 1 : 0).getTitle());
        }
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = vm == null ? null : vm.getSupportBuyDirectly();
            updateLiveDataRegistration(7, v);
            // Bits 7 and 9; the switch is checked only for a TRUE value, so null, false or no view
            // model all leave it off.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(mboundView12, v != null && Boolean.TRUE.equals(v.getValue()));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only after invalidateAll; the switch listener reads mViewModel when it fires
            // and does nothing without one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(mboundView12, null,
                    () -> { if (mViewModel != null) mViewModel.getSupportBuyDirectly().setValue(mboundView12.isChecked()); });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etActivityName, null, null, null, typed(0));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etReceiveLimit, null, null, null, typed(2));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etPurchaseLimit, null, null, null, typed(3));
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
