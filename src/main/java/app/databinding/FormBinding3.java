/*
 * Binds four LiveData values from a settlement view model to a form: a tip text with an empty-tip
 * view, the default currency name, the currency image's enabled state and an account-state label.
 * Each LiveData has its own observer slot and its own dirty bit. Bit 0x10 stands for a new view
 * model and 0x20 for a full invalidation. executeBindings re-reads and re-registers only the
 * LiveData whose bit is set, or all of them when the view-model or invalidation bit is set, and
 * then updates only the views fed by those values. A LiveData change arrives through
 * onFieldChange, which sets that slot's bit and returns true so that a rebind follows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.balance.detail.SettlementViewModel;
import app.core.BooleanLiveData;
import app.core.StringLiveData;
import app.cashout.model.ViewBindingAdapter;
import com.cn.quatarel.R;

public class FormBinding3 extends FormBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 6 to 9. Slots 0 to 5 are the root and the tagged views, giving the
        // array size of 10.
        sViewsWithIds.put(R.id.app_toolbar, 6);
        sViewsWithIds.put(R.id.ll_content_layout, 7);
        sViewsWithIds.put(R.id.rl_band_account, 8);
        sViewsWithIds.put(R.id.ll_currency, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FormBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, matching the updateLiveDataRegistration calls for
        // slots 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
            , (com.cn.quatarel.widget.NToolbar) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.currencyImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.currencyText.setTag(null);
        this.tipText.setTag(null);
        this.emptyTipText.setTag(null);
        this.accountStateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of each of the 0x31, 0x32, 0x34 and 0x38 masks, so a full
                // invalidation recomputes every value.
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
        // Id 6 is the view model. Any other id returns false without changing state.
        if (6 == variableId) {
            setViewModel((SettlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettlementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is also in all four masks, so a new view model re-reads every LiveData from
            // it and moves all four registrations to its objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls, whatever the handler names say:
        // 0 is the tip message, 1 the default currency name, 2 the multiple-currency flag and 3
        // the account flag.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitleLiveData((StringLiveData) object, fieldId);
            case 1 :
                return onChangeTitleLiveData((StringLiveData) object, fieldId);
            case 2 :
                return onChangeLoadingState((BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeEnabledState((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleLiveData(StringLiveData TitleLiveData, int fieldId) {
        // Only field id 0 counts as a change of value. Any other id is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSubtitleLiveData(StringLiveData SubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLoadingState(BooleanLiveData LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeEnabledState(BooleanLiveData EnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettlementViewModel viewModel = mViewModel;
        String tipMessage;
        boolean tipMessageEmpty;
        String defaultCurrencyName;
        boolean singleCurrency;
        String accountState;

        // Mask 0x3f covers all six input bits. With none set, the else branch leaves every value
        // null or false and no view is touched below.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                StringLiveData tipMessageData;
                if (viewModel != null) {
                    tipMessageData = viewModel.getTipMessage();
                } else {
                    tipMessageData = null;
                }
                // Registering in slot 0 makes a later change to this LiveData reach onFieldChange
                // with local field id 0. With no view model, null is registered instead.
                updateLiveDataRegistration(0, tipMessageData);
                if (tipMessageData != null) {
                    tipMessage = tipMessageData.getValue();
                } else {
                    tipMessage = null;
                }
                // A null message counts as not empty, so emptyTipText receives false. Only an
                // empty string gives true.
                if (tipMessage != null) {
                    tipMessageEmpty = tipMessage.isEmpty();
                } else {
                    tipMessageEmpty = false;
                }
            } else {
                tipMessage = null;
                tipMessageEmpty = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                StringLiveData defaultCurrencyNameData;
                if (viewModel != null) {
                    defaultCurrencyNameData = viewModel.getDefaultCurrencyName();
                } else {
                    defaultCurrencyNameData = null;
                }
                updateLiveDataRegistration(1, defaultCurrencyNameData);
                if (defaultCurrencyNameData != null) {
                    defaultCurrencyName = defaultCurrencyNameData.getValue();
                } else {
                    defaultCurrencyName = null;
                }
            } else {
                defaultCurrencyName = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                BooleanLiveData hasMultipleCurrency;
                if (viewModel != null) {
                    hasMultipleCurrency = viewModel.getHasMultipleCurrency();
                } else {
                    hasMultipleCurrency = null;
                }
                updateLiveDataRegistration(2, hasMultipleCurrency);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // flag yields singleCurrency true. Example: a value of true gives false, and a
                // null value gives true.
                singleCurrency = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                        hasMultipleCurrency != null ? hasMultipleCurrency.getValue() : null)));
            } else {
                singleCurrency = false;
            }
            long accountDirty = dirtyFlags & 0x38L;
            if (accountDirty != 0) {
                BooleanLiveData hasAccount;
                if (viewModel != null) {
                    hasAccount = viewModel.getHasAccount();
                } else {
                    hasAccount = null;
                }
                updateLiveDataRegistration(3, hasAccount);
                boolean hasAccountValue = ViewDataBinding.safeUnbox(hasAccount != null ? hasAccount.getValue() : null);
                if (accountDirty != 0) {
                    // Bits 0x40 and 0x80 only record the branch taken in this local copy. No later
                    // check reads them.
                    dirtyFlags |= hasAccountValue ? 0x80L : 0x40L;
                }
                // A false or null account value picks the second label.
                accountState = hasAccountValue ? "已添加" : "去添加";
            } else {
                accountState = null;
            }
        } else {
            accountState = null;
            tipMessage = null;
            tipMessageEmpty = false;
            singleCurrency = false;
            defaultCurrencyName = null;
        }
        // Each view is written only when its own mask matches. For example, a change to the tip
        // message alone sets 0x1, so only tipText and emptyTipText are updated.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.bindEnabled(this.currencyImage, singleCurrency);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.currencyText, defaultCurrencyName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, tipMessage);
            ViewBindingAdapter.setVisible(this.emptyTipText, tipMessageEmpty);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.accountStateText, accountState);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
