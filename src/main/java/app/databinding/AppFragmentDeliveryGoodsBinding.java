/*
 * Binds a delivery form layout to a DeliveryViewModel, whose ten LiveData fields (local ids 0 to
 * 9) drive the texts and visibilities that the class comment lists. mDirtyFlags gives each field
 * its own bit (1 << id), plus 0x400 for a new view model and 0x800 for invalidateAll.
 * executeBindings reads and clears the flags and then runs only the blocks whose mask hits a set
 * bit. Every field mask includes 0xc00, so a new model or a full invalidation refreshes
 * everything, while a single field change refreshes only its own views.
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
 * Binding of app_fragment_delivery_goods, used by DeliveryGoodsFragment: the views it reads, found by id in the layout's tree;
 * the delivery type and courier names shown from the view model, etTrackNo two-way to viewModel.trackNo;
 * the receiver, the goods count (共N件), the shipped count's row (shown once some are shipped), the expand
 * icon (only with more than two goods) and the courier and tracking-number rows (only while needExpress).
 */
public class AppFragmentDeliveryGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the array from mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.tv_select_all, 2);
        sViewsWithIds.put(R.id.iv_show_more, 3);
        sViewsWithIds.put(R.id.rl_delivered_goods, 4);
        sViewsWithIds.put(R.id.ll_delivery_type, 5);
        sViewsWithIds.put(R.id.ll_logistics_company, 6);
        sViewsWithIds.put(R.id.iv_clear_track_no, 7);
        sViewsWithIds.put(R.id.iv_scan, 8);
        sViewsWithIds.put(R.id.tv_confirm_send, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.tv_delivery_type, 12);
        sViewsWithIds.put(R.id.tv_logistics_company_name, 13);
        sViewsWithIds.put(R.id.et_track_no, 14);
        sViewsWithIds.put(R.id.tv_receiver, 15);
        sViewsWithIds.put(R.id.tv_receiver_address, 16);
        sViewsWithIds.put(R.id.tv_total_num, 17);
        sViewsWithIds.put(R.id.tv_shipped_num, 18);
        sViewsWithIds.put(R.id.ll_track_no, 19);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar topBar;
    @NonNull
    public final android.widget.CheckedTextView tvSelectAll;
    @NonNull
    public final android.widget.ImageView ivShowMore;
    @NonNull
    public final android.widget.RelativeLayout rlDeliveredGoods;
    @NonNull
    public final android.widget.LinearLayout llDeliveryType;
    @NonNull
    public final android.widget.LinearLayout llLogisticsCompany;
    @NonNull
    public final android.widget.ImageView ivClearTrackNo;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.TextView tvConfirmSend;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvDeliveryType;
    @NonNull
    public final android.widget.TextView tvLogisticsCompanyName;
    @NonNull
    public final android.widget.EditText etTrackNo;
    @NonNull
    public final android.widget.TextView tvReceiver;
    @NonNull
    public final android.widget.TextView tvReceiverAddress;
    @NonNull
    public final android.widget.TextView tvTotalNum;
    @NonNull
    public final android.widget.TextView tvShippedNum;
    @NonNull
    public final android.widget.LinearLayout llTrackNo;
    // variables
    @Bindable
    @Nullable
    protected app.logistics.DeliveryViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentDeliveryGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus the nineteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AppFragmentDeliveryGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local field ids, matching the ten LiveData that executeBindings registers.
        super(bindingComponent, root, 10);
        // These casts throw ClassCastException if a view with one of these ids has another type in
        // the layout.
        this.topBar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.tvSelectAll = (android.widget.CheckedTextView) bindings[2];
        this.ivShowMore = (android.widget.ImageView) bindings[3];
        this.rlDeliveredGoods = (android.widget.RelativeLayout) bindings[4];
        this.llDeliveryType = (android.widget.LinearLayout) bindings[5];
        this.llLogisticsCompany = (android.widget.LinearLayout) bindings[6];
        this.ivClearTrackNo = (android.widget.ImageView) bindings[7];
        this.ivScan = (android.widget.ImageView) bindings[8];
        this.tvConfirmSend = (android.widget.TextView) bindings[9];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[11];
        this.tvDeliveryType = (android.widget.TextView) bindings[12];
        this.tvLogisticsCompanyName = (android.widget.TextView) bindings[13];
        // etTrackNo is the only two-way view; its watcher is added in executeBindings.
        this.etTrackNo = (android.widget.EditText) bindings[14];
        this.tvReceiver = (android.widget.TextView) bindings[15];
        this.tvReceiverAddress = (android.widget.TextView) bindings[16];
        this.tvTotalNum = (android.widget.TextView) bindings[17];
        this.tvShippedNum = (android.widget.TextView) bindings[18];
        this.llTrackNo = (android.widget.LinearLayout) bindings[19];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's tracking number. */
    private final androidx.databinding.InverseBindingListener etTrackNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Without a view model the typed text is dropped. The write changes trackNo, which
            // returns through onFieldChange as bit 0x4 and calls setText; the adapter skips that
            // call when the text already matches, so the echo does not loop.
            if (mViewModel != null) mViewModel.getTrackNo().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTrackNo));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the only bit that installs the text watcher. It is set during
                // construction and on each later invalidateAll, and every block's mask also covers
                // it.
                mDirtyFlags = 0x800L;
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
            setViewModel((app.logistics.DeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.logistics.DeliveryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x400 is in every field block's mask, so a new view model makes all ten fields be
            // read and registered again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.logistics.DeliveryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..9: deliveryTypeName, logisticsName, trackNo, receiverName, receiverMobile,
        // receiverAddress, shippedNum, totalNum, hasMultipleGoods, needExpress.
        if (fieldId != 0 || localFieldId > 9) return false;
        synchronized(this) {
            // For example, a change on local id 6 (shippedNum) sets 0x40, which only the 0xc40
            // block picks up.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared before the view model is read, a change that arrives
            // during the pass sets its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        app.logistics.DeliveryViewModel viewModel = mViewModel;
        // With a null view model, each registration receives null, which drops the observer of the
        // previous model, and the text is set to null.
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getDeliveryTypeName() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryType, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getLogisticsName() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogisticsCompanyName, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getTrackNo() : null;
            updateLiveDataRegistration(2, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTrackNo, v != null ? v.getValue() : null);
        }
        // 0xc18 joins bits 3 and 4, so a change to either the name or the mobile rebuilds the
        // whole receiver line.
        if ((dirtyFlags & 0xc18L) != 0) {
            androidx.lifecycle.MutableLiveData<String> name = viewModel != null ? viewModel.getReceiverName() : null;
            androidx.lifecycle.MutableLiveData<String> mobile = viewModel != null ? viewModel.getReceiverMobile() : null;
            updateLiveDataRegistration(3, name);
            updateLiveDataRegistration(4, mobile);
            String n = name != null ? name.getValue() : "";
            String m = mobile != null ? mobile.getValue() : "";
            // Two spaces separate the parts and trim strips the ends; for example, name X and
            // mobile 123 give "X  123", and with no view model both parts are empty, so the line
            // is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiver, (n + "  " + m).trim());
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getReceiverAddress() : null;
            updateLiveDataRegistration(5, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverAddress, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            app.core.IntLiveData v = viewModel != null ? viewModel.getShippedNum() : null;
            updateLiveDataRegistration(6, v);
            // Without a view model the count is 0.
            int shipped = v != null ? v.getValue() : 0;
            // For example, 3 gives "3件 ›"; shipped <= 0, including when there is no view model, is
            // passed as the gone condition for rlDeliveredGoods.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShippedNum, shipped + "件 ›");
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.rlDeliveredGoods, shipped <= 0);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            app.core.IntLiveData v = viewModel != null ? viewModel.getTotalNum() : null;
            updateLiveDataRegistration(7, v);
            int total = v != null ? v.getValue() : 0;
            // For example, 5 gives "共5件"; 0 or below leaves the text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalNum, total > 0 ? "共" + total + "件" : "");
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            app.core.BooleanLiveData v = viewModel != null ? viewModel.getHasMultipleGoods() : null;
            updateLiveDataRegistration(8, v);
            // A missing LiveData counts as false, so the expand icon's gone condition holds when
            // there is no view model.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.ivShowMore, v == null || !v.getValue());
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            app.core.BooleanLiveData v = viewModel != null ? viewModel.getNeedExpress() : null;
            updateLiveDataRegistration(9, v);
            // Here a missing LiveData counts as true, so with no view model the courier and
            // tracking-number rows stay visible.
            boolean needExpress = v == null || v.getValue();
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.llLogisticsCompany, !needExpress);
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.llTrackNo, !needExpress);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Runs only under 0x800, so the watcher is added once per full invalidation and not on
            // every tracking-number change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTrackNo, null, null, null, etTrackNoandroidTextAttrChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
