/*
 * Shows a WalletViewModel's balances in four TextViews. It watches six StringLiveData fields of
 * the model through local field ids 0..5 and rebuilds every text on any change. onFieldChange
 * turns each LiveData change into bit 0x1 and asks for a rebind, setViewModel sets the same bit,
 * and invalidateAll sets 0x2. executeBindings does not test which bit is set: it always
 * re-registers all six observers and rewrites all four texts, treating a missing model or value as
 * empty. The other eleven views are only looked up by id.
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
 * Binds layout app_fragment_my_wallet. Its views are looked up by id.
 */
public class AppFragmentMyWalletBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1..15 after the root at slot 0 give the 16 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.tv_available_balance, 4);
        sViewsWithIds.put(R.id.iv_arrow_right, 5);
        sViewsWithIds.put(R.id.tv_frozen_balance, 6);
        sViewsWithIds.put(R.id.iv_frozen_balance_explain, 7);
        sViewsWithIds.put(R.id.tv_settlement_amount, 8);
        sViewsWithIds.put(R.id.iv_settlement_amount_explain, 9);
        sViewsWithIds.put(R.id.tv_balance_detail, 10);
        sViewsWithIds.put(R.id.rl_cash_out_record, 11);
        sViewsWithIds.put(R.id.ll_service_list, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.tv_cash_out, 14);
        sViewsWithIds.put(R.id.tv_rmb_balance, 15);
    }

    @NonNull
    public final android.widget.FrameLayout titleBar;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvAvailableBalance;
    @NonNull
    public final android.widget.ImageView ivArrowRight;
    @NonNull
    public final android.widget.TextView tvFrozenBalance;
    @NonNull
    public final android.widget.ImageView ivFrozenBalanceExplain;
    @NonNull
    public final android.widget.TextView tvSettlementAmount;
    @NonNull
    public final android.widget.ImageView ivSettlementAmountExplain;
    @NonNull
    public final android.widget.TextView tvBalanceDetail;
    @NonNull
    public final android.widget.RelativeLayout rlCashOutRecord;
    @NonNull
    public final android.widget.LinearLayout llServiceList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvCashOut;
    @NonNull
    public final android.widget.TextView tvRmbBalance;
    @Bindable
    @Nullable
    protected app.balance.detail.WalletViewModel mViewModel;

    public AppFragmentMyWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AppFragmentMyWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local field slots, one for each StringLiveData registered in executeBindings under ids
        // 0..5.
        super(bindingComponent, root, 6);
        this.titleBar = (android.widget.FrameLayout) bindings[1];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[3];
        this.tvAvailableBalance = (android.widget.TextView) bindings[4];
        this.ivArrowRight = (android.widget.ImageView) bindings[5];
        this.tvFrozenBalance = (android.widget.TextView) bindings[6];
        this.ivFrozenBalanceExplain = (android.widget.ImageView) bindings[7];
        this.tvSettlementAmount = (android.widget.TextView) bindings[8];
        this.ivSettlementAmountExplain = (android.widget.ImageView) bindings[9];
        this.tvBalanceDetail = (android.widget.TextView) bindings[10];
        this.rlCashOutRecord = (android.widget.RelativeLayout) bindings[11];
        this.llServiceList = (android.widget.LinearLayout) bindings[12];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.tvCashOut = (android.widget.TextView) bindings[14];
        this.tvRmbBalance = (android.widget.TextView) bindings[15];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts the first pass, which registers the six observers. Until that pass runs, no
        // LiveData change is seen.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces a pending 0x1. This changes nothing, because executeBindings
            // does not test individual bits.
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
        // 6 matches the id that setViewModel notifies with, and other ids return false. A value of
        // another type fails the cast.
        if (6 == variableId) {
            setViewModel((app.balance.detail.WalletViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.balance.detail.WalletViewModel viewModel) {
        // The next pass re-registers all six observers against the new model's LiveData, dropping
        // those of the old model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.balance.detail.WalletViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observed field maps to bit 0x1 because each pass rebuilds everything. Example:
        // frozenBalance changes on local id 2, bit 0x1 is set, returning true triggers a rebind,
        // and all four texts are rewritten.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, because every pass does the full rebind
            // regardless of bits.
            mDirtyFlags = 0;
        }
        // The balances the wallet shows: the available one with its currency, the RMB account's, the frozen and the unsettled amounts.
        app.balance.detail.WalletViewModel vm = mViewModel;
        app.core.StringLiveData currency = vm != null ? vm.getCurrentBalanceCurrency() : null;
        app.core.StringLiveData amount = vm != null ? vm.getCurrentBalanceAmount() : null;
        app.core.StringLiveData frozen = vm != null ? vm.getFrozenBalance() : null;
        app.core.StringLiveData pending = vm != null ? vm.getPendingAmount() : null;
        // Registering a null LiveData removes the observer for that id, so a null model leaves
        // nothing observed.
        updateLiveDataRegistration(0, currency);
        updateLiveDataRegistration(1, amount);
        updateLiveDataRegistration(2, frozen);
        updateLiveDataRegistration(3, pending);
        app.core.StringLiveData rmbCurrency = vm != null ? vm.getRmbBalanceCurrency() : null;
        app.core.StringLiveData rmbAmount = vm != null ? vm.getRmbBalanceAmount() : null;
        updateLiveDataRegistration(4, rmbCurrency);
        updateLiveDataRegistration(5, rmbAmount);
        // A null field, a null value or an empty string all give an empty rmb, which blanks
        // tvRmbBalance, label included.
        String rmb = rmbAmount != null && rmbAmount.getValue() != null ? rmbAmount.getValue() : "";
        // Otherwise the text is the fixed label, then the currency (empty when missing), then the
        // amount. Example: currency "¥" with amount "120.50" gives the label followed by
        // "¥120.50".
        tvRmbBalance.setText(rmb.isEmpty() ? "" : "人民币账户：" + (rmbCurrency != null && rmbCurrency.getValue() != null ? rmbCurrency.getValue() : "") + rmb);
        // Missing parts become empty strings. Currency null with amount "35.00" shows "35.00", and
        // no model shows an empty text.
        tvAvailableBalance.setText((currency != null && currency.getValue() != null ? currency.getValue() : "") + (amount != null && amount.getValue() != null ? amount.getValue() : ""));
        // TextView.setText treats null as empty, so a missing frozen or pending value clears the
        // view.
        tvFrozenBalance.setText(frozen != null ? frozen.getValue() : null);
        tvSettlementAmount.setText(pending != null ? pending.getValue() : null);
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
