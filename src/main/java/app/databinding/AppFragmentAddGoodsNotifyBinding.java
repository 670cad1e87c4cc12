/*
 * Binds the goods-notify form to an AddGoodsNotifyViewModel: the remind time, switch state, remind
 * content and tip text come from four LiveData, while toggling the switch and typing the content
 * write back into switchEnabled and remindContent. The constructor attaches the switch listener
 * directly, and the content watcher is attached on the first executeBindings after invalidateAll.
 * setViewModel and any change to the four LiveData set the same bit, after which executeBindings
 * re-registers and redraws all four views together.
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
 * Binding of app_fragment_add_goods_notify, used by AddGoodsNotifyFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentAddGoodsNotifyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_time, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.switch_remind, 3);
        sViewsWithIds.put(R.id.et_remind_content, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView btnTime;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.CompoundButton switchRemind;
    @NonNull
    public final android.widget.EditText etRemindContent;
    @NonNull
    public final android.widget.TextView tvTips;
    // variables
    @Bindable
    @Nullable
    protected app.notifyset.AddGoodsNotifyViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddGoodsNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddGoodsNotifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, registered as 0 to 3 in executeBindings.
        super(bindingComponent, root, 4);
        this.btnTime = (android.widget.TextView) bindings[1];
        this.tvSave = (android.widget.TextView) bindings[2];
        this.switchRemind = (android.widget.CompoundButton) bindings[3];
        this.etRemindContent = (android.widget.EditText) bindings[4];
        this.tvTips = (android.widget.TextView) bindings[5];
        // @={viewModel.switchEnabled}
        switchRemind.setOnCheckedChangeListener((b, checked) -> { if (mViewModel != null) mViewModel.getSwitchEnabled().setValue(checked); });
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 schedules the content watcher; the data block also runs on it, so the
                // first rebind fills the views once a view model is set.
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
        if (6 == variableId) {
            setViewModel((app.notifyset.AddGoodsNotifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.notifyset.AddGoodsNotifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Sets only 0x1, so a new view model redraws the views without reattaching the
            // watcher, which reads mViewModel at change time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.notifyset.AddGoodsNotifyViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 viewModel.remindTime, 1 viewModel.switchEnabled, 2 viewModel.remindContent, 3 viewModel.tipText.
        if (fieldId != 0 || localFieldId > 3) return false;
        synchronized(this) {
            // All four fields share bit 0x1 because executeBindings redraws the four views
            // together whenever it is set.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /** Typed content goes back into viewModel.remindContent (@={...}). */
    private final androidx.databinding.InverseBindingListener etRemindContentAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change; with no view model the text is not stored.
            if (mViewModel != null) mViewModel.getRemindContent().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemindContent));
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.notifyset.AddGoodsNotifyViewModel vm = mViewModel;
        // 0x3 covers both bits, so the first run after invalidateAll also draws the views; with no
        // view model nothing is redrawn or registered and the views keep what they show.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            updateLiveDataRegistration(0, vm.getRemindTime());
            updateLiveDataRegistration(1, vm.getSwitchEnabled());
            updateLiveDataRegistration(2, vm.getRemindContent());
            updateLiveDataRegistration(3, vm.getTipText());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(btnTime, vm.getRemindTime().getValue());
            // setChecked is called only when the state differs, so the value written back by the
            // check listener does not trigger another change.
            if (switchRemind.isChecked() != Boolean.TRUE.equals(vm.getSwitchEnabled().getValue())) switchRemind.setChecked(Boolean.TRUE.equals(vm.getSwitchEnabled().getValue()));
            // TextViewBindingAdapter.setText skips an unchanged text, so the watcher's own
            // write-back does not reset the field while typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etRemindContent, vm.getRemindContent().getValue());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTips, vm.getTipText().getValue());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a run that follows invalidateAll, rather than on every rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etRemindContent, null, null, null, etRemindContentAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
