/*
 * Shows three refund facts from an AfterSaleDetailViewModel: its refund type text, refund amount
 * text and goods count, each a MutableLiveData<String> observed through its own slot. A call to
 * setViewModel or a change in one of those LiveData sets a dirty bit and requests a rebind.
 * executeBindings then reruns only the blocks whose mask meets those bits. The goods-count block
 * also turns the count's null-or-empty state into the flag passed to setGoneIf for its row. The
 * other views are exposed only as fields for the fragment to drive directly.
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
 * Binding of app_fragment_agree_refund, used by AgreeRefundFragment: the views it reads, found by id in the layout's tree;
 * the refund's type, amount and goods count (its row gone when empty) shown from the view model.
 */
public class AppFragmentAgreeRefundBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow this order, and the constructor casts bindings[n] to the view type
        // expected at each slot, so the two lists must change together.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.ll_container, 2);
        sViewsWithIds.put(R.id.tv_add_address, 3);
        sViewsWithIds.put(R.id.tv_send, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.tv_refund_type, 6);
        sViewsWithIds.put(R.id.tv_refund_amount, 7);
        sViewsWithIds.put(R.id.tv_refund_num, 8);
        sViewsWithIds.put(R.id.ll_refund_num, 9);
    }
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.TextView tvAddAddress;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvRefundType;
    @NonNull
    public final android.widget.TextView tvRefundAmount;
    @NonNull
    public final android.widget.TextView tvRefundNum;
    @NonNull
    public final android.widget.LinearLayout llRefundNum;
    // variables
    @Bindable
    @Nullable
    protected app.aftersale.AfterSaleDetailViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAgreeRefundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppFragmentAgreeRefundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each LiveData slot (0, 1, 2) handed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.llContainer = (android.widget.LinearLayout) bindings[2];
        this.tvAddAddress = (android.widget.TextView) bindings[3];
        this.tvSend = (android.widget.TextView) bindings[4];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.tvRefundType = (android.widget.TextView) bindings[6];
        this.tvRefundAmount = (android.widget.TextView) bindings[7];
        this.tvRefundNum = (android.widget.TextView) bindings[8];
        this.llRefundNum = (android.widget.LinearLayout) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 stands for everything. Every block mask in executeBindings includes it,
                // so a full invalidation refreshes all three texts.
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
        // Only id 6, the view model, is accepted; a value of any other type fails the cast.
        if (6 == variableId) {
            setViewModel((app.aftersale.AfterSaleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.aftersale.AfterSaleDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 marks a new model. It reruns all three blocks, because each block must fetch
            // its LiveData from the new model and re-register it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.aftersale.AfterSaleDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..2: refundTypeText, refundAmountText, refundGoodsNum.
        if (fieldId != 0 || localFieldId > 2) return false;
        // LiveData changes arrive with fieldId 0, and slot n sets bit 1<<n. For example, a new
        // refund amount in slot 1 sets 0x2.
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
        app.aftersale.AfterSaleDetailViewModel viewModel = mViewModel;
        // The bits are 0x1 type, 0x2 amount, 0x4 count, 0x8 view model and 0x10 all. For example,
        // flags 0x2 give 0x2 & 0x19 = 0 and 0x2 & 0x1a = 0x2, so only the amount text is
        // rewritten.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getRefundTypeText() : null;
            // Points slot 0 at the current LiveData, or at nothing when the model is null, so that
            // later changes to that LiveData reach onFieldChange.
            updateLiveDataRegistration(0, v);
            // With no model, or no value yet, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundType, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getRefundAmountText() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundAmount, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getRefundGoodsNum() : null;
            updateLiveDataRegistration(2, v);
            String num = v != null ? v.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundNum, num);
            // Passes true only for null or ""; a count such as "0" passes false.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.llRefundNum, num == null || num.isEmpty());
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
