/*
 * Ties the invitation-code form to SetInvitationCodeViewModel. The input shows and writes
 * invitationCodeLive, tv_confirm's enabled state follows saveState, and label_one and label_two
 * show shareLive and shopLive, each hidden through setGoneIf when empty. All four LiveData share
 * dirty bit 0x1, so a change in any of them, or a new view model, redoes every value binding in
 * executeBindings. Bit 0x2, set only by invalidateAll, also installs the text watcher that carries
 * typed text back to the view model.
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
 * Binds layout app_fragment_set_invitation_code; its views are looked up by id. The code field is
 * viewModel.invitationCodeLive (two-way), 确定 is enabled by saveState, the clear icon calls clearInput(),
 * label_one shows shareLive (why the code can't be changed) and label_two shopLive, each only when it has words.
 */
public class AppFragmentSetInvitationCodeBinding extends NoEmojiInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id a slot in the bindings array; slot 0 is the root, which makes seven
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.name_input, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.label_one, 4);
        sViewsWithIds.put(R.id.label_two, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentSetInvitationCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppFragmentSetInvitationCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots back the four LiveData that executeBindings registers as local
        // fields 0 to 3.
        super(bindingComponent, root, 4
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (com.cn.quatarel.widget.NoEmojiEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // the clear icon empties the code
        this.iconView.setOnClickListener(v -> { if (viewModel != null) viewModel.clearInput(); });
        setRootTag(root);
        // Sets bit 0x2 so that the first pass both binds values and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x2 alone satisfies both
                // checks in executeBindings.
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
            setViewModel((app.settings.SetInvitationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.settings.SetInvitationCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id 6 that setVariable accepts, then schedules a rebind
        // through the parent.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /** Typed text goes back into viewModel.invitationCodeLive (@={...}). */
    private final androidx.databinding.InverseBindingListener codeAttrChanged = () -> {
        // Runs from the text watcher on each edit; with no view model, the typed text is dropped.
        if (viewModel != null) viewModel.getInvitationCodeLive().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput));
    };

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 invitationCodeLive, 1 saveState (确定's enabled state), 2 shareLive (why the code can't change), 3 shopLive.
        if (fieldId != 0 || localFieldId > 3) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.settings.SetInvitationCodeViewModel vm = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Re-subscribing on every pass points the observers at the current view model's
            // LiveData, or detaches them when the view model is null.
            updateLiveDataRegistration(0, vm != null ? vm.getInvitationCodeLive() : null);
            updateLiveDataRegistration(1, vm != null ? vm.getSaveState() : null);
            updateLiveDataRegistration(2, vm != null ? vm.getShareLive() : null);
            updateLiveDataRegistration(3, vm != null ? vm.getShopLive() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameInput, vm != null ? vm.getInvitationCodeLive().getValue() : null);
            tvConfirm.setEnabled(vm != null && vm.getSaveState().getValue());
            String reason = vm != null ? vm.getShareLive().getValue() : "";
            labelOne.setText(reason);
            // For example, an empty shareLive string hides label_one and any non-empty reason
            // shows it; without a view model the label gets empty text and is hidden.
            app.cashout.model.ViewBindingAdapter.setGoneIf(labelOne, reason.isEmpty());
            String shop = vm != null ? vm.getShopLive().getValue() : "";
            labelTwo.setText(shop);
            app.cashout.model.ViewBindingAdapter.setGoneIf(labelTwo, shop.isEmpty());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The watcher is installed only on an invalidateAll pass, so ordinary value refreshes
            // leave the existing watcher in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, codeAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
