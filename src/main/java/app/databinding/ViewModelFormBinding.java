package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ViewModelFormBindingImpl: holds the views it passes in, in the same order.
 */
public abstract class ViewModelFormBinding extends ViewDataBinding {
    @Bindable
    protected app.addbankcard.AddBankCardViewModel mViewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final com.tanis.baselib.widget.edittext.BankCardStyleEditText cardNoInput;
    @NonNull
    public final android.widget.EditText branchBankInput;
    @NonNull
    public final android.widget.EditText bankAddressInput;
    @NonNull
    public final android.widget.EditText ownerNameInput;
    @NonNull
    public final android.widget.LinearLayout llTerritory;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView headerView;
    @NonNull
    public final android.widget.TextView footerView;
    @NonNull
    public final android.widget.TextView bankNameView;
    @NonNull
    public final android.widget.TextView bankAreaView;

    public ViewModelFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , com.tanis.baselib.widget.edittext.BankCardStyleEditText cardNoInput
        , android.widget.EditText branchBankInput
        , android.widget.EditText bankAddressInput
        , android.widget.EditText ownerNameInput
        , android.widget.LinearLayout llTerritory
        , android.widget.ScrollView scrollView
        , android.widget.TextView headerView
        , android.widget.TextView footerView
        , android.widget.TextView bankNameView
        , android.widget.TextView bankAreaView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.cardNoInput = cardNoInput;
        this.branchBankInput = branchBankInput;
        this.bankAddressInput = bankAddressInput;
        this.ownerNameInput = ownerNameInput;
        this.llTerritory = llTerritory;
        this.scrollView = scrollView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.bankNameView = bankNameView;
        this.bankAreaView = bankAreaView;
    }

    public abstract void setViewModel(@Nullable app.addbankcard.AddBankCardViewModel viewModel);

    @Nullable
    public app.addbankcard.AddBankCardViewModel getViewModel() {
        return mViewModel;
    }
}
