/*
 * Binds the seven id'd views of app_fragment_goods_change through SearchTabBinding's constructor
 * and ties searchEdit's text to a GoodsSearchViewModel's keyword in both directions. setModel (id
 * 6) stores the model in both mModel and the inherited model field and marks bit 0x1, while
 * invalidateAll marks 0x2. executeBindings reads the inherited model, registers keyword in
 * observer slot 0 and writes its value into searchEdit. On a 0x2 pass it also installs the watcher
 * that sends user edits back into keyword through searchEditandroidTextAttrChanged. A keyword
 * change returns through onFieldChange as bit 0x1, which only refreshes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_goods_change: the views of SearchTabBinding, found by id in the layout's tree;
 * searchEdit two-way to model.keyword (GoodsChangeFragment sends it to its pages as it changes).
 */
public class AppFragmentGoodsChangeBinding extends SearchTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchEdit, 2);
        sViewsWithIds.put(R.id.clearIcon, 3);
        sViewsWithIds.put(R.id.moreIcon, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private app.goods.GoodsSearchViewModel mModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private final androidx.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the inherited model field, so edits change only the view until a model is set;
            // the text is taken from searchEdit as a String.
            if (model != null) model.getKeyword().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit));
        }
    };

    public AppFragmentGoodsChangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 and the seven views at 1 to 7, cast in that order in the super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppFragmentGoodsChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0, which executeBindings fills with keyword.
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (github.xuqk.kdtablayout.KDTabLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root LinearLayout's layout tag now that mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet it passes both tests in executeBindings, so the first bind
                // both sets the text and installs the watcher.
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
        // 6 is the only accepted id; any other id returns false.
        if (6 == variableId) {
            setModel((app.goods.GoodsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable app.goods.GoodsSearchViewModel model) {
        this.mModel = model;
        // Both fields are set here, and executeBindings and the inverse listener read only the
        // inherited one.
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is model.keyword
        if (localFieldId != 0 || fieldId != 0) return false;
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
            mDirtyFlags = 0;
        }
        // GoodsChangeFragment assigns the model field (binding.model = ...), which setModel also sets
        app.goods.GoodsSearchViewModel model = this.model;
        // For example, a keyword change sets 0x1, and 0x1 & 0x3 is nonzero, so the text refreshes;
        // 0x1 & 0x2 is zero, so the watcher is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            app.core.StringLiveData keyword = model != null ? model.getKeyword() : null;
            // Registering on each pass lets a new model's keyword replace the old one in slot 0,
            // and a null model clears the slot.
            updateLiveDataRegistration(0, keyword);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the cursor in place and stops the watcher from echoing the value back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(searchEdit, keyword != null ? keyword.getValue() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Done only on full-refresh passes, because a change of model or keyword does not need
            // a new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchEdit, null, null, null, searchEditandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
