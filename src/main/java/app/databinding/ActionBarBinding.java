/*
 * Binds a layout whose one data-driven view, titleText, shows the priceText LiveData of a
 * PaymentViewModel. Pending work is kept as bits in mDirtyFlags. setViewModel, invalidateAll and
 * LiveData change callbacks each set a bit under the object lock and request a rebind.
 * executeBindings later takes and clears the bits, re-observes priceText and pushes its current
 * value to titleText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.R;

public class ActionBarBinding extends ActionBarBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 2 to 8 of the bindings array are resolved by view id. Slots 0 and 1, the root
        // and titleText, are not listed here and are located by mapBindings through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nToolbar, 2);
        sViewsWithIds.put(R.id.tvIntegral, 3);
        sViewsWithIds.put(R.id.markLayout, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.switchText, 6);
        sViewsWithIds.put(R.id.camera, 7);
        sViewsWithIds.put(R.id.repeatPay, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootConstraint;

    public ActionBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the tagged titleText and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActionBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observer slot that executeBindings fills
        // with updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views have been mapped.
        this.rootConstraint.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so the first executeBindings fills titleText even
        // before a view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: it replaces the all-ones initial value with just 0x4,
                // which is enough to pass the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 6 is the only variable this binding accepts and other ids return false. A non-null
        // object of another type fails the cast with ClassCastException.
        if (6 == variableId) {
            setViewModel((moneytransfer.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable moneytransfer.PaymentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of bindable id 6, the same id setVariable routes here, then schedules
        // executeBindings through requestRebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the priceText LiveData registered in executeBindings; other slots fall
            // through to false.
            case 0 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> TitleText, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit and reports a change. Other ids leave the flags
        // unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change flagged while the rest of
        // this method runs schedules a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel
        moneytransfer.PaymentViewModel currentViewModel = viewModel;
        // field currentViewModelPriceText
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> currentViewModelPriceText = null;
        // field currentViewModelPriceTextGetValue
        java.lang.CharSequence currentViewModelPriceTextGetValue = null;

        // Any of the three bits triggers a full re-read. For example, a priceText update gives 0x1
        // & 0x7 = 1, and setViewModel gives 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {

                if (currentViewModel != null) {
                    // read currentViewModel.priceText
                    currentViewModelPriceText = currentViewModel.getPriceText();
                }
                // Re-registering slot 0 observes the current priceText in place of the previous
                // one. With a null view model it is registered as null and titleText receives
                // null.
                updateLiveDataRegistration(0, currentViewModelPriceText);

                if (currentViewModelPriceText != null) {
                    // read currentViewModel.priceText.getValue()
                    currentViewModelPriceTextGetValue = currentViewModelPriceText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, currentViewModelPriceTextGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.priceText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
