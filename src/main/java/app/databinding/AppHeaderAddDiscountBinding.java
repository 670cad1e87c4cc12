/*
 * Looks up the eight views of an add-discount header by id and exposes them as fields. The layout
 * has no variables or expressions, so binding passes only clear the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout app_header_add_discount: the discount activity's name, times, label, per-person
 * limit, erase setting, overlay promotions and the goods picker entry.
 */
public class AppHeaderAddDiscountBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0 and the ids take slots 1 to 8, which gives mapBindings nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.quatarel.R.id.et_activity_name, 1);
        sViewsWithIds.put(com.cn.quatarel.R.id.tv_start_time, 2);
        sViewsWithIds.put(com.cn.quatarel.R.id.tv_end_time, 3);
        sViewsWithIds.put(com.cn.quatarel.R.id.et_activity_label, 4);
        sViewsWithIds.put(com.cn.quatarel.R.id.et_limit, 5);
        sViewsWithIds.put(com.cn.quatarel.R.id.tv_erase, 6);
        sViewsWithIds.put(com.cn.quatarel.R.id.tv_overlay, 7);
        sViewsWithIds.put(com.cn.quatarel.R.id.tv_select_goods, 8);
    }
    @NonNull
    public final android.widget.EditText etActivityName;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.EditText etActivityLabel;
    @NonNull
    public final android.widget.EditText etLimit;
    @NonNull
    public final android.widget.TextView tvErase;
    @NonNull
    public final android.widget.TextView tvOverlay;
    @NonNull
    public final android.widget.TextView tvSelectGoods;


    public AppHeaderAddDiscountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AppHeaderAddDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Each cast follows the slot numbers above; moving an id to another slot means changing
        // its cast here too.
        this.etActivityName = (android.widget.EditText) bindings[1];
        this.tvStartTime = (android.widget.TextView) bindings[2];
        this.tvEndTime = (android.widget.TextView) bindings[3];
        this.etActivityLabel = (android.widget.EditText) bindings[4];
        this.etLimit = (android.widget.EditText) bindings[5];
        this.tvErase = (android.widget.TextView) bindings[6];
        this.tvOverlay = (android.widget.TextView) bindings[7];
        this.tvSelectGoods = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Leaves a pass pending until the first executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Refuses every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no change is claimed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
