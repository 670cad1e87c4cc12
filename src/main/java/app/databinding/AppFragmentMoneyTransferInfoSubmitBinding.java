/*
 * Supplies a CardInputBinding for the money transfer submit layout. mapBindings finds twelve views
 * by id: slots 1..7 go to the parent constructor, and slots 8..12 become this class's own fields.
 * The bound card state is stored in the inherited cardState field and flagged dirty. Because the
 * layout has no expressions, executeBindings does no view work and just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.R;

/**
 * Binds layout app_fragment_money_transfer_info_submit; its views are looked up by id.
 */
public class AppFragmentMoneyTransferInfoSubmitBinding extends CardInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root. The highest slot, 12, is why mapBindings
        // is asked for 13 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.first_card_edit, 2);
        sViewsWithIds.put(R.id.second_card_edit, 3);
        sViewsWithIds.put(R.id.frame_layout, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.first_text, 6);
        sViewsWithIds.put(R.id.second_text, 7);
        sViewsWithIds.put(R.id.tv_account_name, 8);
        sViewsWithIds.put(R.id.tv_account_bank, 9);
        sViewsWithIds.put(R.id.tv_copy, 10);
        sViewsWithIds.put(R.id.et_payer_name, 11);
        sViewsWithIds.put(R.id.tv_pay_date, 12);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    public final android.widget.TextView tvAccountName;
    @NonNull
    public final android.widget.TextView tvAccountBank;
    @NonNull
    public final android.widget.TextView tvCopy;
    @NonNull
    public final android.widget.EditText etPayerName;
    @NonNull
    public final android.widget.TextView tvPayDate;

    public AppFragmentMoneyTransferInfoSubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AppFragmentMoneyTransferInfoSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven parent views are passed in the parent constructor's parameter order, which
        // here is slot order 1..7. The 0 means no observable local fields, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (com.tanis.baselib.widget.edittext.BankCardStyleEditText) bindings[2]
            , (com.tanis.baselib.widget.edittext.BankCardStyleEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.tvAccountName = (android.widget.TextView) bindings[8];
        this.tvAccountBank = (android.widget.TextView) bindings[9];
        this.tvCopy = (android.widget.TextView) bindings[10];
        this.etPayerName = (android.widget.EditText) bindings[11];
        this.tvPayDate = (android.widget.TextView) bindings[12];
        // The root is kept in mboundView0 and its layout tag cleared. setRootTag then stores this
        // binding on the root.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2, replacing the all-ones start value, and schedules a pass that only clears the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the next executeBindings clears the bits, even though that pass changes
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same id that setCardState passes to notifyPropertyChanged, and any other
        // variable returns false. A value that is not a ReceiveAccountViewModel fails the cast.
        if (6 == variableId) {
            setCardState((moneytransfer.ReceiveAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardState(@Nullable moneytransfer.ReceiveAccountViewModel cardState) {
        // Writes the inherited cardState field. The bit and rebind request that follow only lead
        // to a pass that clears the flags, so the binding applies nothing from the state to the
        // views.
        this.cardState = cardState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock without being read, because no bit selects any
            // work.
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
