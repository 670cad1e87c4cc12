/*
 * Binds the rights-cancel screen to a RightsCancelViewModel. Five LiveData values each own one
 * dirty bit and one view, and the model itself owns bit 0x20. onFieldChange sets just the bit of
 * the LiveData that changed, so a pass updates only that view. Setting the model sets 0x20, which
 * every block tests, so all five views rebind and their observers move to the new model's
 * LiveData. Flags are read and cleared under the instance lock, so changes arriving mid-pass
 * schedule another pass.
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
 * Binds layout app_fragment_verify_rights. Its views are looked up by id; the buyer's avatar, name and mobile
 * (viewModel.buyerAvatar, buyerName, buyerMobile) go into the views tagged binding_4 to binding_6, the caption over the
 * rights (binding_7) shows once viewModel.hasRights, and 确定 is enabled only while viewModel.cancelEnabled.
 */
public class AppFragmentVerifyRightsBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the list, the record link and the confirm button have ids. The four bound views are
        // found by their binding tags in slots 4 to 7, which with the root makes eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.tv_verify_record, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvVerifyRecord;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @Bindable
    @Nullable
    protected app.verify2.RightsCancelViewModel mViewModel;

    public AppFragmentVerifyRightsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppFragmentVerifyRightsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields, numbered 0 to 4.
        super(bindingComponent, root, 5);
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.tvVerifyRecord = (android.widget.TextView) bindings[2];
        this.tvConfirm = (android.widget.TextView) bindings[3];
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        // Each bound view's binding tag is cleared once the view is held in a field.
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x3f sets bits 0 to 5, that is all five field bits plus the model bit, so every block runs
     * on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x3fL;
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
            setViewModel((app.verify2.RightsCancelViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.verify2.RightsCancelViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // After marking the model bit, observers of this binding are told that variable 6 changed,
        // and a pass is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.verify2.RightsCancelViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only reports carrying field id 0 count. Local field n sets bit 1 << n; for example, a change
     * to hasRights (field 3) sets 0x8, so only the block testing 0x28 runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..4: buyerAvatar, buyerName, buyerMobile, hasRights, cancelEnabled.
        if (fieldId != 0 || localFieldId > 4) return false;
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * The model is read once into vm, so all five blocks of one pass use the same model even if it
     * is replaced meanwhile.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.verify2.RightsCancelViewModel vm = mViewModel;
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getBuyerAvatar() : null;
            updateLiveDataRegistration(0, v);
            // A null model or value passes null to the loader; both trailing drawable arguments
            // are the default avatar.
            app.image.ImageLoader2.load(mboundView4, v != null ? v.getValue() : null, 48.0F, 48.0F, false,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_default_avatar),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_default_avatar));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getBuyerName() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView5, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getBuyerMobile() : null;
            updateLiveDataRegistration(2, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView6, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = vm != null ? vm.getHasRights() : null;
            updateLiveDataRegistration(3, v);
            // The caption is gone unless hasRights holds exactly TRUE. A null model, a null
            // LiveData or a null value all hide it.
            app.cashout.model.ViewBindingAdapter.setGoneIf(mboundView7, !(v != null && Boolean.TRUE.equals(v.getValue())));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = vm != null ? vm.getCancelEnabled() : null;
            updateLiveDataRegistration(4, v);
            // The confirm button follows the same rule: it is enabled only for an exact TRUE, so
            // an unset cancelEnabled leaves it disabled.
            tvConfirm.setEnabled(v != null && Boolean.TRUE.equals(v.getValue()));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
