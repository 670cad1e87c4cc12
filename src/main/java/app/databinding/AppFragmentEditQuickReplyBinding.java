/*
 * Keeps a quick-reply edit form in step with its view model through three dirty bits: 0x1 for a
 * content change, 0x2 for a new form model and 0x4 for a full rebind. Setting the form model or a
 * change to content requests a rebind, and executeBindings writes content into contentEdit. A full
 * rebind also attaches a watcher that writes typed text back into content, and the updateText
 * click calls save on whatever model is set at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.edit.EditQuickReplyViewModel;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;

/**
 * Binding of app_fragment_edit_quick_reply: the views of EditTextBinding, found by id in the layout's tree.
 */
public class AppFragmentEditQuickReplyBinding extends EditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.contentEdit, 2);
        sViewsWithIds.put(R.id.updateText, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private EditQuickReplyViewModel mFormModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentEditQuickReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root at slot 0 plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppFragmentEditQuickReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, id 0, for the content LiveData.
        super(bindingComponent, root, 1
            , (NToolbar) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.updateText.setOnClickListener(v -> { if (formModel != null) formModel.save(); });
        invalidateAll();
    }

    /** Typed text goes back into the form's content. */
    private final androidx.databinding.InverseBindingListener contentEditandroidTextAttrChanged = () -> {
        // With no model set, typed text is not stored anywhere.
        if (formModel != null) formModel.getContent().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit));
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both groups in executeBindings test it, so it
                // rewrites the text and attaches the watcher.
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
        if (6 == variableId) {
            setFormModel((EditQuickReplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormModel(@Nullable EditQuickReplyViewModel formModel) {
        this.mFormModel = formModel;
        // Both copies are kept in step; executeBindings and the listeners read the inherited
        // formModel.
        this.formModel = formModel;
        synchronized(this) {
            // 0x2 is part of the 0x7 mask, so a new model rewrites the field and registers its
            // content LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..0: content.
        if (fieldId != 0 || localFieldId > 0) return false;
        synchronized(this) {
            // Only field 0 gets here, so a content change sets 0x1.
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
        EditQuickReplyViewModel formModel = this.formModel;
        // 0x7 covers a content change (0x1), a new model (0x2) and a full rebind (0x4), and any of
        // them rewrites the field.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = formModel != null ? formModel.getContent() : null;
            // Ties local field 0 to this LiveData, so its changes come back through onFieldChange.
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, v != null ? v.getValue() : null);
        }
        // The watcher goes on once per full rebind and reads formModel when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, contentEditandroidTextAttrChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
