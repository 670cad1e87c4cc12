/*
 * Keeps the add-group form and a GroupBuyEditViewModel in step both ways: executeBindings copies
 * each LiveData into its view, and the inverse listeners copy typed text and flipped switches back
 * into the model. One long dirty-flag word drives this. Bits 0 to 11 and 14 to 19 each mark one
 * LiveData slot, bit 12 (0x1000) marks a new view model, and bit 13 (0x2000) marks a full refresh,
 * which also attaches the watchers. setViewModel and onFieldChange only set bits. executeBindings
 * later takes and clears the whole word under the lock and runs just the blocks whose masks it
 * hits.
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
 * Binding of app_fragment_add_group, used by AddGroupFragment: the name, group price, group size and purchase limit inputs two-way to viewModel.activityName, groupPrice, groupSize and limitedQuantity; the spec status, stacked promotions, start/end times and validity days/hours show the view model's texts; the goods row shows the chosen goods' name and price (spuName, originalPrice); the tax row (taxRatioText) shows only for goods with a tax ratio (hasTaxRatio); the group price row shows only for goods without specs and the 多规格拼团价 row only for goods with specs (hasSpec); the 凑团, 模拟成团 and 活动预热 switches two-way to gatherFlag, simulateFlag and preheatFlag.
 */
