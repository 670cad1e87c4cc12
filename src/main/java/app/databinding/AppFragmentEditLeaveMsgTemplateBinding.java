/*
 * Binds the leave-message template editor. Seven views are cast from the eight-slot array
 * mapBindings fills, and the template name field is bound both ways to the view model's
 * templateName LiveData. setViewModel, or setVariable with id 6, stores the model and sets bit
 * 0x2. executeBindings then writes the name into the field and observes it as local field 0, whose
 * changes set bit 0x1. The text watcher attached on the invalidateAll pass (bit 0x4) sends typed
 * text back through etNameChanged.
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
 * Binding of app_fragment_edit_leave_msg_template, used by EditLeaveMsgTemplateFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentEditLeaveMsgTemplateBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's slot in the array; slot 0 is the root, hence the size 8 below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.block_add_msg, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.block_bottom, 6);
        sViewsWithIds.put(R.id.et_name, 7);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout blockAddMsg;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout blockBottom;
    @NonNull
    public final android.widget.EditText etName;
    // variables
    @Bindable
    @Nullable
    protected leavemsg.template.EditLeaveMsgTemplateViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    /** The typed template name goes back into the view model. */
    private final androidx.databinding.InverseBindingListener etNameChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Setting templateName fires onFieldChange and a rebind that writes the same text
            // back; TextViewBindingAdapter.setText skips text equal to what the field already
            // shows, so the loop stops there.
            if (mViewModel != null) mViewModel.getTemplateName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName));
        }
    };

    public AppFragmentEditLeaveMsgTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppFragmentEditLeaveMsgTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, templateName.
        super(bindingComponent, root, 1);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.blockAddMsg = (android.widget.LinearLayout) bindings[3];
        this.tvSave = (android.widget.TextView) bindings[4];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.blockBottom = (android.widget.LinearLayout) bindings[6];
        this.etName = (android.widget.EditText) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x7 text mask and is also the watcher bit, so the first
                // pass both fills the field and attaches the watcher.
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
        // Id 6 is the only variable accepted; other ids return false.
        if (6 == variableId) {
            setViewModel((leavemsg.template.EditLeaveMsgTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable leavemsg.template.EditLeaveMsgTemplateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 6 changed, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public leavemsg.template.EditLeaveMsgTemplateViewModel getViewModel() {
        // Returns the last model passed to setViewModel, or null.
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0: templateName.
        if (localFieldId != 0 || fieldId != 0) return false;
        // Reached only for local field 0 with field id 0; every other change returned false just
        // above, without a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        leavemsg.template.EditLeaveMsgTemplateViewModel viewModel = mViewModel;
        // Mask 0x7 matches any bit: a new model, a name change or an invalidation. After typing,
        // only 0x1 is set, so this block runs and the watcher block below does not.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getTemplateName() : null;
            // Registering again moves observation to a new model's LiveData; null removes the
            // observer.
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on passes carrying bit 0x4, not on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
