/*
 * Ties the welcome-text editor layout to an EditWelcomeViewModel. The view model's content
 * LiveData is shown in inputEdit, and text the user types is written back into that LiveData. A
 * tap on clearText calls the view model's save. Pending work is kept as bits in mDirtyFlags under
 * a lock on this binding. setViewModel and LiveData changes set those bits, and executeBindings
 * reads and clears them, then redraws only the matching parts. The text watcher is attached only
 * after a full invalidation, which the constructor always triggers.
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
import app.edit.EditWelcomeViewModel;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_edit_welcome: inputEdit two-way to viewModel.content.
 */
public class AppFragmentEditWelcomeBinding extends SearchBarBinding {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the highest slot used is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.inputEdit, 2);
        sViewsWithIds.put(R.id.clearText, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private EditWelcomeViewModel mViewModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentEditWelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills a 4-slot array: the root plus the three
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppFragmentEditWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields (content only), and the three views go to
        // the SearchBarBinding constructor.
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.clearText.setOnClickListener(v -> { if (mViewModel != null) mViewModel.save(); });
        // Setting only the 0x4 bit is enough, because every branch of executeBindings masks it in.
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData. */
    private final androidx.databinding.InverseBindingListener inputEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change in inputEdit and pushes the current text into content; with
            // no view model the edit is not stored.
            if (mViewModel != null) mViewModel.getContent().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces, rather than ORs into, the flags; 0x4 is the only bit that also
                // triggers attaching the text watcher.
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
        // Id 6 is the same id that setViewModel passes to notifyPropertyChanged; any other id
        // returns false so callers know the variable was not taken.
        if (6 == variableId) {
            setViewModel((EditWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EditWelcomeViewModel viewModel) {
        this.mViewModel = viewModel;
        // Both this class's own field and the inherited viewModel field are updated, so code
        // reading either one sees the same object.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the text from the new view model but does not attach the watcher
            // again.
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
            // Local field 0 is content, so a change in that LiveData sets bit 0x1.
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
        EditWelcomeViewModel viewModel = mViewModel;
        // 0x7 combines content (0x1), a new view model (0x2) and a full invalidation (0x4), so any
        // of them redraws the text.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getContent() : null;
            // Moves the observer to the current content LiveData, or drops it when v is null, so
            // later changes arrive through onFieldChange as field 0.
            updateLiveDataRegistration(0, v);
            // A missing view model or an unset value both pass null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full invalidation reaches this branch; with the constructor's invalidateAll
            // it runs on the first binding pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputEditandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
