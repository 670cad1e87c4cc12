/*
 * Exposes, by id, the twelve views of a delivery-detail list layout (goods list, delivery type and
 * status text, courier, tracking number with its copy button, and the track list with its empty
 * view) for code that fills them directly. It declares no variables and observes nothing, so a
 * binding pass only clears the pending flag.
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
 * Binding of app_fragment_delivery_detail_list, used by DeliveryTrackFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentDeliveryDetailListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbers 1 to 12 are slots in the mapped array, and slot 0 is the root. Adding an id here
        // needs a matching slot count in the mapBindings call and a field assigned from that slot.
        sViewsWithIds.put(R.id.rv_goods, 1);
        sViewsWithIds.put(R.id.tv_delivery_type, 2);
        sViewsWithIds.put(R.id.tv_logistics_status, 3);
        sViewsWithIds.put(R.id.statusDivider, 4);
        sViewsWithIds.put(R.id.tvCompany, 5);
        sViewsWithIds.put(R.id.trackNoTitle, 6);
        sViewsWithIds.put(R.id.trackNoLayout, 7);
        sViewsWithIds.put(R.id.trackDivider, 8);
        sViewsWithIds.put(R.id.tv_track_no, 9);
        sViewsWithIds.put(R.id.emptyTrackView, 10);
        sViewsWithIds.put(R.id.rvTransportTrack, 11);
        sViewsWithIds.put(R.id.tv_copy_track_no, 12);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoods;
    @NonNull
    public final android.widget.TextView tvDeliveryType;
    @NonNull
    public final android.widget.TextView tvLogisticsStatus;
    @NonNull
    public final android.view.View statusDivider;
    @NonNull
    public final android.widget.TextView tvCompany;
    @NonNull
    public final android.view.View trackNoTitle;
    @NonNull
    public final android.view.View trackNoLayout;
    @NonNull
    public final android.view.View trackDivider;
    @NonNull
    public final android.widget.TextView tvTrackNo;
    @NonNull
    public final android.view.View emptyTrackView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTransportTrack;
    @NonNull
    public final android.widget.TextView tvCopyTrackNo;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentDeliveryDetailListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppFragmentDeliveryDetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no LiveData or observable is registered.
        super(bindingComponent, root, 0);
        this.rvGoods = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.tvDeliveryType = (android.widget.TextView) bindings[2];
        this.tvLogisticsStatus = (android.widget.TextView) bindings[3];
        // statusDivider, trackNoTitle, trackNoLayout, trackDivider and emptyTrackView are typed as
        // plain View, so their casts accept any view type; the TextView and RecyclerView casts
        // throw ClassCastException on a mismatch.
        this.statusDivider = (android.view.View) bindings[4];
        this.tvCompany = (android.widget.TextView) bindings[5];
        this.trackNoTitle = (android.view.View) bindings[6];
        this.trackNoLayout = (android.view.View) bindings[7];
        this.trackDivider = (android.view.View) bindings[8];
        this.tvTrackNo = (android.widget.TextView) bindings[9];
        this.emptyTrackView = (android.view.View) bindings[10];
        this.rvTransportTrack = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.tvCopyTrackNo = (android.widget.TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        // After the root's tag is cleared, this attaches the binding to the root.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // No variable is declared, so every id is refused.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered fields, so changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are only cleared; the views are left as the caller set them.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
