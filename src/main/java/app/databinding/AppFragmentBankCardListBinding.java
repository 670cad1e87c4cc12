/*
 * Hands the seven views declared by RecyclerToolbarBinding2 to that superclass's constructor and
 * keeps the LinearLayout root itself. It takes a BankCardVerifyViewModel under variable id 6,
 * marking bit 0x1 and requesting a rebind, but executeBindings binds nothing from it. The views
 * are therefore driven by the code holding the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.addbankcard.BankCardVerifyViewModel;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;

/**
 * Binding of app_fragment_bank_card_list: the views of RecyclerToolbarBinding2, found by id in the layout's tree.
 */
public class AppFragmentBankCardListBinding extends RecyclerToolbarBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 feed the superclass constructor arguments in this order: toolbar, list,
        // three labels, then two dividers.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.firstLabel, 3);
        sViewsWithIds.put(R.id.secondLabel, 4);
        sViewsWithIds.put(R.id.thirdLabel, 5);
        sViewsWithIds.put(R.id.firstDivider, 6);
        sViewsWithIds.put(R.id.secondDivider, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private BankCardVerifyViewModel mViewModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentBankCardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppFragmentBankCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets zero local fields and views that are already cast, so it can expose
        // them under its own field names.
        super(bindingComponent, root, 0
            , (NToolbar) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            );
        // The root is slot 0 of the array and is typed here as a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; 0x1 is kept for the view model.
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
        // Only id 6 is accepted; other ids return false.
        if (6 == variableId) {
            setViewModel((BankCardVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BankCardVerifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 plus notifyPropertyChanged(6) let callbacks registered on this binding hear
            // of the new model before the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change is ignored and reported as false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; nothing is bound from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
