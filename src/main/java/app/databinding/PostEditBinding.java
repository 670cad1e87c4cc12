/*
 * Holds references to the views of a layout that has a toolbar, two lists, an EmotionEditText
 * input, emotion and function panels, and their buttons. The layout has no bound variables and no
 * observed data. The constructor captures the root and twenty id-mapped views. invalidateAll and
 * hasPendingBindings keep a single dirty bit, and executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;
import com.cn.quatarel.widget.emoji.EmotionEditText;
import com.cn.quatarel.R;

public class PostEditBinding extends BasePostEditBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_toolbar, 1);
        sViewsWithIds.put(R.id.iv_custom_center, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
        sViewsWithIds.put(R.id.cl_menu, 4);
        sViewsWithIds.put(R.id.iv_quick_reply, 5);
        sViewsWithIds.put(R.id.et_input, 6);
        sViewsWithIds.put(R.id.btn_emotion, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.btn_function, 9);
        sViewsWithIds.put(R.id.btn_send, 10);
        sViewsWithIds.put(R.id.panel_container, 11);
        sViewsWithIds.put(R.id.panel_function, 12);
        sViewsWithIds.put(R.id.btn_select_photo, 13);
        sViewsWithIds.put(R.id.btn_take_photo, 14);
        sViewsWithIds.put(R.id.btn_send_goods, 15);
        sViewsWithIds.put(R.id.btn_report, 16);
        sViewsWithIds.put(R.id.panel_emotion, 17);
        sViewsWithIds.put(R.id.rv_emotion, 18);
        sViewsWithIds.put(R.id.iv_delete, 19);
        sViewsWithIds.put(R.id.tv_send, 20);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public PostEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public PostEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields for this binding.
        super(bindingComponent, root, 0
            , (NToolbar) bindings[1]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[4]
            , (EmotionEditText) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[19]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[11]
            , (FrameLayout) bindings[17]
            , (ConstraintLayout) bindings[12]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[20]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only makes hasPendingBindings return true until executeBindings clears
                // it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class registers no LiveData, so there is no field change to record.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock is the whole pass, since there are no expressions to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
