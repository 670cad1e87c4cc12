/*
 * Binds a refund form to a BusinessRefundViewModel. Price is two-way with etRefundAmount, while
 * name, spec description and refund hint flow one way into their text views; the hint also gives
 * the flag passed to setGoneIf. Each LiveData sits in its own observed slot, 0 to 3. A slot
 * change, a new view model or a full invalidation sets bits that executeBindings matches against a
 * mask for each block. The text watcher that carries edits back into price is attached only on
 * full invalidation, and the other views stay plain fields for the fragment.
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
 * Binding of app_fragment_business_refund, used by BusinessRefundFragment: etRefundAmount two-way to viewModel.price;
 * the goods name and spec and the refund hint (最多可退¥…) shown from the view model.
 */
public class AppFragmentBusinessRefundBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow this order, which the casts in the private constructor must match.
        sViewsWithIds.put(R.id.ll_content_layout, 1);
        sViewsWithIds.put(R.id.iv_goods_img, 2);
        sViewsWithIds.put(R.id.tv_refund_record, 3);
        sViewsWithIds.put(R.id.et_refund_amount, 4);
        sViewsWithIds.put(R.id.tv_confirm_refund, 5);
        sViewsWithIds.put(R.id.tv_goods_name, 6);
        sViewsWithIds.put(R.id.tv_goods_spec, 7);
        sViewsWithIds.put(R.id.tv_refund_hint, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llContentLayout;
    @NonNull
    public final android.widget.ImageView ivGoodsImg;
    @NonNull
    public final android.widget.TextView tvRefundRecord;
    @NonNull
    public final android.widget.EditText etRefundAmount;
    @NonNull
    public final android.widget.TextView tvConfirmRefund;
    @NonNull
    public final android.widget.TextView tvGoodsName;
    @NonNull
    public final android.widget.TextView tvGoodsSpec;
    @NonNull
    public final android.widget.TextView tvRefundHint;
    // variables
    @Bindable
    @Nullable
    protected app.refund.BusinessRefundViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentBusinessRefundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppFragmentBusinessRefundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one each for price, name, specDesc and refundHint.
        super(bindingComponent, root, 4);
        this.llContentLayout = (android.widget.LinearLayout) bindings[1];
        this.ivGoodsImg = (android.widget.ImageView) bindings[2];
        this.tvRefundRecord = (android.widget.TextView) bindings[3];
        this.etRefundAmount = (android.widget.EditText) bindings[4];
        this.tvConfirmRefund = (android.widget.TextView) bindings[5];
        this.tvGoodsName = (android.widget.TextView) bindings[6];
        this.tvGoodsSpec = (android.widget.TextView) bindings[7];
        this.tvRefundHint = (android.widget.TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData. */
    private final androidx.databinding.InverseBindingListener etRefundAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // With no view model the typed amount is dropped. Otherwise it replaces the price value as
        // a String, without being parsed.
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getPrice().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRefundAmount));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 stands for everything, and every block mask below includes it.
                mDirtyFlags = 0x20L;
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
        // Only id 6 is accepted; a value of another type fails the cast.
        if (6 == variableId) {
            setViewModel((app.refund.BusinessRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.refund.BusinessRefundViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 makes all four LiveData blocks refetch from the new model and re-register.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.refund.BusinessRefundViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..3: price, name, specDesc, refundHint.
        if (fieldId != 0 || localFieldId > 3) return false;
        // Slot n sets bit 1<<n, so a hint change in slot 3 sets 0x8. Events with another fieldId,
        // or from a slot above 3, are ignored.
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
        app.refund.BusinessRefundViewModel viewModel = mViewModel;
        // The bits are 0x1 price, 0x2 name, 0x4 spec, 0x8 hint, 0x10 model and 0x20 all. Typing
        // sets price, onFieldChange sets 0x1, and 0x1 & 0x31 = 0x1 runs this block alone. setText
        // then sees the same text and leaves the field as is, so the edit does not loop.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getPrice() : null;
            // Re-points slot 0 at the current price LiveData; a null model leaves nothing observed
            // there.
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRefundAmount, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getName() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, v != null ? v.getValue() : null);
        }
        // Mask 0x34 is spec 0x4 + model 0x10 + all 0x20.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getSpecDesc() : null;
            updateLiveDataRegistration(2, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsSpec, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getRefundHint() : null;
            updateLiveDataRegistration(3, v);
            String hint = v != null ? v.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundHint, hint);
            // True for a null hint or "", so both count as having no hint.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.tvRefundHint, hint == null || hint.isEmpty());
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only under 0x20. The before, on and after callbacks are null, leaving just the
            // inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRefundAmount, null, null, null, etRefundAmountandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