public class AppFragmentAddGroupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array that mapBindings fills. Slots 1 to
        // 19 are views found by id, slot 0 is the root, and slots 20 to 28 are the private views
        // the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods_img, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.et_group_price, 4);
        sViewsWithIds.put(R.id.et_activity_name, 5);
        sViewsWithIds.put(R.id.et_people_num, 6);
        sViewsWithIds.put(R.id.et_purchase_limit, 7);
        sViewsWithIds.put(R.id.rl_select_goods, 8);
        sViewsWithIds.put(R.id.tv_set_price, 9);
        sViewsWithIds.put(R.id.tv_other_promotion, 10);
        sViewsWithIds.put(R.id.tv_start_time, 11);
        sViewsWithIds.put(R.id.tv_end_time, 12);
        sViewsWithIds.put(R.id.tv_time_day, 13);
        sViewsWithIds.put(R.id.tv_time_hour, 14);
        sViewsWithIds.put(R.id.tv_save, 15);
        sViewsWithIds.put(R.id.btnDelete, 16);
        sViewsWithIds.put(R.id.btnOther, 17);
        sViewsWithIds.put(R.id.btnPreview, 18);
        sViewsWithIds.put(R.id.fl_bottom, 19);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivGoodsImg;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.EditText etGroupPrice;
    @NonNull
    public final android.widget.EditText etActivityName;
    @NonNull
    public final android.widget.EditText etPeopleNum;
    @NonNull
    public final android.widget.EditText etPurchaseLimit;
    @NonNull
    public final android.widget.RelativeLayout rlSelectGoods;
    @NonNull
    public final android.widget.TextView tvSetPrice;
    @NonNull
    public final android.widget.TextView tvOtherPromotion;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvTimeDay;
    @NonNull
    public final android.widget.TextView tvTimeHour;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView btnDelete;
    @NonNull
    public final android.widget.TextView btnOther;
    @NonNull
    public final android.widget.TextView btnPreview;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    /**
     * The private views 20 to 28 have no entry in the id map and are reached only through
     * bindings[20..28]. From executeBindings: 20 and 21 show the goods' name and price, 22 and 23
     * are the tax row and its text, 24 to 26 are the three switches, and 27 and 28 are the
     * single-price row and the multi-spec row.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.CompoundButton mboundView24;
    @NonNull
    private final android.widget.CompoundButton mboundView25;
    @NonNull
    private final android.widget.CompoundButton mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    // variables
    @Bindable
    @Nullable
    protected app.groupbuy.GroupBuyEditViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 covers indices 0 to 28: the root, the 19 id-mapped views and the nine
        // private bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 passed up is the number of observable slots, matching ids 0 to 17 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 18);
        this.ivGoodsImg = (android.widget.ImageView) bindings[1];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[3];
        this.etGroupPrice = (android.widget.EditText) bindings[4];
        this.etActivityName = (android.widget.EditText) bindings[5];
        this.etPeopleNum = (android.widget.EditText) bindings[6];
        this.etPurchaseLimit = (android.widget.EditText) bindings[7];
        this.rlSelectGoods = (android.widget.RelativeLayout) bindings[8];
        this.tvSetPrice = (android.widget.TextView) bindings[9];
        this.tvOtherPromotion = (android.widget.TextView) bindings[10];
        this.tvStartTime = (android.widget.TextView) bindings[11];
        this.tvEndTime = (android.widget.TextView) bindings[12];
        this.tvTimeDay = (android.widget.TextView) bindings[13];
        this.tvTimeHour = (android.widget.TextView) bindings[14];
        this.tvSave = (android.widget.TextView) bindings[15];
        this.btnDelete = (android.widget.TextView) bindings[16];
        this.btnOther = (android.widget.TextView) bindings[17];
        this.btnPreview = (android.widget.TextView) bindings[18];
        this.flBottom = (android.widget.FrameLayout) bindings[19];
        this.mboundView20 = (android.widget.TextView) bindings[20];
        // Clearing the tag removes the binding marker the layout put on the view once mapBindings
        // has found it, leaving the tag free for other use.
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.CompoundButton) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.CompoundButton) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.CompoundButton) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData. */
    private final androidx.databinding.InverseBindingListener etActivityNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once setTextWatcher has attached it. With no view model the
            // edit is dropped. Otherwise setValue notifies the observer in slot 0, onFieldChange
            // sets bit 0x1, and the next pass's setText finds the same text already shown.
            if (mViewModel != null) mViewModel.getActivityName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etActivityName));
        }
    };
    private final androidx.databinding.InverseBindingListener etGroupPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getGroupPrice().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGroupPrice));
        }
    };
    private final androidx.databinding.InverseBindingListener etPeopleNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getGroupSize().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPeopleNum));
        }
    };
    private final androidx.databinding.InverseBindingListener etPurchaseLimitandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getLimitedQuantity().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPurchaseLimit));
        }
    };

    /** A flipped switch goes back into the view model's flag. */
    private final androidx.databinding.InverseBindingListener mboundView24androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The checked state is stored as a boxed Boolean, so after the first flip the flag
            // holds TRUE or FALSE rather than null.
            if (mViewModel != null) mViewModel.getGatherFlag().setValue(mboundView24.isChecked());
        }
    };
    private final androidx.databinding.InverseBindingListener mboundView25androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getSimulateFlag().setValue(mboundView25.isChecked());
        }
    };
    private final androidx.databinding.InverseBindingListener mboundView26androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getPreheatFlag().setValue(mboundView26.isChecked());
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 alone reaches every block in executeBindings, because every mask
                // includes it, and it is the only bit that attaches the listeners. For example,
                // 0x7e000 & 0x3001 = 0x2000, which is nonzero, so the name field is rebound. The
                // 0x7c000 bits are set along with it.
                mDirtyFlags = 0x7c000L | 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, counts as pending until executeBindings
            // clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (6 == variableId) {
            setViewModel((app.groupbuy.GroupBuyEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.groupbuy.GroupBuyEditViewModel viewModel) {
        // Bit 0x1000 is in the mask of every LiveData block, so a new model, or null, makes every
        // slot be read again and registered again. The listeners are not attached again because
        // 0x2000 is not set; they read mViewModel at each change and so follow the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.groupbuy.GroupBuyEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..11: activityName, groupPrice, groupSize, limitedQuantity, specStatusText, promotionOverlayStr, startTimeText, endTimeText, validityDays, validityHours, spuName, originalPrice;
        // 12..17 (dirty bits 0x4000..0x80000): hasTaxRatio, taxRatioText, gatherFlag, simulateFlag, preheatFlag, hasSpec.
        if (fieldId != 0 || localFieldId > 17) return false;
        // Only whole-object changes (field id 0) for slots 0 to 17 get here; anything else has
        // already returned false without touching the flags.
        synchronized(this) {
            // Slots 12 to 17 are shifted up two places to skip bit 12 (view model) and bit 13
            // (full refresh). gatherFlag, slot 14, sets 1L << 16 = 0x10000, which the gatherFlag
            // block's mask 0x13000 catches. groupPrice, slot 1, sets 0x2.
            mDirtyFlags |= localFieldId < 12 ? 1L << localFieldId : 1L << (localFieldId + 2);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the word in one locked step means a change that arrives while
            // views are being written sets a fresh bit and is bound on the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block sees the same model. When it is null, each block passes null to
        // updateLiveDataRegistration, which drops that slot's observer, and then writes null text
        // or false.
        app.groupbuy.GroupBuyEditViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getActivityName() : null;
            // Points slot 0 at this LiveData, replacing any observer left on an earlier one, so
            // later setValue calls come back through onFieldChange with slot 0.
            updateLiveDataRegistration(0, v);
            // A null LiveData or a null value passes null, which empties the field. The adapter
            // skips text equal to what is shown, so echoing a user's own edit back does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActivityName, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getGroupPrice() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGroupPrice, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getGroupSize() : null;
            updateLiveDataRegistration(2, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPeopleNum, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getLimitedQuantity() : null;
            updateLiveDataRegistration(3, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPurchaseLimit, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getSpecStatusText() : null;
            updateLiveDataRegistration(4, v);
            // From here down to the flags, the texts are display-only: of all the bound views,
            // only the four edits and the three switches have inverse listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSetPrice, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getPromotionOverlayStr() : null;
            updateLiveDataRegistration(5, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtherPromotion, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getStartTimeText() : null;
            updateLiveDataRegistration(6, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getEndTimeText() : null;
            updateLiveDataRegistration(7, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getValidityDays() : null;
            updateLiveDataRegistration(8, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeDay, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getValidityHours() : null;
            updateLiveDataRegistration(9, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeHour, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getSpuName() : null;
            updateLiveDataRegistration(10, v);
            // The goods name goes to private view 20 and the price, just below, to view 21, since
            // these two have no public fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getOriginalPrice() : null;
            updateLiveDataRegistration(11, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getHasTaxRatio() : null;
            updateLiveDataRegistration(12, v);
            // Anything but Boolean.TRUE, null included, counts as having no tax ratio, so
            // setGoneIf receives true. With TRUE it receives false.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.mboundView22, !(v != null && Boolean.TRUE.equals(v.getValue())));
        }
        // Mask 0xb000 is slot 13's bit 0x8000 (13 + 2 = 15) plus the model and full-refresh bits.
        if ((dirtyFlags & 0xb000L) != 0) {
            androidx.lifecycle.MutableLiveData<android.text.Spannable> v = viewModel != null ? viewModel.getTaxRatioText() : null;
            updateLiveDataRegistration(13, v);
            // The Spannable is passed as a CharSequence, so its spans reach the view with the
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x13000L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getGatherFlag() : null;
            updateLiveDataRegistration(14, v);
            // The adapter's setChecked does nothing when the state already matches, so writing
            // back a user's flip does not set off another change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView24, v != null && Boolean.TRUE.equals(v.getValue()));
        }
        if ((dirtyFlags & 0x23000L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getSimulateFlag() : null;
            updateLiveDataRegistration(15, v);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView25, v != null && Boolean.TRUE.equals(v.getValue()));
        }
        if ((dirtyFlags & 0x43000L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getPreheatFlag() : null;
            updateLiveDataRegistration(16, v);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView26, v != null && Boolean.TRUE.equals(v.getValue()));
        }
        if ((dirtyFlags & 0x83000L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = viewModel != null ? viewModel.getHasSpec() : null;
            updateLiveDataRegistration(17, v);
            // Null and FALSE both count as no specs.
            boolean hasSpec = v != null && Boolean.TRUE.equals(v.getValue());
            // The two rows receive opposite values, so exactly one of them gets true. With hasSpec
            // TRUE, row 27 gets true and row 28 false; with FALSE or null, it is the reverse.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.mboundView27, hasSpec);
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.mboundView28, !hasSpec);
        }
        // Only the full-refresh bit opens this block, so the watchers and listeners are attached
        // on the first pass and after each invalidateAll, not on every value change. Each call
        // replaces the listener that the adapter tracked from the previous call, and the null
        // arguments add no other callbacks.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView24, null, mboundView24androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView25, null, mboundView25androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView26, null, mboundView26androidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etActivityName, null, null, null, etActivityNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etGroupPrice, null, null, null, etGroupPriceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPeopleNum, null, null, null, etPeopleNumandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPurchaseLimit, null, null, null, etPurchaseLimitandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
