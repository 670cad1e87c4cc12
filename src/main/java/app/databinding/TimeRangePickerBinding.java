/*
 * Binds a layout with a close icon, a confirm text and a TimeRangeWheelPicker, and has no bound
 * variables. The short constructor lets mapBindings collect the root layout into slot 0 and the
 * three children into slots 1 to 3 by the id table. The array constructor casts them, passes them
 * to TimeRangeBinding and forces a first rebind pass. dirtyFlags is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

import com.cn.quatarel.widget.picker.TimeRangeWheelPicker;

public class TimeRangePickerBinding extends TimeRangeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // The picker sits in slot 3 but is passed second to the superclass, between the icon in
        // slot 1 and the confirm text in slot 2.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.picker, 3);
    }

    public TimeRangePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4,
                        sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * constructor
     */
    public TimeRangePickerBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TimeRangeWheelPicker) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns false because the binding registers no observable fields (localFieldCount is 0).
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reports every variable id as handled and discards the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
