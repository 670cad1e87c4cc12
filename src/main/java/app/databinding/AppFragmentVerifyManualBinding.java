/*
 * Connects a VerifyViewModel to an inflated verification layout. Four StringLiveData values of the
 * model fill the code field, its hint, the type text and the label, and text typed in the code
 * field flows back into the model's code. setItem, or a change in any observed value, sets bit
 * 0x1. invalidateAll sets bit 0x2, which also installs the text watcher. Each rebind takes and
 * clears the flags under the lock, re-registers all four observers on the current model and writes
 * all four values, whichever bit was set.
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
 * Binds layout app_fragment_verify_manual; its views are looked up by id.
 */
public class AppFragmentVerifyManualBinding extends EditTextsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.ic_add, 3);
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.cb_accept, 5);
        sViewsWithIds.put(R.id.tv_verify_type, 6);
        sViewsWithIds.put(R.id.tv_verify_record, 7);
        sViewsWithIds.put(R.id.top_text_view, 8);
        sViewsWithIds.put(R.id.bottom_view, 9);
        sViewsWithIds.put(R.id.label_view, 10);
        sViewsWithIds.put(R.id.value_view, 11);
        sViewsWithIds.put(R.id.tv_verify, 12);
        sViewsWithIds.put(R.id.text_view, 13);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentVerifyManualBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AppFragmentVerifyManualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots back the four LiveData registrations, 0 to 3, made in
        // executeBindings.
        super(bindingComponent, root, 4
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and it is the only bit that makes executeBindings
                // install the text watcher.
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
        // Only variable id 6 is taken, cast to VerifyViewModel; other ids return false.
        if (6 == variableId) {
            setItem((app.verify2.VerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.verify2.VerifyViewModel item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 refreshes the bound values but leaves the existing text watcher in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field from 0 to 3 counts, so a change in the code, type name, label or hint
        // marks bit 0x1. A nonzero field id is ignored.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    // The typed code goes back into the view model's code.
    private final androidx.databinding.InverseBindingListener editTextAttrChanged = () -> {
        // Round trip: typing sets the code LiveData, whose change marks a rebind that writes the
        // same text back. TextViewBindingAdapter.setText skips text equal to what is already
        // shown, so the cursor is not reset.
        if (item != null) item.getCode().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText));
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The chosen type, the code's label and hint, and the code typed (two-way).
        app.verify2.VerifyViewModel vm = item;
        app.core.StringLiveData code = vm != null ? vm.getCode() : null;
        app.core.StringLiveData typeName = vm != null ? vm.getVerifyTypeName() : null;
        app.core.StringLiveData label = vm != null ? vm.getCodeLabel() : null;
        app.core.StringLiveData hint = vm != null ? vm.getCodeHint() : null;
        // With no item, each registration is passed null, which drops the old observer. The fields
        // below are then cleared.
        updateLiveDataRegistration(0, code);
        updateLiveDataRegistration(1, typeName);
        updateLiveDataRegistration(2, label);
        updateLiveDataRegistration(3, hint);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(editText, code != null ? code.getValue() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(tvVerifyType, typeName != null ? typeName.getValue() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, label != null ? label.getValue() : null);
        // The hint is set directly rather than through the adapter, so a null value removes the
        // hint.
        editText.setHint(hint != null ? hint.getValue() : null);
        if ((dirtyFlags & 0x2L) != 0) {
            // This runs after the values are set, so the first pass writes the code without the
            // watcher echoing it back. Later text changes call editTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editText, null, null, null, editTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
