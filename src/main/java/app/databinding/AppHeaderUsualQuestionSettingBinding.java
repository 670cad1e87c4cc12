/*
 * Shows the view model's welcome text and toggles the add-question button from two LiveData
 * values. setViewModel and invalidateAll mark the binding dirty and request a rebind, and a change
 * in either registered LiveData sets 0x1 through onFieldChange. executeBindings then re-registers
 * both values and rewrites both views in full, without checking which bit was set.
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
 * Binds layout app_header_usual_question_setting: the current welcome message shows viewModel.messageEvent, and the
 * add-question button hides once the list holds its most (viewModel.loadingEvent). Views are looked up by id.
 */
public class AppHeaderUsualQuestionSettingBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 receive the edit-welcome, add-question and welcome views; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_edit_welcome, 1);
        sViewsWithIds.put(R.id.tv_add_question, 2);
        sViewsWithIds.put(R.id.tv_welcome, 3);
    }

    @NonNull
    public final android.widget.TextView ivEditWelcome;
    @NonNull
    public final android.widget.TextView tvAddQuestion;
    private final android.widget.TextView tvWelcome;
    @Bindable
    @Nullable
    protected app.edit.UsualQuestionViewModel mViewModel;

    public AppHeaderUsualQuestionSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppHeaderUsualQuestionSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for messageEvent and 1 for loadingEvent, as registered in
        // executeBindings.
        super(bindingComponent, root, 2);
        this.ivEditWelcome = (android.widget.TextView) bindings[1];
        this.tvAddQuestion = (android.widget.TextView) bindings[2];
        this.tvWelcome = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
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
            setViewModel((app.edit.UsualQuestionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.edit.UsualQuestionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.edit.UsualQuestionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot counts, so a change in either LiveData sets the single bit 0x1 and leads to a
        // full rebind.
        if (fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the view model is read, so a change that arrives during the
        // update marks the binding dirty again for another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        app.edit.UsualQuestionViewModel vm = mViewModel;
        // With no view model the views keep whatever they last showed, and the earlier
        // registrations stay in place.
        if (vm == null) return;
        updateLiveDataRegistration(0, vm.getMessageEvent());
        updateLiveDataRegistration(1, vm.getLoadingEvent());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(tvWelcome, vm.getMessageEvent().getValue());
        // A true value hides the button with GONE so it takes no layout space; false shows it.
        tvAddQuestion.setVisibility(vm.getLoadingEvent().getValue() ? View.GONE : View.VISIBLE);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
