/*
 * Binds a promoter SearchViewModel to a searchable list screen on SearchListBinding2, keeping the
 * keywords LiveData and etSearch in step both ways; the other views go to the superclass unbound.
 * Bit 0x1 marks a keywords change, 0x2 a new model and 0x4 a full refresh from invalidateAll.
 * executeBindings rewrites etSearch on any of the three bits but attaches the text watcher only on
 * 0x4. The watcher writes typed text back into keywords, and that change returns through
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
 * Binds layout app_fragment_promoter_list; its views are looked up by id, etSearch two-way to viewModel.keywords.
 */
public class AppFragmentPromoterListBinding extends SearchListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.filter_layout, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.iv_clear_search_box, 5);
        sViewsWithIds.put(R.id.iv_recruit, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.tv_add, 8);
        sViewsWithIds.put(R.id.tv_promoter_audit, 9);
        sViewsWithIds.put(R.id.empty_text, 10);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentPromoterListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AppFragmentPromoterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for keywords.
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 and requests a pass. That pass attaches etSearchChanged; without it, typed text
        // would never reach the model.
        invalidateAll();
    }

    /** Typed text goes back into the view model's keywords. */
    private final androidx.databinding.InverseBindingListener etSearchChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With a null model the typed text is dropped; otherwise keywords takes etSearch's
            // current string.
            if (viewModel != null) viewModel.getKeywords().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only one that makes executeBindings attach
                // the watcher.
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
        // Id 6 is the view model; any other id leaves variableSet false.
        if (6 == variableId) {
            setViewModel((app.promoter.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.promoter.SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 redraws etSearch from the new model's keywords without attaching a second
            // watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0: keywords.
        if (fieldId != 0 || localFieldId > 0) return false;
        // Only slot 0 is accepted, and it sets 0x1. A keywords change, including one written by
        // etSearchChanged, therefore rewrites etSearch.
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
            // Copying and clearing the flags under the lock keeps changes that arrive during the
            // pass for the next one.
            mDirtyFlags = 0;
        }
        app.promoter.SearchViewModel vm = viewModel;
        // 0x7 covers all three bits. For example, flags 0x2 from setViewModel pass this test but
        // fail the 0x4 test below.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getKeywords() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-change callback is set; the before and on-change slots are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
