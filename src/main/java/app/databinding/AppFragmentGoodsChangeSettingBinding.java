/*
 * Binds the toolbar and two text views of app_fragment_goods_change_setting through
 * SimpleTextBinding and keeps the eyeText check box in step with a SyncViewModel's loading flag.
 * setTextModel (id 6) stores the model in mTextModel and the inherited textModel field and marks
 * bit 0x1. A change to loading arrives through onFieldChange as bit 0x4, and invalidateAll sets
 * 0x2. Any of these makes executeBindings register loading in observer slot 0 and copy it onto the
 * box, while the listener set in the constructor writes the user's taps back into loading.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.goods.SyncViewModel;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;

/**
 * Binding of app_fragment_goods_change_setting: the views of SimpleTextBinding, found by id in the layout's tree.
 */
public class AppFragmentGoodsChangeSettingBinding extends SimpleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.contentText, 2);
        // eyeText sits in slot 3 and is read both as a TextView for the parent and as a CheckBox
        // here.
        sViewsWithIds.put(R.id.eyeText, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Holds the same view as the parent's slot 3, kept with its CheckBox type so setChecked and
     * the checked listener can be used.
     */
    @NonNull
    private final android.widget.CheckBox eyeText;
    @Nullable
    private SyncViewModel mTextModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentGoodsChangeSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, then toolbar, contentText and eyeText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppFragmentGoodsChangeSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NToolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.eyeText = (android.widget.CheckBox) bindings[3];
        // checked two-way with textModel.loading (the auto-sync switch)
        this.eyeText.setOnCheckedChangeListener((button, checked) -> {
            // Reads mTextModel, so taps made before a model is set change only the box.
            if (mTextModel != null) mTextModel.getLoading().setValue(checked);
        });
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, which falls within executeBindings' 0x7 mask, so the first bind
                // reads loading.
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
            setTextModel((SyncViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextModel(@Nullable SyncViewModel textModel) {
        this.mTextModel = textModel;
        // Both fields are set, but executeBindings and the listener read only mTextModel.
        this.textModel = textModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a notice for slot 0 with field id 0 counts; anything else returns false and
        // schedules no rebind.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // For example, a loading change gives 0x4, and 0x4 & 0x7 is nonzero, so the box is
        // refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
            app.core.BooleanLiveData v = mTextModel != null ? mTextModel.getLoading() : null;
            updateLiveDataRegistration(0, v);
            // No model, or no LiveData, counts as unchecked.
            boolean checked = v != null && v.getValue();
            // Calling setChecked only when the state differs keeps the checked listener from
            // writing the same value back into loading.
            if (this.eyeText.isChecked() != checked) this.eyeText.setChecked(checked);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
