/*
 * Connects the distribution goods search layout, through RefreshListBinding3's views, to a
 * DistributionGoodsSearchViewModel. A model change sets bit 0x2, a keywords change sets bit 0x1,
 * and a full invalidate sets bit 0x4. The keywords text is rebound on every pass. The text watcher
 * is attached only on a full invalidate, and the clear icon's click listener is reset on a model
 * change or a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.core.StringLiveData;

import com.cn.quatarel.R;

/**
 * Binds layout app_fragment_search_distribution_goods_list; its views are looked up by id. The
 * search box shows and writes refreshModel.keywords (two-way); the clear icon empties them.
 */
public class AppFragmentSearchDistributionGoodsListBinding extends RefreshListBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The seven views take slots 1 to 7 after the root, which gives the array size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.clear_icon, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
    }

    @NonNull
    private final View mboundView0;

    // the typed text goes back into the model's keywords
    private final InverseBindingListener etSearchTextListener = () -> {
        // Nothing is written back while the model is null; otherwise the EditText's current text
        // is read as a String and set on keywords.
        if (refreshModel != null) refreshModel.getKeywords().setValue(TextViewBindingAdapter.getTextString(etSearch));
    };

    public AppFragmentSearchDistributionGoodsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppFragmentSearchDistributionGoodsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the keywords LiveData.
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (6 == variableId) {
            setRefreshModel((app.distribution.DistributionGoodsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshModel(@Nullable app.distribution.DistributionGoodsSearchViewModel refreshModel) {
        this.refreshModel = refreshModel;
        synchronized(this) {
            // Bit 0x2 marks a new model. It falls inside the 0x6 mask, so the clear icon's
            // listener is rebuilt for that model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field 0: refreshModel.keywords
        if (localFieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.distribution.DistributionGoodsSearchViewModel model = refreshModel;
        StringLiveData keywords = model != null ? model.getKeywords() : null;
        // This runs on every pass whatever the flags are, so the observer always tracks the
        // current model's keywords, or none when the model is null.
        updateLiveDataRegistration(0, keywords);
        // The text is set again on each pass. TextViewBindingAdapter.setText leaves the view alone
        // when the contents already match, so text that the watcher just wrote back does not get
        // reapplied.
        TextViewBindingAdapter.setText(etSearch, keywords != null ? keywords.getValue() : null);
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached once, on the full pass. A later model does not need a new
            // watcher, because the listener reads refreshModel each time it fires.
            TextViewBindingAdapter.setTextWatcher(etSearch, null, null, null, etSearchTextListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The method reference binds to the model current at this pass, which is why a model
            // change must rerun this branch. Example: setRefreshModel(null) raises 0x2, the
            // listener becomes null, and taps on the icon do nothing.
            clearIcon.setOnClickListener(model != null ? model::clearKeywords : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
