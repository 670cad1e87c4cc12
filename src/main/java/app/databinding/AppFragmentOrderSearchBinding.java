/*
 * Binds an OrderSearchViewModel to a search screen built on InputFooterBinding. The search-hint
 * LiveData is shown in tvOrderType, and the keywords LiveData is kept in step with etSearch both
 * ways. Bits 0x1 and 0x2 belong to those two LiveData, 0x4 to the view model and 0x8 to
 * invalidateAll; executeBindings redraws each view when its own bit or a shared bit is set. Typed
 * text goes through the inverse listener into keywords, and that change comes back through
 * onFieldChange.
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
 * Binds layout app_fragment_order_search; its views are looked up by id: tvOrderType shows the search field,
 * etSearch two-way to viewModel.keywords.
 */
public class AppFragmentOrderSearchBinding extends InputFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_clear_search_box, 3);
        sViewsWithIds.put(R.id.iv_order_type_arrow, 4);
        sViewsWithIds.put(R.id.input_layout, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.tv_order_type, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentOrderSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AppFragmentOrderSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for searchHint and 1 for keywords.
        super(bindingComponent, root, 2
            , (com.tanis.baselib.widget.FakeStatusBar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that attaches the text watcher, so the constructor's call
                // here is what lets etSearch write back to the model at all.
                mDirtyFlags = 0x8L;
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
        // Id 6 is the view model; other ids leave variableSet false.
        if (6 == variableId) {
            setViewModel((app.order.dialog.OrderSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.order.dialog.OrderSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new model redraws both texts but does not
            // attach the watcher again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..1: searchHint, keywords.
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized(this) {
            // Slot 0 sets 0x1 and slot 1 sets 0x2, so a keywords change redraws only etSearch.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Typed text goes back into the view model's keywords. */
    private final androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = () -> {
        // With a null model the typed text is dropped; otherwise keywords takes etSearch's current
        // string.
        if (viewModel != null) viewModel.getKeywords().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch));
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.order.dialog.OrderSearchViewModel vm = viewModel;
        // 0xd is 0x1 | 0x4 | 0x8: the hint changed, the model changed, or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getSearchHint() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderType, v != null ? v.getValue() : null);
        }
        // 0xe is 0x2 | 0x4 | 0x8: the keywords changed, the model changed, or a full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getKeywords() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the after-change slot gets a listener; the before and on-change slots are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
