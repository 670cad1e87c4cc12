/*
 * Fills the BankCardFormBinding base with nine id'd views taken from the array that mapBindings
 * builds, and stores a BankCardAddViewModel both privately and in the base's viewState.
 * setViewState marks bit 0x1 and invalidateAll marks 0x2. executeBindings updates no view; it only
 * takes and clears the mask, which is what hasPendingBindings reports on. No LiveData is observed,
 * so only explicit calls request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.addbankcard.BankCardAddViewModel;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;
import com.tanis.baselib.widget.edittext.BankCardStyleEditText;

/**
 * Binding of app_fragment_add_bank_card_for_person: the views of BankCardFormBinding, found by id in the layout's tree.
 */
public class AppFragmentAddBankCardForPersonBinding extends BankCardFormBinding {

    /**
     * Null: this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 hold the id'd views and slot 0 is the root LinearLayout, giving the array
        // size of 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.firstEdit, 2);
        sViewsWithIds.put(R.id.cardNumberEdit, 3);
        sViewsWithIds.put(R.id.secondEdit, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.firstText, 7);
        sViewsWithIds.put(R.id.secondText, 8);
        sViewsWithIds.put(R.id.thirdText, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private BankCardAddViewModel mViewState;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddBankCardForPersonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddBankCardForPersonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding registers no LiveData, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0
            , (NToolbar) bindings[1]
            , (EditText) bindings[2]
            , (BankCardStyleEditText) bindings[3]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[5]
            , (ScrollView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // The cast requires the layout's root to be a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value, so after the first pass hasPendingBindings
                // reflects only later requests.
                mDirtyFlags = 0x2L;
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
        // 6 is the view-state variable id. Any other id is rejected with false.
        if (6 == variableId) {
            setViewState((BankCardAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewState(@Nullable BankCardAddViewModel ViewState) {
        this.mViewState = ViewState;
        // Both copies are set: the private field here, and the base's viewState that code holding
        // the base type reads.
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case matches, so every field change returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask is the whole pass, so hasPendingBindings returns false until the
            // next request.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
