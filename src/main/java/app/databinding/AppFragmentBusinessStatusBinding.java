package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.verifycode.TagFilterViewModel;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Binding of app_fragment_business_status: the views of TagFilterBinding, found by id in the layout's tree.
 */
public class AppFragmentBusinessStatusBinding extends TagFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.firstFrame, 2);
        sViewsWithIds.put(R.id.secondFrame, 3);
        sViewsWithIds.put(R.id.thirdFrame, 4);
        sViewsWithIds.put(R.id.fourthFrame, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.firstCheck, 7);
        sViewsWithIds.put(R.id.secondCheck, 8);
        sViewsWithIds.put(R.id.thirdCheck, 9);
        sViewsWithIds.put(R.id.fourthCheck, 10);
        sViewsWithIds.put(R.id.fifthCheck, 11);
        sViewsWithIds.put(R.id.sixthCheck, 12);
        sViewsWithIds.put(R.id.seventhCheck, 13);
        sViewsWithIds.put(R.id.fifthFrame, 14);
        sViewsWithIds.put(R.id.flexboxLayout, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.textView, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private TagFilterViewModel mFilterState;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentBusinessStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AppFragmentBusinessStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NToolbar) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (CheckedTextView) bindings[7]
            , (CheckedTextView) bindings[8]
            , (CheckedTextView) bindings[9]
            , (CheckedTextView) bindings[10]
            , (CheckedTextView) bindings[11]
            , (CheckedTextView) bindings[12]
            , (CheckedTextView) bindings[13]
            , (FrameLayout) bindings[14]
            , (FlexboxLayout) bindings[15]
            , (ScrollView) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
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
            setFilterState((TagFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterState(@Nullable TagFilterViewModel FilterState) {
        this.mFilterState = FilterState;
        this.filterState = FilterState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
