/*
 * Holds eleven views, a toolbar, a card-number input, three EditTexts, two containers and four
 * TextViews, together with the AddBankCardViewModel bound to it. A subclass passes them to the
 * protected constructor in parameter order, which only stores them; the model comes in through the
 * abstract setViewModel and getViewModel reads mViewModel back, null until something assigns it.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Company bank-card form (app_fragment_add_bank_card_for_company): the views and view model of ViewModelFormBindingImpl.
 */
public abstract class ViewModelFormBinding extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    /**
     * cardNoInput is a BankCardStyleEditText rather than a plain EditText, so the subclass cast
     * must use that type.
     */
    @NonNull
    public final com.tanis.baselib.widget.edittext.BankCardStyleEditText cardNoInput;
    @NonNull
    public final android.widget.EditText branchBankInput;
    @NonNull
    public final android.widget.EditText bankAddressInput;
    @NonNull
    public final android.widget.EditText ownerNameInput;
    @NonNull
    public final android.widget.LinearLayout headerView;
    /**
     * footerView is a ScrollView and headerView a LinearLayout, so check the type before calling
     * container-specific methods.
     */
    @NonNull
    public final android.widget.ScrollView footerView;
    @NonNull
    public final android.widget.TextView bankNameView;
    @NonNull
    public final android.widget.TextView bankAreaView;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvFeedback;

    @Bindable
    protected app.addbankcard.AddBankCardViewModel mViewModel;

    /**
     * The three EditText arguments sit side by side, so a swap between them in the subclass call
     * would compile.
     */
    protected ViewModelFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.cn.quatarel.widget.NToolbar toolbar
            , com.tanis.baselib.widget.edittext.BankCardStyleEditText cardNoInput
            , android.widget.EditText branchBankInput
            , android.widget.EditText bankAddressInput
            , android.widget.EditText ownerNameInput
            , android.widget.LinearLayout headerView
            , android.widget.ScrollView footerView
            , android.widget.TextView bankNameView
            , android.widget.TextView bankAreaView
            , android.widget.TextView tvSave
            , android.widget.TextView tvFeedback
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.cardNoInput = cardNoInput;
        this.branchBankInput = branchBankInput;
        this.bankAddressInput = bankAddressInput;
        this.ownerNameInput = ownerNameInput;
        this.headerView = headerView;
        this.footerView = footerView;
        this.bankNameView = bankNameView;
        this.bankAreaView = bankAreaView;
        this.tvSave = tvSave;
        this.tvFeedback = tvFeedback;
    }

    public abstract void setViewModel(@Nullable app.addbankcard.AddBankCardViewModel viewModel);

    @Nullable
    public app.addbankcard.AddBankCardViewModel getViewModel() {
        return mViewModel;
    }
}
