/*
 * Binds the seckill activity form to a SeckillEditViewModel through nine LiveData local fields.
 * Field n owns dirty bit 1 << n, 0x200 marks a new view model and 0x400 a full rebind.
 * onFieldChange and setViewModel set these bits. executeBindings passes each field through
 * bindText, which rebinds a view only when its own bit or one of the two shared bits is set. Three
 * inputs write typed text back through listeners built by inverse.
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
 * Binding of app_fragment_add_sec_kill, used by AddSecKillFragment: the views it reads, found by id in the layout's tree;
 * the activity name, label and per-person limit inputs two-way to viewModel.activityName, activityLabel and
 * limitedQuantity; the chosen goods, its seckill price, the SKU settings status, the start/end times and the
 * order cancel time show viewModel.spuName, activityPrice, limitSettingStatus, startTimeText, endTimeText and holdMinutes.
 */
public class AppFragmentAddSecKillBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these fifteen views have ids and public fields. The four bound views without ids
        // get slots 16 to 19.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.iv_goods_img, 3);
        sViewsWithIds.put(R.id.fl_bottom, 4);
        sViewsWithIds.put(R.id.rl_select_goods, 5);
        sViewsWithIds.put(R.id.tv_setting_status, 6);
        sViewsWithIds.put(R.id.tv_start_time, 7);
        sViewsWithIds.put(R.id.tv_end_time, 8);
        sViewsWithIds.put(R.id.tv_order_cancel_time, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
        sViewsWithIds.put(R.id.llHint, 11);
        sViewsWithIds.put(R.id.rlActivityPrice, 12);
        sViewsWithIds.put(R.id.rlLimitedQuantity, 13);
        sViewsWithIds.put(R.id.rlHoldMinutes, 14);
        sViewsWithIds.put(R.id.et_activity_name, 15);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.ImageView ivGoodsImg;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final android.widget.RelativeLayout rlSelectGoods;
    @NonNull
    public final android.widget.TextView tvSettingStatus;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvOrderCancelTime;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.LinearLayout llHint;
    @NonNull
    public final android.widget.RelativeLayout rlActivityPrice;
    @NonNull
    public final android.widget.RelativeLayout rlLimitedQuantity;
    @NonNull
    public final android.widget.RelativeLayout rlHoldMinutes;
    @NonNull
    public final android.widget.EditText etActivityName;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.EditText mboundView18;
    @NonNull
    private final android.widget.EditText mboundView19;
    // variables
    @Bindable
    @Nullable
    protected app.promotion2.SeckillEditViewModel mViewModel;

    public AppFragmentAddSecKillBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots hold the root, the fifteen id views and the four private bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddSecKillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observable local fields, numbered 0 to 8 as listed in onFieldChange.
        super(bindingComponent, root, 9);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.ivGoodsImg = (android.widget.ImageView) bindings[3];
        this.flBottom = (android.widget.FrameLayout) bindings[4];
        this.rlSelectGoods = (android.widget.RelativeLayout) bindings[5];
        this.tvSettingStatus = (android.widget.TextView) bindings[6];
        this.tvStartTime = (android.widget.TextView) bindings[7];
        this.tvEndTime = (android.widget.TextView) bindings[8];
        this.tvOrderCancelTime = (android.widget.TextView) bindings[9];
        this.tvSave = (android.widget.TextView) bindings[10];
        this.llHint = (android.widget.LinearLayout) bindings[11];
        this.rlActivityPrice = (android.widget.RelativeLayout) bindings[12];
        this.rlLimitedQuantity = (android.widget.RelativeLayout) bindings[13];
        this.rlHoldMinutes = (android.widget.RelativeLayout) bindings[14];
        this.etActivityName = (android.widget.EditText) bindings[15];
        this.mboundView16 = (android.widget.TextView) bindings[16];
        // Clears each bound view's mapping tag so the view keeps no leftover tag.
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.EditText) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.EditText) bindings[19];
        this.mboundView19.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData [field]. */
    private androidx.databinding.InverseBindingListener inverse(final android.widget.TextView view, final int field) {
        // Each call returns a new listener that captures the view and the field number. mViewModel
        // is read when the text changes, so a view model set later is still used.
        return new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                if (mViewModel == null) return;
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(view);
                // Field 0 and field 7 each have their own branch. Any other number goes to
                // activityLabel, and the only other number passed is 8.
                if (field == 0) mViewModel.getActivityName().setValue(text);
                else if (field == 7) mViewModel.getLimitedQuantity().setValue(text);
                else mViewModel.getActivityLabel().setValue(text);
            }
        };
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 10 (0x400) is left set, and bindText treats it as a match for every
                // field. For example, 0x400 & 0x608 is nonzero for field 3.
                mDirtyFlags = 0x400L;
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
            setViewModel((app.promotion2.SeckillEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.promotion2.SeckillEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 9 (0x200) sits above the nine field bits 0x1 to 0x100, so it never clashes with
            // a field.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.promotion2.SeckillEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..8: activityName, spuName, activityPrice, limitSettingStatus, startTimeText, endTimeText,
        // holdMinutes, limitedQuantity, activityLabel.
        if (fieldId != 0 || localFieldId > 8) return false;
        synchronized(this) {
            // For example, holdMinutes is local field 6 and sets 0x40, so the next pass rebinds
            // only tvOrderCancelTime.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Field [field]'s LiveData shown in [view] when it or the view model changed (0x200) or on the first pass (0x400). */
    private void bindText(long dirtyFlags, int field, androidx.lifecycle.MutableLiveData<String> v, android.widget.TextView view, String unit) {
        // The mask joins the field's own bit to 0x600 (view model swap or full rebind). For field
        // 6 it is 0x640, so a change to startTimeText (0x10) skips it.
        if ((dirtyFlags & (0x600L | 1L << field)) == 0) return;
        // The registration is refreshed on every rebind of this field. A new view model's LiveData
        // replaces the old one in slot [field].
        updateLiveDataRegistration(field, v);
        String text = v != null ? v.getValue() : null;
        // The unit is appended only to nonblank text. Holding "30" shows "30分钟", while null or ""
        // passes through unchanged so the view is cleared instead of showing the unit alone.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, text == null || text.isEmpty() ? text : text + unit);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that all nine fields bind against the same view model in this pass.
        app.promotion2.SeckillEditViewModel vm = mViewModel;
        // Each call tests its own mask, so one pass can refresh any mix of the nine views
        // independently.
        bindText(dirtyFlags, 0, vm != null ? vm.getActivityName() : null, etActivityName, "");
        bindText(dirtyFlags, 1, vm != null ? vm.getSpuName() : null, mboundView16, "");
        bindText(dirtyFlags, 2, vm != null ? vm.getActivityPrice() : null, mboundView17, "");
        bindText(dirtyFlags, 3, vm != null ? vm.getLimitSettingStatus() : null, tvSettingStatus, "");
        bindText(dirtyFlags, 4, vm != null ? vm.getStartTimeText() : null, tvStartTime, "");
        bindText(dirtyFlags, 5, vm != null ? vm.getEndTimeText() : null, tvEndTime, "");
        // Only the cancel-time view takes a unit suffix. Every other field passes "".
        bindText(dirtyFlags, 6, vm != null ? vm.getHoldMinutes() : null, tvOrderCancelTime, "分钟");
        bindText(dirtyFlags, 7, vm != null ? vm.getLimitedQuantity() : null, mboundView18, "");
        bindText(dirtyFlags, 8, vm != null ? vm.getActivityLabel() : null, mboundView19, "");
        // On the full-rebind pass only, the three editable fields get watchers. Typing in them
        // writes back to fields 0, 7 and 8.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etActivityName, null, null, null, inverse(etActivityName, 0));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView18, null, null, null, inverse(mboundView18, 7));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView19, null, null, null, inverse(mboundView19, 8));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
