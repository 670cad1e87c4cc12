/*
 * Binds the team invitation code screen to SaveCodeViewModel. code_edit shows code and writes
 * typed text back into it, the clear icon calls clearCode(), and the save text calls saveCode();
 * the save text is enabled and fully opaque only while loadingFlag is true. The text watcher and
 * click listeners are installed once in the constructor and read mViewModel at event time. Any
 * observed change, or a new view model, marks the binding dirty, and executeBindings reapplies
 * every value whenever a view model is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds layout app_fragment_set_team_invitation_code: the code field writes and shows viewModel.code,
 * the clear icon calls clearCode(), 保存 is enabled by loadingFlag (a code is typed) and calls saveCode().
 */
public class AppFragmentSetTeamInvitationCodeBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView saveText;
    @NonNull
    private final View clearIcon;
    @Bindable
    @Nullable
    protected account2.SaveCodeViewModel mViewModel;

    public AppFragmentSetTeamInvitationCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppFragmentSetTeamInvitationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observer slots: 0 for code and 1 for loadingFlag.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.codeEdit = (EditText) bindings[2];
        this.clearIcon = (View) bindings[3];
        this.saveText = (TextView) bindings[4];
        // Clearing these tags removes the markers used while the bindings were mapped.
        this.codeEdit.setTag(null);
        this.clearIcon.setTag(null);
        this.saveText.setTag(null);
        // Each keystroke copies the field's text into code; with no view model, the text stays
        // only in the field.
        TextViewBindingAdapter.setTextWatcher(codeEdit, null, null, null, () -> {
            account2.SaveCodeViewModel vm = mViewModel;
            if (vm != null) vm.getCode().setValue(TextViewBindingAdapter.getTextString(codeEdit));
        });
        clearIcon.setOnClickListener(v -> { if (mViewModel != null) mViewModel.clearCode(); });
        saveText.setOnClickListener(v -> { if (mViewModel != null) mViewModel.saveCode(); });
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setViewModel((account2.SaveCodeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable account2.SaveCodeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public account2.SaveCodeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed change marks the binding dirty, whichever of the two LiveData sent it.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        account2.SaveCodeViewModel vm = mViewModel;
        // Without a view model the pass ends here, so the views keep whatever values they last
        // had.
        if (vm == null) return;
        updateLiveDataRegistration(0, vm.getCode());
        updateLiveDataRegistration(1, vm.getLoadingFlag());
        TextViewBindingAdapter.setText(codeEdit, vm.getCode().getValue());
        saveText.setEnabled(vm.getLoadingFlag().getValue());
        // For example, loadingFlag true gives an enabled save text at alpha 1, and false gives a
        // disabled one at alpha 0.5.
        saveText.setAlpha(vm.getLoadingFlag().getValue() ? 1f : 0.5f);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
